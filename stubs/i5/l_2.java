// Stand-in for Play Core's TaskCompletionSource: finishes its task.
package i5;

public class l_2<T> {
    public final p_2<T> a = new p_2<>();

    public void setResult(T result) {
        a.complete(result, null);
    }

    public void setException(Exception e) {
        a.complete(null, e);
    }
}
