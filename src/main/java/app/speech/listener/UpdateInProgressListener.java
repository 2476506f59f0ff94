/*
 * Callback that casts the received object to a_2 and acts only when its o() returns 3. It then
 * calls MainActivity's appUpdateManager.b with that object, the value 1, the activity and request
 * code 2222, ignoring any SendIntentException.
 */
package app.speech.listener;

import android.content.IntentSender;

import com.welronor.texttospeech.speechlab.view.MainActivity;

/**
 * Identical to UpdateAvailableListener except that it acts when o() returns 3 instead of 2.
 */
public final class UpdateInProgressListener implements a.c.b.c.a.j.c_2 {
    public final MainActivity activity;

    public UpdateInProgressListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void b(Object obj) {
        MainActivity mainActivity = this.activity;
        a.c.b.c.a.a.a_2 updateInfo = (a.c.b.c.a.a.a_2) obj;
        if (updateInfo.o() == 3) {
            try {
                mainActivity.appUpdateManager.b(updateInfo, 1, mainActivity, 2222);
            } catch (IntentSender.SendIntentException e) {
            }
        }
    }
}
