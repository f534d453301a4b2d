/*
 * Decides whether a d_2 entry counts as expired, using the system clock in whole seconds and a
 * one-hour margin. A single shared instance is built lazily through getInstance.
 */
package app.auth.token;

import android.text.TextUtils;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import io.bytes.AppConfig;
import y6.d_2;

public final class TokenValidator {
    public static final long ONE_HOUR_SECONDS;
    public static final Pattern FID_PATTERN;

    public final AppConfig clock;

    /**
     * Set on the first getInstance call and reused after that, so a later change to
     * AppConfig.instance does not reach it.
     */
    public static TokenValidator instance;

    static  {
        ONE_HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1);
        FID_PATTERN      = Pattern.compile("\\AA[\\w-]{38}\\z");
    }

    public static TokenValidator getInstance() {
        if (AppConfig.instance == null) {
            AppConfig.instance = new AppConfig();
        }
        AppConfig config = AppConfig.instance;
        if (instance == null) {
            instance = new TokenValidator(config);
        }
        return instance;
    }

    /**
     * The time comes from System.currentTimeMillis. The clock field is only checked for null, and
     * a null clock throws NullPointerException here.
     */
    public long nowMillis() {
        Objects.requireNonNull(clock);
        return System.currentTimeMillis();
    }

    public TokenValidator(AppConfig clock) {
        this.clock = clock;
    }

    public long nowSeconds() {
        return TimeUnit.MILLISECONDS.toSeconds(nowMillis());
    }

    /**
     * An empty or null a() is expired at once. For example, with b() = 1000 and g() = 3600, the
     * entry is still valid at now = 1000 (4600 < 4600 is false) but expired at now = 1001 (4600 <
     * 4601).
     */
    public boolean isExpired(d_2 entry) {
        if (TextUtils.isEmpty(entry.a())) return true;
        long expiresInSeconds = entry.g();
        // Anything that expires within the next hour already counts as expired.
        return entry.b() + expiresInSeconds < nowSeconds() + ONE_HOUR_SECONDS;
    }
}
