package app.speech.tts;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.welronor.texttospeech.speechlab.util.InfiniteRippleLayout;

/**
 * When a ripple round ends, the next one is started through RippleRunnable on the layout's queue.
 */
public final class RippleEndListener extends AnimatorListenerAdapter {
    public final InfiniteRippleLayout rippleLayout;

    public RippleEndListener(InfiniteRippleLayout rippleLayout) {
        this.rippleLayout = rippleLayout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        rippleLayout.post(new RippleRunnable(this));
    }
}
