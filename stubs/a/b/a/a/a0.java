// Stand-in for Google Play Billing's history timeout: tells the listener the request timed out.
package a.b.a.a;

public final class a0 implements Runnable {
    private final j listener;

    public a0(j listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(s.SERVICE_TIMEOUT, null);
    }
}
