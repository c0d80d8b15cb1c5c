package common;

/**
 * The kinds of origin information, as recorded in an origin's type child.
 */
public final class OriginsUtil {
  private OriginsUtil() { }

  /**
   * Set when a new term is built, or copied, from another.
   */
  public static final String SET_AT_NEW_OIT = "setAtNewOIT";

  /**
   * Set when a term is rebuilt from its AST.
   */
  public static final String SET_FROM_REIFICATION_OIT = "setFromReificationOIT";
}
