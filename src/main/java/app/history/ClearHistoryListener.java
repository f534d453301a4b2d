/*
 * Handles the confirm button of a clear-all dialog. For the list screens it shows the ad
 * containers again, removes every row of the "translator" table through that screen's database
 * object, then reloads the list. The main-screen branch only restores its ad containers and
 * cancels the dialog.
 */
package app.history;

import android.content.DialogInterface;
import android.view.View;

/**
 * Dialog button handler shared by several screens.
 * {@code kind} selects the screen: 0 favorites and 1 history (both clear the stored entries),
 * anything else the main screen.
 */
public final class ClearHistoryListener implements DialogInterface.OnClickListener {
    /**
     * target is stored as Object and cast in onClick according to kind.
     */
    public final Object target; public final int kind;
    /**
     * target must be the activity class that matches kind, or the cast in onClick throws
     * ClassCastException.
     */
    public ClearHistoryListener(f.j_2 target, int kind) { this.target = target; this.kind = kind; }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
    {
        calvora.khmertoenglishtranslator.Favoritectivity a = (calvora.khmertoenglishtranslator.Favoritectivity) target;
        a.bottomAdContainer.setVisibility(View.VISIBLE);
                                                        a.topAdContainer.setVisibility(View.VISIBLE);

                                                        // open() runs before db is used. Favorites and
                                                        // history both delete from a table named
                                                        // "translator", each through its own database
                                                        // object.
                                                        a.historyDb.open();
                                                        // The where clause and its arguments are null, so
                                                        // the delete is not filtered and clears the whole
                                                        // table.
                                                        a.historyDb.db.delete("translator", null, null);

                                                        // Any exception from the reload is printed and
                                                        // swallowed, so the rows stay deleted even if the
                                                        // list is not refreshed.
                                                        try {
                                                            a.loadFavorites();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
    }

    break;
            case 1:
    {
        calvora.khmertoenglishtranslator.HistoryActivity a = (calvora.khmertoenglishtranslator.HistoryActivity) target;
        a.adContainer.setVisibility(View.VISIBLE);
                                                                      a.adTopContainer.setVisibility(View.VISIBLE);

                                                        a.database.open();
                                                        a.database.db.delete("translator", null, null);

                                                        try {
                                                            a.loadHistory();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
    }

    break;
            default:
    {
        // This branch touches no database. It only makes the two ad containers visible and cancels
        // the dialog.
        calvora.khmertoenglishtranslator.MainActivity a = (calvora.khmertoenglishtranslator.MainActivity) target;
        a.adContainer.setVisibility(View.VISIBLE);
                                                a.topAdContainer.setVisibility(View.VISIBLE);

                                                dialog.cancel();
    }
        }
    }
}
