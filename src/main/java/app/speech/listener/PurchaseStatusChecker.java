/*
 * Handles the answer to a purchase query and stores the purchased flag in the appPrefs of the
 * activity held by PurchaseQueryListener. A nonzero result.a or a null list leaves the stored flag
 * untouched. A non-empty list sets the flag to purchased. An empty list clears the flag and builds
 * a device report that is handed to CustomException. Every exception inside is caught and dropped.
 */
package app.speech.listener;

import android.os.Build;

import com.welronor.texttospeech.speechlab.feedback.FeedbackActivity;
import com.welronor.texttospeech.speechlab.util.CustomException;

import java.util.List;

import app.speech.tts.AppUtils;

public final class PurchaseStatusChecker implements a.b.a.a.j {
    public final PurchaseQueryListener queryListener;

    public PurchaseStatusChecker(PurchaseQueryListener purchaseQueryListener) {
        this.queryListener = purchaseQueryListener;
    }

    @Override
    public final void a(a.b.a.a.g result, List list) {
        PurchaseQueryListener purchaseQueryListener = this.queryListener;
        try {
            // Any code other than 0, or a missing list, returns early, so such an answer cannot
            // change the stored flag in either direction.
            if (result.a != 0 || list == null) {
                return;
            }
            // Only the size is checked, not the entries: a list of one entry and a list of three
            // both set purchased to true.
            if (list.size() > 0) {
                purchaseQueryListener.activity.appPrefs.setPurchased(true);
                return;
            }
            purchaseQueryListener.activity.appPrefs.setPurchased(false);
            // The report joins the manufacturer and model, the app version, the isInstalledByStore
            // result and the os.arch property, then gets two trailing newlines.
            StringBuilder sb = new StringBuilder();
            sb.append("It was previously PRO but now it is not PRO Issue ");
            sb.append("\n Device: ");
            sb.append(Build.MANUFACTURER);
            sb.append(" ");
            sb.append(Build.MODEL);
            sb.append("\n App Version: ");
            sb.append(FeedbackActivity.getAppVersion(purchaseQueryListener.activity));
            sb.append("\n Downloaded from: ");
            sb.append(AppUtils.isInstalledByStore(purchaseQueryListener.activity));
            sb.append("\n Architecture Type: ");
            sb.append(System.getProperty("os.arch"));
            String report = sb.toString();
            StringBuilder sb3 = new StringBuilder();
            sb3.append(report);
            sb3.append("\n\n");
            new CustomException(sb3.toString());
        } catch (Exception e) {
        }
    }
}
