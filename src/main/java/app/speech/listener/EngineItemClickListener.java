/*
 * Turns a click in the engine list into an EngineSelectTask run on the UI thread, passing the
 * clicked position as the index into MainActivity.engineList.
 */
package app.speech.listener;

import android.view.View;
import android.widget.AdapterView;

import com.welronor.texttospeech.speechlab.view.MainActivity;

public final class EngineItemClickListener implements AdapterView.OnItemClickListener {

    public final MainActivity activity;

    public EngineItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        MainActivity activity = this.activity;
        activity.runOnUiThread(new EngineSelectTask(activity, position));
    }
}
