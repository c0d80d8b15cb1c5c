/*
 * Models a call such as f(a) as four indexed children: the called expression, an open-parenthesis
 * token, the argument list and a close-parenthesis token. Getters demand and cache each child.
 * Duplication copies only the two nonterminal children. The unparse equation joins the children's
 * text in source order.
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
 * Production applicationExpr (top::Expr ::= e::Expr '(' es::AppExprs ')'), unparsed as e(es).
 */
public final class PapplicationExpr extends NExpr {
  /**
   * Source-order positions 0 to 3, shared by the getters, the switch accessors and the unparse
   * equation.
   */
  public static final int i_e = 0;
  public static final int i_lparen = 1;
  public static final int i_es = 2;
  public static final int i_rparen = 3;
  /**
   * Holds per-production equations, with one slot per Expr attribute. Slots not assigned by
   * initProductionAttributeDefinitions stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];

  private Object e;
  private Object lparen;
  private Object es;
  private Object rparen;

  public PapplicationExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object e, final Object lparen, final Object es, final Object rparen) {
    super(origin, isUniqueInvocation);
    this.e = e;
    this.lparen = lparen;
    this.es = es;
    this.rparen = rparen;
  }

  public final NExpr getChild_e() {
    return (NExpr) (this.e = Util.demand(this.e));
  }

  public final TLParen_t getChild_lparen() {
    return (TLParen_t) (this.lparen = Util.demand(this.lparen));
  }

  public final NAppExprs getChild_es() {
    return (NAppExprs) (this.es = Util.demand(this.es));
  }

  public final TRParen_t getChild_rparen() {
    return (TRParen_t) (this.rparen = Util.demand(this.rparen));
  }

  /**
   * Only e and es are nonterminals. The two parenthesis tokens report false, which agrees with the
   * unparse equation reading them through childAsIs rather than childDecorated.
   */
  @Override
  public boolean isChildDecorable(final int i) {
    switch (i) {
      case i_e:
      case i_es:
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
      case i_lparen:
        return getChild_lparen();
      case i_es:
        return getChild_es();
      case i_rparen:
        return getChild_rparen();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_e:
        return e;
      case i_lparen:
        return lparen;
      case i_es:
        return es;
      case i_rparen:
        return rparen;
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 4;
  }

  @Override
  public Lazy getSynthesized(final int synIndex) {
    return synthesizedAttributes[synIndex];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:applicationExpr";
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  @Override
  public NExpr duplicate(final Node redex, final ConsCell notes) {
    // Both parentheses are passed as their stored fields, so the copy shares them. Only e and es
    // are copied, each with a null redex.
    return new PapplicationExpr(duplicateOrigin(redex, notes), false, getChild_e().duplicate(null, notes), lparen, getChild_es().duplicate(null, notes), rparen);
  }

  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Builds e's unparse, then the open-parenthesis lexeme, the argument list's unparse and
        // the close-parenthesis lexeme, with no spaces. For example, f, (, a and ) give f(a).
        return new StringCatter(
          (StringCatter) context.childDecorated(i_e).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr),
          new StringCatter(
            ((Terminal) context.childAsIs(i_lparen)).lexeme,
            new StringCatter(
              (StringCatter) context.childDecorated(i_es).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs),
              ((Terminal) context.childAsIs(i_rparen)).lexeme)));
      }
    };
  }
}
