/*
 * One shared instance serves as the callback. Its a method only reads MainActivity's permission
 * array into a local and returns.
 */
package app.speech.listener;

import com.welronor.texttospeech.speechlab.view.MainActivity;

public final class AdsInitListener implements a.c.b.a.a.v.c_2 {
    public static final AdsInitListener INSTANCE = new AdsInitListener();

    @Override
    public final void a(a.c.b.a.a.v.b_2 status) {
        String[] permissions = MainActivity.RECORD_AUDIO_PERMISSION;
    }
}
