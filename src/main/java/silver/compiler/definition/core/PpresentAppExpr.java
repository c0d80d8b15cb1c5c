/*
 * Represents an application argument that is present, wrapping one Expr child, and gives its
 * unparse by reusing the child's. The child is stored unevaluated and demanded on first access.
 * getChild and duplicate both go through getChild_e, while getChildLazy hands back whatever the
 * field holds at the time. The unparse equation sits in a static table, and
 * initProductionAttributeDefinitions must fill it before any node's getSynthesized is asked for
 * it.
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
 * Production presentAppExpr (top::AppExpr ::= e::Expr): an argument that is given.
 */
public final class PpresentAppExpr extends NAppExpr {
  public static final int i_e = 0;
  public static final Lazy[] synthesizedAttributes = new Lazy[NAppExpr.num_syn_attrs];

  private Object e;

  public PpresentAppExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object e) {
    super(origin, isUniqueInvocation);
    this.e = e;
  }

  public final NExpr getChild_e() {
    // Stores the demanded value back in the field, so later calls and getChildLazy see that result
    // rather than the value the constructor got.
    return (NExpr) (this.e = Util.demand(this.e));
  }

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
    return "silver:compiler:definition:core:presentAppExpr";
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:core:AppExpr");
  }

  @Override
  public NAppExpr duplicate(final Node redex, final ConsCell notes) {
    // The copy gets a new origin from duplicateOrigin and is never marked unique. The child is
    // duplicated with a null redex.
    return new PpresentAppExpr(duplicateOrigin(redex, notes), false, getChild_e().duplicate(null, notes));
  }

  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The argument prints exactly as its expression does; for an e unparsing to "x + 1" this
        // yields "x + 1".
        return (StringCatter) context.childDecorated(i_e).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr);
      }
    };
  }
}
