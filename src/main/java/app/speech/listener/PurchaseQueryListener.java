/*
 * Reacts to a billing result by reconciling the stored purchased flag with the in-app purchases
 * the billing client reports. When purchases are listed, it requests acknowledgement where needed
 * and marks the app purchased. When none are listed but the flag is stored, it hands a
 * PurchaseStatusChecker the history check; otherwise it clears the flag.
 */
package app.speech.listener;

import com.android.billingclient.api.Purchase;
import com.welronor.texttospeech.speechlab.view.MainActivity;

import java.util.List;
import java.util.concurrent.Future;

import timber.log.Timber;

public class PurchaseQueryListener implements a.b.a.a.e_2 {

    public final MainActivity activity;

    public PurchaseQueryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Timber.tag("PURCHASE").d("error");
    }

    @Override
    public void b(a.b.a.a.g billingResult) {
        try {
            // Nothing runs unless billingResult.a is 0; any other value leaves the stored flag as
            // it was.
            if (billingResult.a == 0) {
                List<Purchase> list = activity.billingClient.d("inapp").a;
                if (list != null && list.size() > 0) {
                    for (Purchase purchase : list) {
                        if (purchase.a() == 1) {
                            if (!purchase.c()) {
                                String purchaseToken = purchase.b();
                                if (purchaseToken != null) {
                                    a.b.a.a.a_2 acknowledgeParams = new a.b.a.a.a_2();
                                    acknowledgeParams.a = purchaseToken;
                                    activity.billingClient.a(acknowledgeParams, PurchaseAcknowledgeListener.INSTANCE);
                                } else {
                                    // This throw is caught by the catch at the end of b, so the
                                    // remaining purchases in the list are skipped and
                                    // setPurchased(true) is not reached for this one.
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }
                            }
                            activity.appPrefs.setPurchased(true);
                        }
                    }
                } else if (activity.appPrefs.isPurchased()) {
                    // No current purchase although one is stored: check the purchase history
                    a.b.a.a.c_2 billingClient = activity.billingClient;
                    PurchaseStatusChecker statusChecker = new PurchaseStatusChecker(this);
                    a.b.a.a.d_2 billingClientImpl = (a.b.a.a.d_2) billingClient;
                    if (!billingClientImpl.c()) {
                        // When c() is false, the checker gets a.b.a.a.s.m directly. Otherwise h is
                        // handed the query, and if h returns null the checker gets f()'s result
                        // instead.
                        statusChecker.a(a.b.a.a.s.m, null);
                    } else if ((Future) billingClientImpl.h(new a.b.a.a.z(billingClientImpl, "inapp", statusChecker), 30000L, new a.b.a.a.a0(statusChecker)) == null) {
                        statusChecker.a(billingClientImpl.f(), null);
                    }
                } else {
                    activity.appPrefs.setPurchased(false);
                }
            }
        }
        catch (Exception e){}
    }
}
