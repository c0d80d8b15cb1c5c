package common.exceptions;

/**
 * Wraps an error with what was being evaluated when it was raised.
 */
public class TraceException extends SilverException {
  /**
   * Each wrapper adds one line of context, and nested wrappers give the trail of what was being
   * evaluated.
   */
  public TraceException(final String message, final Throwable cause) {
    super(message, cause);
  }
}
