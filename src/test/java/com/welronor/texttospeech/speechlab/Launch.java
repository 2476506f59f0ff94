/*
 * Boots whichever activity the manifest marks as launcher under Robolectric, lets its startup
 * settle, then renders the whole window into a 1080x1920 PNG under target/launch and prints the
 * text of each visible, non-empty TextView. main runs the nested Start class through JUnitCore, so
 * a plain Java launch does this without the Maven test run.
 */
package com.welronor.texttospeech.speechlab;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app in Robolectric as the launcher would and writes what its screen shows under target/. */
public class Launch {

    // nested: surefire's default excludes (**/*$*) keep it out of `mvn test`
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public static class Start {
        /**
         * The activity is found by resolving a MAIN/LAUNCHER intent within this package, so a
         * change of launcher in the manifest is picked up here without edits; if nothing resolves,
         * info is null and the lookup on the following lines throws.
         */
        @Test
        public void start() throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            TtsHost.install(context);
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
            ResolveInfo info = context.getPackageManager().resolveActivity(launch, 0);
            // Making the intent explicit hands the built activity the same intent a launcher would
            // send.
            launch.setClassName(context, info.activityInfo.name);
            Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch)
                    .setup().get();
            TtsHost.answer(activity, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
            // Runs what startup and the check answer posted to the main looper, so the drawing
            // shows the settled screen.
            shadowOf(Looper.getMainLooper()).idle();

            View root = activity.getWindow().getDecorView();
            // 1080x1920 pixels is the configured w360dp-h640dp at xxhdpi, which scales by 3:
            // 360*3=1080 and 640*3=1920.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            // Native graphics mode is what makes this draw put real pixels into the bitmap.
            root.draw(new Canvas(bitmap));
            File png = new File("target/launch/main.png");
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("[launch] " + info.activityInfo.name + " started; screen written to " + png.getAbsolutePath());
            printTexts(root);
        }

        /**
         * Depth-first, parents before children; a view that is not VISIBLE hides its whole
         * subtree, even children that are VISIBLE themselves.
         */
        static void printTexts(View view) {
            if (view.getVisibility() != View.VISIBLE) return;
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                String id = view.getId() == View.NO_ID ? "text" : view.getResources().getResourceEntryName(view.getId());
                System.out.println("[launch] " + id + ": " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        // The exit code below is 0 only when every test in the run passed.
        for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
        // Robolectric leaves non-daemon threads running: exit explicitly
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
