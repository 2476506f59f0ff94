/*
 * Checks SettingActivity's rows and what they store: the voice-option and add-time switches, the
 * theme dialog and night mode, the in-app language picker with its download, save and restart, the
 * locale new screens take from the saved language, and the feedback screen with its legal dialog
 * and mail intent. Night mode is a process-wide static, so tearDown returns it to follow-system
 * after each test.
 */
package com.welronor.texttospeech.speechlab;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;
import app.language.dialog.LanguageDialogFragment;
import app.speech.tts.AppPrefs;
import app.speech.tts.AppUtils;
import com.welronor.texttospeech.speechlab.feedback.FeedbackActivity;
import com.welronor.texttospeech.speechlab.view.MainActivity;
import com.welronor.texttospeech.speechlab.view.SettingActivity;
import java.security.Permission;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private static SettingActivity settings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void themeDialogAndSwitchesSaveTheirSettings() {
        SettingActivity activity = settings();
        TextView themeText = activity.findViewById(R.id.theme_text);
        assertEquals("System default", themeText.getText().toString());
        SharedPreferences prefs = AppPrefs.getInstance(activity).prefs;

        // Each switch writes its flag on click: voiceOption turns on, addTimeFlag (read here with
        // a default of true) turns off.
        activity.findViewById(R.id.voice_option_switch).performClick();
        assertTrue(prefs.getBoolean("voiceOption", false));
        activity.findViewById(R.id.add_time_switch).performClick();
        assertFalse(prefs.getBoolean("addTimeFlag", true));

        activity.findViewById(R.id.theme_row).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // With nothing saved the dialog checks position 2, the System default shown above,
        // matching the fallback of 2 in the themePref read below.
        assertEquals(2, dialog.getListView().getCheckedItemPosition());
        // Position 1 is Dark: OK saves themePref 1 and sets night mode YES.
        dialog.getListView().performItemClick(null, 1, 1);
        idle();
        // Only the OK message runs: the recreate it posts would also reach earlier tests' screens
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(1, prefs.getInt("themePref", 2));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("Dark", themeText.getText().toString());
    }

    @Test
    public void languagePickDownloadsThroughSplitInstallThenSavesAndRestarts() {
        // This static is saved and set to null for the test, then put back in finally together
        // with the picker's static selection and the security manager, so later tests see them
        // unchanged.
        a.c.b.c.a.i.n component = a.c.b.c.a.i.u.a;
        String selected = LanguageDialogFragment.selectedLanguage;
        SecurityManager manager = System.getSecurityManager();
        a.c.b.c.a.i.u.a = null;
        boolean exitBlocked = false;
        try {
            // French is saved first; the picker then lists 18 languages with French checked at
            // position 5 and each name in its own language, German at 3.
            AppUtils.saveLanguage(app, "fr", " ");
            SettingActivity activity = settings();
            activity.findViewById(R.id.language_row).performClick();
            idle();
            LanguageDialogFragment dialog = (LanguageDialogFragment)
                    activity.getSupportFragmentManager().findFragmentByTag("language_dialog");
            RecyclerView list = dialog.getDialog().findViewById(R.id.language_recycleview);
            assertEquals(18, list.getAdapter().getItemCount());
            assertTrue(radio(list, 5).isChecked());
            assertFalse(radio(list, 1).isChecked());
            Locale german = new Locale("de");
            assertEquals(german.getDisplayLanguage(german), radio(list, 3).getText().toString());

            // Position 4 is the language later saved as "es"; the click toasts a wait message and
            // the rest happens when the looper runs.
            radio(list, 4).performClick();
            assertEquals(app.getString(R.string.wait_msg_language), ShadowToast.getTextOfLatestToast());
            // The save-and-restart path ends in System.exit, which would stop the test JVM; this
            // manager lets every other permission check pass, including setting the manager back,
            // and turns exit into a SecurityException that escapes idle.
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkPermission(Permission perm) {
                }

                @Override
                public void checkPermission(Permission perm, Object context) {
                }

                @Override
                public void checkExit(int status) {
                    throw new SecurityException("exit " + status);
                }
            });
            try {
                idle();
            } catch (SecurityException e) {
                exitBlocked = true;
            }
            System.setSecurityManager(manager);
            assertTrue(exitBlocked);
            // After the blocked exit the dialog shows a full progress bar and the download
            // message, the language is saved and MainActivity was started.
            TextView progressText = dialog.getDialog().findViewById(R.id.progress_text);
            ProgressBar progress = dialog.getDialog().findViewById(R.id.progress_bar);
            assertEquals(View.VISIBLE, progressText.getVisibility());
            assertEquals(app.getString(R.string.download_language), progressText.getText().toString());
            assertTrue(progress.getMax() > 0);
            assertEquals(progress.getMax(), progress.getProgress());
            assertEquals("es", AppUtils.getSavedLanguage(app));
            assertEquals(MainActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            System.setSecurityManager(manager);
            a.c.b.c.a.i.u.a = component;
            LanguageDialogFragment.selectedLanguage = selected;
        }
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows not laid out, so only positions on
     * screen can be read this way.
     */
    private static RadioButton radio(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.radioButton);
    }

    @Test
    public void savedLanguageSetsTheLocaleOfNewScreens() {
        // Resource-style codes map to locales: "fr" to fr, "zh-rTW" to zh_TW; a blank code with
        // "DF" saves "DF" and leaves new screens on the system locale.
        AppUtils.saveLanguage(app, "fr", " ");
        assertEquals(new Locale("fr"), locale(settings()));
        AppUtils.saveLanguage(app, "zh-rTW", " ");
        assertEquals(new Locale("zh", "TW"), locale(settings()));
        AppUtils.saveLanguage(app, " ", "DF");
        assertEquals("DF", AppUtils.getSavedLanguage(app));
        assertEquals(Resources.getSystem().getConfiguration().getLocales().get(0), locale(settings()));
    }

    /**
     * First locale of the activity's configuration, which reflects the saved language.
     */
    private static Locale locale(SettingActivity activity) {
        return activity.getResources().getConfiguration().getLocales().get(0);
    }

    @Test
    public void feedbackSendsMailWithSystemInfoAndShowsLegalDialog() {
        SettingActivity settings = settings();
        settings.findViewById(R.id.feedback_row).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, open).setup().get();

        // The first clickable span in the legal text opens a dialog holding the screen's system
        // info.
        TextView legal = activity.findViewById(R.id.legal_info);
        ((Spanned) legal.getText()).getSpans(0, legal.length(), ClickableSpan.class)[0].onClick(legal);
        AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.systemInfo, ((TextView) info.findViewById(R.id.messageDialog)).getText().toString());
        info.dismiss();

        EditText input = activity.findViewById(R.id.input_field);
        // Sending empty input starts nothing and marks the field with the empty-field error.
        activity.findViewById(R.id.send_button).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.empty_field), input.getError().toString());

        input.setText("The voices are great");
        activity.findViewById(R.id.send_button).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        // Either SENDTO or SEND is accepted, addressed by mailto: with one recipient; the body
        // starts with the message and adds Device and Android lines, and the screen finishes after
        // sending.
        assertTrue(Intent.ACTION_SENDTO.equals(mail.getAction()) || Intent.ACTION_SEND.equals(mail.getAction()));
        assertEquals(Uri.parse("mailto:"), mail.getData());
        assertArrayEquals(new String[]{"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("The voices are great"));
        assertTrue(text.contains("Device: ") && text.contains("Android: "));
        assertTrue(activity.isFinishing());
    }
}
