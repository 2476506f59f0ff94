package com.welronor.texttospeech.speechlab.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import app.speech.tts.RippleEndListener;

import com.welronor.texttospeech.speechlab.R;

import java.util.ArrayList;

/**
 * Draws rings that grow and fade behind its children (the mic) while listening. One round plays
 * the rings one after another; RippleEndListener starts the next round while repeatRipple is set.
 */
public class InfiniteRippleLayout extends RelativeLayout {
    public AnimatorSet animatorSet;
    public boolean rippleRunning;
    public boolean repeatRipple;
    public final ArrayList<View> rippleViews = new ArrayList<>();

    public InfiniteRippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < 3; i++) {
            GradientDrawable ring = new GradientDrawable();
            ring.setShape(GradientDrawable.OVAL);
            ring.setColor(getResources().getColor(R.color.colorAccent));
            View view = new View(context);
            view.setBackground(ring);
            view.setAlpha(0F);
            // Added first, so the children from the layout file are drawn above the rings
            addView(view, i, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            rippleViews.add(view);
        }
    }

    public void setRippleOn(boolean on) {
        repeatRipple = on;
    }

    /**
     * Starts a round of rings unless one is still running.
     */
    public void startRipple() {
        if (animatorSet == null) {
            ArrayList<Animator> animators = new ArrayList<>();
            for (int i = 0; i < rippleViews.size(); i++) {
                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(rippleViews.get(i),
                        PropertyValuesHolder.ofFloat(SCALE_X, 0.4F, 1F),
                        PropertyValuesHolder.ofFloat(SCALE_Y, 0.4F, 1F),
                        PropertyValuesHolder.ofFloat(ALPHA, 0.6F, 0F));
                animator.setDuration(1500L);
                animator.setStartDelay(i * 500L);
                animators.add(animator);
            }
            animatorSet = new AnimatorSet();
            animatorSet.playTogether(animators);
            animatorSet.addListener(new RippleEndListener(this));
        }
        if (animatorSet.isRunning()) {
            return;
        }
        rippleRunning = true;
        animatorSet.start();
    }

    public void stopRipple() {
        rippleRunning = false;
        repeatRipple = false;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        for (View view : rippleViews) {
            view.setAlpha(0F);
        }
    }
}
