package app.rating;

/**
 * Told the number of stars when the rating stays below the dialog's threshold.
 */
public interface FeedbackListener {
    void onFeedback(int stars);
}
