package app.speech.tts;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings in its default SharedPreferences, one instance per application context.
 */
public class AppPrefs {
    private static AppPrefs instance;
    private final Context context;
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;
    /**
     * In memory only: true once the system will no longer ask for the record permission, so the
     * next toggleRecording opens the in-app dialog.
     */
    public boolean recordPermissionBlocked;

    public AppPrefs(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }

    public static AppPrefs getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new AppPrefs(appContext);
        }
        return instance;
    }

    public boolean isPurchased() {
        return prefs.getBoolean("purchaseFlag", false);
    }

    public void setPurchased(boolean purchased) {
        editor.putBoolean("purchaseFlag", purchased).commit();
    }

    public void setRatingFlag(boolean ratingFlag) {
        editor.putBoolean("ratingFlag", ratingFlag).commit();
    }

    public int getAppOpenCount() {
        return prefs.getInt("appOpenCount", 0);
    }

    /** The saved engine package name, "" for the default engine. */
    public String getEngine() {
        return prefs.getString("engineFlag", "");
    }

    /** The saved language as its display name, "" when none was chosen. */
    public String getLocale() {
        return prefs.getString("localFlag", "");
    }
}
