/*
 * Models an attribute access in the expression tree, such as x.len, as three indexed children: the
 * accessed expression, the dot token and the attribute name. Getters and the index-based accessors
 * share the same child fields. The only attribute equation set up here is the unparse string,
 * which is built from the children's unparse results and the dot token's text.
 */
package silver.compiler.definition.core;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.StringCatter;
import common.Terminal;
import common.TypeRep;
import common.Util;

import silver.core.NOriginInfo;

/**
 * Production access (top::Expr ::= e::Expr '.' q::QNameAttrOccur): an attribute access, unparsed as e.q.
 */
public final class Paccess extends NExpr {
  /**
   * Child positions used by getChild, getChildLazy, isChildDecorable and the unparse equation.
   * They must stay 0 to 2 to agree with getNumberOfChildren.
   */
  public static final int i_e = 0;
  public static final int i_dot = 1;
  public static final int i_q = 2;
  /**
   * One array is shared by every Paccess node and indexed by attribute number. A slot stays null
   * until initProductionAttributeDefinitions assigns it, so that method must run before
   * getSynthesized is asked for the unparse attribute.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];

  private Object e;
  private Object dot;
  private Object q;

  public Paccess(final NOriginInfo origin, final boolean isUniqueInvocation, final Object e, final Object dot, final Object q) {
    super(origin, isUniqueInvocation);
    this.e = e;
    this.dot = dot;
    this.q = q;
  }

  public final NExpr getChild_e() {
    // Overwrites the field with what Util.demand returns, so each later call passes that stored
    // result in again. The cast throws if the value is not an NExpr.
    return (NExpr) (this.e = Util.demand(this.e));
  }

  public final TDot_t getChild_dot() {
    return (TDot_t) (this.dot = Util.demand(this.dot));
  }

  public final NQNameAttrOccur getChild_q() {
    return (NQNameAttrOccur) (this.q = Util.demand(this.q));
  }

  @Override
  public boolean isChildDecorable(final int i) {
    switch (i) {
      case i_e:
      case i_q:
        return true;
      default:
        return false;
    }
  }

  @Override
  public Object getChild(final int i) {
    switch (i) {
      case i_e:
        return getChild_e();
      case i_dot:
        return getChild_dot();
      case i_q:
        return getChild_q();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_e:
        return e;
      case i_dot:
        return dot;
      case i_q:
        return q;
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  @Override
  public Lazy getSynthesized(final int synIndex) {
    return synthesizedAttributes[synIndex];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:access";
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  @Override
  public NExpr duplicate(final Node redex, final ConsCell notes) {
    // Only the two nonterminal children are duplicated, each with a null redex. The dot is passed
    // as the stored field, so the copy shares it.
    return new Paccess(duplicateOrigin(redex, notes), false, getChild_e().duplicate(null, notes), dot, getChild_q().duplicate(null, notes));
  }

  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Concatenates e's unparse, the dot lexeme and q's unparse with no spaces. For example, x,
        // . and len give x.len.
        return new StringCatter(
          (StringCatter) context.childDecorated(i_e).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr),
          new StringCatter(
            ((Terminal) context.childAsIs(i_dot)).lexeme,
            (StringCatter) context.childDecorated(i_q).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur)));
      }
    };
  }
}
