/*
 * Builds the sheet's views in code and sends each button to the listener, or to a fallback when
 * there is none. The rate button dismisses first, then asks the review manager for review info and
 * passes it (or null on failure) to onRateClick along with that same manager. The no and later
 * buttons write to the sheet's own preferences file before notifying the listener. The later
 * button exists only if RateBottomSheetRules.showLaterButton is true when the view is created.
 */
package app.rating;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.play.core.review.ReviewInfo;
import com.welronor.texttospeech.speechlab.R;

import app.speech.tts.AppUtils;

import java.util.Date;

/**
 * The rate bottom sheet: a message with rate, no and later buttons. "No" keeps the sheet from
 * showing again, "later" saves the remind date that MainActivity reads.
 */
public class AskRateBottomSheet extends BottomSheetDialogFragment {

    public interface ActionListener {
        void onRateClick(String label, ReviewInfo reviewInfo, a.c.b.c.a.g.c_2 reviewManager);

        void onNoThanksClick();

        void onLaterClick();
    }

    /**
     * Null when the framework restores the sheet, so each click handler checks it before use.
     */
    public final ActionListener listener;

    /** Used when the fragment manager restores the sheet; it then has no listener. */
    public AskRateBottomSheet() {
        this(null);
    }

    public AskRateBottomSheet(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = requireContext();
        final SharedPreferences prefs = context.getSharedPreferences("rate_bottom_sheet_pref", Context.MODE_PRIVATE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels. At density 2.75 this gives 44, and the cast drops any
        // fraction.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView message = new TextView(context);
        message.setText(R.string.rate_popup_message);
        layout.addView(message);
        // Read once when the view is created and handed to onRateClick as the button's label.
        final String label = getString(R.string.rate_and_support);
        addButton(layout, R.string.rate_and_support).setOnClickListener(v -> {
            dismiss();
            // Without a listener the store listing opens directly and no review request starts.
            if (listener == null) {
                AppUtils.rateApp(context);
                return;
            }
            a.c.b.c.a.g.c_2 reviewManager = new a.c.b.c.a.g.c_2(context);
            // Both the success and the failure path call onRateClick, so on failure the listener
            // still hears of the click, with null review info.
            reviewManager.b()
                    .c(a.c.b.c.a.j.d_2.a, info -> listener.onRateClick(label, (ReviewInfo) info, reviewManager))
                    .b(a.c.b.c.a.j.d_2.a, e -> listener.onRateClick(label, null, reviewManager));
        });
        addButton(layout, R.string.no_thanks).setOnClickListener(v -> {
            // Saved before the listener runs, so the listener already sees the flag as false.
            prefs.edit().putBoolean("pref_rate_is_agree_show_bottom_sheet", false).apply();
            if (listener != null) {
                listener.onNoThanksClick();
            }
            dismiss();
        });
        // Checked each time the view is built, so changing the rule affects only sheets created
        // afterwards.
        if (RateBottomSheetRules.showLaterButton) {
            addButton(layout, R.string.later).setOnClickListener(v -> {
                // Despite the key's name, the value is the click time in milliseconds since the
                // epoch, not an interval.
                prefs.edit().putLong("pref_rate_remind_interval", new Date().getTime()).apply();
                if (listener != null) {
                    listener.onLaterClick();
                }
                dismiss();
            });
        }
        return layout;
    }

    /**
     * Appends to the end of the layout, so buttons appear in call order: rate, no, later.
     */
    private static Button addButton(LinearLayout layout, int textRes) {
        Button button = new Button(layout.getContext());
        button.setText(textRes);
        layout.addView(button);
        return button;
    }
}
