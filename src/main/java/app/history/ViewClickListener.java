/*
 * Runs one of five main-screen actions chosen by kind, reading and writing MainActivity's fields
 * and its settings prefs. ButtonClickListener also builds an instance with kind 0 to open the
 * promoted app.
 */
package app.history;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import calvora.khmertoenglishtranslator.MainActivity;
import calvora.khmertoenglishtranslator.R;

/**
 * View handler of the main screen.
 *
 * Order: kind=0 open the promoted app, kind=1 swap the languages, kind=2 translate, kind=3 speech
 * input, anything else share the output.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ViewClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // Remote config's other_appicon_tag names the promoted app; its store page opens.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/apps/details?id=" + activity.remoteConfig.a("other_appicon_tag"))));
                break;
            case 1: {
                SharedPreferences settings = activity.settingsPrefs;
                // The editor collects every put until apply(), so each getString still returns the
                // old value and each pair of keys (lan, speaklan, str) trades places; an unset key
                // reads as "1".
                settings.edit()
                        .putString("lan1", settings.getString("lan2", "1")).putString("lan2", settings.getString("lan1", "1"))
                        .putString("speaklan1", settings.getString("speaklan2", "1"))
                        .putString("speaklan2", settings.getString("speaklan1", "1"))
                        .putString("str1", settings.getString("str2", "1")).putString("str2", settings.getString("str1", "1"))
                        .apply();
                // apply() updates the in-memory values before it returns, so these reads already
                // see the swap: with str1 "English" and str2 "Khmer" before the click, the source
                // views show "English" and the target views show "Khmer".
                activity.sourceLangLabel.setText(settings.getString("str2", "1"));
                activity.headerSpinner.setText(settings.getString("str2", "1"));
                activity.targetLangLabel.setText(settings.getString("str1", "1"));
                activity.footerSpinner.setText(settings.getString("str1", "1"));
                break;
            }
            case 2:
                // The input is trimmed before it is translated; with no connection only a toast
                // appears.
                if (activity.isNetworkAvailable(activity)) {
                    activity.translate(activity.inputEditText.getText().toString().trim());
                } else {
                    Toast.makeText(activity, activity.getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                activity.startSpeechRecognition();
                break;
            default:
                // Shares the output as plain text through the system chooser, which is given no
                // title.
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, activity.outputTextView.getText().toString());
                activity.startActivity(Intent.createChooser(send, null));
        }
    }
}
