/*
 * Runs the translator's main screen. onCreate seeds first-run language settings, wires the
 * navigation drawer, counts launches to decide on a review prompt, reads remote-config defaults
 * from XML and starts a fetch, loads two banner ads, applies colors and font size from
 * preferences, and attaches click listeners to the controls. translate() runs a TranslateRunnable
 * on a new thread, and resultHandler shows AppConfig.translatedText and saves the pair in the
 * "translator" table. Speech input goes through speechLauncher, whose callback puts the first
 * recognized phrase into inputEditText. Shared state lives in static AppConfig fields and in the
 * "MyApp_Settings" keys lan1, lan2, speaklan1, str1 and str2.
 */
package calvora.khmertoenglishtranslator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import c7.g_2;

import callbacks.ReviewFlowListener;
import ads.NativeAdPopulator;

import com.bumptech.glide.h_2;
import com.bumptech.glide.i_2;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import f.j_2;
import f.t_2;

import i3.s_2;

import i5.f_2;
import i5.p_2;

import io.bytes.AppConfig;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import q6.h0_2;

import app.history.ActivityExitDialogListener;
import app.history.AppRatingHelper;
import app.history.ButtonClickListener;
import app.history.ClearHistoryListener;
import app.history.DatabaseHelper;
import app.history.MainButtonClickListener;
import app.history.TaskSuccessListener;
import app.history.UpdateStateListener;
import app.history.ViewClickListener;

import translation.TranslateRunnable;

/**
 * Implements NavigationView.a_2 so that onCreate can pass this activity to
 * setNavigationItemSelectedListener, and onNavigationItemSelected handles the drawer taps.
 */
public class MainActivity extends j_2 implements NavigationView.a_2 {
    /**
     * Passed as the int argument to ButtonClickListener, MainButtonClickListener and
     * TaskSuccessListener, alongside the literal 1, 2, 3 and 4 used for other buttons.
     */
    public static final int noneValue = 0;
    /**
     * Built in the constructor, not in onCreate, and launched by startSpeechRecognition; its
     * callback writes into inputEditText.
     */
    public androidx.activity.result.c_2<Intent> speechLauncher;
    public EditText inputEditText;
    /**
     * sourceTts and targetTts are only stopped and shut down here, in onDestroy, and only when
     * non-null.
     */
    public TextToSpeech sourceTts;
    public ImageView favImage;
    public ImageView swapButton;
    public TextToSpeech targetTts;
    public TextView outputTextView;
    public TextView sourceLangLabel;
    public TextView targetLangLabel;
    public Bundle savedInstanceState;
    public FloatingActionButton searchButton;
    public ProgressBar progressBar;
    public AdView bannerAd;
    public AdView topBannerAd;
    /**
     * resultHandler opens it before each insert and closes helper right after, so no connection
     * stays open between translations.
     */
    public DatabaseHelper translationDbHelper;
    /**
     * Set by the loadInterstitialAd callback on success and set to null on failure;
     * showInterstitialAd shows it when non-null.
     */
    public InterstitialAd interstitialAd;
    /**
     * Holds the result of updateManager.d() from onCreate; onResume asks updateManager.d() again
     * rather than reusing this.
     */
    public i5.p_2 updateTask;
    public x4.b_2 updateManager;
    public AppRatingHelper ratingHelper;
    /**
     * The "MyApp_Settings" file holds the language codes (lan1, lan2), speech locales (speaklan1,
     * speaklan2) and display names (str1, str2) seeded on first run.
     */
    public SharedPreferences settingsPrefs;
    public c7.b_2 remoteConfig;
    public LinearLayout footerSpeakLayout;
    /**
     * The default preferences supply the text colors, theme color and font size read in onCreate.
     */
    public SharedPreferences defaultPrefs;
    public LinearLayout copyLayout;
    public LinearLayout shareLayout;
    public LinearLayout favoriteButton;
    public LinearLayout clearLayout;
    public LinearLayout pasteLayout;
    public LinearLayout headerHearingLayout;
    public LinearLayout micLayout;
    public TextView footerSpinner;
    public TextView headerSpinner;
    public FrameLayout adContainer;
    public FrameLayout topAdContainer;
    public Context appContext;
    /**
     * The same instance given to updateManager.a in onCreate must reach updateManager.b in
     * onDestroy, so it is kept as a field.
     */
    public UpdateStateListener updateListener;

    /**
     * Registers the speech result callback while the activity is being constructed, which the
     * Activity Result API requires to happen before the activity starts; the key starts with
     * "activity_rq#".
     */
    public MainActivity() {
        d.c_2 contract = new d.c_2();
        androidx.activity.result.b_2 callback = new androidx.activity.result.b_2() {
            @Override
            public void a(Object result) {
                androidx.activity.result.a_2 speechResult = (androidx.activity.result.a_2) result;
                // Only RESULT_OK is handled; a cancelled or failed recognition leaves the input
                // text as it is.
                if (speechResult.a == Activity.RESULT_OK) {
                    Intent dataIntent = speechResult.b;
                    ArrayList<String> arrayList = null;
                    if (dataIntent != null) {
                        arrayList = dataIntent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    }
                    // A null data Intent or a missing EXTRA_RESULTS list also leaves the field
                    // unchanged; otherwise entry 0, the recognizer's first match, replaces the
                    // whole input.
                    if (arrayList != null) {
                        inputEditText.setText(arrayList.get(0));
                    }
                }
            }
        };
        speechLauncher = h.c(new StringBuilder("activity_rq#")
                .append(g.getAndIncrement()).toString(), this, contract, callback);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // When drawerLayout.n(Gravity.START) is true, back only calls
        // drawerLayout.b(Gravity.START) and no exit dialog is built.
        if (drawerLayout.n(Gravity.START)) {
            drawerLayout.b(Gravity.START);
        } else {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
            alertBuilder.setTitle("Are you sure you want to exit ?");
            // The inflated dialog view is also given to NativeAdPopulator, so the native ad loaded
            // below is filled into this same layout_custom_dialog view.
            final View view = getLayoutInflater().inflate(R.layout.layout_custom_dialog, null);
            alertBuilder.setView(view);
            // Not cancelable, so back or an outside touch does not close the dialog; only the
            // Cancel and Exit buttons do.
            alertBuilder.setCancelable(false);
            // Both banner containers are set GONE before the dialog shows, and this method does
            // not make them visible again.
            adContainer.setVisibility(View.GONE);
            topAdContainer.setVisibility(View.GONE);
            AdLoader.Builder adLoaderBuilder = new AdLoader
                    .Builder(this, getResources().getString(R.string.admob_native));
            adLoaderBuilder.forNativeAd(new NativeAdPopulator(this, view, 11));
            AdLoader adLoader = adLoaderBuilder.build();
            AdRequest adRequest = new AdRequest.Builder().build();
            adLoader.loadAd(adRequest);
            alertBuilder.setNegativeButton("Cancel", new ClearHistoryListener(this, 2));
            alertBuilder.setPositiveButton("Exit", new ActivityExitDialogListener(this, 2));
            alertBuilder.create().show();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceStateParam) {
        super.onCreate(savedInstanceStateParam);
        try {
            setContentView(R.layout.activity_main);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Kept in a field so code outside onCreate can reach the Bundle that was passed in.
        this.savedInstanceState = savedInstanceStateParam;
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.app_name));
        o().x(toolbar);
        settingsPrefs = getSharedPreferences("MyApp_Settings", MODE_PRIVATE);
        SharedPreferences runPrefs = getApplicationContext()
                .getSharedPreferences("firstRun", MODE_PRIVATE);
        final SharedPreferences.Editor runEdit = runPrefs.edit();
        // The first-run flag lives in its own "firstRun" file; it is written false right after
        // seeding, so later launches keep the user's chosen languages.
        boolean firstRun = runPrefs.getBoolean("firstRun", true);
        if (firstRun) {
            SharedPreferences.Editor settingsEdit = settingsPrefs.edit();
            settingsEdit.putString("lan1", "en");
            settingsEdit.putString("lan2", "km");
            settingsEdit.putString("speaklan1", "en");
            settingsEdit.putString("speaklan2", "km-KH");
            settingsEdit.putString("str1", "Khmer");
            settingsEdit.putString("str2", "English");
            settingsEdit.apply();
            runEdit.putBoolean("firstRun", false);
            runEdit.apply();
        }
        translationDbHelper = new DatabaseHelper(this);
        appContext = this.getApplicationContext();
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        f.c_2 actionBarDrawerToggle = new f.c_2(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        Objects.requireNonNull(drawerLayout);
        // The toggle is added to drawerLayout.t, creating that list first when it is still null.
        if (drawerLayout.t == null) {
            drawerLayout.t = new ArrayList<>();
        }
        drawerLayout.t.add(actionBarDrawerToggle);
        // The toggle is set to 1.0f or 0.0f from drawerLayout.n(Gravity.START), the same test
        // onBackPressed uses.
        actionBarDrawerToggle.e(drawerLayout.n(Gravity.START) ? 1.0f : 0.0f);
        g.d_2 drawable = actionBarDrawerToggle.c;
        int contentDescRes = drawerLayout.n(Gravity.START)
                ? actionBarDrawerToggle.e : actionBarDrawerToggle.d;
        // f is set true once the warning is logged, so the warning appears at most once for this
        // toggle.
        if (!actionBarDrawerToggle.f && !actionBarDrawerToggle.a.b()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon" +
                            " is not visible." +
                            " You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            actionBarDrawerToggle.f = true;
        }
        actionBarDrawerToggle.a.a(drawable, contentDescRes);
        ratingHelper = new AppRatingHelper(this.getApplicationContext());
        SharedPreferences ratePrefs = getSharedPreferences("apprater", MODE_PRIVATE);
        // Once "dontshowagain" is true, launches are no longer counted and no review is requested
        // from here.
        if (!ratePrefs.getBoolean("dontshowagain", false)) {
            SharedPreferences.Editor rateEdit = ratePrefs.edit();
            long launchCount = ratePrefs.getLong("launch_count", 0);
            long launchDate = ratePrefs.getLong("date_firstlaunch", 0L);
            launchCount = launchCount + 1;
            rateEdit.putLong("launch_count", launchCount);
            // date_firstlaunch is written only when it is still 0, so it keeps the time of the
            // first counted launch.
            if (launchDate == 0L) {
                launchDate = System.currentTimeMillis();
                rateEdit.putLong("date_firstlaunch", launchDate);
            }
            // Every third launch (3, 6, 9, ...) requests a review; other launches do so once
            // 172800000 ms, 48 hours, have passed since the first launch. Example: launch 2 at 50
            // hours after the first takes the else branch and requests; launch 3 requests whatever
            // the time. A stored "TRUE" for NOT_RATE_APP blocks both paths.
            if ((launchCount % 3) == 0) {
                if (!ratingHelper.getValue("NOT_RATE_APP").equals("TRUE")) {
                    requestReview();
                }
            } else if (System.currentTimeMillis() >= (launchDate + 172800000L) &&
                    !ratingHelper.getValue("NOT_RATE_APP").equals("TRUE")) {
                requestReview();
            }
            // The count and first-launch date are saved after any review request has started.
            rateEdit.apply();
        }
        final NavigationView navigationView =
                findViewById(R.id.nav_view);
        r5.c_2 firebaseApp = r5.c_2.b();
        firebaseApp.a();
        // remoteConfig must be set here, before the defaults below are applied and before the
        // remoteConfig.a lookups that decide the drawer header.
        remoteConfig = ((c7.j_2) firebaseApp.d.a(c7.j_2.class)).c();
        g_2.b_2 configBuilder = new g_2.b_2();
        configBuilder.a = 36000L;
        String currentTag = null;
        g_2 fetchConfig = new g_2(configBuilder, null);
        Tasks.call(remoteConfig.c, new h0_2(remoteConfig, fetchConfig, 1));
        // Read the remote config defaults from the XML resource
        Context configContext = remoteConfig.a;
        HashMap<String, String> defaultsMap = new HashMap<>();
        try {
            Resources resources = configContext.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String value = null;
                String key = null;
                // A small state machine: START_TAG records the tag name, TEXT inside "key" or
                // "value" is kept, and END_TAG of "entry" commits the pair.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        currentTag = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            // An entry missing either a key or a value is logged and dropped; a
                            // repeated key overwrites the earlier value in defaultsMap. Example:
                            // <entry><key>k</key><value>v</value></entry> adds k=v.
                            if (key != null && value != null) {
                                defaultsMap.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            // key and value are reset after every entry, so one entry's text never
                            // carries into the next.
                            key = null;
                            value = null;
                        }
                        // Clearing currentTag on every end tag makes the whitespace text between
                        // elements skip the TEXT branch.
                        currentTag = null;
                    } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                        // The hash code picks a branch quickly, and equals confirms the match, so
                        // a different tag with a colliding hash still gets tagIndex -1.
                        int hashCode = currentTag.hashCode();
                        int tagIndex;
                        if (hashCode != 106079) {
                            if (hashCode == 111972721 && currentTag.equals("value")) {
                                tagIndex = 1;
                            } else {
                                tagIndex = -1;
                            }
                        } else if (currentTag.equals("key")) {
                            tagIndex = 0;
                        } else {
                            tagIndex = -1;
                        }
                        // tagIndex 0 stores the key text, 1 stores the value text, and -1 only
                        // logs a warning.
                        if (tagIndex != 0) {
                            if (tagIndex != 1) {
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                            } else {
                                value = xml.getText();
                            }
                        } else {
                            key = xml.getText();
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        // On a JSONException the break skips the remoteConfig.f.c call, so no defaults are
        // applied; the Tasks.forResult(null) task is not used.
        applyDefaults:
        {
            d7.d_2 defaultsContainer;
            try {
                Date fetchTime = d7.d_2.f;
                JSONArray abtExperiments = new JSONArray();
                JSONObject personalizationMetadata = new JSONObject();
                JSONObject defaultsJson = new JSONObject(defaultsMap);
                defaultsContainer = new d7.d_2(defaultsJson, fetchTime, abtExperiments, personalizationMetadata);
            } catch (JSONException e) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                Tasks.forResult(null);
                break applyDefaults;
            }
            remoteConfig.f.c(defaultsContainer).onSuccessTask(s_2.g);
        }
        // Fetch and activate the remote config values
        com.google.firebase.remoteconfig.internal.a_2 fetchHandler = remoteConfig.g;
        // The interval comes from the "minimum_fetch_interval_in_seconds" preference, with a_2.j
        // as the fallback when it was never stored.
        long minimumFetchInterval = fetchHandler.h.a.getLong("minimum_fetch_interval_in_seconds",
                com.google.firebase.remoteconfig.internal.a_2.j);
        // The chained tasks are returned without being awaited, so the remoteConfig.a reads just
        // below do not wait for this fetch to finish.
        fetchHandler.f.b().continueWithTask(fetchHandler.c, new d7.e(fetchHandler, minimumFetchInterval))
                .onSuccessTask(g3.b_2.p).onSuccessTask(remoteConfig.c, new c7.a_2(remoteConfig));
        // The drawer header is child 0 of navigationView.g.b; the hideheader, imageView and
        // headercolor views are looked up in it.
        View navHeader = navigationView.g.b.getChildAt(0);
        navigationView.setNavigationItemSelectedListener(this);
        LinearLayout hideHeaderLayout =
                navHeader.findViewById(R.id.hideheader);
        ImageView drawerImage =
                navHeader.findViewById(R.id.imageView);
        ImageView appImage = findViewById(R.id.appicon);
        // A value of "test", in any letter case, shows hideheader and hides both images; any other
        // value loads the two images from the remote-config links with Glide and makes them
        // clickable.
        if (remoteConfig.a("other_appicon_tag").equalsIgnoreCase("test")) {
            hideHeaderLayout.setVisibility(View.VISIBLE);
            drawerImage.setVisibility(View.GONE);
            appImage.setVisibility(View.GONE);
        } else {
            hideHeaderLayout.setVisibility(View.GONE);
            drawerImage.setVisibility(View.VISIBLE);
            appImage.setVisibility(View.VISIBLE);
            i_2 drawerRequest = com.bumptech.glide.b_2.b(this).f.c(this);
            String drawerImageLink = remoteConfig.a("other_menudrawer_link");
            new h_2<>(drawerRequest.a, drawerRequest, Drawable.class, drawerRequest.b)
                    .x(drawerImageLink)
                    .w(drawerImage);
            drawerImage.setOnClickListener(new ViewClickListener(this, 0));
            i_2 iconRequest = com.bumptech.glide.b_2.b(this).f.c(this);
            String appIconLink = remoteConfig.a("other_appicon_link");
            new h_2<>(iconRequest.a, iconRequest, Drawable.class, iconRequest.b)
                    .x(appIconLink)
                    .w(appImage);
            appImage.setOnClickListener(new ButtonClickListener(this, 1));
        }
        this.favImage = findViewById(R.id.favimage);
        this.swapButton = findViewById(R.id.btnSwap);
        // The favorite icon always starts as the outlined heart when the screen is created.
        favImage.setBackgroundResource(R.drawable.ic_favorite_border_black_36dp);
        defaultPrefs =
                PreferenceManager.getDefaultSharedPreferences(appContext);
        this.topAdContainer =
                findViewById(R.id.ad_top_view_container);
        topBannerAd = new AdView(MainActivity.this);
        topBannerAd.setAdUnitId(
                getResources().getString(R.string.ads_top_bannerid));
        topAdContainer.addView(topBannerAd);
        // The "collapsible" = "top" extra goes through AdMobAdapter only on the top banner's
        // request; the bottom banner uses a plain request.
        Bundle extras = new Bundle();
        extras.putString("collapsible", "top");
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        // Both banners take their size from getAdSize, so they match the current screen width.
        AdSize adSize = getAdSize();
        topBannerAd.setAdSize(adSize);
        topBannerAd.loadAd(adRequest);
        this.adContainer = findViewById(R.id.ad_view_container);
        bannerAd = new AdView(MainActivity.this);
        bannerAd.setAdUnitId(getResources().getString(R.string.ads_bannerid));
        adContainer.addView(bannerAd);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        AdSize adSize2 = getAdSize();
        bannerAd.setAdSize(adSize2);
        bannerAd.loadAd(adRequest2);
        this.headerSpinner =
                findViewById(R.id.headerspinner);
        this.footerSpinner =
                findViewById(R.id.footerspinner);
        this.sourceLangLabel =
                findViewById(R.id.tvlang1);
        this.targetLangLabel =
                findViewById(R.id.tvlang2);
        this.pasteLayout =
                findViewById(R.id.paste);
        this.clearLayout =
                findViewById(R.id.clear);
        micLayout =
                findViewById(R.id.mic);
        this.headerHearingLayout =
                findViewById(R.id.header_hearing);
        this.copyLayout =
                findViewById(R.id.copy);
        this.shareLayout =
                findViewById(R.id.share);
        this.favoriteButton =
                findViewById(R.id.favorite);
        this.footerSpeakLayout =
                findViewById(R.id.footer_hearing);
        this.searchButton =
                findViewById(R.id.btnSearch);
        // The source label and headerSpinner show "str2", while the target label and footerSpinner
        // show "str1"; with first-run values that is "English" and "Khmer", and a missing key
        // shows "1".
        sourceLangLabel.setText(settingsPrefs.getString("str2", "1"));
        headerSpinner.setText(settingsPrefs.getString("str2", "1"));
        targetLangLabel.setText(settingsPrefs.getString("str1", "1"));
        footerSpinner.setText(settingsPrefs.getString("str1", "1"));
        try {
            // The nested try means a failure while attaching the completion listener leaves
            // updateListener attached, and any failure here is printed without stopping onCreate.
            updateManager = u7.c_2.y(this);
            updateTask = updateManager.d();
            updateListener = new UpdateStateListener(this);
            updateManager.a(updateListener);
            try {
                TaskSuccessListener updateCompleteListener =
                        new TaskSuccessListener(this, 1);
                Objects.requireNonNull(updateTask);
                updateTask.b(i5.e.a, updateCompleteListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        searchButton.setOnClickListener(new ViewClickListener(this, 2));
        this.inputEditText =
                findViewById(R.id.edittInput);
        this.progressBar =
                findViewById(R.id.progressBar1);
        this.outputTextView =
                findViewById(R.id.tvOutput);
        // Converts the stored ARGB int to a "#rrggbb" string by dropping the first two hex digits,
        // which are the alpha byte. With the default -26624, toHexString gives "ffff9800" and the
        // result is "#ff9800". The input text default Color.BLACK gives "ff000000", so "#000000".
        AppConfig.translatedTextColor = "#" + Integer.toHexString(
                defaultPrefs.getInt(getString(
                                R.string.sp_key_translated_language_color),
                        -26624)).substring(2);
        // parseColor reads the "#rrggbb" string, so the color is applied fully opaque.
        int outputTextColor = Color.parseColor(AppConfig.translatedTextColor);
        outputTextView.setTextColor(outputTextColor);
        AppConfig.inputTextColor = "#" + Integer.toHexString(
                defaultPrefs.getInt(getString(
                                R.string.sp_key_change_your_text_color),
                        Color.BLACK)).substring(2);
        int inputTextColor = Color.parseColor(AppConfig.inputTextColor);
        inputEditText.setTextColor(inputTextColor);
        // The theme color shares the -26624 default with the translated text color, so an unset
        // theme and unset output color look the same.
        int themeColorValue = defaultPrefs.getInt(
                getString(R.string.sp_key_themecolor), -26624);
        AppConfig.themeColor =
                "#" + Integer.toHexString(themeColorValue)
                        .substring(2);
        int themeColor = Color.parseColor(AppConfig.themeColor);
        getWindow().setNavigationBarColor(themeColor);
        getWindow().setStatusBarColor(themeColor);
        toolbar.setBackgroundColor(themeColor);
        LinearLayout headColorLayout =
                navHeader.findViewById(R.id.headercolor);
        headColorLayout.setBackgroundColor(themeColor);
        searchButton.setBackgroundTintList(ColorStateList.valueOf(themeColor));
        // mutate() gives the field its own drawable copy, so the filter does not tint other views
        // that share the same background.
        inputEditText.getBackground().mutate()
                .setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
        // The progress bar gets the raw stored int, alpha byte included, while the other views get
        // the alpha-stripped string parsed back.
        progressBar.getIndeterminateDrawable()
                .setColorFilter(themeColorValue, PorterDuff.Mode.MULTIPLY);
        String fontSize = PreferenceManager.getDefaultSharedPreferences(appContext)
                .getString(getString(R.string.sp_key_fontsize), "20");
        // The font size is stored as a string; a value that is not a number keeps
        // AppConfig.fontSize at its previous value.
        try {
            AppConfig.fontSize = Integer.parseInt(fontSize);
        } catch (NumberFormatException e) {
            System.out.println("Could not parse " + e);
        }
        // Both texts use the same size in sp units, so they scale with the system font setting.
        inputEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppConfig.fontSize);
        outputTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppConfig.fontSize);
        // Each listener class gets this activity and an int; the same class is reused across
        // buttons with different ints.
        pasteLayout.setOnClickListener(new ButtonClickListener(this, 2));
        clearLayout.setOnClickListener(new MainButtonClickListener(this, 1));
        micLayout.setOnClickListener(new ViewClickListener(this, 3));
        headerHearingLayout.setOnClickListener(new ButtonClickListener(this, 3));
        copyLayout.setOnClickListener(new MainButtonClickListener(this, 2));
        shareLayout.setOnClickListener(new ViewClickListener(this, 4));
        favoriteButton.setOnClickListener(new ButtonClickListener(this, noneValue));
        footerSpeakLayout.setOnClickListener(new MainButtonClickListener(this, noneValue));
        swapButton.setOnClickListener(new ViewClickListener(this, 1));
    }

    /**
     * Built while the activity is constructed, so it is bound to the looper of that thread, the
     * main thread, and may touch views.
     */
    public final Handler resultHandler = new Handler(
            Looper.myLooper()) {
        @Override
        public void handleMessage(Message message) {
            // what 0 reads AppConfig.translatedText and what 1 only shows language_not; both hide
            // the progress bar, and any other value is ignored.
            switch (message.what) {
                case 0:
                    progressBar.setVisibility(View.GONE);
                    // A null or empty translation shows the language_not text and saves nothing.
                    if (AppConfig.translatedText != null &&
                            !TextUtils.isEmpty(AppConfig.translatedText)) {
                        outputTextView.setText(AppConfig.translatedText);
                        translationDbHelper.open();
                        // The source text is read from the field when the message is handled, not
                        // when translate() was called, and both strings are trimmed before saving.
                        String sourceText = inputEditText.getText().toString().trim();
                        String translatedText = AppConfig.translatedText.trim();
                        String sourceLang = settingsPrefs.getString("lan1", "1");
                        String targetLang = settingsPrefs.getString("lan2", "1");
                        ContentValues values = new ContentValues();
                        values.put("strlang1", sourceText);
                        values.put("strlang2", translatedText);
                        values.put("taglang1", sourceLang);
                        values.put("taglang2", targetLang);
                        // created_at uses the device's default locale and local time in
                        // "yyyy-MM-dd HH:mm:ss" form, and new rows start with fav "0".
                        values.put("created_at",
                                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
                        values.put("fav", "0");
                        // CONFLICT_REPLACE makes a row that violates a table constraint replace
                        // the existing row instead of failing the insert.
                        translationDbHelper.db.insertWithOnConflict("translator", null, values,
                                SQLiteDatabase.CONFLICT_REPLACE);
                        translationDbHelper.helper.close();
                    } else {
                        outputTextView.setText(getResources()
                                .getString(R.string.language_not));
                    }
                    break;
                case 1:
                    progressBar.setVisibility(View.GONE);
                    outputTextView.setText(getResources()
                            .getString(R.string.language_not));
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        // Each resume attaches two listeners, TaskSuccessListener with 0 and g3.c_2 with 7, to
        // separate updateManager.d() tasks; if updateManager is null because onCreate failed, the
        // exception is caught and printed.
        try {
            p_2 updateAvail =
                    updateManager.d();
            TaskSuccessListener updateDownloadedListener =
                    new TaskSuccessListener(this, noneValue);
            Objects.requireNonNull(updateAvail);
            updateAvail.b(i5.e.a, updateDownloadedListener);
            p_2 updateDownloaded =
                    updateManager.d();
            g3.c_2 updateInstalledListener =
                    new g3.c_2(this, 7);
            Objects.requireNonNull(updateDownloaded);
            updateDownloaded.b(i5.e.a, updateInstalledListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
        // Banners resume only after super.onResume, mirroring onPause, which pauses them before
        // super.onPause.
        if (bannerAd != null) {
            bannerAd.resume();
        }
        if (topBannerAd != null) {
            topBannerAd.resume();
        }
    }

    public final void startSpeechRecognition() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // The recognition language is "speaklan1", "en" after first run; the result arrives in the
        // callback registered in the constructor.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,
                settingsPrefs.getString("speaklan1", "1"));
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
        speechLauncher.a(intent, null);
    }

    public final void showUpdateSnackbar() {
        try {
            String updateMsg = "An update has just been downloaded.\n" +
                    "Restart to update";
            Snackbar update_snackbar =
                    Snackbar.j(
                            findViewById(android.R.id.content),
                            updateMsg,
                            Snackbar.LENGTH_INDEFINITE);
            // actionStr is a non-empty constant, so the first branch runs: the action shows
            // "INSTALL" and its click goes through s4.g_2 to MainButtonClickListener with 3.
            String actionStr = "INSTALL";
            View.OnClickListener actionListener
                    = new MainButtonClickListener(this, 3);
            TextView actionBtn = ((SnackbarContentLayout)
                    update_snackbar.c.getChildAt(0)).getActionView();
            if (!TextUtils.isEmpty(actionStr)) {
                update_snackbar.r = true;
                actionBtn.setVisibility(View.VISIBLE);
                actionBtn.setText(actionStr);
                actionBtn.setOnClickListener
                        (new s4.g_2(update_snackbar, actionListener));
            } else {
                actionBtn.setVisibility(View.GONE);
                actionBtn.setOnClickListener(null);
                update_snackbar.r = false;
            }
            // The action text color is set after the text and listener, using rate_active_color.
            int actionColor = getResources().getColor(R.color.rate_active_color);
            TextView actionView = ((SnackbarContentLayout)
                    update_snackbar.c.getChildAt(0)).getActionView();
            actionView.setTextColor(actionColor);
            // LENGTH_INDEFINITE keeps the snackbar up until the user acts or it is dismissed in
            // code; only Resources.NotFoundException is caught.
            update_snackbar.k();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    public final void requestReview() {
        Context context = getApplicationContext();
        // Falls back to the activity when the application context is null.
        if (context == null) context = this;
        androidx.appcompat.widget.k_2 reviewManager =
                new androidx.appcompat.widget.k_2(new f5.e(context));
        f5.e reviewService = (f5.e) reviewManager.b;
        t_2 logger = f5.e.c;
        logger.g("requestInAppReview (%s)", reviewService.b);
        p_2 requestReviewTask;
        // When reviewService.a is null, the task comes from f_2.b(new b5.a_2(-1, 1)) instead of a
        // service call.
        if (reviewService.a == null) {
            logger.e("Play Store app is either not installed or not the official version");
            requestReviewTask = f_2.b(new b5.a_2(-1, 1));
        } else {
            i5.l_2 completionSource = new i5.l_2();
            reviewService.a.b(new d5.k_2(reviewService, completionSource, completionSource), completionSource);
            requestReviewTask = completionSource.a;
        }
        // Both branches end in a p_2 task, and ReviewFlowListener with reviewManager is attached
        // to it in either case.
        requestReviewTask.a(new ReviewFlowListener(this, reviewManager, 11));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 999 is handled here: RESULT_OK shows the start toast, RESULT_CANCELED
        // returns silently, and any other code, such as 1, shows the canceled toast.
        if (requestCode == 999) {
            String result;
            if (resultCode == RESULT_OK) {
                result = "App download starts...";
            } else {
                if (resultCode == RESULT_CANCELED) {
                    return;
                }
                result = "App download canceled.";
            }
            Toast.makeText(this, result, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A drawer item opens its screen, and the drawer closes.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Any item id other than history, favorite or settings opens PrivacyPolicyActivity.
        Class<?> screen = itemId == R.id.nav_history ? HistoryActivity.class
                : itemId == R.id.nav_favorite ? Favoritectivity.class
                : itemId == R.id.nav_settings ? SettingsActivity.class : PrivacyPolicyActivity.class;
        startActivity(new Intent(this, screen));
        ((DrawerLayout) findViewById(R.id.drawer_layout)).b(Gravity.START);
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Perform any final cleanup before an activity is destroyed.
     * <p>
     * <strong>Note:</strong> Do not count on this method being called as it may not be called if the OS reclaims the
     * process.
     * </p>
     */
    @Override
    public void onDestroy() {
        // Each engine is stopped before shutdown, and a null engine is skipped.
        if (sourceTts != null) {
            sourceTts.stop();
            sourceTts.shutdown();
        }
        if (targetTts != null) {
            targetTts.stop();
            targetTts.shutdown();
        }
        // Removes the same updateListener instance that onCreate attached.
        if (updateManager != null) {
            updateManager.b(updateListener);
        }
        // Both banners are destroyed before super.onDestroy, and a null AdView is skipped.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (topBannerAd != null) {
            topBannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banners pause before super.onPause, and a null AdView is skipped.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        if (topBannerAd != null) {
            topBannerAd.pause();
        }
        super.onPause();
    }

    public final void translate(final String sourceText) {
        // The progress bar stays visible until resultHandler receives what 0 or 1.
        progressBar.setVisibility(View.VISIBLE);
        // Each call starts a new thread, and calls are not serialized, so two quick taps run two
        // translations at once.
        Thread translationThread = new Thread(new TranslateRunnable(this, sourceText, 1));
        translationThread.start();
    }

    public final AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        // The width in dp is pixels divided by density, truncated. Example: 1080 px at density
        // 2.75 gives 392.7, so 392 dp is passed to the adaptive banner size.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // Counts calls: preloads an interstitial on the sixth, shows it on the seventh and restarts the count.
    public final void showInterstitialAd() {
        int ad_number = AppConfig.interstitialCounter;
        // Example: counter 6 becomes 7 and starts a load; the next call sees 7, resets to 1 and
        // shows the ad if one has loaded, or starts another load if none has.
        if (ad_number == 7) {
            AppConfig.interstitialCounter = 1;
            if (interstitialAd != null) {
                interstitialAd.show(this);
            } else {
                loadInterstitialAd();
            }
        } else if (ad_number == 6) {
            AppConfig.interstitialCounter = ad_number + 1;
            loadInterstitialAd();
        } else {
            AppConfig.interstitialCounter = ad_number + 1;
        }
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager)
                        context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when there is an active network and it reports connected; no network at all
        // returns false.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    public final void loadInterstitialAd() {
        String adUnitId = getResources().getString(R.string.ads_interid);
        AdRequest adRequest = new AdRequest.Builder().build();
        // A successful load replaces interstitialAd, and a failure clears any ad loaded earlier.
        InterstitialAd.load(this, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(Object result) {
                InterstitialAd interstitialAd1 = (InterstitialAd) result;
                interstitialAd = interstitialAd1;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }
        });
    }
}
