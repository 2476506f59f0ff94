/*
 * Completion callback for a MaterialTapTargetSequence. When the sequence finishes, it hides the
 * given view and clears MainActivity's tapTargetSequence reference.
 */
package app.speech.listener;

import android.view.View;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence;

import com.welronor.texttospeech.speechlab.view.MainActivity;

public final class HideViewListener implements MaterialTapTargetSequence.SequenceCompleteListener {
    public final MainActivity activity;
    public final View view;

    public HideViewListener(MainActivity mainActivity, View view) {
        this.activity = mainActivity;
        this.view = view;
    }

    @Override
    public final void onSequenceComplete() {
        // GONE, unlike INVISIBLE, also releases the view's space in the layout.
        this.view.setVisibility(View.GONE);
        // Clearing the field means the activity no longer refers to the finished sequence.
        this.activity.tapTargetSequence = null;
    }
}
