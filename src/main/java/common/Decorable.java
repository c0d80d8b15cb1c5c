package common;

/**
 * What can be decorated: an undecorated Node, or a DecoratedNode decorated anew.
 */
public interface Decorable {
  /**
   * inhs may be null. Its equations are evaluated in parent.
   */
  DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs);
}
