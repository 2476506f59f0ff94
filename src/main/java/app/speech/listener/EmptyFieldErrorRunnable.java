/*
 * Runnable that marks MainActivity's input field with the localized empty_field error, reaching
 * the activity through its InputTextWatcher. ClearErrorRunnable and SetTextRunnable undo it by
 * passing null to setError.
 */
package app.speech.listener;

import com.welronor.texttospeech.speechlab.R;
import com.welronor.texttospeech.speechlab.view.MainActivity;

public final class EmptyFieldErrorRunnable implements Runnable {
    public final MainActivity.InputTextWatcher watcher;

    public EmptyFieldErrorRunnable(MainActivity.InputTextWatcher inputTextWatcher) {
        this.watcher = inputTextWatcher;
    }

    @Override
    public final void run() {
        this.watcher.activity.inputText.setError(this.watcher.activity.getString(R.string.empty_field));
    }
}
