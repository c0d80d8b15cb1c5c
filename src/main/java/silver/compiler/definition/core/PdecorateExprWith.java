/*
 * Models a decorate-with expression as six indexed children in source order: two keyword tokens,
 * two brace tokens, the decorated expression and the list of equations. Only the expression and
 * the equation list are nonterminals, so only they are decorated during unparse and copied by
 * duplicate. The unparse equation places single spaces between the pieces and leaves the spacing
 * before the close brace to the equation list's own text.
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
 * Production decorateExprWith (top::Expr ::= 'decorate' e::Expr 'with' '{' inh::ExprInhs '}'), unparsed as
 * decorate e with { inh }.
 */
public final class PdecorateExprWith extends NExpr {
  /**
   * Positions of the six children, in order: the decorate keyword, the expression, the with
   * keyword, the open brace, the equations and the close brace.
   */
  public static final int i_d = 0;
  public static final int i_e = 1;
  public static final int i_w = 2;
  public static final int i_l = 3;
  public static final int i_inh = 4;
  public static final int i_r = 5;
  /**
   * One shared array for all nodes of this production. Only the unparse slot is filled, by
   * initProductionAttributeDefinitions.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];

  private Object d;
  private Object e;
  private Object w;
  private Object l;
  private Object inh;
  private Object r;

  public PdecorateExprWith(final NOriginInfo origin, final boolean isUniqueInvocation, final Object d, final Object e, final Object w, final Object l, final Object inh, final Object r) {
    super(origin, isUniqueInvocation);
    this.d = d;
    this.e = e;
    this.w = w;
    this.l = l;
    this.inh = inh;
    this.r = r;
  }

  public final TDecorate_kwd getChild_d() {
    return (TDecorate_kwd) (this.d = Util.demand(this.d));
  }

  public final NExpr getChild_e() {
    return (NExpr) (this.e = Util.demand(this.e));
  }

  public final TWith_kwd getChild_w() {
    return (TWith_kwd) (this.w = Util.demand(this.w));
  }

  public final TLCurly_t getChild_l() {
    return (TLCurly_t) (this.l = Util.demand(this.l));
  }

  public final NExprInhs getChild_inh() {
    return (NExprInhs) (this.inh = Util.demand(this.inh));
  }

  public final TRCurly_t getChild_r() {
    return (TRCurly_t) (this.r = Util.demand(this.r));
  }

  /**
   * Returns true only for e and inh. The four tokens report false and are read with childAsIs in
   * the unparse equation.
   */
  @Override
  public boolean isChildDecorable(final int i) {
    switch (i) {
      case i_e:
      case i_inh:
        return true;
      default:
        return false;
    }
  }

  @Override
  public Object getChild(final int i) {
    switch (i) {
      case i_d:
        return getChild_d();
      case i_e:
        return getChild_e();
      case i_w:
        return getChild_w();
      case i_l:
        return getChild_l();
      case i_inh:
        return getChild_inh();
      case i_r:
        return getChild_r();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_d:
        return d;
      case i_e:
        return e;
      case i_w:
        return w;
      case i_l:
        return l;
      case i_inh:
        return inh;
      case i_r:
        return r;
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 6;
  }

  @Override
  public Lazy getSynthesized(final int synIndex) {
    return synthesizedAttributes[synIndex];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:decorateExprWith";
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  @Override
  public NExpr duplicate(final Node redex, final ConsCell notes) {
    // The four tokens d, w, l and r are passed as their stored fields and are not demanded, so the
    // copy shares them. Only e and inh are duplicated, each with a null redex.
    return new PdecorateExprWith(duplicateOrigin(redex, notes), false, d, getChild_e().duplicate(null, notes), w, l, getChild_inh().duplicate(null, notes), r);
  }

  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Puts one space after each of the first four pieces, the last being the open brace, and
        // none before the close brace. The equation list's trailing space fills that gap. With
        // lexemes decorate, with, { and }, e unparsing as x and the single equation a = 1;, the
        // list text is a = 1; plus a space, so the result is decorate x with { a = 1; }. With no
        // equations the result is decorate x with { }.
        return new StringCatter(
          ((Terminal) context.childAsIs(i_d)).lexeme,
          new StringCatter(
            new StringCatter(" "),
            new StringCatter(
              (StringCatter) context.childDecorated(i_e).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr),
              new StringCatter(
                new StringCatter(" "),
                new StringCatter(
                  ((Terminal) context.childAsIs(i_w)).lexeme,
                  new StringCatter(
                    new StringCatter(" "),
                    new StringCatter(
                      ((Terminal) context.childAsIs(i_l)).lexeme,
                      new StringCatter(
                        new StringCatter(" "),
                        new StringCatter(
                          (StringCatter) context.childDecorated(i_inh).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInhs),
                          ((Terminal) context.childAsIs(i_r)).lexeme)))))))));
      }
    };
  }
}
