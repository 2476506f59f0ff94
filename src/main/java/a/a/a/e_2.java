package a.a.a;

/**
 * The rules of the rate bottom sheet, set by MainActivity at start.
 */
public final class e_2 {
    /** Days after the install before the sheet may show. */
    public static int a;
    /** Launches before the sheet may show. */
    public static int b;
    /** Days to wait after "later". */
    public static int c;
    /** Show the asking sheet; otherwise the companion shows the rating sheet directly. */
    public static boolean d;
    /** Show the sheet at every launch, whatever the rules (debug); MainActivity checks the rules itself. */
    public static boolean e;
    /** Offer the "later" button. */
    public static boolean f;
}
