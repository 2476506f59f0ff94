package app.speech.text.core.tts;

import android.speech.tts.UtteranceProgressListener;
import android.widget.Toast;

import app.speech.tts.TtsEngine;

import com.welronor.texttospeech.speechlab.view.MainActivity;

/**
 * When the synthesis into the temporary file ends, the file is copied to the chosen uri on the UI
 * thread; on an error a toast is shown first and the copy runs the same way.
 */
public final class SaveFileProgressListener extends UtteranceProgressListener {
    public final TtsEngine owner;
    public final String path;

    public SaveFileProgressListener(TtsEngine owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public void onStart(String utteranceId) {
    }

    @Override
    public void onDone(String utteranceId) {
        owner.activity.runOnUiThread(() -> ((MainActivity) owner.callback).copyFileToUri(false, path));
    }

    @Override
    public void onError(String utteranceId) {
        owner.activity.runOnUiThread(() -> {
            Toast.makeText(owner.context, "Some internal problem happened", Toast.LENGTH_SHORT).show();
            ((MainActivity) owner.callback).copyFileToUri(false, path);
        });
    }
}
