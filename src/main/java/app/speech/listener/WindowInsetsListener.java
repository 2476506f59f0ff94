/*
 * Insets listener for the settings screen that shifts two views by the system window insets. On
 * each side, the card's margin is its own padding plus the matching inset. The content layout gets
 * only a top margin, equal to AppUtils.dpToPx(86, activity) plus the top inset, with the other
 * sides set to 0. The insets are returned unchanged rather than consumed.
 */
package app.speech.listener;

import android.view.View;
import android.view.WindowInsets;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.welronor.texttospeech.speechlab.view.SettingActivity;

import app.speech.tts.AppUtils;
import timber.log.Timber;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final SettingActivity activity;
    public final CardView card;
    public final LinearLayout content;

    public WindowInsetsListener(SettingActivity settingActivity, CardView cardView, LinearLayout linearLayout) {
        this.activity = settingActivity;
        this.card = cardView;
        this.content = linearLayout;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        SettingActivity settingActivity = this.activity;
        Timber.d("toolbar %s", windowInsets.getSystemWindowInsetTop());
        // Both casts require the card and content to be direct children of a CoordinatorLayout;
        // any other parent would throw ClassCastException.
        CoordinatorLayout.LayoutParams cardParams = (CoordinatorLayout.LayoutParams) card.getLayoutParams();
        // Example: a left padding of 16 px with a left inset of 0 gives a 16 px left margin. A top
        // padding of 16 px with a 63 px top inset gives 79 px.
        cardParams.setMargins(card.getPaddingLeft() + windowInsets.getSystemWindowInsetLeft(), card.getPaddingTop() + windowInsets.getSystemWindowInsetTop(), card.getPaddingRight() + windowInsets.getSystemWindowInsetRight(), card.getPaddingBottom() + windowInsets.getSystemWindowInsetBottom());
        card.setLayoutParams(cardParams);
        CoordinatorLayout.LayoutParams contentParams = (CoordinatorLayout.LayoutParams) content.getLayoutParams();
        // Because the top inset is added to a fixed offset, the content stays below the system bar
        // whatever that bar's height is.
        contentParams.setMargins(0, AppUtils.dpToPx(86, settingActivity) + windowInsets.getSystemWindowInsetTop(), 0, 0);
        content.setLayoutParams(contentParams);
        return windowInsets;
    }
}
