package common;

import common.exceptions.SilverError;

/**
 * A node decorated in a tree: its parent, the parent's equations for its inherited attributes, and
 * (for a forward) the node that forwards to it. Every attribute, child, local and the forward is
 * computed once, on first demand.
 */
public class DecoratedNode implements Decorable {
  private final Node self;
  private final DecoratedNode parent;
  private final Lazy[] inhs;
  private final DecoratedNode forwardParent;
  public final OriginContext originCtx;

  private final Thunk<?>[] synthesizedValues;
  private final Thunk<?>[] inheritedValues;
  private final Thunk<?>[] localValues;
  private final DecoratedNode[] decoratedChildren;
  private final DecoratedNode[] decoratedLocals;
  private DecoratedNode forward;

  public DecoratedNode(final Node self, final DecoratedNode parent, final Lazy[] inhs, final DecoratedNode forwardParent, final OriginContext originCtx) {
    this.self = self;
    this.parent = parent;
    this.inhs = inhs;
    this.forwardParent = forwardParent;
    this.originCtx = originCtx;
    // A null self gives zero-length tables, so any attribute, child or local read on such a node
    // throws ArrayIndexOutOfBoundsException.
    this.synthesizedValues = new Thunk<?>[self == null ? 0 : self.getNumberOfSynAttrs()];
    this.inheritedValues = new Thunk<?>[self == null ? 0 : self.getNumberOfInhAttrs()];
    this.localValues = new Thunk<?>[self == null ? 0 : self.getNumberOfLocalAttrs()];
    this.decoratedChildren = new DecoratedNode[self == null ? 0 : self.getNumberOfChildren()];
    this.decoratedLocals = new DecoratedNode[localValues.length];
  }

  public Node getNode() {
    return self;
  }

  /**
   * The value from the production's equation, else through the forward, else from the
   * nonterminal's default.
   */
  public Object synthesized(final int index) {
    // The stored Thunk is what makes the value computed once. Later reads reuse it.
    if (synthesizedValues[index] == null) {
      synthesizedValues[index] = new Thunk<Object>(() -> {
        Lazy equation = self.getSynthesized(index);
        // The production's own equation wins over the forward, and the forward wins over the
        // nonterminal default.
        if (equation == null && self.hasForward()) {
          return forward().synthesized(index);
        }
        if (equation == null) {
          equation = self.getDefaultSynthesized(index);
        }
        if (equation == null) {
          throw new SilverError("Synthesized attribute '" + self.getNameOfSynAttr(index) + "' has no equation in production '" + self.getName() + "'.");
        }
        // The value is demanded so that no unforced thunk is kept as the attribute's value.
        return Util.demand(equation.eval(this));
      });
    }
    return synthesizedValues[index].eval();
  }

  /**
   * The value from the parent's equation, evaluated in the parent; a forward without one takes the
   * forwarding node's; any other node without one takes its parent's value of the attribute of the
   * same name, where the parent's node has one (the copy rule).
   */
  public Object inherited(final int index) {
    if (inheritedValues[index] == null) {
      inheritedValues[index] = new Thunk<Object>(() -> {
        // The parent's equation runs with the parent as its context, not this node.
        if (inhs != null && inhs[index] != null) {
          return Util.demand(inhs[index].eval(parent));
        }
        // The same index is used, so the forward and the forwarding node must share their
        // inherited numbering.
        if (forwardParent != null) {
          return forwardParent.inherited(index);
        }
        // The copy rule matches by name, not index, since the parent may be another nonterminal.
        // The first name that matches wins.
        for (int i = 0; parent != null && parent.self != null && i < parent.self.getNumberOfInhAttrs(); i++) {
          if (self.getNameOfInhAttr(index).equals(parent.self.getNameOfInhAttr(i))) {
            return parent.inherited(i);
          }
        }
        throw new SilverError("Inherited attribute '" + self.getNameOfInhAttr(index) + "' was not given to production '" + self.getName() + "'.");
      });
    }
    return inheritedValues[index].eval();
  }

  /**
   * These Lazy helpers only defer a read. Building one demands nothing.
   */
  public Thunk<Object> contextInheritedLazy(final int index) {
    return new Thunk<Object>(() -> inherited(index));
  }

  public Object childAsIs(final int index) {
    return self.getChild(index);
  }

  public Thunk<Object> childAsIsLazy(final int index) {
    return new Thunk<Object>(() -> childAsIs(index));
  }

  public DecoratedNode childDecorated(final int index) {
    if (decoratedChildren[index] == null) {
      // The child is decorated once, with this node as parent and the production's equations for
      // it, and that decoration is reused afterwards.
      decoratedChildren[index] = ((Decorable) childAsIs(index)).decorate(this, self.getChildInheritedAttributes(index));
    }
    return decoratedChildren[index];
  }

  public Thunk<Object> childDecoratedLazy(final int index) {
    return new Thunk<Object>(() -> childDecorated(index));
  }

  public Thunk<Object> childDecoratedSynthesizedLazy(final int index, final int attribute) {
    return new Thunk<Object>(() -> childDecorated(index).synthesized(attribute));
  }

  /**
   * The child as a term: undecorated from its decoration when it has been decorated, else as is.
   */
  public Thunk<Object> childUndecoratedLazy(final int index) {
    // A child that was never decorated is not decorated just to undecorate it.
    return new Thunk<Object>(() -> decoratedChildren[index] != null ? decoratedChildren[index].undecorate() : childAsIs(index));
  }

  public Object localAsIs(final int index) {
    if (localValues[index] == null) {
      // The local's equation is evaluated in this node and kept once forced.
      localValues[index] = new Thunk<Object>(() -> Util.demand(self.getLocal(index).eval(this)));
    }
    return localValues[index].eval();
  }

  public Thunk<Object> localAsIsLazy(final int index) {
    return new Thunk<Object>(() -> localAsIs(index));
  }

  public DecoratedNode localDecorated(final int index) {
    if (decoratedLocals[index] == null) {
      decoratedLocals[index] = ((Decorable) localAsIs(index)).decorate(this, self.getLocalInheritedAttributes(index));
    }
    return decoratedLocals[index];
  }

  public Thunk<Object> localDecoratedLazy(final int index) {
    return new Thunk<Object>(() -> localDecorated(index));
  }

  /**
   * The forward, decorated with this node as its parent: its inherited equations are evaluated
   * here, and those it lacks are this node's own.
   */
  public DecoratedNode forward() {
    if (forward == null) {
      // getForwardInheritedAttributes may be null. The forward then takes every inherited
      // attribute from this node, through forwardParent.
      forward = self.evalForward(this).decorate(this, self.getForwardInheritedAttributes(), this, true);
    }
    return forward;
  }

  public Node undecorate() {
    return self.evalUndecorate(this);
  }

  /**
   * Decorates the same node anew, with the new parent and equations.
   */
  @Override
  public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs) {
    // The new decoration starts with empty caches and no forwardParent. Nothing computed here
    // carries over.
    return self.decorate(parent, inhs);
  }

  public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final DecoratedNode forwardParent, final boolean prodFwrd) {
    return self.decorate(parent, inhs, forwardParent, prodFwrd);
  }
}
