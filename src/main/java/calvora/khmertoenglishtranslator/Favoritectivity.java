/*
 * Lists the saved translations whose fav column is "1", using the history layout. onCreate sets up
 * the toolbar, a collapsible top banner, a bottom banner and an interstitial. It turns the stored
 * colour preferences into the "#rrggbb" strings in AppConfig, then loadFavorites fills the
 * ListView. HistoryAdapter draws each row from those AppConfig colours and the font size, so the
 * preferences must be read before the first load. The delete-all menu item opens a confirmation
 * dialog that holds a native ad, and onRestart reloads the list.
 */
package calvora.khmertoenglishtranslator;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Locale;

import ads.NativeAdPopulator;
import app.history.ActivityExitDialogListener;
import app.history.ClearHistoryListener;
import app.history.DatabaseHelper;
import app.history.DeleteClickListener;
import app.history.HistoryEntry;
import app.history.HistoryItemClickListener;
import f.j_2;
import io.bytes.AppConfig;

/**
 * Shows the saved translations marked favourite (fav "1"), laid out and handled as the history
 * screen is.
 */
public class Favoritectivity extends j_2 {
    /**
     * Opened and closed around each query in loadFavorites rather than kept open.
     */
    public DatabaseHelper historyDb;
    public ListView favoriteList;
    /**
     * Made visible only when no favourite is found.
     */
    public TextView emptyText;
    /**
     * Null until the load callback delivers an ad, and set back to null when loading fails.
     */
    public InterstitialAd interstitialAd;
    public FrameLayout bottomAdContainer;
    public FrameLayout topAdContainer;
    public AdView bottomAdView;
    public AdView topAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        historyDb = new DatabaseHelper(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.favorite_list));
        o().x(toolbar);
        if (p() != null) {
            p().m(true);
            p().n(true);
        }
        emptyText = findViewById(R.id.tvHistory);
        topAdContainer = findViewById(R.id.ad_top_view_container);
        topAdView = new AdView(this);
        topAdView.setAdUnitId(getString(R.string.ads_top_bannerid));
        topAdContainer.addView(topAdView);
        Bundle extras = new Bundle();
        // The "collapsible" extra set to "top" asks AdMob to show this banner collapsible from the
        // top; the bottom banner gets a plain request.
        extras.putString("collapsible", "top");
        topAdView.setAdSize(adSize());
        topAdView.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
        InterstitialAd.load(this, getString(R.string.ads_interid), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
        bottomAdContainer = findViewById(R.id.ad_view_container);
        bottomAdView = new AdView(this);
        bottomAdView.setAdUnitId(getString(R.string.ads_bannerid));
        bottomAdContainer.addView(bottomAdView);
        bottomAdView.setAdSize(adSize());
        bottomAdView.loadAd(new AdRequest.Builder().build());

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        int orange = Color.rgb(255, 152, 0);
        // Each stored colour is an ARGB int, and toHexString followed by substring(2) drops the
        // alpha byte. For example, Color.BLACK gives "ff000000", then "000000", so textColor
        // becomes "#000000". Unset keys fall back to orange or black.
        AppConfig.translatedColor = "#" + Integer.toHexString(
                prefs.getInt(getString(R.string.sp_key_translated_language_color), orange)).substring(2);
        AppConfig.textColor = "#" + Integer.toHexString(
                prefs.getInt(getString(R.string.sp_key_change_your_text_color), Color.BLACK)).substring(2);
        // A font size that does not parse as an integer is only printed, and AppConfig.fontSize
        // keeps its previous value, which is 20 unless it was set earlier.
        try {
            AppConfig.fontSize = Integer.parseInt(prefs.getString(getString(R.string.sp_key_fontsize), "20"));
        } catch (NumberFormatException e) {
            System.out.println("Could not parse " + e);
        }
        AppConfig.themeColor = "#" + Integer.toHexString(
                prefs.getInt(getString(R.string.sp_key_themecolor), orange)).substring(2);
        // The theme string is parsed back to an int for the bars and the toolbar; parseColor reads
        // six hex digits as fully opaque.
        int theme = Color.parseColor(AppConfig.themeColor);
        getWindow().setNavigationBarColor(theme);
        getWindow().setStatusBarColor(theme);
        toolbar.setBackgroundColor(theme);
        // loadFavorites assigns favoriteList, so it must run before the click listener is
        // attached, or this call would hit a null field.
        loadFavorites();
        favoriteList.setOnItemClickListener(new HistoryItemClickListener(this, 0));
    }

    /** An adaptive banner as wide as the screen, in dp. */
    private AdSize adSize() {
        // Converts the screen width from pixels to dp for the adaptive banner; for example, 1080
        // px at density 2.75 gives 392 dp.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density));
    }

    /**
     * Rebuilds the list from the rows whose fav is "1".
     */
    public final void loadFavorites() {
        // favoriteList is assigned here, and each call gives it a new adapter over a freshly read
        // list.
        favoriteList = findViewById(R.id.list);
        ArrayList<HistoryEntry> items = new ArrayList<>();
        historyDb.open();
        // The bound "1" matches only rows marked favourite; rows whose fav is "0" or null are left
        // out.
        Cursor c = historyDb.db.rawQuery("select * from translator where fav = ?", new String[]{"1"});
        while (c.moveToNext()) {
            HistoryEntry entry = new HistoryEntry();
            entry.id = androidx.activity.b_2.f(c, "_id");
            entry.strlang1 = androidx.activity.b_2.f(c, "strlang1");
            entry.strlang2 = androidx.activity.b_2.f(c, "strlang2");
            entry.taglang1 = androidx.activity.b_2.f(c, "taglang1");
            entry.taglang2 = androidx.activity.b_2.f(c, "taglang2");
            entry.created_at = androidx.activity.b_2.f(c, "created_at");
            entry.fav = androidx.activity.b_2.f(c, "fav");
            items.add(entry);
        }
        // The cursor and the database are closed before the adapter is built, so the adapter works
        // only from the copied entries.
        c.close();
        historyDb.helper.close();
        emptyText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        // AppConfig.favoriteEntries and the adapter hold the same list object.
        AppConfig.favoriteEntries = items;
        favoriteList.setAdapter(new HistoryAdapter(this, items));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.history_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_delete_all_data) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle(getString(R.string.delete_all_data));
            dialog.setIcon(R.drawable.ic_delete_forever_black_36dp);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_old_layout, null);
            dialog.setView(dialogView);
            // The dialog cannot be cancelled, so only YES or NO closes it.
            dialog.setCancelable(false);
            // Both banners are hidden while the dialog is up. The native ad goes into the dialog's
            // own placeholder through NativeAdPopulator with kind 9, which uses this activity
            // directly because it is an Activity.
            bottomAdContainer.setVisibility(View.GONE);
            topAdContainer.setVisibility(View.GONE);
            new AdLoader.Builder(this, getString(R.string.admob_native))
                    .forNativeAd(new NativeAdPopulator(this, dialogView, 9))
                    .build().loadAd(new AdRequest.Builder().build());
            dialog.setPositiveButton("YES", new ClearHistoryListener(this, 0));
            dialog.setNegativeButton("NO", new ActivityExitDialogListener(this, 0));
            dialog.show();
        } else {
            // Every other menu item finishes the screen.
            finish();
        }
        return true;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Rebuilds the list so that rows changed while this screen was stopped are shown.
        loadFavorites();
    }

    @Override
    public void onPause() {
        // Banners are paused before super.onPause, resumed after super.onResume and destroyed in
        // onDestroy, so they stop refreshing while the screen is hidden.
        bottomAdView.pause();
        topAdView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        bottomAdView.resume();
        topAdView.resume();
    }

    @Override
    public void onDestroy() {
        bottomAdView.destroy();
        topAdView.destroy();
        super.onDestroy();
    }

    /**
     * Binds each favourite to a history_item row; its trash asks before deleting (kind 0).
     */
    public class HistoryAdapter extends BaseAdapter {
        /**
         * context and activity hold the same Favoritectivity; NativeAdPopulator reads activity
         * when it is given an adapter with kind 9.
         */
        public final Context context;
        public final Favoritectivity activity;
        public final ArrayList<HistoryEntry> items;

        public HistoryAdapter(Favoritectivity activity, ArrayList<HistoryEntry> items) {
            this.context = activity;
            this.activity = activity;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int index) {
            return items.get(index);
        }

        @Override
        public long getItemId(int index) {
            // Row ids are list positions, not the table's _id.
            return index;
        }

        @Override
        public View getView(int index, View view, ViewGroup parent) {
            View row = LayoutInflater.from(context).inflate(R.layout.history_item, null);
            HistoryEntry entry = items.get(index);
            // The colours come from AppConfig's "#rrggbb" strings, which are set in onCreate
            // before the first load; parseColor would throw if they were still null.
            int textColor = Color.parseColor(AppConfig.textColor);
            int translatedColor = Color.parseColor(AppConfig.translatedColor);
            row.findViewById(R.id.viewcolor).setBackgroundColor(Color.parseColor(AppConfig.themeColor));
            // Every row here shows the filled heart, because only favourites are listed.
            row.findViewById(R.id.fav).setBackgroundResource(R.drawable.ic_favorite_black_36dp);
            TextView source = row.findViewById(R.id.transText);
            // Two newlines add blank space after the source text.
            source.setText(entry.strlang1 + "\n\n");
            source.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppConfig.fontSize);
            source.setTextColor(textColor);
            TextView translated = row.findViewById(R.id.translatedText);
            translated.setText(entry.strlang2);
            translated.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppConfig.fontSize);
            translated.setTextColor(translatedColor);
            // Builds the language line from the two tags. For example, "km" and "en" in an English
            // locale give "Khmer --> English", with the first part in the text colour and the
            // second in the translated colour.
            SpannableString from = new SpannableString(
                    Locale.forLanguageTag(entry.taglang1).getDisplayLanguage() + " --> ");
            from.setSpan(new ForegroundColorSpan(textColor), 0, from.length(), 0);
            SpannableString to = new SpannableString(Locale.forLanguageTag(entry.taglang2).getDisplayLanguage());
            to.setSpan(new ForegroundColorSpan(translatedColor), 0, to.length(), 0);
            ((TextView) row.findViewById(R.id.lang)).setText(new SpannableStringBuilder(from).append(to));
            ((TextView) row.findViewById(R.id.created_at)).setText(entry.created_at);
            // Passes the adapter and this row's position in items, with kind 0.
            row.findViewById(R.id.delete).setOnClickListener(new DeleteClickListener(this, index, 0));
            return row;
        }
    }
}
