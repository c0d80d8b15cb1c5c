/*
 * Base for every StrategyExpr node, holding the node's origin and its single annotation, genName.
 * genName is stored unforced; the typed getter forces it and caches it in the field, and getAnno
 * routes the one known annotation name to that getter. Attribute queries come from static tables
 * sized by Init's counts of three inherited and seven synthesized. Init.init fills the name tables
 * and installs the attrRefName default.
 */
package silver.compiler.extension.strategyattr;

import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.StringCatter;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.NOriginInfo;

/**
 * Base for every StrategyExpr node: a rewriting strategy, with the genName annotation.
 */
public abstract class NStrategyExpr extends Node implements common.Tracked, AgenName {
  public static final int num_inh_attrs = Init.count_inh__ON__silver_compiler_extension_strategyattr_StrategyExpr;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final int num_syn_attrs = Init.count_syn__ON__silver_compiler_extension_strategyattr_StrategyExpr;
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * Init.init installs the attrRefName default here. getDefaultSynthesized returns that entry for
   * slot 6 and null for any slot left unassigned.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

  protected NStrategyExpr(final NOriginInfo origin, final boolean isUnique, final Object a_silver_compiler_extension_strategyattr_genName) {
    super(isUnique);
    this.origin = origin;
    this.anno_silver_compiler_extension_strategyattr_genName = a_silver_compiler_extension_strategyattr_genName;
  }

  /**
   * The genName annotation, possibly still a thunk.
   */
  protected Object anno_silver_compiler_extension_strategyattr_genName;

  @Override
  public final StringCatter getAnno_silver_compiler_extension_strategyattr_genName() {
    // The first call forces the annotation and overwrites the field, so later calls return the
    // same StringCatter; the cast fails if the forced value is not a StringCatter.
    return (StringCatter) (anno_silver_compiler_extension_strategyattr_genName = Util.demand(anno_silver_compiler_extension_strategyattr_genName));
  }

  @Override
  public final String[] getAnnoNames() {
    // A new array is built on each call, so a change made by one caller does not show up for
    // another.
    return new String[] {"silver:compiler:extension:strategyattr:genName"};
  }

  @Override
  public final Object getAnno(final String name) {
    // Only the full name matches. Any other name throws SilverInternalError, for example "Invalid
    // annotation foo", and a null name throws NullPointerException from equals.
    if (name.equals("silver:compiler:extension:strategyattr:genName")) {
      return getAnno_silver_compiler_extension_strategyattr_genName();
    }
    throw new SilverInternalError("Invalid annotation " + name);
  }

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

  /**
   * A single shared instance that names the StrategyExpr nonterminal.
   */
  public static final RTTIManager.Nonterminalton<NStrategyExpr> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NStrategyExpr> {
    @Override
    public String getName() {
      return "silver:compiler:extension:strategyattr:StrategyExpr";
    }
  }
}
