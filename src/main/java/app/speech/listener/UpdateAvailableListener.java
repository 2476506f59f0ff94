/*
 * Receives the result of the update check and, when o() is 2, starts the update flow through the
 * activity's appUpdateManager with request code 2222.
 */
package app.speech.listener;

import android.content.IntentSender;

import com.welronor.texttospeech.speechlab.view.MainActivity;

/**
 * Identical to UpdateInProgressListener except that it acts when o() returns 2 instead of 3.
 */
public final class UpdateAvailableListener implements a.c.b.c.a.j.c_2 {
    public final MainActivity activity;

    public UpdateAvailableListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void b(Object obj) {
        MainActivity mainActivity = this.activity;
        a.c.b.c.a.a.a_2 updateInfo = (a.c.b.c.a.a.a_2) obj;
        if (updateInfo.o() == 2) {
            try {
                // A SendIntentException is swallowed here, so a failed start goes unreported and
                // nothing reaches the caller.
                mainActivity.appUpdateManager.b(updateInfo, 1, mainActivity, 2222);
            } catch (IntentSender.SendIntentException e) {
            }
        }
    }
}
