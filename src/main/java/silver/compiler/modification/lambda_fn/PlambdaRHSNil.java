/*
 * The empty end of a lambda parameter list. It has no children, so both child lookups return null
 * for every index. Its unparse is the empty string, which closes the chain of lambdaRHSCons
 * strings.
 */
package silver.compiler.modification.lambda_fn;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.StringCatter;
import common.TypeRep;

import silver.core.NOriginInfo;

/**
 * Production lambdaRHSNil (top::LambdaRHS ::=): no more parameters.
 */
public final class PlambdaRHSNil extends NLambdaRHS {
  public static final Lazy[] synthesizedAttributes = new Lazy[NLambdaRHS.num_syn_attrs];

  public PlambdaRHSNil(final NOriginInfo origin, final boolean isUniqueInvocation) {
    super(origin, isUniqueInvocation);
  }

  /**
   * A switch with only a default, so every index, 0 included, yields null.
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
    return "silver:compiler:modification:lambda_fn:lambdaRHSNil";
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:modification:lambda_fn:LambdaRHS");
  }

  @Override
  public NLambdaRHS duplicate(final Node redex, final ConsCell notes) {
    // With no children, a copy needs only the duplicated origin and is marked not unique.
    return new PlambdaRHSNil(duplicateOrigin(redex, notes), false);
  }

  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_lambda_fn_LambdaRHS] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Empty, so the last cons joins "" after its trailing space and adds nothing more; a
        // lambda with no parameters unparses its parameter list as "".
        return new StringCatter("");
      }
    };
  }
}
