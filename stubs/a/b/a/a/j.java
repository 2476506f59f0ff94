// Stand-in for Google Play Billing's PurchaseHistoryResponseListener.
package a.b.a.a;

import java.util.List;

public interface j {
    void a(g result, List list);
}
