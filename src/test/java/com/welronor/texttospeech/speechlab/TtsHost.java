/*
 * Sets up Robolectric's shadows so the app finds one system TTS engine, three available languages
 * and four voices. install() registers the engine for the TTS service intent and makes it the
 * default synthesizer, and must run before an activity builds its TextToSpeech. Once the activity
 * has started, answer() returns the voice-data check result and then calls the engine's init
 * callback, and init() alone drives only that callback.
 */
package com.welronor.texttospeech.speechlab;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import java.util.Collections;
import java.util.Locale;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;

/** Plays the phone's part around the app: one installed TTS engine with its languages and voices. */
public final class TtsHost {
    public static final String ENGINE = "org.speech.engine";
    public static final Locale[] LANGUAGES = {Locale.US, Locale.GERMANY, Locale.FRANCE};

    /** Before the activity starts: the engine service, its default setting, languages and voices. */
    public static void install(Context context) {
        ResolveInfo engine = new ResolveInfo();
        engine.serviceInfo = new ServiceInfo();
        engine.serviceInfo.packageName = ENGINE;
        engine.serviceInfo.name = ENGINE + ".TtsService";
        engine.serviceInfo.nonLocalizedLabel = "Speech Engine";
        engine.serviceInfo.applicationInfo = new ApplicationInfo();
        // The system flag marks the engine's app as preinstalled.
        engine.serviceInfo.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        // Package-manager queries for the TTS service intent now return this one engine.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE), engine);
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.TTS_DEFAULT_SYNTH, ENGINE);
        for (Locale locale : LANGUAGES) {
            ShadowTextToSpeech.addLanguageAvailability(locale);
        }
        ShadowTextToSpeech.addVoice(voice("en-us-x-female", Locale.US, false));
        // Only this US male voice needs the network; the other three are local.
        ShadowTextToSpeech.addVoice(voice("en-us-x-male", Locale.US, true));
        ShadowTextToSpeech.addVoice(voice("de-de-x-female", Locale.GERMANY, false));
        ShadowTextToSpeech.addVoice(voice("fr-fr-x-male", Locale.FRANCE, false));
    }

    static Voice voice(String name, Locale locale, boolean network) {
        return new Voice(name, locale, Voice.QUALITY_NORMAL, Voice.LATENCY_NORMAL, network, Collections.emptySet());
    }

    /** Answers the voice-data check (request 1) and then the engine's onInit, as the system does. */
    public static void answer(Activity activity, int checkResult) {
        // The activity must already have started its voice-data check for result; if it has not,
        // check is null.
        ShadowActivity.IntentForResult check = shadowOf(activity).getNextStartedActivityForResult();
        // Delivers checkResult to onActivityResult under the request code the activity used.
        shadowOf(activity).receiveResult(check.intent, checkResult, null);
        init(TextToSpeech.SUCCESS);
    }

    public static void init(int status) {
        // Uses the most recently created TextToSpeech, so the activity must have built one
        // already; the idle runs work that onInit posts.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(status);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
