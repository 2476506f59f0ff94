/*
 * Dialog button handler that shows a long toast over the target activity, then cancels the dialog.
 * The toast is the app name and the recording_permission_need_msg string joined by a space. No
 * permission is requested here.
 */
package app.speech.listener;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

import com.welronor.texttospeech.speechlab.R;
import com.welronor.texttospeech.speechlab.view.MainActivity;

public final class RecordingPermissionDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final Activity targetActivity;

    public RecordingPermissionDialogListener(MainActivity mainActivity, Activity activity) {
        this.activity = mainActivity;
        this.targetActivity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainActivity mainActivity = this.activity;
        // The strings are read from mainActivity, while targetActivity serves as the toast's
        // context.
        Toast.makeText(this.targetActivity, mainActivity.getString(R.string.app_name) + " " + mainActivity.getString(R.string.recording_permission_need_msg), Toast.LENGTH_LONG).show();
        dialogInterface.cancel();
    }
}
