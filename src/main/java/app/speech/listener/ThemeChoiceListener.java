/*
 * Records the row tapped in the theme picker as SettingActivity's selectedTheme without applying
 * it. ThemeConfirmListener applies the choice only when the OK button is pressed.
 */
package app.speech.listener;

import android.content.DialogInterface;

import com.welronor.texttospeech.speechlab.view.SettingActivity;

public final class ThemeChoiceListener implements DialogInterface.OnClickListener {
    public final SettingActivity activity;

    public ThemeChoiceListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.selectedTheme = which;
    }
}
