/*
 * Base activity that wraps the incoming context with AppUtils' localized context before attaching
 * it. On creation it sets the window title from the activity's manifest label resource, when one
 * is declared.
 */
package app.speech.listener;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.speech.tts.AppUtils;

public class BaseLocalizedActivity extends AppCompatActivity {
    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(AppUtils.getLocalizedContext(context));
        a.c.b.c.a.h.a_2.c(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            // A labelRes of 0 means the manifest gives no label resource, so the title is left as
            // it is. A failed lookup is ignored in the same way.
            int labelRes = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA).labelRes;
            if (labelRes != 0) {
                setTitle(labelRes);
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
    }
}
