// Stand-in for AndroidX ActivityResultRegistry: allocates a request code per key and routes results to callbacks.
package androidx.activity.result;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class d_2 {
    private int nextCode = 0x10000;
    private final Map<String, Integer> codes = new HashMap<>();
    private final Map<Integer, Entry> entries = new HashMap<>();

    private record Entry(d.c_2 contract, b_2 callback) {
    }

    public c_2<Intent> c(String key, f.j_2 activity, d.c_2 contract, b_2 callback) {
        // Request codes count up from 0x10000 in this stub, whereas AndroidX picks them at random.
        int requestCode = codes.computeIfAbsent(key, k -> nextCode++);
        entries.put(requestCode, new Entry(contract, callback));
        return new c_2<>(activity, requestCode);
    }

    public void a(int requestCode, int resultCode, Intent data) {
        Entry entry = entries.get(requestCode);
        if (entry != null) {
            entry.callback().a(entry.contract().c(resultCode, data));
        }
    }
}
