/*
 * Click handler on the settings screen that opens FeedbackActivity, passing a feedback address and
 * two boolean flags as extras.
 */
package app.speech.listener;

import android.content.Intent;
import android.view.View;

import com.welronor.texttospeech.speechlab.feedback.FeedbackActivity;
import com.welronor.texttospeech.speechlab.view.SettingActivity;

public final class FeedbackClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public FeedbackClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity settingActivity = this.activity;
        Intent intent = new Intent(settingActivity, FeedbackActivity.class);
        intent.putExtra("email", "feedback@mail.example");
        // Extras are matched by their key strings, so the receiving activity must look up "email",
        // "with_info" and "lang" exactly as spelled here.
        intent.putExtra("with_info", true);
        intent.putExtra("lang", false);
        settingActivity.startActivity(intent);
    }
}
