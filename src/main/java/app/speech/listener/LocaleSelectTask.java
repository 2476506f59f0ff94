package app.speech.listener;

import com.welronor.texttospeech.speechlab.view.MainActivity;

import java.util.ArrayList;
import java.util.Locale;

/**
 * position must be valid in both mainActivity.localeList and locales, since the language comes from
 * one and the voices from the other.
 */
public final class LocaleSelectTask implements Runnable {

    public final ArrayList<Locale> locales;
    public final MainActivity activity;
    public final int position;

    public LocaleSelectTask(MainActivity activity, int position, ArrayList<Locale> locales) {
        this.activity = activity;
        this.position = position;
        this.locales = locales;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = activity;
        // With an empty language list nothing is stored or changed.
        if (mainActivity.localeList.size() > 0) {
            // The stored value is the display name in the default locale, not a language tag.
            mainActivity.appPrefs.editor.putString("localFlag", mainActivity.localeList.get(position).getDisplayName()).commit();
            // The language is set before voices load for the locale at the same position.
            mainActivity.ttsEngine.setLanguage(mainActivity.localeList.get(position));
            mainActivity.ttsEngine.loadVoices(locales.get(position));
        }
    }
}
