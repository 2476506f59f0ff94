// Stand-in for Google Play Billing's Purchase: its JSON c (productId, purchaseToken, purchaseState,
// acknowledged) read the way the library reads it.
package com.android.billingclient.api;

import org.json.JSONObject;

import java.util.List;

public class Purchase {
    public final JSONObject c;

    public Purchase(JSONObject json) {
        c = json;
    }

    /** getPurchaseState: purchaseState 4 in the JSON is PENDING, any other PURCHASED. */
    public int a() {
        return c.optInt("purchaseState") == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
    }

    /** getPurchaseToken. */
    public String b() {
        return c.optString("purchaseToken", null);
    }

    /** isAcknowledged. */
    public boolean c() {
        return c.optBoolean("acknowledged", true);
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    /** The purchases a query found. */
    public static final class PurchasesResult {
        public final List<Purchase> a;

        public PurchasesResult(List<Purchase> purchases) {
            a = purchases;
        }
    }
}
