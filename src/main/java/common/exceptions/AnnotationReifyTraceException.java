package common.exceptions;

/**
 * An annotation of a production failed to reify.
 */
public class AnnotationReifyTraceException extends TraceException {
  /**
   * The cause is kept, so the underlying failure stays in the chain.
   */
  public AnnotationReifyTraceException(final String production, final String annotation, final Throwable cause) {
    super("While reifying annotation " + annotation + " of production " + production, cause);
  }
}
