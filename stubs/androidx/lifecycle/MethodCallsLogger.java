// Stand-in for AndroidX MethodCallsLogger: records which adapter methods were called.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class MethodCallsLogger {
    public final Map<String, Integer> a = new HashMap<>();
}
