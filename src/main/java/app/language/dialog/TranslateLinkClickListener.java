package app.language.dialog;

import app.speech.tts.AppUtils;

import android.view.View;

public final class TranslateLinkClickListener implements View.OnClickListener {
    public final LanguageDialogFragment dialog;

    public TranslateLinkClickListener(LanguageDialogFragment dialog) {
        this.dialog = dialog;
    }

    /**
     * Opens the translation page and then calls dismiss(); if that throws, dismissAllowingStateLoss() is tried
     * and any failure of it is ignored.
     */
    @Override
    public final void onClick(View view) {
        AppUtils.openUrl("https://translation.example/collaboration/project?id=000000", this.dialog.getActivity());
        try {
            this.dialog.dismiss();
        } catch (Exception e) {
            try {
                this.dialog.dismissAllowingStateLoss();
            } catch (Exception ignored) {
            }
        }

    }
}
