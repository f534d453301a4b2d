package app.history;

import android.graphics.Color;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import calvora.khmertoenglishtranslator.R;

/**
 * The settings screen. The font size is kept as a string; the three colours are kept as ARGB ints,
 * as the screens read them with getInt.
 */
public class SettingsFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
        int[] colorKeys = {R.string.sp_key_themecolor, R.string.sp_key_change_your_text_color,
                R.string.sp_key_translated_language_color};
        for (int key : colorKeys) {
            findPreference(getString(key)).setOnPreferenceChangeListener(this);
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object value) {
        preference.getSharedPreferences().edit()
                .putInt(preference.getKey(), Color.parseColor((String) value)).apply();
        return true;
    }
}
