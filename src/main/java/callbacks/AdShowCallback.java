package callbacks;

/**
 * Told when the app-open ad has finished showing; the app has nothing to resume afterwards.
 */
public enum AdShowCallback {
    INSTANCE;

    public void onShowAdComplete() {
    }
}
