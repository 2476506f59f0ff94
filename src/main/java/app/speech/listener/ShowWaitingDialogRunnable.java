/*
 * Runnable that builds a waiting dialog on MainActivity, stores it in the activity's loadingDialog
 * field and shows it. The dialog inflates the waiting_dialog layout and uses the transparent
 * dialog theme.
 */
package app.speech.listener;

import androidx.appcompat.app.AlertDialog;

import com.welronor.texttospeech.speechlab.R;
import com.welronor.texttospeech.speechlab.view.MainActivity;

/**
 * Overwrites loadingDialog, so only the latest dialog can be dismissed by DismissLoadingDialogRunnable.
 */
public final class ShowWaitingDialogRunnable implements Runnable {
    public final MainActivity activity;

    public ShowWaitingDialogRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity, R.style.MyDialogThemeTransparent);
        builder.setView(mainActivity.getLayoutInflater().inflate(R.layout.waiting_dialog, null));
        mainActivity.loadingDialog = builder.create();
        // With setCancelable(false), the back key and outside taps cannot close the dialog, so
        // only a dismiss call on loadingDialog ends it.
        mainActivity.loadingDialog.setCancelable(false);
        mainActivity.loadingDialog.show();
    }
}
