/*
 * Gives every Type production its attribute queries from static tables shared by the whole
 * nonterminal. The tables are sized from Init's counts, and Init.init fills occurs_syn with the
 * full attribute name. Subclasses supply only their own synthesized definitions and children.
 */
package silver.compiler.definition.type;

import common.Lazy;
import common.Node;
import common.RTTIManager;

/**
 * Base for every Type node: a type of the object language, answering typepp, its printed form.
 */
public abstract class NType extends Node {
  /**
   * The inherited count is 0, so occurs_inh is an empty array and any getNameOfInhAttr call throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__silver_compiler_definition_type_Type;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final int num_syn_attrs = Init.count_syn__ON__silver_compiler_definition_type_Type;
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * Entries stay null until something assigns them; getDefaultSynthesized returns the stored
   * entry, null included, without checking.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

  protected NType(final boolean isUnique) {
    super(isUnique);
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
   * One shared instance, which a prodleton such as nonterminalType's returns from
   * getNonterminalton to name the nonterminal it builds.
   */
  public static final RTTIManager.Nonterminalton<NType> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NType> {
    @Override
    public String getName() {
      return "silver:compiler:definition:type:Type";
    }
  }
}
