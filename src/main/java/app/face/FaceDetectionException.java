package app.face;

public final class FaceDetectionException extends Exception {
  /**
   * Passes the cause on unless bit 2 of the mask requests the default (no cause).
   */
  public FaceDetectionException(String message, Throwable cause, int mask) {
    super(message, (mask & 2) != 0 ? null : cause);
    if ((mask & 2) != 0) {
      cause = null;
    }
  }

  public FaceDetectionException(String str, Throwable cause) {
    super(str,cause);


  }
}
