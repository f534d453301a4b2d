// Stand-in for Play Core's Tasks: already-finished tasks.
package i5;

public final class f_2 {
    public static <T> p_2<T> a(T result) {
        l_2<T> source = new l_2<>();
        source.setResult(result);
        return source.a;
    }

    public static <T> p_2<T> b(Exception e) {
        l_2<T> source = new l_2<>();
        source.setException(e);
        return source.a;
    }
}
