// Stand-in for Google Play Billing's BillingClient: connects OK and answers unpaid (no purchases, empty
// history, purchase flows that end USER_CANCELED). Only setTestPurchase, called by tests, adds a purchase.
package a.b.a.a;

import android.app.Activity;

import com.android.billingclient.api.Purchase;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class c_2 {
    /** Test purchases by product id. */
    static final Map<String, Purchase> testPurchases = new LinkedHashMap<>();

    /** For tests only: from now on the product is bought (PURCHASED, not yet acknowledged). */
    public static void setTestPurchase(String productId) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("productId", productId);
        fields.put("purchaseToken", "test-token-" + productId);
        fields.put("acknowledged", false);
        synchronized (testPurchases) {
            testPurchases.put(productId, new Purchase(new JSONObject(fields)));
        }
    }

    /** For tests only: forgets every test purchase. */
    public static void clearTestPurchases() {
        synchronized (testPurchases) {
            testPurchases.clear();
        }
    }

    /** acknowledgePurchase. */
    public abstract void a(a_2 params, b_2 listener);

    /** endConnection. */
    public abstract void b();

    /** isReady. */
    public abstract boolean c();

    /** queryPurchases. */
    public abstract Purchase.PurchasesResult d(String skuType);

    /** startConnection. */
    public abstract void e(e_2 listener);

    public abstract void queryProductDetails(List<String> productIds, ProductDetailsListener listener);

    public abstract g launchBillingFlow(Activity activity, String productId);
}
