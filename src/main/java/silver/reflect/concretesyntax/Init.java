package silver.reflect.concretesyntax;

/**
 * Attribute counts of silver:reflect:concretesyntax, and its one-time set-up. No production of
 * these nonterminals exists here, so every count is 0.
 */
public final class Init {
  private static boolean initialized = false;

  public static final int count_inh__ON__AST_c = 0;
  public static final int count_syn__ON__AST_c = 0;

  public static final int count_inh__ON__ASTs_c = 0;
  public static final int count_syn__ON__ASTs_c = 0;

  public static final int count_inh__ON__NamedAST_c = 0;
  public static final int count_syn__ON__NamedAST_c = 0;

  public static final int count_inh__ON__NamedASTs_c = 0;
  public static final int count_syn__ON__NamedASTs_c = 0;

  private Init() { }

  public static void init() {
    // Repeated calls return at once, so the silver.core set-up below runs only from the first
    // call.
    if (initialized) {
      return;
    }
    // The flag is set before the dependency runs, so a call that comes back here during it returns
    // at once instead of recursing.
    initialized = true;

    silver.core.Init.init();
  }
}
