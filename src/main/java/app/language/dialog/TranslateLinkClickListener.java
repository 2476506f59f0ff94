package app.language.dialog;

import app.speech.tts.AppUtils;

import android.view.View;

public final class TranslateLinkClickListener implements View.OnClickListener {
    public final LanguageDialogFragment dialog;

    public TranslateLinkClickListener(LanguageDialogFragment dialog) {
        this.dialog = dialog;
    }

    /**
     * Opens the translation page and then calls a0(); if that throws, b0(false, false) is tried
     * and any failure of it is ignored.
     */
    @Override
    public final void onClick(View view) {
        AppUtils.openUrl("https://translation.example/collaboration/project?id=000000", this.dialog.f());
        try {
            this.dialog.a0();
        } catch (Exception e) {
            try {
                this.dialog.b0(false, false);
            } catch (Exception ignored) {
            }
        }

    }
}
