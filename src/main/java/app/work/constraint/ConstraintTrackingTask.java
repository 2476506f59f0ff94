package app.work.constraint;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public class ConstraintTrackingTask implements Runnable {
    public final a.c.c.a.a.a_2 listener;

    public final ConstraintTrackingWorker worker;

    public ConstraintTrackingTask(ConstraintTrackingWorker worker, a.c.c.a.a.a_2 listener) {
        this.worker = worker;
        this.listener = listener;
    }

    @Override
    public void run() {
        synchronized (worker.h) {
            if (worker.i_2) {
                worker.b();
            }
            else {
                worker.j.m(listener);
            }
        }
    }
}
