/*
 * Builds a tappable play area from two stacked children: a filled circle and an icon centered on
 * top of it. startRevealAnimation and startDismissAnimation switch the icon between pause and
 * play, flip the open flag, and scale the circle to full size or to nothing over 300 ms. Taps are
 * forwarded to the listener set through setOnButtonsClickListener.
 */
package com.welronor.texttospeech.speechlab.miniplayer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welronor.texttospeech.speechlab.R;

/**
 * Play area of the mini player: a circle that grows in when playing (reveal) and shrinks away
 * when paused (dismiss), under a play/pause icon. A tap reports onPlayButtonClicked.
 */
public class PlayLayoutMini extends FrameLayout {

    public final CircleView circleView;
    public final ImageView playIcon;
    public boolean open;
    public OnButtonsClickListener listener;

    public PlayLayoutMini(Context context, AttributeSet attrs) {
        super(context, attrs);
        circleView = new CircleView(context);
        // Starting at scale zero keeps the circle invisible until the first reveal.
        circleView.setScaleX(0f);
        circleView.setScaleY(0f);
        addView(circleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playIcon = new ImageView(context);
        playIcon.setImageResource(R.drawable.mini_play);
        // Converts 32 dp to pixels, truncated: at density 2.75 that is 88 px.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        // Added after the circle, so the icon is drawn above it.
        addView(playIcon, new LayoutParams(size, size, Gravity.CENTER));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a listener is set are ignored.
                if (listener != null) {
                    listener.onPlayButtonClicked();
                }
            }
        });
    }

    public boolean isOpen() {
        return open;
    }

    public void startRevealAnimation() {
        // open changes at once, before the scale animation ends, so isOpen reports the target
        // state while the circle is still growing or shrinking.
        open = true;
        playIcon.setImageResource(R.drawable.mini_pause);
        circleView.animate().scaleX(1f).scaleY(1f).setDuration(300L).start();
    }

    public void startDismissAnimation() {
        open = false;
        playIcon.setImageResource(R.drawable.mini_play);
        circleView.animate().scaleX(0f).scaleY(0f).setDuration(300L).start();
    }

    public void setOnButtonsClickListener(OnButtonsClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks of the play area; override the ones needed.
     */
    public static class OnButtonsClickListener {
        public void onPlayButtonClicked() {
        }
    }

    /**
     * The filled circle behind the icon.
     */
    public static class CircleView extends View {
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public CircleView(Context context) {
            super(context);
        }

        public void setColor(int color) {
            paint.setColor(color);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The radius is half the shorter side, so a 120 x 80 view gets a circle of radius 40
            // centered at 60, 40.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
        }
    }
}
