// Stand-in for Play Core's queued complete listener: runs the listener on its executor.
package a.c.b.c.a.j;

import java.util.concurrent.Executor;

public final class f_2<ResultT> {
    private final Executor executor;
    private final a_2 listener;

    public f_2(Executor executor, a_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void a(p<ResultT> task) {
        executor.execute(() -> listener.a(task));
    }
}
