// Stand-in for RxJava's EmptyDisposable: a handle with nothing to dispose.
package b8;

import x7.b_2;

public enum c_2 implements b_2 {
    INSTANCE;

    @Override
    public void e() {
    }
}
