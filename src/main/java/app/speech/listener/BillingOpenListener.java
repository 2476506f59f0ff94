/*
 * Click handler for the settings screen that opens NewBillingActivity. It starts the activity from
 * the settings activity captured at construction, so billing opens on top of settings.
 */
package app.speech.listener;

import android.content.Intent;
import android.view.View;

import com.welronor.texttospeech.speechlab.billingmodule.NewBillingActivity;
import com.welronor.texttospeech.speechlab.view.SettingActivity;

public final class BillingOpenListener implements View.OnClickListener {
    public final SettingActivity activity;

    public BillingOpenListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity settingActivity = this.activity;
        settingActivity.startActivity(new Intent(settingActivity, NewBillingActivity.class));
    }
}
