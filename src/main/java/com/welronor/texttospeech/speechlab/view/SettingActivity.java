/*
 * Shows the settings screen and fills each row from the shared preferences before attaching its
 * listener. The theme row shows the name at the stored theme index and opens a dialog, while the
 * language, upgrade and feedback rows each open their own handler. The two switches show the
 * stored flags and hand changes to their listeners, each listener built with this activity.
 */
package com.welronor.texttospeech.speechlab.view;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.welronor.texttospeech.speechlab.R;

import app.speech.listener.AddTimeToggleListener;
import app.speech.listener.BaseLocalizedActivity;
import app.speech.listener.BillingOpenListener;
import app.speech.listener.FeedbackClickListener;
import app.speech.listener.LanguageDialogClickListener;
import app.speech.listener.ThemeDialogClickListener;
import app.speech.listener.VoiceOptionListener;
import app.speech.listener.WindowInsetsListener;
import app.speech.tts.AppPrefs;

/**
 * Settings: theme, app language, voice-name option, time in audio file names, upgrade, feedback.
 */
public class SettingActivity extends BaseLocalizedActivity {

    public static int classInitMarker;

    // -1 until a row of the theme dialog is tapped
    public int selectedTheme = -1;
    public int themeIndex;
    public TextView themeText;
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_setting);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.action_settings);
        CardView card = findViewById(R.id.toolbar_card);
        LinearLayout content = findViewById(R.id.setting_content);
        findViewById(R.id.setting_root).setOnApplyWindowInsetsListener(new WindowInsetsListener(this, card, content));

        // Every stored value below is read from this one preferences object.
        preferences = AppPrefs.getInstance(this).prefs;
        // With no stored theme, index 2 is used. Whatever is stored must be a valid position in
        // themeListArray, because it indexes that array directly.
        themeIndex = preferences.getInt("themePref", 2);
        themeText = findViewById(R.id.theme_text);
        themeText.setText(getResources().getStringArray(R.array.themeListArray)[themeIndex]);
        findViewById(R.id.theme_row).setOnClickListener(new ThemeDialogClickListener(this));
        findViewById(R.id.language_row).setOnClickListener(new LanguageDialogClickListener(this));

        SwitchCompat voiceOption = findViewById(R.id.voice_option_switch);
        // Unset flags default to off for the voice option and to on for the time flag, so on first
        // launch the switches show those states.
        voiceOption.setChecked(preferences.getBoolean("voiceOption", false));
        voiceOption.setOnCheckedChangeListener(new VoiceOptionListener(this));
        SwitchCompat addTime = findViewById(R.id.add_time_switch);
        addTime.setChecked(preferences.getBoolean("addTimeFlag", true));
        addTime.setOnCheckedChangeListener(new AddTimeToggleListener(this));

        findViewById(R.id.upgrade_row).setOnClickListener(new BillingOpenListener(this));
        findViewById(R.id.feedback_row).setOnClickListener(new FeedbackClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the screen, and other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
