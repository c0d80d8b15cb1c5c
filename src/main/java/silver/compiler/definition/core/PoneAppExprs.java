/*
 * Models an argument list holding exactly one argument, as a single nonterminal child. Both
 * unparse and duplicate simply pass through to that child, and the node adds no separators of its
 * own.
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
 * Production oneAppExprs (top::AppExprs ::= e::AppExpr): a single argument.
 */
public final class PoneAppExprs extends NAppExprs {
  public static final int i_e = 0;
  /**
   * Sized by the AppExprs attribute count. Only its unparse slot is assigned here.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NAppExprs.num_syn_attrs];

  private Object e;

  public PoneAppExprs(final NOriginInfo origin, final boolean isUniqueInvocation, final Object e) {
    super(origin, isUniqueInvocation);
    this.e = e;
  }

  public final NAppExpr getChild_e() {
    return (NAppExpr) (this.e = Util.demand(this.e));
  }

  /**
   * Returns true for index 0, the argument, and false for every other index.
   */
  @Override
  public boolean isChildDecorable(final int i) {
    switch (i) {
      case i_e:
        return true;
      default:
        return false;
    }
  }

  @Override
  public Object getChild(final int i) {
    switch (i) {
      case i_e:
        return getChild_e();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_e:
        return e;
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
    return "silver:compiler:definition:core:oneAppExprs";
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:core:AppExprs");
  }

  @Override
  public NAppExprs duplicate(final Node redex, final ConsCell notes) {
    // The single argument is duplicated with a null redex, and only the origin changes.
    return new PoneAppExprs(duplicateOrigin(redex, notes), false, getChild_e().duplicate(null, notes));
  }

  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Passes the argument's unparse through unchanged. For example, an argument that unparses
        // as a gives a, which the call then wraps as f(a).
        return (StringCatter) context.childDecorated(i_e).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr);
      }
    };
  }
}
