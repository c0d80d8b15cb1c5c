/*
 * Implements the sequence production of StrategyExpr. A node has two strategy children, s1 and s2,
 * and a genName string annotation, and it can be built in four ways: the constructors, the
 * Factory, the Prodleton's reify from a generic AST, or constructDirect. All attribute equations
 * live in static tables shared by every sequence node. initProductionAttributeDefinitions fills
 * them; until it runs, the synthesized and local slots are null. The locals s2Name, s2Total and
 * allInhs feed both translations. partialTranslation picks one of four expression shapes from s1's
 * isTotal and s2Total, and totalTranslation picks between totalTrans as is and totalTrans wrapped
 * by asTotal.
 */
package silver.compiler.extension.strategyattr;

import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NExprInh;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PdecorateExprWith;
import silver.compiler.definition.core.PexprInh;
import silver.compiler.definition.core.PexprInhsCons;
import silver.compiler.definition.core.PexprInhsEmpty;
import silver.compiler.definition.core.PexprLhsExpr;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PsnocAppExprs;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TDecorate_kwd;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TWith_kwd;
import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.definition.env.PgetInhAttrsOn;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.syntax.PtyperepTypeExpr;
import silver.compiler.metatranslation.PmakeName;
import silver.compiler.modification.lambda_fn.PlambdaRHSCons;
import silver.compiler.modification.lambda_fn.PlambdaRHSElemIdTy;
import silver.compiler.modification.lambda_fn.PlambdaRHSNil;
import silver.compiler.modification.lambda_fn.Plambda_c;
import silver.compiler.modification.lambda_fn.TArrow_t;
import silver.compiler.modification.lambda_fn.TLambda_kwd;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_HeytingAlgebra_Boolean;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.PambientOrigin;
import silver.core.Perror;
import silver.core.Pfoldr;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.core.Ppair;

/**
 * Each instance holds only its two children and the genName annotation, which goes to the
 * NStrategyExpr superclass. Everything else the runtime asks for comes from the static arrays
 * below and is shared by all sequence nodes: the synthesized equations, locals, child inherited
 * equations and flags. No attribute value is stored on the instance. The runtime looks up an
 * equation through the getters and evaluates it against a DecoratedNode that wraps this node.
 */
public final class Psequence extends NStrategyExpr {



  /**
   * Child indices used for the child arrays and for context.childDecorated lookups in the
   * equations. s1 is 0 and s2 is 1, the same order in which the constructors, the Factory, reify
   * and constructDirect take their children. Renumbering them would silently swap the two
   * strategies in every equation.
   */
  public static final int i_s1 = 0;
  public static final int i_s2 = 1;
  /**
   * Full nonterminal names of the two children, in child-index order. The Prodleton's
   * getChildTypes returns this array.
   */
  public static final String[] childTypes = { "silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:StrategyExpr" };

  /**
   * The local count comes from Init, and every local table below is sized to it. The local indices
   * used in initProductionAttributeDefinitions (s2Name, s2Total, allInhs and totalTrans) must all
   * be below this count, or the stores there throw ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_sequence;
  /**
   * Indexed by local index; getNameOfLocalAttr returns the entry as stored here. Nothing in this
   * class writes into it after allocation.
   */
  public static final String[] occurs_local = new String [num_local_attrs];

  /**
   * One slot per synthesized attribute of StrategyExpr, indexed by the Init constants. Slots this
   * production gives no equation for stay null, so getSynthesized returns null for them.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];


  /**
   * Inherited equations this production supplies to its children, indexed first by child and then
   * by inherited-attribute index. The static block gives each child a full-size row. Only
   * isOutermost is filled in, for both children; every other slot stays null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    childInheritedAttributes[i_s1] = new Lazy[NStrategyExpr.num_inh_attrs];
    childInheritedAttributes[i_s2] = new Lazy[NStrategyExpr.num_inh_attrs];
  }

  /**
   * Per-local tables, all indexed by the same local index. localAttributes receives the four local
   * equations in initProductionAttributeDefinitions. The flag arrays and localDecSites are only
   * read back through the getters in this class.
   */
  public static final boolean localDecorable[] =new boolean[num_local_attrs];
  public static final Lazy[] localAttributes =new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites =new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes=new Lazy[num_local_attrs][];
  /**
   * Inherited equations for a forward. sequence never forwards (hasForward returns false), and
   * nothing in this class stores into this array.
   */
  public static final Lazy[] forwardInheritedAttributes=new Lazy[NStrategyExpr.num_inh_attrs];
  public static final boolean localIsForward[] =new boolean[num_local_attrs];



  public static final int[] childInhContextTypeVars = {-1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];



  /**
   * Each holds either an unevaluated thunk or the evaluated child. getChild_s1 and getChild_s2
   * overwrite the field with the demanded value, so the thunk runs at most once per node even
   * across repeated lookups.
   */
  private Object child_s1;
  private Object child_s2;

  /**
   * Main constructor; the other three delegate here with a null origin and/or false for
   * isUniqueInvocation. Children are stored exactly as given and are not demanded, so a thunk
   * child stays lazy until a getter forces it. The genName value is handed to the NStrategyExpr
   * constructor rather than kept in a field here.
   */
  public Psequence(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s1, final Object c_s2, final Object a_silver_compiler_extension_strategyattr_genName) {
    super(origin, isUniqueInvocation, a_silver_compiler_extension_strategyattr_genName);

    this.child_s1 = c_s1;
    this.child_s2 = c_s2;
  }

  public Psequence(final NOriginInfo origin, final Object c_s1, final Object c_s2, final Object a_silver_compiler_extension_strategyattr_genName) {
    this(origin, false, c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName);
  }

  public Psequence(final boolean isUniqueInvocation, final Object c_s1, final Object c_s2, final Object a_silver_compiler_extension_strategyattr_genName) {
    this(null, isUniqueInvocation, c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName);
  }

  public Psequence(final Object c_s1, final Object c_s2, final Object a_silver_compiler_extension_strategyattr_genName) {
    this(null, c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName);
  }
  /**
   * Demands s1 through Util.demand, caches the result in child_s1, then returns it typed as
   * NStrategyExpr. If the demanded value is not a StrategyExpr node, the cast fails here with a
   * ClassCastException rather than at construction time.
   */
  public final NStrategyExpr getChild_s1() {
    final NStrategyExpr result = (NStrategyExpr) Util.demand(child_s1);
    child_s1 = result;
    return result;
  }

  /**
   * Same demand-and-cache step as getChild_s1, applied to s2 and child_s2.
   */
  public final NStrategyExpr getChild_s2() {
    final NStrategyExpr result = (NStrategyExpr) Util.demand(child_s2);
    child_s2 = result;
    return result;
  }



  /**
   * Both children are decorable, so the runtime decorates them with the inherited equations in
   * childInheritedAttributes. That is what lets the equations read them through
   * context.childDecorated. Any index other than 0 or 1 returns false.
   */
  @Override
  public boolean isChildDecorable(final int i) {
    switch (i) {
    case i_s1:
      return true;
    case i_s2:
      return true;
    default:
      return false;
    }
  }



  /**
   * Forces the child for index 0 or 1 through the caching getters. Any other index returns null
   * rather than throwing.
   */
  @Override
  public Object getChild(final int i) {
    switch (i) {
    case i_s1:
      return this.getChild_s1();
    case i_s2:
      return this.getChild_s2();
    default:
      return null;
    }
  }
  /**
   * Unlike getChild, returns the field as it stands, which may still be an unevaluated thunk. It
   * never forces evaluation and never updates the field.
   */
  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
    case i_s1:
      return this.child_s1;
    case i_s2:
      return this.child_s2;
    default:
      return null;
    }
  }

  /**
   * No child of sequence has a decoration site, so every index, including 0 and 1, yields null.
   */
  @Override
  public Lazy getChildDecSite(final int i) {
    switch (i) {
    default:
      return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  /**
   * Plain array read, so an index outside NStrategyExpr.num_syn_attrs throws
   * ArrayIndexOutOfBoundsException. A slot without an equation returns null.
   */
  @Override
  public Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }

  /**
   * Rebuilds a plain node from a decorated one. The children come lazily from the context's
   * undecorated children, while the origin and genName are copied from this node unchanged. The
   * rebuilt node goes through the four-argument constructor, so isUniqueInvocation is false.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new Psequence(origin, context.childUndecoratedLazy(i_s1), context.childUndecoratedLazy(i_s2), anno_silver_compiler_extension_strategyattr_genName);
  }

  /**
   * sequence defines its attributes directly, so evalForward should never be reached. If it is
   * called anyway, it throws SilverInternalError naming the production.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:sequence erroneously claimed to forward");
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int i) {
    return localIsForward[i];
  }

  @Override
  public boolean isLocalDecorable(final int index) {
    return localDecorable[index];
  }
  @Override
  public Lazy getLocal(final int index) {
    return localAttributes[index];
  }

  @Override
  public Lazy getLocalDecSite(final int index) {
    return localDecSites[index];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }



  @Override
  public String getName() {
    return "silver:compiler:extension:strategyattr:sequence";
  }

  /**
   * Deep copy that records where the copy came from. With a redex, the new origin info links both
   * this node and the redex; with a null redex it links only this node. The notes go into the
   * origin info either way.
   */
  @Override
  public NStrategyExpr duplicate(final Node redex, final ConsCell notes) {
    final NOriginInfo oi;
    if (null != redex)
      oi = new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT);
    else
      oi = new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT);

    // Both children are duplicated recursively with a null redex and the same notes, so only the
    // top-level copy carries the redex. Calling getChild_s1 and getChild_s2 forces both children
    // before copying them. genName is passed through unchanged.
    return new Psequence(oi, getChild_s1().duplicate(null, notes), getChild_s2().duplicate(null, notes), anno_silver_compiler_extension_strategyattr_genName);
  }

  /**
   * Returns a new node with the given origin and the same child fields. Children that are still
   * thunks stay unevaluated, and the new node shares those thunks with this one.
   * isUniqueInvocation falls back to false.
   */
  @Override
  public NStrategyExpr updateOriginInfo(NOriginInfo origin)
  {
    return new Psequence(origin, child_s1, child_s2, anno_silver_compiler_extension_strategyattr_genName);
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
  }

  /**
   * Single shared Prodleton instance, returned by getProdleton, through which the reflection
   * runtime reifies and constructs sequence nodes.
   */
  public final static RTTIManager.Prodleton<Psequence> prodleton = new Prodleton();
  public final static class Prodleton extends RTTIManager.Prodleton<Psequence> {
    /**
     * Builds a sequence node from a generic AST. It first checks the result type, then the child
     * count, then the annotation names, and only then reifies the children in order s1, s2 and
     * then genName. A failed check raises a SilverError that names the production; a child that
     * fails to reify raises a ChildReifyTraceException that names it.
     */
    @Override
    public Psequence reify(NAST origAST,
        ConsCell rules, TypeRep resultType, NAST[] childASTs,
        String[] annotationNames, NAST[] annotationASTs) {

      assert annotationNames.length == annotationASTs.length;

      // genName is the only annotation, so once the name check below has passed it is always at
      // index 0 of annotationASTs.
      final int ia_silver_compiler_extension_strategyattr_genName = 0;

      TypeRep givenType;

      givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
      // The type check runs before any child AST is read. For example, asking reify for a String
      // while handing it a sequence AST fails here with the SilverError, without touching
      // childASTs.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:sequence AST.");
      }

      // Exactly two child ASTs are accepted. An AST with one or three children is rejected here
      // before any child is reified.
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:sequence expected 2 child(ren), but got " + childASTs.length + ".");
      }

      String[] expectedAnnotationNames;
      expectedAnnotationNames = new String[]{"silver:compiler:extension:strategyattr:genName"};

      // Arrays.equals needs the same names in the same order and the same count. An AST with no
      // annotations, or with genName plus any other annotation, fails here.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:sequence expected " + Util.namesToString(expectedAnnotationNames, "no") +
            " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      // Start as null so each value is assigned inside its own try block. The three blocks then
      // run in order s1, s2, genName, and the first failure stops the rest.
      Object c_s1 = null;
      Object c_s2 = null;
      Object a_silver_compiler_extension_strategyattr_genName = null;

      try {
        // Each reification gets its own try so the exception can name the failing part. Here a
        // SilverException from the first child is rethrown as a ChildReifyTraceException carrying
        // the production name, child name s1, child count 2 and index 0, with the original
        // exception passed along.
        c_s1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:sequence", "s1", 2, 0, e);
      }

      try {
        // Same wrapping for the second child, reported as child s2 at index 1 of 2.
        c_s2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:sequence", "s2", 2, 1, e);
      }

      try {
        // The annotation is reified as a String. A failure is rethrown as an
        // AnnotationReifyTraceException naming both the production and the genName annotation.
        a_silver_compiler_extension_strategyattr_genName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[ia_silver_compiler_extension_strategyattr_genName]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:sequence", "silver:compiler:extension:strategyattr:genName", e);
      }

      // The node's origin records the source AST and the rules, marked with
      // SET_FROM_REIFICATION_OIT. Origins therefore distinguish reified nodes from nodes made by
      // the Factory, duplicate or constructDirect.
      return new Psequence(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName);

    }
    /**
     * Builds a node from ready-made values taken by position: children[0] is s1, children[1] is s2
     * and annos[0] is genName. Array lengths are not checked, so a short array throws
     * ArrayIndexOutOfBoundsException. The result comes from the three-argument constructor, so its
     * origin is null and isUniqueInvocation is false.
     */
    @Override
    public Psequence constructDirect(Object[] children, Object[] annos) {

      int counter;

      counter = 0;
      Object c_s1 = children[counter];
      ++counter;
      Object c_s2 = children[counter];
      ++counter;

      // The counter starts again at zero because annotations sit in their own array, independent
      // of the children.
      counter = 0;
      Object a_silver_compiler_extension_strategyattr_genName = annos[counter];
      ++counter;

      return new Psequence(c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName);
    }
    @Override
    public String getName() { return "silver:compiler:extension:strategyattr:sequence"; }

    @Override
    public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
      return NStrategyExpr.nonterminalton;
    }

    /**
     * Signature text for display. It shows the two children and the result but not the genName
     * annotation.
     */
    @Override
    public String getTypeUnparse() {
      return "top::StrategyExpr ::= s1::StrategyExpr s2::StrategyExpr ";
    }

    /**
     * Must agree with reify's child check and with constructDirect's layout: two children.
     */
    @Override
    public int getChildCount() {
      return 2;
    }

    /**
     * Must agree with the single annotation name reify expects and the single slot constructDirect
     * reads.
     */
    @Override
    public int getAnnoCount() {
      return 1;
    }

    public String[] getOccursInh() {
      return occurs_inh;
    }

    public String[] getChildTypes() {
      return childTypes;
    }

    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }

  }

  @Override
  public RTTIManager.Prodleton<Psequence> getProdleton() {
    return prodleton;
  }
  public final static NodeFactory<NStrategyExpr> factory = new Factory();
  /**
   * Invocable form of the production. invoke takes children[0] as s1, children[1] as s2 and
   * annotations[0] as genName. It builds the node with a fresh construction origin from the
   * caller's origin context and passes true as the argument to makeNewConstructionOrigin.
   */
  public final static class Factory extends NodeFactory<NStrategyExpr> {
    @Override
    public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Psequence(originCtx.makeNewConstructionOrigin(true), children[0], children[1], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Curried function type. FunctionTypeRep(2, {"genName"}) is applied to the two positional
      // StrategyExpr arguments, then to the String for the named genName argument, and finally to
      // the StrategyExpr result. Changing the arity or the named-argument list here without
      // changing invoke would make the type disagree with what invoke reads.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{"genName"}), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:strategyattr:sequence";
    }
  }

  /**
   * Stores every equation of sequence into the static tables. Each equation is a Lazy evaluated
   * later against the DecoratedNode of one sequence instance, so nothing is computed while this
   * method runs. It must run before any sequence node is decorated; until then the synthesized and
   * local slots are null. Running it again replaces the plain equations, keeps the existing
   * liftedStrategies collection object and sets that object's base again.
   */
  static void initProductionAttributeDefinitions() {
    // unparse is "(" + s1.unparse + " <* " + s2.unparse + ")". For example, children that unparse
    // to "a" and "b" give "(a <* b)", and a nested sequence in s1 gives "((a <* b) <* c)". Both
    // children are read decorated, and their unparse values are cast to StringCatter.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
          return new StringCatter(new StringCatter("("), new StringCatter((StringCatter)context.childDecorated(i_s1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr), new StringCatter(new StringCatter(" <* "), new StringCatter((StringCatter)context.childDecorated(i_s2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr), new StringCatter(")")))));
      }
    };
    // s2Name is s2's attrRefName when that is Just; otherwise it is genName followed by "_snd".
    // For example, genName "x" with attrRefName nothing gives "x_snd", while attrRefName just("y")
    // gives "y". The default is passed as a thunk, so genName is read only if fromMaybe demands
    // it.
    localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_219_8_s2Name__ON__silver_compiler_extension_strategyattr_sequence] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
          return Util.uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // genName is taken from the undecorated term behind this DecoratedNode, found via
                // getTermThatWasDecorated, because the annotation lives on that term. The term is
                // cast to AgenName to reach it.
                return Util.<AgenName>uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)).getAnno_silver_compiler_extension_strategyattr_genName();
              }
            }), new StringCatter("_snd")}, null);
          }
        }), context.childDecoratedSynthesizedLazy(i_s2, Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr)));
      }
    };
    // s2Total asks attrIsTotal about the attribute named by s2Name in the inherited env, passing
    // both lazily. It does not use s2's own isTotal, and both translations branch on this value.
    localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_220_8_s2Total__ON__silver_compiler_extension_strategyattr_sequence] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
          return PattrIsTotal.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_219_8_s2Name__ON__silver_compiler_extension_strategyattr_sequence));
      }
    };
    // A collection object already in this slot is kept and only its base is replaced.
    // Contributions already attached to that object are therefore not lost when this production
    // sets its base.
    if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((common.CollectionAttribute)(synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr])).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
          // The base value is child 0's lifted strategies appended with either nothing or one
          // entry for child 1. For example, if child 1 has no attrRefName, one pair (s2Name,
          // child 1) is added after s1's entries.
          return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_s1, Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The pair holds s2Name and the decorated s2 lazily, so neither is computed until
            // someone reads the list entry. Its first argument is false, as in every other
            // construction in this class.
            return ((Boolean)((NMaybe)context.childDecorated(i_s2).synthesized(Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() ? ConsCell.nil : new ConsCell(new Ppair(false, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_219_8_s2Name__ON__silver_compiler_extension_strategyattr_sequence), context.childDecoratedLazy(i_s2)), ConsCell.nil);
          }
        })}, null);
      }
    });
    // isTotal is conj, from the Boolean HeytingAlgebra instance, over both children's isTotal,
    // with both passed lazily. For example, true and false give false, so the sequence counts as
    // total only when both parts do.
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
          return new Isilver_core_HeytingAlgebra_Boolean().getMember_conj().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_s1, Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.childDecoratedSynthesizedLazy(i_s2, Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr)}, null);
      }
    };
    // Same conjunction as isTotal, but over each child's isTotalNoEnv. It does not use s2Total.
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
          return new Isilver_core_HeytingAlgebra_Boolean().getMember_conj().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_s1, Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.childDecoratedSynthesizedLazy(i_s2, Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr)}, null);
      }
    };
    // A child of a sequence is never outermost, so both children receive false for isOutermost
    // whatever this node itself received.
    childInheritedAttributes[i_s1][Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
          return false;
      }
    };
    // Same constant false for s2, so neither side of the sequence treats itself as outermost.
    childInheritedAttributes[i_s2][Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
          return false;
      }
    };
    // allInhs builds the list "n = <output>.n;" for every inherited attribute n on the
    // left-hand-side nonterminal. It folds the list with exprInhsCons, starting from
    // exprInhsEmpty. For example, inherited attributes env and frame give the
    // entries "env = o.env; frame = o.frame;", where o is the output element's name.
    // An empty attribute list gives an empty block.
    localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_237_8_allInhs__ON__silver_compiler_extension_strategyattr_sequence] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
          // For example, a mapped list [envInh, frameInh] folds to exprInhsCons(envInh,
          // exprInhsCons(frameInh, exprInhsEmpty)). This keeps the order in which getInhAttrsOn
          // returned the names. The fold function is passed as a thunk that yields the
          // exprInhsCons factory.
          return Util.uncheckedCast(Pfoldr.invoke(new common.OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return (PexprInhsCons.factory);
          }
        }), new PexprInhsEmpty(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // Maps each inherited-attribute name from getInhAttrsOn to one ExprInh through the
            // one-argument lambda defined here. The list comes second in the map call, after the
            // lambda.
            return new Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.NodeFactory<NExprInh>() {
            public final NExprInh invoke(final common.OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
          // Each mapped element is built as exprInh(lhs name, "=", access, ";"). The left side is
          // the attribute name; the access reads that same attribute from the output element's
          // name, so each inherited value is copied through unchanged.
          return new PexprInh(originCtx.makeNewConstructionOrigin(true), false, new PexprLhsExpr(originCtx.makeNewConstructionOrigin(true), false, new PqNameAttrOccur(originCtx.makeNewConstructionOrigin(true), false, new PqNameId(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return PmakeName.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // demandIndex forces the lambda's single String argument, the attribute name. It
                // is read here for the left side and again for the accessed attribute.
                return Util.demandIndex(lambdaArgs, 0);
              }
            }), new Ploc(false, new StringCatter("StrategyExpr.sv"), 245, 12, 245, 23, 11257, 11268));
          }
        })))), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // Every token in this file gets its location the same way: the parsed origin location
            // of the ambient origin when getParsedOriginLocation yields one, and otherwise the
            // fixed Ploc given as the fromMaybe default. That lookup is deferred in a thunk until
            // the location is demanded.
            return new TEqual_t(new StringCatter("="), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("StrategyExpr.sv"), 245, 24, 245, 25, 11269, 11270), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
              }
            }))));
          }
        }), new Paccess(originCtx.makeNewConstructionOrigin(true), false, new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new PqNameId(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return PmakeName.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The output element's name is found by decorating the inherited frame with this
                // context, taking its signature, taking the signature's outputElement, decorating
                // that, and reading elementName.
                return ((Decorable) ((NNamedSignature) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
              }
            }), new Ploc(false, new StringCatter("StrategyExpr.sv"), 245, 26, 245, 78, 11271, 11323));
          }
        }))), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new TDot_t(new StringCatter("."), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("StrategyExpr.sv"), 245, 78, 245, 79, 11323, 11324), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
              }
            }))));
          }
        }), new PqNameAttrOccur(originCtx.makeNewConstructionOrigin(true), false, new PqNameId(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return PmakeName.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return Util.demandIndex(lambdaArgs, 0);
              }
            }), new Ploc(false, new StringCatter("StrategyExpr.sv"), 245, 79, 245, 90, 11324, 11335));
          }
        })))), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new TSemi_t(new StringCatter(";"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("StrategyExpr.sv"), 245, 90, 245, 91, 11335, 11336), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
              }
            }))));
          }
        }));
      }

      // The lambda's type is a one-argument function from String to ExprInh. toString gives the
      // label used when the lambda is printed.
      public final common.TypeRep getType() {
        return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:core:ExprInh"));
      }

      public final String toString() {
        return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:242:8";
      }
    }, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // getInhAttrsOn lists the inherited attributes on the nonterminal named by
            // frame.lhsNtName, looked up in the inherited env. If that list is empty, allInhs is
            // exprInhsEmpty and every decorate built below gets an empty with-block.
            return PgetInhAttrsOn.invoke(new common.OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext);
          }
        }), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr));
          }
        })}, null);
      }
    })));
      }
    };
    // partialTranslation is a case on s1.isTotal and then s2Total. If neither holds, it builds
    // bind(s1.partialTranslation, lambda). If only s2Total holds, it builds map(lambda,
    // s1.partialTranslation). If only s1.isTotal holds, it builds the bare access on
    // s1.totalTranslation. If both hold, it builds just(...) around that access. Here the lambda
    // is \res::T -> decorate res with {allInhs}.s2Name, and the access is decorate
    // s1.totalTranslation with {allInhs}.s2Name.
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
          // The equation returns a thunk, and each case level is wrapped in its own thunk. Neither
          // scrutinee is read, and no branch is built, until the value is demanded.
          return new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The outer scrutinee reads s1's own isTotal attribute, not an env lookup by name as
            // s2Total does.
            final common.Thunk<Boolean> isTotalMatch = new common.Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
          public final Boolean eval() {
            return ((Boolean)context.childDecorated(i_s1).synthesized(Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr));
          }
        });
            return (NExpr)new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The inner scrutinee reads the s2Total local, which is attrIsTotal(env, s2Name), not
            // s2's isTotal. For the same node the two levels can therefore disagree with the
            // synthesized isTotal.
            final common.Thunk<Boolean> s2TotalMatch = new common.Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
          public final Boolean eval() {
            return ((Boolean)context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_220_8_s2Total__ON__silver_compiler_extension_strategyattr_sequence));
          }
        });
            return (NExpr)new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // matchFail builds the pattern-match error expression through Perror. Each inner level
            // wraps it as its own fallback, so every nested case has one to return.
            final common.Thunk<NExpr> matchFail = new common.Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
          public final NExpr eval() {
            return Util.<NExpr>uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr:StrategyExpr.sv:251:4\n")));
          }
        });
            // Outer case over s1.isTotal. It is applied at the end of this block to the context
            // and to the value of isTotalMatch.
            return new common.PatternLazy<Boolean, NExpr>() {
          public final NExpr eval(final common.DecoratedNode context, final Boolean scrutineeIter) {
            final boolean scrutinee = (boolean)scrutineeIter;
            // s1 is not total here, so the result is built from s1's partialTranslation and the
            // inner case picks bind or map.
            if (!scrutinee) {
              return (NExpr)new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            final common.Thunk<NExpr> matchFail2 = new common.Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
          public final NExpr eval() {
            return matchFail.eval();
          }
        });
            // Inner case over s2Total, evaluated with the same context and the value of
            // s2TotalMatch.
            return new common.PatternLazy<Boolean, NExpr>() {
          public final NExpr eval(final common.DecoratedNode context, final Boolean scrutineeIter) {
            final boolean scrutinee = (boolean)scrutineeIter;
            if (!scrutinee) {
              // Neither part is total: builds silver:core:bind(s1.partialTranslation, \res::T ->
              // decorate res with {allInhs}.s2Name). For example, with s2Name "x_snd", the lambda
              // body reads .x_snd from each decorated result of s1. The qualified name is
              // assembled from the parts silver, core and bind joined by ":" tokens.
              return new PapplicationExpr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PbaseExpr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameCons(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TIdLower_t(new StringCatter("silver"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 269, 8, 269, 14, 12186, 12192), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      })), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TColon_t(new StringCatter(":"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 269, 14, 269, 15, 12192, 12193), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      }), new PqNameCons(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TIdLower_t(new StringCatter("core"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 269, 15, 269, 19, 12193, 12197), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      })), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TColon_t(new StringCatter(":"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 269, 19, 269, 20, 12197, 12198), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      }), new PqNameId(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TIdLower_t(new StringCatter("bind"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 269, 20, 269, 24, 12198, 12202), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      })))))), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TLParen_t(new StringCatter("("), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 269, 24, 269, 25, 12202, 12203), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      }), new PsnocAppExprs(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PoneAppExprs(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PpresentAppExpr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.childDecoratedSynthesizedLazy(i_s1, Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr))), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TComma_t(new StringCatter(","), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 270, 38, 270, 39, 12242, 12243), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      }), new PpresentAppExpr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Plambda_c(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TLambda_kwd(new StringCatter("\\"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 271, 10, 271, 11, 12254, 12255), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      }), new PlambdaRHSCons(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PlambdaRHSElemIdTy(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TIdLower_t(new StringCatter("res"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 271, 12, 271, 15, 12256, 12259), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      })), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TColonColon_t(new StringCatter("::"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 271, 15, 271, 17, 12259, 12261), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      }), new PtyperepTypeExpr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new common.OriginContext(context.getNode(), null).attrAccessCopy((NType) ((Decorable) ((NNamedSignature) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement));
        }
      }))), new PlambdaRHSNil(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TArrow_t(new StringCatter("->"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 271, 87, 271, 89, 12331, 12333), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      }), new Paccess(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PdecorateExprWith(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TDecorate_kwd(new StringCatter("decorate"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 272, 12, 272, 20, 12346, 12354), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      }), new PbaseExpr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameId(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TIdLower_t(new StringCatter("res"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 272, 21, 272, 24, 12355, 12358), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      })))), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TWith_kwd(new StringCatter("with"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 272, 25, 272, 29, 12359, 12363), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      }), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TLCurly_t(new StringCatter("{"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 272, 30, 272, 31, 12364, 12365), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      }), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_237_8_allInhs__ON__silver_compiler_extension_strategyattr_sequence)), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TRCurly_t(new StringCatter("}"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 272, 51, 272, 52, 12385, 12386), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      })), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TDot_t(new StringCatter("."), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 272, 52, 272, 53, 12386, 12387), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      }), new PqNameAttrOccur(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameId(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return PmakeName.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_219_8_s2Name__ON__silver_compiler_extension_strategyattr_sequence), new Ploc(false, new StringCatter("StrategyExpr.sv"), 272, 53, 272, 66, 12387, 12400));
        }
      }))))))), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TRParen_t(new StringCatter(")"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 272, 66, 272, 67, 12400, 12401), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      }));
            }
            // s1 is not total but s2Total holds: builds silver:core:map(\res::T -> decorate res
            // with {allInhs}.s2Name, s1.partialTranslation). The lambda comes first and s1's
            // partial translation second, the reverse of the bind branch.
            if (scrutinee) {
              return new PapplicationExpr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PbaseExpr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameCons(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TIdLower_t(new StringCatter("silver"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 262, 8, 262, 14, 11913, 11919), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      })), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TColon_t(new StringCatter(":"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 262, 14, 262, 15, 11919, 11920), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      }), new PqNameCons(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TIdLower_t(new StringCatter("core"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 262, 15, 262, 19, 11920, 11924), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      })), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TColon_t(new StringCatter(":"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 262, 19, 262, 20, 11924, 11925), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      }), new PqNameId(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TIdLower_t(new StringCatter("map"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 262, 20, 262, 23, 11925, 11928), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      })))))), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TLParen_t(new StringCatter("("), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 262, 23, 262, 24, 11928, 11929), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      }), new PsnocAppExprs(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PoneAppExprs(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PpresentAppExpr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Plambda_c(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TLambda_kwd(new StringCatter("\\"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 263, 10, 263, 11, 11940, 11941), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      }), new PlambdaRHSCons(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PlambdaRHSElemIdTy(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TIdLower_t(new StringCatter("res"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 263, 12, 263, 15, 11942, 11945), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      })), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TColonColon_t(new StringCatter("::"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 263, 15, 263, 17, 11945, 11947), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      }), new PtyperepTypeExpr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new common.OriginContext(context.getNode(), null).attrAccessCopy((NType) ((Decorable) ((NNamedSignature) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement));
        }
      }))), new PlambdaRHSNil(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TArrow_t(new StringCatter("->"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 263, 87, 263, 89, 12017, 12019), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      }), new Paccess(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PdecorateExprWith(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TDecorate_kwd(new StringCatter("decorate"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 264, 12, 264, 20, 12032, 12040), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      }), new PbaseExpr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameId(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TIdLower_t(new StringCatter("res"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 264, 21, 264, 24, 12041, 12044), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      })))), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TWith_kwd(new StringCatter("with"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 264, 25, 264, 29, 12045, 12049), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      }), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TLCurly_t(new StringCatter("{"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 264, 30, 264, 31, 12050, 12051), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      }), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_237_8_allInhs__ON__silver_compiler_extension_strategyattr_sequence)), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TRCurly_t(new StringCatter("}"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 264, 51, 264, 52, 12071, 12072), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      })), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TDot_t(new StringCatter("."), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 264, 52, 264, 53, 12072, 12073), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      }), new PqNameAttrOccur(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameId(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return PmakeName.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_219_8_s2Name__ON__silver_compiler_extension_strategyattr_sequence), new Ploc(false, new StringCatter("StrategyExpr.sv"), 264, 53, 264, 66, 12073, 12086));
        }
      }))))))), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TComma_t(new StringCatter(","), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 264, 66, 264, 67, 12086, 12087), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      }), new PpresentAppExpr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.childDecoratedSynthesizedLazy(i_s1, Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr))), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TRParen_t(new StringCatter(")"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 265, 38, 265, 39, 12126, 12127), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      }));
            }
            // Reached only if neither test on s2Total returned; it falls back to matchFail.
            return matchFail2.eval();
          }
        }.eval(context, s2TotalMatch.eval());
          }
        }).eval();
            }
            // s1 is total, so both branches below start from s1's totalTranslation instead of its
            // partial one.
            if (scrutinee) {
              return (NExpr)new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            final common.Thunk<NExpr> matchFail3 = new common.Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
          public final NExpr eval() {
            return matchFail.eval();
          }
        });
            return new common.PatternLazy<Boolean, NExpr>() {
          public final NExpr eval(final common.DecoratedNode context, final Boolean scrutineeIter) {
            final boolean scrutinee = (boolean)scrutineeIter;
            if (!scrutinee) {
              // Only s1 is total: the result is decorate s1.totalTranslation with
              // {allInhs}.s2Name, with nothing wrapped around it.
              return new Paccess(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PdecorateExprWith(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TDecorate_kwd(new StringCatter("decorate"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 258, 8, 258, 16, 11778, 11786), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      }), context.childDecoratedSynthesizedLazy(i_s1, Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TWith_kwd(new StringCatter("with"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 258, 44, 258, 48, 11814, 11818), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      }), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TLCurly_t(new StringCatter("{"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 258, 49, 258, 50, 11819, 11820), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      }), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_237_8_allInhs__ON__silver_compiler_extension_strategyattr_sequence)), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TRCurly_t(new StringCatter("}"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 258, 70, 258, 71, 11840, 11841), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      })), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TDot_t(new StringCatter("."), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 258, 71, 258, 72, 11841, 11842), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      }), new PqNameAttrOccur(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameId(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return PmakeName.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_219_8_s2Name__ON__silver_compiler_extension_strategyattr_sequence), new Ploc(false, new StringCatter("StrategyExpr.sv"), 258, 72, 258, 85, 11842, 11855));
        }
      }))));
            }
            if (scrutinee) {
              // Both are total: the same decorate-and-access expression is wrapped in a call to
              // silver:core:just, assembled from the parts silver, core and just.
              return new PapplicationExpr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PbaseExpr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameCons(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TIdLower_t(new StringCatter("silver"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 254, 8, 254, 14, 11625, 11631), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      })), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TColon_t(new StringCatter(":"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 254, 14, 254, 15, 11631, 11632), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      }), new PqNameCons(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TIdLower_t(new StringCatter("core"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 254, 15, 254, 19, 11632, 11636), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      })), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TColon_t(new StringCatter(":"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 254, 19, 254, 20, 11636, 11637), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      }), new PqNameId(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TIdLower_t(new StringCatter("just"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 254, 20, 254, 24, 11637, 11641), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      })))))), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TLParen_t(new StringCatter("("), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 254, 24, 254, 25, 11641, 11642), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      }), new PoneAppExprs(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PpresentAppExpr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Paccess(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PdecorateExprWith(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TDecorate_kwd(new StringCatter("decorate"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 254, 25, 254, 33, 11642, 11650), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      }), context.childDecoratedSynthesizedLazy(i_s1, Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TWith_kwd(new StringCatter("with"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 254, 61, 254, 65, 11678, 11682), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      }), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TLCurly_t(new StringCatter("{"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 254, 66, 254, 67, 11683, 11684), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      }), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_237_8_allInhs__ON__silver_compiler_extension_strategyattr_sequence)), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TRCurly_t(new StringCatter("}"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 254, 87, 254, 88, 11704, 11705), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      })), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TDot_t(new StringCatter("."), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 254, 88, 254, 89, 11705, 11706), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      }), new PqNameAttrOccur(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameId(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return PmakeName.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_219_8_s2Name__ON__silver_compiler_extension_strategyattr_sequence), new Ploc(false, new StringCatter("StrategyExpr.sv"), 254, 89, 254, 102, 11706, 11719));
        }
      })))))), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new TRParen_t(new StringCatter(")"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 254, 102, 254, 103, 11719, 11720), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
            }
          }))));
        }
      }));
            }
            // Fallback for this inner case, again delegating to matchFail.
            return matchFail3.eval();
          }
        }.eval(context, s2TotalMatch.eval());
          }
        }).eval();
            }
            // Reached only if neither test on s1.isTotal returned. It ends in the same Perror
            // expression as the inner fallbacks.
            return matchFail.eval();
          }
        }.eval(context, ((boolean)isTotalMatch.eval()));
          }
        }).eval();
          }
        }).eval();
          }
        }).eval();
      }
    };
    // totalTrans is decorate s1.totalTranslation with {allInhs}.s2Name, the same shape as the
    // s1-total branch of partialTranslation. It is a local so that both cases of totalTranslation
    // can reuse it.
    localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_275_8_totalTrans__ON__silver_compiler_extension_strategyattr_sequence] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
          // The expression always starts from s1's totalTranslation, whatever s1.isTotal says, and
          // reads s2Name after decorating with the allInhs block.
          return new Paccess(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PdecorateExprWith(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new TDecorate_kwd(new StringCatter("decorate"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 277, 6, 277, 14, 12470, 12478), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
              }
            }))));
          }
        }), context.childDecoratedSynthesizedLazy(i_s1, Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new TWith_kwd(new StringCatter("with"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 277, 42, 277, 46, 12506, 12510), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
              }
            }))));
          }
        }), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new TLCurly_t(new StringCatter("{"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 277, 47, 277, 48, 12511, 12512), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
              }
            }))));
          }
        }), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_237_8_allInhs__ON__silver_compiler_extension_strategyattr_sequence)), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new TRCurly_t(new StringCatter("}"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 277, 68, 277, 69, 12532, 12533), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
              }
            }))));
          }
        })), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new TDot_t(new StringCatter("."), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new common.OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 277, 69, 277, 70, 12533, 12534), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return PgetParsedOriginLocation.invoke(new common.OriginContext(context.getNode(), null), new PambientOrigin(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
              }
            }))));
          }
        }), new PqNameAttrOccur(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameId(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return PmakeName.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_219_8_s2Name__ON__silver_compiler_extension_strategyattr_sequence), new Ploc(false, new StringCatter("StrategyExpr.sv"), 277, 70, 277, 83, 12534, 12547));
          }
        }))));
      }
    };
    // totalTranslation chooses between two forms based on s2Total alone. If it is true, the result
    // is totalTrans itself; otherwise it is asTotal applied to the output element's type and
    // totalTrans.
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
          // When s2Total holds, the totalTrans local is read decorated and then undecorated,
          // giving back the plain expression tree. For example, with s2Total false, the result is
          // asTotal(T, decorate s1.totalTranslation with {...}.x_snd), where T comes from the
          // frame's output element as in the lambda types above.
          return ((Boolean)context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_220_8_s2Total__ON__silver_compiler_extension_strategyattr_sequence)).booleanValue() ? (NExpr)context.localDecorated(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_275_8_totalTrans__ON__silver_compiler_extension_strategyattr_sequence).undecorate() : PasTotal.invoke(new common.OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new common.OriginContext(context.getNode(), null).attrAccessCopy((NType) ((Decorable) ((NNamedSignature) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement));
          }
        }), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_275_8_totalTrans__ON__silver_compiler_extension_strategyattr_sequence)));
      }
    };
  }
}
