/*
 * Abstract base for every ExprInhs node. Its attribute tables are static, so every subclass reads
 * the same arrays, while the origin is kept per node. The tables have no inherited slots and one
 * synthesized slot from Init's counts, named unparse by Init.init(); each accessor is a plain
 * array read at the given index.
 */
package silver.compiler.definition.core;

import common.Lazy;
import common.Node;
import common.RTTIManager;

import silver.core.NOriginInfo;

/**
 * Base for every ExprInhs node: the list of equations in a decorate expression.
 */
public abstract class NExprInhs extends Node implements common.Tracked {
  public static final int num_inh_attrs = Init.count_inh__ON__silver_compiler_definition_core_ExprInhs;
  /**
   * Zero length, so getNameOfInhAttr throws ArrayIndexOutOfBoundsException whatever index it is
   * given.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final int num_syn_attrs = Init.count_syn__ON__silver_compiler_definition_core_ExprInhs;
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * One slot, null at first and shared by every subclass.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

  protected NExprInhs(final NOriginInfo origin, final boolean isUnique) {
    super(isUnique);
    this.origin = origin;
  }

  /**
   * Stored once at construction and returned by getOrigin.
   */
  protected final NOriginInfo origin;

  @Override
  public final NOriginInfo getOrigin() {
    return origin;
  }

  @Override
  public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }

  @Override
  public final Lazy getDefaultSynthesized(final int att) {
    return defaultSynthesizedAttributes[att];
  }

  @Override
  public final String getNameOfSynAttr(final int att) {
    return occurs_syn[att];
  }

  @Override
  public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }

  @Override
  public final String getNameOfInhAttr(final int att) {
    return occurs_inh[att];
  }

  public static final RTTIManager.Nonterminalton<NExprInhs> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NExprInhs> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:ExprInhs";
    }
  }
}
