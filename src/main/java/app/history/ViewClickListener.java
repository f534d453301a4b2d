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
        MainActivity a = activity;
        switch (kind) {
            case 0:
                // Remote config's other_appicon_tag names the promoted app; its store page opens.
                a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/apps/details?id=" + a.remoteConfig.a("other_appicon_tag"))));
                break;
            case 1: {
                SharedPreferences s = a.settingsPrefs;
                s.edit()
                        .putString("lan1", s.getString("lan2", "1")).putString("lan2", s.getString("lan1", "1"))
                        .putString("speaklan1", s.getString("speaklan2", "1"))
                        .putString("speaklan2", s.getString("speaklan1", "1"))
                        .putString("str1", s.getString("str2", "1")).putString("str2", s.getString("str1", "1"))
                        .apply();
                a.sourceLangLabel.setText(s.getString("str2", "1"));
                a.headerSpinner.setText(s.getString("str2", "1"));
                a.targetLangLabel.setText(s.getString("str1", "1"));
                a.footerSpinner.setText(s.getString("str1", "1"));
                break;
            }
            case 2:
                if (a.isNetworkAvailable(a)) {
                    a.translate(a.inputEditText.getText().toString().trim());
                } else {
                    Toast.makeText(a, a.getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                a.startSpeechRecognition();
                break;
            default:
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, a.outputTextView.getText().toString());
                a.startActivity(Intent.createChooser(send, null));
        }
    }
}
