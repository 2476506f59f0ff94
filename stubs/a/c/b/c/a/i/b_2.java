// Stand-in for Play Core's SplitInstallRequest: the languages to install, built by a_2 (its Builder).
package a.c.b.c.a.i;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class b_2 {
    public final List<Locale> languages;

    public b_2(a_2 builder) {
        languages = new ArrayList<>(builder.b);
    }

    public static final class a_2 {
        public final List<Locale> b = new ArrayList<>();

        public a_2(Object unused) {
        }
    }
}
