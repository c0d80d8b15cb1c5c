/*
 * One cell of the parameter list, linking a head element to the rest of the list, which ends in
 * lambdaRHSNil. The children arrive as thunks or as values. A getter forces its child on first use
 * and then stores the forced value back in place of the thunk. getChild goes through those
 * getters, while getChildLazy hands back whatever is stored without forcing it. The unparse
 * definition is put into the shared static table by initProductionAttributeDefinitions, which has
 * to run before any node of this kind is asked for unparse.
 */
package silver.compiler.modification.lambda_fn;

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
 * Production lambdaRHSCons (top::LambdaRHS ::= h::LambdaRHSElem t::LambdaRHS): each parameter is followed
 * by a space.
 */
public final class PlambdaRHSCons extends NLambdaRHS {
  /**
   * These indices match the constructor's argument order and the getChild switches; both children
   * are nonterminals and so both are decorable.
   */
  public static final int i_h = 0;
  public static final int i_t = 1;
  public static final Lazy[] synthesizedAttributes = new Lazy[NLambdaRHS.num_syn_attrs];

  /**
   * Holds either an unforced thunk or, after the first getChild_h, the forced node itself.
   */
  private Object h;
  private Object t;

  public PlambdaRHSCons(final NOriginInfo origin, final boolean isUniqueInvocation, final Object h, final Object t) {
    super(origin, isUniqueInvocation);
    this.h = h;
    this.t = t;
  }

  public final NLambdaRHSElem getChild_h() {
    return (NLambdaRHSElem) (this.h = Util.demand(this.h));
  }

  public final NLambdaRHS getChild_t() {
    return (NLambdaRHS) (this.t = Util.demand(this.t));
  }

  @Override
  public boolean isChildDecorable(final int i) {
    switch (i) {
      case i_h:
      case i_t:
        return true;
      default:
        return false;
    }
  }

  @Override
  public Object getChild(final int i) {
    switch (i) {
      case i_h:
        return getChild_h();
      case i_t:
        return getChild_t();
      default:
        return null;
    }
  }

  /**
   * Returns the stored field as is, which may still be an unevaluated thunk.
   */
  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_h:
        return h;
      case i_t:
        return t;
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy getSynthesized(final int synIndex) {
    return synthesizedAttributes[synIndex];
  }

  @Override
  public String getName() {
    return "silver:compiler:modification:lambda_fn:lambdaRHSCons";
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:modification:lambda_fn:LambdaRHS");
  }

  @Override
  public NLambdaRHS duplicate(final Node redex, final ConsCell notes) {
    // Copies both children recursively with a null redex, so only this node's origin takes the
    // redex; the copy is marked not unique.
    return new PlambdaRHSCons(duplicateOrigin(redex, notes), false, getChild_h().duplicate(null, notes), getChild_t().duplicate(null, notes));
  }

  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_lambda_fn_LambdaRHS] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Joins the head's unparse, one space and the tail's unparse; for x::Integer then
        // y::String this gives "x::Integer" + " " + ("y::String" + " " + "") = "x::Integer
        // y::String ", so a trailing space always follows the last parameter.
        return new StringCatter(
          (StringCatter) context.childDecorated(i_h).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_modification_lambda_fn_LambdaRHSElem),
          new StringCatter(
            new StringCatter(" "),
            (StringCatter) context.childDecorated(i_t).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_modification_lambda_fn_LambdaRHS)));
      }
    };
  }
}
