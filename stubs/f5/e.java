// Stand-in for Play Core's ReviewService: no store app here, so it has no service connection.
package f5;

import android.content.Context;

import d5.o_2;
import f.t_2;

public class e {
    public static final t_2 c = new t_2("ReviewService");
    public final o_2 a = null;
    public final String b;

    public e(Context ctx) {
        b = ctx.getPackageName();
    }
}
