/*
 * Wraps one lazily evaluated string child as the stringAST production of AST, forcing it on demand
 * and casting it to StringCatter.
 */
package silver.core;

import common.BaseTypeRep;
import common.StringCatter;
import common.TypeRep;
import common.Util;

/**
 * Production stringAST: the AST of a string.
 */
public final class PstringAST extends NAST {
  public static final int i_s = 0;

  private Object s;

  public PstringAST(final boolean isUniqueInvocation, final Object s) {
    super(isUniqueInvocation);
    this.s = s;
  }

  public final StringCatter getChild_s() {
    // The forced value is written back to the field, so the child is forced only once; a child
    // that is not a StringCatter fails here with a ClassCastException.
    return (StringCatter) (this.s = Util.demand(this.s));
  }

  @Override
  public Object getChild(final int i) {
    switch (i) {
      case i_s:
        return getChild_s();
      default:
        // Any index other than i_s (0) has no child.
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_s:
        return s;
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
    return "silver:core:stringAST";
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:core:AST");
  }
}
