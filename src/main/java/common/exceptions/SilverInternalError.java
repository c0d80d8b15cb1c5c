package common.exceptions;

/**
 * A broken invariant of the runtime or of generated code.
 */
public class SilverInternalError extends SilverException {
  /**
   * Message only. It is a separate type from SilverError, which reports errors in the program
   * being run.
   */
  public SilverInternalError(final String message) {
    super(message);
  }
}
