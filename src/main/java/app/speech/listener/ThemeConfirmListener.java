/*
 * Applies the theme picked in the dialog. For a new index it updates themeIndex, the theme label,
 * the themePref preference and then the active theme through AppUtils.applyTheme.
 */
package app.speech.listener;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.speech.tts.AppUtils;

import com.welronor.texttospeech.speechlab.R;
import com.welronor.texttospeech.speechlab.view.SettingActivity;

public final class ThemeConfirmListener implements DialogInterface.OnClickListener {
    public final SettingActivity activity;

    public ThemeConfirmListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SettingActivity settingActivity = this.activity;
        int selected = settingActivity.selectedTheme;
        // A selectedTheme of -1, or one equal to themeIndex, counts as no change and only closes
        // the dialog. For example, current 1 and selected 1 writes nothing.
        if (selected == -1 || selected == settingActivity.themeIndex) {
            dialogInterface.cancel();
            return;
        }
        settingActivity.themeIndex = selected;
        settingActivity.themeText.setText(settingActivity.getResources().getStringArray(R.array.themeListArray)[selected]);
        SharedPreferences.Editor edit = settingActivity.preferences.edit();
        edit.putInt("themePref", settingActivity.themeIndex);
        // commit is synchronous, so the stored index is written before applyTheme runs.
        edit.commit();
        AppUtils.applyTheme(settingActivity.themeIndex);
    }
}
