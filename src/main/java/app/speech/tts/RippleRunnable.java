/*
 * Runnable tied to a RippleEndListener that restarts its ripple layout only while both
 * rippleRunning and repeatRipple are true, so clearing either flag before it runs prevents the
 * restart.
 */
package app.speech.tts;

import com.welronor.texttospeech.speechlab.util.InfiniteRippleLayout;

public final class RippleRunnable implements Runnable {
    public final RippleEndListener owner;

    @Override
    public final void run() {
        InfiniteRippleLayout rippleLayout = this.owner.rippleLayout;
        if (rippleLayout.rippleRunning && rippleLayout.repeatRipple) {
            rippleLayout.startRipple();
        }

    }

    public RippleRunnable(RippleEndListener owner) {
        this.owner = owner;
    }
}
