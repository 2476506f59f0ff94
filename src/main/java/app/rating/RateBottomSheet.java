package app.rating;

import androidx.fragment.app.FragmentManager;

/**
 * Holds the companion that shows the rate sheet directly, without the launch rules.
 */
public final class RateBottomSheet {
    public static final Companion COMPANION = new Companion();

    public static final class Companion {
        public void show(FragmentManager fragmentManager, AskRateBottomSheet.ActionListener listener) {
            new AskRateBottomSheet(listener).show(fragmentManager, "rateBottomSheet");
        }
    }
}
