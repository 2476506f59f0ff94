package app.speech.listener;

import android.view.View;

import androidx.appcompat.app.AlertController;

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
        c.b.c.g.a_2 builder = new c.b.c.g.a_2(settingActivity);
        AlertController.b_2 params = builder.a;
        params.d = params.a.getText(R.string.choose_theme);
        int themeIndex = settingActivity.themeIndex;
        ThemeChoiceListener themeChoiceListener = new ThemeChoiceListener(settingActivity);
        AlertController.b_2 params2 = builder.a;
        // These are the same choices ThemeConfirmListener indexes into, so their order must match.
        params2.o = params2.a.getResources().getTextArray(R.array.themeListArray);
        AlertController.b_2 params3 = builder.a;
        // Single-choice list with the current theme preselected
        params3.q = themeChoiceListener;
        params3.t = themeIndex;
        params3.s = true;
        // OK validates and saves the choice, while Cancel only closes the dialog.
        builder.c(R.string.ok, new ThemeConfirmListener(settingActivity));
        builder.b(R.string.cancel, CancelDialogListener.INSTANCE);
        builder.a().show();
    }
}
