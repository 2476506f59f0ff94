// Stand-in for Google Mobile Ads' AdView: a plain grey "Ad" placeholder; no ad is ever served, so each
// load reports "no fill" to the AdListener on the main looper.
package a.c.b.a.a;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import a.c.b.a.e.a.m1;
import a.c.b.a.e.a.u;

public class h extends FrameLayout {
    public final m1 b = new m1();
    private c_2 listener;

    public h(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(Color.DKGRAY);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** No ads are served, so the unit id is not used. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(c_2 adListener) {
        listener = adListener;
    }

    public void setAdSize(f_2 size) {
        setMinimumHeight(Math.round(size.height * getResources().getDisplayMetrics().density));
    }

    /** loadAd. */
    public void b(e_2 request) {
        b.i = new u();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.c(new l(3, "No fill.", "com.google.android.gms.ads"));
            }
        });
    }

    /** destroy. */
    public void a() {
        listener = null;
        b.i = null;
        removeAllViews();
    }

    /** pause: nothing is running. */
    public void c() {
    }
}
