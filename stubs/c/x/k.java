// Stand-in for Google Mobile Ads' internal logger: info, error and warning lines under the tag "Ads".
package c.x;

import android.util.Log;

public final class k {
    private static final String TAG = "Ads";

    public static void G2(String message) {
        Log.i(TAG, message);
    }

    public static void Z2(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void g3(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }
}
