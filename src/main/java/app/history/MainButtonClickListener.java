package app.history;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import calvora.khmertoenglishtranslator.MainActivity;
import calvora.khmertoenglishtranslator.R;
import update.UpdateManager;

/**
 * Button handler of the main screen.
 *
 * Order: kind=0 speak the output, kind=1 clear, kind=2 copy, anything else {@link UpdateManager}.
 */
public final class MainButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MainButtonClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:

                // A new engine is built on every click, after the previous one is shut down.
                // Speaking starts in the listener once initialisation finishes.
                if (activity.targetTts != null) {
                    activity.targetTts.shutdown();
                }
                activity.targetTts = new TextToSpeech(activity, new MainTtsInitListener(activity));


                activity.showInterstitialAd();

                break;
            case 1:


                // Clearing the input & output text fields
                activity.inputEditText.setText("");
                activity.outputTextView.setText("");

                activity.showInterstitialAd();

                break;
            case 2:


                // Only non-empty output is copied. Otherwise a toast says there is nothing to
                // copy.
                if (!activity.outputTextView.getText().toString().isEmpty()) {
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("key", activity.outputTextView.getText().toString());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.text_copied), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity.getApplicationContext(), "No text to be copied", Toast.LENGTH_SHORT).show();
                }

                // Cases 0 to 2 each show an interstitial. The update branch does not.
                activity.showInterstitialAd();
                break;

            default:

                // With no update manager, the click does nothing.
                if (activity.updateManager != null) {
                    activity.updateManager.checkForUpdates();
                }
                break;

        }
    }
}
