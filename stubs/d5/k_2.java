// Stand-in for Play Core's request-review-info call: with no store service it fails its task.
package d5;

import b5.a_2;
import f5.e;
import i5.l_2;

public class k_2 implements Runnable {
    private final l_2<?> source;

    public k_2(e service, l_2<?> a, l_2<?> b) {
        source = b;
    }

    @Override
    public void run() {
        source.setException(new a_2(-1, 1));
    }
}
