/*
 * Shows the saved translations from the translator table as a list, with a top and a bottom banner
 * ad, and loads an interstitial ad in the background. onCreate sets up the toolbar and the ads,
 * and copies the color and font settings from default shared preferences into static AppConfig
 * fields. It then calls loadHistory, which reads every row into HistoryEntry objects, publishes
 * them through AppConfig.historyItems and binds a new HistoryAdapter. The adapter reads those same
 * AppConfig fields for every row it draws, so the settings must be copied before the list is
 * bound. The delete-all menu item opens a dialog that shows a native ad and passes the answer to
 * ClearHistoryListener or ActivityExitDialogListener.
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
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import f.j_2;

import app.history.ActivityExitDialogListener;
import app.history.ClearHistoryListener;
import app.history.DatabaseHelper;
import app.history.DeleteClickListener;
import app.history.HistoryEntry;
import app.history.HistoryItemClickListener;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import ads.NativeAdPopulator;

import io.bytes.AppConfig;

public class HistoryActivity extends j_2 {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Created once in onCreate and opened again on every loadHistory call; its db handle runs the
     * select query.
     */
    public DatabaseHelper database;
    public SharedPreferences prefs;
    /**
     * Assigned inside loadHistory rather than directly in onCreate, so anything that touches the
     * list needs loadHistory to have run first.
     */
    public ListView historyList;

    /**
     * Placeholder shown only when the translator table returns no rows and hidden as soon as one
     * row exists.
     */
    public TextView emptyText;
    /**
     * Holds the interstitial after a successful load; it stays null until then and is set back to
     * null when loading fails.
     */
    public InterstitialAd interstitialAd;
    public FrameLayout adContainer;
    public com.google.android.gms.ads.AdView bottomAdView;
    public FrameLayout adTopContainer ;
    public com.google.android.gms.ads.AdView topAdView;

    @Override
    public void onBackPressed() {
        // Runs ActivityCleanup.beforeFinish before finishing, and super.onBackPressed is not
        // called, so back navigation always goes through that step.
        ActivityCleanup.beforeFinish();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        this.database = new DatabaseHelper(this);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.history_list));
        o().x(toolbar);
        if (p() != null) {
            p().m(true);
            p().n(true);
        }

        this.emptyText = findViewById(R.id.tvHistory);

        this.adContainer = findViewById(R.id.ad_view_container);
        //****** Top banner start **********
        adTopContainer = findViewById(R.id.ad_top_view_container);
        // The top banner view is built in code and added to its container, and its size is set
        // before loadAd, because an AdView needs a size before it can load.
        topAdView = new com.google.android.gms.ads.AdView(this);
        String topadUnitId = getResources().getString(R.string.ads_top_bannerid);
        topAdView.setAdUnitId(topadUnitId);
        adTopContainer.addView(topAdView);
        Bundle extras = new Bundle();
        // The collapsible extra with value top is passed through the AdMobAdapter network extras
        // and asks for a collapsible banner anchored to the top edge.
        extras.putString("collapsible", "top");
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        // Width comes from the current screen, as worked out in createAdSize.
        AdSize dynamicAdSize = createAdSize();
        topAdView.setAdSize(dynamicAdSize);
        topAdView.loadAd(adRequest);

        String interadUnitId =getResources().getString(R.string.ads_interid);
        AdRequest interadRequest = new AdRequest.Builder().build();

        // The load is asynchronous, so the callback only stores the result when it arrives and the
        // field holds no ad before that.
        InterstitialAd.load(
                this,interadUnitId, interadRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        HistoryActivity.this.interstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        HistoryActivity.this.interstitialAd = null;
                    }
                }
        );
        //****** Top banner end **********

        // ***** bottom banner start ******
        this.adContainer =  findViewById(R.id.ad_view_container);
        bottomAdView = new com.google.android.gms.ads.AdView(this);
        String adUnitId = getResources().getString(R.string.ads_bannerid);
        bottomAdView.setAdUnitId(adUnitId);
        adContainer.addView(bottomAdView);

        // The bottom banner uses a plain request without the collapsible extra, so it loads as a
        // standard anchored adaptive banner.
        AdRequest adRequest1 = new AdRequest.Builder().build();

        AdSize dynamicAdSize1 = createAdSize();
        bottomAdView.setAdSize(dynamicAdSize1);

        bottomAdView.loadAd(adRequest1);
        // ***** bottom banner end ******

        this.prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Colors are stored as ARGB ints, and toHexString followed by substring(2) drops the two
        // alpha digits. For example, the default Color.rgb(255, 152, 0) is 0xFFFF9800, which gives
        // ff9800 and the string #ff9800 that Color.parseColor reads back later.
        int translatedColor = prefs.getInt(getString(R.string.sp_key_translated_language_color), Color.rgb(255, 152, 0));
        AppConfig.translatedColor = "#" + Integer.toHexString(translatedColor).substring(2);

        // Same conversion for the text color, so Color.BLACK, 0xFF000000, becomes #000000.
        int textColor = prefs.getInt(getString(R.string.sp_key_change_your_text_color), Color.BLACK);
        AppConfig.textColor = "#" + Integer.toHexString(textColor).substring(2);

        // The font size is saved as a string and defaults to 20. A value that does not parse only
        // prints the error and leaves AppConfig.fontSize at whatever it held before.
        String fontSize = prefs.getString(getString(R.string.sp_key_fontsize), "20");
        try {
            AppConfig.fontSize = Integer.parseInt(fontSize);
        } catch (NumberFormatException e) {
            System.out.println("Could not parse " + e);
        }

        // The theme color paints the status bar, the navigation bar and the toolbar here, and each
        // row's color strip in the adapter.
        int themecolor = prefs.getInt(getString(R.string.sp_key_themecolor), Color.rgb(255, 152, 0));
        String strthemecolor = "#" + Integer.toHexString(themecolor).substring(2);


        AppConfig.themeColor = strthemecolor;
        // for status bar and navigation bar
        getWindow().setNavigationBarColor(Color.parseColor(AppConfig.themeColor));
        getWindow().setStatusBarColor(Color.parseColor(AppConfig.themeColor));
        toolbar.setBackgroundColor(Color.parseColor(AppConfig.themeColor));

        // Any exception while reading the table is printed and swallowed, so the activity still
        // opens; if it happens before setAdapter, the list has no adapter.
        try {
            loadHistory();
        } catch (Exception e) {
            e.printStackTrace();

        }


        // Attached after loadHistory because only that method assigns historyList. findViewById is
        // its first step, so the field is set even when the reading after it fails.
        this.historyList.setOnItemClickListener(new HistoryItemClickListener(this, 1));
    }

    /**
     * Rebuilds the whole list from scratch. Every row of the translator table becomes one
     * HistoryEntry, in the order the query returns them, and a new adapter replaces the old one.
     * AppConfig.historyItems is reset first and only pointed at the finished list at the end, so
     * readers of that static field never see a half-filled list from this call.
     */
    public final void loadHistory() {

        this.historyList = findViewById(R.id.list);

        AppConfig.historyItems = new ArrayList<>();

        ArrayList<HistoryEntry> items = new ArrayList<>();
        database.open();
        // The columns are picked out by name below, so the column order that select * returns does
        // not matter.
        Cursor c = database.db.rawQuery("select * from translator", null);
        // Places the cursor on the first row; on an empty result the count check below sends
        // control to the else branch.
        c.moveToFirst();
        if (c.getCount() > 0) {
            this.emptyText.setVisibility(View.GONE);
            // Runs getCount times and calls moveToNext at the end of each pass, so every row is
            // read exactly once.
            for (int i = 0; i < c.getCount(); i++) {

                HistoryEntry historyEntry = new HistoryEntry();

                String entryId = androidx.activity.b_2.f(c, "_id");
                String initialText = androidx.activity.b_2.f(c, "strlang1");
                String translatedText = androidx.activity.b_2.f(c, "strlang2");
                String initialTag = androidx.activity.b_2.f(c, "taglang1");
                String translatedTag = androidx.activity.b_2.f(c, "taglang2");
                String createdAt = androidx.activity.b_2.f(c, "created_at");
                String fav = androidx.activity.b_2.f(c, "fav");

                historyEntry.created_at = createdAt;
                historyEntry.id = entryId;
                historyEntry.strlang1 = initialText;
                historyEntry.strlang2 = translatedText;
                historyEntry.taglang1 = initialTag;
                historyEntry.taglang2 = translatedTag;
                historyEntry.fav = fav;
                items.add(historyEntry);

                c.moveToNext();
            }
            database.helper.close();
        } else {
            // With an empty table the placeholder shows and items stays empty, so the adapter gets
            // a list of size zero.
            this.emptyText.setVisibility(View.VISIBLE);
        }
        c.close();
        AppConfig.historyItems = items;
        // The adapter holds the same list object that AppConfig.historyItems now points to.
        this.historyList.setAdapter(new HistoryAdapter(this, AppConfig.historyItems,null));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // inflate menu
        MenuInflater menuInflater = getMenuInflater();
        // The menu comes from history_menu, and returning true makes it display.
        menuInflater.inflate(R.menu.history_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {

        // Each banner is destroyed only if its view was assigned, before super.onDestroy runs.
        if (this.bottomAdView != null) {
            bottomAdView.destroy();
        }
        if (this.topAdView != null) {
            topAdView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Take appropriate action for each action item click
        final int itemId = item.getItemId();
        // Delete-all builds a dialog that cannot be cancelled, so the user has to answer YES or NO
        // to close it.
        if (itemId == R.id.action_delete_all_data) {
            AlertDialog.Builder deleteHistoryDialog = new AlertDialog.Builder(this);
            deleteHistoryDialog.setTitle(getResources().getString(R.string.delete_all_data));
            deleteHistoryDialog.setIcon(R.drawable.ic_delete_forever_black_36dp);

            // The dialog body is dialog_old_layout; NativeAdPopulator receives this same view and
            // fills the native ad into it once it loads.
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_old_layout, null);
            deleteHistoryDialog.setView(dialogView);
            deleteHistoryDialog.setCancelable(false);

            // Both banner containers are set to GONE, which collapses their space instead of just
            // hiding their content.
            this.adContainer.setVisibility(View.GONE);
            adTopContainer.setVisibility(View.GONE);
            AdLoader.Builder adLoader = new AdLoader.Builder(this,getResources().getString(R.string.admob_native));
            adLoader.forNativeAd(
                    new NativeAdPopulator(this, dialogView, 10)
            );
            adLoader.build().loadAd(new AdRequest.Builder().build());

            // YES hands the action to ClearHistoryListener and NO to ActivityExitDialogListener,
            // and each receives this activity.
            deleteHistoryDialog.setPositiveButton("YES", new ClearHistoryListener(this, 1));
            deleteHistoryDialog.setNegativeButton("NO", new ActivityExitDialogListener(this, 1));
            deleteHistoryDialog.show();
        } else {
            // Any other menu item, including the toolbar's home arrow, closes the activity.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPause() {
        // The banners are paused before super.onPause and resumed after super.onResume, which
        // follows the ad view lifecycle.
        if (this.bottomAdView != null) {
            bottomAdView.pause();
        }
        if (this.topAdView != null) {
            topAdView.pause();
        }
        super.onPause();

    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads after the activity returns from the stopped state; onResume, which follows, runs
        // loadHistory as well.
        try {
            loadHistory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means the list shows the table as it is each time the activity
        // becomes visible, including right after the load in onCreate.
        try {
            loadHistory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.bottomAdView != null) {
            bottomAdView.resume();
        }
        if (this.topAdView != null) {
            topAdView.resume();
        }
    }



    /**
     * Converts the screen width from pixels to dp for an adaptive anchored banner. For example,
     * 1080 px at density 2.625 gives (int)(1080 / 2.625) = 411 dp, and the SDK picks the banner
     * height for that width and the current orientation.
     */
    public final AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Turns each HistoryEntry into one history_item row. As an inner class it reads the same
     * static AppConfig display settings the activity copied in onCreate, and the list it gets is
     * the one loadHistory just built.
     */
    public class HistoryAdapter extends BaseAdapter {
        public static final int DEFAULT_INDEX  = 0;
        public final Context context;
        public final ArrayList<HistoryEntry> items;
        public final HistoryActivity activity = HistoryActivity.this;

        public HistoryAdapter(Context context, ArrayList<HistoryEntry> list, androidx.activity.b_2 accessor ) {
            this.context = context;
            this.items = list;
        }


        @Override
        public int getCount() {
            // The row count equals the list size, so there are zero rows when the table was empty.
            return this.items.size();
        }

        @Override
        public Object getItem(int index) {
            return null;
        }

        @Override
        public long getItemId(int index) {
            return 0;
        }


        /**
         * Inflates a fresh history_item view on every call instead of reusing the recycled view
         * passed in. Text size, text colors and the theme strip come from AppConfig on each call,
         * so every row follows whatever values AppConfig holds when that row is drawn.
         */
        @Override
        public View getView(int index, View view, ViewGroup parent) {
            // create a new view of parent view parent
            View view1;
            LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if (layoutInflater != null) {
                view1 = layoutInflater.inflate(R.layout.history_item, null);
            } else {
                view1 = new View(this.context);
            }

            TextView oldText = view1.findViewById(R.id.transText);
            TextView translatedText = view1.findViewById(R.id.translatedText);
            ImageView deleteView = view1.findViewById(R.id.delete);
            ImageView favView = view1.findViewById(R.id.fav);
            TextView createdAtTV = view1.findViewById(R.id.created_at);
            TextView langTV = view1.findViewById(R.id.lang);
            ImageView viewColor = view1.findViewById(R.id.viewcolor);

            // for changing color according to theme select in settings
            viewColor.setBackgroundColor(Color.parseColor(AppConfig.themeColor));

            int fav = R.drawable.ic_favorite_border_black_36dp;
            // A fav value of 1, compared without regard to case, shows the filled heart; any other
            // value keeps the outline icon.
            if(this.items.get(index).fav.equalsIgnoreCase("1")){
                fav = R.drawable.ic_favorite_black_36dp;
            }
            favView.setBackgroundResource(fav);

            // The two trailing newlines add empty space below the source text inside its own view.
            oldText.setText(this.items.get(index).strlang1 + "\n\n");
            // for changing text size according to size select in settings
            oldText.setTextSize(TypedValue.COMPLEX_UNIT_SP,AppConfig.fontSize);

            // for changing color according to theme select in settings
            oldText.setTextColor(Color.parseColor(AppConfig.textColor));

            translatedText.setText(this.items.get(index).strlang2);
            // for changing text size according to size select in settings
            translatedText.setTextSize(TypedValue.COMPLEX_UNIT_SP,AppConfig.fontSize);


            // for changing color according to theme select in settings
            translatedText.setTextColor(Color.parseColor(AppConfig.translatedColor));

            SpannableStringBuilder sb = new SpannableStringBuilder();
            // Builds a line such as Khmer --> English from the stored language tags.
            // getDisplayLanguage names each language in the device's default locale; the source
            // part uses the text color and the target part uses the translated color.
            SpannableString sourceLangSpan = new SpannableString(Locale.forLanguageTag(this.items.get( index ).taglang1).getDisplayLanguage() + " --> ");
            sourceLangSpan.setSpan(new ForegroundColorSpan(Color.parseColor(AppConfig.textColor)), 0, sourceLangSpan.length(), 0);
            sb.append(sourceLangSpan);
            SpannableString targetLangSpan = new SpannableString(Locale.forLanguageTag(this.items.get( index ).taglang2).getDisplayLanguage());
            targetLangSpan.setSpan(new ForegroundColorSpan(Color.parseColor(AppConfig.translatedColor)), 0, targetLangSpan.length(), 0);
            sb.append(targetLangSpan);

            langTV.setText(sb, TextView.BufferType.SPANNABLE);
            createdAtTV.setText(this.items.get(index).created_at
                  );
            // DeleteClickListener receives this adapter and the index of the row being drawn.
            deleteView.setOnClickListener(new DeleteClickListener(this, index, 1));
            return view1;
        }
    }


    /**
     * Binds a loaded native ad to a NativeAdView whose layout uses the ad_* ids. Each asset view
     * is registered first and filled afterwards. The headline is required, and
     * Objects.requireNonNull throws if its view is missing. Optional assets the ad lacks are
     * hidden with INVISIBLE, which keeps their space, except the icon, which uses GONE and
     * collapses. setNativeAd comes last, so the ad is registered against views that already hold
     * its content.
     */
    public static void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        // Set the media view.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());

        // Optional assets are hidden when the ad does not provide them.
        if (nativeAd.getBody() == null) {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            Objects.requireNonNull(adView.getPriceView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getPriceView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            Objects.requireNonNull(adView.getStoreView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getStoreView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) Objects.requireNonNull(adView.getStarRatingView()))
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            Objects.requireNonNull(adView.getAdvertiserView()).setVisibility(View.INVISIBLE);
        } else {
            ((TextView) Objects.requireNonNull(adView.getAdvertiserView())).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Register the populated view with this native ad.
        adView.setNativeAd(nativeAd);
    }
}
