package common;

import common.exceptions.SilverInternalError;

import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

/**
 * An undecorated term: a production applied to its children (and annotations). The members below
 * that have a body give the answer of a node with no locals, no forward, no annotations, no
 * decoration sites and no origin; productions override what differs.
 */
public abstract class Node implements Decorable {
  /**
   * isUnique is not kept.
   */
  protected Node(final boolean isUnique) {
  }

  public abstract String getName();

  public abstract TypeRep getType();

  public abstract int getNumberOfChildren();

  public abstract Object getChild(int index);

  /**
   * The child as stored, possibly an unevaluated thunk.
   */
  public abstract Object getChildLazy(int index);

  public boolean isChildDecorable(final int index) {
    return false;
  }

  public Lazy getChildDecSite(final int index) {
    return null;
  }

  public Lazy[] getChildInheritedAttributes(final int index) {
    return null;
  }

  public RTTIManager.Prodleton<? extends Node> getProdleton() {
    return null;
  }

  public int getNumberOfLocalAttrs() {
    return 0;
  }

  public boolean isLocalDecorable(final int index) {
    return false;
  }

  public String getNameOfLocalAttr(final int index) {
    return null;
  }

  public Lazy getLocal(final int index) {
    return null;
  }

  public Lazy getLocalDecSite(final int index) {
    return null;
  }

  public boolean getLocalIsForward(final int index) {
    return false;
  }

  public Lazy[] getLocalInheritedAttributes(final int index) {
    return null;
  }

  public boolean hasForward() {
    return false;
  }

  /**
   * DecoratedNode calls this only after hasForward is true, so a node that keeps the default never
   * reaches it.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production " + getName() + " does not forward");
  }

  /**
   * null gives the forward no equations from here. It takes the forwarding node's values instead.
   */
  public Lazy[] getForwardInheritedAttributes() {
    return null;
  }

  /**
   * The undecorated term that a decoration of this node stands for.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return this;
  }

  public Lazy getSynthesized(final int index) {
    return null;
  }

  public int getNumberOfSynAttrs() {
    return 0;
  }

  public String getNameOfSynAttr(final int index) {
    return null;
  }

  /**
   * This is consulted only when the production has no equation and no forward.
   */
  public Lazy getDefaultSynthesized(final int index) {
    return null;
  }

  public int getNumberOfInhAttrs() {
    return 0;
  }

  public String getNameOfInhAttr(final int index) {
    return null;
  }

  public String[] getAnnoNames() {
    // A fresh empty array is returned on each call.
    return new String[0];
  }

  public Object getAnno(final String name) {
    throw new SilverInternalError("Invalid annotation " + name);
  }

  public NOriginInfo getOrigin() {
    return null;
  }

  public Node updateOriginInfo(final NOriginInfo origin) {
    return this;
  }

  /**
   * A copy whose origin records this node (and the redex, when there is one). A node that keeps no
   * origin is its own copy.
   */
  public Node duplicate(final Node redex, final ConsCell notes) {
    // Overriders that keep an origin build it with duplicateOrigin.
    return this;
  }

  /**
   * The origin of a copy that duplicate makes: it records this node, and the redex when there is one.
   */
  protected final NOriginInfo duplicateOrigin(final Node redex, final ConsCell notes) {
    // With a redex, the redex is recorded alongside this node and the notes.
    if (redex != null) {
      return new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
    }
    return new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
  }

  /**
   * The copy that a forward stands for: its origin records this node, with the forwarding node as
   * the redex and the forward's source position as the note.
   */
  public Node duplicateForForwarding(final Node forwarder, final String note) {
    // The note becomes a one-element notes list.
    return duplicate(forwarder, new ConsCell(new StringCatter(note), ConsCell.nil));
  }

  @Override
  public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs) {
    // Each call gives a new decoration with empty caches, and origin context lhs set to this node.
    return new DecoratedNode(this, parent, inhs, null, new OriginContext(this, null));
  }

  public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final DecoratedNode forwardParent, final boolean prodFwrd) {
    // prodFwrd is not used here.
    return new DecoratedNode(this, parent, inhs, forwardParent, new OriginContext(this, null));
  }

  /**
   * A synthesized attribute of a node whose nonterminal has no inherited attributes, read without
   * a parent.
   */
  public Object synthesized(final int index) {
    // Each call decorates anew, so no value is cached across calls.
    return decorate(TopNode.singleton, null).synthesized(index);
  }
}
