/*
 * Applies window insets to two views. The CardView's margin on each side is set to that side's
 * system inset plus the card's own padding. The ConstraintLayout is pushed down by the top inset
 * plus 80 dp. Both params are cast to CoordinatorLayout.LayoutParams, so both views need a
 * CoordinatorLayout parent.
 */
package app.feedback.listeners;

import app.speech.tts.AppUtils;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.welronor.texttospeech.speechlab.feedback.FeedbackActivity;

import timber.log.Timber;

public final class ToolbarInsetsListener implements View.OnApplyWindowInsetsListener {
    public final FeedbackActivity activity;
    public final CardView cardView;
    public final ConstraintLayout constraintLayout;

    public ToolbarInsetsListener(FeedbackActivity activity, CardView cardView, ConstraintLayout constraintLayout) {
        this.activity = activity;
        this.cardView = cardView;
        this.constraintLayout = constraintLayout;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        Timber.d("toolbar %s", windowInsets.getSystemWindowInsetTop());
        ViewGroup.MarginLayoutParams cardParams = (CoordinatorLayout.LayoutParams) cardView.getLayoutParams();
        // Example: a top inset of 24 px and a top padding of 8 px give a top margin of 32 px.
        cardParams.setMargins(windowInsets.getSystemWindowInsetLeft() + cardView.getPaddingLeft(),
                windowInsets.getSystemWindowInsetTop() + cardView.getPaddingTop(),
                windowInsets.getSystemWindowInsetRight() + cardView.getPaddingRight(),
                windowInsets.getSystemWindowInsetBottom() + cardView.getPaddingBottom());
        cardView.setLayoutParams(cardParams);
        ViewGroup.MarginLayoutParams layoutParams = (CoordinatorLayout.LayoutParams) constraintLayout.getLayoutParams();
        // keep the content below the card and the top inset
        int offset = AppUtils.dpToPx(80, activity);
        // If dpToPx(80) returns 160 and the top inset is 24, the top margin is 184 px; the other
        // three margins are reset to zero.
        layoutParams.setMargins(0, windowInsets.getSystemWindowInsetTop() + offset, 0, 0);
        constraintLayout.setLayoutParams(layoutParams);
        return windowInsets;
    }
}
