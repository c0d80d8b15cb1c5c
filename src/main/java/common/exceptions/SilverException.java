package common.exceptions;

/**
 * Base of the errors raised while running generated code.
 */
public class SilverException extends RuntimeException {
  /**
   * Unchecked, so generated code can throw it without declaring it.
   */
  public SilverException(final String message) {
    super(message);
  }

  public SilverException(final String message, final Throwable cause) {
    super(message, cause);
  }
}
