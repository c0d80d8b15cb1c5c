/*
 * Pairs an element's name with its type and answers the elementName and typerep attributes by
 * returning those children through childAsIs. Both children start unevaluated and are demanded and
 * cached by their getChild_ accessors. Init.init installs both equations in the static table
 * through initProductionAttributeDefinitions, at the indices 0 and 1 that NNamedSignatureElement
 * sized for.
 */
package silver.compiler.definition.env;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;
import common.TypeRep;
import common.Util;

/**
 * Production namedSignatureElement (top::NamedSignatureElement ::= elementName::String typerep::Type).
 */
public final class PnamedSignatureElement extends NNamedSignatureElement {
  public static final int i_elementName = 0;
  public static final int i_typerep = 1;
  /**
   * Two slots, from NNamedSignatureElement.num_syn_attrs. Both are null until
   * initProductionAttributeDefinitions runs.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NNamedSignatureElement.num_syn_attrs];

  private Object elementName;
  private Object typerep;

  public PnamedSignatureElement(final boolean isUniqueInvocation, final Object elementName, final Object typerep) {
    super(isUniqueInvocation);
    this.elementName = elementName;
    this.typerep = typerep;
  }

  public final StringCatter getChild_elementName() {
    return (StringCatter) (this.elementName = Util.demand(this.elementName));
  }

  public final silver.compiler.definition.type.NType getChild_typerep() {
    // Casts to the type grammar's NType, so a typerep child of any other class throws
    // ClassCastException on first access.
    return (silver.compiler.definition.type.NType) (this.typerep = Util.demand(this.typerep));
  }

  @Override
  public Object getChild(final int i) {
    switch (i) {
      case i_elementName:
        return getChild_elementName();
      case i_typerep:
        return getChild_typerep();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_elementName:
        return elementName;
      case i_typerep:
        return typerep;
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy getSynthesized(final int synIndex) {
    return synthesizedAttributes[synIndex];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:env:namedSignatureElement";
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement");
  }

  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.childAsIs(i_elementName);
      }
    };
    // The index takes its name from the type grammar's typerep attribute but is numbered in this
    // grammar's Init, at 1.
    synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.childAsIs(i_typerep);
      }
    };
  }
}
