/*
 * Draws eight dots evenly spaced on a circle and turns the whole ring once per second. The
 * constructor fixes the color and the eight base angles, 45 degrees apart. Attaching to a window
 * starts an endlessly repeating SpinnerAnimation that sets turnFraction. Each onDraw copies that
 * fraction into state.progress and adds progress times 360 degrees to every base angle, so a
 * progress of 0.25 moves the dot at 90 degrees to 180.
 */
package com.spinnerloading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import app.spinner.SpinnerState;
import app.spinner.animation.SpinnerAnimation;

import com.welronor.texttospeech.speechlab.R;

/**
 * The waiting dialog's spinner: dots on a circle that turn once per second. SpinnerAnimation writes
 * the turn's fraction into turnFraction on every frame.
 */
public class SpinnerLoading extends View implements SpinnerAnimation.SpinnerTarget {
    public float turnFraction;
    public final SpinnerState state = new SpinnerState();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SpinnerLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.colorAccent));
        state.angles = new float[]{0F, 45F, 90F, 135F, 180F, 225F, 270F, 315F};
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animation is built on every attach, and its linear interpolator makes the ring
        // turn at a constant speed.
        SpinnerAnimation animation = new SpinnerAnimation(this);
        animation.setDuration(1000L);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        startAnimation(animation);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        state.progress = turnFraction;
        float size = Math.min(getWidth(), getHeight());
        float dot = size / 10F;
        // The radius leaves one full dot size of margin: in a 200 px square, dot is 20 and radius
        // is 80, so the largest dot, with radius 20, just reaches the edge at 100.
        float radius = size / 2F - dot;
        for (int i = 0; i < state.angles.length; i++) {
            double angle = Math.toRadians(state.angles[i] + state.progress * 360F);
            // Dots further round the circle are smaller, so the ring seems to chase its head
            float dotRadius = dot * (i + 1) / state.angles.length;
            canvas.drawCircle(getWidth() / 2F + (float) (radius * Math.cos(angle)),
                    getHeight() / 2F + (float) (radius * Math.sin(angle)), dotRadius, paint);
        }
    }
}
