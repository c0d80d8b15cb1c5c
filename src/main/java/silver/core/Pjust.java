/*
 * Holds one child, the present value, and defines isJust as true. PfromMaybe reads the value
 * through getChild__G_0, which forces the stored object and caches the result, so fromMaybe on a
 * just never touches its fallback. The isJust definition sits in a static array shared by every
 * Pjust and exists only after initProductionAttributeDefinitions runs.
 */
package silver.core;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.Lazy;
import common.TypeRep;
import common.Util;

/**
 * Production just (top::Maybe<a> ::= a): a present value.
 */
public final class Pjust extends NMaybe {
  public static final int i__G_0 = 0;
  public static final Lazy[] synthesizedAttributes = new Lazy[NMaybe.num_syn_attrs];

  private Object _G_0;

  public Pjust(final boolean isUniqueInvocation, final Object _G_0) {
    super(isUniqueInvocation);
    this._G_0 = _G_0;
  }

  public final Object getChild__G_0() {
    return this._G_0 = Util.demand(this._G_0);
  }

  @Override
  public Object getChild(final int i) {
    switch (i) {
      case i__G_0:
        return getChild__G_0();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case i__G_0:
        // May return an unforced thunk, or the forced value if getChild__G_0 has already run and
        // replaced the field.
        return _G_0;
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy getSynthesized(final int synIndex) {
    return synthesizedAttributes[synIndex];
  }

  @Override
  public String getName() {
    return "silver:core:just";
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:core:Maybe");
  }

  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_core_isJust__ON__silver_core_Maybe] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return true;
      }
    };
  }
}
