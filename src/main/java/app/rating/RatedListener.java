package app.rating;

/**
 * Told the number of stars when the rating reaches the dialog's threshold.
 */
public interface RatedListener {
    void onRated(int stars);
}
