/*
 * Represents an absent value. It has no children, so both child lookups return null for every
 * index and getNumberOfChildren is 0, and it defines isJust as false. PgetParsedOriginLocation
 * builds a new Pnothing on each call, and PfromMaybe, finding no Pjust, forces its fallback
 * instead.
 */
package silver.core;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.Lazy;
import common.TypeRep;

/**
 * Production nothing (top::Maybe<a> ::=): no value.
 */
public final class Pnothing extends NMaybe {
  public static final Lazy[] synthesizedAttributes = new Lazy[NMaybe.num_syn_attrs];

  public Pnothing(final boolean isUniqueInvocation) {
    super(isUniqueInvocation);
  }

  @Override
  public Object getChild(final int i) {
    switch (i) {
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 0;
  }

  @Override
  public Lazy getSynthesized(final int synIndex) {
    return synthesizedAttributes[synIndex];
  }

  @Override
  public String getName() {
    return "silver:core:nothing";
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:core:Maybe");
  }

  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_core_isJust__ON__silver_core_Maybe] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Mirrors the true in Pjust, so isJust tells the two Maybe productions apart.
        return false;
      }
    };
  }
}
