/*
 * Builds and shows a YES/NO delete dialog for one list row. While the dialog is open, the screen's
 * two ad containers are hidden, and a native ad is loaded into the dialog's own layout. YES goes
 * to DeleteItemListener with the same position and adapter, and NO goes to RestoreViewsListener.
 * Both make the containers visible again.
 */
package app.history;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import ads.NativeAdPopulator;
import calvora.khmertoenglishtranslator.Favoritectivity;
import calvora.khmertoenglishtranslator.HistoryActivity;
import calvora.khmertoenglishtranslator.R;

/**
 * Asks for confirmation before deleting the entry at {@code position}, with a native ad in the dialog.
 * {@code kind} selects the adapter: 0 favorites, anything else history.
 */
public final class DeleteClickListener implements View.OnClickListener {
    /**
     * position is fixed when the listener is built, usually while the row view is bound. It is
     * passed on unchanged, so it indexes whatever the adapter's items list holds when YES is
     * pressed.
     */
    public final Object target; public final int position; public final int kind;
    public DeleteClickListener(BaseAdapter target, int position, int kind) { this.target = target; this.position = position; this.kind = kind; }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            // The favorites branch and the history branch do the same thing. They differ only in
            // the adapter type, the names of the ad container fields, the NativeAdPopulator kind
            // (9 or 10) and the kind passed to both button listeners (0 or 1).
            case 0: {
                Favoritectivity.HistoryAdapter a = (Favoritectivity.HistoryAdapter) target;
                int position = this.position;
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(a.context);
                alertDialog.setTitle(a.context.getResources().getString(R.string.delete_dialog_title));
                alertDialog.setIcon(R.drawable.ic_delete_forever_black_36dp);
                LayoutInflater adbInflater = a.activity.getLayoutInflater();
                View dialogView = adbInflater.inflate(R.layout.dialog_old_layout, null);
                alertDialog.setView(dialogView);
                // Back and outside touches cannot dismiss the dialog, so it closes only through
                // YES or NO. Both of those handlers restore the hidden ad containers.
                alertDialog.setCancelable(false);
                // Hidden only while the dialog is up. A dismissal path that skips the two button
                // listeners would leave them gone.
                a.activity.bottomAdContainer.setVisibility(View.GONE);
                a.activity.topAdContainer.setVisibility(View.GONE);
                // The ad unit id comes from the admob_native string resource. NativeAdPopulator
                // receives the inflated dialogView, so the ad is placed inside the dialog and not
                // on the screen.
                AdLoader adLoader = new AdLoader.Builder(a.activity,
                        a.activity.getResources().getString(R.string.admob_native))
                        .forNativeAd(new NativeAdPopulator(a, dialogView, 9))
                        .build();
                // Loading is asynchronous. The dialog is shown right away and the ad fills in when
                // it arrives, or never if the load fails.
                adLoader.loadAd(new AdRequest.Builder().build());
                alertDialog.setPositiveButton("YES", new DeleteItemListener(a, position, 0));
                alertDialog.setNegativeButton("NO", new RestoreViewsListener(a, 0));
                alertDialog.show();
                break;
            }
            default: {
                // Any kind other than 0 takes this branch, so target must then be a
                // HistoryActivity.HistoryAdapter or the cast throws ClassCastException.
                HistoryActivity.HistoryAdapter a = (HistoryActivity.HistoryAdapter) target;
                int position = this.position;
                {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(a.context);
                alertDialog.setTitle(a.context.getResources().getString(R.string.delete_dialog_title));
                alertDialog.setIcon(R.drawable.ic_delete_forever_black_36dp);
                LayoutInflater adbInflater = a.activity.getLayoutInflater();
                View dialogView = adbInflater.inflate(R.layout.dialog_old_layout, null);
                alertDialog.setView(dialogView);
                alertDialog.setCancelable(false);
                a.activity.adContainer.setVisibility(View.GONE);
                a.activity.adTopContainer.setVisibility(View.GONE);
                AdLoader adLoader = new AdLoader.Builder(a.activity,
                        a.activity.getResources().getString(R.string.admob_native))
                        .forNativeAd(new NativeAdPopulator(a, dialogView, 10))
                        .build();
                adLoader.loadAd(new AdRequest.Builder().build());
                alertDialog.setPositiveButton("YES", new DeleteItemListener(a, position, 1));
                alertDialog.setNegativeButton("NO", new RestoreViewsListener(a, 1));
                alertDialog.show();
            }
        }
    }
    } // end onClick
}
