/*
 * Positive-button handler of the missing-data dialog from LackDataDialogRunnable. It asks the
 * system to open the speech-data install screen from the owner's context and shows a long toast
 * when that cannot start.
 */
package app.speech.tts;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.welronor.texttospeech.speechlab.R;

public final class InstallDataClickListener implements DialogInterface.OnClickListener {
    public final TtsEngine owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TtsEngine owner = this.owner;
        Intent intent = new Intent();
        intent.setAction("android.speech.tts.engine.INSTALL_TTS_DATA");

        try {
            // ActivityNotFoundException, like any other exception here, lands in the catch when
            // nothing handles the install action.
            owner.context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(owner.context, R.string.lack_tts_capablities_msg, Toast.LENGTH_LONG).show();
        }

    }

    public InstallDataClickListener(TtsEngine owner) {
        this.owner = owner;
    }
}
