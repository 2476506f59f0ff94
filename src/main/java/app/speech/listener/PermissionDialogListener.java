/*
 * Dialog button handler for the record-audio permission, which cancels the dialog in both
 * branches. When canRequestPermissions is true, it asks the system again through ActivityCompat
 * with request code 101. Otherwise it opens this app's details page in system settings, where the
 * permission can be granted by hand. It starts that page for a result with the same code 101, so
 * the caller sees one code for both paths.
 */
package app.speech.listener;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.ActivityCompat;

import com.welronor.texttospeech.speechlab.view.MainActivity;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final boolean canRequestPermissions;
    public final Activity targetActivity;

    public PermissionDialogListener(MainActivity mainActivity, boolean canRequestPermissions, Activity activity) {
        this.activity = mainActivity;
        this.canRequestPermissions = canRequestPermissions;
        this.targetActivity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Activity activity = this.targetActivity;
        dialogInterface.cancel();
        if (this.canRequestPermissions) {
            ActivityCompat.requestPermissions(activity, MainActivity.RECORD_AUDIO_PERMISSION, 101);
            return;
        }
        // Otherwise send the user to the app's system settings page
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", this.activity.getPackageName(), null));
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivityForResult(intent, 101);
    }
}
