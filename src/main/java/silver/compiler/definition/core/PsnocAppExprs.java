/*
 * Extends a list of application arguments by one on the right, from a prior AppExprs, a comma
 * terminal and a new AppExpr. Its unparse asks the left list for its own unparse first, so the
 * text builds from the leftmost argument outward. Children are demanded on first access and cached
 * in their fields. The comma is the one child that is not decorable, and duplicate passes it
 * through without copying it. initProductionAttributeDefinitions must place the unparse equation
 * in the static table before any lookup.
 */
package silver.compiler.definition.core;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.StringCatter;
import common.Terminal;
import common.TypeRep;
import common.Util;

import silver.core.NOriginInfo;

/**
 * Production snocAppExprs (top::AppExprs ::= es::AppExprs ',' e::AppExpr), unparsed as es, e.
 */
public final class PsnocAppExprs extends NAppExprs {
  public static final int i_es = 0;
  public static final int i_c = 1;
  public static final int i_e = 2;
  /**
   * Sized by the AppExprs synthesized count. Only the unparse slot is set in this class; the rest
   * stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NAppExprs.num_syn_attrs];

  private Object es;
  private Object c;
  private Object e;

  public PsnocAppExprs(final NOriginInfo origin, final boolean isUniqueInvocation, final Object es, final Object c, final Object e) {
    super(origin, isUniqueInvocation);
    this.es = es;
    this.c = c;
    this.e = e;
  }

  public final NAppExprs getChild_es() {
    return (NAppExprs) (this.es = Util.demand(this.es));
  }

  public final TComma_t getChild_c() {
    return (TComma_t) (this.c = Util.demand(this.c));
  }

  public final NAppExpr getChild_e() {
    return (NAppExpr) (this.e = Util.demand(this.e));
  }

  @Override
  public boolean isChildDecorable(final int i) {
    switch (i) {
      case i_es:
      case i_e:
        return true;
      default:
        return false;
    }
  }

  @Override
  public Object getChild(final int i) {
    switch (i) {
      case i_es:
        return getChild_es();
      case i_c:
        return getChild_c();
      case i_e:
        return getChild_e();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_es:
        return es;
      case i_c:
        return c;
      case i_e:
        return e;
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  @Override
  public Lazy getSynthesized(final int synIndex) {
    return synthesizedAttributes[synIndex];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:snocAppExprs";
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:core:AppExprs");
  }

  @Override
  public NAppExprs duplicate(final Node redex, final ConsCell notes) {
    // Duplicates es and e with a null redex. The comma field is reused as is, so the original and
    // the copy share it.
    return new PsnocAppExprs(duplicateOrigin(redex, notes), false, getChild_es().duplicate(null, notes), c, getChild_e().duplicate(null, notes));
  }

  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Puts a single space after the comma lexeme. With es unparsing to "a, b", a lexeme ","
        // and e unparsing to "c", the result is "a, b, c".
        return new StringCatter(
          (StringCatter) context.childDecorated(i_es).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs),
          new StringCatter(
            ((Terminal) context.childAsIs(i_c)).lexeme,
            new StringCatter(
              new StringCatter(" "),
              (StringCatter) context.childDecorated(i_e).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr))));
      }
    };
  }
}
