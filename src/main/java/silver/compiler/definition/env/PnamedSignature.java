/*
 * Represents a production signature by its left-hand side element and answers outputElement with
 * that child unchanged via childAsIs. The child is stored unevaluated, then demanded on first use
 * by getChild_outputElement and cached back in its field. This class has no origin, no duplicate
 * and no isChildDecorable override. Init.init calls initProductionAttributeDefinitions to place
 * the one equation in the static table.
 */
package silver.compiler.definition.env;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.Lazy;
import common.TypeRep;
import common.Util;

/**
 * Production namedSignature (top::NamedSignature ::= outputElement::NamedSignatureElement): a signature,
 * by its left-hand side's element.
 */
public final class PnamedSignature extends NNamedSignature {
  public static final int i_outputElement = 0;
  public static final Lazy[] synthesizedAttributes = new Lazy[NNamedSignature.num_syn_attrs];

  private Object outputElement;

  public PnamedSignature(final boolean isUniqueInvocation, final Object outputElement) {
    super(isUniqueInvocation);
    this.outputElement = outputElement;
  }

  public final NNamedSignatureElement getChild_outputElement() {
    // Casts the demanded value, so a child that is not a NamedSignatureElement fails here with a
    // ClassCastException.
    return (NNamedSignatureElement) (this.outputElement = Util.demand(this.outputElement));
  }

  @Override
  public Object getChild(final int i) {
    switch (i) {
      case i_outputElement:
        return getChild_outputElement();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_outputElement:
        return outputElement;
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy getSynthesized(final int synIndex) {
    return synthesizedAttributes[synIndex];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:env:namedSignature";
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:env:NamedSignature");
  }

  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Returns the child through childAsIs rather than childDecorated.
        return context.childAsIs(i_outputElement);
      }
    };
  }
}
