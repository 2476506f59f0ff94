package a.b.b.a;

import android.app.Activity;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * Small helpers of the main screen: a StringBuilder for file names and a tap-target prompt
 * builder for the help tour.
 */
public final class a_2 {

    public static StringBuilder g(String s) {
        return new StringBuilder(s);
    }

    /**
     * A prompt builder in the given theme, aimed at the view with the given id.
     */
    public static MaterialTapTargetPrompt.Builder h(Activity activity, int theme, int id) {
        return new MaterialTapTargetPrompt.Builder(activity, theme).setTarget(id);
    }
}
