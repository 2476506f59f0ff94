/*
 * Dialog button handler that opens FeedbackActivity from the held context with extras email,
 * with_info true and lang false; showFeedbackDialog uses it for its positive button.
 */
package app.speech.tts;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.welronor.texttospeech.speechlab.feedback.FeedbackActivity;

public final class FeedbackClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context context = this.context;
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("email", "support@app.example");
        intent.putExtra("with_info", true);
        intent.putExtra("lang", false);
        // No FLAG_ACTIVITY_NEW_TASK is added, so the held context needs to be an activity for
        // startActivity to succeed.
        context.startActivity(intent);
    }

    public FeedbackClickListener(Context context) {
        this.context = context;
    }
}
