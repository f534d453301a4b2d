/*
 * Tests TokenValidator's expiry rule and FID pattern, and which states make TokenTaskListener
 * settle its task. Each fixture comes from entry(), which fixes the FID and takes a status, a
 * token, a creation time in epoch seconds and a lifetime in seconds. reset() nulls the two static
 * singletons after every test, so each getInstance() call builds a fresh validator.
 */
package app.auth.token;

import static org.junit.Assert.*;

import com.google.android.gms.tasks.TaskCompletionSource;
import io.bytes.AppConfig;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import y6.d_2;

@RunWith(RobolectricTestRunner.class)
public class TokenTest {
    /**
     * One 'A' and 38 'b' make the 39 characters the pattern requires; fidPattern trims or extends
     * this string to probe the length limit.
     */
    static final String FID = "A" + "b".repeat(38);
    /**
     * Kept in seconds to match the created values and lifetimes passed to entry().
     */
    final long now = System.currentTimeMillis() / 1000;

    d_2 entry(int status, String token, long created, long expiresIn) {
        return new d_2(FID, status, token, created, expiresIn);
    }

    @After
    public void reset() {
        // Both fields are static, so a state built in one test would otherwise leak into the next.
        AppConfig.instance = null;
        TokenValidator.instance = null;
    }

    // Empty token or expiry within the next hour counts as expired
    @Test
    public void isExpired() {
        TokenValidator v = TokenValidator.getInstance();
        assertTrue(v.isExpired(entry(3, "", now, 9000)));
        assertTrue(v.isExpired(entry(3, null, now, 9000)));
        // A lifetime of 3540 s is one minute under the hour margin, so the entry is expired; 3660
        // s below is one minute over it.
        assertTrue(v.isExpired(entry(3, "t", now, 3540)));
        // Created two hours ago with 9000 s of lifetime leaves 1800 s, which is inside the hour;
        // 11000 s below leaves 3800 s, which is outside it.
        assertTrue(v.isExpired(entry(3, "t", now - 7200, 9000)));
        assertFalse(v.isExpired(entry(3, "t", now, 3660)));
        assertFalse(v.isExpired(entry(3, "t", now - 7200, 11000)));
    }

    // FID is exactly 39 chars, 'A' first, then word chars or hyphens
    @Test
    public void fidPattern() {
        Pattern p = TokenValidator.FID_PATTERN;
        assertTrue(p.matcher(FID).matches());
        assertTrue(p.matcher("A-_9Z" + "x".repeat(34)).matches());
        // Each string breaks one rule: 38 characters, 40 characters, a wrong first letter, a
        // lowercase first letter, a dot, a trailing newline, or an empty string.
        for (String bad : new String[] {FID.substring(0, 38), FID + "b", "B" + FID.substring(1),
                "a" + FID.substring(1), FID.substring(0, 38) + ".", FID + "\n", ""}) {
            assertFalse(bad, p.matcher(bad).matches());
        }
    }

    // Listener settles the task with the fid for states 3, 2, 4 only; other states and errors leave it pending
    @Test
    public void listenerSettlesOnlyOnSettlingStates() {
        for (int status : new int[] {3, 2, 4}) {
            TaskCompletionSource<String> src = new TaskCompletionSource<>();
            assertTrue(new TokenTaskListener(src).onStateReached(entry(status, "t", now, 9000)));
            assertEquals(FID, src.getTask().getResult());
        }
        TaskCompletionSource<String> src = new TaskCompletionSource<>();
        TokenTaskListener l = new TokenTaskListener(src);
        // Status 1 is not a settling state, so the listener returns false; onException also
        // returns false, and the task stays incomplete.
        assertFalse(l.onStateReached(entry(1, "t", now, 9000)));
        assertFalse(l.onException(new Exception("x")));
        assertFalse(src.getTask().isComplete());
    }
}
