/*
 * Supplies every NamedSignatureElement node with the attribute tables and lookups the Node runtime
 * uses. It has no inherited attributes and two synthesized ones, elementName at index 0 and
 * typerep at index 1. Init.init writes those names into occurs_syn, so name lookups return null
 * until it has run.
 */
package silver.compiler.definition.env;

import common.Lazy;
import common.Node;
import common.RTTIManager;

/**
 * Base for every NamedSignatureElement node: one element of a signature, answering elementName and
 * typerep.
 */
public abstract class NNamedSignatureElement extends Node {
  public static final int num_inh_attrs = Init.count_inh__ON__silver_compiler_definition_env_NamedSignatureElement;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final int num_syn_attrs = Init.count_syn__ON__silver_compiler_definition_env_NamedSignatureElement;
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

  protected NNamedSignatureElement(final boolean isUnique) {
    super(isUnique);
  }

  @Override
  public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }

  @Override
  public final Lazy getDefaultSynthesized(final int att) {
    // Valid indices are 0 and 1; any other throws ArrayIndexOutOfBoundsException.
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
    // With no inherited attributes, occurs_inh is empty and every call here throws
    // ArrayIndexOutOfBoundsException.
    return occurs_inh[att];
  }

  public static final RTTIManager.Nonterminalton<NNamedSignatureElement> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NNamedSignatureElement> {
    @Override
    public String getName() {
      return "silver:compiler:definition:env:NamedSignatureElement";
    }
  }
}
