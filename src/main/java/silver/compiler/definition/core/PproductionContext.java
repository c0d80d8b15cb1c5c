/*
 * Carries a production's signature and the name of its left-hand side nonterminal through the tree
 * as a BlockContext node. It answers the signature and lhsNtName attributes with those two
 * children unchanged. Both children are held unevaluated until a getChild_ accessor demands them
 * and writes the result back into its field. Unlike the expression productions beside it, this
 * class has no origin argument, no duplicate override and no isChildDecorable override.
 */
package silver.compiler.definition.core;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;
import common.TypeRep;
import common.Util;

/**
 * Production productionContext (top::BlockContext ::= signature::NamedSignature lhsNtName::String): the
 * frame of a production's equations, with the signature and the name of its left-hand side's
 * nonterminal.
 */
public final class PproductionContext extends NBlockContext {
  public static final int i_signature = 0;
  public static final int i_lhsNtName = 1;
  /**
   * Indexed by the BlockContext synthesized-attribute numbers from Init. The two slots used here
   * stay null until initProductionAttributeDefinitions runs.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NBlockContext.num_syn_attrs];

  private Object signature;
  private Object lhsNtName;

  public PproductionContext(final boolean isUniqueInvocation, final Object signature, final Object lhsNtName) {
    super(isUniqueInvocation);
    this.signature = signature;
    this.lhsNtName = lhsNtName;
  }

  public final silver.compiler.definition.env.NNamedSignature getChild_signature() {
    return (silver.compiler.definition.env.NNamedSignature) (this.signature = Util.demand(this.signature));
  }

  public final StringCatter getChild_lhsNtName() {
    // Casts to StringCatter, so a lhsNtName child of any other type fails here with a
    // ClassCastException.
    return (StringCatter) (this.lhsNtName = Util.demand(this.lhsNtName));
  }

  @Override
  public Object getChild(final int i) {
    switch (i) {
      case i_signature:
        return getChild_signature();
      case i_lhsNtName:
        return getChild_lhsNtName();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_signature:
        return signature;
      case i_lhsNtName:
        return lhsNtName;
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
    return "silver:compiler:definition:core:productionContext";
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:core:BlockContext");
  }

  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The signature is answered through childAsIs rather than childDecorated, the same path
        // used for the plain string child below.
        return context.childAsIs(i_signature);
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.childAsIs(i_lhsNtName);
      }
    };
  }
}
