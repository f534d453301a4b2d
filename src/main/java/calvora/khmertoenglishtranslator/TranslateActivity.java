/*
 * Displays one saved translation from the launching intent and lets the user hear it or flip its
 * favourite mark. entryId and fav come from the extras and tie the screen to its table row.
 * toggleFav writes the new mark by _id, and showFav redraws the heart from the fav field. A new
 * TextToSpeech engine is created on each speaker tap and shut down in onDestroy.
 */
package calvora.khmertoenglishtranslator;

import android.content.ContentValues;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.Locale;

import app.history.DatabaseHelper;
import app.history.TtsInitListener;
import f.j_2;

/**
 * Shows one saved translation from the intent extras (ID, strLang1, strLang2, tagLang1, tagLang2,
 * Fav). Its speaker reads the translation aloud and its heart toggles the row's favourite mark.
 */
public class TranslateActivity extends j_2 {
    public TextToSpeech textToSpeech;
    public String targetLanguage;
    public TextView translatedTextView;
    public ImageView favImage;
    public String entryId;
    public String fav;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_translate);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.app_name));
        o().x(toolbar);
        if (p() != null) {
            p().m(true);
            p().n(true);
        }
        int themeColor = PreferenceManager.getDefaultSharedPreferences(this)
                .getInt(getString(R.string.sp_key_themecolor), Color.rgb(255, 152, 0));
        // OR-ing in 0xff000000 makes the stored colour fully opaque; for example, 0x00ff9800
        // becomes 0xffff9800. When the key is unset, the orange default is used.
        toolbar.setBackgroundColor(themeColor | 0xff000000);
        // A missing ID extra leaves entryId null. A missing Fav extra leaves fav null, which
        // showFav draws as not favourite.
        entryId = getIntent().getStringExtra("ID");
        fav = getIntent().getStringExtra("Fav");
        targetLanguage = getIntent().getStringExtra("tagLang2");
        ((TextView) findViewById(R.id.tvlang1)).setText(
                Locale.forLanguageTag(getIntent().getStringExtra("tagLang1")).getDisplayLanguage());
        ((TextView) findViewById(R.id.transText)).setText(getIntent().getStringExtra("strLang1"));
        ((TextView) findViewById(R.id.tvlang2)).setText(Locale.forLanguageTag(targetLanguage).getDisplayLanguage());
        translatedTextView = findViewById(R.id.translatedText);
        translatedTextView.setText(getIntent().getStringExtra("strLang2"));
        favImage = findViewById(R.id.favimage);
        showFav();
        findViewById(R.id.footer_hearing).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any earlier engine is shut down first, so repeated taps keep only one engine;
                // the new one gets TtsInitListener with kind 1.
                if (textToSpeech != null) {
                    textToSpeech.shutdown();
                }
                textToSpeech = new TextToSpeech(TranslateActivity.this,
                        new TtsInitListener(TranslateActivity.this, 1));
            }
        });
        favImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFav();
            }
        });
    }

    public final void toggleFav() {
        // Any value other than "1", including null, becomes "1". For example, null becomes "1" on
        // the first tap and "0" on the second.
        fav = "1".equals(fav) ? "0" : "1";
        // A fresh helper is opened and closed for this single update. If entryId matches no row,
        // nothing is written, yet the heart still flips.
        DatabaseHelper database = new DatabaseHelper(this);
        database.open();
        ContentValues values = new ContentValues();
        values.put("fav", fav);
        database.db.update("translator", values, "_id = ?", new String[]{entryId});
        database.helper.close();
        showFav();
    }

    private void showFav() {
        favImage.setBackgroundResource("1".equals(fav)
                ? R.drawable.ic_favorite_black_36dp : R.drawable.ic_favorite_border_black_36dp);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // The up arrow finishes the screen, and super still runs for every item.
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onDestroy() {
        // stop() silences any speech in progress before shutdown releases the engine.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }
}
