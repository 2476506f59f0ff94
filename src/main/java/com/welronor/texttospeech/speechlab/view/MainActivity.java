/*
 * Runs a text-to-speech screen: the editor text can be spoken, saved as an audio file, exported as
 * a text file, or filled from shared intents, imported files and speech recognition. A TTS data
 * check started in onCreate returns under request code 1, and the TtsEngine is created there; its
 * callbacks onEnginesLoaded, onLanguagesLoaded and onVoicesLoaded fill three drop-downs whose
 * positions match engineList, localeList and voiceList. selectLocale asks the engine for the
 * voices of a locale. The menu stores the trimmed text in pendingText before a document picker
 * opens, and onActivityResult sends each result by request code to audio saving (5252), text
 * import (12345) or text export (2233). Billing, update checks, the rating sheet and ads are set
 * up in onCreate and adjusted in onResume, onPause and onDestroy.
 */
package com.welronor.texttospeech.speechlab.view;

import a.b.a.a.c_2;
import a.b.a.a.h;
import a.c.b.a.e.a.c3;
import a.c.b.a.e.a.mm;
import a.c.b.a.e.a.n1;
import a.c.b.a.e.a.o1;
import a.c.b.a.e.a.p1;
import a.c.b.a.e.a.q1;
import a.c.b.a.e.a.uc;
import a.c.b.a.e.a.yc;
import a.c.b.c.a.j.f_2;
import app.miniplayer.ui.MiniPlayerFragment;
import app.rating.AskRateBottomSheet;
import app.rating.RateBottomSheet;
import app.rating.RateBottomSheetRules;
import app.speech.listener.AdLoadCallback;
import app.speech.listener.BaseLocalizedActivity;
import app.speech.listener.ClearErrorRunnable;
import app.speech.listener.CreateDocumentTask;
import app.speech.listener.EmptyFieldErrorRunnable;
import app.speech.listener.AdsInitListener;
import app.speech.listener.EngineItemClickListener;
import app.speech.listener.HideViewListener;
import app.speech.listener.ListItemClickListener;
import app.speech.listener.InstallDataClickListener;
import app.speech.listener.NoOpClickListener;
import app.speech.listener.PermissionDialogListener;
import app.speech.listener.PurchaseAcknowledgedListener;
import app.speech.listener.PurchaseQueryListener;
import app.speech.listener.UpdateInProgressListener;
import app.speech.listener.UpdateAvailableListener;
import app.speech.listener.RecordingPermissionDialogListener;
import app.speech.listener.SetCharCountRunnable;
import app.speech.listener.SetTextErrorTask;
import app.speech.listener.SetTextRunnable;
import app.speech.listener.ShareRecordingRunnable;
import app.speech.listener.ShowWaitingDialogRunnable;
import app.speech.listener.SpeakClickListener;
import app.speech.listener.TouchConsumeListener;
import app.speech.listener.TtsInstallListener;
import app.speech.listener.TtsMissingDialogListener;
import app.speech.listener.VoiceItemClickListener;
import app.speech.tts.AppPrefs;
import app.speech.tts.AppUtils;
import app.speech.tts.CompleteListener;
import app.speech.tts.MarketFallbackListener;
import app.speech.tts.RatingSuccessListener;
import app.speech.text.core.tts.SaveFileProgressListener;
import app.speech.tts.TtsEngine;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.provider.Settings;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.billingclient.api.Purchase;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.play.core.review.ReviewInfo;
import com.welronor.texttospeech.speechlab.R;
import com.welronor.texttospeech.speechlab.util.CustomException;
import com.welronor.texttospeech.speechlab.util.InfiniteRippleLayout;

import timber.log.Timber;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.Executor;

public class MainActivity extends BaseLocalizedActivity implements TtsEngine.TtsCallback, h {
    /**
     * Used both to request the permission (request code 101) and to ask whether a rationale should
     * be shown, so the two calls always name the same permission.
     */
    public static final String[] RECORD_AUDIO_PERMISSION = {"android.permission.RECORD_AUDIO"};
    public EditText inputText;
    public FloatingActionButton playButton;
    public TextView textCounter;
    public AutoCompleteTextView localeInput;
    public AutoCompleteTextView voiceInput;
    public AutoCompleteTextView engineInput;
    /**
     * Kept in the same order as the engine drop-down's adapter, so a drop-down position is also an
     * index into this list.
     */
    public final ArrayList<TextToSpeech.EngineInfo> engineList = new ArrayList<>();
    /**
     * Parallel to the language drop-down: onLanguagesLoaded fills both in one pass, and
     * selectLocale depends on the two staying aligned.
     */
    public final ArrayList<Locale> localeList = new ArrayList<>();
    /**
     * Parallel to the voice drop-down's labels; selectVoice reads the same position from this list
     * and from the adapter.
     */
    public final ArrayList<Voice> voiceList = new ArrayList<>();
    public TextView pitchCountView;
    public TextView speedCountView;
    public AppPrefs appPrefs;
    public TtsEngine ttsEngine;
    public SpeechRecognizer speechRecognizer;
    public Intent recognizerIntent;
    public InfiniteRippleLayout rippleLayout;
    /**
     * Set only after startListening succeeds and cleared by stopRecognition; onError and
     * onSpeechResults check it, so callbacks that arrive after a stop are ignored.
     */
    public boolean isListening;
    public Dialog loadingDialog;
    /**
     * The trimmed editor text captured when a save or export is chosen; under request code 5252
     * this value is synthesized rather than the editor's text at that moment.
     */
    public String pendingText;
    /**
     * The destination picked under request code 5252; copyFileToUri writes to it and hands it to
     * the mini player, so it must be set before that copy runs.
     */
    public Uri fileUri;
    /**
     * Non-null once the help tour has been started; from then on onOptionsItemSelected ignores
     * every menu item.
     */
    public MaterialTapTargetSequence tapTargetSequence;
    public a.c.b.c.a.a.b_2 appUpdateManager;
    public c_2 billingClient;
    /**
     * Static, so it is shared by every instance of this activity rather than owned by one.
     */
    public static a.c.b.a.a.x.a_2 interstitialAd;
    public a.c.b.a.a.h bannerAd;

    /**
     * Only the plain-text type is accepted, for both send and view intents; any other action or
     * type, including a missing type, is ignored and leaves the editor unchanged.
     */
    public final void handleIntent(Intent intent) {
        String action = intent.getAction();
        String type = intent.getType();
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {

                handleSharedIntent(intent);
            }
        } else if (Intent.ACTION_VIEW.equals(action) && type != null && "text/plain".equals(type)) {

            handleSharedIntent(intent);
        }
    }

    /**
     * Inline text wins: the stream extra is read only when EXTRA_TEXT is absent, and when both are
     * missing nothing happens.
     */
    public void handleSharedIntent(Intent intent) {
        String text = intent.getStringExtra(Intent.EXTRA_TEXT);
        if (text != null) {
            inputText.setText(text);
        } else {
            Uri contentUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (contentUri != null) {
                try {
                    // The check for the grant flag only writes a log entry; the read below is
                    // attempted either way, and any failure ends in the problem toast.
                    int takeFlags = intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION;
                    if (takeFlags == 0) {
                        Timber.d("Read URI permission flag not available");
                    }
                    // The content is read on the calling thread, and only the setText is posted,
                    // through SetTextRunnable.
                    String contentText = readTextFromUri(contentUri);
                    inputText.post(new SetTextRunnable(MainActivity.this, contentText));

                    // The play button is enabled only on this stream path; the inline-text branch
                    // above leaves it as it is.
                    playButton.setEnabled(true);
                } catch (Exception e) {
                    Toast.makeText(MainActivity.this, R.string.problem, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Opens the store page for the Google speech engine; when no app handles the market scheme the
     * exception is printed and nothing else happens.
     */
    public final void openTtsMarket() {
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=com.google.android.tts"));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showTtsMissing() {
        Toast.makeText(this, getString(R.string.system_lack_tts), Toast.LENGTH_SHORT).show();
        openTtsMarket();
    }

    /**
     * Labels are added in the same order as the engines, so adapter item i is engineList.get(i).
     * When no engine name matches TtsEngine.defaultEngine, ignoring case, the field text is left
     * as it was.
     */
    public void onEnginesLoaded(List<TextToSpeech.EngineInfo> engineList) {
        ArrayList<String> list = new ArrayList<>();
        for (TextToSpeech.EngineInfo engineInfo : engineList)
            list.add(engineInfo.label);

        this.engineList.clear();
        this.engineList.addAll(engineList);
        engineInput.setAdapter(new ArrayAdapter<>(MainActivity.this, R.layout.dropdown_menu_popup_item, list));
        for (int i = 0; i < this.engineList.size(); i++) {
            if (TtsEngine.defaultEngine.equalsIgnoreCase(this.engineList.get(i).name)) {
                engineInput.setText(engineInput.getAdapter().getItem(i).toString(), false);
                break;
            }
        }

        this.engineInput.setOnItemClickListener(new EngineItemClickListener(MainActivity.this));
    }

    /**
     * Fills the language drop-down in the order of locales, so positions match localeList indexes.
     * The saved language (localFlag, a display name) is selected again, else the device language.
     */
    public void onLanguagesLoaded(ArrayList<Locale> locales) {
        ArrayList<String> list = new ArrayList<>();
        for (Locale locale : locales)
            list.add(locale.getDisplayName());

        this.localeList.clear();
        this.localeList.addAll(locales);
        localeInput.setAdapter(new ArrayAdapter<>(MainActivity.this, R.layout.dropdown_menu_popup_item, list));
        // Worked example with no saved match and a device default of en_US: given [en_GB, en_US],
        // index 0 matches the language only and sets selected to 0, then index 1 matches exactly
        // and replaces it with 1. Only a saved display-name match breaks out of the loop.
        int selected = -1;
        for (int i = 0; i < this.localeList.size(); i++) {
            Locale locale = this.localeList.get(i);
            if (locale.getDisplayName().equalsIgnoreCase(appPrefs.getLocale())) {
                selected = i;
                break;
            }
            // Without a saved match, the device locale is taken, or else the first of its language
            if (locale.equals(Locale.getDefault())
                    || selected == -1 && locale.getLanguage().equals(Locale.getDefault().getLanguage()))
                selected = i;
        }
        // When neither a saved name nor the device language matches, no locale is selected, so no
        // voices are requested.
        if (selected != -1)
            selectLocale(selected);

        // The click listener is added after the initial selection, so the automatic choice above
        // does not pass through it.
        this.localeInput.setOnItemClickListener(new ListItemClickListener(MainActivity.this, this.localeList));
    }

    /**
     * isListening is cleared last, so when stopListening throws, the flag stays true and the
     * exception is swallowed.
     */
    public final void stopRecognition() {
        try {
            speechRecognizer.stopListening();
            rippleLayout.stopRipple();
            isListening = false;
        } catch (Exception e) {

        }
    }

    /**
     * Recognition uses the free-form model and the device's default locale. It is called from
     * onCreate when the microphone permission is already granted, and otherwise lazily from
     * startRecognition.
     */
    public final void initSpeechRecognizer() {
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // The locale is read once, when the recognizer is built, so a later change of the default
        // locale is not reflected until a new recognizer is made.
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));

        // Only onError, onResults and onPartialResults do any work; the other callbacks are empty
        // or only log.
        speechRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle params) {
                Timber.d("onReadyForSpeech");

            }

            @Override
            public void onBeginningOfSpeech() {

            }

            @Override
            public void onRmsChanged(float rmsdB) {

            }

            @Override
            public void onBufferReceived(byte[] buffer) {

            }

            @Override
            public void onEndOfSpeech() {

            }

            @Override
            public void onError(int error) {
                // Errors are shown only while listening, so an error that arrives after
                // stopRecognition raises no toast. Codes not listed below leave the message empty.
                if (isListening) {
                    String errorMessage = "";
                    switch (error) {
                        case SpeechRecognizer.ERROR_AUDIO:
                            errorMessage = "ERROR AUDIO";
                            break;
                        case SpeechRecognizer.ERROR_CLIENT:
                            errorMessage = "ERROR CLIENT";
                            break;
                        case SpeechRecognizer.ERROR_NETWORK:
                            errorMessage = "ERROR NETWORK";
                            break;
                        case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                            errorMessage = "ERROR NETWORK TIMEOUT";
                            break;
                        case SpeechRecognizer.ERROR_NO_MATCH:
                            errorMessage = "ERROR NO MATCH";
                            break;
                        case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                            errorMessage = "ERROR RECOGNIZER BUSY";
                            break;
                        case SpeechRecognizer.ERROR_SERVER:
                            errorMessage = "ERROR SERVER";
                            break;
                        case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                            errorMessage = "ERROR SPEECH TIMEOUT";
                            break;
                    }
                    // Replace any toast that is still showing
                    Toast toast = AppUtils.toast;
                    if (toast != null) {
                        toast.cancel();
                    }
                    // AppUtils.toast holds one shared toast, so the previous message is cancelled
                    // before a new one is shown and toasts do not queue up.
                    AppUtils.toast = Toast.makeText(MainActivity.this, errorMessage, Toast.LENGTH_LONG);
                    AppUtils.toast.show();
                    stopRecognition();
                }
            }

            @Override
            public void onResults(Bundle results) {
                // Final and partial results take the same path; each appends the first candidate
                // and then stops listening.
                onSpeechResults(results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION));
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
                onSpeechResults(partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION));
            }

            @Override
            public void onEvent(int eventType, Bundle params) {

            }
        });
    }

    /**
     * Lines are joined with "\n", so the line breaks of the source are kept in the result. The null
     * stream check makes a failed open throw, which callers catch.
     */
    public final String readTextFromUri(Uri uri) throws IOException {
        StringBuilder stringBuilder = new StringBuilder();
        try (InputStream inputStream = getContentResolver().openInputStream(uri);
             BufferedReader reader = new BufferedReader(
                     new InputStreamReader(Objects.requireNonNull(inputStream)))) {
            String line;
            // The separator goes before every line except the first, so a trailing newline is not
            // kept: the content "a\nb\n" becomes "a\nb".
            String separator = "";
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(separator).append(line);
                separator = "\n";
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Copies the synthesized temporary file at path into fileUri in 4 KiB chunks, then closes the
     * loading dialog and shows the mini player. A copy error shows the problem toast and returns
     * without opening the player.
     */
    public void copyFileToUri(boolean isClipShare, String path) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(new File(path));
            outputStream =
                    getContentResolver().openOutputStream(fileUri);
            // read returns -1 at the end of the file, which ends the loop; each pass writes only
            // the count actually read, so a final partial chunk is not padded.
            byte[] buffer = new byte[4 * 1024];
            int read;
            while ((read = inputStream.read(buffer)) > 0) {
                if (outputStream != null) {
                    outputStream.write(buffer, 0, read);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            AppUtils.dismissSafely(loadingDialog);
            Toast.makeText(MainActivity.this, R.string.problem, Toast.LENGTH_SHORT).show();
            return;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // A failed copy has already returned above, so the player only opens on a written file.
        AppUtils.dismissSafely(loadingDialog);
        // Any exception while showing the player or the rate popup is swallowed, because the file
        // has already been written.
        try {
            MiniPlayerFragment playerFragment = new MiniPlayerFragment();
            // The static songUri is set before show, so the fragment finds the new file when it
            // starts.
            MiniPlayerFragment.songUri = fileUri;
            FragmentTransaction tran = AppUtils.removeFragmentTransaction(MainActivity.this, "MiniPlayerTrim");
            // Show the player only if it is not already added
            if (!playerFragment.isAdded()) {
                playerFragment.show(tran, "MiniPlayerTrim");
            }
            // For users who have not purchased, the first finished output always shows the rate
            // popup and clears firstOutputFlag. After that, while ratingFlag stays true,
            // nextInt(4) gives 0 to 3 and only 3 shows it: a one-in-four chance.
            if (!AppPrefs.getInstance(MainActivity.this).isPurchased()) {
                if (AppPrefs.getInstance(MainActivity.this).prefs.getBoolean("firstOutputFlag", true)) {
                    AppUtils.showRatePopup(MainActivity.this);
                    AppPrefs.getInstance(MainActivity.this).editor.putBoolean("firstOutputFlag", false).commit();
                } else if (AppPrefs.getInstance(MainActivity.this).prefs.getBoolean("ratingFlag", true)) {
                    // Example: across four later saves, on average one of them shows the popup;
                    // with ratingFlag false none do.
                    if (3 == new Random().nextInt(4)) {
                        AppUtils.showRatePopup(MainActivity.this);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The position must be valid both in localeInput's adapter and in localeList. The engine
     * language is set before the voices are requested, so the voice list belongs to the new
     * locale.
     */
    public final void selectLocale(int position) {
        localeInput.setText(localeInput.getAdapter().getItem(position).toString(), false);
        ttsEngine.setLanguage(localeList.get(position));
        localeList.get(position).getDisplayCountry();
        ttsEngine.loadVoices(localeList.get(position));
    }

    /**
     * The position indexes voiceList and the voice adapter, which onVoicesLoaded builds with the
     * same length, so it must be below voiceList.size().
     */
    public final void selectVoice(int position) {
        ttsEngine.setVoice(voiceList.get(position));
        // Voices that need a network connection show the internet_required marker and a toast; the
        // marker is made INVISIBLE rather than GONE, so the layout does not shift.
        boolean needsNetwork = voiceList.get(position).isNetworkConnectionRequired();
        if (needsNetwork) {
            findViewById(R.id.internet_required).setVisibility(View.VISIBLE);
            Toast.makeText(MainActivity.this, R.string.internet_connection_msg, Toast.LENGTH_SHORT).show();
        } else {
            findViewById(R.id.internet_required).setVisibility(View.INVISIBLE);
        }
        // setText is called with filtering off, so choosing a voice in code does not open the
        // drop-down.
        voiceInput.setText(voiceInput.getAdapter().getItem(position).toString(), false);
    }


    /**
     * Only the first candidate is used. Text that is blank after trimming is replaced, and any
     * other text gets the result on a new line: "Hello" with the result "world" becomes
     * "Hello\nworld".
     */
    public void onSpeechResults(ArrayList<String> results) {
        String currentText = inputText.getText().toString();
        if (results != null) {
            // results must hold at least one entry when it is not null, because get(0) is read
            // here without a size check.
            if (currentText.trim().equals("")) {
                inputText.setText(results.get(0));
            } else {
                inputText.setText(currentText + "\n" + results.get(0));
            }
        } else {
            Toast.makeText(this, R.string.no_text, Toast.LENGTH_SHORT).show();
        }
        if (isListening) {
            stopRecognition();
        }
    }

    /**
     * The dialog cannot be cancelled, so the user has to choose a button. canRequestPermissions is
     * passed to the positive listener; the negative listener receives the activity. A failure to
     * show the dialog is ignored.
     */
    public void showPermissionDialog(final Activity activity, String title, CharSequence message, boolean canRequestPermissions) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setNegativeButton(R.string.cancel, new RecordingPermissionDialogListener(MainActivity.this, activity));
        builder.setPositiveButton(R.string.ok, new PermissionDialogListener(MainActivity.this, canRequestPermissions, activity));
        builder.setCancelable(false);
        try {
            builder.show();
        } catch (Exception e) {
        }
    }

    /**
     * Acts as a toggle: a second call while listening stops recognition. The recognizer is created
     * on first use, which covers a permission granted after onCreate.
     */
    public final void startRecognition() {
        if (speechRecognizer == null) {
            initSpeechRecognizer();
        }
        // When the recognizer is idle, it is started first and only then are the ripple, the toast
        // and the flag updated.
        if (isListening) {
            stopRecognition();
        } else {
            try {
                speechRecognizer.startListening(recognizerIntent);
                rippleLayout.setRippleOn(true);
                // A still-running ripple animation is cancelled before startRipple, so the ripple
                // restarts from the beginning.
                AnimatorSet animatorSet = rippleLayout.animatorSet;
                if (animatorSet != null && animatorSet.isRunning()) {
                    rippleLayout.animatorSet.cancel();
                }
                rippleLayout.startRipple();
                String listening = getString(R.string.listening);
                Toast toast = AppUtils.toast;
                if (toast != null) {
                    toast.cancel();
                }
                AppUtils.toast = Toast.makeText(this, listening, Toast.LENGTH_LONG);
                AppUtils.toast.show();
                // The flag is set only when every step above succeeded; when startListening
                // throws, isListening stays false and only the speech_issue toast is shown.
                isListening = true;
            } catch (Exception e) {
                Toast.makeText(this, getString(R.string.speech_issue) + "\n" + getString(R.string.start_recognistion), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds one label per voice, so label i names voiceList.get(i). With voiceOption set, the raw
     * voice names are shown; otherwise each label is the locale's display name plus a gender word
     * and the index.
     */
    public void onVoicesLoaded(ArrayList<Voice> voiceList, Locale locale) {

        ArrayList<String> list = new ArrayList<>();
        // voiceOption is read with a default of false, so friendly labels are used unless the
        // preference is enabled.
        if (appPrefs.prefs.getBoolean("voiceOption", false)) {
            for (Voice v : voiceList) {
                list.add(v.getName());
            }
        } else {
            String male = getString(R.string.male);
            String female = getString(R.string.female);
            for (int i = 0; i < voiceList.size(); i++) {
                try {
                    // "female" contains "male", so the male branch must also exclude "female".
                    // Example: "en-us-x-female-1" at index 2 gives "<locale> <female label> 2",
                    // and "en-us-x-male-3" at index 0 gives "<locale> <male label>" with no
                    // number.
                    if (voiceList.get(i).getName().toLowerCase().contains("male")
                            && !voiceList.get(i).getName().toLowerCase().contains("female")) {
                        if (i == 0) {
                            list.add(locale.getDisplayName() + " " + male);
                        } else {
                            list.add(locale.getDisplayName() + " " + male + " " + i);
                        }
                    } else if (voiceList.get(i).getName().toLowerCase().contains("female")) {
                        if (i == 0) {
                            list.add(locale.getDisplayName() + " " + female);
                        } else {
                            list.add(locale.getDisplayName() + " " + female + " " + i);
                        }
                    } else if (i == 0) {
                        list.add(locale.getDisplayName() + " ");
                    } else {
                        list.add(locale.getDisplayName() + " " + i);
                    }
                } catch (Exception e) {
                    if (i == 0) {
                        list.add(locale.getDisplayName() + " ");
                    } else {
                        list.add(locale.getDisplayName() + " " + i);
                    }
                }
            }
        }
        // The lists are replaced before the adapter and before any selectVoice call, because
        // selectVoice reads voiceList at the chosen position.
        this.voiceList.clear();
        this.voiceList.addAll(voiceList);
        this.voiceInput.setAdapter(new ArrayAdapter<>(MainActivity.this, R.layout.dropdown_menu_popup_item, list));
        // With no saved voiceFlag the first voice is taken. A saved name is matched ignoring case,
        // and when no name matches, the first voice is used again. voiceList must not be empty
        // here, because selectVoice(0) reads index 0.
        if (appPrefs.prefs.getString("voiceFlag", "").trim().equals("")) {
            selectVoice(0);
        } else {
            boolean voiceNotFound = true;
            for (int i = 0; i < this.voiceList.size(); i++) {
                if (this.voiceList.get(i).getName().equalsIgnoreCase(appPrefs.prefs.getString("voiceFlag", ""))) {
                    selectVoice(i);
                    voiceNotFound = false;
                    break;
                }
            }
            if (voiceNotFound)
                selectVoice(0);
        }
        this.voiceInput.setOnItemClickListener(new VoiceItemClickListener(MainActivity.this));
    }

    /**
     * Purchase list callback from the billing client. It runs only when billingResult.a is 0 and
     * the list is not null; an exception while processing ends in a CustomException built from the
     * message.
     */
    @Override
    public void f(a.b.a.a.g billingResult, List<Purchase> purchases) {
        try {
            if (billingResult.a == 0 && purchases != null) {
                for (Purchase purchase : purchases) {
                    // For each purchase in the PURCHASED state: when c() returns false, its token
                    // b() is put into an a_2 and passed to billingClient.a with
                    // PurchaseAcknowledgedListener. appPrefs is marked purchased whether or not
                    // that branch ran.
                    if (purchase.a() == Purchase.PurchaseState.PURCHASED) {
                        if (!purchase.c()) {
                            String purchaseToken = purchase.b();
                            // A null token throws, which the outer catch handles, so later
                            // purchases in the list are not processed.
                            if (purchaseToken == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            a.b.a.a.a_2 acknowledgePurchaseParams = new a.b.a.a.a_2();
                            acknowledgePurchaseParams.a = purchaseToken;
                            billingClient.a(acknowledgePurchaseParams, PurchaseAcknowledgedListener.instance);
                        }
                        appPrefs.setPurchased(true);

                    }
                }
            }
        } catch (Exception e) {
            String log = ("CHECK IN APP onPurchasesUpdated " + e);

            try {
                new CustomException(log);

            } catch (Exception ef) {
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.d("onActivityResult " + resultCode);

        // Request code 1 is the TTS data check started in onCreate. Both outcomes create a
        // TtsEngine, using the saved engine name when one is set and the default engine otherwise.
        if (requestCode == 1) {
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                if (appPrefs.getEngine().trim().equals("")) {
                    ttsEngine = new TtsEngine(this, this, this);
                } else {
                    ttsEngine = new TtsEngine(this, this, this, appPrefs.getEngine());
                }
            } else {
                // On the failed check the engine is still created, but an error there is ignored,
                // so ttsEngine may stay null and the menu actions then fall back to
                // showTtsMissing.
                try {
                    if (appPrefs.getEngine().trim().equals("")) {
                        ttsEngine = new TtsEngine(this, this, this);
                    } else {
                        ttsEngine = new TtsEngine(this, this, this, appPrefs.getEngine());
                    }
                } catch (Exception e) {
                }
                // The keyboard is hidden before the dialog that cannot be cancelled; its buttons
                // lead to installing TTS data or to TtsMissingDialogListener.
                AppUtils.hideKeyboard(this, inputText);
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setCancelable(false);
                dialog.setTitle(R.string.problem);
                dialog.setMessage(R.string.tts_data_missing_msg);
                dialog.setPositiveButton(R.string.ok, new TtsInstallListener(MainActivity.this));
                dialog.setNegativeButton(R.string.no, new TtsMissingDialogListener(MainActivity.this));
                dialog.show();
            }
        }
        if (requestCode == 5252) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    fileUri = data.getData();
                    Timber.d("Data " + fileUri);
                    AppUtils.getDisplayName(fileUri, this);
                    // pendingText was set when the menu action was chosen, before the picker
                    // opened, so the text captured then is synthesized even if the editor changed
                    // since.
                    String text = pendingText;
                    String root = getCacheDir().getAbsolutePath() + "/Speech_Lab";
                    File myDir = new File(root);
                    if (!myDir.exists())
                        myDir.mkdirs();

                    String rootPath = myDir.getAbsolutePath();

                    Timber.d(rootPath);

                    // The temporary file goes under the cache directory in Speech_Lab and is named
                    // Temp_ followed by the current time in milliseconds, so files from separate
                    // saves do not collide. onDestroy deletes the folder.
                    String path = rootPath + "/Temp_" + System.currentTimeMillis() + ".wav";

                    AppUtils.hideKeyboard(this, inputText);

                    // With no engine nothing is synthesized, although the destination uri has
                    // already been chosen.
                    if (ttsEngine != null) {
                        runOnUiThread(new ShowWaitingDialogRunnable(MainActivity.this));
                        // Synthesize the text into a temporary file, copied to the chosen uri when done
                        TtsEngine engine = ttsEngine;
                        // The save request and its path are stored on the engine first; when the
                        // engine is not ready yet, only these fields are set here.
                        engine.saveRequested = true;
                        engine.savePath = path;
                        // The utterance id is passed in the params so the progress listener can
                        // match the callbacks to this request.
                        if (engine.isReady) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("utteranceId", engine.utteranceId);
                            // On success, the progress listener takes over and handles the
                            // temporary file when synthesis ends. On failure, the copy to the
                            // chosen uri is started at once and a toast is shown.
                            // The listener is set first, because an engine may report the end
                            // before synthesizeToFile returns.
                            engine.tts.setOnUtteranceProgressListener(new SaveFileProgressListener(engine, path));
                            if (engine.tts.synthesizeToFile(text, params, path) != TextToSpeech.SUCCESS) {
                                ((MainActivity) engine.callback).copyFileToUri(false, path);
                                Toast.makeText(engine.context, "Some internal problem happened", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                }
            }
        } else if (requestCode == 12345) {
            // Request code 12345 is the text import from the menu. The file is read on this thread
            // and the text is posted to the editor through SetTextErrorTask; any failure shows the
            // problem toast.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    try {
                        Uri uri = data.getData();
                        // A null uri makes the read fail, and the catch below turns that into the
                        // problem toast.
                        String text = readTextFromUri(uri);
                        inputText.post(new SetTextErrorTask(MainActivity.this, text));
                        playButton.setEnabled(true);
                    } catch (Exception e) {
                        Toast.makeText(this, R.string.problem, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
        // Request code 2233 writes the editor's current text, not pendingText, to the chosen
        // document.
        if (requestCode == 2233) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Timber.d("Data " + fileUri);
                    Uri uriTree = data.getData();
                    // Mode "w" opens the document for writing; both the descriptor and the stream
                    // are closed by try-with-resources, even when the write fails.
                    try (ParcelFileDescriptor pfd = getContentResolver().
                                openFileDescriptor(uriTree, "w");
                        FileOutputStream fileOutputStream =
                                new FileOutputStream(pfd.getFileDescriptor())) {
                        // getBytes() without an argument encodes in the platform default charset.
                        fileOutputStream.write(
                                (inputText.getText().toString()).getBytes());
                        Toast.makeText(MainActivity.this, R.string.text_file_saved_sucess_msg, Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(MainActivity.this, R.string.problem, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The debug tree is planted only when no tree exists, so recreating the activity does not
        // double every log line.
        if (Timber.treeCount() == 0) Timber.plant(new Timber.DebugTree());
        setContentView(R.layout.activity_main);
        Toolbar bottomBar = findViewById(R.id.bottom_app_bar);
        setSupportActionBar(bottomBar);
        Toolbar topBar = findViewById(R.id.toolbar);
        topBar.setTitle(R.string.app_name);
        localeInput = findViewById(R.id.locale);
        voiceInput = findViewById(R.id.voices);
        engineInput = findViewById(R.id.engine);
        rippleLayout = findViewById(R.id.ripple_layout);
        appPrefs = AppPrefs.getInstance(this);
        // The open count goes up by one per launch until it reaches 10, and then stays there; the
        // banner check later needs a count above 2.
        int appOpenCount = appPrefs.getAppOpenCount();
        if (appOpenCount < 10)
            appPrefs.editor.putInt("appOpenCount", appOpenCount + 1).commit();
        TextInputEditText voiceDataField = findViewById(R.id.inputTextFieldLocation);
        voiceDataField.setText(R.string.dowmlaod_voice_data);
        findViewById(R.id.vVoiceData).setOnClickListener(new InstallDataClickListener(MainActivity.this));
        playButton = findViewById(R.id.play_tts);
        playButton.setOnClickListener(new SpeakClickListener(MainActivity.this));
        textCounter = findViewById(R.id.text_counter);

        Timber.d("text_counter " + textCounter);

        inputText = findViewById(R.id.ttsText);
        // The watcher posts its work to the views instead of updating them inside
        // afterTextChanged; any throwable it raises is swallowed.
        inputText.addTextChangedListener(new InputTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // An empty field posts the empty-field error, and any other text posts the
                    // runnable that clears it, so the error follows the field's state on every
                    // edit.
                    if (s.toString().length() == 0) {
                        inputText.post(new EmptyFieldErrorRunnable(this));
                    } else {
                        inputText.post(new ClearErrorRunnable(this));
                    }
                    // The counter shows the raw length, with whitespace included.
                    textCounter.post(new SetCharCountRunnable(this, s.length()));
                } catch (Throwable ignore) {

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do Nothing
            }
        });

        localeInput = findViewById(R.id.locale);
        voiceInput = findViewById(R.id.voices);
        findViewById(R.id.voice_container).setVisibility(View.VISIBLE);
        findViewById(R.id.container).setVisibility(View.VISIBLE);

        // The check result comes back in onActivityResult under request code 1, where the engine
        // is created. When no activity can handle the check, the TTS-missing toast and the store
        // page are shown instead.
        Intent checkTTSIntent = new Intent();
        checkTTSIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        try {
            startActivityForResult(checkTTSIntent, 1);
        } catch (Exception e) {
            showTtsMissing();
        }
        // Progress maps to a rate of progress / 10 with a minimum of 0.1: progress 15 gives 1.5
        // and progress 0 gives 0.1. The label follows while dragging, but the engine gets the
        // value only when the drag ends.
        SeekBar speechSpeedBar = findViewById(R.id.speed);
        speechSpeedBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public float newValue;

            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean b) {
                if (value < 1)
                    value = 1;
                newValue = value / 10F;
                speedCountView.setText(String.format(Locale.US, "%s", "" + newValue));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Do Nothing
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A drag that ends before the engine exists updates only the label; the chosen
                // rate is not stored anywhere for later.
                if (ttsEngine != null) {
                    ttsEngine.tts.setSpeechRate(newValue);
                    speedCountView.setText(String.format(Locale.US, "%s", "" + newValue));
                }
            }
        });
        // Pitch uses the same mapping as speed: progress 8 gives 0.8, and values below 1 are
        // raised to 1, giving 0.1.
        SeekBar pitchBar = findViewById(R.id.pitch);
        pitchBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean b) {
                if (value < 1)
                    value = 1;
                newValue = value / 10F;
                pitchCountView.setText(String.format(Locale.US, "%s", "" + newValue));

            }

            public float newValue;

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only a finished drag sets the pitch, and only once ttsEngine exists.
                if (ttsEngine != null) {
                    ttsEngine.tts.setPitch(newValue);
                    pitchCountView.setText(String.format(Locale.US, "%s", "" + newValue));
                }
            }
        });
        pitchCountView = findViewById(R.id.pitch_count);
        speedCountView = findViewById(R.id.speed_count);
        pitchCountView.setText(R.string.one);
        speedCountView.setText(R.string.one);
        // The recognizer is built here only when the permission is already granted; otherwise
        // startRecognition creates it on first use.
        if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
            initSpeechRecognizer();
        }
        // This activity is passed twice and implements h, whose f method handles purchase lists.
        // The query result goes to PurchaseQueryListener.
        a.b.a.a.d_2 client = new a.b.a.a.d_2(null, this, this);
        billingClient = client;
        client.e(new PurchaseQueryListener(MainActivity.this));
        try {

            // The manager is made once per activity with the application context; onResume reuses
            // it for its own check.
            if (appUpdateManager == null) {
                appUpdateManager = new a.c.b.c.a.a.b_2(this.getApplicationContext());
            }
            // The request result goes to UpdateAvailableListener on the executor d_2.a; any
            // exception from this setup is ignored.
            a.c.b.c.a.j.p request = appUpdateManager.a();
            request.c(a.c.b.c.a.j.d_2.a, new UpdateAvailableListener(MainActivity.this));
        } catch (Exception e) {
        }


        // Configure the rate bottom sheet and count this launch
        try {
            // Rules: one day since install, two launches and one day since the last reminder, with
            // the ask sheet and a later button enabled and debugForceShow off.
            SharedPreferences sharedPreferences = getSharedPreferences("rate_bottom_sheet_pref", Context.MODE_PRIVATE);
            RateBottomSheetRules.installDays = 1;
            RateBottomSheetRules.launchTimes = 2;
            RateBottomSheetRules.remindDays = 1;
            RateBottomSheetRules.showAskBottomSheet = true;
            RateBottomSheetRules.debugForceShow = false;
            RateBottomSheetRules.showLaterButton = true;
            // The install time is stored only on the first launch, while the stored value is still
            // 0, so the day count runs from then.
            if (sharedPreferences.getLong("pref_rate_install_days", 0L) == 0L) {
                sharedPreferences.edit().putLong("pref_rate_install_days", new Date().getTime()).apply();
            }
            // The launch is counted before the check below: on the first launch the count becomes
            // 1, and on the second it reaches 2, meeting launchTimes.
            int launchTimes = sharedPreferences.getInt("pref_rate_cpt_launch_times", 0);
            sharedPreferences.edit().putInt("pref_rate_cpt_launch_times", launchTimes + 1).apply();
        } catch (Exception e) {
        }
        // The sheet is considered only while ratingFlag is true; choosing No thanks sets it to
        // false, so the sheet is never offered again.
        if (appPrefs.prefs.getBoolean("ratingFlag", true)) {
            RateBottomSheet.Companion rateCompanion = RateBottomSheet.COMPANION;
            // Later does nothing here. Rate tries the in-app review flow when both reviewInfo and
            // reviewManager are given, and otherwise, or when that flow throws, calls
            // AppUtils.rateApp.
            AskRateBottomSheet.ActionListener listener = new AskRateBottomSheet.ActionListener() {
                @Override
                public void onNoThanksClick() {
                    appPrefs.setRatingFlag(false);
                }

                @Override
                public void onLaterClick() {

                }

                @Override
                public void onRateClick(String ratingLabel, ReviewInfo reviewInfo, a.c.b.c.a.g.c_2 reviewManager) {
                    try {

                        Timber.d(" showNewRating ");
                        if (reviewInfo != null && reviewManager != null) {
                            Timber.d(" New way  ");
                            a.c.b.c.a.j.p<Void> flow = reviewManager.a(MainActivity.this, reviewInfo);
                            Executor executor = a.c.b.c.a.j.d_2.a;
                            // The flow gets a completion listener, a success listener and
                            // MarketFallbackListener, all on the same executor d_2.a.
                            flow.b.a(new f_2<>(executor, CompleteListener.INSTANCE));
                            flow.e();
                            flow.c(executor, RatingSuccessListener.INSTANCE);
                            flow.b(executor, new MarketFallbackListener(MainActivity.this));
                        } else {
                            AppUtils.rateApp(MainActivity.this);
                        }

                    } catch (Exception ex) {
                        AppUtils.rateApp(MainActivity.this);
                    }
                }
            };
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Show the rate bottom sheet once the install, launch and remind conditions are met
            SharedPreferences sharedPreferences = getSharedPreferences("rate_bottom_sheet_pref", Context.MODE_PRIVATE);
            // agreeShow defaults to true, so the sheet is allowed until that preference is set to
            // false.
            boolean agreeShow = sharedPreferences.getBoolean("pref_rate_is_agree_show_bottom_sheet", true);
            long installDate = sharedPreferences.getLong("pref_rate_install_days", 0L);
            int installDays = RateBottomSheetRules.installDays;
            // One day is 24 × 60 × 60 × 1000 = 86,400,000 ms. On the first launch the install time
            // was just stored, so this is false and the sheet waits for a later day.
            boolean installDaysPassed = new Date().getTime() - installDate >= installDays * 24 * 60 * 60 * 1000;
            boolean launchTimesReached = sharedPreferences.getInt("pref_rate_cpt_launch_times", 0) >= RateBottomSheetRules.launchTimes;
            // A reminder time that was never stored reads as 0, so the remind interval counts as
            // passed.
            long remindDate = sharedPreferences.getLong("pref_rate_remind_interval", 0L);
            int remindDays = RateBottomSheetRules.remindDays;
            boolean remindIntervalPassed = new Date().getTime() - remindDate >= remindDays * 24 * 60 * 60 * 1000;
            // All four conditions must hold. Example: a second launch, two days after install,
            // with no reminder stored, shows AskRateBottomSheet.
            if (agreeShow && launchTimesReached && installDaysPassed && remindIntervalPassed) {
                if (RateBottomSheetRules.showAskBottomSheet) {
                    DialogFragment rateSheet = new AskRateBottomSheet(listener);
                    rateSheet.show(fragmentManager, "askRateBottomSheet");
                } else {
                    rateCompanion.show(fragmentManager, null);
                }
            }
        }
        FrameLayout container = findViewById(R.id.banner_container);
        // The banner container is hidden when the system setting firebase.test.lab is "true", and
        // no ad code runs.
        if ("true".equals(Settings.System.getString(MainActivity.this.getContentResolver(), "firebase.test.lab"))) {
            container.setVisibility(View.GONE);
        } else {
            String log21 = " getPurchaseFlag " + appPrefs.isPurchased() + "  getOpenCount " + appPrefs.getAppOpenCount();
            Timber.d(log21);
            // Ads run only for users who have not purchased and only once the open count is above
            // 2; otherwise the container is hidden.
            if (!appPrefs.isPurchased() && appPrefs.getAppOpenCount() > 2) {
                // Initialize the mobile ads SDK
                AdsInitListener initListener = AdsInitListener.INSTANCE;
                q1 adsManager = q1.a();
                // Under the lock on c_4 there are three cases. When e is already set, initListener
                // is only added to b. When f is set, c() is called instead. Otherwise e is set,
                // the listener is queued, and the calls below run once; a RemoteException from
                // them is logged and leaves e set.
                synchronized (adsManager.c_4) {
                    if (adsManager.e) {
                        q1.a().b.add(initListener);
                    } else if (adsManager.f) {
                        adsManager.c();
                    } else {
                        adsManager.e = true;
                        q1.a().b.add(initListener);
                        try {
                            if (uc.a == null) {
                                uc.a = new uc();
                            }
                            uc.a.a(this, null);
                            adsManager.d(this);
                            adsManager.d.p2(new p1(adsManager));
                            adsManager.d.K1(new yc());
                            adsManager.d.b();
                            adsManager.d.i0(null, new a.c.b.a.c.b_2<>(null));
                            c3.a(this);
                            if (!a.c.b.a.e.a.b_2.a.d.a(c3.c3).booleanValue() && !adsManager.b().endsWith("0")) {
                                c.x.k.G2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                                adsManager.h = new o1(adsManager);
                                mm.a_4.post(new n1(adsManager, initListener));
                            }
                        } catch (RemoteException e) {
                            c.x.k.Z2("MobileAdsSettingManager initialization failed", e);
                        }
                    }
                }
                // The request configuration is stored in g under the same lock c_4, after the
                // setup above has run.
                ArrayList<String> testDeviceIds = new ArrayList<>();
                testDeviceIds.add("YOUR_TEST_DEVICE_ID");
                a.c.b.a.a.o requestConfiguration = new a.c.b.a.a.o(-1, -1, null, testDeviceIds);
                q1 mobileAds = q1.a();
                synchronized (mobileAds.c_4) {
                    mobileAds.g = requestConfiguration;
                }

                // The banner is created in the banner container; onPause, onResume and onDestroy
                // then act on bannerAd.
                bannerAd = AppUtils.createBannerAd(this, container, "YOUR_BANNER_AD_UNIT_ID");
                a.c.b.a.a.x.a_2.a(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new a.c.b.a.a.e_2(new a.c.b.a.a.e_2.a_2()), new AdLoadCallback(MainActivity.this));
            } else {
                container.setVisibility(View.GONE);
            }
        }
        // The launching intent is handled last, after inputText and playButton exist, because a
        // shared text or stream is written into them.
        handleIntent(getIntent());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bottim_bar_menu, menu);
        return true;
    }

    /**
     * The banner is handled before the try block. Every later cleanup step shares one try, so an
     * exception stops the steps after it, including deleting the Speech_Lab cache folder.
     */
    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.a();
        }
        try {
            if (rippleLayout != null)
                rippleLayout.stopRipple();

            // billingClient.b() runs only when c() returns true, and the field is cleared only in
            // that case.
            if (billingClient != null && billingClient.c()) {
                billingClient.b();
                billingClient = null;
            }

            if (ttsEngine != null) {
                if (ttsEngine.tts != null)
                    ttsEngine.tts.shutdown();
            }


            if (speechRecognizer != null) {
                speechRecognizer.destroy();
            }
            // This folder holds the temporary audio files written under request code 5252.
            File root = new File(getCacheDir().getAbsolutePath() + "/Speech_Lab");

            AppUtils.deleteFolder(MainActivity.this, root);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * Intents delivered to the running activity go through the same handling as the launching
     * intent, so a second share replaces the editor text.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // While a tour is running, every menu item returns true at once and does nothing.
        if (tapTargetSequence != null) {
            return true;
        } else if (id == R.id.action_help) {
            // The overlay takes clicks and touches so the screen underneath cannot be used while
            // the prompts are shown.
            View helpOverlay = findViewById(R.id.help_on);
            helpOverlay.setVisibility(View.VISIBLE);
            helpOverlay.setOnClickListener(NoOpClickListener.instance);
            helpOverlay.setOnTouchListener(TouchConsumeListener.INSTANCE);
            // Fifteen prompts are added in order, each with 5000 as its second argument; the order
            // here is the order of the tour.
            MaterialTapTargetSequence sequence = new MaterialTapTargetSequence();

            MaterialTapTargetPrompt.Builder audioSavePrompt = new MaterialTapTargetPrompt.Builder(MainActivity.this, R.style.MaterialTapTargetPromptTheme_FabTarget).setTarget(R.id.action_audio_save);
            audioSavePrompt.setPrimaryText(getString(R.string.export_as_audio_file));
            audioSavePrompt.setSecondaryText(R.string.convert_text_help);
            audioSavePrompt.setFocalRadius(R.dimen.forty_dp);
            sequence.addPrompt(audioSavePrompt.create(), 5000);
            MaterialTapTargetPrompt.Builder exportTextPrompt = new MaterialTapTargetPrompt.Builder(MainActivity.this, R.style.MaterialTapTargetPromptTheme_FabTarget).setTarget(R.id.action_export_text);
            exportTextPrompt.setPrimaryText(getString(R.string.export_text));
            exportTextPrompt.setSecondaryText(R.string.convert_text_to_text_help);
            exportTextPrompt.setFocalRadius(R.dimen.forty_dp);
            sequence.addPrompt(exportTextPrompt.create(), 5000);
            MaterialTapTargetPrompt.Builder importTextPrompt = new MaterialTapTargetPrompt.Builder(MainActivity.this, R.style.MaterialTapTargetPromptTheme_FabTarget).setTarget(R.id.action_import_text);
            importTextPrompt.setPrimaryText(getString(R.string.import_text));
            importTextPrompt.setSecondaryText(R.string.import_text_help);
            importTextPrompt.setFocalRadius(R.dimen.forty_dp);
            sequence.addPrompt(importTextPrompt.create(), 5000);
            MaterialTapTargetPrompt.Builder clearPrompt = new MaterialTapTargetPrompt.Builder(MainActivity.this, R.style.MaterialTapTargetPromptTheme_FabTarget).setTarget(R.id.action_clear);
            clearPrompt.setPrimaryText(getString(R.string.clear_text));
            clearPrompt.setSecondaryText(R.string.clear_all_text_help);
            clearPrompt.setFocalRadius(R.dimen.forty_dp);
            sequence.addPrompt(clearPrompt.create(), 5000);
            MaterialTapTargetPrompt.Builder settingsPrompt = new MaterialTapTargetPrompt.Builder(MainActivity.this, R.style.MaterialTapTargetPromptTheme_FabTarget).setTarget(R.id.action_settings);
            settingsPrompt.setPrimaryText(getString(R.string.action_settings));
            settingsPrompt.setSecondaryText("");
            settingsPrompt.setFocalRadius(R.dimen.forty_dp);
            sequence.addPrompt(settingsPrompt.create(), 5000);
            MaterialTapTargetPrompt.Builder helpPrompt = new MaterialTapTargetPrompt.Builder(MainActivity.this, R.style.MaterialTapTargetPromptTheme_FabTarget).setTarget(R.id.action_help);
            helpPrompt.setPrimaryText(getString(R.string.action_help));
            helpPrompt.setSecondaryText(R.string.provide_basic_description);
            helpPrompt.setFocalRadius(R.dimen.forty_dp);
            sequence.addPrompt(helpPrompt.create(), 5000);
            MaterialTapTargetPrompt.Builder playPrompt = new MaterialTapTargetPrompt.Builder(MainActivity.this, R.style.MaterialTapTargetPromptTheme_FabTarget).setTarget(R.id.play_tts);
            playPrompt.setPrimaryText(getString(R.string.play_text_file));
            playPrompt.setSecondaryText(R.string.play_all_text_in_text_editor);
            playPrompt.setFocalRadius(R.dimen.forty_dp);
            sequence.addPrompt(playPrompt.create(), 5000);
            MaterialTapTargetPrompt.Builder editorPrompt = new MaterialTapTargetPrompt.Builder(MainActivity.this, R.style.MaterialTapTargetPromptTheme_FabTarget).setTarget(R.id.ttsText);
            // The prompt's own resource finder supplies the primary text here, where most other
            // prompts use getString.
            editorPrompt.setPrimaryText(editorPrompt.getResourceFinder().getString(R.string.text_editor));
            editorPrompt.setSecondaryText(R.string.text_editor_secondary);
            editorPrompt.setPromptBackground(new RectanglePromptBackground());
            editorPrompt.setFocalRadius(R.dimen.forty_dp);
            editorPrompt.setPromptFocal(new RectanglePromptFocal());
            sequence.addPrompt(editorPrompt.create(), 5000);
            MaterialTapTargetPrompt.Builder micPrompt = new MaterialTapTargetPrompt.Builder(MainActivity.this, R.style.MaterialTapTargetPromptTheme_FabTarget).setTarget(R.id.stt_mic);
            micPrompt.setPrimaryText(getString(R.string.start_speech_to_text));
            micPrompt.setSecondaryText(R.string.start_speech_to_text_secondary);
            micPrompt.setFocalRadius(R.dimen.forty_dp);
            sequence.addPrompt(micPrompt.create(), 5000);

            MaterialTapTargetPrompt.Builder enginePrompt = new MaterialTapTargetPrompt.Builder(MainActivity.this, R.style.MaterialTapTargetPromptTheme_FabTarget).setTarget(R.id.engine_container);
            enginePrompt.setPrimaryText(getString(R.string.speech_engine));
            enginePrompt.setSecondaryText(R.string.speech_engine_secondary);
            enginePrompt.setPromptBackground(new RectanglePromptBackground());
            enginePrompt.setFocalRadius(R.dimen.forty_dp);
            enginePrompt.setPromptFocal(new RectanglePromptFocal());
            sequence.addPrompt(enginePrompt.create(), 5000);
            MaterialTapTargetPrompt.Builder languagePrompt = new MaterialTapTargetPrompt.Builder(MainActivity.this, R.style.MaterialTapTargetPromptTheme_FabTarget).setTarget(R.id.container);
            languagePrompt.setPrimaryText(getString(R.string.language));
            languagePrompt.setSecondaryText(R.string.language_secondary);
            languagePrompt.setPromptBackground(new RectanglePromptBackground());
            languagePrompt.setFocalRadius(R.dimen.forty_dp);
            languagePrompt.setPromptFocal(new RectanglePromptFocal());
            sequence.addPrompt(languagePrompt.create(), 5000);
            MaterialTapTargetPrompt.Builder voicePrompt = new MaterialTapTargetPrompt.Builder(MainActivity.this, R.style.MaterialTapTargetPromptTheme_FabTarget).setTarget(R.id.voice_container);
            voicePrompt.setPrimaryText(getString(R.string.voice));
            voicePrompt.setSecondaryText(R.string.voice_secondary);
            voicePrompt.setPromptBackground(new RectanglePromptBackground());
            voicePrompt.setFocalRadius(R.dimen.forty_dp);
            voicePrompt.setPromptFocal(new RectanglePromptFocal());
            sequence.addPrompt(voicePrompt.create(), 5000);
            MaterialTapTargetPrompt.Builder internetPrompt = new MaterialTapTargetPrompt.Builder(MainActivity.this, R.style.MaterialTapTargetPromptTheme_FabTarget).setTarget(R.id.internet_required);
            internetPrompt.setPrimaryText(getString(R.string.internet_required));
            internetPrompt.setSecondaryText(R.string.internet_required_secondary);
            internetPrompt.setPromptBackground(new RectanglePromptBackground());
            internetPrompt.setFocalRadius(R.dimen.forty_dp);
            internetPrompt.setPromptFocal(new RectanglePromptFocal());
            sequence.addPrompt(internetPrompt.create(), 5000);

            MaterialTapTargetPrompt.Builder voiceDataPrompt = new MaterialTapTargetPrompt.Builder(MainActivity.this, R.style.MaterialTapTargetPromptTheme_FabTarget).setTarget(R.id.vVoiceData);
            voiceDataPrompt.setPrimaryText(getString(R.string.dowmlaod_voice_data));
            voiceDataPrompt.setSecondaryText(R.string.dowmlaod_voice_data_secondary);
            voiceDataPrompt.setPromptBackground(new RectanglePromptBackground());
            voiceDataPrompt.setFocalRadius(R.dimen.forty_dp);
            voiceDataPrompt.setPromptFocal(new RectanglePromptFocal());
            sequence.addPrompt(voiceDataPrompt.create(), 5000);


            MaterialTapTargetPrompt.Builder pitchSpeedPrompt = new MaterialTapTargetPrompt.Builder(MainActivity.this, R.style.MaterialTapTargetPromptTheme_FabTarget).setTarget(R.id.linearLayout3);
            pitchSpeedPrompt.setPrimaryText(pitchSpeedPrompt.getResourceFinder().getString(R.string.pitch_speed));
            pitchSpeedPrompt.setPromptBackground(new RectanglePromptBackground());
            pitchSpeedPrompt.setFocalRadius(R.dimen.forty_dp);
            pitchSpeedPrompt.setPromptFocal(new RectanglePromptFocal());
            sequence.addPrompt(pitchSpeedPrompt.create(), 5000);
            // Start the sequence, or notify its listener at once when it is empty
            sequence.show();
            this.tapTargetSequence = sequence;


            // The completion listener gets the overlay, which is shown above, so the tour's end
            // can hide it.
            sequence.setSequenceCompleteListener(new HideViewListener(MainActivity.this, helpOverlay));
        } else if (id == R.id.action_settings) {
            startActivity(new Intent(MainActivity.this, SettingActivity.class));
            return true;
        } else if (id == R.id.action_audio_save) {
            // Saving audio needs an engine; otherwise showTtsMissing runs. The trimmed text is
            // kept in pendingText for use under request code 5252.
            if (ttsEngine != null) {
                pendingText = inputText.getText().toString().trim();
                if (pendingText.length() > 0) {

                    runOnUiThread(new ShareRecordingRunnable(MainActivity.this));
                } else {
                    Toast.makeText(MainActivity.this, R.string.add_some_text, Toast.LENGTH_SHORT).show();
                }
            } else
                showTtsMissing();
        } else if (id == R.id.action_import_text) {
            Toast.makeText(MainActivity.this, getString(R.string.txt_file_imprt_msg), Toast.LENGTH_LONG).show();
            Intent intent;
            // The document picker is tried first; when nothing resolves it, a pick intent on the
            // external MediaStore files is used. Both return under request code 12345.
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("text/plain");
            if (intent.resolveActivity(getPackageManager()) == null) {
                intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Files.getContentUri("external"), "text/plain");
                startActivityForResult(Intent.createChooser(intent, getString(R.string.choose_text_file)), 12345);
            } else {
                startActivityForResult(
                        Intent.createChooser(intent, getString(R.string.choose_text_file)), 12345);
            }

        } else if (id == R.id.action_clear) {
            // Clearing goes through the text watcher, so the empty-field error and a count of 0
            // are posted.
            inputText.setText("");
        } else if (id == R.id.action_export_text) {
            // Text export also requires ttsEngine; empty text after trimming shows add_some_text,
            // and otherwise CreateDocumentTask runs on the UI thread.
            if (ttsEngine != null) {
                pendingText = inputText.getText().toString().trim();
                if (pendingText.length() > 0) {
                    runOnUiThread(new CreateDocumentTask(MainActivity.this));
                } else {
                    Toast.makeText(MainActivity.this, R.string.add_some_text, Toast.LENGTH_SHORT).show();
                }
            } else {
                showTtsMissing();
            }
        } else {
            showTtsMissing();
        }

        // Handled branches other than the early returns still end here and return the superclass
        // result.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The banner call runs before super.onPause. Only the ripple animation is stopped here;
     * isListening and the recognizer are not changed.
     */
    @Override
    public void onPause() {
        if(bannerAd != null) {
            bannerAd.c();
        }
        super.onPause();
        if (rippleLayout != null) {
            rippleLayout.stopRipple();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 101, the microphone request, is handled here.
        if (requestCode != 101) {

            return;
        }

        // The result is true only when the array is not empty and every entry is granted. An empty
        // array, which a cancelled request gives, leaves it false.
        boolean permissionGranted = false;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                permissionGranted = false;
                break;
            }
            permissionGranted = true;
        }
        if (permissionGranted) {
            appPrefs.recordPermissionBlocked = false;
            startRecognition();
        } else {
            // Below Android M there is no rationale to check, so a refusal goes to the branch that
            // marks the permission blocked.
            boolean showRationale = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                showRationale =
                        shouldShowRequestPermissionRationale(RECORD_AUDIO_PERMISSION[0]);
            }
            if (showRationale) {

                Timber.d("shouldShowRequestPermissionRationale");

                showPermissionDialog(MainActivity.this, getString(R.string.allow_permission), getString(R.string.app_name) + " " + getString(R.string.recording_permission_need_msg), true);
            } else {

                Timber.d("PermissionRationale else");
                // When no rationale is to be shown, recordPermissionBlocked is set to true. The next toggleRecording
                // then opens the in-app dialog instead of asking the system again. A grant resets
                // it to false.
                appPrefs.recordPermissionBlocked = true;
                showPermissionDialog(MainActivity.this, getString(R.string.allow_permission), getString(R.string.app_name) + " " + getString(R.string.recording_permission_need_msg), false);

            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        int i;
        // When returning to the activity, the saved locale is selected again by display name. With
        // no match the current choice stays, and an exception, for example before the adapter is
        // set, is ignored.
        try {
            for (i = 0; i < localeList.size(); i++) {
                if (localeList.get(i).getDisplayName().equalsIgnoreCase(appPrefs.getLocale())) {
                    selectLocale(i);
                    break;
                }
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // A RemoteException raised while resuming the banner is logged and does not stop the rest
        // of onResume.
        if (bannerAd != null) {
            // Resume the banner ad
            try {
                a.c.b.a.e.a.u adService = bannerAd.b.i;
                if (adService != null) {
                    adService.f();
                }
            } catch (RemoteException e) {
                c.x.k.g3("#007 Could not call remote method.", e);
            }
        }
        // A purchase made while the activity was in the background hides the container and
        // releases the banner here, and the field is cleared so later lifecycle calls skip it.
        if (appPrefs.isPurchased()) {
            FrameLayout container = findViewById(R.id.banner_container);
            container.setVisibility(View.GONE);
            if (bannerAd != null) {
                bannerAd.a();
                bannerAd = null;
            }
        }
        // Runs on every resume with UpdateInProgressListener, unlike the check in onCreate.
        try {
            if (appUpdateManager == null) {
                appUpdateManager = new a.c.b.c.a.a.b_2(this.getApplicationContext());
            }
            a.c.b.c.a.j.p request = appUpdateManager.a();
            request.c(a.c.b.c.a.j.d_2.a, new UpdateInProgressListener(MainActivity.this));
        } catch (Exception e) {
        }


    }

    @Override
    public void onStop() {
        super.onStop();
        if (rippleLayout != null) {
            rippleLayout.stopRipple();
        }
    }

    /**
     * On Android M and above, without the permission, a system request is made while
     * recordPermissionBlocked is false, and the in-app dialog is shown once it is true. In both
     * cases recognition does not start here.
     */
    public void toggleRecording(View view) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    RECORD_AUDIO_PERMISSION[0]) != PackageManager.PERMISSION_GRANTED) {
                // recordPermissionBlocked is set when a refusal came with no rationale to show,
                // and cleared on a grant in onRequestPermissionsResult.
                if (!appPrefs.recordPermissionBlocked) {
                    if (ContextCompat.checkSelfPermission(this,
                            RECORD_AUDIO_PERMISSION[0]) != PackageManager.PERMISSION_GRANTED) {
                        Timber.d("requestPermissions");
                        ActivityCompat.requestPermissions(MainActivity.this, RECORD_AUDIO_PERMISSION,
                                101);
                    } else {
                        startRecognition();
                    }
                } else {
                    showPermissionDialog(MainActivity.this, getString(R.string.allow_permission), getString(R.string.app_name) + " " + getString(R.string.recording_permission_need_msg), false);

                }
                return;
            }
        }
        // Reached below Android M or once the permission is held; startRecognition then starts or
        // stops listening.
        startRecognition();
    }

    /**
     * The editor's watcher type; the runnables it posts reach the activity through activity.
     */
    public abstract class InputTextWatcher implements TextWatcher {
        /**
         * The watcher passes itself as this to its runnables, which reach the activity through
         * this field.
         */
        public final MainActivity activity = MainActivity.this;
    }

}
