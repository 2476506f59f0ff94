package app.speech.listener;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;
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
        FrameLayout frameLayout = this.card;
        LinearLayout linearLayout = this.content;
        Timber.d("toolbar %s", Integer.valueOf(windowInsets.getSystemWindowInsetTop()));
        // The cast fails unless the card's layout params are of this type, and the same holds for
        // the content.
        CoordinatorLayout.LayoutParams cardParams = (CoordinatorLayout.LayoutParams) frameLayout.getLayoutParams();
        ((ViewGroup.MarginLayoutParams) cardParams).setMargins(frameLayout.getPaddingLeft() + windowInsets.getSystemWindowInsetLeft(), frameLayout.getPaddingTop() + windowInsets.getSystemWindowInsetTop(), frameLayout.getPaddingRight() + windowInsets.getSystemWindowInsetRight(), frameLayout.getPaddingBottom() + windowInsets.getSystemWindowInsetBottom());
        // Margins are rebuilt from padding on every call, so repeated inset passes do not pile up.
        frameLayout.setLayoutParams(cardParams);
        CoordinatorLayout.LayoutParams contentParams = (CoordinatorLayout.LayoutParams) linearLayout.getLayoutParams();
        ((ViewGroup.MarginLayoutParams) contentParams).setMargins(0, AppUtils.dpToPx(86, settingActivity) + windowInsets.getSystemWindowInsetTop(), 0, 0);
        linearLayout.setLayoutParams(contentParams);
        // The insets are returned unchanged, so later listeners still receive them.
        return windowInsets;
    }
}
