/*
 * Collects a feedback message and hands it to an e-mail app. onCreate reads the extras, builds the
 * system-info text once, and wires the inset listeners, the keyboard touch listener and the legal
 * line before binding the send button. sendFeedback then checks the message, appends the system
 * info when withInfo is set, and starts a mailto intent. The activity closes only once an e-mail
 * app has actually been started.
 */
package com.welronor.texttospeech.speechlab.feedback;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welronor.texttospeech.speechlab.R;

import java.util.Locale;

import app.feedback.listeners.BottomMarginInsetsListener;
import app.feedback.listeners.LegalInfoSpan;
import app.feedback.listeners.ShowKeyboardTouchListener;
import app.feedback.listeners.ToolbarInsetsListener;
import app.speech.listener.BaseLocalizedActivity;
import app.speech.tts.AppUtils;

/**
 * Lets the user write a message and sends it by e-mail to the address of the "email" extra,
 * with the system info appended when "with_info" is set ("lang" adds the language to it).
 */
public class FeedbackActivity extends BaseLocalizedActivity {

    public EditText inputField;
    public String systemInfo;
    public String email;
    public boolean withInfo;

    /**
     * Returns the version name of this app's own package, or an empty string if the package
     * manager cannot find it, so the info line then reads "App Version: " with nothing after it.
     */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_feedback);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.feedback_dialog_title);

        Intent intent = getIntent();
        email = intent.getStringExtra("email");
        // Without an "email" extra, a built-in fallback address is used.
        if (email == null) {
            email = "support@app.example";
        }
        // System info is appended by default, while "lang" stays off unless the caller sets it.
        withInfo = intent.getBooleanExtra("with_info", true);
        // Built once here, so the info that is sent reflects the device and default locale at
        // creation time, not at send time.
        systemInfo = "Device: " + Build.MANUFACTURER + " " + Build.MODEL
                + "\nAndroid: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")"
                + "\nApp Version: " + getAppVersion(this)
                + "\nDownloaded from: " + AppUtils.isInstalledByStore(this)
                + "\nArchitecture Type: " + System.getProperty("os.arch");
        if (intent.getBooleanExtra("lang", false)) {
            systemInfo += "\nLanguage: " + Locale.getDefault();
        }

        CardView card = findViewById(R.id.toolbar_card);
        ConstraintLayout content = findViewById(R.id.feedback_content);
        findViewById(R.id.feedback_root).setOnApplyWindowInsetsListener(new ToolbarInsetsListener(this, card, content));
        ConstraintLayout bottomBar = findViewById(R.id.bottom_bar);
        bottomBar.setOnApplyWindowInsetsListener(new BottomMarginInsetsListener(bottomBar));

        inputField = findViewById(R.id.input_field);
        inputField.requestFocus();
        content.setOnTouchListener(new ShowKeyboardTouchListener(this));

        TextView legalInfo = findViewById(R.id.legal_info);
        String link = getString(R.string.info_fedback_legal_system_info);
        SpannableString legal = new SpannableString(getString(R.string.set_feedback_legal) + " " + link);
        // The span covers only the trailing link text: with a legal text of 10 characters and a
        // link of 6, the string is 17 characters long and the span runs from 11 to 17.
        legal.setSpan(new LegalInfoSpan(this), legal.length() - link.length(), legal.length(), 0);
        legalInfo.setText(legal);
        // LinkMovementMethod is what lets the span react to taps.
        legalInfo.setMovementMethod(LinkMovementMethod.getInstance());
        // The legal line is hidden when no system info will be sent.
        legalInfo.setVisibility(withInfo ? View.VISIBLE : View.GONE);

        findViewById(R.id.send_button).setOnClickListener(v -> sendFeedback());
    }

    public void sendFeedback() {
        String message = inputField.getText().toString();
        // A message of only spaces or line breaks counts as empty, so the field shows an error and
        // nothing is sent.
        if (TextUtils.isEmpty(message.trim())) {
            inputField.setError(getString(R.string.empty_field));
            return;
        }
        if (withInfo) {
            message += "\n\n" + systemInfo;
        }
        // The mailto data limits the intent to apps that handle mailto links.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " " + getString(R.string.feedback_dialog_title));
        intent.putExtra(Intent.EXTRA_TEXT, message);
        try {
            // finish runs only after startActivity returns. If no app can take the intent, the
            // activity stays open with the typed text kept, and a short toast explains why.
            startActivity(intent);
            finish();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.set_no_mail_app, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow just finishes this activity, and other items go to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
