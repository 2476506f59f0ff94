/*
 * Replaces the play button's image with the avd_anim drawable, loaded with no theme; it only sets
 * the drawable and does not start any animation.
 */
package app.speech.listener;

import com.welronor.texttospeech.speechlab.R;
import com.welronor.texttospeech.speechlab.view.MainActivity;

public final class SetAnimDrawableTask implements Runnable {

    public final MainActivity activity;

    public SetAnimDrawableTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = activity;
        mainActivity.playButton.setImageDrawable(mainActivity.getResources().getDrawable(R.drawable.avd_anim, null));
    }
}
