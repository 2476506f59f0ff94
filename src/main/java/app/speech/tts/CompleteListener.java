/*
 * Shared stateless callback for interface a_2 whose a(task) ignores the task and only writes a
 * debug log line.
 */
package app.speech.tts;

import timber.log.Timber;

public final class CompleteListener implements a.c.b.c.a.j.a_2 {
    public static final CompleteListener INSTANCE = new CompleteListener();

    @Override
    public final void a(a.c.b.c.a.j.p task) {
        Timber.d("New way Complete Listener ");
    }
}
