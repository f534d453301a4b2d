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
        MainActivity a = activity;
        switch (kind) {
            case 0: {
                // The current translation's row is the one holding the shown input and output.
                ContentValues values = new ContentValues();
                values.put("fav", "1");
                a.translationDbHelper.open();
                int marked = a.translationDbHelper.db.update("translator", values, "strlang1 = ? and strlang2 = ?",
                        new String[]{a.inputEditText.getText().toString().trim(),
                                a.outputTextView.getText().toString().trim()});
                a.translationDbHelper.helper.close();
                if (marked > 0) {
                    a.favImage.setBackgroundResource(R.drawable.ic_favorite_black_36dp);
                }
                break;
            }
            case 1:
                new ViewClickListener(a, 0).onClick(v);
                break;
            case 2: {
                ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = clipboard.getPrimaryClip();
                if (clip != null && clip.getItemCount() > 0) {
                    a.inputEditText.setText(clip.getItemAt(0).coerceToText(a));
                }
                break;
            }
            default:
                // As for the output speaker, the previous engine is shut down and a new one
                // speaks once it is ready.
                if (a.sourceTts != null) {
                    a.sourceTts.shutdown();
                }
                a.sourceTts = new TextToSpeech(a, new TtsInitListener(a, 0));
                a.showInterstitialAd();
        }
    }
}
