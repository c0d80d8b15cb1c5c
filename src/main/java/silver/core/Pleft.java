/*
 * Holds value, the single child of the left side of an Either. The child is kept as passed in,
 * then forced by getChild_value on first request and cached in the field. Index 0 is the only
 * valid child, and any other index gives null.
 */
package silver.core;

import common.BaseTypeRep;
import common.TypeRep;
import common.Util;

/**
 * Production left (top::Either<a b> ::= value::a).
 */
public final class Pleft extends NEither {
  public static final int i_value = 0;

  private Object value;

  public Pleft(final boolean isUniqueInvocation, final Object value) {
    super(isUniqueInvocation);
    this.value = value;
  }

  public final Object getChild_value() {
    return this.value = Util.demand(this.value);
  }

  @Override
  public Object getChild(final int i) {
    switch (i) {
      case i_value:
        return getChild_value();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_value:
        // Returns the stored object without forcing it.
        return value;
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public String getName() {
    return "silver:core:left";
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:core:Either");
  }
}
