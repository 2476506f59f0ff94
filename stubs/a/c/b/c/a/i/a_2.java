// Stand-in for Play Core's SplitInstallManager for language splits: English is installed; a request
// for other languages reports downloading (2), installing (4) and installed (5) to the registered
// listeners on the main looper, and the languages then count as installed.
package a.c.b.c.a.i;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import a.c.b.c.a.j.p;

public class a_2 {
    /** Size reported for one language pack. */
    private static final long LANGUAGE_PACK_BYTES = 512 * 1024;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<d_2> listeners = new LinkedHashSet<>();
    private final Set<String> installedLanguages = new LinkedHashSet<>(Collections.singleton("en"));
    private int lastSessionId;

    /** registerListener. */
    public synchronized void a(d_2 listener) {
        listeners.add(listener);
    }

    /** unregisterListener. */
    public synchronized void b(d_2 listener) {
        listeners.remove(listener);
    }

    /** getInstalledLanguages. */
    public synchronized Set<String> c() {
        return new LinkedHashSet<>(installedLanguages);
    }

    /** startInstall: the task gives the session id; progress goes to the listeners. */
    public synchronized p<Integer> d(b_2 request) {
        int sessionId = ++lastSessionId;
        List<String> languages = new ArrayList<>();
        for (Locale locale : request.languages) {
            languages.add(locale.getLanguage());
        }
        long total = LANGUAGE_PACK_BYTES * languages.size();
        report(new c_2(2, 0, total / 2, total));
        report(new c_2(4, 0, total, total));
        handler.post(() -> {
            synchronized (this) {
                installedLanguages.addAll(languages);
            }
        });
        report(new c_2(5, 0, total, total));
        p<Integer> task = new p<>();
        task.setResult(sessionId);
        return task;
    }

    /** Posts the state to the listeners registered when it is delivered. */
    private void report(c_2 state) {
        handler.post(() -> {
            List<d_2> current;
            synchronized (this) {
                current = new ArrayList<>(listeners);
            }
            for (d_2 listener : current) {
                listener.a(state);
            }
        });
    }
}
