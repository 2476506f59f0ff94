// Stand-in for Google Play Billing's AcknowledgePurchaseParams: a is the purchase token.
package a.b.a.a;

public final class a_2 {
    public String a;
}
