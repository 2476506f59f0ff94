/*
 * Asks the input method to show the soft keyboard for the activity's inputField on every touch
 * event this listener receives.
 */
package app.feedback.listeners;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.welronor.texttospeech.speechlab.feedback.FeedbackActivity;

public final class ShowKeyboardTouchListener implements View.OnTouchListener {
    public final FeedbackActivity activity;

    public ShowKeyboardTouchListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(activity.inputField, InputMethodManager.SHOW_IMPLICIT);
        // Returning false leaves the touch unconsumed, so the view still handles it in its usual
        // way.
        return false;
    }
}
