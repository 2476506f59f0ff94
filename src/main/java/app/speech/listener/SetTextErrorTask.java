/*
 * Puts the given text into MainActivity.inputText, then passes null to setError so any error
 * indicator on the field is removed.
 */
package app.speech.listener;

import com.welronor.texttospeech.speechlab.view.MainActivity;

public final class SetTextErrorTask implements Runnable {

    public final MainActivity activity;
    public final String text;

    public SetTextErrorTask(MainActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = activity;
        mainActivity.inputText.setText(text);
        mainActivity.inputText.setError(null);
    }
}
