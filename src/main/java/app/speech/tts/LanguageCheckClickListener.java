/*
 * Negative-button handler of the missing-data dialog. It sets the owner's TextToSpeech language to
 * the device default locale and shows a short toast when setLanguage reports missing data or no
 * support.
 */
package app.speech.tts;

import android.content.DialogInterface;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import com.welronor.texttospeech.speechlab.R;

import java.util.Locale;

public final class LanguageCheckClickListener implements DialogInterface.OnClickListener {
    public final TtsEngine owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TtsEngine owner = this.owner;
        int result = owner.tts.setLanguage(Locale.getDefault());
        // Other results, such as LANG_AVAILABLE or LANG_COUNTRY_AVAILABLE, count as success and
        // show nothing.
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            Toast.makeText(owner.context, R.string.language_not_supported, Toast.LENGTH_SHORT).show();
        }

    }

    public LanguageCheckClickListener(TtsEngine owner) {
        this.owner = owner;
    }
}
