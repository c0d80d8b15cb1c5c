/*
 * Holds two children, fst and snd, each stored as passed in and forced only when its getter runs,
 * which writes the forced value back. getChild maps 0 to fst and 1 to snd and returns null
 * otherwise, while getChildLazy returns the fields without forcing them.
 */
package silver.core;

import common.BaseTypeRep;
import common.TypeRep;
import common.Util;

/**
 * Production pair (top::Pair<a b> ::= fst::a snd::b).
 */
public final class Ppair extends NPair {
  public static final int i_fst = 0;
  public static final int i_snd = 1;

  private Object fst;
  private Object snd;

  public Ppair(final boolean isUniqueInvocation, final Object fst, final Object snd) {
    super(isUniqueInvocation);
    this.fst = fst;
    this.snd = snd;
  }

  public final Object getChild_fst() {
    return this.fst = Util.demand(this.fst);
  }

  public final Object getChild_snd() {
    // Forcing snd does not force fst, so a pair whose first part fails can still yield its second.
    return this.snd = Util.demand(this.snd);
  }

  @Override
  public Object getChild(final int i) {
    switch (i) {
      case i_fst:
        return getChild_fst();
      case i_snd:
        return getChild_snd();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_fst:
        return fst;
      case i_snd:
        return snd;
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public String getName() {
    return "silver:core:pair";
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:core:Pair");
  }
}
