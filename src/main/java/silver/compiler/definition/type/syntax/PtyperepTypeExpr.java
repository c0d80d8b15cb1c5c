/*
 * A TypeExpr that wraps a Type child, t. The only attribute, unparse, decorates t and returns its
 * typepp. The syntax package's Init.init fills synthesizedAttributes before unparse can be
 * evaluated. duplicate rebuilds the node with a new origin and a recursively duplicated child.
 */
package silver.compiler.definition.type.syntax;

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
 * Production typerepTypeExpr (top::TypeExpr ::= t::Type): a type expression standing for the Type t,
 * unparsed as t's printed form.
 */
public final class PtyperepTypeExpr extends NTypeExpr {
  public static final int i_t = 0;
  /**
   * Sized by TypeExpr's synthesized count of one, whose only slot, index 0, is unparse.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NTypeExpr.num_syn_attrs];

  private Object t;

  public PtyperepTypeExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object t) {
    super(origin, isUniqueInvocation);
    this.t = t;
  }

  public final silver.compiler.definition.type.NType getChild_t() {
    // The child is forced once and cached; the cast requires the forced value to be an NType.
    return (silver.compiler.definition.type.NType) (this.t = Util.demand(this.t));
  }

  @Override
  public boolean isChildDecorable(final int i) {
    switch (i) {
      case i_t:
        return true;
      default:
        return false;
    }
  }

  @Override
  public Object getChild(final int i) {
    switch (i) {
      case i_t:
        return getChild_t();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_t:
        return t;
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
    return "silver:compiler:definition:type:syntax:typerepTypeExpr";
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
  }

  @Override
  public NTypeExpr duplicate(final Node redex, final ConsCell notes) {
    // Only this node's origin records the redex. The child is duplicated with a null redex and the
    // same notes, and the new node is built with isUnique false.
    return new PtyperepTypeExpr(duplicateOrigin(redex, notes), false, getChild_t().duplicate(null, notes));
  }

  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Decorates t and reads its typepp. For t = nonterminalType("a:b:T") that gives "a:b:T",
        // which becomes this node's unparse text.
        return (StringCatter) context.childDecorated(i_t).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type);
      }
    };
  }
}
