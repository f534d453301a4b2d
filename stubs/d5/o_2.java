// Stand-in for Play Core's store-service connection: runs each request directly.
package d5;

import i5.l_2;

public class o_2 {
    public void b(Runnable request, l_2<?> source) {
        request.run();
    }
}
