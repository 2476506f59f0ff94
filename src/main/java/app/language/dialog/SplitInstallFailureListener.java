/*
 * Handles a failed language install task. It clears the fragment's isDownloading flag so that
 * another language can be picked, then shows an error for some codes only.
 */
package app.language.dialog;

import com.google.android.play.core.splitinstall.SplitInstallException;
import com.welronor.texttospeech.speechlab.R;

public final class SplitInstallFailureListener implements a.c.b.c.a.j.b_2 {
    public final LanguageDialogFragment dialog;

    public SplitInstallFailureListener(LanguageDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void a(Exception exception) {
        LanguageDialogFragment dialog = this.dialog;
        // Cleared before any return, so even failures that show no message let row clicks work
        // again.
        dialog.isDownloading = false;
        try {
            // An exception that is not a SplitInstallException fails this cast and is swallowed
            // below, so nothing is shown for it.
            int errorCode = ((SplitInstallException) exception).b;
            if (errorCode == -100) {
                return;
            }
            // -100 and the codes 0 to -13 except -6 stay silent. -6 adds the connect-to-internet
            // line, and any other code shows the generic error with the exception's message.
            switch (errorCode) {
                case -13:
                case -12:
                case -11:
                case -10:
                case -9:
                case -8:
                case -7:
                case -5:
                case -4:
                case -3:
                case -2:
                case -1:
                case 0:
                    return;
                case -6:
                    dialog.showProgressMessage(dialog.getString(R.string.error_language) + "\n" + dialog.getString(R.string.connect_to_internet) + "\n" + exception.getLocalizedMessage());
                    return;
                default:
                    dialog.showProgressMessage(dialog.getString(R.string.error_language) + "\n" + exception.getLocalizedMessage());
            }
        } catch (Exception ignored) {

        }
    }
}
