/*
 * Saves a toggle's checked state under the "voiceOption" preference through the shared AppPrefs
 * editor. It commits synchronously on every change, just as AddTimeToggleListener does for
 * "addTimeFlag".
 */
package app.speech.listener;

import android.widget.CompoundButton;

import com.welronor.texttospeech.speechlab.view.SettingActivity;

import app.speech.tts.AppPrefs;

public final class VoiceOptionListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    public VoiceOptionListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AppPrefs.getInstance(this.activity).editor.putBoolean("voiceOption", isChecked).commit();
    }
}
