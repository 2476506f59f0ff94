/*
 * Stops any speech in progress and opens the system document picker to create a plain-text file;
 * it does nothing when MainActivity has no ttsEngine.
 */
package app.speech.listener;

import android.content.Intent;

import com.welronor.texttospeech.speechlab.view.MainActivity;

import app.speech.tts.TtsEngine;

public final class CreateDocumentTask implements Runnable {

    public final MainActivity activity;

    public CreateDocumentTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = activity;
        if (mainActivity.ttsEngine != null) {
            TtsEngine ttsEngine = mainActivity.ttsEngine;
            if (ttsEngine.tts.isSpeaking()) {
                ttsEngine.tts.stop();
            }
            Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TITLE", "SpeechLab.txt");
            intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
            // The chosen file comes back through the activity's onActivityResult with request code
            // 2233, so whatever reads the result must use that code. The title only suggests
            // SpeechLab.txt to the picker.
            mainActivity.startActivityForResult(intent, 2233);
        }
    }
}
