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
                MainActivity main0 = activity;

                // A new engine is built on every click, after the previous one is shut down.
                // Speaking starts in the listener once initialisation finishes.
                if (main0.targetTts != null) {
                    main0.targetTts.shutdown();
                }
                main0.targetTts = new TextToSpeech(main0, new MainTtsInitListener(main0));


                main0.showInterstitialAd();

                break;
            case 1:
                MainActivity main1 = activity;


                // Clearing the input & output text fields
                main1.inputEditText.setText("");
                main1.outputTextView.setText("");

                main1.showInterstitialAd();

                break;
            case 2:
                MainActivity main2 = activity;


                // Only non-empty output is copied. Otherwise a toast says there is nothing to
                // copy.
                if (!main2.outputTextView.getText().toString().isEmpty()) {
                    ClipboardManager clipboard = (ClipboardManager) main2.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("key", main2.outputTextView.getText().toString());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(main2.getApplicationContext(), main2.getResources().getString(R.string.text_copied), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(main2.getApplicationContext(), "No text to be copied", Toast.LENGTH_SHORT).show();
                }

                // Cases 0 to 2 each show an interstitial. The update branch does not.
                main2.showInterstitialAd();
                break;

            default:
                MainActivity main3 = activity;

                // With no update manager, the click does nothing.
                if (main3.updateManager != null) {
                    main3.updateManager.checkForUpdates();
                }
                break;

        }
    }
}
