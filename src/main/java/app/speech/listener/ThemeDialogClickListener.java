/*
 * Builds and shows the theme picker from the settings screen, with rows taken from the
 * themeListArray resource. Tapping a row goes to ThemeChoiceListener, which only records the
 * index. OK goes to ThemeConfirmListener, which applies the index, and Cancel goes to the shared
 * CancelDialogListener. A fresh choice listener and confirm listener are made on each click, both
 * bound to the same activity.
 */
package app.speech.listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.welronor.texttospeech.speechlab.R;
import com.welronor.texttospeech.speechlab.view.SettingActivity;

public final class ThemeDialogClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public ThemeDialogClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity settingActivity = this.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(settingActivity);
        builder.setTitle(builder.getContext().getText(R.string.choose_theme));
        // ThemeConfirmListener looks up its label in the same themeListArray by the chosen index,
        // so the rows here and that label stay aligned.
        int themeIndex = settingActivity.themeIndex;
        ThemeChoiceListener themeChoiceListener = new ThemeChoiceListener(settingActivity);
        CharSequence[] themes = builder.getContext().getResources().getTextArray(R.array.themeListArray);
        // Single-choice list with the current theme preselected
        builder.setSingleChoiceItems(themes, themeIndex, themeChoiceListener);
        builder.setPositiveButton(R.string.ok, new ThemeConfirmListener(settingActivity));
        builder.setNegativeButton(R.string.cancel, CancelDialogListener.INSTANCE);
        builder.create().show();
    }
}
