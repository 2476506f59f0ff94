package app.speech.tts;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.widget.Toast;

import app.speech.text.core.tts.SaveFileProgressListener;

import com.welronor.texttospeech.speechlab.view.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Wraps a TextToSpeech instance of one engine package (or of the default engine) and hands its
 * engines, languages and voices to the callback once the engine is initialised.
 */
public class TtsEngine implements TextToSpeech.OnInitListener {
    /** Package name of the engine in use, set at every successful init. */
    public static String defaultEngine = "";
    public final Context context;
    public final Activity activity;
    public final TtsCallback callback;
    public final TextToSpeech tts;
    public final String enginePackage;
    public final String utteranceId = "SpeechLab";
    public boolean isReady;
    /** A speak was asked for; when it came before init, init speaks the editor text. */
    public boolean speakRequested;
    /** A save was asked for; when it came before init, init synthesizes into savePath. */
    public boolean saveRequested;
    public String savePath;

    public TtsEngine(Context context, Activity activity, TtsCallback callback) {
        this(context, activity, callback, null);
    }

    public TtsEngine(Context context, Activity activity, TtsCallback callback, String enginePackage) {
        this.context = context;
        this.activity = activity;
        this.callback = callback;
        this.enginePackage = enginePackage;
        // A null package name makes TextToSpeech use the default engine
        this.tts = new TextToSpeech(context, this, enginePackage);
    }

    @Override
    public void onInit(int status) {
        if (status != TextToSpeech.SUCCESS) {
            return;
        }
        isReady = true;
        // The engine in use: the one asked for, else the system default
        defaultEngine = enginePackage != null ? enginePackage : tts.getDefaultEngine();
        if (defaultEngine == null) {
            defaultEngine = "";
        }
        callback.onEnginesLoaded(tts.getEngines());
        ArrayList<Locale> locales = new ArrayList<>();
        Set<Locale> available = tts.getAvailableLanguages();
        if (available != null) {
            locales.addAll(available);
        } else {
            // Engines that do not list their languages are asked for each plain language-country
            // locale of the device
            for (Locale locale : Locale.getAvailableLocales()) {
                if (locale.getScript().isEmpty() && locale.getVariant().isEmpty()
                        && tts.isLanguageAvailable(locale) >= TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                    locales.add(locale);
                }
            }
        }
        Collections.sort(locales, LocaleNameComparator.INSTANCE);
        callback.onLanguagesLoaded(locales);
        MainActivity mainActivity = (MainActivity) callback;
        if (speakRequested) {
            speakRequested = false;
            String text = mainActivity.inputText.getText().toString().trim();
            HashMap<String, String> params = new HashMap<>();
            params.put("streamType", String.valueOf(AudioManager.STREAM_MUSIC));
            params.put("utteranceId", utteranceId);
            tts.setOnUtteranceProgressListener(new SpeechProgressListener(this));
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, params);
        }
        if (saveRequested) {
            saveRequested = false;
            HashMap<String, String> params = new HashMap<>();
            params.put("utteranceId", utteranceId);
            tts.setOnUtteranceProgressListener(new SaveFileProgressListener(this, savePath));
            if (tts.synthesizeToFile(mainActivity.pendingText, params, savePath) != TextToSpeech.SUCCESS) {
                mainActivity.copyFileToUri(false, savePath);
                Toast.makeText(context, "Some internal problem happened", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void setLanguage(Locale locale) {
        if (tts.setLanguage(locale) == TextToSpeech.LANG_MISSING_DATA) {
            activity.runOnUiThread(new LackDataDialogRunnable(this));
        }
    }

    /**
     * Hands the engine's voices of exactly this locale to the callback, in the engine's order.
     */
    public void loadVoices(Locale locale) {
        ArrayList<Voice> voices = new ArrayList<>();
        Set<Voice> all = tts.getVoices();
        if (all != null) {
            for (Voice voice : all) {
                if (locale.equals(voice.getLocale())) {
                    voices.add(voice);
                }
            }
        }
        callback.onVoicesLoaded(voices, locale);
    }

    public void setVoice(Voice voice) {
        tts.setVoice(voice);
    }

    /**
     * Implemented by the screen that shows the engine's engines, languages and voices.
     */
    public interface TtsCallback {
        void onEnginesLoaded(List<TextToSpeech.EngineInfo> engineList);

        void onLanguagesLoaded(ArrayList<Locale> locales);

        void onVoicesLoaded(ArrayList<Voice> voiceList, Locale locale);
    }
}
