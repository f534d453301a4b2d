/*
 * End-to-end Robolectric tests of app flows outside the main screen's own controls: settings
 * reaching MainActivity, the privacy WebView, the launch-count review prompt, the update snackbar,
 * ad placements, and the promoted app driven by a tag. Screens are built through AppHost, which
 * registers the manifest's content providers and points translate_url at the translation server
 * before MainActivity is set up. reset() runs both before and after every test to restore the
 * static interstitial counter and update flag, because those statics outlive each activity.
 */
package calvora.khmertoenglishtranslator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.snackbar.SnackbarContentLayout;

import io.bytes.AppConfig;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import update.UpdateManager;

@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {
    @Before
    @After
    public void reset() {
        AppConfig.interstitialCounter = 1;
        u7.c_2.updateAvailable = false;
    }

    /**
     * Runs every main-looper task that is already due, without moving the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Works like AppHost.launch but returns the controller, so a test can drive lifecycle steps
     * itself.
     */
    private static ActivityController<MainActivity> start(String tag) throws Exception {
        AppHost.prepare();
        // When a tag is given, the other_appicon_tag and other_appicon_link values are handed in
        // before setup, so the activity sees them at creation. The link is a file URI of a
        // drawable in the source tree.
        if (tag != null) {
            ((c7.j_2) r5.c_2.b().d.a(c7.j_2.class)).c().e.c(new d7.d_2(new JSONObject()
                    .put("other_appicon_tag", tag).put("other_appicon_link",
                    new java.io.File("src/main/res/drawable/ic_favorite_black_36dp.png").toURI()), d7.d_2.f, new JSONArray(), new JSONObject()));
        }
        // setup() takes the activity through create, start, resume and visible, so the screen is
        // fully built on return.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    // Font size and theme colour chosen in Settings reach a newly launched main screen.
    @Test
    public void settingsChangeFontAndThemeOfMainScreen() throws Exception {
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Settings", s.getActionBar().getTitle().toString());
        // The preference fragment is added by a pending transaction; until that transaction
        // executes, findFragmentById cannot find it.
        s.getFragmentManager().executePendingTransactions();
        PreferenceFragment f = (PreferenceFragment) s.getFragmentManager().findFragmentById(R.id.content_frame);
        for (String[] kv : new String[][] {{s.getString(R.string.sp_key_fontsize), "28"},
                {s.getString(R.string.sp_key_themecolor), "#FF1976D2"}}) {
            ListPreference p = (ListPreference) f.findPreference(kv[0]);
            Preference.OnPreferenceChangeListener l = p.getOnPreferenceChangeListener();
            // Mirrors a user edit: any listener runs first and may veto, and only an accepted
            // value is stored.
            if (l == null || l.onPreferenceChange(p, kv[1])) p.setValue(kv[1]);
        }
        // A new launch is required so that the new activity reads the stored font size and colour
        // while it is being created.
        MainActivity main = AppHost.launch();
        // 28 sp is converted with the device's display metrics and compared within 0.01 px.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28,
                main.getResources().getDisplayMetrics()), main.inputEditText.getTextSize(), 0.01f);
        assertEquals(0xFF1976D2, ((ColorDrawable) main.findViewById(R.id.toolbar).getBackground()).getColor());
    }

    // The privacy page loads in the WebView; a page error is toasted.
    @Test
    public void privacyPageLoadsAndToastsErrors() {
        PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        assertEquals("Privacy Policy", page.getActionBar().getTitle().toString());
        WebView w = page.webView;
        String url = shadowOf(w).getLastLoadedUrl();
        assertEquals("https://policy-host.example/privacypolicy.html", url);
        shadowOf(w).getWebViewClient().onReceivedError(w, -2, "net::ERR_NAME_NOT_RESOLVED", url);
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
    }

    // Every third counted launch asks for a review, unless NOT_RATE_APP is "TRUE"; no store app is harmless.
    @Test
    public void thirdLaunchAsksForReviewUnlessOptedOut() throws Exception {
        SharedPreferences rp = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);
        // Starting the count at 2 makes this launch the third; the check after it shows that each
        // launch adds one.
        rp.edit().putLong("launch_count", 2).commit();
        AppHost.launch();
        idle();
        assertEquals(3, rp.getLong("launch_count", 0));
        // Only the first ReviewService log line is checked, and it must come from
        // requestInAppReview.
        assertTrue(ShadowLog.getLogsForTag("ReviewService").get(0).msg.startsWith("requestInAppReview"));
        ShadowLog.clear();
        // A count of 5 makes the next launch the sixth, which is again a multiple of three, so
        // only the NOT_RATE_APP opt-out can suppress the prompt.
        rp.edit().putLong("launch_count", 5).putString("NOT_RATE_APP", "TRUE").commit();
        AppHost.launch();
        idle();
        assertEquals(6, rp.getLong("launch_count", 0));
        assertTrue(ShadowLog.getLogsForTag("ReviewService").isEmpty());
    }

    // An available update downloads, offers INSTALL in a snackbar and installs on tap; none without it.
    @Test
    public void availableUpdateDownloadsAndInstallsFromSnackbar() throws Exception {
        ViewGroup content = AppHost.launch().findViewById(android.R.id.content);
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        // The content view's child count without an update, so the snackbar shows up as exactly
        // one extra child.
        int plain = content.getChildCount();
        // A static flag read during launch; reset() clears it again.
        u7.c_2.updateAvailable = true;
        MainActivity main = AppHost.launch();
        idle();
        assertEquals("App download starts...", ShadowToast.getTextOfLatestToast());
        content = main.findViewById(android.R.id.content);
        assertEquals(plain + 1, content.getChildCount());
        View bar = content.getChildAt(plain);
        // The snackbar's first child is its content layout, whose action view is the INSTALL
        // button.
        Button install = ((SnackbarContentLayout) ((ViewGroup) bar).getChildAt(0)).getActionView();
        assertEquals("INSTALL", install.getText().toString());
        install.performClick();
        assertEquals(UpdateManager.INSTALLED, ((UpdateManager) main.updateManager).installStatus);
        // Tapping install must also dismiss the bar, which detaches it from the content view.
        assertNull(bar.getParent());
    }

    // Interstitial on the seventh action, app-open ad on a return to foreground, native ad in the exit dialog.
    @Test
    public void adsShowAtTheirMoments() throws Exception {
        ActivityController<MainActivity> c = start(null);
        MainActivity main = c.get();
        // An array, so that the anonymous callback can increment it.
        int[] shown = {0};
        for (int i = 1; i <= 7; i++) {
            main.findViewById(R.id.clear).performClick();
            // The callback is attached after the sixth click, so shown only counts a display
            // triggered by the seventh.
            if (i == 6) main.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override public void onAdShowedFullScreenContent() { shown[0]++; }
            });
        }
        assertEquals(1, shown[0]);
        // After one display on the seventh click, the counter is back at 1, so the cycle starts
        // over.
        assertEquals(1, AppConfig.interstitialCounter);
        MyApplication.AppOpenAdManager m = ((MyApplication) RuntimeEnvironment.getApplication()).adManager;
        AppOpenAd first = m.ad;
        assertNotNull(first);
        // Leaving and returning to the foreground is what shows the app-open ad.
        c.pause().stop().restart();
        idle();
        // The ad held before the return was given an AppOpenAdCallback; afterwards the manager
        // holds a different ad and is not marked as showing.
        assertTrue(first.getFullScreenContentCallback() instanceof AppOpenAdCallback);
        assertNotNull(m.ad);
        assertNotSame(first, m.ad);
        assertFalse(m.isShowing);
        // Back with the drawer closed opens the exit dialog, which holds a native ad and hides the
        // main ad container while it is open.
        main.onBackPressed();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        FrameLayout place = shadowOf(d).getView().findViewById(R.id.fl_adplaceholder);
        assertTrue(place.getChildAt(0) instanceof NativeAdView);
        assertEquals(View.GONE, main.adContainer.getVisibility());
        // The negative button closes the dialog, and both ad containers become visible again.
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(View.VISIBLE, main.adContainer.getVisibility());
        assertEquals(View.VISIBLE, main.topAdContainer.getVisibility());
    }

    // The promoted app shows only for a remote tag other than "test", loads its linked image and opens its store page.
    @Test
    public void promotedAppFollowsRemoteTag() throws Exception {
        // With no tag given, both promoted-app views stay hidden.
        MainActivity main = start(null).get();
        assertEquals(View.GONE, main.findViewById(R.id.appicon).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.imageView).getVisibility());
        main = start("some.app.id").get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.imageView).getVisibility());
        android.widget.ImageView icon = main.findViewById(R.id.appicon);
        assertEquals(View.VISIBLE, icon.getVisibility());
        // The icon image arrives asynchronously, so this polls up to 200 times, 10 ms apart (about
        // 2 s), running main-looper work each round.
        for (int i = 0; i < 200 && icon.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertNotNull(icon.getDrawable());
        // Tapping the icon must start a VIEW intent whose data contains the tagged app id.
        main.findViewById(R.id.appicon).performClick();
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertTrue(i.getDataString().contains("some.app.id"));
    }
}
