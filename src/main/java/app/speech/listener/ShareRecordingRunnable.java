/*
 * Opens the system document-creation picker for a WAV file on behalf of MainActivity, after
 * stopping any speech in progress. The suggested name depends on the addTimeFlag preference
 * written by AddTimeToggleListener. The picker is started for a result with request code 5252, so
 * the chosen location arrives in MainActivity's onActivityResult. Nothing happens while ttsEngine
 * is null.
 */
package app.speech.listener;

import android.content.Intent;

import com.welronor.texttospeech.speechlab.view.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.speech.tts.TtsEngine;

public final class ShareRecordingRunnable implements Runnable {
    public final MainActivity activity;

    public ShareRecordingRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        String suffix;
        MainActivity mainActivity = this.activity;
        TtsEngine ttsEngine = mainActivity.ttsEngine;
        if (ttsEngine != null) {
            if (ttsEngine.tts.isSpeaking()) {
                ttsEngine.tts.stop();
            }
            Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("audio/x-wav");
            // When the key was never written, the default of true applies, so names are
            // timestamped unless the user turned the toggle off.
            if (mainActivity.appPrefs.prefs.getBoolean("addTimeFlag", true)) {
                StringBuilder title = new StringBuilder("SpeechLab");
                try {
                    // The pattern yields day-month-year, an underscore, then
                    // hour-minute-second-millisecond. Locale.US keeps the digits ASCII whatever
                    // the device locale is.
                    suffix = "_" + new SimpleDateFormat("dd-MM-yy'_'HH-mm-ss-SSS", Locale.US).format(new Date());
                } catch (Exception e) {
                    // If formatting throws, the raw epoch milliseconds become the suffix instead,
                    // still prefixed with an underscore.
                    StringBuilder fallback = new StringBuilder("_");
                    fallback.append(System.currentTimeMillis());
                    suffix = fallback.toString();
                }
                title.append(suffix);
                title.append(".wav");
                intent.putExtra("android.intent.extra.TITLE", title.toString());
            } else {
                intent.putExtra("android.intent.extra.TITLE", "SpeechLab.wav");
            }
            intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
            mainActivity.startActivityForResult(intent, 5252);
        }
    }
}
