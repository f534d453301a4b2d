// Stand-in for RxJava's Disposable: e() disposes.
package x7;

public interface b_2 {
    void e();
}
