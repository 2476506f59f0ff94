/*
 * Drives MainActivity under Robolectric through its user-facing paths: filling the engine,
 * language and voice dropdowns from saved choices, speaking and stopping, switching engines,
 * dictation, saving speech as a WAV, text export, import and sharing, and the voice-data and
 * record-permission dialogs. Each test calls start, which prepares TtsHost, builds and resumes the
 * activity and answers its voice-data check, then acts through views, menu items or activity
 * callbacks and checks the engine's shadow, the preferences, toasts and started intents. Several
 * tests write statics that restoreStatics puts back after each test.
 */
package com.welronor.texttospeech.speechlab;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.miniplayer.ui.MiniPlayerFragment;
import app.speech.tts.AppUtils;
import app.speech.tts.TtsEngine;
import com.welronor.texttospeech.speechlab.view.MainActivity;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** The main screen's jobs 1-8 through MainActivity, and the voice-label and permission rules under them. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Display name in the JVM's default locale, the form the expected voice labels start with,
     * e.g. US + " Male".
     */
    private static final String US = Locale.US.getDisplayName();
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /** An engine whose isSpeaking() is true from a speak until stop, as a real engine reports it. */
    @Implements(TextToSpeech.class)
    public static class SpeakingTts extends ShadowTextToSpeech {
        /**
         * Before any speak the last spoken text is null, so this is false; after a speak it stays
         * true until stop marks the shadow stopped.
         */
        @Implementation
        protected boolean isSpeaking() {
            return getLastSpokenText() != null && !isStopped();
        }
    }

    /**
     * The activity or a test writes these statics, and a later test in the same JVM would
     * otherwise start from them; activity checking is switched back off after the
     * failed-data-check test turns it on.
     */
    @After
    public void restoreStatics() {
        TtsEngine.defaultEngine = "";
        MiniPlayerFragment.songUri = null;
        AppUtils.toast = null;
        shadowOf(app).checkActivities(false);
    }

    /**
     * Order matters: TtsHost is set up before the activity is built, the check answer comes after
     * setup, and the activities startup launched are cleared so getNextStartedActivity and
     * nextForResult see only what the test's own actions start.
     */
    private void start(Intent intent, int check) {
        TtsHost.install(app);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        TtsHost.answer(activity, check);
        shadowOf(activity).clearNextStartedActivities();
    }

    private void start() {
        start(null, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads activity.ttsEngine.tts on every call, so after an engine switch it follows the new
     * TextToSpeech rather than the shut-down one.
     */
    private ShadowTextToSpeech tts() {
        return shadowOf(activity.ttsEngine.tts);
    }

    private SharedPreferences prefs() {
        return activity.appPrefs.prefs;
    }

    private String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Calls the dropdown's item listener directly with null parent and view and the position as
     * id, the way a tap on that row reaches it; this works only while the listener uses just the
     * position or id.
     */
    private void pick(AutoCompleteTextView view, int position) {
        view.getOnItemClickListener().onItemClick(null, null, position, position);
        idle();
    }

    private void menu(int id) {
        activity.onOptionsItemSelected(new RoboMenuItem(id));
    }

    private ShadowActivity.IntentForResult nextForResult() {
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /**
     * Clicks a button of the most recent dialog, then idles so work the click posted has run
     * before the test checks.
     */
    private void press(int which) {
        dialog().getButton(which).performClick();
        idle();
    }

    private AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Registers one more TTS engine service with the package manager; its nonLocalizedLabel is
     * what the engine dropdown shows, e.g. "Other Engine".
     */
    private void addEngine(String name, String label) {
        ResolveInfo engine = new ResolveInfo();
        engine.serviceInfo = new ServiceInfo();
        engine.serviceInfo.packageName = name;
        engine.serviceInfo.name = name + ".Service";
        engine.serviceInfo.nonLocalizedLabel = label;
        engine.serviceInfo.applicationInfo = new ApplicationInfo();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE), engine);
    }

    /**
     * Builds the results Bundle a recognizer hands to onResults, with the one phrase as its only
     * candidate.
     */
    private static Bundle heard(String words) {
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(words)));
        return results;
    }

    @Test
    public void startFillsDropDownsSelectsSavedChoicesAndCountsChars() {
        addEngine("org.other.engine", "Other Engine");
        ShadowTextToSpeech.addVoice(TtsHost.voice("fr-fr-x-female", Locale.FRANCE, false));
        // Saved choices go into the default shared-preferences file (package + "_preferences");
        // the saved voice is upper case, yet the asserts below show it selects "fr-fr-x-male", so
        // the match ignores case.
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit()
                .putString("engineFlag", "org.other.engine").putString("localFlag", Locale.FRANCE.getDisplayName())
                .putString("voiceFlag", "FR-FR-X-MALE").commit();
        start();
        // Two entries: TtsHost's engine and the one added above.
        assertEquals(2, activity.engineInput.getAdapter().getCount());
        assertEquals("Other Engine", text(activity.engineInput));
        assertTrue(activity.localeList.containsAll(Arrays.asList(Locale.US, Locale.FRANCE)));
        assertEquals(activity.localeList.size(), activity.localeInput.getAdapter().getCount());
        assertEquals(Locale.FRANCE.getDisplayName(), text(activity.localeInput));
        assertEquals(Locale.FRANCE, tts().getCurrentLanguage());
        // The saved French voice sits at index 1, after the added female voice, so its label
        // carries the number 1.
        assertEquals("fr-fr-x-male", activity.voiceList.get(1).getName());
        assertEquals("fr-fr-x-male", tts().getCurrentVoice().getName());
        assertEquals(Locale.FRANCE.getDisplayName() + " Male 1", text(activity.voiceInput));

        activity.inputText.setText("Hello");
        idle();
        // The counter shows the text length, "Hello" giving 5; emptying the editor sets 0 and the
        // empty-field error.
        assertEquals("5", text(activity.textCounter));
        assertNull(activity.inputText.getError());
        activity.inputText.setText("");
        idle();
        assertEquals("0", text(activity.textCounter));
        assertEquals(activity.getString(R.string.empty_field), activity.inputText.getError().toString());
    }

    @Test
    @Config(shadows = SpeakingTts.class)
    public void playSpeaksEditorTextSecondTapStopsBlankTextToasts() {
        start();
        // Under SpeakingTts the second tap finds the engine speaking and stops it instead of
        // speaking again, so exactly one utterance is recorded.
        View play = activity.findViewById(R.id.play_tts);
        activity.inputText.setText("  Hello world ");
        play.performClick();
        // Surrounding spaces are trimmed before speaking.
        assertEquals("Hello world", tts().getLastSpokenText());
        play.performClick();
        assertTrue(tts().isStopped());
        assertEquals(1, tts().getSpokenTextList().size());
        activity.inputText.setText("   ");
        // Whitespace-only text counts as blank: a toast, and no new utterance.
        play.performClick();
        assertEquals(activity.getString(R.string.add_some_text), toast());
        assertEquals(1, tts().getSpokenTextList().size());
    }

    @Test
    public void choosingAnotherEngineSavesItAndRebuildsBehindWaitingDialog() {
        addEngine("org.other.engine", "Other Engine");
        start();
        TextToSpeech old = activity.ttsEngine.tts;
        // The engine list's order isn't fixed by this test, so the index of the entry that isn't
        // TtsHost's engine is chosen.
        int other = activity.engineList.get(0).name.equals(TtsHost.ENGINE) ? 1 : 0;
        pick(activity.engineInput, other);
        assertEquals("org.other.engine", prefs().getString("engineFlag", ""));
        // Switching shuts the old TextToSpeech down and creates a new one behind the loading
        // dialog; after TtsHost.init(SUCCESS) and 2 s of looper time the dialog is gone.
        assertTrue(shadowOf(old).isShutdown());
        assertTrue(activity.ttsEngine.tts != old);
        assertTrue(activity.loadingDialog.isShowing());
        TtsHost.init(TextToSpeech.SUCCESS);
        assertEquals("Other Engine", text(activity.engineInput));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(activity.loadingDialog.isShowing());
    }

    @Test
    public void choosingLanguageVoiceAndBarsReachesEngine() {
        start();
        pick(activity.localeInput, activity.localeList.indexOf(Locale.FRANCE));
        assertEquals(Locale.FRANCE.getDisplayName(), prefs().getString("localFlag", ""));
        assertEquals(Locale.FRANCE, tts().getCurrentLanguage());
        // France offers one voice and the US two, one of which needs a network; the index choice
        // below depends on that.
        assertEquals(1, activity.voiceList.size());
        assertEquals("fr-fr-x-male", tts().getCurrentVoice().getName());

        pick(activity.localeInput, activity.localeList.indexOf(Locale.US));
        assertEquals(2, activity.voiceList.size());
        // Picks whichever US voice requires a network connection; choosing it shows the
        // internet-required notice and a toast.
        int network = activity.voiceList.get(0).isNetworkConnectionRequired() ? 0 : 1;
        pick(activity.voiceInput, network);
        assertEquals("en-us-x-male", prefs().getString("voiceFlag", ""));
        assertEquals("en-us-x-male", tts().getCurrentVoice().getName());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.internet_required).getVisibility());
        assertEquals(activity.getString(R.string.internet_connection_msg), toast());

        SeekBar speed = activity.findViewById(R.id.speed);
        SeekBar pitch = activity.findViewById(R.id.pitch);
        // setProgress alone doesn't reach the engine: the rate appears in TextToSpeech's mParams
        // only after onStopTrackingTouch.
        speed.setProgress(15);
        pitch.setProgress(0);
        Bundle params = ReflectionHelpers.getField(activity.ttsEngine.tts, "mParams");
        assertFalse(params.containsKey("rate"));
        shadowOf(speed).getOnSeekBarChangeListener().onStopTrackingTouch(speed);
        shadowOf(pitch).getOnSeekBarChangeListener().onStopTrackingTouch(pitch);
        // TextToSpeech stores rate and pitch times 100: speed progress 15 becomes rate 1.5, stored
        // as 150; pitch progress 0 becomes 0.1, stored as 10, so the bar's bottom is not a pitch
        // of zero.
        assertEquals(150, params.getInt("rate"));
        assertEquals(10, params.getInt("pitch"));
        assertEquals("1.5", text(activity.findViewById(R.id.speed_count)));
        assertEquals("0.1", text(activity.findViewById(R.id.pitch_count)));
    }

    @Test
    public void micAsksPermissionThenDictationPutsAppendsAndToastsErrors() {
        start();
        View mic = activity.findViewById(R.id.stt_mic);
        // Without the record permission the tap only requests it, with request code 101, and
        // listening doesn't start.
        mic.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertArrayEquals(MainActivity.RECORD_AUDIO_PERMISSION, request.requestedPermissions);
        assertFalse(activity.isListening);

        shadowOf(app).grantPermissions(MainActivity.RECORD_AUDIO_PERMISSION);
        mic.performClick();
        assertTrue(activity.isListening);
        assertEquals(activity.getString(R.string.listening), toast());
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        // A result fills the empty editor and ends listening; the next result is appended after a
        // newline.
        recognizer.triggerOnResults(heard("hello there"));
        assertEquals("hello there", text(activity.inputText));
        assertFalse(activity.isListening);

        mic.performClick();
        recognizer.triggerOnResults(heard("second line"));
        assertEquals("hello there\nsecond line", text(activity.inputText));

        mic.performClick();
        // A recognizer error ends listening and toasts the error's text.
        recognizer.triggerOnError(SpeechRecognizer.ERROR_NETWORK);
        assertEquals("ERROR NETWORK", toast());
        assertFalse(activity.isListening);
    }

    @Test
    public void saveAsAudioWritesWavToChosenUriAndOpensMiniPlayer() throws Exception {
        start();
        activity.inputText.setText("Save me");
        // The menu entry first asks for a target document: request code 5252, type audio/x-wav.
        menu(R.id.action_audio_save);
        ShadowActivity.IntentForResult create = nextForResult();
        assertEquals(5252, create.requestCode);
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.intent.getAction());
        assertEquals("audio/x-wav", create.intent.getType());

        Uri uri = Uri.parse("content://docs.test/speech.wav");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The registered stream captures what is written to the chosen Uri, and the 3000 ms media
        // info lets the mini player open that Uri.
        shadowOf(activity.getContentResolver()).registerOutputStream(uri, out);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, uri), new ShadowMediaPlayer.MediaInfo(3000, 0));
        tts().simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
        shadowOf(activity).receiveResult(create.intent, Activity.RESULT_OK, new Intent().setData(uri));
        idle();

        File wav = tts().getLastSynthesizeToFile();
        assertEquals("Save me", tts().getLastSynthesizeToFileText());
        // The WAV is synthesized into the cache's Speech_Lab folder and copied byte for byte to
        // the chosen document, after which the mini player is shown under tag MiniPlayerTrim with
        // that Uri.
        assertEquals(new File(activity.getCacheDir(), "Speech_Lab"), wav.getParentFile());
        assertArrayEquals(Files.readAllBytes(wav.toPath()), out.toByteArray());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("MiniPlayerTrim"));
        assertEquals(uri, MiniPlayerFragment.songUri);
    }

    @Test
    public void exportImportAndClearText() throws Exception {
        start();
        activity.inputText.setText("Words to keep");
        menu(R.id.action_export_text);
        ShadowActivity.IntentForResult create = nextForResult();
        assertEquals(2233, create.requestCode);
        assertEquals("text/plain", create.intent.getType());
        File txt = new File(activity.getFilesDir(), "export.txt");
        // A file Uri in the app's files directory receives the exported text, read back here as
        // UTF-8.
        shadowOf(activity).receiveResult(create.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(txt)));
        assertEquals("Words to keep", new String(Files.readAllBytes(txt.toPath()), UTF_8));
        assertEquals(activity.getString(R.string.text_file_saved_sucess_msg), toast());

        menu(R.id.action_import_text);
        ShadowActivity.IntentForResult open = nextForResult();
        // Import uses request code 12345 and reads the document through the content resolver,
        // newline kept.
        assertEquals(12345, open.requestCode);
        Uri in = Uri.parse("content://docs.test/in.txt");
        shadowOf(activity.getContentResolver()).registerInputStream(in, new ByteArrayInputStream("Imported\nwords".getBytes(UTF_8)));
        shadowOf(activity).receiveResult(open.intent, Activity.RESULT_OK, new Intent().setData(in));
        idle();
        assertEquals("Imported\nwords", text(activity.inputText));

        // Clear empties the editor and shows the empty-field error.
        menu(R.id.action_clear);
        idle();
        assertEquals("", text(activity.inputText));
        assertEquals(activity.getString(R.string.empty_field), activity.inputText.getError().toString());
    }

    @Test
    public void sharedTextAndSharedStreamFillEditor() {
        // EXTRA_TEXT in the launching intent goes straight into the editor; a later EXTRA_STREAM
        // share arrives through newIntent and is read from the content resolver once the looper
        // idles.
        start(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Shared words"),
                TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
        assertEquals("Shared words", text(activity.inputText));

        Uri uri = Uri.parse("content://docs.test/shared.txt");
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream("Streamed words".getBytes(UTF_8)));
        controller.newIntent(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, uri));
        idle();
        assertEquals("Streamed words", text(activity.inputText));
    }

    @Test
    public void voiceDataClickStartsTheEngineInstall() {
        start();
        // The install intent is addressed to the current engine's package.
        activity.findViewById(R.id.vVoiceData).performClick();
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, install.getAction());
        assertEquals(TtsHost.ENGINE, install.getPackage());
    }

    @Test
    public void failedDataCheckShowsDialogWhoseButtonsInstallOrFallBack() {
        // Even when the voice-data check fails an engine object exists, and the missing-data
        // dialog offers install or fallback.
        start(null, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL);
        assertNotNull(activity.ttsEngine);
        AlertDialog missing = dialog();
        assertTrue(missing.isShowing());
        assertEquals(activity.getString(R.string.tts_data_missing_msg), text(missing.findViewById(android.R.id.message)));
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(activity).getNextStartedActivity().getAction());

        // No installer on the phone: OK falls back to the missing-engine notice
        shadowOf(app).checkActivities(true);
        // Request code 1 with CHECK_VOICE_DATA_FAIL reopens the dialog; with activity checking on,
        // an install intent nothing resolves fails to start, and OK falls back to the
        // system_lack_tts toast.
        activity.onActivityResult(1, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL, null);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.system_lack_tts), toast());
        // Cancel shows exactly one new toast, the same notice, and closes the dialog.
        int toasts = ShadowToast.shownToastCount();
        activity.onActivityResult(1, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL, null);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.system_lack_tts), toast());
        assertFalse(dialog().isShowing());
    }

    @Test
    public void voiceLabelsTellGenderAndNumberFromIndexOne() {
        start();
        // Labels follow the name: "male" gives Male, "female" gives Female although it also
        // contains "male", other names no gender; index 0 carries no number, later indexes carry
        // theirs.
        ArrayList<Voice> voices = new ArrayList<>(Arrays.asList(TtsHost.voice("en-us-x-male", Locale.US, false),
                TtsHost.voice("en-us-x-female", Locale.US, false), TtsHost.voice("en-us-x-robot", Locale.US, false)));
        activity.onVoicesLoaded(voices, Locale.US);
        assertEquals(US + " Male", activity.voiceInput.getAdapter().getItem(0));
        assertEquals(US + " Female 1", activity.voiceInput.getAdapter().getItem(1));
        assertEquals(US + " 2", activity.voiceInput.getAdapter().getItem(2));
        assertEquals(US + " Male", text(activity.voiceInput));

        // A lone gendered voice gets no number, and a lone genderless voice leaves the locale name
        // with a trailing space.
        activity.onVoicesLoaded(new ArrayList<>(voices.subList(1, 3)), Locale.US);
        assertEquals(US + " Female", activity.voiceInput.getAdapter().getItem(0));
        activity.onVoicesLoaded(new ArrayList<>(voices.subList(2, 3)), Locale.US);
        assertEquals(US + " ", activity.voiceInput.getAdapter().getItem(0));

        // With voiceOption on, raw voice names are shown instead of labels.
        activity.appPrefs.editor.putBoolean("voiceOption", true).commit();
        activity.onVoicesLoaded(voices, Locale.US);
        assertEquals("en-us-x-female", activity.voiceInput.getAdapter().getItem(1));
    }

    @Test
    public void permissionResultBranches() {
        start();
        String[] audio = MainActivity.RECORD_AUDIO_PERMISSION;
        int denied = PackageManager.PERMISSION_DENIED;
        // Request codes other than 101 are ignored: no listening and no dialog.
        activity.onRequestPermissionsResult(7, audio, new int[]{PackageManager.PERMISSION_GRANTED});
        assertFalse(activity.isListening);
        assertNull(ShadowDialog.getLatestDialog());

        // Denied, the system may ask again: the rationale dialog's OK asks again
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(audio[0], true);
        // With a rationale available the denial doesn't mark the permission blocked.
        activity.onRequestPermissionsResult(101, audio, new int[]{denied});
        assertFalse(activity.appPrefs.recordPermissionBlocked);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);

        // An empty answer is a denial; without rationale: ready, and OK leads to the app's settings
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(audio[0], false);
        activity.onRequestPermissionsResult(101, audio, new int[0]);
        assertTrue(activity.appPrefs.recordPermissionBlocked);
        assertFalse(activity.isListening);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextForResult().intent.getAction());

        // Granting clears the blocked flag and starts listening straight away.
        activity.onRequestPermissionsResult(101, audio, new int[]{PackageManager.PERMISSION_GRANTED});
        assertFalse(activity.appPrefs.recordPermissionBlocked);
        assertTrue(activity.isListening);
    }
}
