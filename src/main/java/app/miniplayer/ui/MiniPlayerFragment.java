/*
 * Runs the mini player dialog. onCreateDialog builds the view, creates a MediaPlayer for the
 * static songUri and starts asynchronous preparation; onPrepared then fills in the title, the seek
 * bar range and both time displays, and calls togglePlayback. While playing, startProgressUpdates
 * holds audio focus and runs a ProgressUpdater loop on handler that moves the seek bar and the
 * animated position digits; stopProgressUpdates ends that loop and gives focus back. The
 * revealView's open state stands for playing versus paused, and togglePlayback flips both
 * together. The listener classes in this package keep a reference to the fragment and call back
 * into its fields and methods.
 */
package app.miniplayer.ui;

import app.speech.tts.AppPrefs;
import app.speech.tts.AppUtils;
import app.timely.TimelyDigits;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.welronor.texttospeech.speechlab.R;
import com.welronor.texttospeech.speechlab.miniplayer.PlayLayoutMini;
import com.welronor.texttospeech.speechlab.timely.TimelyView;

import timber.log.Timber;

/**
 * Dialog fragment that plays songUri in a looping MediaPlayer and shows position and total time as
 * animated digits. preparingOrFailed is true from prepareAsync until onPrepared, and again after an
 * error; seeking applies only while it is false.
 */
public class MiniPlayerFragment extends DialogFragment
        implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {

    /**
     * Static, so every instance shares one value, and the share and no-op listeners read it
     * directly; onCreateDialog checks it once to decide whether to play or to dismiss.
     */
    public static Uri songUri;
    /**
     * Created in onCreateDialog on the calling thread's looper; ProgressUpdater reposts itself on
     * it, so it must exist before startProgressUpdates runs.
     */
    public Handler handler;
    public MediaPlayer mediaPlayer;
    public boolean preparingOrFailed;
    /**
     * Non-null exactly while a ProgressUpdater loop is scheduled; startProgressUpdates and
     * stopProgressUpdates both go through this field, which keeps at most one loop alive.
     */
    public Runnable progressRunnable;
    /**
     * The same instance goes to both requestAudioFocus and abandonAudioFocus, so abandoning
     * removes the request made when updates started.
     */
    public AudioManager.OnAudioFocusChangeListener audioFocusListener;
    /**
     * Its isOpen state serves as the play or pause state for togglePlayback and ProgressUpdater.
     */
    public PlayLayoutMini revealView;
    public SeekBar seekBar;
    public a.c.b.a.a.h bannerAd;

    // Views
    public View rootView;
    public Dialog dialog;
    /**
     * Holds the last digit shown in each position slot, indexed hour tens, hour ones, minute tens,
     * minute ones, second tens, second ones. It starts at zero to match the zero time that
     * onPrepared shows, and updateTimeDisplay animates a slot only when the new digit differs from
     * the cached one.
     */
    public int[] digitCache = new int[]{0, 0, 0, 0, 0, 0};

    /**
     * Position display digits, looked up in onPrepared; updateTimeDisplay does nothing while
     * hourTens is still null.
     */
    public TimelyView hourTens;
    public TimelyView hourOnes;
    public TimelyView minuteTens;
    public TimelyView minuteOnes;
    public TimelyView secondTens;
    public TimelyView secondOnes;
    public TextView hourColon;

    /**
     * Total-duration display digits, set once in onPrepared without animation and without
     * digitCache.
     */
    public TimelyView endHourTens;
    public TimelyView endHourOnes;
    public TimelyView endMinuteTens;
    public TimelyView endMinuteOnes;
    public TimelyView endSecondTens;
    public TimelyView endSecondOnes;
    public TextView endHourColon;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Timber.d("On Attach MiniPlayer");
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("On Resume MiniPlayer");
    }

    @Override
    public void onPause() {
        // Pauses the audio and stops the update loop, which also gives up audio focus, before the
        // fragment pauses.
        stopPlaybackIfPlaying();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        Timber.d("On destroy MiniPlayer");
        if (this.bannerAd != null) {
            this.bannerAd.a();
        }
        // The loop is stopped before the player is released, because ProgressUpdater calls
        // isPlaying on the player and a released MediaPlayer throws IllegalStateException there.
        stopProgressUpdates();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                this.mediaPlayer.stop();
            }
            // Frees the native player; the field is then nulled so stopPlaybackIfPlaying,
            // ProgressUpdater and the focus listener skip it.
            this.mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Timber.d("onCreateDialog");
        Timber.d("hh" + songUri);

        // Inflate the mini player layout
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.mini_player, null);
        // Registering a listener makes the root view clickable, so taps that reach it are consumed
        // and do nothing.
        rootView.setOnClickListener(NoOpClickListener.instance);

        // Both the handler and the focus listener must exist before playback can start, since
        // startProgressUpdates uses both.
        handler = new Handler();
        audioFocusListener = new AudioFocusListener(this);

        FrameLayout adContainer = rootView.findViewById(R.id.banner_container);

        // Only users who haven't purchased get a banner in the container; for purchased users the
        // container is hidden.
        if (!AppPrefs.getInstance(getActivity()).isPurchased()) {
            bannerAd = AppUtils.createBannerAd((AppCompatActivity) getActivity(), adContainer, "ca-app-pub-0000000000000000/0000000000");
        } else {
            adContainer.setVisibility(View.GONE);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyDialogThemeTransparent);
        builder.setView(rootView);
        dialog = builder.create();

        // Without a song none of the player is wired up, and the final else branch dismisses the
        // dialog 500 ms after it has been returned.
        if (songUri != null) {
            revealView = rootView.findViewById(R.id.revealView);
            revealView.setOnButtonsClickListener(new RevealButtonsListener(this));

            mediaPlayer = new MediaPlayer();

            // The fragment itself receives the prepared, completion and error callbacks, which set
            // and clear preparingOrFailed.
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);

            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            // preparingOrFailed is false on a fresh fragment, so preparation starts; if this
            // instance is already preparing or has failed, no new preparation begins.
            if (!preparingOrFailed) {
                Uri uri = songUri;
                if (uri == null) {
                    if (dialog != null) {
                        AppUtils.dismissSafely(dialog);
                    }
                } else {
                    revealView.circleView.setColor(getResources().getColor(R.color.backgroundColor));
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    // Puts the player back in the idle state, where setDataSource is allowed.
                    mediaPlayer.reset();
                    try {
                        mediaPlayer.setDataSource(getContext(), uri);
                        // Preparation is asynchronous; onPrepared fills the displays and starts
                        // playback. If either call throws, preparingOrFailed stays false, nothing
                        // plays and the dialog is dismissed 500 ms later.
                        mediaPlayer.prepareAsync();
                        mediaPlayer.setLooping(true);
                        preparingOrFailed = true;
                    } catch (Exception ignored) {
                        new Handler().postDelayed(new DismissDialogTask(this), 500);
                    }
                }
            }


            getActivity();

            // Close-on-click
            ConstraintLayout mainContainer = rootView.findViewById(R.id.main_container);
            mainContainer.setOnClickListener(new DialogClickListener(this));

            // SeekBar wiring
            seekBar = rootView.findViewById(R.id.seekbar_song);

            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    // Only user drags refresh the digits here, and no seek happens yet; for
                    // example, dragging to 75 shows updateTimeDisplay(75000). Changes made by
                    // ProgressUpdater's setProgress are ignored, since it refreshes the digits
                    // itself.
                    if (fromUser) {
                        updateTimeDisplay(progress * 1000);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                    // Stopping the loop keeps ProgressUpdater from moving the bar back under the
                    // finger; it also abandons audio focus until the loop restarts.
                    stopProgressUpdates();
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                    // Seeks only when the player is prepared and hasn't failed, for example
                    // progress 42 seeks to 42000 ms; otherwise the loop stays stopped after the
                    // drag.
                    if (mediaPlayer != null && !preparingOrFailed) {
                        mediaPlayer.seekTo(bar.getProgress() * 1000);
                        startProgressUpdates();
                    }
                }
            });

            ImageView rate = rootView.findViewById(R.id.rate_output);
            ImageView buy = rootView.findViewById(R.id.pro_output);

            // INVISIBLE hides the buy button but keeps its space in the layout.
            if (AppPrefs.getInstance(getActivity()).isPurchased()) {
                buy.setVisibility(View.INVISIBLE);
            }

            buy.setOnClickListener(new BillingClickListener(this));

            rate.setOnClickListener(new RateClickListener(this));

            ImageView share = rootView.findViewById(R.id.share_output);

// Pass the ImageView to the listener
            share.setOnClickListener(new ShareClickListener(this, share));


        } else {
            // Uses a new Handler on the current looper, so the dismissal runs after this method
            // has returned the dialog.
            new Handler().postDelayed(new DismissDialogTask(this), 500);
        }
        return dialog;
    }


    /**
     * Pauses through togglePlayback only when the player is actually playing, then always stops
     * the update loop and releases audio focus. onPause and AudioFocusListener call it on focus
     * loss.
     */
    public final void stopPlaybackIfPlaying() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            togglePlayback();
        }
        stopProgressUpdates();
    }

    /**
     * Treats revealView.isOpen() as the current state. Open means playing, so it pauses and runs
     * the dismiss animation. Closed means paused, so it starts the update loop and audio focus,
     * starts the player and runs the reveal animation. It returns at once when no song was set up,
     * since revealView is then null.
     */
    public final void togglePlayback() {
        if (revealView == null) {
            return;
        }

        if (revealView.isOpen()) {
            Timber.d("MiniPlayer pause");
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            revealView.startDismissAnimation();
        } else {
            Timber.d("MiniPlayer Start");
            // The loop starts first, so audio focus is requested before the sound begins.
            startProgressUpdates();
            mediaPlayer.start();
            revealView.startRevealAnimation();
        }
    }

    /**
     * Restarts rather than stacks: any existing loop is removed first, so only one ProgressUpdater
     * is ever posted. Focus is requested for the music stream with full gain; any failure there,
     * including a detached fragment with no activity, is ignored and the loop still starts.
     */
    public void startProgressUpdates() {
        if (progressRunnable != null) {
            stopProgressUpdates();
        }
        try {
            AudioManager audioManager = (AudioManager) getActivity()
                    .getApplicationContext()
                    .getSystemService(Context.AUDIO_SERVICE);
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        } catch (Exception ignored) {
        }
        progressRunnable = new ProgressUpdater(this);
        handler.post(progressRunnable);
    }

    /**
     * Returns early when no loop is running, so focus is abandoned only after a matching start.
     * Removing the callbacks drops any pending repost before the field is cleared.
     */
    public final void stopProgressUpdates() {
        if (progressRunnable == null) {
            return;
        }
        handler.removeCallbacks(progressRunnable);
        progressRunnable = null;
        try {
            AudioManager audioManager = (AudioManager) getActivity()
                    .getApplicationContext()
                    .getSystemService(Context.AUDIO_SERVICE);
            audioManager.abandonAudioFocus(audioFocusListener);
        } catch (Exception ignored) {
        }
    }

    /**
     * Animates slot 3 from its cached digit to the new one and then updates the cache, doing
     * nothing when the digit is unchanged; the two setters below apply the same rule to slots 4
     * and 5.
     */
    public final void setMinuteOnesDigit(int digit) {
        if (digit != digitCache[3]) {
            AppUtils.animateTransition(minuteOnes, digitCache[3], digit);
            digitCache[3] = digit;
        }
    }

    public final void setSecondTensDigit(int digit) {
        if (digit != digitCache[4]) {
            AppUtils.animateTransition(secondTens, digitCache[4], digit);
            digitCache[4] = digit;
        }
    }

    public final void setSecondOnesDigit(int digit) {
        if (digit != digitCache[5]) {
            AppUtils.animateTransition(secondOnes, digitCache[5], digit);
            digitCache[5] = digit;
        }
    }

    /**
     * Chooses a layout from the length of AppUtils.formatDuration(positionMs) and reads each digit
     * as a character minus '0'. The hour slots and colon are hidden when unused. Minute-tens and
     * hour digits are handled inline with the same compare, animate and cache rule as the setters.
     */
    public final void updateTimeDisplay(long positionMs) {
        if (hourTens == null) {
            return;
        }

        String time = AppUtils.formatDuration(positionMs);

        // A string shorter than 5 characters is read as m:ss, so "7:05" gives minute ones 7,
        // second tens 0 and second ones 5, with minute tens hidden.
        if (time.length() < 5) {
            hourTens.setVisibility(View.GONE);
            hourOnes.setVisibility(View.GONE);
            minuteTens.setVisibility(View.GONE);
            hourColon.setVisibility(View.GONE);

            int digitMinuteOnes = time.charAt(0) - '0';
            setMinuteOnesDigit(digitMinuteOnes);

            int digitSecondTens = time.charAt(2) - '0';
            setSecondTensDigit(digitSecondTens);

            int digitSecondOnes = time.charAt(3) - '0';
            setSecondOnesDigit(digitSecondOnes);

        } else if (time.length() == 5) {
            hourTens.setVisibility(View.GONE);
            hourOnes.setVisibility(View.GONE);
            hourColon.setVisibility(View.GONE);
            minuteTens.setVisibility(View.VISIBLE);

            int digitMinuteTens = time.charAt(0) - '0';
            if (digitMinuteTens != digitCache[2]) {
                AppUtils.animateTransition(minuteTens, digitCache[2], digitMinuteTens);
                digitCache[2] = digitMinuteTens;
            }

            int digitMinuteOnes = time.charAt(1) - '0';
            setMinuteOnesDigit(digitMinuteOnes);

            int digitSecondTens = time.charAt(3) - '0';
            setSecondTensDigit(digitSecondTens);

            int digitSecondOnes = time.charAt(4) - '0';
            setSecondOnesDigit(digitSecondOnes);
        } else {
            hourTens.setVisibility(View.VISIBLE);
            hourOnes.setVisibility(View.VISIBLE);
            hourColon.setVisibility(View.VISIBLE);
            minuteTens.setVisibility(View.VISIBLE);

            int digitHourTens = time.charAt(0) - '0';
            if (digitHourTens != digitCache[0]) {
                AppUtils.animateTransition(hourTens, digitCache[0], digitHourTens);
                digitCache[0] = digitHourTens;
            }

            int digitHourOnes = time.charAt(1) - '0';
            if (digitHourOnes != digitCache[1]) {
                AppUtils.animateTransition(hourOnes, digitCache[1], digitHourOnes);
                digitCache[1] = digitHourOnes;
            }

            int digitMinuteTens = time.charAt(3) - '0';
            if (digitMinuteTens != digitCache[2]) {
                AppUtils.animateTransition(minuteTens, digitCache[2], digitMinuteTens);
                digitCache[2] = digitMinuteTens;
            }

            int digitMinuteOnes = time.charAt(4) - '0';
            setMinuteOnesDigit(digitMinuteOnes);

            int digitSecondTens = time.charAt(6) - '0';
            setSecondTensDigit(digitSecondTens);

            int digitSecondOnes = time.charAt(7) - '0';
            setSecondOnesDigit(digitSecondOnes);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Marks the player as failed so releasing the seek bar no longer seeks; returning false
        // lets MediaPlayer also call onCompletion, which does nothing here.
        preparingOrFailed = true;
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // When ready, start reveal and playback
        Timber.d("MiniPlayer prepared");
        preparingOrFailed = false;
        // The range is in whole seconds, so a track of 185400 ms gives a max of 185.
        seekBar.setMax(mediaPlayer.getDuration() / 1000);
        String musicTitle = AppUtils.getDisplayName(songUri, getContext());

        TextView songName = rootView.findViewById(R.id.song_name);

        songName.setText(musicTitle);

        // The views are looked up only once; after this, updateTimeDisplay stops returning early.
        if (hourTens == null) {
            hourTens = rootView.findViewById(R.id.timelyView10);
            hourOnes = rootView.findViewById(R.id.timelyView11);
            minuteTens = rootView.findViewById(R.id.timelyView12);
            minuteOnes = rootView.findViewById(R.id.timelyView13);
            secondTens = rootView.findViewById(R.id.timelyView14);
            secondOnes = rootView.findViewById(R.id.timelyView15);
            hourColon = rootView.findViewById(R.id.hour_colon);
        }

        long durationSeconds = mediaPlayer.getDuration() / 1000;

        if (hourTens != null) {
            // The start display shows zero, using 00:00:00 when the track is an hour or longer
            // (3725000 ms gives 3725 s, and 3725 / 3600 = 1) and 00:00 otherwise.
            String time = "00:00";
            if (durationSeconds / 3600 != 0) {
                time = "00:00:00";
            }

            if (time.length() < 5) {
                hourTens.setVisibility(View.GONE);
                hourOnes.setVisibility(View.GONE);
                minuteTens.setVisibility(View.GONE);
                hourColon.setVisibility(View.GONE);

                TimelyDigits.setDigit(time, 0, -48, minuteOnes);
                TimelyDigits.setDigit(time, 2, -48, secondTens);
                TimelyDigits.setDigit(time, 3, -48, secondOnes);

            } else if (time.length() == 5) {
                hourTens.setVisibility(View.GONE);
                hourOnes.setVisibility(View.GONE);
                hourColon.setVisibility(View.GONE);
                minuteTens.setVisibility(View.VISIBLE);

                TimelyDigits.setDigit(time, 0, -48, minuteTens);
                TimelyDigits.setDigit(time, 1, -48, minuteOnes);
                TimelyDigits.setDigit(time, 3, -48, secondTens);
                TimelyDigits.setDigit(time, 4, -48, secondOnes);

            } else {
                hourTens.setVisibility(View.VISIBLE);
                hourOnes.setVisibility(View.VISIBLE);
                hourColon.setVisibility(View.VISIBLE);

                TimelyDigits.setDigit(time, 0, -48, hourTens);
                TimelyDigits.setDigit(time, 1, -48, hourOnes);
                TimelyDigits.setDigit(time, 3, -48, minuteTens);
                TimelyDigits.setDigit(time, 4, -48, minuteOnes);
                TimelyDigits.setDigit(time, 6, -48, secondTens);
                TimelyDigits.setDigit(time, 7, -48, secondOnes);
            }
        }


        if (endHourTens == null) {
            endHourTens = rootView.findViewById(R.id.endtimelyView10);
            endHourOnes = rootView.findViewById(R.id.endtimelyView11);
            endMinuteTens = rootView.findViewById(R.id.endtimelyView12);
            endMinuteOnes = rootView.findViewById(R.id.endtimelyView13);
            endSecondTens = rootView.findViewById(R.id.endtimelyView14);
            endSecondOnes = rootView.findViewById(R.id.endtimelyView15);
            endHourColon = rootView.findViewById(R.id.end_hour_colon);
        }

        if (endHourTens != null) {
            // The total time follows the same length-based layout as updateTimeDisplay, but the
            // digits are set directly, with no animation and no digitCache.
            String time = AppUtils.formatDuration(mediaPlayer.getDuration());

            if (time.length() < 5) {
                endHourTens.setVisibility(View.GONE);
                endHourOnes.setVisibility(View.GONE);
                endMinuteTens.setVisibility(View.GONE);
                endHourColon.setVisibility(View.GONE);

                TimelyDigits.setDigit(time, 0, -48, endMinuteOnes);
                TimelyDigits.setDigit(time, 2, -48, endSecondTens);
                TimelyDigits.setDigit(time, 3, -48, endSecondOnes);

            } else if (time.length() == 5) {
                endHourTens.setVisibility(View.GONE);
                endHourOnes.setVisibility(View.GONE);
                endHourColon.setVisibility(View.GONE);
                endMinuteTens.setVisibility(View.VISIBLE);

                TimelyDigits.setDigit(time, 0, -48, endMinuteTens);
                TimelyDigits.setDigit(time, 1, -48, endMinuteOnes);
                TimelyDigits.setDigit(time, 3, -48, endSecondTens);
                TimelyDigits.setDigit(time, 4, -48, endSecondOnes);

            } else {
                endHourTens.setVisibility(View.VISIBLE);
                endHourOnes.setVisibility(View.VISIBLE);
                endHourColon.setVisibility(View.VISIBLE);
                endMinuteTens.setVisibility(View.VISIBLE);

                TimelyDigits.setDigit(time, 0, -48, endHourTens);
                TimelyDigits.setDigit(time, 1, -48, endHourOnes);
                TimelyDigits.setDigit(time, 3, -48, endMinuteTens);
                TimelyDigits.setDigit(time, 4, -48, endMinuteOnes);
                TimelyDigits.setDigit(time, 6, -48, endSecondTens);
                TimelyDigits.setDigit(time, 7, -48, endSecondOnes);
            }
        }

        // With the title, range and displays filled in, toggling starts playback when the reveal
        // view is closed.
        togglePlayback();
    }
}
