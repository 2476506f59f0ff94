/*
 * Opens the current default TTS engine's install-data screen. If that fails it falls back to the
 * system TTS settings, and if that also fails it shows a toast and calls showTtsMissing.
 */
package app.speech.listener;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.welronor.texttospeech.speechlab.R;
import com.welronor.texttospeech.speechlab.view.MainActivity;

import app.speech.tts.TtsEngine;

import java.util.Objects;

public final class InstallDataClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public InstallDataClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = activity;
        Objects.requireNonNull(mainActivity);
        try {
            Intent intent = new Intent();
            // Limiting the intent to TtsEngine.defaultEngine means startActivity throws
            // ActivityNotFoundException when that package has no matching activity, which sends
            // control to the settings fallback.
            intent.setPackage(TtsEngine.defaultEngine);
            intent.setAction("android.speech.tts.engine.INSTALL_TTS_DATA");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainActivity.startActivity(intent);
        } catch (Exception installException) {
            // Fall back to the system TTS settings
            try {
                Intent intent2 = new Intent();
                intent2.setAction("com.android.settings.TTS_SETTINGS");
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainActivity.startActivity(intent2);
            } catch (Exception settingsException) {
                //noinspection CallToPrintStackTrace
                installException.printStackTrace();
                // Only the first failure's stack trace is printed; the toast and showTtsMissing
                // run only after both intents failed.
                Toast.makeText(mainActivity, R.string.no_activity_to_manage_tts,
                        Toast.LENGTH_SHORT).show();
                mainActivity.showTtsMissing();
            }
        }
    }
}
