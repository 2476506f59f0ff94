/*
 * List click handler on the main screen. It hands the tapped position and the full locale list to
 * a LocaleSelectTask, scheduled through MainActivity's runOnUiThread.
 */
package app.speech.listener;

import android.view.View;
import android.widget.AdapterView;

import com.welronor.texttospeech.speechlab.view.MainActivity;

import java.util.ArrayList;
import java.util.Locale;

public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final MainActivity activity;
    public final ArrayList<Locale> locales;

    public ListItemClickListener(MainActivity mainActivity, ArrayList<Locale> locales) {
        this.activity = mainActivity;
        this.locales = locales;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        MainActivity mainActivity = this.activity;
        // Only the position is passed on, not the clicked view or id. Item clicks already arrive
        // on the UI thread, so runOnUiThread runs the task at once.
        mainActivity.runOnUiThread(new LocaleSelectTask(mainActivity, position, this.locales));
    }
}
