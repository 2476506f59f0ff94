/*
 * Shows a language picker dialog and applies the choice, installing missing language resources
 * first when needed. onCreateDialog builds the list and sets selectedIndex from the saved
 * language. A row click in LanguageAdapter calls the static changeLanguage, which either applies
 * the language at once or requests an install. Install progress and completion come back through
 * splitInstallListener, and install failures go to SplitInstallFailureListener. applyLanguage
 * saves the choice, then recreates the activity or restarts the app. installManager is set in
 * onCreate, before either path uses it.
 */
package app.language.dialog;

import a.c.b.a.a.h;
import a.c.b.c.a.i.h0;
import a.c.b.c.a.i.n;
import a.c.b.c.a.i.u;
import a.c.b.c.a.j.p;
import app.speech.tts.AppPrefs;
import app.speech.tts.AppUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import timber.log.Timber;

import com.welronor.texttospeech.speechlab.R;

import java.util.Locale;

public class LanguageDialogFragment extends DialogFragment {

    /**
     * Hidden when the dialog is built; showProgressMessage shows it together with progressBar.
     */
    public TextView progressText;
    public ProgressBar progressBar;
    /**
     * Static, so every instance shares it: changeLanguage sets it, and splitInstallListener
     * applies it when the install reports state 5.
     */
    public static String selectedLanguage;
    /**
     * The position in the language list whose row is checked; 0 is the device language.
     */
    public int selectedIndex = 0;
    /**
     * Stays null when the app is purchased, and onDestroy checks for that.
     */
    public h adView;
    /**
     * Set by LanguageAdapter before a change starts; while it is true, row clicks are undone.
     */
    public boolean isDownloading = false;
    public a.c.b.c.a.i.a_2 installManager;

    /**
     * Registered in onResume() and removed in onPause(), so install updates only reach this fragment between
     * those two calls.
     */
    public a.c.b.c.a.i.d_2 splitInstallListener = new a.c.b.c.a.i.d_2() {
        @Override
        public void a(Object update) {
            a.c.b.c.a.i.c_2 installState = (a.c.b.c.a.i.c_2) update;

            // A failed (6) or cancelled (7) session reports the error and clears isDownloading so
            // another language can be picked.
            if (installState.l() == 6 || installState.l() == 7) {
                // The message ends with the raw status number on its own line.
                showProgressMessage(getString(R.string.error_language) + "\n" + installState.l());
                isDownloading = false;
                return;
            }

            // States 2 and 4 only refresh the progress bar, and state 5 applies selectedLanguage,
            // which may be DF. Any other state is ignored.
            switch (installState.l()) {
                case 4:
                    updateProgress(LanguageDialogFragment.this, installState);
                    break;
                case 5:
                    applyLanguage(selectedLanguage);
                    break;
                case 2:
                    updateProgress(LanguageDialogFragment.this, installState);
                    break;

            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() must not be null here, because the block dereferences it when the
        // component is first made.
        Context context = getActivity();
        n installComponent;
        // the shared install component is created once, from the application context when there is one
        synchronized (u.class) {
            if (u.a == null) {
                Context applicationContext = context.getApplicationContext();
                h0 installModule = new h0(applicationContext != null ? applicationContext : context);
                u.a = new n(installModule);
            }
            installComponent = u.a;
        }
        // onResume and changeLanguage both use installManager, so it must be set here first.
        installManager = installComponent.j.a();
    }

    @Override
    public void onDestroy() {
        // adView is null when the user has purchased or when onCreateDialog never ran.
        if (adView != null) {
            adView.a();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        installManager.a(splitInstallListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        installManager.b(splitInstallListener);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {


        final View view =
                LayoutInflater.from(getContext()).inflate(R.layout.language_dialog, null, false);
        progressBar = view.findViewById(R.id.progress_bar);
        progressText = view.findViewById(R.id.progress_text);
        // Both progress views start hidden. The check reads only progressText because
        // showProgressMessage keeps the two views in step.
        if (progressText.getVisibility() == View.VISIBLE) {
            progressText.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }

        FrameLayout adContainer = view.findViewById(R.id.banner_container);
        // A banner is created only for users who have not purchased; otherwise its container is
        // removed from the layout.
        if (!AppPrefs.getInstance(getActivity()).isPurchased()) {
            adView = AppUtils.createBannerAd(((AppCompatActivity) getActivity()),
                    adContainer, "ca-app-pub-0000000000000000/0000000000");
        } else {
            adContainer.setVisibility(View.GONE);
        }
        final String string =
                getResources().getString(R.string.want_to_help_us_in_translating_app_to_your_language);
        final SpannableString text = new SpannableString(string);
        // The span covers the whole help text and does the same thing as
        // TranslateLinkClickListener, which is also set as the view's click listener.
        final ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppUtils.openUrl("https://translation.example/collaboration/project?id=000000", getActivity());
                // dismiss() can throw once state has been saved; the state-loss variant is tried
                // next, and a failure of that is ignored.
                try {
                    dismiss();
                } catch (Exception e) {
                    try {
                        dismissAllowingStateLoss();
                    } catch (Exception ignored) {
                    }
                }
            }
        };
        text.setSpan(clickableSpan, 0, text.length(), 0);
        final TextView thankYouTv = view.findViewById(R.id.thank_you);
        thankYouTv.setText("");
        final TextView helpText = view.findViewById(R.id.text_help);
        helpText.setText(text);
        helpText.setOnClickListener(new TranslateLinkClickListener(this));
        RecyclerView recyclerView = view.findViewById(R.id.language_recycleview);
        // There are eighteen entries, indices 0 to 17, and their order must match the index switch
        // here and the one in LanguageAdapter.
        String[] languages = new String[]{
                "Device Language",
                "English",
                "عربى",
                "Deutsch",
                "Español",
                "Français",
                "हिन्दी",
                "Bahasa Indonesia",
                "Italiano",
                "日本人",
                "한국어",
                "Português",
                "P\u0443\u0441\u0441\u043a\u0438\u0439",
                "ไทย",
                "Türkçe",
                "Tiếng Việt",
                "简体中文",
                "中國傳統的",

        };
        // The saved code is mapped back to its row, and DF or any unknown code selects row 0.
        // Example: zh-rTW selects row 17.
        String locale = AppUtils.getSavedLanguage(getActivity());
        switch (locale) {
            case "en":
                selectedIndex = 1;
                break;
            case "ar":
                selectedIndex = 2;
                break;
            case "de":
                selectedIndex = 3;
                break;
            case "es":
                selectedIndex = 4;
                break;
            case "fr":
                selectedIndex = 5;
                break;
            case "hi":
                selectedIndex = 6;
                break;
            case "in":
                selectedIndex = 7;
                break;
            case "it":
                selectedIndex = 8;
                break;
            case "ja":
                selectedIndex = 9;
                break;
            case "ko":
                selectedIndex = 10;
                break;
            case "pt":
                selectedIndex = 11;
                break;
            case "ru":
                selectedIndex = 12;
                break;
            case "th":
                selectedIndex = 13;
                break;
            case "tr":
                selectedIndex = 14;
                break;
            case "vi":
                selectedIndex = 15;
                break;
            case "zh-rCN":
                selectedIndex = 16;
                break;
            case "zh-rTW":
                selectedIndex = 17;
                break;
            case "DF":
                selectedIndex = 0;
                break;
            default:
                selectedIndex = 0;
                break;
        }
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // A cache of 35 is larger than the 18 rows, so rows scrolled off screen are kept in the
        // cache instead of going to the recycled pool.
        recyclerView.setItemViewCacheSize(35);
        LanguageAdapter languageAdapter = new LanguageAdapter(this, languages);
        recyclerView.setAdapter(languageAdapter);
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        // The Cancel label sits on the positive button; its listener does nothing, so the button
        // only closes the dialog.
        builder.setPositiveButton(R.string.cancel, EmptyDialogClickListener.instance);
        return builder.create();
    }

    /**
     * Static, with the fragment passed in. selectedLanguage keeps the code as picked, DF included,
     * while languageCode holds the resolved code used for matching and for the install request.
     */
    public static void changeLanguage(LanguageDialogFragment fragment, final String language,
                                      boolean wifi) {

        selectedLanguage = language;
        String languageCode = language;
        if (languageCode.equals("DF")) {
            // DF is resolved to the device locale's language, for example de on a German device.
            languageCode = AppUtils.getLocale(AppUtils.getDeviceConfiguration(fragment.getActivity())).getLanguage();
        }
        Iterable<String> modules = fragment.installManager.c();

        boolean matchFound = false;

        for (String module : modules) {
            // Any code containing zh, such as zh-rCN or zh-rTW, matches only an entry equal to zh.
            // Other codes must equal an entry ignoring case, so de matches DE.
            boolean matches = languageCode.contains("zh")
                    ? "zh".equalsIgnoreCase(module) : languageCode.equalsIgnoreCase(module);
            if (matches) {
                matchFound = true;
                break;
            }
        }


        // With no match, an install is requested and the method returns without applying anything;
        // afterwards, splitInstallListener applies selectedLanguage when it reports state 5.
        if (!matchFound) {
            Toast.makeText(fragment.getActivity(),
                    fragment.getString(R.string.wait_msg_language),
                    Toast.LENGTH_SHORT)
                    .show();
            Locale locale;
            // Both Chinese variants request the same zh locale.
            if(languageCode.contains("zh")){
                locale = new Locale("zh");
            }else{
                locale = new Locale(languageCode);
            }
            // request the missing language resources for install
            a.c.b.c.a.i.b_2.a_2 requestBuilder = new a.c.b.c.a.i.b_2.a_2(null);
            requestBuilder.b.add(locale);
            a.c.b.c.a.i.b_2 request = new a.c.b.c.a.i.b_2(requestBuilder);
            p<Integer> installTask = fragment.installManager.d(request);

            // Only failures are handled on the task here; SplitInstallFailureListener clears
            // isDownloading and reports the error.
            installTask.b(a.c.b.c.a.j.d_2.a, new SplitInstallFailureListener(fragment));

        } else {
            // A DF pick is applied as DF, so the device-language setting is saved rather than the
            // resolved code. Example: DF on a German device matches de but still saves DF.
            if (selectedLanguage.equals("DF")) {
                fragment.applyLanguage(selectedLanguage);
            } else {
                fragment.applyLanguage(languageCode);
            }
        }
    }

    /**
     * Skips the update when getActivity() is null, finishing or destroyed.
     */
    public static void updateProgress(LanguageDialogFragment fragment, a.c.b.c.a.i.c_2 installState) {
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            if (!fragment.getActivity().isDestroyed()) {
                // Both values are cast to int before being set on the bar.
                fragment.progressBar.setMax((int) installState.m());
                fragment.progressBar.setProgress((int) installState.c());
                fragment.showProgressMessage(fragment.getString(R.string.download_language));
            }
        }
    }

    public final void applyLanguage(String language) {
        // A null language returns before anything is saved or dismissed, which leaves the dialog
        // open.
        if (language == null) {
            return;
        }
        // DF and concrete codes are saved as different pairs: (" ", DF) for the device choice and
        // (code, " ") otherwise.
        if (language.equals("DF")) {
            AppUtils.saveLanguage(getActivity(), " ", "DF");
        } else {
            AppUtils.saveLanguage(getActivity(), language, " ");
        }

        if (getActivity() != null && !getActivity().isFinishing()) {

            // An activity whose local class name contains main, in any letter case, is recreated
            // in place. Any other activity leads to a full restart of the app.
            if(getActivity().getLocalClassName().toLowerCase().contains("main")){
                Timber.d("Main Language");
                getActivity().recreate();
            }else{
                Timber.d("Other activity Language");
                // The launch intent is read before finishAffinity closes the task's activities; it
                // is then started, and the process ends.
                Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage(getActivity().getPackageName());
                getActivity().finishAffinity();
                getActivity().startActivity(launchIntent);

                // After this the process is gone, so the dismissal below runs only on the recreate
                // path or when getActivity() is unusable.
                System.exit(0);
            }
        }

        // Same fallback as the help link: dismiss() first, then dismissAllowingStateLoss(), with
        // any failure of that ignored.
        try {
            dismiss();
        } catch (Exception e) {
            try {
                dismissAllowingStateLoss();
            } catch (Exception ignored) {
            }
        }

    }

    public final void showProgressMessage(String message) {
        // progressText's visibility stands for both views, which this method always shows
        // together.
        if (progressText.getVisibility() != View.VISIBLE) {
            progressText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }
        progressText.setText(message);
    }
}
