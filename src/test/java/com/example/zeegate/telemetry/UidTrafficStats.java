/*
 * Robolectric shadow of TrafficStats that reports the assignable static rxBytes and txBytes for
 * any UID, so tests can script per-UID readings. reset puts both back to -1 between tests.
 */
package com.example.zeegate.telemetry;

import android.net.TrafficStats;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/** The device's per-UID traffic counters, which Robolectric leaves unsupported (-1). */
@Implements(TrafficStats.class)
public class UidTrafficStats {
  static long rxBytes = -1;
  static long txBytes = -1;

  @Implementation
  protected static long getUidRxBytes(int uid) {
    return rxBytes;
  }

  @Implementation
  protected static long getUidTxBytes(int uid) {
    return txBytes;
  }

  @Resetter
  public static void reset() {
    rxBytes = -1;
    txBytes = -1;
  }
}
