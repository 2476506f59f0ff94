/*
 * Creates a billing client with the activity and this object, then calls its e with this object.
 * When b reports, the result's value is kept in clientResponseCode, and queryPurchases passes the
 * current purchases and that code to the updates listener. f forwards purchase updates the same
 * way, and a resets the code. PRODUCT_IDS also fixes the order in which ProductsFragment looks up
 * product names.
 */
package speech.tts.core.common.billing.manager;

import android.app.Activity;

import com.android.billingclient.api.Purchase;

import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * Connects the billing client, hands purchases and response codes to its listener, lists the
 * products and starts their purchase flow.
 */
public class BillingHelper implements a.b.a.a.h, a.b.a.a.e_2 {

    /**
     * Each id's position selects its name in R.array.billing_product_names, so the two must keep
     * the same order and length.
     */
    public static final List<String> PRODUCT_IDS = Arrays.asList(
            "com.welronor.texttospeech.speechlab.purchase1",
            "com.welronor.texttospeech.speechlab.purchase2",
            "com.welronor.texttospeech.speechlab.purchase3",
            "com.welronor.texttospeech.speechlab.purchase4",
            "com.welronor.texttospeech.speechlab.purchase5");

    public interface BillingUpdatesListener {
        void onPurchasesUpdated2(List<Purchase> purchases, int responseType);
    }

    public final Activity activity;
    public a.b.a.a.c_2 billingClient;
    public BillingUpdatesListener updatesListener;
    // -1 until the connection reports its result
    public int clientResponseCode = -1;

    public BillingHelper(Activity activity, BillingUpdatesListener listener) {
        this.activity = activity;
        this.updatesListener = listener;
        billingClient = new a.b.a.a.d_2(null, activity, this);
        billingClient.e(this);
    }

    @Override
    public void a() {
        Timber.d("Billing service disconnected");
        // Until b runs again, queryPurchases reports a null list with code -1.
        clientResponseCode = -1;
    }

    @Override
    public void b(a.b.a.a.g billingResult) {
        Timber.d("Billing setup finished: %s", billingResult.a);
        clientResponseCode = billingResult.a;
        queryPurchases();
    }

    @Override
    public void f(a.b.a.a.g billingResult, List<Purchase> purchases) {
        if (updatesListener != null)
            updatesListener.onPurchasesUpdated2(purchases, billingResult.a);
    }

    public void queryPurchases() {
        if (billingClient == null || updatesListener == null)
            return;
        // Purchases are read only when the stored code is 0. Any other code, including -1 before
        // setup, sends a null list along with that code.
        List<Purchase> purchases = clientResponseCode == 0 ? billingClient.d("inapp").a : null;
        updatesListener.onPurchasesUpdated2(purchases, clientResponseCode);
    }

    public void queryProducts(a.b.a.a.ProductDetailsListener listener) {
        billingClient.queryProductDetails(PRODUCT_IDS, listener);
    }

    public void launchPurchase(String productId) {
        billingClient.launchBillingFlow(activity, productId);
    }
}
