/*
 * Sets up the strategyattr package once, after the core and lambda_fn inits. It names
 * StrategyExpr's three inherited and seven synthesized attribute slots and sequence's four local
 * slots. It then installs a default for attrRefName, fills sequence's attribute definitions and
 * registers its prodleton. Each index constant is a position in the tables of NStrategyExpr or
 * Psequence, so a name written here must sit at the slot that the same constant reads elsewhere.
 */
package silver.compiler.extension.strategyattr;

import common.RTTIManager;

/**
 * Attribute counts and indices of silver:compiler:extension:strategyattr, and the one-time set-up of
 * its productions.
 */
public final class Init {
  /**
   * The flag is set before the dependent inits run, so if an init chain leads back here it returns
   * at once.
   */
  private static boolean initialized = false;

  /**
   * The inherited count must equal the number of inherited indices, 0 to 2, because NStrategyExpr
   * sizes occurs_inh from it. Adding an index without raising the count makes its assignment below
   * throw ArrayIndexOutOfBoundsException.
   */
  public static final int count_inh__ON__silver_compiler_extension_strategyattr_StrategyExpr = 3;
  public static final int silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr = 0;
  public static final int silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr = 1;
  public static final int silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr = 2;

  /**
   * The synthesized count of seven covers indices 0 to 6, and the same rule applies: NStrategyExpr
   * sizes occurs_syn and defaultSynthesizedAttributes from it.
   */
  public static final int count_syn__ON__silver_compiler_extension_strategyattr_StrategyExpr = 7;
  public static final int silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr = 0;
  public static final int silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr = 1;
  public static final int silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr = 2;
  public static final int silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr = 3;
  public static final int silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr = 4;
  public static final int silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr = 5;
  public static final int silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr = 6;

  /**
   * These are sequence's four local slots, indices 0 to 3; they are separate from the attribute
   * indices, so both sets can start at 0.
   */
  public static final int count_local__ON__silver_compiler_extension_strategyattr_sequence = 4;
  public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_219_8_s2Name__ON__silver_compiler_extension_strategyattr_sequence = 0;
  public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_220_8_s2Total__ON__silver_compiler_extension_strategyattr_sequence = 1;
  public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_237_8_allInhs__ON__silver_compiler_extension_strategyattr_sequence = 2;
  public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_275_8_totalTrans__ON__silver_compiler_extension_strategyattr_sequence = 3;

  private Init() { }

  public static void init() {
    if (initialized) {
      return;
    }
    initialized = true;
    // lambda_fn's init also calls core's init, and that second call meets core's own guard.
    silver.compiler.definition.core.Init.init();
    silver.compiler.modification.lambda_fn.Init.init();

    // Inherited attribute names are full names, and each comes from the package that declares the
    // attribute, such as core for frame and env for env.
    NStrategyExpr.occurs_inh[silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:isOutermost";
    NStrategyExpr.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:definition:core:frame";
    NStrategyExpr.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:definition:env:env";
    NStrategyExpr.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:langutil:unparse";
    NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:liftedStrategies";
    NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:isTotal";
    NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:isTotalNoEnv";
    NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:partialTranslation";
    NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:totalTranslation";
    NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:attrRefName";
    // Local names are stored short and unqualified, unlike the full attribute names above.
    Psequence.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_219_8_s2Name__ON__silver_compiler_extension_strategyattr_sequence] = "s2Name";
    Psequence.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_220_8_s2Total__ON__silver_compiler_extension_strategyattr_sequence] = "s2Total";
    Psequence.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_237_8_allInhs__ON__silver_compiler_extension_strategyattr_sequence] = "allInhs";
    Psequence.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_275_8_totalTrans__ON__silver_compiler_extension_strategyattr_sequence] = "totalTrans";

    // A strategy that names no attribute, such as a sequence, answers nothing.
    NStrategyExpr.defaultSynthesizedAttributes[silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = context -> new silver.core.Pnothing(false);

    // Sequence's definitions are installed only after every slot name and the default above are in
    // place.
    Psequence.initProductionAttributeDefinitions();

    // Registration puts sequence's prodleton in RTTIManager's registry, which init calls
    // registerProdleton to add it to.
    RTTIManager.registerProdleton(Psequence.prodleton);
  }
}
