/*
 * Play button handler on the main screen that starts or stops speech. With no TTS engine it shows
 * the system_lack_tts toast, and with blank input it shows add_some_text. If the engine is
 * speaking, the click stops it. Otherwise it records a speak request, speaks right away when the
 * engine is ready, and starts the button's animation.
 */
package app.speech.listener;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import com.welronor.texttospeech.speechlab.R;
import com.welronor.texttospeech.speechlab.view.MainActivity;

import java.util.HashMap;

import app.speech.tts.SpeechProgressListener;
import app.speech.tts.TtsEngine;

public final class SpeakClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SpeakClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        if (mainActivity.ttsEngine != null) {
            // Trimming makes input of only spaces or newlines count as empty: "  " has length 0
            // after trim and leads to the add_some_text toast.
            String text = mainActivity.inputText.getText().toString().trim();
            if (text.length() > 0) {
                TextToSpeech textToSpeech = mainActivity.ttsEngine.tts;
                if (textToSpeech != null && textToSpeech.isSpeaking()) {
                    // On the stop path the drawable is reset but its animation is not started,
                    // unlike the speak path below.
                    mainActivity.playButton.setImageDrawable(mainActivity.getResources().getDrawable(R.drawable.avd_anim, null));
                    TextToSpeech textToSpeech2 = mainActivity.ttsEngine.tts;
                    if (textToSpeech2 != null) {
                        textToSpeech2.stop();
                        return;
                    }
                    return;
                }
                mainActivity.playButton.setImageDrawable(mainActivity.getResources().getDrawable(R.drawable.avd_anim, null));
                TtsEngine ttsEngine = mainActivity.ttsEngine;
                // speakRequested is set even when the engine is not ready, while speak itself is
                // only called here when isReady is true.
                ttsEngine.speakRequested = true;
                if (ttsEngine.isReady) {
                    HashMap params = new HashMap();
                    // The HashMap form of speak takes its parameters as strings, so the stream
                    // constant goes through String.valueOf. The engine's utteranceId labels this
                    // utterance for progress callbacks.
                    params.put("streamType", String.valueOf(AudioManager.STREAM_MUSIC));
                    params.put("utteranceId", ttsEngine.utteranceId);
                    // QUEUE_FLUSH drops anything still queued, so only this text is spoken.
                    ttsEngine.tts.speak(text, TextToSpeech.QUEUE_FLUSH, params);
                    ttsEngine.tts.setOnUtteranceProgressListener(new SpeechProgressListener(ttsEngine));
                }
                ((AnimatedVectorDrawable) mainActivity.playButton.getDrawable()).start();
                return;
            }
            Toast.makeText(mainActivity, R.string.add_some_text, Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(mainActivity, mainActivity.getString(R.string.system_lack_tts), Toast.LENGTH_SHORT).show();
    }
}
