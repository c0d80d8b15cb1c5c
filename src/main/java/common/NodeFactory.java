package common;

/**
 * A function value: called with its positional and named arguments (each may be a thunk).
 */
public abstract class NodeFactory<T> {
  /**
   * Arguments may be thunks, and callers may pass null for namedArgs.
   */
  public abstract T invoke(OriginContext originCtx, Object[] args, Object[] namedArgs);

  public abstract TypeRep getType();
}
