/*
 * Represents an unqualified name with a single Name child, and unparses as that child's Name
 * unparse. A chain of qNameCons nodes therefore stops recursing here. The child is demanded and
 * cached by getChild_id and is the sole decorable child. duplicate copies it with a fresh origin
 * and a false uniqueness flag. initProductionAttributeDefinitions must run before the unparse slot
 * in the static table is non-null.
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
 * Production qNameId (top::QName ::= id::Name): an unqualified name.
 */
public final class PqNameId extends NQName {
  public static final int i_id = 0;
  public static final Lazy[] synthesizedAttributes = new Lazy[NQName.num_syn_attrs];

  private Object id;

  public PqNameId(final NOriginInfo origin, final boolean isUniqueInvocation, final Object id) {
    super(origin, isUniqueInvocation);
    this.id = id;
  }

  public final NName getChild_id() {
    // Writes the demanded value back, so the field holds it from then on.
    return (NName) (this.id = Util.demand(this.id));
  }

  @Override
  public boolean isChildDecorable(final int i) {
    switch (i) {
      case i_id:
        return true;
      default:
        return false;
    }
  }

  @Override
  public Object getChild(final int i) {
    switch (i) {
      case i_id:
        return getChild_id();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_id:
        return id;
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
    return "silver:compiler:definition:core:qNameId";
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:core:QName");
  }

  @Override
  public NQName duplicate(final Node redex, final ConsCell notes) {
    return new PqNameId(duplicateOrigin(redex, notes), false, getChild_id().duplicate(null, notes));
  }

  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Asks the decorated Name child, not a QName, for unparse; for a name "Expr" the result is
        // "Expr".
        return (StringCatter) context.childDecorated(i_id).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name);
      }
    };
  }
}
