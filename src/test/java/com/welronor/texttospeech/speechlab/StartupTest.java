/*
 * Robolectric tests for what MainActivity does at start-up and from its menu, plus two AppUtils
 * helpers it relies on. Each test opens fresh activities through open(), which also drains the
 * main looper so the billing stub's posted answers have arrived before any assertion. Shared state
 * lives in statics and SharedPreferences that outlast an activity. The TTS engine is installed
 * before each test, and the static test purchases, the player's song Uri and the interstitial ad
 * are reset after it. The rate-sheet tests write the sheet's preference file directly and then
 * open the screen, so the activity reads those values during start-up.
 */
package com.welronor.texttospeech.speechlab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.app.AlertDialog;
import app.miniplayer.ui.MiniPlayerFragment;
import app.speech.tts.AppPrefs;
import app.speech.tts.AppUtils;
import com.welronor.texttospeech.speechlab.view.MainActivity;
import com.welronor.texttospeech.speechlab.view.SettingActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 9-11 (help tour, settings, start-up extras) and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * One day in milliseconds, 86,400,000, used to back-date the install time and the remind
     * interval.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * Holds the static MiniPlayerFragment.songUri as it was before the test, so tearDown can put
     * it back and one test's value cannot reach the next.
     */
    private Uri songUri;

    @Before
    public void setUp() {
        songUri = MiniPlayerFragment.songUri;
        // Runs before every test so each MainActivity opened finds TtsHost's engine, languages and
        // voices.
        TtsHost.install(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Test purchases sit in a static map in the billing stub; without clearing it, a purchase
        // set by one test would make every later test start out paid.
        a.b.a.a.c_2.clearTestPurchases();
        MiniPlayerFragment.songUri = songUri;
        MainActivity.interstitialAd = null;
    }

    private static void idle() {
        // Runs every task queued on the main looper, including billing callbacks the stub posts to
        // its main-thread handler.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityController<MainActivity> open() {
        // setup() drives the activity through create, start, postCreate, resume and visible; the
        // idle that follows lets work posted during those steps finish.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    private static AppPrefs prefs() {
        return AppPrefs.getInstance(RuntimeEnvironment.getApplication());
    }

    private static SharedPreferences ratePrefs() {
        // Mode 0 is Context.MODE_PRIVATE; the keys the tests write below go straight into this
        // file.
        return RuntimeEnvironment.getApplication().getSharedPreferences("rate_bottom_sheet_pref", 0);
    }

    private static boolean menu(MainActivity activity, int id) {
        // The fake item carries only an id, which is enough for the activity's id switch; the
        // boolean is the activity's own "handled" answer.
        return activity.onOptionsItemSelected(new RoboMenuItem(id));
    }

    /** Forgets the intents started so far (the voice-data check among them). */
    private static void drainStarted(MainActivity activity) {
        // Each call removes one recorded intent, so the empty body is enough; afterwards a null
        // from getNextStartedActivity means nothing new was started.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
    }

    private static boolean rateSheetShown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("askRateBottomSheet") != null;
    }

    @Test
    public void helpTourBlocksScreenAndMenuUntilItEnds() {
        MainActivity activity = open().get();
        menu(activity, R.id.action_help);
        View overlay = activity.findViewById(R.id.help_on);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertNotNull(activity.tapTargetSequence);
        // A down event at (5, 5) with zero times and no meta state; true from dispatchTouchEvent
        // shows the overlay consumes the touch instead of the views under it.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0);
        assertTrue(overlay.dispatchTouchEvent(down));

        // Drained here so the null check below can only see intents started by the three menu
        // items.
        drainStarted(activity);
        activity.inputText.setText("keep me");
        // During the tour each item still reports handled, yet clear leaves the text, and settings
        // starts no activity.
        assertTrue(menu(activity, R.id.action_clear));
        assertTrue(menu(activity, R.id.action_settings));
        assertTrue(menu(activity, R.id.action_help));
        assertEquals("keep me", activity.inputText.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // fourteen prompts of 5 s each, with their animations
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        // 120 s is more than the 14 × 5 = 70 s of prompts, which leaves room for the animations;
        // once the tour ends the overlay hides, the sequence is dropped and settings works again.
        assertEquals(View.GONE, overlay.getVisibility());
        assertNull(activity.tapTargetSequence);
        assertTrue(menu(activity, R.id.action_settings));
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsMenuOpensSettingActivity() {
        MainActivity activity = open().get();
        drainStarted(activity);
        assertTrue(menu(activity, R.id.action_settings));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void purchaseCheckKeepsUnpaidUnlessBoughtAndUpdateCheckRuns() {
        MainActivity activity = open().get();
        // The stub reports no purchases, so the first open stays unpaid; it must still have
        // created the update manager.
        assertFalse(prefs().isPurchased());
        assertNotNull(activity.appUpdateManager);

        a.b.a.a.c_2.setTestPurchase("com.welronor.texttospeech.speechlab.purchase1");
        // The second open finds the stub's purchase for this product id, and the stored flag turns
        // true.
        open();
        assertTrue(prefs().isPurchased());
    }

    @Test
    public void bannerFromThirdOpenForUnpaidOnly() {
        // The first two launches never get a banner or a bannerAd, even though the user has not
        // paid.
        for (int i = 0; i < 2; i++) {
            MainActivity early = open().get();
            assertEquals(View.GONE, early.findViewById(R.id.banner_container).getVisibility());
            assertNull(early.bannerAd);
        }
        ActivityController<MainActivity> third = open();
        FrameLayout container = third.get().findViewById(R.id.banner_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        // From the third launch the container is visible and holds the ad view as its first child.
        assertTrue(container.getChildAt(0) instanceof a.c.b.a.a.h);

        // bought while running: the next resume removes the banner
        prefs().setPurchased(true);
        // Pausing and resuming the same activity is enough for the now-set paid flag to take the
        // banner down.
        third.pause().resume();
        assertEquals(View.GONE, container.getVisibility());
        assertNull(third.get().bannerAd);

        // A launch that starts already paid gets no banner, although it is later than the third.
        MainActivity paid = open().get();
        assertEquals(View.GONE, paid.findViewById(R.id.banner_container).getVisibility());
        assertNull(paid.bannerAd);
    }

    @Test
    public void rateSheetShowsOnceLaunchRulesAreMet() {
        MainActivity first = open().get();
        assertFalse(rateSheetShown(first));
        // a day and more after the install, second launch
        ratePrefs().edit().putLong("pref_rate_install_days", System.currentTimeMillis() - 2 * DAY).commit();
        // The sheet is found by its fragment tag; the first open alone never shows it.
        assertTrue(rateSheetShown(open().get()));
    }

    /** Sets every rule to pass except what the caller changes next, then opens the screen. */
    private static boolean rateSheetWith(boolean agree, long remindAgo, int launches, boolean ratingFlag) {
        // A negative remindAgo stores 0 as the remind time; otherwise it stores now - remindAgo,
        // so DAY / 2 means a reminder 12 hours ago. commit() writes synchronously, so the values
        // are in place before open() reads them.
        long now = System.currentTimeMillis();
        ratePrefs().edit()
                .putLong("pref_rate_install_days", now - 2 * DAY)
                .putBoolean("pref_rate_is_agree_show_bottom_sheet", agree)
                .putLong("pref_rate_remind_interval", remindAgo < 0 ? 0L : now - remindAgo)
                .putInt("pref_rate_cpt_launch_times", launches)
                .commit();
        prefs().setRatingFlag(ratingFlag);
        return rateSheetShown(open().get());
    }

    @Test
    public void rateSheetRules() {
        // Every rule met gives a sheet; each line after this changes exactly one input and expects
        // none.
        assertTrue(rateSheetWith(true, 2 * DAY, 5, true));
        assertFalse("declined", rateSheetWith(false, -1, 5, true));
        assertFalse("remind interval not over", rateSheetWith(true, DAY / 2, 5, true));
        assertFalse("first launch", rateSheetWith(true, -1, 0, true));
        assertFalse("rating done", rateSheetWith(true, -1, 5, false));
    }

    @Test
    public void formatDuration() {
        // Negative input gives "00:00:00"; under an hour the form is m:ss, e.g. 65,000 ms = 65 s =
        // 1:05; from an hour on it is hh:mm:ss, e.g. 3,725,000 ms = 1 h 2 min 5 s = 01:02:05.
        assertEquals("00:00:00", AppUtils.formatDuration(-1));
        assertEquals("0:00", AppUtils.formatDuration(0));
        assertEquals("1:05", AppUtils.formatDuration(65_000));
        assertEquals("59:59", AppUtils.formatDuration(3_599_000));
        assertEquals("01:02:05", AppUtils.formatDuration(3_725_000));
        assertEquals("12:00:09", AppUtils.formatDuration(43_209_000));
    }

    private static int[] adSize(String qualifiers) throws Exception {
        // The qualifiers set the width and height in dp for the next activity; create() alone is
        // enough for the size helper.
        RuntimeEnvironment.setQualifiers(qualifiers);
        a.c.b.a.a.f_2 size = AppUtils.getAdSize(Robolectric.buildActivity(MainActivity.class).create().get());
        assertTrue(size.n);
        return new int[] {field(size, "width"), field(size, "height")};
    }

    /**
     * Reads an int field by reflection, including a private one, by its exact declared name.
     */
    private static int field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.getInt(owner);
    }

    @Test
    public void adSizeBandsCapAndFloor() throws Exception {
        // Heights step up with width (63, 68, 77, 81, 90) on tall screens; at 400x400 dp, 15% of
        // 400 is 60, and at 320x300 dp 15% is 45, below the floor of 50.
        assertEquals(400, adSize("w400dp-h800dp")[0]);
        assertEquals(63, adSize("w400dp-h800dp")[1]);
        assertEquals(68, adSize("w480dp-h800dp")[1]);
        assertEquals(77, adSize("w600dp-h800dp")[1]);
        assertEquals(81, adSize("w640dp-h800dp")[1]);
        assertEquals(90, adSize("w800dp-h1280dp")[1]);
        assertEquals("15% of the height", 60, adSize("w400dp-h400dp")[1]);
        assertEquals("floor wins", 50, adSize("w320dp-h300dp")[1]);
    }

    /** Saves one output through copyFileToUri; true when the rate popup came up. */
    private static boolean saveShowsRatePopup(MainActivity activity) throws Exception {
        // A three-byte file stands in for the spoken output that gets saved.
        File wav = new File(activity.getCacheDir(), "speech.wav");
        try (FileOutputStream out = new FileOutputStream(wav)) {
            out.write(new byte[] {1, 2, 3});
        }
        // The target is a file Uri in the cache, so the copy writes to a local file.
        activity.fileUri = Uri.fromFile(new File(activity.getCacheDir(), "saved.wav"));
        // Taking the latest dialog first means an older dialog that is still showing cannot count
        // as the popup.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.copyFileToUri(false, wav.getPath());
        Dialog latest = ShadowDialog.getLatestDialog();
        boolean shown = latest != before && latest instanceof AlertDialog && latest.isShowing();
        if (shown) {
            // Dismissed so the next call starts with no rate popup on screen.
            latest.dismiss();
        }
        return shown;
    }

    @Test
    public void ratePopupAfterSaves() throws Exception {
        MainActivity activity = open().get();
        prefs().setPurchased(true);
        assertFalse("paid", saveShowsRatePopup(activity));
        // A paid save leaves the flag at its default of true, as if no output had been made.
        assertTrue(prefs().prefs.getBoolean("firstOutputFlag", true));

        prefs().setPurchased(false);
        // The first unpaid save shows the popup and sets firstOutputFlag to false.
        assertTrue("first output", saveShowsRatePopup(activity));
        assertFalse(prefs().prefs.getBoolean("firstOutputFlag", true));

        // A false rating flag, as in rateSheetRules, turns the popup off.
        prefs().setRatingFlag(false);
        assertFalse("rating done", saveShowsRatePopup(activity));
    }
}
