package a.a.a;

import androidx.fragment.app.FragmentManager;

/**
 * Holds the companion that shows the rate sheet directly, without the launch rules.
 */
public final class d_2 {
    public static final b_2 g0 = new b_2();

    public static final class b_2 {
        public void a(FragmentManager fragmentManager, a.a.a.b_2.b_3 listener) {
            new a.a.a.b_2(listener).show(fragmentManager, "rateBottomSheet");
        }
    }
}
