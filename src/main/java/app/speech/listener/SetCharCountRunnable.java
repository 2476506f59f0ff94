/*
 * Runnable that writes a precomputed character count into MainActivity's textCounter view, reached
 * through the InputTextWatcher that created it.
 */
package app.speech.listener;

import com.welronor.texttospeech.speechlab.view.MainActivity;

public final class SetCharCountRunnable implements Runnable {
    public final MainActivity.InputTextWatcher watcher;
    public final long count;

    public SetCharCountRunnable(MainActivity.InputTextWatcher inputTextWatcher, long count) {
        this.watcher = inputTextWatcher;
        this.count = count;
    }

    @Override
    public final void run() {
        // Concatenating with "" turns the long into its decimal text, e.g. 42 shows as "42".
        this.watcher.activity.textCounter.setText("" + this.count);
    }
}
