/*
 * Models a name as a single token child. It is unparsed as the token's lexeme, with no decoration
 * of children and no spacing.
 */
package silver.compiler.definition.core;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.Terminal;
import common.TypeRep;
import common.Util;

import silver.core.NOriginInfo;

/**
 * Production nameIdLower (top::Name ::= id::IdLower_t): a name, unparsed as its token.
 */
public final class PnameIdLower extends NName {
  public static final int i_id = 0;
  /**
   * Only the Name unparse slot is assigned, by initProductionAttributeDefinitions.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NName.num_syn_attrs];

  private Object id;

  public PnameIdLower(final NOriginInfo origin, final boolean isUniqueInvocation, final Object id) {
    super(origin, isUniqueInvocation);
    this.id = id;
  }

  public final TIdLower_t getChild_id() {
    return (TIdLower_t) (this.id = Util.demand(this.id));
  }

  /**
   * isChildDecorable is not overridden here, so the answer for the token child comes from the
   * inherited method.
   */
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
    return "silver:compiler:definition:core:nameIdLower";
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:core:Name");
  }

  @Override
  public NName duplicate(final Node redex, final ConsCell notes) {
    // The token is passed as the stored field, without being demanded or copied, so only the
    // origin is new.
    return new PnameIdLower(duplicateOrigin(redex, notes), false, id);
  }

  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Returns the token's lexeme with no StringCatter wrapping, unlike the multi-piece
        // equations elsewhere. For example, a token written foo gives foo.
        return ((Terminal) context.childAsIs(i_id)).lexeme;
      }
    };
  }
}
