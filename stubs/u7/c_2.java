// Stand-in for Play Core's AppUpdateManagerFactory. There is no store here: no update is
// available unless a test sets updateAvailable.
package u7;

import android.content.Context;

import update.UpdateManager;

public final class c_2 {
    public static boolean updateAvailable;

    public static x4.b_2 y(Context context) {
        return new UpdateManager();
    }
}
