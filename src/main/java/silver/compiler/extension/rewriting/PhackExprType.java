/*
 * Defines an Expr tree node that carries one Type child, so that a Type can stand where an Expr is
 * expected. Its typerep synthesized attribute returns that child, decorated and then undecorated,
 * as a plain Type node. The node forwards to an errorExpr built with an empty list. The static
 * per-production arrays are indexed by attribute numbers from the Init classes, and
 * initProductionAttributeDefinitions fills the typerep slot; until it runs, getSynthesized returns
 * null for that index. Nodes are built through the constructors, Factory.invoke, or the
 * Prodleton's reify and constructDirect. duplicate and updateOriginInfo copy a node with new
 * origin data.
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
import silver.compiler.definition.core.PerrorExpr;
import silver.compiler.definition.type.NType;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

public final class PhackExprType extends NExpr {
  /**
   * Index of the single child t; the switches, childInheritedAttributes and the
   * ChildReifyTraceException position all use this index.
   */
  public static final int i_t = 0;
  /**
   * One type name per child, in child order, returned by Prodleton.getChildTypes.
   */
  public static final String[] childTypes = {"silver:compiler:definition:type:Type"};
  /**
   * Local attribute count taken from Init; every local array below is sized by it, so a count of
   * zero makes them all empty.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_rewriting_hackExprType;
  public static final String[] occurs_local = new String[PhackExprType.num_local_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final boolean[] localDecorable = new boolean[PhackExprType.num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[PhackExprType.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PhackExprType.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PhackExprType.num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[PhackExprType.num_local_attrs];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[PhackExprType.num_local_attrs];

  // Set the inherited attributes of children
  static {
    // Child t gets a slot for each inherited attribute of Type, so equations for t can be stored
    // by attribute index; every slot stays null here.
    PhackExprType.childInheritedAttributes[i_t] =
      new Lazy[NType.num_inh_attrs];
  }

  static void initProductionAttributeDefinitions() {
    // Only the typerep slot is assigned; other synthesized slots of this production remain null in
    // this array.
    PhackExprType.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] =
    new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The child is decorated as a Type and then undecorated, so the attribute yields an
        // undecorated Type node.
        return (NType) context.childDecorated(i_t).undecorate();
      }
    };
  }

  @SuppressWarnings("unchecked")
  public final NType getChild_t() {
    // Forces t if it is still a thunk and stores the forced value back into the field, so later
    // calls skip evaluation.
    return ((NType)(this.t = Util.demand(this.t)));
  }

  /**
   * Holds either the Type node or a thunk that produces it; getChildLazy exposes it unforced.
   */
  private Object t;

  /**
   * Full constructor; the shorter ones default origin to null and isUniqueInvocation to false.
   */
  public PhackExprType(final NOriginInfo origin, final boolean isUniqueInvocation, final Object t) {
    super(origin, isUniqueInvocation);
    this.t = t;
  }

  public PhackExprType(final NOriginInfo origin, final Object t) {
    this(origin, false, t);
  }

  public PhackExprType(final boolean isUniqueInvocation, final Object t) {
    this(null, isUniqueInvocation, t);
  }

  public PhackExprType(final Object t) {
    this(null, t);
  }

  @Override
  public boolean isChildDecorable(final int i) {
    switch(i) {
      // t is a nonterminal, so it can be decorated; any other index is not a child.
      case PhackExprType.i_t:
        return true;
      default:
        return false;
    }
  }

  @Override
  public Object getChild(final int i) {
    switch(i) {
      case PhackExprType.i_t:
        return getChild_t();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch(i) {
      case PhackExprType.i_t:
        return t;
      default:
        return null;
    }
  }

  /**
   * No child of this production has a decoration site, so every index yields null.
   */
  @Override
  public Lazy getChildDecSite(final int i) {
    switch(i) {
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
    return PhackExprType.synthesizedAttributes[synIndex];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int prodIndex) {
    return PhackExprType.localInheritedAttributes[prodIndex];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int childIndex) {
    return PhackExprType.childInheritedAttributes[childIndex];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Keeps this node's origin but takes the child from the decorated context, so the result holds
    // the undecorated, possibly lazy, Type.
    return new PhackExprType(this.origin, context.childUndecoratedLazy(PhackExprType.i_t));
  }

  @Override
  public boolean hasForward() {
    return true;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // The forward is a new errorExpr whose origin points back at this node, with false and an
    // empty list as arguments. duplicateForForwarding ties it to this node and tags it with the
    // source location string.
    return new PerrorExpr(new OriginContext(context.getNode(),null).makeNewConstructionOrigin(true),
                                                         false,
                                                         ConsCell.nil).duplicateForForwarding(context.getNode(), "Rewriting.sv:270:14");
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return PhackExprType.forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int localIndex) {
    return PhackExprType.localIsForward[localIndex];
  }

  @Override
  public boolean isLocalDecorable(final int localIndex) {
    return PhackExprType.localDecorable[localIndex];
  }

  @Override
  public Lazy getLocal(final int localIndex) {
    return PhackExprType.localAttributes[localIndex];
  }

  @Override
  public Lazy getLocalDecSite(final int localIndex) {
    return PhackExprType.localDecSites[localIndex];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PhackExprType.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int localIndex) {
    return PhackExprType.occurs_local[localIndex];
  }

  /**
   * Runtime type information for this production, used to rebuild it from an AST or from a child
   * array.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PhackExprType> {
    @Override
    public PhackExprType reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checks run in order: the result type must unify with Expr, there must be exactly one child
      // AST, and there must be no annotations. For example, a call with two child ASTs fails at
      // the count check before any child is reified.
      assert annotationNames.length == annotationASTs.length;

      { // Check if we're constructing the right type.
        final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
        final boolean typesUnified = TypeRep.unify(resultType, givenType);
        if (!typesUnified) {
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:rewriting:hackExprType AST.");
        }
      }

      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:extension:rewriting:hackExprType expected 1 child(ren), but got " + childASTs.length + ".");
      }

      { // Check for the expected annotations
        final String[] expectedAnnotationNames = new String[] {};
        if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
          throw new SilverError("Production silver:compiler:extension:rewriting:hackExprType expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
        }
      }

      Object t = null;
      // A failure in the child is wrapped with the production name, the child name t, the child
      // count 1 and the position 0.
      try {t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[0]);} catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:rewriting:hackExprType", "t", 1, 0, e);
      }

      // The origin records the source AST and the rules, marked as set during reification.
      return new PhackExprType(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), t);
    }

    @Override
    public PhackExprType constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // Children are read in declaration order; annos is not read, since this production has no
      // annotations.
      final Object t = children[counter];
      counter++;

      counter = 0;

      return new PhackExprType(t);
    }

    @Override
    public String getName() { return "silver:compiler:extension:rewriting:hackExprType"; }

    @Override
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() { return "top::Expr ::= t::Type "; }

    @Override
    public int getChildCount() {
      return 1;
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
      return PhackExprType.childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PhackExprType.childInheritedAttributes;
    }
  }

  public static final RTTIManager.Prodleton<PhackExprType> prodleton = new PhackExprType.Prodleton();

  @Override
  public RTTIManager.Prodleton<PhackExprType> getProdleton() {
    return PhackExprType.prodleton;
  }

  @Override
  public String getName() { return "silver:compiler:extension:rewriting:hackExprType"; }

  /**
   * When a redex is given, the origin records both this node and the redex; otherwise it records
   * only this node. The child is forced and duplicated without a redex.
   */
  @Override
  public NExpr duplicate(final Node redex, final ConsCell notes) {
    NOriginInfo oi;
    if (redex != null) {
      oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
    } else {
      oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
    }
    return new PhackExprType(oi, this.getChild_t().duplicate(null, notes));
  }

  @Override
  public NExpr updateOriginInfo(final NOriginInfo oi) {
  // Reuses t as it stands, so a thunk child is neither forced nor copied.
  return new PhackExprType(oi, t);
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  public static final class Factory extends NodeFactory<NExpr> {
    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children[0] may still be a thunk; it is stored unforced and is only evaluated by
      // getChild_t.
      return new PhackExprType(originCtx.makeNewConstructionOrigin(true), children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried function type of arity 1 with no named parameters: Type to Expr.
      return new AppTypeRep(
               new AppTypeRep(
                 new FunctionTypeRep(1, new String[] {}),
                 new BaseTypeRep("silver:compiler:definition:type:Type")
               ),
               new BaseTypeRep("silver:compiler:definition:core:Expr")
             );
    }

    @Override
    public final String toString() { return "silver:compiler:extension:rewriting:hackExprType"; }
  }

  public static final NodeFactory<NExpr> factory = new PhackExprType.Factory();
}
