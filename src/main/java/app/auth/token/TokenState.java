/*
 * Abstract read-only view of a token string, an expiry span and a creation time.
 */
package app.auth.token;

public abstract class TokenState {
    public abstract String getToken();

    public abstract long getExpiresInSeconds();

    public abstract long getCreatedAtSeconds();
}
