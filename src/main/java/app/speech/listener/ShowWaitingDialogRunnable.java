package app.speech.listener;

import com.welronor.texttospeech.speechlab.R;
import com.welronor.texttospeech.speechlab.view.MainActivity;

/**
 * Overwrites waitingDialog, so only the latest dialog can be dismissed by AppInitRunnable.
 */
public final class ShowWaitingDialogRunnable implements Runnable {
    public final MainActivity activity;

    public ShowWaitingDialogRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        c.b.c.g.a_2 builder = new c.b.c.g.a_2(mainActivity, R.style.MyDialogThemeTransparent);
        builder.d(mainActivity.getLayoutInflater().inflate(R.layout.waiting_dialog, null));
        mainActivity.waitingDialog = builder.a();
        // Back presses and outside touches cannot close it, so it closes only when dismissed in
        // code.
        mainActivity.waitingDialog.setCancelable(false);
        mainActivity.waitingDialog.show();
    }
}
