package app.speech.listener;

import android.view.View;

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
        try {
            // The same tag is used for removing and adding the dialog, so the two strings must
            // stay equal.
            c.m.b.z transaction = AppUtils.removeFragmentTransaction(settingActivity, "language_dialog");
            c.m.b.c_2 dialog = new LanguageDialogFragment();
            // Show the dialog through the prepared transaction
            dialog.e0 = false;
            dialog.f0 = true;
            transaction.d(0, dialog, "language_dialog", 1);
            dialog.d0 = false;
            dialog.b0 = transaction.c();
        } catch (Exception e) {
        }
    }
}
