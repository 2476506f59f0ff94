/*
 * A single shared button listener that does nothing: onClick only reads
 * LegalInfoSpan.DEFAULT_VALUE into a local, so pressing the button just lets the dialog close.
 */
package app.feedback.listeners;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public static final EmptyDialogClickListener instance = new EmptyDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int unused = LegalInfoSpan.DEFAULT_VALUE;
    }
}
