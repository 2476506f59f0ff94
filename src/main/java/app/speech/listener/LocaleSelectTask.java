package app.speech.listener;

import android.content.SharedPreferences;

import com.welronor.texttospeech.speechlab.view.MainActivity;

import app.speech.tts.AppPrefs;
import app.speech.tts.TtsEngine;

import java.util.ArrayList;
import java.util.Locale;

/**
 * position must be valid in both mainActivity.localeList and locales, since the language comes from
 * one and the voices from the other.
 */
public final class LocaleSelectTask implements Runnable {

    public final ArrayList locales;
    public final MainActivity activity;
    public final int position;

    public LocaleSelectTask(MainActivity activity, int position, ArrayList locales) {
        this.activity = activity;
        this.position = position;
        this.locales = locales;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = activity;
        int i = position;
        ArrayList<Locale> arrayList = locales;
        // With an empty language list nothing is stored or changed.
        if (mainActivity.localeList.size() > 0) {
            AppPrefs appPrefs = mainActivity.appPrefs;
            SharedPreferences.Editor edit = appPrefs.editor;
            Locale locale = mainActivity.localeList.get(i);
            String s = locale.getDisplayName();
            // The stored value is the display name in the default locale, not a language tag.
            edit.putString("localFlag", s).commit();
            // The language is set before voices load for the locale at the same position.
            mainActivity.ttsEngine.setLanguage(mainActivity.localeList.get(i));
            TtsEngine ttsEngine = mainActivity.ttsEngine;
            Locale locale2 = arrayList.get(i);
            locale2.getDisplayCountry();
            ttsEngine.loadVoices(arrayList.get(i));
        }
    }
}
