/*
 * The Cancel button listener for the language dialog does nothing; onClick only copies the static
 * selectedLanguage into a local, so the button just closes the dialog.
 */
package app.language.dialog;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public static final EmptyDialogClickListener instance = new EmptyDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        String str = LanguageDialogFragment.selectedLanguage;
    }
}
