/*
 * Dialog button handler that tries to start the system's install-TTS-data activity. If starting it
 * throws, for example when no app handles that action, it falls back to
 * MainActivity.showTtsMissing.
 */
package app.speech.listener;

import android.content.DialogInterface;
import android.content.Intent;

import com.welronor.texttospeech.speechlab.view.MainActivity;

public final class TtsInstallListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public TtsInstallListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainActivity mainActivity = this.activity;
        Intent intent = new Intent();
        intent.setAction("android.speech.tts.engine.INSTALL_TTS_DATA");
        try {
            mainActivity.startActivity(intent);
        } catch (Exception e) {
            mainActivity.showTtsMissing();
        }
    }
}
