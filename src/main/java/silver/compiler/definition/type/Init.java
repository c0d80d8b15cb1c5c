/*
 * Sets up the type package once, guarded by a static flag. It runs silver.core's set-up, names
 * Type's single synthesized slot typepp, installs nonterminalType's attribute definitions and
 * registers its prodleton.
 */
package silver.compiler.definition.type;

import common.RTTIManager;

/**
 * Attribute counts and indices of silver:compiler:definition:type, and the one-time set-up of its
 * productions.
 */
public final class Init {
  private static boolean initialized = false;

  /**
   * NType sizes its tables from these counts, which are zero inherited and one synthesized, so
   * typepp can only sit at index 0.
   */
  public static final int count_inh__ON__silver_compiler_definition_type_Type = 0;
  public static final int count_syn__ON__silver_compiler_definition_type_Type = 1;
  public static final int silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type = 0;

  private Init() { }

  public static void init() {
    if (initialized) {
      return;
    }
    // The flag is set before the dependent init runs, so an init chain that loops back here
    // returns at once instead of recursing.
    initialized = true;
    silver.core.Init.init();

    NType.occurs_syn[silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:type:typepp";

    PnonterminalType.initProductionAttributeDefinitions();

    RTTIManager.registerProdleton(PnonterminalType.prodleton);
  }
}
