package app.history;

import calvora.khmertoenglishtranslator.MainActivity;
import x4.a_2;

/**
 * Shows the main screen's install snackbar when the update's install state becomes downloaded.
 */
public final class UpdateStateListener implements x4.c_2 {
    public final MainActivity activity;

    public UpdateStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(int installStatus) {
        if (installStatus == a_2.DOWNLOADED) {
            activity.showUpdateSnackbar();
        }
    }
}
