/*
 * Describes a term that has no origin-info children. getChild and getChildLazy return null for
 * every index and getNumberOfChildren is 0, while the constructor hands its origin to NOriginInfo,
 * so getOrigin returns that argument.
 */
package silver.core;

import common.BaseTypeRep;
import common.TypeRep;

/**
 * Production ambientOrigin: the term was built where no other term was being evaluated.
 */
public final class PambientOrigin extends NOriginInfo {
  public PambientOrigin(final NOriginInfo origin, final boolean isUniqueInvocation) {
    super(origin, isUniqueInvocation);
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
  public String getName() {
    return "silver:core:ambientOrigin";
  }

  @Override
  public final TypeRep getType() {
    // Builds a fresh BaseTypeRep on each call, naming the nonterminal rather than this production.
    return new BaseTypeRep("silver:core:OriginInfo");
  }
}
