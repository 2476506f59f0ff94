// Stand-in for Google Play Billing's BillingResult: a is the response code (0 OK, 1 USER_CANCELED, ...).
package a.b.a.a;

public final class g {
    public final int a;

    public g(int responseCode) {
        a = responseCode;
    }
}
