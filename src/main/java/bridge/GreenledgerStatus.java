/*
 * Wraps a natively held record of a connection flag, an address and an asset count, reached
 * through a reference number registered with Seq. Every getter and setter crosses into native
 * code, and equality, hashing and text are built from the three getter results.
 */
package bridge;

import go.Seq;

import java.util.Arrays;

public final class GreenledgerStatus implements Seq.Proxy {

  private final int refnum;

  public GreenledgerStatus() {
    refnum = __New();
    Seq.trackGoRef(refnum, this);
  }

  private static native int __New();

  public final native String getAddress();

  public final native long getAssets();

  public final native boolean getConnected();

  public final native void setAddress(String v);

  public final native void setAssets(long v);

  public final native void setConnected(boolean v);

  /**
   * Wraps a reference the native side already holds instead of allocating a new record.
   */
  GreenledgerStatus(int refnum) {
    this.refnum = refnum;
    Seq.trackGoRef(refnum, this);
  }

  @Override
  public boolean equals(Object o) {
    // Compares each field through native getters; two null addresses count as equal.
    if (o == null || !(o instanceof GreenledgerStatus)) {
      return false;
    }
    GreenledgerStatus that = (GreenledgerStatus) o;

    {
      boolean x = getConnected();
      boolean y = that.getConnected();
      if (x != y) {
        return false;
      }
    }
    {
      String x = getAddress();
      String y = that.getAddress();
      if (x == null) {
        if (y != null) {
          return false;
        }
      } else if (!x.equals(y)) {
        return false;
      }
    }
    {
      long x = getAssets();
      long y = that.getAssets();
      if (x != y) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {getConnected(), getAddress(), getAssets()});
  }

  @Override
  public String toString() {
    StringBuilder b = new StringBuilder();
    b.append("GreenledgerStatus").append("{");
    b.append("Connected:").append(getConnected()).append(",");
    b.append("Address:").append(getAddress()).append(",");
    b.append("Assets:").append(getAssets()).append(",");
    return b.append("}").toString();
  }

  @Override
  public final int incRefnum() {
    // Raises the native count for this reference before handing the number out.
    Seq.incGoRef(refnum, this);
    return refnum;
  }

  static {
    // Ensures Bridge's static setup has run before any proxy is made.
    Bridge.touch();
  }
}
