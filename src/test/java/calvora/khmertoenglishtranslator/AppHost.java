package calvora.khmertoenglishtranslator;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import webtranslate.TranslationServer;

/**
 * The host's part for the start and the tests: Robolectric does not create the manifest's content
 * providers, so this does; it runs the translation stand-in and points the app's setting at it.
 */
public final class AppHost {
    public static TranslationServer server;

    public static MainActivity launch() throws Exception {
        prepare();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Everything launch does before the main screen is built. */
    public static void prepare() throws Exception {
        if (server == null) {
            server = TranslationServer.start();
        }
        android.app.Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(
                    android.content.ContentProvider.class), provider.authority);
        }
        app.getSharedPreferences("MyApp_Settings", 0).edit().putString("translate_url", server.url()).commit();
    }

    /** Taps search with the given input and waits for the translation thread's answer. */
    public static void translate(MainActivity main, String text) throws InterruptedException {
        main.inputEditText.setText(text);
        main.searchButton.performClick();
        for (int i = 0; i < 400 && main.progressBar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
