// Stand-in for Google Mobile Ads' runnable that hands the manager's status to an initialization listener.
package a.c.b.a.e.a;

import a.c.b.a.a.v.c_2;

public final class n1 implements Runnable {
    private final q1 manager;
    private final c_2 listener;

    public n1(q1 manager, c_2 listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(manager.h);
    }
}
