/*
 * Runs when YES is pressed in the delete dialog. It shows the screen's ad containers again, opens
 * the database, deletes the row whose id is stored on the adapter item at position, and reloads
 * the list through the activity. The AlertDialog dismisses itself after a button click, so no
 * cancel call is made here.
 */
package app.history;

import android.content.DialogInterface;
import android.view.View;
import android.widget.BaseAdapter;

import calvora.khmertoenglishtranslator.Favoritectivity;
import calvora.khmertoenglishtranslator.HistoryActivity;

/**
 * Deletes the entry at {@code position} and reloads the list.
 * {@code kind} selects the adapter: 0 favorites, anything else history.
 */
public final class DeleteItemListener implements DialogInterface.OnClickListener {
    /**
     * kind 0 expects a Favoritectivity.HistoryAdapter and any other value a
     * HistoryActivity.HistoryAdapter.
     */
    public final Object target; public final int position; public final int kind;
    public DeleteItemListener(BaseAdapter target, int position, int kind) { this.target = target; this.position = position; this.kind = kind; }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: { Favoritectivity.HistoryAdapter a = (Favoritectivity.HistoryAdapter) target;
        a.activity.bottomAdContainer.setVisibility(View.VISIBLE);
                                                        a.activity.topAdContainer.setVisibility(View.VISIBLE);
                                                        // open() comes before deleteById and the reload,
                                                        // which use the database.
                                                        a.activity.historyDb.open();
                                                        try {
                                                            // Item ids are strings and are parsed to int here. A
                                                            // non-numeric id prints the NumberFormatException,
                                                            // deletes nothing and skips the reload. A position
                                                            // outside items throws IndexOutOfBoundsException,
                                                            // which is not caught.
                                                            int id = Integer.parseInt(a.items.get(position).id);
                                                            a.activity.historyDb.deleteById(id);
                                                            // The reload runs only after a successful delete, so
                                                            // the list shows the row gone.
                                                            a.activity.loadFavorites();
                                                        } catch (NumberFormatException e) {
                                                            System.out.println("Could not parse " + e);
                                                        } }
     break;
            // Same steps for history. The only difference is that open() is called before the ad
            // containers are shown.
            default: { HistoryActivity.HistoryAdapter a = (HistoryActivity.HistoryAdapter) target;
        a.activity.database.open();
                                                                      a.activity.adContainer.setVisibility(View.VISIBLE);
                                                                      a.activity.adTopContainer.setVisibility(View.VISIBLE);
                                                        try {
                                                            // Same parsing rule as the favorites branch. A
                                                            // non-numeric id leaves both the database and the
                                                            // list unchanged.
                                                            int id = Integer.parseInt(a.items.get(position).id);
                                                            a.activity.database.deleteById(id);
                                                            a.activity.loadHistory();
                                                        } catch (NumberFormatException e) {
                                                            System.out.println("Could not parse " + e);
                                                        } }
        }
    }
}
