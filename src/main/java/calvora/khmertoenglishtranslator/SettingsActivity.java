/*
 * Hosts SettingsFragment inside content_frame under a toolbar colored from the saved theme color.
 * The color is read from default shared preferences, stored in AppConfig.themeColor and applied to
 * the system bars and the toolbar before the fragment is added. The home arrow starts MainActivity
 * with a clear-top flag instead of just finishing this screen.
 */
package calvora.khmertoenglishtranslator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import f.j_2;

import io.bytes.AppConfig;

import app.history.SettingsFragment;

public class SettingsActivity extends j_2 {

    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
        this.toolbar = findViewById(R.id.toolbar);
        this.toolbar.setTitle(getResources().getString(R.string.settings));
        r(this.toolbar);
        if (p() != null) {
            p().m(true);
            p().n(true);
        }

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(SettingsActivity.this);
        // for changing color according to theme

        int themecolor = prefs.getInt(getString(R.string.sp_key_themecolor), Color.rgb(255, 152, 0));
        // Same alpha-dropping conversion as the other screens, so 0xFFFF9800 becomes #ff9800.
        String strthemecolor = "#" + Integer.toHexString(themecolor).substring(2);
        AppConfig.themeColor = strthemecolor;
        // for status bar and navigation bar
        getWindow().setNavigationBarColor(Color.parseColor(AppConfig.themeColor));
        getWindow().setStatusBarColor(Color.parseColor(AppConfig.themeColor));
        this.toolbar.setBackgroundColor(Color.parseColor(AppConfig.themeColor));

        // Uses replace, so when the activity is recreated the fragment restored in content_frame
        // is swapped for a new one instead of a second one being stacked on it.
        getFragmentManager().beginTransaction().replace(R.id.content_frame, new SettingsFragment()).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        if (menuItem.getItemId() == android.R.id.home) {
            Intent intent = new Intent(SettingsActivity.this, MainActivity.class);
            // With FLAG_ACTIVITY_CLEAR_TOP, if a MainActivity is already in the task, every
            // activity above it, this one included, is closed, so no settings screen stays beneath
            // it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
