/*
 * Sets up the type syntax package once. It first runs the type package's init, then names
 * TypeExpr's single synthesized slot unparse and fills typerepTypeExpr's attribute table.
 */
package silver.compiler.definition.type.syntax;

/**
 * Attribute counts and indices of silver:compiler:definition:type:syntax, and the one-time set-up of
 * its productions.
 */
public final class Init {
  private static boolean initialized = false;

  public static final int count_inh__ON__silver_compiler_definition_type_syntax_TypeExpr = 0;
  public static final int count_syn__ON__silver_compiler_definition_type_syntax_TypeExpr = 1;
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr = 0;

  private Init() { }

  public static void init() {
    if (initialized) {
      return;
    }
    initialized = true;
    // typerepTypeExpr's unparse reads typepp from a Type child, and this call installs the
    // definition of that attribute first.
    silver.compiler.definition.type.Init.init();

    NTypeExpr.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:langutil:unparse";

    PtyperepTypeExpr.initProductionAttributeDefinitions();
  }
}
