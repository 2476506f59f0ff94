/*
 * Stores a toggle's checked state under the "addTimeFlag" preference each time the user flips it.
 * ShareRecordingRunnable reads that key, with true as its default, to decide whether saved file
 * names get a timestamp.
 */
package app.speech.listener;

import android.widget.CompoundButton;

import com.welronor.texttospeech.speechlab.view.SettingActivity;

import app.speech.tts.AppPrefs;

public final class AddTimeToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    public AddTimeToggleListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // commit writes synchronously, so the new value is stored before this callback returns.
        AppPrefs.getInstance(this.activity).editor.putBoolean("addTimeFlag", isChecked).commit();
    }
}
