package app.speech.tts;

import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import com.welronor.texttospeech.speechlab.R;

public final class LackDataDialogRunnable implements Runnable {
    public final TtsEngine owner;

    @Override
    public final void run() {
        TtsEngine owner = this.owner;
        Toast.makeText(owner.context, R.string.tts_lack_speech_data, 0).show();
        c.b.c.g.a_2 builder = new c.b.c.g.a_2(owner.context);
        AlertController.b_2 params = builder.a;
        params.m = false;
        params.f = params.a.getText(R.string.tts_lack_speech_data);
        builder.c(R.string.ok, new InstallDataClickListener(owner));
        builder.b(R.string.no, new LanguageCheckClickListener(owner));
        builder.e();
    }

    public LackDataDialogRunnable(TtsEngine owner) {
        this.owner = owner;
    }
}
