// Stand-in for Play Core's AppUpdateManager: reports that no update is available and starts no flow.
package a.c.b.c.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import a.c.b.c.a.j.p;

public class b_2 {
    public b_2(Context context) {
    }

    /** getAppUpdateInfo. */
    public p<a_2> a() {
        p<a_2> task = new p<>();
        task.setResult(new a_2());
        return task;
    }

    /** startUpdateFlowForResult: there is never an update to start, so nothing is launched. */
    public boolean b(a_2 info, int updateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        return false;
    }
}
