package silver.core;

import common.DecoratedNode;
import common.OriginContext;
import common.Util;

/**
 * The getTermThatWasDecorated function: the undecorated node of a decorated one.
 */
public final class PgetTermThatWasDecorated {
  private PgetTermThatWasDecorated() { }

  public static Object invoke(final OriginContext originCtx, final Object decorated) {
    // decorated must force to a DecoratedNode, or the cast throws ClassCastException.
    return ((DecoratedNode) Util.demand(decorated)).getNode();
  }
}
