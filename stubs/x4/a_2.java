// Stand-in for Play Core's AppUpdateInfo: what the update check found.
package x4;

public final class a_2 {
    public static final int UPDATE_NOT_AVAILABLE = 1, UPDATE_AVAILABLE = 2, UPDATE_IN_PROGRESS = 3;
    public static final int DOWNLOADED = 11;

    /** Update availability. */
    public final int a;
    /** Install status. */
    public final int b;

    public a_2(int availability, int installStatus) {
        a = availability;
        b = installStatus;
    }
}
