// Stand-in for a support-library helper: starts a StringBuilder.
package android.support.v4.media;

public class b_2 {
    public static StringBuilder k(String s) {
        return new StringBuilder(s);
    }
}
