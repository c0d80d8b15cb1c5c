/*
 * Holds the attribute counts and index constants for silver:core nonterminals, and runs their
 * set-up once. The counts size the per-nonterminal arrays in the N classes, and each index
 * constant picks a slot in those arrays. init fills the synthesized-name slots first, and then has
 * each listed production install its attribute definitions. Every later call returns at once.
 */
package silver.core;

/**
 * Attribute counts and indices of silver:core, and the one-time set-up of its productions.
 */
public final class Init {
  /**
   * Guards init; it is set to true before any set-up work, so a nested call made during set-up
   * returns without repeating it.
   */
  private static boolean initialized = false;

  /**
   * Both are 0, so the named functions keep no local attribute slots.
   */
  public static final int count_local__ON__silver_core_curry4 = 0;
  public static final int count_local__ON__silver_core_curry5 = 0;

  public static final int count_inh__ON__silver_core_Maybe = 0;
  public static final int count_syn__ON__silver_core_Maybe = 1;
  /**
   * Index 0 in Maybe's synthesized table; the count of 1 above makes it the only valid slot.
   */
  public static final int silver_core_isJust__ON__silver_core_Maybe = 0;

  public static final int count_inh__ON__silver_core_Either = 0;
  public static final int count_syn__ON__silver_core_Either = 0;

  public static final int count_inh__ON__silver_core_EitherT = 0;
  public static final int count_syn__ON__silver_core_EitherT = 1;
  /**
   * EitherT and MaybeT each use slot 0 of their own table, so the same index in both refers to two
   * separate arrays.
   */
  public static final int silver_core_run__ON__silver_core_EitherT = 0;

  public static final int count_inh__ON__silver_core_MaybeT = 0;
  public static final int count_syn__ON__silver_core_MaybeT = 1;
  public static final int silver_core_run__ON__silver_core_MaybeT = 0;

  public static final int count_inh__ON__silver_core_Pair = 0;
  public static final int count_syn__ON__silver_core_Pair = 0;

  public static final int count_inh__ON__silver_core_Location = 0;
  public static final int count_syn__ON__silver_core_Location = 0;

  public static final int count_inh__ON__silver_core_OriginInfo = 0;
  public static final int count_syn__ON__silver_core_OriginInfo = 0;

  public static final int count_inh__ON__silver_core_AST = 0;
  public static final int count_syn__ON__silver_core_AST = 0;

  private Init() { }

  public static void init() {
    if (initialized) {
      return;
    }
    initialized = true;

    // Attribute names go in before the production definitions, which look up the same slots by
    // index.
    NMaybe.occurs_syn[silver_core_isJust__ON__silver_core_Maybe] = "silver:core:isJust";
    NEitherT.occurs_syn[silver_core_run__ON__silver_core_EitherT] = "silver:core:run";
    NMaybeT.occurs_syn[silver_core_run__ON__silver_core_MaybeT] = "silver:core:run";

    Pjust.initProductionAttributeDefinitions();
    Pnothing.initProductionAttributeDefinitions();
    PeitherT.initProductionAttributeDefinitions();
    PmaybeT.initProductionAttributeDefinitions();
  }
}
