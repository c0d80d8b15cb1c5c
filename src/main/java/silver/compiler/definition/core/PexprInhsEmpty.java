/*
 * Models the end of an equation list, with no children. Its unparse is the empty string, so the
 * text of a whole list comes entirely from the cons cells before it.
 */
package silver.compiler.definition.core;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.StringCatter;
import common.TypeRep;

import silver.core.NOriginInfo;

/**
 * Production exprInhsEmpty (top::ExprInhs ::=): no equations.
 */
public final class PexprInhsEmpty extends NExprInhs {
  /**
   * The unparse slot is the only one that initProductionAttributeDefinitions assigns.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NExprInhs.num_syn_attrs];

  public PexprInhsEmpty(final NOriginInfo origin, final boolean isUniqueInvocation) {
    super(origin, isUniqueInvocation);
  }

  /**
   * There is no child index, so every i, including 0, gives null.
   */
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
    return "silver:compiler:definition:core:exprInhsEmpty";
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:core:ExprInhs");
  }

  @Override
  public NExprInhs duplicate(final Node redex, final ConsCell notes) {
    // There is nothing to copy except the origin, so the copy is built from duplicateOrigin alone.
    return new PexprInhsEmpty(duplicateOrigin(redex, notes), false);
  }

  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInhs] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Because the list ends with "", every list text ends with the space added by the last
        // cons cell. An empty list leaves only the space after the open brace in the decorate
        // form.
        return new StringCatter("");
      }
    };
  }
}
