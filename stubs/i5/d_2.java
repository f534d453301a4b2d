// Stand-in for Play Core's OnSuccessListener: called with a successful task's result.
package i5;

public interface d_2<T> {
    void onSuccess(T result);
}
