/*
 * Stateless singleton used as a dialog button handler that only cancels the dialog.
 * ThemeDialogClickListener attaches it as the theme picker's negative button.
 */
package app.speech.listener;

import android.content.DialogInterface;

import com.welronor.texttospeech.speechlab.view.SettingActivity;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int marker = SettingActivity.classInitMarker;
        dialogInterface.cancel();
    }
}
