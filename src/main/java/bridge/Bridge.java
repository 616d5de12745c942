/*
 * Exposes static native calls; loading the class starts the Seq runtime before the native setup
 * runs.
 */
package bridge;

import go.Seq;

public abstract class Bridge {

  public static native String getNodeAddress();

  public static native String getStatus();

  public static native String tokenizeTelemetry(String telemetry) throws Exception;

  public static void touch() {}

  private static native void _init();

  private Bridge() {}

  static {
    Seq.touch();

    _init();
  }
}
