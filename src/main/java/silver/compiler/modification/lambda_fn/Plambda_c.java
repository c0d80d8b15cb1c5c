/*
 * The concrete lambda expression, built from the '\' keyword, a parameter list, the '->' arrow and
 * a body expression, and stored among the Expr productions. Children are forced on demand through
 * their getters, and each getter keeps the forced result in its field. Only the parameter list and
 * the body are decorated. The two terminals are read as is, for their lexemes.
 * initProductionAttributeDefinitions puts the Expr unparse entry into this class's own table,
 * indexed by the Expr attribute number from the core Init.
 */
package silver.compiler.modification.lambda_fn;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.StringCatter;
import common.Terminal;
import common.TypeRep;
import common.Util;

import silver.compiler.definition.core.NExpr;
import silver.core.NOriginInfo;

/**
 * Production lambda_c (top::Expr ::= '\' params::LambdaRHS '->' e::Expr), unparsed as \params -> e (each
 * parameter is followed by a space).
 */
public final class Plambda_c extends NExpr {
  /**
   * The indices follow the written order \ params -> e; the terminals sit at 0 and 2.
   */
  public static final int i_l = 0;
  public static final int i_params = 1;
  public static final int i_arr = 2;
  public static final int i_e = 3;
  /**
   * Sized from NExpr's synthesized count, because this production defines Expr attributes and not
   * lambda_fn ones.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];

  private Object l;
  private Object params;
  private Object arr;
  private Object e;

  public Plambda_c(final NOriginInfo origin, final boolean isUniqueInvocation, final Object l, final Object params, final Object arr, final Object e) {
    super(origin, isUniqueInvocation);
    this.l = l;
    this.params = params;
    this.arr = arr;
    this.e = e;
  }

  public final TLambda_kwd getChild_l() {
    return (TLambda_kwd) (this.l = Util.demand(this.l));
  }

  public final NLambdaRHS getChild_params() {
    return (NLambdaRHS) (this.params = Util.demand(this.params));
  }

  public final TArrow_t getChild_arr() {
    return (TArrow_t) (this.arr = Util.demand(this.arr));
  }

  public final NExpr getChild_e() {
    return (NExpr) (this.e = Util.demand(this.e));
  }

  /**
   * Indices 0 and 2 hold terminals, so they return false like any out-of-range index.
   */
  @Override
  public boolean isChildDecorable(final int i) {
    switch (i) {
      case i_params:
      case i_e:
        return true;
      default:
        return false;
    }
  }

  @Override
  public Object getChild(final int i) {
    switch (i) {
      case i_l:
        return getChild_l();
      case i_params:
        return getChild_params();
      case i_arr:
        return getChild_arr();
      case i_e:
        return getChild_e();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_l:
        return l;
      case i_params:
        return params;
      case i_arr:
        return arr;
      case i_e:
        return e;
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
    return "silver:compiler:modification:lambda_fn:lambda_c";
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  @Override
  public NExpr duplicate(final Node redex, final ConsCell notes) {
    // Only params and e are copied; l and arr are passed through unforced and shared with the
    // original.
    return new Plambda_c(duplicateOrigin(redex, notes), false, l, getChild_params().duplicate(null, notes), arr, getChild_e().duplicate(null, notes));
  }

  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Builds lexeme of '\', then the params unparse (each parameter followed by a space), then
        // lexeme of '->', a space and the body's unparse; params x and body x give "\" + "x " +
        // "->" + " " + "x" = "\x -> x", and with no parameters the result is "\-> x".
        return new StringCatter(
          ((Terminal) context.childAsIs(i_l)).lexeme,
          new StringCatter(
            (StringCatter) context.childDecorated(i_params).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_modification_lambda_fn_LambdaRHS),
            new StringCatter(
              ((Terminal) context.childAsIs(i_arr)).lexeme,
              new StringCatter(
                new StringCatter(" "),
                (StringCatter) context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)))));
      }
    };
  }
}
