// Stand-in for Play Core's task listener queue: listeners wait here until their task completes.
package a.c.b.c.a.j;

import java.util.ArrayDeque;

public final class TaskListenerQueue<ResultT> {
    private final ArrayDeque<f_2<ResultT>> pending = new ArrayDeque<>();

    public void a(f_2<ResultT> entry) {
        synchronized (pending) {
            pending.add(entry);
        }
    }

    /** Hands the completed task to every waiting listener, each once. */
    public void b(p<ResultT> task) {
        while (true) {
            f_2<ResultT> entry;
            synchronized (pending) {
                entry = pending.poll();
            }
            if (entry == null) {
                return;
            }
            entry.a(task);
        }
    }
}
