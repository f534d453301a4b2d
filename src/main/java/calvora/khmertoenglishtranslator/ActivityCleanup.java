package calvora.khmertoenglishtranslator;

import io.bytes.AppConfig;

/**
 * Work done before a list screen finishes.
 */
public final class ActivityCleanup {
    /** The shared list of the screen that closes is dropped with it. */
    public static void beforeFinish() {
        AppConfig.historyItems = new java.util.ArrayList<>();
    }
}
