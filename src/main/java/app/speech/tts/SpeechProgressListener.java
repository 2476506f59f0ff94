/*
 * Set on the engine before the pending speak in TtsEngine.onInit. A finished and a failed
 * utterance are handled the same way, and a start is ignored.
 */
package app.speech.tts;

import android.speech.tts.UtteranceProgressListener;

import app.speech.listener.SetAnimDrawableTask;

import com.welronor.texttospeech.speechlab.view.MainActivity;

/**
 * When speaking ends, the play button's icon is reset on the UI thread.
 */
public final class SpeechProgressListener extends UtteranceProgressListener {
    /**
     * Supplies the activity for runOnUiThread and the callback, which is cast to MainActivity for
     * the task.
     */
    public final TtsEngine owner;

    public SpeechProgressListener(TtsEngine owner) {
        this.owner = owner;
    }

    @Override
    public void onStart(String utteranceId) {
    }

    @Override
    public void onDone(String utteranceId) {
        owner.activity.runOnUiThread(new SetAnimDrawableTask((MainActivity) owner.callback));
    }

    @Override
    public void onError(String utteranceId) {
        // Handled like onDone, so the icon also resets when speaking fails.
        owner.activity.runOnUiThread(new SetAnimDrawableTask((MainActivity) owner.callback));
    }
}
