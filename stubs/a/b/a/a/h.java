// Stand-in for Google Play Billing's PurchasesUpdatedListener.
package a.b.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface h {
    void f(g result, List<Purchase> purchases);
}
