package app.speech.listener;

import android.view.View;

import com.welronor.texttospeech.speechlab.view.MainActivity;

/**
 * A single shared instance; a click only reads MainActivity.RECORD_AUDIO_PERMISSION.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        String[] permissions = MainActivity.RECORD_AUDIO_PERMISSION;
    }
}
