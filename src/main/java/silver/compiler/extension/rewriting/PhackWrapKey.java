/*
 * Defines an Expr tree node that pairs a String key with an Expr child e. Its unparse attribute
 * renders the key and e's own unparse inside key( ... ). Its decRuleExprs attribute yields a
 * one-element list that pairs the key with a deferred forward. The forward is e, decorated and
 * undecorated, and then duplicated for forwarding, so most evaluation behaves as it would for e.
 * The static arrays are indexed by Init attribute numbers and filled by
 * initProductionAttributeDefinitions. Construction, reification, duplication and origin updates
 * mirror the other generated productions: key is passed through untouched, and only e is decorated
 * or duplicated.
 */
package silver.compiler.extension.rewriting;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

public final class PhackWrapKey extends NExpr {
  /**
   * Child positions: key is first and e second, in every switch, array and reify call.
   */
  public static final int i_key = 0;
  public static final int i_e = 1;
  /**
   * The String key has no nonterminal type name, so its entry is null; only e names a type.
   */
  public static final String[] childTypes = {null,"silver:compiler:definition:core:Expr"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_rewriting_hackWrapKey;
  public static final String[] occurs_local = new String[PhackWrapKey.num_local_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final boolean[] localDecorable = new boolean[PhackWrapKey.num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[PhackWrapKey.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PhackWrapKey.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PhackWrapKey.num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[PhackWrapKey.num_local_attrs];
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[PhackWrapKey.num_local_attrs];

  // Set the inherited attributes of children
  static {
    // Only e receives an inherited-attribute array; key's slot stays null because a String is
    // never decorated.
    PhackWrapKey.childInheritedAttributes[i_e] =
      new Lazy[NExpr.num_inh_attrs];
  }

  static void initProductionAttributeDefinitions() {
    // Builds the text from nested StringCatters. For example, key "x" with e unparsing to "1"
    // gives key(x, 1).
    PhackWrapKey.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] =
    new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new common.StringCatter(
                 new common.StringCatter("key("),
                 new common.StringCatter(
                   (common.StringCatter)context.childAsIs(i_key),
                   new common.StringCatter(
                     new common.StringCatter(", "),
                     new common.StringCatter((common.StringCatter)context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(")"))
                   )
                 )
               );
      }
    };
    PhackWrapKey.synthesizedAttributes[Init.silver_compiler_extension_rewriting_decRuleExprs__ON__silver_compiler_definition_core_Expr] =
    new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // A single-element list. It pairs the key, still unevaluated, with a thunk that evaluates
        // the forward on demand, which is a decorated copy of e.
        return new common.ConsCell(
                 new silver.core.Ppair(
                   false,
                   context.childAsIsLazy(i_key),
                   new common.Thunk<Object>(
                                  new common.Thunk.Evaluable<Object>() {
                                    // context.forward() runs only when the pair's second element
                                    // is demanded, not when the list is built.
                                    public final Object eval() {
                                      return context.forward();
                                    }
                                  }
                                )
                 ),
                 common.ConsCell.nil
               );
      }
    };
  }

  @SuppressWarnings("unchecked")
  public final common.StringCatter getChild_key() {
    // Forces and caches key like getChild_e; the cast assumes the key child evaluates to a
    // StringCatter.
    return ((common.StringCatter)(this.key = Util.demand(this.key)));
  }

  @SuppressWarnings("unchecked")
  public final NExpr getChild_e() {
    return ((NExpr)(this.e = Util.demand(this.e)));
  }

  /**
   * key and e each hold either a value or a thunk until a getChild call forces them.
   */
  private Object key;
  private Object e;

  public PhackWrapKey(final NOriginInfo origin, final boolean isUniqueInvocation, final Object key, final Object e) {
    super(origin, isUniqueInvocation);
    this.key = key;
    this.e = e;
  }

  public PhackWrapKey(final NOriginInfo origin, final Object key, final Object e) {
    this(origin, false, key, e);
  }

  public PhackWrapKey(final boolean isUniqueInvocation, final Object key, final Object e) {
    this(null, isUniqueInvocation, key, e);
  }

  public PhackWrapKey(final Object key, final Object e) {
    this(null, key, e);
  }

  @Override
  public boolean isChildDecorable(final int i) {
    switch(i) {
      // key is a String and is never decorated; only e is.
      case PhackWrapKey.i_key:
        return false;
      case PhackWrapKey.i_e:
        return true;
      default:
        return false;
    }
  }

  @Override
  public Object getChild(final int i) {
    switch(i) {
      case PhackWrapKey.i_key:
        return getChild_key();
      case PhackWrapKey.i_e:
        return getChild_e();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch(i) {
      case PhackWrapKey.i_key:
        return key;
      case PhackWrapKey.i_e:
        return e;
      default:
        return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int i) {
    switch(i) {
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
    return PhackWrapKey.synthesizedAttributes[synIndex];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int prodIndex) {
    return PhackWrapKey.localInheritedAttributes[prodIndex];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int childIndex) {
    return PhackWrapKey.childInheritedAttributes[childIndex];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // key is copied from the field as-is, possibly unforced, while e comes undecorated from the
    // decorated context.
    return new PhackWrapKey(this.origin, this.key, context.childUndecoratedLazy(PhackWrapKey.i_e));
  }

  @Override
  public boolean hasForward() {
    return true;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // Decorates e, strips the decoration and duplicates the result for forwarding with this node
    // and a source location, so the forward is a copy of e tied to this node.
    return ((NExpr)context.childDecorated(PhackWrapKey.i_e).undecorate()).duplicateForForwarding(context.getNode(), "Pattern.sv:151:14");
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return PhackWrapKey.forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int localIndex) {
    return PhackWrapKey.localIsForward[localIndex];
  }

  @Override
  public boolean isLocalDecorable(final int localIndex) {
    return PhackWrapKey.localDecorable[localIndex];
  }

  @Override
  public Lazy getLocal(final int localIndex) {
    return PhackWrapKey.localAttributes[localIndex];
  }

  @Override
  public Lazy getLocalDecSite(final int localIndex) {
    return PhackWrapKey.localDecSites[localIndex];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PhackWrapKey.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int localIndex) {
    return PhackWrapKey.occurs_local[localIndex];
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PhackWrapKey> {
    @Override
    public PhackWrapKey reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;

      { // Check if we're constructing the right type.
        final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
        final boolean typesUnified = TypeRep.unify(resultType, givenType);
        if (!typesUnified) {
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:rewriting:hackWrapKey AST.");
        }
      }

      if (childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:extension:rewriting:hackWrapKey expected 2 child(ren), but got " + childASTs.length + ".");
      }

      { // Check for the expected annotations
        final String[] expectedAnnotationNames = new String[] {};
        if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
          throw new SilverError("Production silver:compiler:extension:rewriting:hackWrapKey expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
        }
      }

      Object key = null,
             e = null;

      // The exception variables are e1 and e2 because e is already the local that holds the child.
      try {key = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);} catch(final SilverException e1) {
        // Wraps the failure with production name, child name, child count 2 and the child's
        // position (0 for key, 1 for e).
        throw new ChildReifyTraceException("silver:compiler:extension:rewriting:hackWrapKey", "key", 2, 0, e1);
      }
      try {e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[1]);} catch(final SilverException e2) {
        throw new ChildReifyTraceException("silver:compiler:extension:rewriting:hackWrapKey", "e", 2, 1, e2);
      }

      // The origin records the source AST and the rules, marked as set during reification.
      return new PhackWrapKey(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), key, e);
    }

    @Override
    public PhackWrapKey constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // Reads children positionally as key then e; annos is not read because there are no
      // annotations.
      final Object key = children[counter];
      counter++;
      final Object e = children[counter];
      counter++;

      counter = 0;

      return new PhackWrapKey(key, e);
    }

    @Override
    public String getName() { return "silver:compiler:extension:rewriting:hackWrapKey"; }

    @Override
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() { return "top::Expr ::= key::String e::Expr "; }

    @Override
    public int getChildCount() {
      return 2;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    public String[] getOccursInh() {
      return occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return PhackWrapKey.childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PhackWrapKey.childInheritedAttributes;
    }
  }

  public static final RTTIManager.Prodleton<PhackWrapKey> prodleton = new PhackWrapKey.Prodleton();

  @Override
  public RTTIManager.Prodleton<PhackWrapKey> getProdleton() {
    return PhackWrapKey.prodleton;
  }

  @Override
  public String getName() { return "silver:compiler:extension:rewriting:hackWrapKey"; }

  /**
   * The origin includes the redex only when one is given. key is reused unchanged, while e is
   * forced and duplicated without a redex.
   */
  @Override
  public NExpr duplicate(final Node redex, final ConsCell notes) {
    NOriginInfo oi;
    if (redex != null) {
      oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
    } else {
      oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
    }
    return new PhackWrapKey(oi, this.key, this.getChild_e().duplicate(null, notes));
  }

  @Override
  public NExpr updateOriginInfo(final NOriginInfo oi) {
  // Both children are passed on unforced, so only the origin changes.
  return new PhackWrapKey(oi, key, e);
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  public static final class Factory extends NodeFactory<NExpr> {
    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children[0] is the key and children[1] is e, matching the constructor order; neither is
      // forced here.
      return new PhackWrapKey(originCtx.makeNewConstructionOrigin(true), children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried function type of arity 2 with no named parameters: String to Expr to Expr.
      return new AppTypeRep(
               new AppTypeRep(
                 new AppTypeRep(
                   new FunctionTypeRep(2, new String[] {}),
                   new BaseTypeRep("String")
                 ),
                 new BaseTypeRep("silver:compiler:definition:core:Expr")
               ),
               new BaseTypeRep("silver:compiler:definition:core:Expr")
             );
    }

    @Override
    public final String toString() { return "silver:compiler:extension:rewriting:hackWrapKey"; }
  }

  public static final NodeFactory<NExpr> factory = new PhackWrapKey.Factory();
}
