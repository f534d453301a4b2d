// Stand-in for FirebaseRemoteConfig's activate step: copies the fetched container into the activated store.
package c7;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import d7.d_2;

public class a_2 implements SuccessContinuation<d_2, Boolean> {
    private final b_2 config;

    public a_2(b_2 config) {
        this.config = config;
    }

    @Override
    public Task<Boolean> then(d_2 fetched) {
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        config.e.c(fetched);
        return Tasks.forResult(true);
    }
}
