// Stand-in for Google Mobile Ads' client singleton a, whose d reads flag values.
package a.c.b.a.e.a;

public final class b_2 {
    public static final b_2 a = new b_2();
    public final FlagReader d = new FlagReader();

    public static final class FlagReader {
        public <T> T a(u2<T> flag) {
            return flag.value;
        }
    }
}
