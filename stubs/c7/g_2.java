// Stand-in for FirebaseRemoteConfigSettings: keeps the minimum fetch interval.
package c7;

public class g_2 {
    public final long a; // minimum fetch interval, seconds

    public g_2(b_2 builder, Object unused) {
        a = builder.a;
    }

    // Stand-in for FirebaseRemoteConfigSettings.Builder.
    public static class b_2 {
        public long a;
    }
}
