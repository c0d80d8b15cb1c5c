package common;

import common.exceptions.SilverInternalError;

/**
 * A function call as a node: its children are the arguments, decorated at the top of a tree.
 */
public abstract class FunctionNode extends Node {
  protected FunctionNode() {
    // Node's constructor ignores the flag.
    super(false);
  }

  public final DecoratedNode decorate(final OriginContext originCtx) {
    // The parent is the top node and there are no inherited equations; the arguments are the
    // children.
    return new DecoratedNode(this, TopNode.singleton, null, null, originCtx);
  }

  @Override
  public TypeRep getType() {
    // A function is not a term, so asking for its type is an internal error.
    throw new SilverInternalError("Function " + getName() + " is not a term of a nonterminal type");
  }
}
