/*
 * Shows the privacy policy page in a WebView under a toolbar painted in the saved theme color.
 * onCreate reads the theme color from default shared preferences, stores it in
 * AppConfig.themeColor and applies it to the status bar, the navigation bar and the toolbar. It
 * then enables JavaScript and loads the page. Load errors do not close the screen; each one shows
 * a short toast with the error description.
 */
package calvora.khmertoenglishtranslator;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import f.j_2;

import io.bytes.AppConfig;

public class PrivacyPolicyActivity extends j_2 {
    public WebView webView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_privacypolicy);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Privacy Policy");
        o().x(toolbar);
        if (p() != null) {
            p().m(true);
            p().n(true);
        }

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PrivacyPolicyActivity.this);
        int themecolor = prefs.getInt(getString(R.string.sp_key_themecolor), Color.rgb(255, 152, 0));
        // Drops the alpha byte of the ARGB int, so the default 0xFFFF9800 becomes #ff9800 for
        // Color.parseColor.
        String strthemecolor = "#" + Integer.toHexString(themecolor).substring(2);
        AppConfig.themeColor = strthemecolor;
        // for status bar and navigation bar
        getWindow().setNavigationBarColor(Color.parseColor(AppConfig.themeColor));
        getWindow().setStatusBarColor(Color.parseColor(AppConfig.themeColor));
        toolbar.setBackgroundColor(Color.parseColor(AppConfig.themeColor));

        this.webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);

        // Both error callbacks show a short toast.
        class ErrorToastClient extends WebViewClient {

            /**
             * Request-based form of the error callback; its description is a CharSequence and is
             * turned into a string for the toast.
             */
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                String description = webResourceError.getDescription().toString();
                Toast.makeText(PrivacyPolicyActivity.this, description, Toast.LENGTH_SHORT).show();
            }

            /**
             * The older string-based form, which Android versions before API 23 call instead, so
             * those versions also show the toast.
             */
            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                Toast.makeText(PrivacyPolicyActivity.this, description, Toast.LENGTH_SHORT).show();
            }
        }

        webView.setWebViewClient(new ErrorToastClient());
        webView.loadUrl("https://policy-host.example/privacypolicy.html");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's home arrow closes this screen.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
