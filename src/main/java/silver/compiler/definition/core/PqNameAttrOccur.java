/*
 * Wraps the qualified name of an attribute occurrence and unparses it as that name alone, by
 * asking the decorated QName child for its unparse. The child is demanded lazily through
 * getChild_at, which caches the result in its field, and it is the only child reported as
 * decorable. duplicate rebuilds the node from a duplicated child with a fresh origin. The unparse
 * equation must be installed by initProductionAttributeDefinitions before use.
 */
package silver.compiler.definition.core;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.StringCatter;
import common.TypeRep;
import common.Util;

import silver.core.NOriginInfo;

/**
 * Production qNameAttrOccur (top::QNameAttrOccur ::= at::QName).
 */
public final class PqNameAttrOccur extends NQNameAttrOccur {
  public static final int i_at = 0;
  public static final Lazy[] synthesizedAttributes = new Lazy[NQNameAttrOccur.num_syn_attrs];

  private Object at;

  public PqNameAttrOccur(final NOriginInfo origin, final boolean isUniqueInvocation, final Object at) {
    super(origin, isUniqueInvocation);
    this.at = at;
  }

  public final NQName getChild_at() {
    return (NQName) (this.at = Util.demand(this.at));
  }

  @Override
  public boolean isChildDecorable(final int i) {
    switch (i) {
      case i_at:
        return true;
      default:
        return false;
    }
  }

  @Override
  public Object getChild(final int i) {
    switch (i) {
      case i_at:
        return getChild_at();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_at:
        return at;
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
    return "silver:compiler:definition:core:qNameAttrOccur";
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur");
  }

  @Override
  public NQNameAttrOccur duplicate(final Node redex, final ConsCell notes) {
    // Passes null as the redex when copying the child, so only this node's origin is tied to
    // redex.
    return new PqNameAttrOccur(duplicateOrigin(redex, notes), false, getChild_at().duplicate(null, notes));
  }

  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // For an at unparsing to "core:env", the occurrence unparses to the same text.
        return (StringCatter) context.childDecorated(i_at).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
      }
    };
  }
}
