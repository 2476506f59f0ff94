// Stand-in for Google Play Billing's BillingClientImpl: every answer is delivered on the main looper,
// background work included, so it runs in the order it was asked for.
package a.b.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class d_2 extends c_2 {
    final Handler handler = new Handler(Looper.getMainLooper());
    private final h purchasesListener;
    private boolean ready;

    /**
     * The string and context are ignored; the Play Billing client uses the context to bind to the
     * Play Store's billing service, which this stub never contacts.
     */
    public d_2(String unused, Context context, h purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    @Override
    public void a(a_2 params, b_2 listener) {
        synchronized (testPurchases) {
            for (Purchase purchase : testPurchases.values()) {
                if (purchase.b().equals(params.a)) {
                    try {
                        purchase.c.put("acknowledged", true);
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        handler.post(() -> listener.a(s.OK));
    }

    @Override
    public void b() {
        ready = false;
    }

    @Override
    public boolean c() {
        return ready;
    }

    @Override
    public Purchase.PurchasesResult d(String skuType) {
        List<Purchase> purchases = new ArrayList<>();
        if ("inapp".equals(skuType)) {
            synchronized (testPurchases) {
                purchases.addAll(testPurchases.values());
            }
        }
        return new Purchase.PurchasesResult(purchases);
    }

    @Override
    public void e(e_2 listener) {
        handler.post(() -> {
            ready = true;
            listener.b(s.OK);
        });
    }

    /** The result given when a request could not be scheduled. */
    public g f() {
        return s.m;
    }

    /** Runs the request on the main looper; onTimeout runs if it has not finished in time. */
    public <T> Future<T> h(Callable<T> request, long timeoutMillis, Runnable onTimeout) {
        FutureTask<T> task = new FutureTask<>(request);
        handler.post(task);
        handler.postDelayed(() -> {
            if (!task.isDone()) {
                task.cancel(true);
                onTimeout.run();
            }
        }, timeoutMillis);
        return task;
    }

    @Override
    public void queryProductDetails(List<String> productIds, ProductDetailsListener listener) {
        List<String> found = new ArrayList<>(productIds);
        handler.post(() -> listener.onProductDetails(s.OK, found));
    }

    /**
     * No purchase screen is shown, unlike the Play Billing client; the answer comes straight from
     * the test purchases, and the call itself always returns OK.
     */
    @Override
    public g launchBillingFlow(Activity activity, String productId) {
        Purchase purchase;
        synchronized (testPurchases) {
            purchase = testPurchases.get(productId);
        }
        handler.post(() -> {
            if (purchase == null) {
                purchasesListener.f(s.USER_CANCELED, null);
            } else {
                purchasesListener.f(s.OK, Collections.singletonList(purchase));
            }
        });
        return s.OK;
    }
}
