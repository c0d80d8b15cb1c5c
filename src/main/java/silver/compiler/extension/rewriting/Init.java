package silver.compiler.extension.rewriting;

import common.RTTIManager;

import silver.compiler.definition.core.NExpr;

/**
 * Attribute counts and indices of silver:compiler:extension:rewriting, and the one-time set-up of its
 * productions.
 */
public final class Init {
  private static boolean initialized = false;

  /**
   * Neither hackExprType nor hackWrapKey has local attributes.
   */
  public static final int count_local__ON__silver_compiler_extension_rewriting_hackExprType = 0;
  public static final int count_local__ON__silver_compiler_extension_rewriting_hackWrapKey = 0;

  /**
   * The slot that silver:compiler:definition:core keeps for it among Expr's synthesized attributes.
   */
  public static final int silver_compiler_extension_rewriting_decRuleExprs__ON__silver_compiler_definition_core_Expr = 2;

  private Init() { }

  public static void init() {
    if (initialized) {
      return;
    }
    initialized = true;
    // core's set-up runs first so Expr's own names are in place. Slot 2 must lie within Expr's
    // synthesized-attribute count.
    silver.compiler.definition.core.Init.init();

    // Only the name of slot 2 is written here; its equations come from the two productions'
    // definitions below.
    NExpr.occurs_syn[silver_compiler_extension_rewriting_decRuleExprs__ON__silver_compiler_definition_core_Expr] = "silver:compiler:extension:rewriting:decRuleExprs";

    PhackExprType.initProductionAttributeDefinitions();
    PhackWrapKey.initProductionAttributeDefinitions();

    RTTIManager.registerProdleton(PhackExprType.prodleton);
    RTTIManager.registerProdleton(PhackWrapKey.prodleton);
  }
}
