/*
 * A clickable text span that, when clicked, shows the owning FeedbackActivity's systemInfo text in
 * a scrollable dialog. The dialog's OK button has a listener that does nothing, so OK only closes
 * it.
 */
package app.feedback.listeners;

import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.welronor.texttospeech.speechlab.R;
import com.welronor.texttospeech.speechlab.feedback.FeedbackActivity;

public class LegalInfoSpan extends ClickableSpan {

    /**
     * Always 0 once the class is initialised; EmptyDialogClickListener reads it.
     */
    public static final int DEFAULT_VALUE;

    public final FeedbackActivity activity;

    static {
        DEFAULT_VALUE = 0;
    }

    public LegalInfoSpan(FeedbackActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        // A new view and a new dialog are built on every click, and the view is inflated with no
        // parent.
        final View dialogFeedback = activity.getLayoutInflater().inflate(R.layout.feedback_dialog,
                null);
        final TextView titleDialog = dialogFeedback.findViewById(R.id.titleDialog);
        titleDialog.setText(R.string.info_fedback_legal_system_info);
        final TextView messageDialog = dialogFeedback.findViewById(R.id.messageDialog);
        messageDialog.setText(activity.systemInfo);
        // The movement method lets a long systemInfo text scroll inside the message view.
        messageDialog.setMovementMethod(new ScrollingMovementMethod());
        final AlertDialog.Builder builder =
                new AlertDialog.Builder(activity);
        builder.setView(dialogFeedback);
        builder.setPositiveButton(R.string.ok, EmptyDialogClickListener.instance);
        builder.show();
    }


}
