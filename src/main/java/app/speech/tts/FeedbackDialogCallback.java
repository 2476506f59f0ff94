package app.speech.tts;

/**
 * Opens the feedback dialog for the held activity. The dialog id is ignored.
 */
public final class FeedbackDialogCallback implements a.d.a.c_2 {
    public final c.b.c.h activity;

    @Override
    public final void a(int dialogID) {
        AppUtils.showFeedbackDialog(this.activity);
    }

    public FeedbackDialogCallback(c.b.c.h activity) {
        this.activity = activity;
    }
}
