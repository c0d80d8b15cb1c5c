/*
 * Records the origin of a term together with the redex whose rewriting or forwarding produced it,
 * as six children: the origin, the redex, notes for each, a newlyConstructed flag and a type
 * value. The constructor takes no uniqueness flag and passes null and false to NOriginInfo. Each
 * child is forced on first access by its getter and cached, and getChild dispatches indexes 0 to 5
 * to those getters and gives null past them.
 */
package silver.core;

import common.BaseTypeRep;
import common.ConsCell;
import common.TypeRep;
import common.Util;

/**
 * Production originAndRedexOriginInfo: the term came from origin, and was made when redex was
 * rewritten or forwarded.
 */
public final class PoriginAndRedexOriginInfo extends NOriginInfo {
  public static final int i_origin = 0;
  public static final int i_redex = 1;
  public static final int i_redexNotes = 2;
  public static final int i_newlyConstructed = 3;
  public static final int i_originNotes = 4;
  public static final int i_type = 5;

  /**
   * Private and named like NOriginInfo's protected origin, so it hides that field. getChild_origin
   * reads this child, while getOrigin reads the inherited field, which the constructor sets to
   * null.
   */
  private Object origin;
  private Object redex;
  private Object redexNotes;
  private Object newlyConstructed;
  private Object originNotes;
  private Object type;

  public PoriginAndRedexOriginInfo(final Object origin, final Object redex, final Object redexNotes, final Object newlyConstructed, final Object originNotes, final Object type) {
    // With no isUnique parameter, every node of this production is constructed with isUnique
    // false.
    super(null, false);
    this.origin = origin;
    this.redex = redex;
    this.redexNotes = redexNotes;
    this.newlyConstructed = newlyConstructed;
    this.originNotes = originNotes;
    this.type = type;
  }

  public final Object getChild_origin() {
    return this.origin = Util.demand(this.origin);
  }

  public final Object getChild_redex() {
    return this.redex = Util.demand(this.redex);
  }

  public final ConsCell getChild_redexNotes() {
    // redexNotes and originNotes are both ConsCell lists, each forced and stored before the cast.
    return (ConsCell) (this.redexNotes = Util.demand(this.redexNotes));
  }

  public final Boolean getChild_newlyConstructed() {
    // The cast follows the store, so a non-Boolean result is cached and then throws
    // ClassCastException.
    return (Boolean) (this.newlyConstructed = Util.demand(this.newlyConstructed));
  }

  public final ConsCell getChild_originNotes() {
    return (ConsCell) (this.originNotes = Util.demand(this.originNotes));
  }

  public final Object getChild_type() {
    return this.type = Util.demand(this.type);
  }

  @Override
  public Object getChild(final int i) {
    switch (i) {
      case i_origin:
        return getChild_origin();
      case i_redex:
        return getChild_redex();
      case i_redexNotes:
        return getChild_redexNotes();
      case i_newlyConstructed:
        return getChild_newlyConstructed();
      case i_originNotes:
        return getChild_originNotes();
      case i_type:
        return getChild_type();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_origin:
        return origin;
      case i_redex:
        return redex;
      case i_redexNotes:
        return redexNotes;
      case i_newlyConstructed:
        return newlyConstructed;
      case i_originNotes:
        return originNotes;
      case i_type:
        return type;
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 6;
  }

  @Override
  public String getName() {
    return "silver:core:originAndRedexOriginInfo";
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:core:OriginInfo");
  }
}
