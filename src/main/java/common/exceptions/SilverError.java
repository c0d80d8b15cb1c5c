package common.exceptions;

/**
 * An error in the program being run: a failed pattern match, a call of error, a missing equation,
 * or a term that cannot be reified.
 */
public class SilverError extends SilverException {
  /**
   * Carries only a message, with no cause attached.
   */
  public SilverError(final String message) {
    super(message);
  }
}
