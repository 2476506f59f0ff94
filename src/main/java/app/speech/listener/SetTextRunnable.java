/*
 * Runnable that replaces the contents of MainActivity's input field with a given string, then
 * clears any error on that field.
 */
package app.speech.listener;

import com.welronor.texttospeech.speechlab.view.MainActivity;

public final class SetTextRunnable implements Runnable {
    public final MainActivity activity;
    public final String text;

    public SetTextRunnable(MainActivity mainActivity, String text) {
        this.activity = mainActivity;
        this.text = text;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        mainActivity.inputText.setText(this.text);
        // The error is cleared after the text is set, because an earlier empty-field error no
        // longer matches the new contents.
        mainActivity.inputText.setError(null);
    }
}
