/*
 * Sets up the lambda_fn package once. It runs the core and type syntax inits, names the single
 * unparse slot on both LambdaRHS and LambdaRHSElem, and fills the attribute tables of four
 * productions. It registers no prodletons.
 */
package silver.compiler.modification.lambda_fn;

/**
 * Attribute counts and indices of silver:compiler:modification:lambda_fn, and the one-time set-up of
 * its productions.
 */
public final class Init {
  private static boolean initialized = false;

  /**
   * Each of the two nonterminals has zero inherited and one synthesized attribute, so unparse is
   * index 0 in each table even though the tables are separate.
   */
  public static final int count_inh__ON__silver_compiler_modification_lambda_fn_LambdaRHS = 0;
  public static final int count_syn__ON__silver_compiler_modification_lambda_fn_LambdaRHS = 1;
  public static final int silver_langutil_unparse__ON__silver_compiler_modification_lambda_fn_LambdaRHS = 0;

  public static final int count_inh__ON__silver_compiler_modification_lambda_fn_LambdaRHSElem = 0;
  public static final int count_syn__ON__silver_compiler_modification_lambda_fn_LambdaRHSElem = 1;
  public static final int silver_langutil_unparse__ON__silver_compiler_modification_lambda_fn_LambdaRHSElem = 0;

  private Init() { }

  public static void init() {
    if (initialized) {
      return;
    }
    initialized = true;
    silver.compiler.definition.core.Init.init();
    // The type syntax init in turn runs the type package's init, so TypeExpr and Type are both
    // named and defined before the productions below install their definitions.
    silver.compiler.definition.type.syntax.Init.init();

    NLambdaRHS.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_lambda_fn_LambdaRHS] = "silver:langutil:unparse";
    NLambdaRHSElem.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_lambda_fn_LambdaRHSElem] = "silver:langutil:unparse";

    Plambda_c.initProductionAttributeDefinitions();
    PlambdaRHSCons.initProductionAttributeDefinitions();
    PlambdaRHSNil.initProductionAttributeDefinitions();
    PlambdaRHSElemIdTy.initProductionAttributeDefinitions();
  }
}
