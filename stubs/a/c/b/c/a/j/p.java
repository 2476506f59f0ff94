// Stand-in for Play Core's Task: one result or failure, handed to each listener on its executor,
// also to listeners added after completion.
package a.c.b.c.a.j;

import java.util.concurrent.Executor;

public final class p<ResultT> {
    public final TaskListenerQueue<ResultT> b = new TaskListenerQueue<>();
    private boolean complete;
    private ResultT result;
    private Exception exception;

    /** addOnSuccessListener. */
    public p<ResultT> c(Executor executor, c_2 listener) {
        b.a(new f_2<>(executor, task -> {
            if (task.isSuccessful()) {
                listener.b(task.getResult());
            }
        }));
        e();
        return this;
    }

    /** addOnFailureListener. */
    public p<ResultT> b(Executor executor, b_2 listener) {
        b.a(new f_2<>(executor, task -> {
            if (!task.isSuccessful()) {
                listener.a(task.getException());
            }
        }));
        e();
        return this;
    }

    /** Hands the task to the queued listeners once it is complete. */
    public void e() {
        synchronized (this) {
            if (!complete) {
                return;
            }
        }
        b.b(this);
    }

    public void setResult(ResultT value) {
        synchronized (this) {
            result = value;
            complete = true;
        }
        e();
    }

    public void setException(Exception failure) {
        synchronized (this) {
            exception = failure;
            complete = true;
        }
        e();
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized ResultT getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }
}
