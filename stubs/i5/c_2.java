// Stand-in for Play Core's OnCompleteListener: called with the finished task.
package i5;

public interface c_2<T> {
    void onComplete(p_2<T> task);
}
