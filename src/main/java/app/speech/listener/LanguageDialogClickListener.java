/*
 * Click handler on the settings screen that shows LanguageDialogFragment under the tag
 * "language_dialog". It uses a transaction obtained from AppUtils.removeFragmentTransaction with
 * that same tag.
 */
package app.speech.listener;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.welronor.texttospeech.speechlab.view.SettingActivity;

import app.language.dialog.LanguageDialogFragment;
import app.speech.tts.AppUtils;

public final class LanguageDialogClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public LanguageDialogClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity settingActivity = this.activity;
        // Any exception from preparing or showing the dialog is caught and dropped, so a failure
        // leaves the screen unchanged instead of crashing.
        try {
            // The tag passed to the helper matches the one given to show, so the helper receives
            // the tag under which this dialog is registered.
            FragmentTransaction transaction = AppUtils.removeFragmentTransaction(settingActivity, "language_dialog");
            DialogFragment dialog = new LanguageDialogFragment();
            // Show the dialog through the prepared transaction
            dialog.show(transaction, "language_dialog");
        } catch (Exception e) {
        }
    }
}
