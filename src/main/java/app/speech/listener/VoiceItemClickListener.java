/*
 * Applies a voice picked from the list: it saves the voice's name under voiceFlag, shows or hides
 * the internet-required marker, and sets the voice on the TtsEngine.
 */
package app.speech.listener;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.welronor.texttospeech.speechlab.R;
import com.welronor.texttospeech.speechlab.view.MainActivity;

public final class VoiceItemClickListener implements AdapterView.OnItemClickListener {

    public final MainActivity activity;

    public VoiceItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        MainActivity mainActivity = activity;
        // commit writes the preference synchronously. position must be a valid index into
        // voiceList, which is read three times here.
        mainActivity.appPrefs.editor.putString("voiceFlag", mainActivity.voiceList.get(position).getName()).commit();
        if (mainActivity.voiceList.get(position).isNetworkConnectionRequired()) {
            mainActivity.findViewById(R.id.internet_required).setVisibility(View.VISIBLE);
            Toast.makeText(mainActivity, R.string.internet_connection_msg,
                    Toast.LENGTH_SHORT).show();
        } else {
            // INVISIBLE keeps the marker's layout space, so the surrounding views do not shift
            // when a network voice is picked later.
            mainActivity.findViewById(R.id.internet_required).setVisibility(View.INVISIBLE);
        }
        mainActivity.ttsEngine.setVoice(mainActivity.voiceList.get(position));
    }
}
