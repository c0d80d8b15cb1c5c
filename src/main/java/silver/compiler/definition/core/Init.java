/*
 * Holds the attribute layout of this module's nonterminals as index constants and, in init(),
 * fills in the attribute-name tables of the N classes and sets up each production once. Each
 * nonterminal class sizes its static tables from the count constants here, and init() then stores
 * each attribute's full name at its index. init() first initialises the core, type and env
 * modules, then writes the names, then calls each production's initProductionAttributeDefinitions;
 * a static flag makes later calls return at once.
 */
package silver.compiler.definition.core;

/**
 * Attribute counts and indices of silver:compiler:definition:core, and the one-time set-up of its
 * productions.
 */
public final class Init {
  /**
   * False until the first call to init(); it is set before any dependency is initialised, so a
   * call that comes back into init() while that work is under way returns at once instead of
   * recursing.
   */
  private static boolean initialized = false;

  /**
   * Expr's synthesized attributes: unparse and typerep here, decRuleExprs (index 2) from
   * silver:compiler:extension:rewriting.
   */
  public static final int count_inh__ON__silver_compiler_definition_core_Expr = 0;
  /**
   * NExpr sizes occurs_syn and defaultSynthesizedAttributes from this count, giving three slots;
   * init() stores names only in slots 0 and 1, the two index constants below.
   */
  public static final int count_syn__ON__silver_compiler_definition_core_Expr = 3;
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_Expr = 0;
  public static final int silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr = 1;

  /**
   * BlockContext takes no inherited attributes and two synthesized ones, signature at 0 and
   * lhsNtName at 1, so NBlockContext.occurs_inh has length 0 and occurs_syn has length 2.
   */
  public static final int count_inh__ON__silver_compiler_definition_core_BlockContext = 0;
  public static final int count_syn__ON__silver_compiler_definition_core_BlockContext = 2;
  public static final int silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext = 0;
  public static final int silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext = 1;

  /**
   * Name and every nonterminal after it here share one layout: no inherited attributes and a
   * single synthesized one, unparse, at index 0.
   */
  public static final int count_inh__ON__silver_compiler_definition_core_Name = 0;
  public static final int count_syn__ON__silver_compiler_definition_core_Name = 1;
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_Name = 0;

  public static final int count_inh__ON__silver_compiler_definition_core_QName = 0;
  public static final int count_syn__ON__silver_compiler_definition_core_QName = 1;
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_QName = 0;

  public static final int count_inh__ON__silver_compiler_definition_core_QNameAttrOccur = 0;
  public static final int count_syn__ON__silver_compiler_definition_core_QNameAttrOccur = 1;
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur = 0;

  public static final int count_inh__ON__silver_compiler_definition_core_ExprInh = 0;
  public static final int count_syn__ON__silver_compiler_definition_core_ExprInh = 1;
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInh = 0;

  public static final int count_inh__ON__silver_compiler_definition_core_ExprInhs = 0;
  public static final int count_syn__ON__silver_compiler_definition_core_ExprInhs = 1;
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInhs = 0;

  public static final int count_inh__ON__silver_compiler_definition_core_ExprLHSExpr = 0;
  public static final int count_syn__ON__silver_compiler_definition_core_ExprLHSExpr = 1;
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ExprLHSExpr = 0;

  public static final int count_inh__ON__silver_compiler_definition_core_AppExprs = 0;
  public static final int count_syn__ON__silver_compiler_definition_core_AppExprs = 1;
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs = 0;

  public static final int count_inh__ON__silver_compiler_definition_core_AppExpr = 0;
  public static final int count_syn__ON__silver_compiler_definition_core_AppExpr = 1;
  public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr = 0;

  /**
   * Only static members; no instance is made.
   */
  private Init() { }

  /**
   * Idempotent set-up of this module: callers may invoke it any number of times, and only the
   * first call does any work.
   */
  public static void init() {
    if (initialized) {
      return;
    }
    initialized = true;
    // The dependency modules are set up first, in this order, before any name or production of
    // this module.
    silver.core.Init.init();
    silver.compiler.definition.type.Init.init();
    silver.compiler.definition.env.Init.init();

    // Each name goes into the slot its index constant gives, and each array was sized by the
    // matching count; for NExpr, with count 3, slots 0 and 1 are written and slot 2 stays null as
    // far as this method goes.
    NExpr.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = "silver:langutil:unparse";
    NExpr.occurs_syn[silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:type:typerep";
    NBlockContext.occurs_syn[silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext] = "silver:compiler:definition:core:signature";
    NBlockContext.occurs_syn[silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext] = "silver:compiler:definition:core:lhsNtName";
    NName.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_Name] = "silver:langutil:unparse";
    NQName.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_QName] = "silver:langutil:unparse";
    NQNameAttrOccur.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur] = "silver:langutil:unparse";
    NExprInh.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInh] = "silver:langutil:unparse";
    NExprInhs.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInhs] = "silver:langutil:unparse";
    NExprLHSExpr.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_ExprLHSExpr] = "silver:langutil:unparse";
    NAppExprs.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs] = "silver:langutil:unparse";
    NAppExpr.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr] = "silver:langutil:unparse";

    // Productions are set up only after all the names above are stored, with one call per
    // production class.
    PerrorExpr.initProductionAttributeDefinitions();
    Paccess.initProductionAttributeDefinitions();
    PapplicationExpr.initProductionAttributeDefinitions();
    PbaseExpr.initProductionAttributeDefinitions();
    PdecorateExprWith.initProductionAttributeDefinitions();
    PexprInh.initProductionAttributeDefinitions();
    PexprInhsCons.initProductionAttributeDefinitions();
    PexprInhsEmpty.initProductionAttributeDefinitions();
    PexprLhsExpr.initProductionAttributeDefinitions();
    PnameIdLower.initProductionAttributeDefinitions();
    PoneAppExprs.initProductionAttributeDefinitions();
    PsnocAppExprs.initProductionAttributeDefinitions();
    PpresentAppExpr.initProductionAttributeDefinitions();
    PqNameAttrOccur.initProductionAttributeDefinitions();
    PqNameCons.initProductionAttributeDefinitions();
    PqNameId.initProductionAttributeDefinitions();
    PproductionContext.initProductionAttributeDefinitions();
  }
}
