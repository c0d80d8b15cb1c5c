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
 * Production errorExpr (top::Expr ::= msg::[Message]): an expression that stands for errors, not for
 * code. Its messages are strings; it unparses as a comment listing them, such as
 * {- errors: x is undefined -}.
 */
public final class PerrorExpr extends NExpr {
  /**
   * msg is a plain list, not a tree child. This class does not override isChildDecorable, and the
   * unparse equation reads it with childAsIs.
   */
  public static final int i_msg = 0;
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];

  private Object msg;

  public PerrorExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object msg) {
    super(origin, isUniqueInvocation);
    this.msg = msg;
  }

  public final ConsCell getChild_msg() {
    return (ConsCell) (this.msg = Util.demand(this.msg));
  }

  @Override
  public Object getChild(final int i) {
    switch (i) {
      case i_msg:
        return getChild_msg();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_msg:
        return msg;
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
    return "silver:compiler:definition:core:errorExpr";
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  /**
   * A copy recording this node as its origin, with the redex when there is one; the messages are
   * shared.
   */
  @Override
  public NExpr duplicate(final Node redex, final ConsCell notes) {
    // The field is passed unforced, so a list still pending here stays pending in the copy.
    return new PerrorExpr(duplicateOrigin(redex, notes), false, this.msg);
  }

  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Each message is preceded by one space. Messages "a" and "b" give "{- errors: a b -}",
        // and an empty list gives "{- errors: -}". Every head is cast to StringCatter, so the list
        // must hold strings.
        StringCatter result = new StringCatter("{- errors:");
        for (ConsCell messages = (ConsCell) context.childAsIs(i_msg); !messages.nil(); messages = messages.tail()) {
          result = new StringCatter(result, new StringCatter(new StringCatter(" "), (StringCatter) messages.head()));
        }
        return new StringCatter(result, new StringCatter(" -}"));
      }
    };
  }
}
