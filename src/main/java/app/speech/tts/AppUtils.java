/*
 * Static helpers for the app: digit morph animations on a TimelyView built from getDigitFrame and
 * FloatMatrixEvaluator, pixel and duration formatting, keyboard hiding, an install-source check,
 * banner creation sized by getAdSize, fragment removal, opening web and store links, feedback and
 * rating dialogs, and theme, language and folder handling. Language state sits in one private
 * SharedPreferences file: saveLanguage writes it, getSavedLanguage reads it, and
 * getLocalizedContext turns it into a context with that locale. Many helpers catch and drop their
 * exceptions, so a failure shows up only as a missing effect or a default return value.
 */
package app.speech.tts;

import a.c.b.a.e.a.mm;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.rating.RateDialog;
import app.timely.animation.FloatMatrixEvaluator;
import app.timely.path.shapes.EightPath;
import app.timely.path.shapes.FivePath;
import app.timely.path.shapes.FourPath;
import app.timely.path.shapes.NinePath;
import app.timely.path.shapes.NullPath;
import app.timely.path.shapes.OnePath;
import app.timely.path.shapes.SevenPath;
import app.timely.path.shapes.SixPath;
import app.timely.path.shapes.ThreePath;
import app.timely.path.shapes.TwoPath;
import app.timely.path.shapes.ZeroPath;

import timber.log.Timber;

import com.welronor.texttospeech.speechlab.R;
import com.welronor.texttospeech.speechlab.timely.TimelyView;

import java.io.File;
import java.security.InvalidParameterException;
import java.util.Locale;
import java.util.Objects;

public class AppUtils {
   public static Toast toast;
   /** Where the language dialog keeps the chosen language. */
   private static final String LANGUAGE_PREFS = "language_pref";

   /**
    * Morphs from the frame for -1 to the frame for digit over 350 ms. Each animation gets its
    * own evaluator because the evaluator reuses its output array.
    */
   public static void animateCheck(TimelyView digitView, int digit) {
      // The digit must be -1 to 9, because any other value makes getDigitFrame throw
      // InvalidParameterException, and this method lets that reach the caller.
      float[][] frame1 = getDigitFrame(-1);
      float[][] frame2 = getDigitFrame(digit);
      ObjectAnimator animator = ObjectAnimator.ofObject(digitView, TimelyView.POINTS_PROPERTY, new FloatMatrixEvaluator(), new float[][][]{frame1, frame2});
      animator.setDuration(350L);
      animator.start();
   }

   /**
    * Morphs between the frames of two digits over 350 ms with a fresh evaluator. An out-of-range
    * digit is caught here, so no animator starts and the view keeps its current points.
    */
   public static void animateTransition(TimelyView digitView, int fromDigit, int toDigit) {
      try {
         float[][] frame1 = getDigitFrame(fromDigit);
         float[][] frame2 = getDigitFrame(toDigit);
         ObjectAnimator animator = ObjectAnimator.ofObject(digitView, TimelyView.POINTS_PROPERTY, new FloatMatrixEvaluator(), new float[][][]{frame1, frame2});
         animator.setDuration(350L);
         animator.start();
      } catch (InvalidParameterException ex) {
      }

   }

   /**
    * Scales by the display's measured horizontal dpi over 160, the baseline density, rather than
    * by the density bucket; e.g. 10 dp at xdpi 320 gives round(10 × 2.0) = 20 px.
    */
   public static int dpToPx(int dp, Context context) {
      Resources r = context.getApplicationContext().getResources();
      return Math.round((float)dp * (r.getDisplayMetrics().xdpi / 160.0F));
   }

   /**
    * Reads the _display_name column from the first row the content resolver returns for the uri,
    * and logs it along with the _size column. Returns the empty string when there is no cursor or
    * no row, or when any Throwable occurs.
    */
   public static String getDisplayName(Uri uri, Context context) {
      String name = "";

      try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null, null)) {
         if (cursor != null && cursor.moveToFirst()) {
            name = cursor.getString(cursor.getColumnIndex("_display_name"));
            Timber.d("Display Name: " + name);
            int sizeIndex = cursor.getColumnIndex("_size");
            Timber.d("Size: " + (!cursor.isNull(sizeIndex) ? cursor.getString(sizeIndex) : "Unknown"));
         }
      } catch (Throwable ex) {
      }

      return name;
   }

   /**
    * Tries twice to hide the soft keyboard: first with the window token of the activity's focused
    * view, then with the token of containerView through its own context. Errors in either attempt
    * are dropped, and NoClassDefFoundError needs its own catch because it is an Error, not an
    * Exception.
    */
   public static void hideKeyboard(Activity activity, View containerView) {
      try {
         containerView.clearFocus();
         InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
         if (inputMethodManager != null) {
            View currentFocus = activity.getCurrentFocus();
            // When no view has focus this throws, so the first attempt ends here and only the
            // second one can hide the keyboard.
            Objects.requireNonNull(currentFocus);
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
         }
      } catch (Exception ex) {
      } catch (NoClassDefFoundError error) {
      }

      Context context = containerView.getContext();

      try {
         InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
         if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(containerView.getWindowToken(), 0);
         }
      } catch (Exception ex) {
      } catch (NoClassDefFoundError error) {
      }

   }

   /**
    * Returns true only when context is non-null, an installer name is recorded, that name is not
    * "adb", and on API 24 and above it is neither system package installer. E.g. installer "adb"
    * sets storeInstaller to true but then returns false at the adb check; below API 24 a system
    * installer name counts as a store.
    */
   public static boolean isInstalledByStore(Context context) {
      boolean installedByStore = false;
      if (context != null) {
         String installer;
         boolean storeInstaller;

         try {
            installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            // A null or empty installer name, as when no installer was recorded, gives false.
            if (TextUtils.isEmpty(installer)) {
               return installedByStore;
            }
            // From API 24 the system package installer means a sideloaded APK
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && (TextUtils.equals(installer, "com.google.android.packageinstaller")
                    || TextUtils.equals(installer, "com.android.packageinstaller"))) {
               storeInstaller = false;
            } else {
               storeInstaller = true;
            }
         } catch (Throwable ex) {
            return installedByStore;
         }

         try {
            if (TextUtils.equals(installer, "adb")) {
               return installedByStore;
            }
         } catch (Throwable ex) {
         }

         installedByStore = storeInstaller;
      }

      return installedByStore;
   }

   /**
    * Unless the system setting firebase.test.lab reads "true", this builds an a.c.b.a.a.h view
    * with the unit id and a listener whose c only logs, adds it to frameLayout, sizes it with
    * getAdSize, passes a new request to its b and returns it. In the test-lab case or on any
    * Exception the frame is set to GONE and null is returned, so callers must handle null.
    */
   public static a.c.b.a.a.h createBannerAd(final AppCompatActivity activity, FrameLayout frameLayout, String adsUnit) {
      try {
         String testLabSetting = Settings.System.getString(activity.getContentResolver(), "firebase.test.lab");
         if (!"true".equals(testLabSetting)) {
            a.c.b.a.a.h adView = new a.c.b.a.a.h(activity);
            adView.setAdUnitId(adsUnit);
            adView.setAdListener(new a.c.b.a.a.c_2() {
               @Override
               public void b() {

               }
               @Override
               public void c(a.c.b.a.a.l error) {
                  Timber.d("onAdFailedToLoad Banner " + error);
               }
               @Override
               public void K() {

               }
               @Override
               public void f() {

               }
               @Override
               public void h() {

               }
            });

            frameLayout.addView(adView);
            a.c.b.a.a.e_2 adRequest = new a.c.b.a.a.e_2(new a.c.b.a.a.e_2.a_2());
            adView.setAdSize(getAdSize(activity));
            adView.b(adRequest);
            return adView;
         } else {
            frameLayout.setVisibility(View.GONE);
            return null;
         }
      } catch (Exception ex) {
         frameLayout.setVisibility(View.GONE);
         return null;
      }
   }

   /**
    * Width in dp is the display width in pixels over density; e.g. 1080 px at density 2.75 gives
    * (int)392.7 = 392 dp. The height is then chosen from that width and the screen height in dp.
    */
   public static a.c.b.a.a.f_2 getAdSize(AppCompatActivity activity) {
      Display display = activity.getWindowManager().getDefaultDisplay();
      DisplayMetrics outMetrics = new DisplayMetrics();
      display.getMetrics(outMetrics);
      float density = outMetrics.density;
      float adWidthPixels = (float)outMetrics.widthPixels;

      int adWidth = (int)(adWidthPixels / density);
      a.c.b.a.a.f_2 adSize = a.c.b.a.a.f_2.a_4;
      Handler handler = mm.a_4;
      Context context = activity.getApplicationContext() != null ? activity.getApplicationContext() : activity;
      Resources resources = context.getResources();
      int screenHeight;
      // When the resources, display metrics or configuration are null, screenHeight stays -1 and
      // f_2.i is used instead of a computed size.
      if (resources != null) {
         DisplayMetrics displayMetrics = resources.getDisplayMetrics();
         if (displayMetrics != null) {
            Configuration configuration = resources.getConfiguration();
            if (configuration != null) {
               int orientation = configuration.orientation;
               if (orientation == orientation) {
                  screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
               } else {
                  screenHeight = Math.round(displayMetrics.widthPixels / displayMetrics.density);
               }
            } else {
               screenHeight = -1;
            }
         } else {
            screenHeight = -1;
         }
      } else {
         screenHeight = -1;
      }

      a.c.b.a.a.f_2 result;
      if (screenHeight == -1) {
         result = a.c.b.a.a.f_2.i;
      } else {
         // Height scales with the width, capped at 15% of the screen height and at least 50
         int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
         // Width bands: above 655 scales 90 by width/728, 633 to 655 gives 81, 527 to 632 scales
         // 60 by width/468, 433 to 526 gives 68, and anything lower scales 50 by width/320. E.g.
         // width 392 with screen height 800 gives maxHeight min(90, 120) = 90 and band value
         // round(61.25) = 61, so the size is 392×61. With screen height 300, maxHeight is 45, but
         // the floor of 50 wins.
         int adHeight = Math.max(Math.min(adWidth > 655 ? Math.round(adWidth / 728.0F * 90.0F)
                 : adWidth > 632 ? 81
                 : adWidth > 526 ? Math.round(adWidth / 468.0F * 60.0F)
                 : adWidth > 432 ? 68 : Math.round(adWidth / 320.0F * 50.0F), maxHeight), 50);
         result = new a.c.b.a.a.f_2(adWidth, adHeight);
      }
      result.n = true;
      return result;
   }

   /**
    * When the tagged fragment exists, the first transaction removes it and is committed, and a new,
    * untouched one is returned. Otherwise the first transaction comes back untouched.
    */
   public static FragmentTransaction removeFragmentTransaction(AppCompatActivity activity, String tag) {
      FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
      FragmentTransaction transaction = supportFragmentManager.beginTransaction();
      Fragment fragment = supportFragmentManager.findFragmentByTag(tag);
      if (fragment != null) {
         transaction.remove(fragment);
         // commit() only schedules the removal, and a committed transaction cannot be reused, so a
         // fresh one is begun for the caller.
         transaction.commit();
         transaction = supportFragmentManager.beginTransaction();
      }

      return transaction;
   }


   /**
    * Formats milliseconds as HH:MM:SS when there is at least one hour, or as M:SS otherwise;
    * negative input gives 00:00:00. E.g. 3,725,000 ms is 1 h, 2 min and 5 s, giving 01:02:05;
    * 65,000 ms gives 1:05; 0 gives 0:00. Hours are not capped, so 100 hours or more print three
    * digits.
    */
   public static String formatDuration(long duration) {
      if (duration < 0L) {
         return "00:00:00";
      } else {
         long seconds = (long)((double)duration / 1000.0 % 60.0);
         long minutes = (long)((double)duration / 60000.0 % 60.0);
         long hours = (long)((double)duration / 3600000.0);
         String formatted = "";
         String second = (seconds < 10L ? "0" : "") + seconds;
         String minute;
         if (hours > 0L) {
            minute = (minutes < 10L ? "0" : "") + minutes;
         } else {
            minute = "" + minutes;
         }

         String hour = (hours < 10L ? "0" : "") + hours;
         if (hours > 0L) {
            formatted = hour + ":" + minute + ":" + second;
         } else {
            formatted = minute + ":" + second;
         }

         return formatted;
      }
   }

   /**
    * Opens the link with whatever activity handles ACTION_VIEW for it. When none resolves, it asks
    * for the device's main browser app through a selector intent carrying the same data.
    */
   public static void openUrl(String webUri, Activity activity) {
      Uri url = Uri.parse(webUri);
      Intent intent = new Intent("android.intent.action.VIEW", url);
      if (intent.resolveActivity(activity.getPackageManager()) != null) {
         activity.startActivity(intent);

      } else {
         Intent browserIntent = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_BROWSER");
         browserIntent.setData(Uri.parse(webUri));
         activity.startActivity(browserIntent);
      }
   }

   /**
    * Tries the store app's market scheme first and, if no activity handles it, the store's web
    * page for the same package.
    */
   public static void rateApp(Context context) {
      try {
         context.startActivity(buildMarketIntent("market://details", context));
      } catch (ActivityNotFoundException ex) {
         context.startActivity(buildMarketIntent("https://play.google.com/store/apps/details", context));
      }

   }

   /**
    * Appends the app's package to baseUrl as the id query parameter. NO_HISTORY drops the opened
    * screen from the back stack once the user leaves it, and NEW_DOCUMENT with MULTIPLE_TASK opens
    * it in its own task rather than inside the app's.
    */
   public static Intent buildMarketIntent(String baseUrl, Context context) {
      String packageName = context.getPackageName();
      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(String.format("%s?id=%s", baseUrl, packageName)));
      // NO_HISTORY | MULTIPLE_TASK | NEW_DOCUMENT
      intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
      return intent;
   }

   /**
    * Skips null or hidden dialogs and drops any exception from dismiss, such as one thrown when
    * the dialog's window is no longer attached.
    */
   public static void dismissSafely(Dialog dialog) {
      if (dialog != null && dialog.isShowing()) {
         try {
            dialog.dismiss();
         } catch (Exception ex) {
         }
      }

   }

   /**
    * Shows a non-cancelable dialog with a red, centred custom title. The positive button opens
    * FeedbackActivity through FeedbackClickListener, and the negative button only closes the
    * dialog. Any Throwable from show is dropped.
    */
   public static void showFeedbackDialog(final Context context) {
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      TextView title = new TextView(context);
      title.setText(context.getString(R.string.feedback_dialog_title));
      title.setPadding(20, 30, 20, 30);
      title.setTextSize(25.0F);
      title.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
      title.setTextColor(Color.RED);
      title.setGravity(Gravity.CENTER);
      builder.setCustomTitle(title);
      builder.setCancelable(false);
      builder.setMessage("\n" + context.getString(R.string.resole_error_msg) + "\n\n");
      builder.setPositiveButton(context.getString(R.string.ok_sure), new FeedbackClickListener(context));
      builder.setNegativeButton(context.getString(R.string.no_thanks), NoOpClickListener.INSTANCE);

      try {
         builder.show();
      } catch (Throwable ex) {
      }

   }

   /**
    * Configures a RateDialog and shows it. The feedback listener calls showFeedbackDialog, and the
    * rated listener sets the AppPrefs rating flag to false, both for this activity.
    */
   public static void showRatePopup(final AppCompatActivity activity) {
      RateDialog ratingPopup = new RateDialog(activity);
      ratingPopup.message = activity.getResources().getString(R.string.rate_popup_message);
      ratingPopup.title = activity.getString(R.string.rate_and_support);
      ratingPopup.cancelable = true;
      ratingPopup.accentColor = activity.getResources().getColor(R.color.colorAccent);
      ratingPopup.threshold = 4;
      ratingPopup.feedbackListener = new FeedbackDialogCallback(activity);
      ratingPopup.ratedListener = new RatePopupDismissListener(activity);
      ratingPopup.show();
   }

   /**
    * The 13-point frame of a digit 0-9; -1 gives the empty frame.
    */
   public static float[][] getDigitFrame(int digit) {
      // Returns the shape's shared static array itself, not a copy, so a caller writing into it
      // changes that digit for every later use.
      switch (digit) {
         case -1: return NullPath.INSTANCE.points;
         case 0: return ZeroPath.INSTANCE.points;
         case 1: return OnePath.INSTANCE.points;
         case 2: return TwoPath.INSTANCE.points;
         case 3: return ThreePath.INSTANCE.points;
         case 4: return FourPath.INSTANCE.points;
         case 5: return FivePath.INSTANCE.points;
         case 6: return SixPath.INSTANCE.points;
         case 7: return SevenPath.INSTANCE.points;
         case 8: return EightPath.INSTANCE.points;
         case 9: return NinePath.INSTANCE.points;
         default: throw new InvalidParameterException("No frame for " + digit);
      }
   }

   /**
    * Applies a themeListArray index: 0 Light, 1 Dark, 2 System default.
    */
   public static void applyTheme(int themeIndex) {
      int[] modes = {AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM};
      // An index outside 0 to 2 throws ArrayIndexOutOfBoundsException.
      AppCompatDelegate.setDefaultNightMode(modes[themeIndex]);
   }

   /**
    * The saved app language code, or "DF" for the device language.
    */
   public static String getSavedLanguage(Context context) {
      SharedPreferences prefs = context.getSharedPreferences(LANGUAGE_PREFS, Context.MODE_PRIVATE);
      // The marker decides: when it is "DF" or unset, the stored language is ignored. E.g.
      // language "fr" with marker "x" gives "fr", while language "fr" with marker "DF" gives "DF".
      return "DF".equals(prefs.getString("marker", "DF")) ? "DF" : prefs.getString("language", "DF");
   }

   /** The device's configuration, whatever language the app shows. */
   public static Configuration getDeviceConfiguration(Context context) {
      return Resources.getSystem().getConfiguration();
   }

   public static Locale getLocale(Configuration configuration) {
      // API 24 and above keep a locale list whose first entry is the primary one; older versions
      // have only the single locale field.
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? configuration.getLocales().get(0) : configuration.locale;
   }

   /**
    * Saves the choice: a language with a blank marker, or the marker "DF" for the device
    * language. Committed at once because the caller may end the process right after.
    */
   public static void saveLanguage(Context context, String language, String marker) {
      context.getSharedPreferences(LANGUAGE_PREFS, Context.MODE_PRIVATE).edit().putString("language", language).putString("marker", marker).commit();
   }

   /**
    * The context with the saved language in its configuration; "DF" leaves it as it is. Codes
    * such as "zh-rTW" carry a region.
    */
   public static Context getLocalizedContext(Context context) {
      String language = getSavedLanguage(context);
      if ("DF".equals(language)) {
         return context;
      }
      // Splits on "-r" to get language and region: "zh-rTW" becomes zh and TW, while a plain "fr"
      // stays one part and gets no region.
      String[] parts = language.split("-r");
      // Copies the current configuration, so only the locale changes and the caller's context is
      // left as it was.
      Configuration configuration = new Configuration(context.getResources().getConfiguration());
      configuration.setLocale(parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]));
      return context.createConfigurationContext(configuration);
   }

   /**
    * Deletes the folder with everything in it.
    */
   public static void deleteFolder(Context context, File dir) {
      // Deletes depth first, since File.delete does not remove a non-empty directory. listFiles
      // returns null for a plain file or on an I/O error, so a file is deleted directly; failed
      // deletions are not reported.
      File[] children = dir.listFiles();
      if (children != null) {
         for (File child : children) {
            deleteFolder(context, child);
         }
      }
      dir.delete();
   }
}
