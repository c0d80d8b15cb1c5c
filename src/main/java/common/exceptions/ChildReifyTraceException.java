package common.exceptions;

/**
 * A child of a production failed to reify.
 */
public class ChildReifyTraceException extends TraceException {
  public ChildReifyTraceException(final String production, final String child, final int childCount, final int childIndex, final Throwable cause) {
    // childIndex counts from zero and the message counts from one, so index 0 of 3 reads "1 of 3".
    super("While reifying child " + child + " (" + (childIndex + 1) + " of " + childCount + ") of production " + production, cause);
  }
}
