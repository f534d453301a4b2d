/*
 * Robolectric tests of the history, favourites and single-translation screens over rows created by
 * real translations. seed() launches the main screen through AppHost, translates "good morning",
 * marks it as favourite, then translates "hello". This leaves _id 1 as the favourite and _id 2
 * unmarked. Each test then opens its screen and checks list rows, started intents, confirmation
 * dialogs carrying a native ad, and the translator table through direct SQL. reset() restores the
 * static interstitial counter and font size after each test.
 */
package calvora.khmertoenglishtranslator;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import app.history.DatabaseHelper;
import io.bytes.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        AppConfig.interstitialCounter = 1;
        AppConfig.fontSize = 20;
    }

    private void seed() throws Exception {
        MainActivity main = AppHost.launch();
        AppHost.translate(main, "good morning");
        main.favoriteButton.performClick();
        AppHost.translate(main, "hello");
    }

    /**
     * Builds a row view straight from the adapter, so rows can be read and clicked without a
     * layout pass.
     */
    private static View row(ListView l, int i) {
        return l.getAdapter().getView(i, null, l);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Opens a separate DatabaseHelper on the app's database and returns the first column of the
     * first result row as a string; the assertions use it to read counts and group_concat lists.
     */
    private String sql(String q) {
        DatabaseHelper d = new DatabaseHelper(app);
        d.open();
        return DatabaseUtils.stringForQuery(d.db, q, null);
    }

    private Intent open(ListView l, int i, Activity a) {
        // performItemClick fires the list's item listener, and the intent it started is then taken
        // from the activity's shadow.
        l.performItemClick(row(l, i), i, i);
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Checks that the latest dialog holds a native ad whose headline is the admob_native string.
     * It then clicks the given button and runs pending main-looper work so the dialog's result is
     * applied before the next assertion.
     */
    private void answerDialogWithAd(int button) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        View ad = ((ViewGroup) d.findViewById(R.id.fl_adplaceholder)).getChildAt(0);
        assertEquals(app.getString(R.string.admob_native), text(ad, R.id.ad_headline));
        d.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertRowIntent(Intent i, String id, String s1, String s2, String fav) {
        assertEquals(TranslateActivity.class.getName(), i.getComponent().getClassName());
        // All six extras are compared as one concatenated string; both seeded rows go from en to
        // km, so those two tags are fixed.
        assertEquals(id + s1 + s2 + "enkm" + fav, i.getStringExtra("ID") + i.getStringExtra("strLang1")
                + i.getStringExtra("strLang2") + i.getStringExtra("tagLang1") + i.getStringExtra("tagLang2")
                + i.getStringExtra("Fav"));
    }

    // History lists both rows, opens a row, trash NO/YES and delete-all with native ad in dialogs
    @Test
    public void historyListsOpensDeletesAndClears() throws Exception {
        seed();
        HistoryActivity h = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        ListView l = h.historyList;
        assertEquals(h.getString(R.string.history_list), h.getActionBar().getTitle().toString());
        assertEquals(2, l.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            assertEquals("English --> Khmer", text(row(l, i), R.id.lang));
            // created_at must have the form yyyy-MM-dd HH:mm:ss.
            assertEquals(true, text(row(l, i), R.id.created_at).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        }
        // This text view shows the source text followed by two newlines.
        assertEquals("good morning\n\n", text(row(l, 0), R.id.transText));
        assertRowIntent(open(l, 1, h), "2", "hello", "សួស្តី", "0");
        row(l, 0).findViewById(R.id.delete).performClick();
        // While the delete dialog is open, both ad containers are hidden; NO restores them and
        // keeps both rows.
        assertEquals(GONE, h.adContainer.getVisibility());
        assertEquals(GONE, h.adTopContainer.getVisibility());
        answerDialogWithAd(BUTTON_NEGATIVE);
        assertEquals(VISIBLE, h.adContainer.getVisibility());
        assertEquals(VISIBLE, h.adTopContainer.getVisibility());
        assertEquals(2, l.getAdapter().getCount());
        row(l, 0).findViewById(R.id.delete).performClick();
        answerDialogWithAd(BUTTON_POSITIVE);
        assertEquals(1, l.getAdapter().getCount());
        assertEquals("hello\n\n", text(row(l, 0), R.id.transText));
        // Deleting row 0 removed _id 1, so only 2 remains in the table.
        assertEquals("2", sql("select group_concat(_id) from translator"));
        // Delete-all from the options menu, confirmed with YES, empties both the list and the
        // table and shows the empty text.
        shadowOf(h).clickMenuItem(R.id.action_delete_all_data);
        answerDialogWithAd(BUTTON_POSITIVE);
        assertEquals(0, h.historyList.getAdapter().getCount());
        assertEquals(VISIBLE, h.emptyText.getVisibility());
        assertEquals("0", sql("select count(*) from translator"));
    }

    // Favourites lists only the marked row, opens it, trash YES deletes it
    @Test
    public void favouritesListOpenAndDelete() throws Exception {
        seed();
        Favoritectivity f = Robolectric.buildActivity(Favoritectivity.class).setup().get();
        ListView l = f.favoriteList;
        assertEquals(1, l.getAdapter().getCount());
        // Only the favourite, _id 1, is listed, and its row shows the translated text.
        assertEquals("ល្អ ព្រឹក", text(row(l, 0), R.id.translatedText));
        assertEquals(GONE, f.emptyText.getVisibility());
        assertRowIntent(open(l, 0, f), "1", "good morning", "ល្អ ព្រឹក", "1");
        row(l, 0).findViewById(R.id.delete).performClick();
        // Only the bottom ad container is checked while this dialog is up.
        assertEquals(GONE, f.bottomAdContainer.getVisibility());
        answerDialogWithAd(BUTTON_POSITIVE);
        assertEquals(0, f.favoriteList.getAdapter().getCount());
        assertEquals(VISIBLE, f.emptyText.getVisibility());
        assertEquals(VISIBLE, f.bottomAdContainer.getVisibility());
        // The favourite delete removes the whole row, not just the mark, so only _id 2 remains.
        assertEquals("2", sql("select group_concat(_id) from translator"));
    }

    // TranslateActivity shows the row, speaks it in Khmer (toast if unsupported), heart toggles fav by ID
    @Test
    public void translateScreenShowsSpeaksAndTogglesFav() throws Exception {
        seed();
        Favoritectivity f = Robolectric.buildActivity(Favoritectivity.class).setup().get();
        Intent i = open(f.favoriteList, 0, f);
        // Built from the intent the favourites list produced, so it shows _id 1 with Fav set to 1.
        TranslateActivity t = Robolectric.buildActivity(TranslateActivity.class, i).setup().get();
        assertEquals("English|good morning|Khmer|ល្អ ព្រឹក", text(t.getWindow().getDecorView(), R.id.tvlang1)
                + "|" + text(t.getWindow().getDecorView(), R.id.transText) + "|"
                + text(t.getWindow().getDecorView(), R.id.tvlang2) + "|" + t.translatedTextView.getText());
        // onInit is fired by hand through the shadow after each tap. In the first round no Khmer
        // voice exists, so nothing is spoken and a toast reports it; km is then registered, and
        // the second round speaks.
        for (int k = 0; k < 2; k++) {
            t.findViewById(R.id.footer_hearing).performClick();
            shadowOf(t.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
            if (k == 0) {
                assertEquals(null, shadowOf(t.textToSpeech).getLastSpokenText());
                assertEquals(t.getString(R.string.language_not_supported), ShadowToast.getTextOfLatestToast());
                ShadowTextToSpeech.addLanguageAvailability(new Locale("km"));
            }
        }
        assertEquals("ល្អ ព្រឹក", shadowOf(t.textToSpeech).getLastSpokenText());
        assertEquals("km", shadowOf(t.textToSpeech).getCurrentLanguage().getLanguage());
        // The heart flips fav on the row named by the ID extra, from 1 to 0 here and back to 1
        // below, while _id 2 stays 0.
        t.favImage.performClick();
        assertEquals("0,0", sql("select group_concat(fav) from translator"));
        // A new favourites screen reads the table again and now lists nothing.
        f = Robolectric.buildActivity(Favoritectivity.class).setup().get();
        assertEquals(0, f.favoriteList.getAdapter().getCount());
        t.favImage.performClick();
        assertEquals("1,0", sql("select group_concat(fav) from translator"));
    }
}
