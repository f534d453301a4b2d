/*
 * Callback for the main screen's output engine. When initialisation succeeds, it sets the language
 * from the "speaklan2" preference and speaks the current output text. If that language is missing
 * or unsupported, it shows a toast instead.
 */
package app.history;

import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import java.util.Locale;

import calvora.khmertoenglishtranslator.MainActivity;
import calvora.khmertoenglishtranslator.R;

/**
 * Speaks the main screen's output text once the text-to-speech engine is ready.
 */
public final class MainTtsInitListener implements TextToSpeech.OnInitListener {
    /**
     * The engine is read from activity.targetTts when onInit runs, so that field must already hold
     * the engine this listener was created for.
     */
    public final MainActivity activity;

    public MainTtsInitListener(MainActivity activity) { this.activity = activity; }

    @Override
    public final void onInit(int status) {
        // Any status other than SUCCESS is ignored, with nothing spoken and no message shown.
        if (status == TextToSpeech.SUCCESS) {
            // "1" is used when the preference key is absent.
            int result = activity.targetTts.setLanguage(Locale.forLanguageTag(activity.settingsPrefs.getString("speaklan2", "1")));

            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.language_not_supported), Toast.LENGTH_SHORT).show();
            } else {
                String outputText = activity.outputTextView.getText().toString();
                // The utterance id is the activity's hashCode, so every call from the same
                // activity uses the same id.
                String utteranceId = String.valueOf(activity.hashCode());
                // QUEUE_FLUSH drops anything the engine was still saying or had queued.
                activity.targetTts.speak(outputText, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
            }
        }
    }
}
