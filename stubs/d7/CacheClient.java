// Stand-in for Firebase Remote Config's ConfigCacheClient: keeps one config container in memory.
package d7;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class CacheClient {
    private d_2 container;

    public synchronized Task<d_2> b() {
        return Tasks.forResult(container);
    }

    public synchronized Task<d_2> c(d_2 newContainer) {
        container = newContainer;
        return Tasks.forResult(newContainer);
    }
}
