// Stand-in for Play Core's AppUpdateManager interface.
package x4;

import android.app.Activity;

public interface b_2 {
    /** The current update info. */
    i5.p_2<a_2> d();

    void a(c_2 listener);

    void b(c_2 listener);

    /** Starts the update flow; the result reaches the activity's onActivityResult(requestCode, ...). */
    boolean c(a_2 info, int updateType, Activity activity, int requestCode);

    /** Completes a downloaded update. */
    void checkForUpdates();
}
