/*
 * Applies the system window insets to the billing screen's layout each time they are dispatched.
 * The toolbar card gets a margin on every side equal to that side's inset plus the card's own
 * padding. The content container gets a top margin of the top inset plus AppUtils.dpToPx(80,
 * activity), leaving room for the card, and the insets are returned unchanged.
 */
package speech.tts.core.common.billing;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.welronor.texttospeech.speechlab.billingmodule.NewBillingActivity;

import app.speech.tts.AppUtils;
import timber.log.Timber;

/**
 * Moves the toolbar card clear of the system bars and places the content below the card.
 */
public final class ContainerInsetsListener implements View.OnApplyWindowInsetsListener {
    public final NewBillingActivity activity;
    public final CardView cardView;
    public final ConstraintLayout bottomContainer;

    public ContainerInsetsListener(NewBillingActivity activity, CardView cardView, ConstraintLayout bottomContainer) {
        this.activity = activity;
        this.cardView = cardView;
        this.bottomContainer = bottomContainer;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        Timber.d("toolbar %s", windowInsets.getSystemWindowInsetTop());
        // Both views sit directly in the CoordinatorLayout of activity_new_billing.
        ViewGroup.MarginLayoutParams cardParams = (CoordinatorLayout.LayoutParams) cardView.getLayoutParams();
        // For example, a top inset of 63 px and a card top padding of 8 px give a top margin of 71
        // px.
        cardParams.setMargins(windowInsets.getSystemWindowInsetLeft() + cardView.getPaddingLeft(),
                windowInsets.getSystemWindowInsetTop() + cardView.getPaddingTop(),
                windowInsets.getSystemWindowInsetRight() + cardView.getPaddingRight(),
                windowInsets.getSystemWindowInsetBottom() + cardView.getPaddingBottom());
        // Setting the params back is what makes the new margins take effect in the next layout.
        cardView.setLayoutParams(cardParams);
        ViewGroup.MarginLayoutParams containerParams = (CoordinatorLayout.LayoutParams) bottomContainer.getLayoutParams();
        // keep the content below the card and the top inset
        containerParams.setMargins(0, windowInsets.getSystemWindowInsetTop() + AppUtils.dpToPx(80, activity), 0, 0);
        bottomContainer.setLayoutParams(containerParams);
        // Returned as received, so the insets are not consumed here.
        return windowInsets;
    }
}
