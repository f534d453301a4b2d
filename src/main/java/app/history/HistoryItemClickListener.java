/*
 * Handles a tap on a saved-entry row. It copies six fields of the tapped entry from a static list
 * on AppConfig into an Intent and starts TranslateActivity with it, then shows an interstitial if
 * one is loaded. The list used depends on kind.
 */
package app.history;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import io.bytes.AppConfig;
import calvora.khmertoenglishtranslator.TranslateActivity;

/**
 * Opens a stored entry in {@link TranslateActivity}.
 * {@code kind} selects the list: 0 favorites, anything else history.
 */
public final class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * kind 0 reads AppConfig.favoriteEntries and any other value reads AppConfig.historyItems.
     */
    public final Object target; public final int kind;
    /**
     * target must be Favoritectivity for kind 0 and HistoryActivity otherwise, or the cast
     * throws.
     */
    public HistoryItemClickListener(f.j_2 target, int kind) { this.target = target; this.kind = kind; }
    @Override
    public final void onItemClick(AdapterView parent, View v, int position, long id) {
        switch (kind) {
            case 0:
    {
        // The click position is used directly as an index into the static list. That list must be
        // in the same order as the adapter's rows, or the wrong entry opens.
        calvora.khmertoenglishtranslator.Favoritectivity a = (calvora.khmertoenglishtranslator.Favoritectivity) target;
        // The extra keys "ID", "strLang1", "strLang2", "tagLang1", "tagLang2" and "Fav" must match
        // the names TranslateActivity reads. Each get(position) reads the static list again.
        Intent mainIntent = new Intent(a, TranslateActivity.class);
                mainIntent.putExtra("ID", AppConfig.favoriteEntries.get(position).id);
                mainIntent.putExtra("strLang1", AppConfig.favoriteEntries.get(position).strlang1);
                mainIntent.putExtra("strLang2", AppConfig.favoriteEntries.get(position).strlang2);
                mainIntent.putExtra("tagLang1", AppConfig.favoriteEntries.get(position).taglang1);
                mainIntent.putExtra("tagLang2", AppConfig.favoriteEntries.get(position).taglang2);
                mainIntent.putExtra("Fav", AppConfig.favoriteEntries.get(position).fav);
                // With CLEAR_TOP, if a TranslateActivity is already in the task, the activities
                // above it are closed and that instance receives this intent.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                a.startActivity(mainIntent);
                // The ad is shown only when interstitialAd is non-null. It is shown after
                // startActivity, so it appears over the new screen.
                if (a.interstitialAd != null) {
                    a.interstitialAd.show(a);
                }
    }

    break;
            default:
    {
        calvora.khmertoenglishtranslator.HistoryActivity a = (calvora.khmertoenglishtranslator.HistoryActivity) target;
        // Same as above, but read from historyItems.
        Intent mainIntent = new Intent(a, TranslateActivity.class);
                // Reads historyItems with the same index rule: position must line up with the
                // history list's order.
                mainIntent.putExtra("ID", AppConfig.historyItems.get(position).id);
                mainIntent.putExtra("strLang1", AppConfig.historyItems.get(position).strlang1);
                mainIntent.putExtra("strLang2", AppConfig.historyItems.get(position).strlang2);
                mainIntent.putExtra("tagLang1", AppConfig.historyItems.get(position).taglang1);
                mainIntent.putExtra("tagLang2", AppConfig.historyItems.get(position).taglang2);
                mainIntent.putExtra("Fav", AppConfig.historyItems.get(position).fav);
                // Same CLEAR_TOP behaviour as the favorites branch.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                a.startActivity(mainIntent);
                if (a.interstitialAd != null) {
                    a.interstitialAd.show(a);
                }
    }
        }
    }
}
