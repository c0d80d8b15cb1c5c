/*
 * Builds a qualified name from a Name, a colon terminal and a further QName, and unparses it by
 * joining the three pieces with no spaces. The getChild_ accessors demand children on first use
 * and write the result back into the fields. The two nonterminal children are decorable and the
 * colon is not. Since qn is itself a QName, unparse recurses through it until it reaches a
 * production such as qNameId. The equation is kept in a static table that
 * initProductionAttributeDefinitions fills.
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
 * Production qNameCons (top::QName ::= id::Name ':' qn::QName), unparsed as id:qn.
 */
public final class PqNameCons extends NQName {
  public static final int i_id = 0;
  public static final int i_colon = 1;
  public static final int i_qn = 2;
  public static final Lazy[] synthesizedAttributes = new Lazy[NQName.num_syn_attrs];

  private Object id;
  private Object colon;
  private Object qn;

  public PqNameCons(final NOriginInfo origin, final boolean isUniqueInvocation, final Object id, final Object colon, final Object qn) {
    super(origin, isUniqueInvocation);
    this.id = id;
    this.colon = colon;
    this.qn = qn;
  }

  public final NName getChild_id() {
    return (NName) (this.id = Util.demand(this.id));
  }

  public final TColon_t getChild_colon() {
    return (TColon_t) (this.colon = Util.demand(this.colon));
  }

  public final NQName getChild_qn() {
    return (NQName) (this.qn = Util.demand(this.qn));
  }

  @Override
  public boolean isChildDecorable(final int i) {
    switch (i) {
      case i_id:
      case i_qn:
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
      case i_colon:
        return getChild_colon();
      case i_qn:
        return getChild_qn();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_id:
        return id;
      case i_colon:
        return colon;
      case i_qn:
        return qn;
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
    return "silver:compiler:definition:core:qNameCons";
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:core:QName");
  }

  @Override
  public NQName duplicate(final Node redex, final ConsCell notes) {
    // The two nonterminal children are duplicated with a null redex. The colon is passed on as the
    // stored field itself, whether or not it has been demanded yet, so both nodes share it.
    return new PqNameCons(duplicateOrigin(redex, notes), false, getChild_id().duplicate(null, notes), colon, getChild_qn().duplicate(null, notes));
  }

  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Reads the colon through childAsIs and takes its lexeme. With id unparsing to "silver", a
        // colon lexeme ":" and qn unparsing to "core:Expr", the result is "silver:core:Expr".
        return new StringCatter(
          (StringCatter) context.childDecorated(i_id).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name),
          new StringCatter(
            ((Terminal) context.childAsIs(i_colon)).lexeme,
            (StringCatter) context.childDecorated(i_qn).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName)));
      }
    };
  }
}
