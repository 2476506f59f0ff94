/*
 * Runnable that removes the error from MainActivity's input field, reached through the
 * InputTextWatcher that created it. setError(null) hides both the error icon and its message.
 */
package app.speech.listener;

import com.welronor.texttospeech.speechlab.view.MainActivity;

public final class ClearErrorRunnable implements Runnable {
    public final MainActivity.InputTextWatcher watcher;

    public ClearErrorRunnable(MainActivity.InputTextWatcher inputTextWatcher) {
        this.watcher = inputTextWatcher;
    }

    @Override
    public final void run() {
        this.watcher.activity.inputText.setError(null);
    }
}
