package app.history;

import calvora.khmertoenglishtranslator.MainActivity;
import x4.a_2;

/**
 * Update info handler of the main screen.
 *
 * kind=1 starts a flexible update (request 999) when one is available; anything else shows the
 * install snackbar once an update is downloaded.
 */
public final class TaskSuccessListener implements i5.d_2<a_2> {
    public static final int FLEXIBLE = 0;

    public final MainActivity activity;
    public final int kind;

    public TaskSuccessListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(a_2 info) {
        if (kind == 1) {
            if (info.a == a_2.UPDATE_AVAILABLE) {
                activity.updateManager.c(info, FLEXIBLE, activity, 999);
            }
        } else if (info.b == a_2.DOWNLOADED) {
            activity.showUpdateSnackbar();
        }
    }
}
