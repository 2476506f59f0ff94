// Stand-in for Play Core's ReviewManager: the review request and its launch complete without any UI.
package a.c.b.c.a.g;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.review.ReviewInfo;

import a.c.b.c.a.j.p;

public class c_2 {
    public c_2(Context context) {
    }

    /** launchReviewFlow. */
    public p<Void> a(Activity activity, ReviewInfo reviewInfo) {
        p<Void> task = new p<>();
        task.setResult(null);
        return task;
    }

    /** requestReviewFlow. */
    public p<ReviewInfo> b() {
        p<ReviewInfo> task = new p<>();
        task.setResult(new ReviewInfo());
        return task;
    }
}
