package app.history;

import android.content.DialogInterface;
import android.view.View;
import android.widget.BaseAdapter;

import calvora.khmertoenglishtranslator.Favoritectivity;
import calvora.khmertoenglishtranslator.HistoryActivity;

/**
 * Shows the ad containers again and closes the dialog.
 * {@code kind} selects the adapter: 0 favorites, anything else history.
 */
public final class RestoreViewsListener implements DialogInterface.OnClickListener {
    public final Object target; public final int kind;
    /**
     * target must be the adapter type that matches kind. This is the NO button of the delete
     * dialog, undoing the hidden ad containers.
     */
    public RestoreViewsListener(BaseAdapter target, int kind) { this.target = target; this.kind = kind; }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            // Favorites adapter: restores the bottom and top containers, then closes the dialog.
            case 0: { Favoritectivity.HistoryAdapter a = (Favoritectivity.HistoryAdapter) target;
        a.activity.bottomAdContainer.setVisibility(View.VISIBLE);
                                                        a.activity.topAdContainer.setVisibility(View.VISIBLE);
                                                        dialog.cancel(); } break;
            // History adapter: restores its own containers, then closes the dialog.
            default: { HistoryActivity.HistoryAdapter a = (HistoryActivity.HistoryAdapter) target;
        a.activity.adContainer.setVisibility(View.VISIBLE);
                                                                      a.activity.adTopContainer.setVisibility(View.VISIBLE);
                                                        dialog.cancel(); }
        }
    }
}
