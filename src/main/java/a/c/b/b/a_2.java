package a.c.b.b;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;

import app.timely.path.shapes.ArrowPath;
import app.timely.path.shapes.CirclePath;
import app.timely.path.shapes.CrossPath;
import app.timely.path.shapes.ExclamationPath;
import app.timely.path.shapes.NinePath;
import app.timely.path.shapes.NullPath;
import app.timely.path.shapes.OnePath;
import app.timely.path.shapes.ReloadPath;
import app.timely.path.shapes.ThreePath;
import app.timely.path.shapes.WifiPath;
import app.timely.path.shapes.ZeroPath;

import java.io.File;
import java.security.InvalidParameterException;
import java.util.Locale;

/**
 * The app's own static helpers: TimelyView digit frames, theme, saved app language, the update
 * manager, a non-null check and folder deletion.
 */
public final class a_2 {
    /** Where the language dialog keeps the chosen language. */
    private static final String LANGUAGE_PREFS = "language_pref";

    /**
     * The 13-point frame of a digit 0-9; -1 gives the empty frame.
     */
    public static float[][] A(int digit) {
        switch (digit) {
            case -1: return NullPath.INSTANCE.points;
            case 0: return ZeroPath.INSTANCE.points;
            case 1: return OnePath.INSTANCE.points;
            case 2: return WifiPath.INSTANCE.points;
            case 3: return ThreePath.INSTANCE.points;
            case 4: return ExclamationPath.INSTANCE.points;
            case 5: return CrossPath.INSTANCE.points;
            case 6: return ReloadPath.INSTANCE.points;
            case 7: return ArrowPath.INSTANCE.points;
            case 8: return CirclePath.INSTANCE.points;
            case 9: return NinePath.INSTANCE.points;
            default: throw new InvalidParameterException("No frame for " + digit);
        }
    }

    /**
     * Applies a themeListArray index: 0 Light, 1 Dark, 2 System default.
     */
    public static void c(int themeIndex) {
        int[] modes = {AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM};
        AppCompatDelegate.setDefaultNightMode(modes[themeIndex]);
    }

    /**
     * The saved app language code, or "DF" for the device language.
     */
    public static String D(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(LANGUAGE_PREFS, 0);
        return "DF".equals(prefs.getString("marker", "DF")) ? "DF" : prefs.getString("language", "DF");
    }

    /** The device's configuration, whatever language the app shows. */
    public static Configuration I(Context context) {
        return Resources.getSystem().getConfiguration();
    }

    public static Locale E(Configuration configuration) {
        return Build.VERSION.SDK_INT >= 24 ? configuration.getLocales().get(0) : configuration.locale;
    }

    /**
     * Saves the choice: a language with a blank marker, or the marker "DF" for the device
     * language. Committed at once because the caller may end the process right after.
     */
    public static void s0(Context context, String language, String marker) {
        context.getSharedPreferences(LANGUAGE_PREFS, 0).edit().putString("language", language).putString("marker", marker).commit();
    }

    /**
     * The context with the saved language in its configuration; "DF" leaves it as it is. Codes
     * such as "zh-rTW" carry a region.
     */
    public static Context r0(Context context) {
        String language = D(context);
        if ("DF".equals(language)) {
            return context;
        }
        String[] parts = language.split("-r");
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]));
        return context.createConfigurationContext(configuration);
    }

    public static a.c.b.c.a.a.b_2 j(Context context) {
        return new a.c.b.c.a.a.b_2(context);
    }

    public static void N(Object o, Class<?> cls) {
        if (o == null) {
            throw new NullPointerException(cls.getSimpleName() + " must be set");
        }
    }

    /**
     * Deletes the folder with everything in it.
     */
    public static void o(Context context, File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                o(context, child);
            }
        }
        dir.delete();
    }
}
