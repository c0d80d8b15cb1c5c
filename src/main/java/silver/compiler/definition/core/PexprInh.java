/*
 * Models one equation inside a decorate-with block as four indexed children: a target, an equals
 * token, a value expression and a semicolon token. The target and the value are nonterminals,
 * which are decorated for unparse and copied by duplicate, while the two tokens are shared. The
 * unparse equation produces the spaced text that the equation list then joins.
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
 * Production exprInh (top::ExprInh ::= lhs::ExprLHSExpr '=' e::Expr ';'), unparsed as lhs = e;.
 */
public final class PexprInh extends NExprInh {
  /**
   * Source-order positions 0 to 3, matching getNumberOfChildren.
   */
  public static final int i_lhs = 0;
  public static final int i_eq = 1;
  public static final int i_e = 2;
  public static final int i_semi = 3;
  /**
   * Sized by the ExprInh attribute count, not the Expr count. Its only assigned slot is the
   * ExprInh unparse index.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NExprInh.num_syn_attrs];

  private Object lhs;
  private Object eq;
  private Object e;
  private Object semi;

  public PexprInh(final NOriginInfo origin, final boolean isUniqueInvocation, final Object lhs, final Object eq, final Object e, final Object semi) {
    super(origin, isUniqueInvocation);
    this.lhs = lhs;
    this.eq = eq;
    this.e = e;
    this.semi = semi;
  }

  public final NExprLHSExpr getChild_lhs() {
    return (NExprLHSExpr) (this.lhs = Util.demand(this.lhs));
  }

  public final TEqual_t getChild_eq() {
    return (TEqual_t) (this.eq = Util.demand(this.eq));
  }

  public final NExpr getChild_e() {
    return (NExpr) (this.e = Util.demand(this.e));
  }

  public final TSemi_t getChild_semi() {
    return (TSemi_t) (this.semi = Util.demand(this.semi));
  }

  /**
   * Returns true for the two nonterminals, lhs and e. The equals and semicolon tokens report
   * false.
   */
  @Override
  public boolean isChildDecorable(final int i) {
    switch (i) {
      case i_lhs:
      case i_e:
        return true;
      default:
        return false;
    }
  }

  @Override
  public Object getChild(final int i) {
    switch (i) {
      case i_lhs:
        return getChild_lhs();
      case i_eq:
        return getChild_eq();
      case i_e:
        return getChild_e();
      case i_semi:
        return getChild_semi();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_lhs:
        return lhs;
      case i_eq:
        return eq;
      case i_e:
        return e;
      case i_semi:
        return semi;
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
    return "silver:compiler:definition:core:exprInh";
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:core:ExprInh");
  }

  @Override
  public NExprInh duplicate(final Node redex, final ConsCell notes) {
    // lhs and e are duplicated with a null redex, while eq and semi are passed as their stored
    // fields and so are shared.
    return new PexprInh(duplicateOrigin(redex, notes), false, getChild_lhs().duplicate(null, notes), eq, getChild_e().duplicate(null, notes), semi);
  }

  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInh] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Joins lhs, a space, the equals lexeme, a space, e and the semicolon lexeme. For example,
        // a, =, 1 and ; give a = 1;, with no space before the semicolon.
        return new StringCatter(
          (StringCatter) context.childDecorated(i_lhs).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ExprLHSExpr),
          new StringCatter(
            new StringCatter(" "),
            new StringCatter(
              ((Terminal) context.childAsIs(i_eq)).lexeme,
              new StringCatter(
                new StringCatter(" "),
                new StringCatter(
                  (StringCatter) context.childDecorated(i_e).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr),
                  ((Terminal) context.childAsIs(i_semi)).lexeme)))));
      }
    };
  }
}
