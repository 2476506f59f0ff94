/*
 * Shared singleton callback that logs the a field of the result it receives under the PURCHASE
 * tag, and takes no other action.
 */
package app.speech.listener;

import timber.log.Timber;

public final class PurchaseAcknowledgeListener implements a.b.a.a.b_2 {
    public static final PurchaseAcknowledgeListener INSTANCE = new PurchaseAcknowledgeListener();

    @Override
    public final void a(a.b.a.a.g result) {
        Timber.tag("PURCHASE").d("Acknowledged %s", result.a);
    }
}
