package app.speech.listener;

public final class PurchaseAcknowledgeListener implements a.b.a.a.b_2 {
    public static final PurchaseAcknowledgeListener INSTANCE = new PurchaseAcknowledgeListener();

    @Override
    public final void a(a.b.a.a.g result) {
        e.a.a_2.a("PURCHASE").b("Acknowledged %s", result.a);
    }
}
