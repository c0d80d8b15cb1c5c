package common;

/**
 * A lazy value. Its Evaluable runs at most once, on the first eval(); the result is kept.
 */
public final class Thunk<T> {
  public interface Evaluable<T> {
    T eval();
  }

  private Evaluable<T> code;
  private T value;

  public Thunk(final Evaluable<T> code) {
    this.code = code;
  }

  /**
   * A null result is kept as well: once code is null, value is returned without running anything
   * again.
   */
  public T eval() {
    if (code != null) {
      value = code.eval();
      // Dropped once run, so what it captured can be collected.
      code = null;
    }
    return value;
  }

  /**
   * A thunk of the undecorated form of a node that is decorated lazily (a DecoratedNode or a thunk
   * of one).
   */
  public static Thunk<Object> transformUndecorate(final Object decorated) {
    // Nothing is forced until eval(); then the demanded value must be a DecoratedNode, or the cast
    // throws ClassCastException.
    return new Thunk<Object>(() -> ((DecoratedNode) Util.demand(decorated)).undecorate());
  }
}
