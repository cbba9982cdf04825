package app.segment;

public final class SegmentationException extends Exception {
  /**
   * Always creates the exception without a cause, whatever cause and mask are given.
   */
  public SegmentationException(String message, Throwable cause, int mask) {
    super(message, null);
    if ((mask & 2) != 0) {
      cause = null;
    }
  }

  public SegmentationException(String str, Throwable cause) {
    super(str,cause);


  }
}
