/*
 * A single typed lambda parameter, built from a name, the '::' terminal and a type expression. The
 * children are forced lazily through their getters, and each getter keeps the forced value in its
 * field. The name and the type are nonterminals and get decorated. The '::' terminal is handed out
 * as is, and only its lexeme is read. initProductionAttributeDefinitions installs the unparse
 * entry in the shared static table.
 */
package silver.compiler.modification.lambda_fn;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.StringCatter;
import common.Terminal;
import common.TypeRep;
import common.Util;

import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.core.NOriginInfo;

/**
 * Production lambdaRHSElemIdTy (top::LambdaRHSElem ::= id::Name '::' t::TypeExpr), unparsed as id::t.
 */
public final class PlambdaRHSElemIdTy extends NLambdaRHSElem {
  /**
   * The '::' terminal takes index 1 between the two nonterminal children, so these indices follow
   * the production's written order.
   */
  public static final int i_id = 0;
  public static final int i_cc = 1;
  public static final int i_t = 2;
  public static final Lazy[] synthesizedAttributes = new Lazy[NLambdaRHSElem.num_syn_attrs];

  private Object id;
  /**
   * The '::' terminal, which holds either a thunk or the forced terminal once getChild_cc has run.
   */
  private Object cc;
  private Object t;

  public PlambdaRHSElemIdTy(final NOriginInfo origin, final boolean isUniqueInvocation, final Object id, final Object cc, final Object t) {
    super(origin, isUniqueInvocation);
    this.id = id;
    this.cc = cc;
    this.t = t;
  }

  public final NName getChild_id() {
    return (NName) (this.id = Util.demand(this.id));
  }

  public final TColonColon_t getChild_cc() {
    return (TColonColon_t) (this.cc = Util.demand(this.cc));
  }

  public final NTypeExpr getChild_t() {
    return (NTypeExpr) (this.t = Util.demand(this.t));
  }

  /**
   * Only the name and the type can be decorated; index 1 is a terminal, so it answers false like
   * any out-of-range index.
   */
  @Override
  public boolean isChildDecorable(final int i) {
    switch (i) {
      case i_id:
      case i_t:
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
      case i_cc:
        return getChild_cc();
      case i_t:
        return getChild_t();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_id:
        return id;
      case i_cc:
        return cc;
      case i_t:
        return t;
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
    return "silver:compiler:modification:lambda_fn:lambdaRHSElemIdTy";
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:modification:lambda_fn:LambdaRHSElem");
  }

  @Override
  public NLambdaRHSElem duplicate(final Node redex, final ConsCell notes) {
    // The name and the type are duplicated; cc is passed through unforced and not copied, because
    // a terminal carries no origin to update.
    return new PlambdaRHSElemIdTy(duplicateOrigin(redex, notes), false, getChild_id().duplicate(null, notes), cc, getChild_t().duplicate(null, notes));
  }

  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_lambda_fn_LambdaRHSElem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Concatenates the name's unparse, the terminal's lexeme read through childAsIs with no
        // decoration, and the type's unparse; x, "::" and Integer give "x::Integer" with no
        // spaces.
        return new StringCatter(
          (StringCatter) context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name),
          new StringCatter(
            ((Terminal) context.childAsIs(i_cc)).lexeme,
            (StringCatter) context.childDecorated(i_t).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)));
      }
    };
  }
}
