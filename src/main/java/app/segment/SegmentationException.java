package app.segment;

public final class SegmentationException extends Exception {
  /**
   * Bit 2 of mask means the cause was left out, so the exception has none.
   */
  public SegmentationException(String message, Throwable cause, int mask) {
    super(message, (mask & 2) != 0 ? null : cause);
  }

  public SegmentationException(String str, Throwable cause) {
    super(str,cause);


  }
}
