package common;

import java.util.HashMap;
import java.util.Map;

import silver.core.NAST;

/**
 * Run-time descriptions of productions (prodletons) and nonterminals (nonterminaltons), and the
 * registry of prodletons by production name that reification looks up.
 */
public final class RTTIManager {
  /**
   * Prodletons are keyed by full production name, such as
   * "silver:compiler:definition:type:nonterminalType".
   */
  private static final Map<String, Prodleton<?>> prodletons = new HashMap<String, Prodleton<?>>();

  private RTTIManager() { }

  public static void registerProdleton(final Prodleton<?> prodleton) {
    // A later prodleton with the same name replaces the earlier one.
    prodletons.put(prodleton.getName(), prodleton);
  }

  /**
   * The prodleton registered under the full production name, or null.
   */
  public static Prodleton<?> getProdleton(final String name) {
    return prodletons.get(name);
  }

  public abstract static class Prodleton<T extends Node> {
    /**
     * Rebuilds a term of this production from the children and annotations of its AST.
     */
    public abstract T reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs);

    public abstract T constructDirect(Object[] children, Object[] annos);

    public abstract String getName();

    public abstract Nonterminalton<?> getNonterminalton();

    public abstract String getTypeUnparse();

    public abstract int getChildCount();

    public abstract int getAnnoCount();

    public abstract String[] getChildTypes();

    public abstract Lazy[][] getChildInheritedAttributes();
  }

  public abstract static class Nonterminalton<T> {
    public abstract String getName();
  }
}
