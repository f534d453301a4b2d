// Stand-in for Firebase Installations' PersistedInstallationEntry: an id, its registration status and auth token.
package y6;

/**
 * Keeps no refresh token or error message, unlike the Firebase Installations entry, which also
 * stores both.
 */
public final class d_2 {
    private static final int UNREGISTERED = 2;
    private static final int REGISTER_ERROR = 4;

    private final String fid;
    private final int registrationStatus;
    private final String token;
    private final long createdAtSeconds;
    private final long expiresInSeconds;

    public d_2(String fid, int registrationStatus, String token, long createdAtSeconds,
            long expiresInSeconds) {
        this.fid = fid;
        this.registrationStatus = registrationStatus;
        this.token = token;
        this.createdAtSeconds = createdAtSeconds;
        this.expiresInSeconds = expiresInSeconds;
    }

    public String a() {
        return token;
    }

    public long b() {
        return createdAtSeconds;
    }

    public String c() {
        return fid;
    }

    public int f() {
        return registrationStatus;
    }

    public long g() {
        return expiresInSeconds;
    }

    public boolean h() {
        return registrationStatus == REGISTER_ERROR;
    }

    public boolean j() {
        return registrationStatus == UNREGISTERED;
    }
}
