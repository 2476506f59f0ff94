package app.rating;

/**
 * The rules of the rate bottom sheet, set by MainActivity at start.
 */
public final class RateBottomSheetRules {
    /** Days after the install before the sheet may show. */
    public static int installDays;
    /** Launches before the sheet may show. */
    public static int launchTimes;
    /** Days to wait after "later". */
    public static int remindDays;
    /** Show the asking sheet; otherwise the companion shows the rating sheet directly. */
    public static boolean showAskBottomSheet;
    /** Show the sheet at every launch, whatever the rules (debug); MainActivity checks the rules itself. */
    public static boolean debugForceShow;
    /** Offer the "later" button. */
    public static boolean showLaterButton;
}
