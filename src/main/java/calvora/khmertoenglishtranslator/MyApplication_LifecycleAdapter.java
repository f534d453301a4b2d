/*
 * Forwards the ON_START lifecycle event to MyApplication.onMoveToForeground and ignores every
 * other event, as well as any call made with hasHandler true. When a MethodCallsLogger is given,
 * bit 1 is recorded under the method name in its map, so a repeated ON_START through the same
 * logger skips the call.
 */
package calvora.khmertoenglishtranslator;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MyApplication_LifecycleAdapter implements GeneratedAdapter {
  public final MyApplication app;

  public MyApplication_LifecycleAdapter(MyApplication app) {
    this.app = app;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean hasHandler,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (hasHandler) return;
    if (event == Lifecycle.Event.ON_START) {
      if (hasLogger) {
        // Skip the call if the logger already recorded it.
        Integer calledMask = logger.a.get("onMoveToForeground");
        int mask = calledMask != null ? calledMask : 0;
        boolean alreadyCalled = (mask & 1) != 0;
        logger.a.put("onMoveToForeground", mask | 1);
        if (alreadyCalled) return;
      }
      app.onMoveToForeground();
    }
  }
}
