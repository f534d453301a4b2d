package translation;

import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;

import calvora.khmertoenglishtranslator.MainActivity;
import io.bytes.AppConfig;

/**
 * Asks the web translation service for text from lan1 to lan2 (MyApp_Settings). The translation
 * goes to AppConfig.translatedText and resultHandler gets what 0; any failure sends what 1. The
 * service address is the "translate_url" setting.
 */
public class TranslateRunnable implements Runnable {
    public static final String DEFAULT_URL =
            "https://translate.googleapis.com/translate_a/single?client=gtx&dt=t";

    public final MainActivity activity;
    public final String text;
    public final int kind;

    public TranslateRunnable(MainActivity activity, String text, int kind) {
        this.activity = activity;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void run() {
        SharedPreferences settings = activity.settingsPrefs;
        try {
            String address = settings.getString("translate_url", DEFAULT_URL)
                    + "&sl=" + settings.getString("lan1", "en")
                    + "&tl=" + settings.getString("lan2", "km")
                    + "&q=" + URLEncoder.encode(text, "UTF-8");
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            // The answer's first element lists the translated segments, each with its text first.
            JSONArray segments = new JSONArray(body.toString("UTF-8")).getJSONArray(0);
            StringBuilder translated = new StringBuilder();
            for (int i = 0; i < segments.length(); i++) {
                translated.append(segments.getJSONArray(i).getString(0));
            }
            AppConfig.translatedText = translated.toString();
            activity.resultHandler.sendEmptyMessage(0);
        } catch (Exception e) {
            e.printStackTrace();
            activity.resultHandler.sendEmptyMessage(1);
        }
    }
}
