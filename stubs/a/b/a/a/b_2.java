// Stand-in for Google Play Billing's AcknowledgePurchaseResponseListener.
package a.b.a.a;

public interface b_2 {
    void a(g result);
}
