package app.history;

import android.content.DialogInterface;
import android.view.View;

/**
 * Dialog button handler shared by several screens.
 * {@code kind} selects the screen: 0 favorites, 1 history, anything else the main screen,
 * where the app is closed.
 */
public final class ActivityExitDialogListener implements DialogInterface.OnClickListener {
    public final Object target; public final int kind;
    /**
     * target must be the activity class that matches kind. Any other pairing throws
     * ClassCastException in onClick.
     */
    public ActivityExitDialogListener(f.j_2 target, int kind) { this.target = target; this.kind = kind; }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
    {
        calvora.khmertoenglishtranslator.Favoritectivity a = (calvora.khmertoenglishtranslator.Favoritectivity) target;
        a.bottomAdContainer.setVisibility(View.VISIBLE);
                                                        a.topAdContainer.setVisibility(View.VISIBLE);

                                                        dialog.cancel();
    }

    break;
            case 1:
    {
        calvora.khmertoenglishtranslator.HistoryActivity a = (calvora.khmertoenglishtranslator.HistoryActivity) target;
        a.adContainer.setVisibility(View.VISIBLE);
                                                                      a.adTopContainer.setVisibility(View.VISIBLE);

                                                        dialog.cancel();
    }

    break;
            default:
    {
        calvora.khmertoenglishtranslator.MainActivity a = (calvora.khmertoenglishtranslator.MainActivity) target;
        dialog.cancel();
                                                a.moveTaskToBack(true);
                                                a.finish();
                                                android.os.Process.killProcess(android.os.Process.myPid());
                                                System.exit(0);
    }
        }
    }
}
