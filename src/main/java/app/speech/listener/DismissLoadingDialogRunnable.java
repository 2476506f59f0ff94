/*
 * Reads activity.loadingDialog when it runs, not when it is built, so AppUtils.dismissSafely
 * closes whatever dialog is stored at that moment.
 */
package app.speech.listener;

import com.welronor.texttospeech.speechlab.view.MainActivity;

import app.speech.tts.AppUtils;

/**
 * Closes the waiting dialog that ShowWaitingDialogRunnable stores in loadingDialog.
 */
public final class DismissLoadingDialogRunnable implements Runnable {
    public final MainActivity activity;

    public DismissLoadingDialogRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        AppUtils.dismissSafely(this.activity.loadingDialog);
    }
}
