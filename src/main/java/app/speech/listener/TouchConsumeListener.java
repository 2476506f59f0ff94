/*
 * Shared singleton touch listener whose onTouch always returns true. This marks each event as
 * consumed, so the view it is attached to does not handle touches itself.
 */
package app.speech.listener;

import android.view.MotionEvent;
import android.view.View;

import com.welronor.texttospeech.speechlab.view.MainActivity;

public final class TouchConsumeListener implements View.OnTouchListener {
    public static final TouchConsumeListener INSTANCE = new TouchConsumeListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        String[] permissions = MainActivity.RECORD_AUDIO_PERMISSION;
        return true;
    }
}
