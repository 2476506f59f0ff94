/*
 * Robolectric tests for NewBillingActivity driven by the billing stub. The first test walks the
 * product list, a cancelled buy, the feedback dialog on back, and a test purchase that unlocks the
 * app and lets back finish. The second test feeds each billing response code to the activity's
 * billing helper and reads the message of the newest dialog. Test purchases live in the stub's
 * static map, so tearDown clears them after each test.
 */
package com.welronor.texttospeech.speechlab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.speech.tts.AppPrefs;
import com.welronor.texttospeech.speechlab.billingmodule.NewBillingActivity;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import speech.tts.core.common.billing.manager.BillingHelper;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
    /**
     * Set by open() and read by the helpers, so open() must come first in every test.
     */
    private NewBillingActivity activity;

    @After
    public void tearDown() {
        a.b.a.a.c_2.clearTestPurchases();
    }

    private NewBillingActivity open() {
        activity = Robolectric.buildActivity(NewBillingActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A view holder exists only for a row that has been laid out; the idle then delivers the
     * stub's posted purchase answer.
     */
    private void buy(RecyclerView list, int row) {
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.product_buy).performClick();
        idle();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void productsBuyCancelledStaysUnpaidBackAsksFeedbackTestPurchaseUnlocks() {
        open();
        AppPrefs prefs = AppPrefs.getInstance(activity);
        RecyclerView list = activity.findViewById(R.id.products_list);
        // After setup and idle the stub has answered the product query, so the waiting dialog is
        // already hidden.
        assertFalse(activity.waitingDialog.isShowing());
        // One row per product id, and row 0 shows the first name of billing_product_names.
        assertEquals(BillingHelper.PRODUCT_IDS.size(), list.getAdapter().getItemCount());
        assertEquals(activity.getResources().getStringArray(R.array.billing_product_names)[0],
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.product_name)).getText().toString());

        // With no test purchase set, the stub answers the buy with USER_CANCELED, which brings up
        // the "not happy" dialog while the app stays unpaid.
        buy(list, 0);
        Dialog feedback = ShadowDialog.getLatestDialog();
        assertTrue(feedback.isShowing());
        assertEquals(activity.getString(R.string.not_happy), text(feedback, androidx.appcompat.R.id.alertTitle));
        assertFalse(prefs.isPurchased());
        feedback.dismiss();

        // Back while unpaid shows the same dialog and does not finish the activity.
        activity.onBackPressed();
        Dialog back = ShadowDialog.getLatestDialog();
        assertTrue(back.isShowing());
        assertEquals(activity.getString(R.string.not_happy), text(back, androidx.appcompat.R.id.alertTitle));
        assertFalse(activity.isFinishing());
        back.dismiss();

        // The purchase is set before the click, so the stub answers row 1's buy with OK and that
        // one purchase.
        a.b.a.a.c_2.setTestPurchase(BillingHelper.PRODUCT_IDS.get(1));
        buy(list, 1);
        assertTrue(prefs.isPurchased());
        assertTrue(activity.purchasedTwo);
        // Once paid, back finishes the activity with no dialog in the way.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private String message(int responseCode) {
        // Code 0 comes with an empty list and every other code with null; the text read back is
        // the newest dialog's message.
        activity.billingHelper.f(new a.b.a.a.g(responseCode), responseCode == 0 ? new ArrayList<>() : null);
        idle();
        return text(ShadowDialog.getLatestDialog(), android.R.id.message);
    }

    @Test
    public void eachBillingResponseCodeGetsItsMessage() {
        open();
        String problem = activity.getString(R.string.some_problem_in_purchase);
        // With no active network, code 0 gives the connect-to-internet message.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(problem + "\n Please connect to INTERNET", message(0));
        assertEquals(problem + " SERVICE UNAVAILABLE", message(2));
        assertEquals(problem + " BILLING UNAVAILABLE", message(3));
        assertEquals(problem + " ITEM UNAVAILABLE", message(4));
        assertEquals(problem + " ERROR", message(6));
        // Code 5 gets the bare problem text with no suffix.
        assertEquals(problem, message(5));
        // The first 7 reports a pre-purchase and sets the paid flag, so the second 7 gets the
        // already-purchased text.
        assertEquals(activity.getString(R.string.sucess_pre_purchased_msg), message(7));
        assertTrue(AppPrefs.getInstance(activity).isPurchased());
        assertEquals(activity.getString(R.string.item_already_purchased), message(7));
        // A cancel once paid asks for nothing
        Dialog last = ShadowDialog.getLatestDialog();
        activity.billingHelper.f(new a.b.a.a.g(1), null);
        idle();
        // The same dialog instance is still the latest, so the cancel opened no new dialog.
        assertSame(last, ShadowDialog.getLatestDialog());
    }
}
