// Stand-in for FirebaseRemoteConfig's fetchAndActivate continuation: passes the fetched container on.
package g3;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;
import d7.d_2;

public final class b_2 {
    public static final SuccessContinuation<d_2, d_2> p = Tasks::forResult;
}
