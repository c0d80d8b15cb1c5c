/*
 * Records that a term came from origin, as four children: the origin, a newlyConstructed flag, a
 * list of notes and a type value. The constructor passes a null origin and false uniqueness to
 * NOriginInfo. Each getter forces its child on first access and stores the result back, and
 * getChild maps indexes 0 to 3 to those getters and returns null for any other.
 */
package silver.core;

import common.BaseTypeRep;
import common.ConsCell;
import common.TypeRep;
import common.Util;

/**
 * Production originOriginInfo: the term came from origin (a term or an AST), under the notes, in the
 * way that type (an OriginsUtil constant) names.
 */
public final class PoriginOriginInfo extends NOriginInfo {
  public static final int i_origin = 0;
  public static final int i_newlyConstructed = 1;
  public static final int i_originNotes = 2;
  public static final int i_type = 3;

  /**
   * Hides NOriginInfo's protected origin, so getOrigin returns null for this production, while
   * getChild(0) and getChild_origin return this child.
   */
  private Object origin;
  private Object newlyConstructed;
  private Object originNotes;
  private Object type;

  public PoriginOriginInfo(final Object origin, final Object newlyConstructed, final Object originNotes, final Object type) {
    super(null, false);
    this.origin = origin;
    this.newlyConstructed = newlyConstructed;
    this.originNotes = originNotes;
    this.type = type;
  }

  public final Object getChild_origin() {
    return this.origin = Util.demand(this.origin);
  }

  public final Boolean getChild_newlyConstructed() {
    // A forced value that is not a Boolean is stored, and then the cast throws ClassCastException.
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

  /**
   * Returns the fields as they stand, so a caller can inspect a child without forcing it.
   */
  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_origin:
        return origin;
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
    return 4;
  }

  @Override
  public String getName() {
    return "silver:core:originOriginInfo";
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:core:OriginInfo");
  }
}
