/*
 * Runnable for a TtsEngine that shows a short toast, then a dialog about missing speech data; Ok
 * goes to InstallDataClickListener and No goes to LanguageCheckClickListener. It builds toasts and
 * dialogs, so it must run on the main thread.
 */
package app.speech.tts;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.welronor.texttospeech.speechlab.R;

public final class LackDataDialogRunnable implements Runnable {
    public final TtsEngine owner;

    @Override
    public final void run() {
        TtsEngine owner = this.owner;
        Toast.makeText(owner.context, R.string.tts_lack_speech_data, Toast.LENGTH_SHORT).show();
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
        // Not cancelable, so the user has to pick one of the two buttons.
        builder.setCancelable(false);
        builder.setMessage(R.string.tts_lack_speech_data);
        builder.setPositiveButton(R.string.ok, new InstallDataClickListener(owner));
        builder.setNegativeButton(R.string.no, new LanguageCheckClickListener(owner));
        builder.show();
    }

    public LackDataDialogRunnable(TtsEngine owner) {
        this.owner = owner;
    }
}
