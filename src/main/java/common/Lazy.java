package common;

/**
 * An attribute equation: evaluated in the DecoratedNode it belongs to.
 */
public interface Lazy {
  /**
   * For an inherited equation, the context is the parent that gives it.
   */
  Object eval(DecoratedNode context);
}
