/*
 * Shared text-to-speech init callback for two screens. When the engine is ready, it sets a
 * language and speaks text from the screen selected by kind. If the language is missing or
 * unsupported, it shows a toast, and a failed init does nothing.
 */
package app.history;

import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import java.util.Locale;

import calvora.khmertoenglishtranslator.MainActivity;
import calvora.khmertoenglishtranslator.R;
import calvora.khmertoenglishtranslator.TranslateActivity;

/**
 * Speaks a text once the text-to-speech engine is ready.
 * {@code kind} selects the screen: 0 the main screen's input, anything else the translated text.
 */
public final class TtsInitListener implements TextToSpeech.OnInitListener {
    /**
     * kind 0 expects a MainActivity and any other value a TranslateActivity. A mismatch throws
     * ClassCastException in onInit.
     */
    public final Object target; public final int kind;
    public TtsInitListener(f.j_2 target, int kind) { this.target = target; this.kind = kind; }

    @Override
    public final void onInit(int status) {
        switch (kind) {
            case 0: {
                // The main-screen branch uses sourceTts, the "speaklan1" preference (default "1")
                // and the input field. This mirrors MainTtsInitListener, which handles the output
                // side with targetTts and "speaklan2".
                MainActivity a = (MainActivity) target;
                if (status == TextToSpeech.SUCCESS) {
                    int result = a.sourceTts.setLanguage(Locale.forLanguageTag(a.settingsPrefs.getString("speaklan1", "1")));

                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Toast.makeText(a.getApplicationContext(), a.getResources().getString(R.string.language_not_supported), Toast.LENGTH_SHORT).show();
                    } else {
                        String inputText = a.inputEditText.getText().toString();
                        String utteranceId = String.valueOf(a.hashCode());
                        // QUEUE_FLUSH replaces anything already queued. The utterance id is the
                        // activity's hashCode, as in the other listener.
                        a.sourceTts.speak(inputText, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
                    }
                }
                break;
            }
            default: {
                // The translate-screen branch builds its locale with new Locale(targetLanguage),
                // treating the value as a language code, not the language tag that forLanguageTag
                // parses.
                TranslateActivity a = (TranslateActivity) target;
                if (status == TextToSpeech.SUCCESS) {
                    int result = a.textToSpeech.setLanguage(new Locale(a.targetLanguage));
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Toast.makeText(a.getApplicationContext(), a.getResources().getString(R.string.language_not_supported), Toast.LENGTH_SHORT).show();
                    } else {
                        // The text is read when onInit runs, so it is whatever translatedTextView
                        // shows at that moment.
                        String translatedText = a.translatedTextView.getText().toString();
                        String utteranceId = String.valueOf(a.hashCode());
                        a.textToSpeech.speak(translatedText, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
                    }
                }
            }
        }
    }
}
