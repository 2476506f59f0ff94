package app.speech.listener;

import android.os.Handler;
import android.speech.tts.TextToSpeech;

import com.welronor.texttospeech.speechlab.view.MainActivity;

import app.speech.tts.TtsEngine;

import java.util.Objects;

import timber.log.Timber;

/**
 * Saves the chosen engine and rebuilds TtsEngine only when the name differs; engineIndex must be a
 * valid index into mainActivity.engineList.
 */
public final class EngineSelectTask implements Runnable {

    public final MainActivity activity;
    public final int engineIndex;

    public EngineSelectTask(MainActivity activity, int engineIndex) {
        this.activity = activity;
        this.engineIndex = engineIndex;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = activity;
        // commit() writes synchronously, so the choice is stored before the engine is rebuilt.
        mainActivity.appPrefs.editor.putString("engineFlag", mainActivity.engineList.get(engineIndex).name).commit();
        TtsEngine ttsEngine = mainActivity.ttsEngine;
        TextToSpeech.EngineInfo engineInfo = mainActivity.engineList.get(engineIndex);
        Objects.requireNonNull(ttsEngine);
        Timber.d("setEngineByPackageName  " + TtsEngine.defaultEngine + "  \n " + engineInfo.name);
        // Only recreate the engine when a different one was picked
        if (!TtsEngine.defaultEngine.equalsIgnoreCase(engineInfo.name)) {
            TextToSpeech textToSpeech = mainActivity.ttsEngine.tts;
            if (textToSpeech != null) {
                // The old instance is shut down before being replaced, so two engines are not held
                // at once.
                textToSpeech.shutdown();
            }
            mainActivity.runOnUiThread(new ShowWaitingDialogRunnable(mainActivity));
            mainActivity.ttsEngine = new TtsEngine(mainActivity, mainActivity, mainActivity, mainActivity.engineList.get(engineIndex).name);
            // DismissLoadingDialogRunnable runs about 2000 ms later on this thread's Looper, which
            // the UI thread provides.
            new Handler().postDelayed(new DismissLoadingDialogRunnable(mainActivity), 2000L);
        }
    }
}
