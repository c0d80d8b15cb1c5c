/*
 * Models one cell of a linked equation list, holding an equation and the rest of the list, both as
 * nonterminal children. The unparse and duplicate operations recurse through the tail, so they
 * cover the whole remaining list. A shared factory also builds cells from an untyped children
 * array and reports the production's function type.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;
import common.Util;

import silver.core.NOriginInfo;

/**
 * Production exprInhsCons (top::ExprInhs ::= lhs::ExprInh inh::ExprInhs): each equation is followed by a
 * space.
 */
public final class PexprInhsCons extends NExprInhs {
  /**
   * Position 0 holds the equation and position 1 holds the tail list.
   */
  public static final int i_lhs = 0;
  public static final int i_inh = 1;
  public static final Lazy[] synthesizedAttributes = new Lazy[NExprInhs.num_syn_attrs];

  private Object lhs;
  private Object inh;

  public PexprInhsCons(final NOriginInfo origin, final boolean isUniqueInvocation, final Object lhs, final Object inh) {
    super(origin, isUniqueInvocation);
    this.lhs = lhs;
    this.inh = inh;
  }

  public final NExprInh getChild_lhs() {
    return (NExprInh) (this.lhs = Util.demand(this.lhs));
  }

  public final NExprInhs getChild_inh() {
    return (NExprInhs) (this.inh = Util.demand(this.inh));
  }

  @Override
  public boolean isChildDecorable(final int i) {
    switch (i) {
      case i_lhs:
      case i_inh:
        return true;
      default:
        return false;
    }
  }

  @Override
  public Object getChild(final int i) {
    switch (i) {
      case i_lhs:
        return getChild_lhs();
      case i_inh:
        return getChild_inh();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_lhs:
        return lhs;
      case i_inh:
        return inh;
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
    return "silver:compiler:definition:core:exprInhsCons";
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:core:ExprInhs");
  }

  @Override
  public NExprInhs duplicate(final Node redex, final ConsCell notes) {
    // Both children are nonterminals and both are duplicated with a null redex. Copying the tail
    // calls its own duplicate, so the rest of the list is copied too.
    return new PexprInhsCons(duplicateOrigin(redex, notes), false, getChild_lhs().duplicate(null, notes), getChild_inh().duplicate(null, notes));
  }

  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInhs] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Each cell emits its equation, one space, then the tail's text. For example, equations a
        // = 1; and b = 2; ending in an empty list give a = 1; b = 2; followed by a trailing space.
        return new StringCatter(
          (StringCatter) context.childDecorated(i_lhs).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInh),
          new StringCatter(
            new StringCatter(" "),
            (StringCatter) context.childDecorated(i_inh).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInhs)));
      }
    };
  }

  /**
   * A single shared factory instance that builds this production from positional arguments.
   */
  public static final NodeFactory<NExprInhs> factory = new Factory();

  public static final class Factory extends NodeFactory<NExprInhs> {
    @Override
    public final NExprInhs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Needs at least two entries in children, taken as the equation and then the tail.
      // Annotations are not read. The origin comes from originCtx with the argument true, and the
      // node is never marked as a unique invocation.
      return new PexprInhsCons(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // The nested applications read as a two-argument function taking ExprInh and then ExprInhs
      // and returning ExprInhs. This is the same order as children[0] and children[1] in invoke.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:ExprInh")), new BaseTypeRep("silver:compiler:definition:core:ExprInhs")), new BaseTypeRep("silver:compiler:definition:core:ExprInhs"));
    }

    @Override
    public final String toString() {
      // Returns the same string as the node's getName.
      return "silver:compiler:definition:core:exprInhsCons";
    }
  }
}
