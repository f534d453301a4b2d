// Stand-in for FirebaseRemoteConfig's setDefaults continuation: the stored defaults give an empty result.
package i3;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;
import d7.d_2;

public final class s_2 {
    public static final SuccessContinuation<d_2, Void> g = container -> Tasks.forResult(null);
}
