package app.speech.tts;

import androidx.appcompat.app.AppCompatActivity;

import app.rating.FeedbackListener;

/**
 * Opens the feedback dialog for the held activity. The star count is ignored.
 */
public final class FeedbackDialogCallback implements FeedbackListener {
    public final AppCompatActivity activity;

    @Override
    public final void onFeedback(int stars) {
        AppUtils.showFeedbackDialog(this.activity);
    }

    public FeedbackDialogCallback(AppCompatActivity activity) {
        this.activity = activity;
    }
}
