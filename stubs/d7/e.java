// Stand-in for Firebase Remote Config's fetch step: there is no Remote Config server here, so it always fails.
package d7;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.a_2;
import java.io.IOException;

public class e implements Continuation<d_2, Task<d_2>> {
    public e(a_2 handler, long minimumFetchIntervalSeconds) {
    }

    @Override
    public Task<d_2> then(Task<d_2> cached) {
        return Tasks.forException(new IOException("No Remote Config server here: nothing fetched."));
    }
}
