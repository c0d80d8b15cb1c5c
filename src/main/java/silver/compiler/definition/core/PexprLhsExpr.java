/*
 * Models the target side of an equation as a single nonterminal child naming an attribute. The
 * unparse equation passes that child's unparse through unchanged, and the enclosing equation adds
 * the spacing and the equals token.
 */
package silver.compiler.definition.core;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.StringCatter;
import common.TypeRep;
import common.Util;

import silver.core.NOriginInfo;

/**
 * Production exprLhsExpr (top::ExprLHSExpr ::= q::QNameAttrOccur).
 */
public final class PexprLhsExpr extends NExprLHSExpr {
  public static final int i_q = 0;
  /**
   * Sized by the ExprLHSExpr attribute count. A slot stays null until
   * initProductionAttributeDefinitions runs.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NExprLHSExpr.num_syn_attrs];

  private Object q;

  public PexprLhsExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object q) {
    super(origin, isUniqueInvocation);
    this.q = q;
  }

  public final NQNameAttrOccur getChild_q() {
    return (NQNameAttrOccur) (this.q = Util.demand(this.q));
  }

  /**
   * Returns true only for index 0, the single nonterminal child.
   */
  @Override
  public boolean isChildDecorable(final int i) {
    switch (i) {
      case i_q:
        return true;
      default:
        return false;
    }
  }

  @Override
  public Object getChild(final int i) {
    switch (i) {
      case i_q:
        return getChild_q();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_q:
        return q;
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
    return "silver:compiler:definition:core:exprLhsExpr";
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:core:ExprLHSExpr");
  }

  @Override
  public NExprLHSExpr duplicate(final Node redex, final ConsCell notes) {
    // The child is duplicated with a null redex, and only the origin changes.
    return new PexprLhsExpr(duplicateOrigin(redex, notes), false, getChild_q().duplicate(null, notes));
  }

  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ExprLHSExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Adds nothing around q's text. For example, a target that unparses as env gives env,
        // which the enclosing equation follows with a space and the equals token.
        return (StringCatter) context.childDecorated(i_q).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur);
      }
    };
  }
}
