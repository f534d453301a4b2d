// Stand-in for Play Core's logger: formats messages and writes them to Logcat under a tag.
package f;

import android.util.Log;

public class t_2 {
    private final String tag;

    public t_2(String tag) {
        this.tag = tag;
    }

    public void g(String fmt, Object... args) {
        Log.i(tag, String.format(fmt, args));
    }

    public void e(String fmt, Object... args) {
        Log.e(tag, String.format(fmt, args));
    }
}
