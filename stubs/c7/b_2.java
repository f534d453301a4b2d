// Stand-in for FirebaseRemoteConfig: activated and default stores, a background executor and the fetch handler.
package c7;

import android.content.Context;
import com.google.firebase.remoteconfig.internal.a_2;
import d7.CacheClient;
import d7.d_2;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class b_2 {
    public final Context a;
    public final Executor c;
    public final CacheClient e = new CacheClient(); // activated values
    public final CacheClient f = new CacheClient(); // defaults
    public final a_2 g;

    b_2(Context context) {
        a = context;
        c = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "remote-config");
            t.setDaemon(true);
            return t;
        });
        g = new a_2(context, c);
    }

    // The activated value of key, else its default, else "".
    public String a(String key) {
        for (CacheClient store : new CacheClient[] {e, f}) {
            d_2 container = store.b().getResult();
            String value = container == null ? null : container.a(key);
            if (value != null) {
                return value;
            }
        }
        return "";
    }
}
