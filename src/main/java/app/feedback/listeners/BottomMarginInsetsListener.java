/*
 * Turns the system bottom inset into the left, right and bottom margins of a ConstraintLayout and
 * keeps the top margin at zero; a 48 px bottom inset gives margins 48, 0, 48, 48.
 */
package app.feedback.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class BottomMarginInsetsListener implements View.OnApplyWindowInsetsListener {
    public final ConstraintLayout layout;

    public BottomMarginInsetsListener(ConstraintLayout layout) {
        this.layout = layout;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // The layout's params must be ConstraintLayout.LayoutParams, or this cast throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) layout.getLayoutParams();
        // the bottom inset is used for the side margins as well as the bottom one
        layoutParams.setMargins(windowInsets.getSystemWindowInsetBottom(), 0,
                windowInsets.getSystemWindowInsetBottom(), windowInsets.getSystemWindowInsetBottom());
        layout.setLayoutParams(layoutParams);
        return windowInsets;
    }
}
