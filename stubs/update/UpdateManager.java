// Stand-in for Play Core's AppUpdateManager, returned by the u7.c_2 factory: there is no store
// here, so the user accepts the update at once and the download finishes on the main looper.
package update;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import x4.a_2;

public class UpdateManager implements x4.b_2 {
    public static final int INSTALLED = 4;

    public final List<x4.c_2> listeners = new ArrayList<>();
    public int installStatus;

    @Override
    public i5.p_2<a_2> d() {
        boolean available = u7.c_2.updateAvailable && installStatus != a_2.DOWNLOADED;
        return i5.f_2.a(new a_2(available ? a_2.UPDATE_AVAILABLE : a_2.UPDATE_NOT_AVAILABLE, installStatus));
    }

    @Override
    public void a(x4.c_2 listener) {
        listeners.add(listener);
    }

    @Override
    public void b(x4.c_2 listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean c(a_2 info, int updateType, Activity activity, int requestCode) {
        if (info.a != a_2.UPDATE_AVAILABLE) {
            return false;
        }
        ((f.j_2) activity).onActivityResult(requestCode, Activity.RESULT_OK, null);
        new Handler(Looper.getMainLooper()).post(() -> report(a_2.DOWNLOADED));
        return true;
    }

    @Override
    public void checkForUpdates() {
        if (installStatus == a_2.DOWNLOADED) {
            u7.c_2.updateAvailable = false;
            report(INSTALLED);
        }
    }

    private void report(int status) {
        installStatus = status;
        for (x4.c_2 listener : new ArrayList<>(listeners)) {
            listener.a(status);
        }
    }
}
