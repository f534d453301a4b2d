/*
 * Robolectric tests of MainActivity's own controls. They cover startup defaults, translation
 * through the local server, failure cases, language swap, speech input and output, clipboard and
 * share, the favourite heart, the navigation drawer and back handling. Each test starts from
 * AppHost.launch. Where a translation is needed, it calls AppHost.translate, which taps search and
 * polls until the progress bar is no longer VISIBLE. lastRow reads the newest translator row
 * directly through the activity's database helper, and toolbarButton finds the drawer toggle by
 * its content description.
 */
package calvora.khmertoenglishtranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import io.bytes.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @After
    public void reset() {
        AppConfig.interstitialCounter = 1;
    }

    /**
     * Orders by _id descending so the newest row comes first, and returns its strlang1, strlang2,
     * taglang1, taglang2 and fav as strings.
     */
    private static String[] lastRow(MainActivity main) {
        main.translationDbHelper.open();
        Cursor c = main.translationDbHelper.db.rawQuery(
                "select strlang1, strlang2, taglang1, taglang2, fav from translator order by _id desc", null);
        String[] row = new String[5];
        if (c.moveToFirst()) {
            for (int i = 0; i < 5; i++) row[i] = c.getString(i);
        }
        int count = c.getCount();
        c.close();
        // The count is read before the cursor is closed; an empty table gives null rather than an
        // array of nulls.
        return count == 0 ? null : row;
    }

    private static View toolbarButton(MainActivity main) {
        ArrayList<View> found = new ArrayList<>();
        // Looks the button up by its navigation_drawer_open content description and uses the first
        // match.
        main.findViewById(R.id.toolbar).findViewsWithText(found,
                main.getString(R.string.navigation_drawer_open), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    // The first start seeds English to Khmer and shows the toolbar as the action bar, drawer closed.
    @Test
    public void startShowsMainScreen() throws Exception {
        MainActivity main = AppHost.launch();
        assertEquals("English", main.sourceLangLabel.getText().toString());
        assertEquals("Khmer", main.targetLangLabel.getText().toString());
        assertEquals("English", main.headerSpinner.getText().toString());
        assertEquals("Khmer", main.footerSpinner.getText().toString());
        assertEquals(main.getString(R.string.app_name), main.getActionBar().getTitle().toString());
        assertFalse(((DrawerLayout) main.findViewById(R.id.drawer_layout)).n(Gravity.START));
        assertEquals(View.GONE, main.findViewById(R.id.appicon).getVisibility());
    }

    // A typed text is translated by the service, shown and saved as one unmarked row.
    @Test
    public void translateShowsAndSavesResult() throws Exception {
        MainActivity main = AppHost.launch();
        AppHost.translate(main, "good morning");
        assertEquals("ល្អ ព្រឹក", main.outputTextView.getText().toString());
        // The saved row holds the source, the translation, en, km, and 0 for not favourite.
        assertEquals(Arrays.asList("good morning", "ល្អ ព្រឹក", "en", "km", "0"), Arrays.asList(lastRow(main)));
    }

    // Empty input and a failing service show "not available"; no network asks nothing.
    @Test
    public void translateFailuresShowNotAvailable() throws Exception {
        MainActivity main = AppHost.launch();
        String notAvailable = main.getString(R.string.language_not);
        // Empty input shows the not-available text.
        AppHost.translate(main, "");
        assertEquals(notAvailable, main.outputTextView.getText().toString());
        // Cleared so the next check cannot pass on text left over from the empty-input case.
        main.outputTextView.setText("");
        // With "single" replaced by "none" in the server URL, the request fails: the output shows
        // not-available and no row is saved.
        main.settingsPrefs.edit().putString("translate_url", AppHost.server.url().replace("single", "none")).commit();
        AppHost.translate(main, "hello");
        assertEquals(notAvailable, main.outputTextView.getText().toString());
        assertEquals(null, lastRow(main));
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, search toasts no_connection and leaves the progress bar hidden.
        shadowOf(cm).setActiveNetworkInfo(null);
        main.searchButton.performClick();
        assertEquals(main.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.progressBar.getVisibility());
    }

    // Swap turns the labels round and the next translation goes from Khmer to English.
    @Test
    public void swapReversesLanguages() throws Exception {
        MainActivity main = AppHost.launch();
        main.swapButton.performClick();
        assertEquals("Khmer", main.sourceLangLabel.getText().toString());
        assertEquals("English", main.targetLangLabel.getText().toString());
        // Swapping also stores the speech locale km-KH under speaklan1.
        assertEquals("km-KH", main.settingsPrefs.getString("speaklan1", ""));
        // After the swap, Khmer input must come back as English.
        AppHost.translate(main, "សួស្តី");
        assertEquals("hello", main.outputTextView.getText().toString());
        // Swapping again restores both the header and footer labels.
        main.swapButton.performClick();
        assertEquals("English", main.headerSpinner.getText().toString());
        assertEquals("Khmer", main.footerSpinner.getText().toString());
    }

    // The mic asks for speech in the source language and the first match fills the input.
    @Test
    public void speechResultFillsInput() throws Exception {
        MainActivity main = AppHost.launch();
        main.micLayout.performClick();
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        // The recognizer request carries the source language, which is en before any swap.
        assertEquals("en", asked.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        Intent data = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("good night", "good knight")));
        // Of the two matches, only the first fills the input.
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, data);
        assertEquals("good night", main.inputEditText.getText().toString());
    }

    // The two speakers speak the input and the output, each in its language.
    @Test
    public void speakersSpeakInputAndOutput() throws Exception {
        // Registers both locales as available so each speaker can be set to its language.
        ShadowTextToSpeech.addLanguageAvailability(Locale.forLanguageTag("en"));
        ShadowTextToSpeech.addLanguageAvailability(Locale.forLanguageTag("km-KH"));
        MainActivity main = AppHost.launch();
        AppHost.translate(main, "water");
        main.headerHearingLayout.performClick();
        // onInit is fired by hand through the shadow, and the source speaker then speaks the
        // input.
        shadowOf(main.sourceTts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("water", shadowOf(main.sourceTts).getLastSpokenText());
        main.footerSpeakLayout.performClick();
        shadowOf(main.targetTts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("ទឹក", shadowOf(main.targetTts).getLastSpokenText());
        assertEquals(Locale.forLanguageTag("km-KH"), shadowOf(main.targetTts).getCurrentLanguage());
        // The second footer tap shuts down the engine held before it.
        TextToSpeech first = main.targetTts;
        main.footerSpeakLayout.performClick();
        assertTrue(shadowOf(first).isShutdown());
    }

    // Paste, copy, share and clear.
    @Test
    public void pasteCopyShareClear() throws Exception {
        MainActivity main = AppHost.launch();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        main.copyLayout.performClick();
        // Copying with an empty output only shows a toast.
        assertEquals("No text to be copied", ShadowToast.getTextOfLatestToast());
        clipboard.setPrimaryClip(ClipData.newPlainText("key", "hello"));
        main.pasteLayout.performClick();
        assertEquals("hello", main.inputEditText.getText().toString());
        AppHost.translate(main, "hello");
        main.copyLayout.performClick();
        assertEquals("សួស្តី", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        main.shareLayout.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // Share starts a chooser that wraps the ACTION_SEND intent, so the inner intent is read
        // from EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("សួស្តី", send.getStringExtra(Intent.EXTRA_TEXT));
        main.clearLayout.performClick();
        // Concatenating input and output checks in one assertion that both are empty.
        assertEquals("", main.inputEditText.getText().toString() + main.outputTextView.getText());
    }

    // The heart marks the current translation's row and shows filled.
    @Test
    public void favouriteMarksCurrentRow() throws Exception {
        MainActivity main = AppHost.launch();
        AppHost.translate(main, "good");
        main.favoriteButton.performClick();
        assertEquals("1", lastRow(main)[4]);
        // The heart's background must be created from the filled-heart drawable.
        assertEquals(R.drawable.ic_favorite_black_36dp, shadowOf(main.favImage.getBackground()).getCreatedFromResId());
    }

    // The toolbar button opens the drawer; each item opens its screen and closes the drawer.
    @Test
    public void drawerItemsOpenScreens() throws Exception {
        MainActivity main = AppHost.launch();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        int[] items = {R.id.nav_history, R.id.nav_favorite, R.id.nav_settings, R.id.nav_privacy};
        Class<?>[] screens = {HistoryActivity.class, Favoritectivity.class, SettingsActivity.class,
                PrivacyPolicyActivity.class};
        for (int i = 0; i < items.length; i++) {
            // Each round first reopens the drawer with the toolbar button, then taps the next
            // item.
            toolbarButton(main).performClick();
            assertTrue(drawer.n(Gravity.START));
            main.findViewById(items[i]).performClick();
            // The items start their screens in order: history, favourites, settings, privacy.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertFalse(drawer.n(Gravity.START));
        }
    }

    // Back closes an open drawer first; then the exit dialog's Exit ends the app.
    @Test
    public void backClosesDrawerThenExits() throws Exception {
        MainActivity main = AppHost.launch();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.o(Gravity.START);
        // With the drawer open, back only closes it, and no dialog appears.
        main.onBackPressed();
        assertFalse(drawer.n(Gravity.START));
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        // The second back, with the drawer closed, opens the exit dialog.
        main.onBackPressed();
        SecurityManager previous = System.getSecurityManager();
        // Allows every permission but turns System.exit into a SecurityException carrying the
        // status, so the test run survives the Exit tap; the old manager is restored in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        // The activity must also be finishing after the Exit tap.
        assertTrue(main.isFinishing());
    }
}
