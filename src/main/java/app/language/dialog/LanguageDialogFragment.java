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

import c.b.c.g;
import c.m.b.e_2;

import com.welronor.texttospeech.speechlab.R;

import java.util.Locale;

/**
 * Language picker. A choice is applied at once if a matching install module is present. Otherwise
 * the module is requested and applied when the install reports state 5.
 */
public class LanguageDialogFragment extends c.m.b.c_2 {

    public TextView progressText;
    public ProgressBar progressBar;
    public static String selectedLanguage;
    public int selectedIndex = 0;
    public h adView;
    public boolean isDownloading = false;
    public a.c.b.c.a.i.a_2 installManager;

    /**
     * Registered in J() and removed in K(), so install updates only reach this fragment between
     * those two calls.
     */
    public a.c.b.c.a.i.d_2 splitInstallListener = new a.c.b.c.a.i.d_2() {
        @Override
        public void a(Object o) {
            a.c.b.c.a.i.c_2 installState = (a.c.b.c.a.i.c_2) o;

            // State 6 with error -9 reports the error and clears isDownloading so another language
            // can be picked.
            if (installState.l() == 6 && installState.g() == -9) {
                showProgressMessage(v(R.string.error_language) + "\n" + installState.l());
                isDownloading = false;
                return;
            }

            // States 2 and 4 refresh the progress bar, state 5 applies the stored choice, and all
            // other states are ignored.
            switch (installState.l()) {
                case 4:
                    updateProgress(LanguageDialogFragment.this, installState);
                    break;
                case 5:
                    // selectedLanguage is static, so this is the last choice made from any
                    // instance.
                    applyLanguage(selectedLanguage);
                    break;
                case 2:
                    updateProgress(LanguageDialogFragment.this, installState);
                    break;

            }
        }
    };


    @Override
    public void C(Bundle savedInstanceState) {
        super.C(savedInstanceState);
        Context context = f();
        n installComponent;
        // the shared install component is created once, from the application context when there is one
        synchronized (u.class) {
            // Checked inside the lock so only the first caller builds the component; later calls
            // reuse u.a.
            if (u.a == null) {
                Context applicationContext = context.getApplicationContext();
                h0 installModule = new h0(applicationContext != null ? applicationContext : context);
                a.c.b.b.a_2.N(installModule, h0.class);
                u.a = new n(installModule);
            }
            installComponent = u.a;
        }
        installManager = installComponent.j.a();
    }

    @Override
    public void E() {
        // adView stays null when the app is purchased.
        if (adView != null) {
            adView.a();
        }
        super.E();
    }

    @Override
    public void J() {
        super.J();
        installManager.a(splitInstallListener);
    }

    @Override
    public void K() {
        super.K();
        installManager.b(splitInstallListener);
    }

    @Override
    public Dialog c0(Bundle savedInstanceState) {


        final View view =
                LayoutInflater.from(i()).inflate(R.layout.language_dialog, null, false);
        progressBar = view.findViewById(R.id.progress_bar);
        progressText = view.findViewById(R.id.progress_text);
        // Progress views stay hidden until a download begins.
        if (progressText.getVisibility() == View.VISIBLE) {
            progressText.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }

        FrameLayout adContainer = view.findViewById(R.id.banner_container);
        if (!AppPrefs.getInstance(f()).isPurchased()) {
            adView = AppUtils.createBannerAd(((c.b.c.h) f()),
                    adContainer, "ca-app-pub-0000000000000000/0000000000");
        } else {
            adContainer.setVisibility(View.GONE);
        }
        final String string =
                q().getString(R.string.want_to_help_us_in_translating_app_to_your_language);
        final SpannableString text = new SpannableString(string);
        final ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppUtils.openUrl("https://translation.example/collaboration/project?id=000000", f());
                try {
                    a0();
                } catch (Exception e) {
                    try {
                        b0(false, false);
                    } catch (Exception ignored) {
                    }
                }
            }
        };
        // The span covers the whole string, so a tap anywhere on it opens the link.
        text.setSpan(clickableSpan, 0, text.length(), 0);
        final TextView thankYouTv = view.findViewById(R.id.thank_you);
        thankYouTv.setText("");
        final TextView text_help = view.findViewById(R.id.text_help);
        text_help.setText(text);
        text_help.setOnClickListener(new TranslateLinkClickListener(this));
        RecyclerView recyclerView = view.findViewById(R.id.language_recycleview);
        // Row order must match both the locale switch below and the index switch in
        // LanguageAdapter. Row 0 is the device language, and 18 rows means indices 0 to 17.
        String[] languages = new String[]{
                "Device Language",
                "English",
                "عربى",
                "DANSK",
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
        // "DF" and any code not listed select row 0.
        String locale = a.c.b.b.a_2.D(f());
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
        LinearLayoutManager layoutManger =
                new LinearLayoutManager(1, false);
        recyclerView.setLayoutManager(layoutManger);
        recyclerView.setHasFixedSize(true);
        // A cache size of 35 exceeds the 18 rows, so every bound row can be kept.
        recyclerView.setItemViewCacheSize(35);
        LanguageAdapter languageAdapter = new LanguageAdapter(this, languages);
        recyclerView.setAdapter(languageAdapter);
        e_2 activity = f();
        final g.a_2 builder = new g.a_2(activity);
        builder.a.r = view;
        builder.c(R.string.cancel, EmptyDialogClickListener.instance);
        return builder.a();
    }

    /**
     * Records the choice and resolves "DF" to the device language. The choice is then applied if a
     * matching module is installed, and requested otherwise. The wifi flag is not read.
     */
    public static void changeLanguage(LanguageDialogFragment f, final String language,
                                      boolean wifi) {

        selectedLanguage = language;
        String mLanguage = language;
        if (mLanguage.equals("DF")) {
            mLanguage = a.c.b.b.a_2.E(a.c.b.b.a_2.I(f.f())).getLanguage();
        }
        Iterable<String> modules = f.installManager.c();

        boolean matchFound = false;

        for (String module : modules) {
            // Both Chinese variants match a module named "zh"; comparison ignores case.
            boolean check = mLanguage.contains("zh")
                    ? "zh".equalsIgnoreCase(module) : mLanguage.equalsIgnoreCase(module);
            if (check) {
                matchFound = true;
                break;
            }
        }


        if (!matchFound) {
            Toast.makeText(f.f(),
                    f.v(R.string.wait_msg_language),
                    Toast.LENGTH_SHORT)
                    .show();
            Locale locale;
            // zh-rCN and zh-rTW both request the plain "zh" locale.
            if(mLanguage.contains("zh")){
                locale = new Locale("zh");
            }else{
                locale = new Locale(mLanguage);
            }
            // request the missing language resources for install
            a.c.b.c.a.i.b_2.a_2 requestBuilder = new a.c.b.c.a.i.b_2.a_2(null);
            requestBuilder.b.add(locale);
            a.c.b.c.a.i.b_2 request = new a.c.b.c.a.i.b_2(requestBuilder);
            p<Integer> mySessionId = f.installManager.d(request);

            // Only failures are handled here; progress and completion arrive through
            // splitInstallListener.
            mySessionId.b(a.c.b.c.a.j.d_2.a, new SplitInstallFailureListener(f));

        } else {
            // "DF" is passed on unresolved so applyLanguage stores the device-default marker
            // rather than a fixed code.
            if (selectedLanguage.equals("DF")) {
                f.applyLanguage(selectedLanguage);
            } else {
                f.applyLanguage(mLanguage);
            }
        }
    }

    /**
     * Skips the update when f() is null, finishing or destroyed.
     */
    public static void updateProgress(LanguageDialogFragment fragment, a.c.b.c.a.i.c_2 installState) {
        if (fragment.f() != null && !fragment.f().isFinishing()) {
            if (!fragment.f().isDestroyed()) {
                fragment.progressBar.setMax((int) installState.m());
                fragment.progressBar.setProgress((int) installState.c());
                fragment.showProgressMessage(fragment.v(R.string.download_language));
            }
        }
    }

    /**
     * A null language stores nothing and reloads nothing.
     */
    public final void applyLanguage(String language) {
        if (language == null) {
            return;
        }
        if (language.equals("DF")) {
            // Exactly one of the two stored values is meaningful. "DF" saves a blank language with
            // the marker. Any other code saves the language with a blank marker.
            a.c.b.b.a_2.s0(f(), " ", "DF");
        } else {
            a.c.b.b.a_2.s0(f(), language, " ");
        }

        if (f() != null && !f().isFinishing()) {

            // An activity whose class name contains "main" is recreated in place. Any other
            // restarts the app from its launch intent and ends the process.
            if(f().getLocalClassName().toLowerCase().contains("main")){
                e.a.a_2.c.b("Main Language", new Object[0]);
                f().recreate();
            }else{
                e.a.a_2.c.b("Other activity Language", new Object[0]);
                Intent i = f().getPackageManager().getLaunchIntentForPackage(f().getPackageName());
                f().finishAffinity();
                f().startActivity(i);

                // After this the process is gone, so the dismissal below runs only on the recreate
                // path or when f() is unusable.
                System.exit(0);
            }
        }

        try {
            a0();
        } catch (Exception e) {
            try {
                b0(false, false);
            } catch (Exception ignored) {
            }
        }

    }

    /**
     * Makes the progress views visible on first use, then replaces the text.
     */
    public final void showProgressMessage(String string) {
        if (progressText.getVisibility() != View.VISIBLE) {
            progressText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }
        progressText.setText(string);
    }
}
