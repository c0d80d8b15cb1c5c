package common;

/**
 * The context above the root of every tree; it stands for no node.
 */
public final class TopNode extends DecoratedNode {
  /**
   * The one instance: the private constructor keeps any other from being made.
   */
  public static final TopNode singleton = new TopNode();

  private TopNode() {
    super(null, null, null, null, new OriginContext(null, null));
  }
}
