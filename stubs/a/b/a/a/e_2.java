// Stand-in for Google Play Billing's BillingClientStateListener: a() disconnected, b() setup finished.
package a.b.a.a;

public interface e_2 {
    void a();

    void b(g result);
}
