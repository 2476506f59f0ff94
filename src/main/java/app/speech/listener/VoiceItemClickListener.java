package app.speech.listener;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.welronor.texttospeech.speechlab.R;
import com.welronor.texttospeech.speechlab.view.MainActivity;

import app.speech.tts.AppPrefs;

public final class VoiceItemClickListener implements AdapterView.OnItemClickListener {

    public final MainActivity activity;

    public VoiceItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        MainActivity mainActivity = activity;
        AppPrefs appPrefs = mainActivity.appPrefs;
        SharedPreferences.Editor edit = appPrefs.editor;
        String str = mainActivity.voiceList.get(i).getName();
        // The voice name is committed synchronously before the voice is applied.
        edit.putString("voiceFlag", str).commit();
        if (mainActivity.voiceList.get(i).isNetworkConnectionRequired()) {
            // 0 is View.VISIBLE; 4 below is View.INVISIBLE, which keeps the layout space.
            mainActivity.findViewById(R.id.internet_required).setVisibility(0);
            Toast.makeText(mainActivity, R.string.internet_connection_msg,
                    Toast.LENGTH_SHORT).show();
        } else {
            mainActivity.findViewById(R.id.internet_required).setVisibility(4);
        }
        // The voice is applied even when it needs a network connection; the notice only warns.
        mainActivity.ttsEngine.setVoice(mainActivity.voiceList.get(i));
    }
}
