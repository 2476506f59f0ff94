package app.rating;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import app.speech.tts.AppUtils;

import com.welronor.texttospeech.speechlab.R;

/**
 * A dialog with five stars. A rating at or above the threshold goes to the rated listener and
 * opens the store listing; a lower one goes to the feedback listener.
 */
public class RateDialog {
    public final Context context;
    public String message;
    public String title;
    public boolean cancelable;
    public int accentColor;
    public int threshold;
    public FeedbackListener feedbackListener;
    public RatedListener ratedListener;

    public RateDialog(Context context) {
        this.context = context;
    }

    public void show() {
        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1.0F);
        ratingBar.setProgressTintList(ColorStateList.valueOf(accentColor));
        // Kept at its own width: a stretched rating bar shows more than five stars.
        FrameLayout frame = new FrameLayout(context);
        frame.addView(ratingBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setView(frame)
                .setCancelable(cancelable)
                .setNegativeButton(R.string.later, null)
                .create();
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            int stars = (int) rating;
            dialog.dismiss();
            if (stars >= threshold) {
                ratedListener.onRated(stars);
                AppUtils.rateApp(context);
            } else {
                feedbackListener.onFeedback(stars);
            }
        });
        dialog.show();
    }
}
