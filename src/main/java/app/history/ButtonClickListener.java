package app.history;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.View;

import calvora.khmertoenglishtranslator.MainActivity;
import calvora.khmertoenglishtranslator.R;

/**
 * Button handler of the main screen.
 *
 * Order: kind=0 mark the current translation favourite, kind=1 open the promoted app, kind=2
 * paste, anything else speak the input.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ButtonClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // The current translation's row is the one holding the shown input and output.
                ContentValues values = new ContentValues();
                values.put("fav", "1");
                activity.translationDbHelper.open();
                int marked = activity.translationDbHelper.db.update("translator", values, "strlang1 = ? and strlang2 = ?",
                        new String[]{activity.inputEditText.getText().toString().trim(),
                                activity.outputTextView.getText().toString().trim()});
                activity.translationDbHelper.helper.close();
                if (marked > 0) {
                    activity.favImage.setBackgroundResource(R.drawable.ic_favorite_black_36dp);
                }
                break;
            }
            case 1:
                new ViewClickListener(activity, 0).onClick(v);
                break;
            case 2: {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = clipboard.getPrimaryClip();
                if (clip != null && clip.getItemCount() > 0) {
                    activity.inputEditText.setText(clip.getItemAt(0).coerceToText(activity));
                }
                break;
            }
            default:
                // As for the output speaker, the previous engine is shut down and a new one
                // speaks once it is ready.
                if (activity.sourceTts != null) {
                    activity.sourceTts.shutdown();
                }
                activity.sourceTts = new TextToSpeech(activity, new TtsInitListener(activity, 0));
                activity.showInterstitialAd();
        }
    }
}
