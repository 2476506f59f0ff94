/*
 * Dialog button handler that shows a long toast with the system_lack_tts message on MainActivity,
 * the same string SpeakClickListener shows briefly when no engine exists. It leaves the dialog
 * itself untouched.
 */
package app.speech.listener;

import android.content.DialogInterface;
import android.widget.Toast;

import com.welronor.texttospeech.speechlab.R;
import com.welronor.texttospeech.speechlab.view.MainActivity;

public final class TtsMissingDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public TtsMissingDialogListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainActivity mainActivity = this.activity;
        Toast.makeText(mainActivity, mainActivity.getString(R.string.system_lack_tts), Toast.LENGTH_LONG).show();
    }
}
