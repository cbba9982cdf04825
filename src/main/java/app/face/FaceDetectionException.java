package app.face;

public final class FaceDetectionException extends Exception {
  /**
   * Always creates the exception without a cause, whatever cause and mask are given.
   */
  public FaceDetectionException(String message, Throwable cause, int mask) {
    super(message, null);
    if ((mask & 2) != 0) {
      cause = null;
    }
  }

  public FaceDetectionException(String str, Throwable cause) {
    super(str,cause);


  }
}
