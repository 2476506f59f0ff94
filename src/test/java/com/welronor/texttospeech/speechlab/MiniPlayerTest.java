/*
 * Exercises MiniPlayerFragment as a dialog on a bare AppCompatActivity, opened the way the main
 * screen opens it: songUri is set and the fragment shown under tag MiniPlayerTrim. With a file it
 * plays in a loop, shows the end time as digits, toggles pause, shares, rates, opens billing and
 * closes on an outside tap, releasing its MediaPlayer; without a file it closes itself after 500
 * ms. songUri is static, so tearDown puts back the value found when the test instance was created.
 */
package com.welronor.texttospeech.speechlab;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import app.miniplayer.ui.MiniPlayerFragment;
import app.speech.tts.AppUtils;
import com.welronor.texttospeech.speechlab.billingmodule.NewBillingActivity;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MiniPlayerTest {
    /**
     * Captured at construction, before the test changes the static.
     */
    private final Uri savedUri = MiniPlayerFragment.songUri;
    private AppCompatActivity activity;

    @After
    public void tearDown() {
        MiniPlayerFragment.songUri = savedUri;
    }

    /** Opens the player as MainActivity.copyFileToUri does. */
    private MiniPlayerFragment open(Uri uri) {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MiniPlayerFragment player = new MiniPlayerFragment();
        // The fragment gets its file from this static rather than an argument, so it is set before
        // show.
        MiniPlayerFragment.songUri = uri;
        player.show(AppUtils.removeFragmentTransaction(activity, "MiniPlayerTrim"), "MiniPlayerTrim");
        shadowOf(Looper.getMainLooper()).idle();
        return player;
    }

    @Test
    public void savedFileLoopsPausesSharesRatesUpgradesAndClosesOnOutsideTap() {
        Uri uri = Uri.parse("content://docs/speech.wav");
        // Robolectric's MediaPlayer only prepares sources it has media info for; 83000 ms gives
        // the 1:23 checked below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri), new ShadowMediaPlayer.MediaInfo(83000, 0));
        MiniPlayerFragment player = open(uri);
        MediaPlayer mp = player.mediaPlayer;
        assertTrue(mp.isPlaying());
        assertTrue(mp.isLooping());
        // 83 s is "1:23": the end display shows m:ss only
        assertArrayEquals(AppUtils.getDigitFrame(1), player.endMinuteOnes.controlPoints);
        assertArrayEquals(AppUtils.getDigitFrame(2), player.endSecondTens.controlPoints);
        assertArrayEquals(AppUtils.getDigitFrame(3), player.endSecondOnes.controlPoints);
        assertEquals(View.GONE, player.endMinuteTens.getVisibility());

        // A tap on revealView pauses, the next resumes.
        player.revealView.performClick();
        assertFalse(mp.isPlaying());
        player.revealView.performClick();
        assertTrue(mp.isPlaying());

        player.rootView.findViewById(R.id.share_output).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share goes through a chooser whose inner SEND intent carries the file as
        // EXTRA_STREAM.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(uri, share.getParcelableExtra(Intent.EXTRA_STREAM));

        player.rootView.findViewById(R.id.rate_output).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        // Rate opens its own dialog, separate from the player's.
        assertNotSame(player.dialog, rate);
        assertTrue(rate.isShowing());
        assertEquals(activity.getString(R.string.rate_and_support),
                ((TextView) rate.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        rate.dismiss();

        player.rootView.findViewById(R.id.pro_output).performClick();
        assertEquals(NewBillingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A tap on the outer container closes the player: dialog dismissed, fragment removed,
        // MediaPlayer released to END and its field cleared.
        player.rootView.findViewById(R.id.main_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.dialog.isShowing());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("MiniPlayerTrim"));
        assertNull(player.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, ((ShadowMediaPlayer) Shadow.extract(mp)).getState());
    }

    @Test
    public void withoutFileClosesItselfAfterHalfASecond() {
        MiniPlayerFragment player = open(null);
        assertTrue(player.dialog.isShowing());
        assertNull(player.mediaPlayer);
        // With no file nothing plays, and the player closes after 500 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(player.dialog.isShowing());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("MiniPlayerTrim"));
    }
}
