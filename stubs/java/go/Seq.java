// Stand-in for the gomobile runtime class go.Seq, which the gomobile-generated bridge.Bridge and
// bridge.GreenledgerStatus call. It loads the native library "gojni" (here stubs/gojni/gojni.c) as
// gomobile does; only the members that the bridge calls are here.
package go;

public final class Seq {

  static {
    System.loadLibrary("gojni");
  }

  private Seq() {}

  /** Calling it runs the static initialiser, which loads gojni. */
  public static void touch() {}

  /**
   * gomobile frees a Go object once its last Java proxy is collected; the stand-in's native side
   * keeps every object for the life of the process, so there is nothing to count.
   */
  public static void trackGoRef(int refnum, Proxy obj) {}

  public static void incGoRef(int refnum, Proxy obj) {}

  /** A Java object that stands for a Go object, known by its reference number. */
  public interface Proxy {
    int incRefnum();
  }
}
