// Stand-in for Google Play Billing's purchase history request: the history is the purchases of the
// type, handed to the listener on the main looper.
package a.b.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.concurrent.Callable;

public final class z implements Callable<Void> {
    private final d_2 client;
    private final String skuType;
    private final j listener;

    public z(d_2 client, String skuType, j listener) {
        this.client = client;
        this.skuType = skuType;
        this.listener = listener;
    }

    @Override
    public Void call() {
        List<Purchase> history = client.d(skuType).a;
        client.handler.post(() -> listener.a(s.OK, history));
        return null;
    }
}
