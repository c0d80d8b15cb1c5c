/*
 * Exercises the library from one main method and prints each numbered result. It calls curried
 * functions and the Alt, Applicative and Apply instances through NodeFactory values. It decorates
 * compiler productions at the top of a tree and reads their synthesized attributes, and it
 * rebuilds a term from an AST by reflection. The helpers fn, call and show turn Java lambdas into
 * function values, apply them with one shared origin context and render results as text. Identity
 * and Leaf supply the monad and the strategy leaves those calls need.
 */
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PerrorExpr;
import silver.compiler.definition.core.PproductionContext;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.env.PnamedSignature;
import silver.compiler.definition.env.PnamedSignatureElement;
import silver.compiler.definition.env.PnewEnv;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.extension.rewriting.PhackExprType;
import silver.compiler.extension.rewriting.PhackWrapKey;
import silver.compiler.extension.strategyattr.Init;
import silver.compiler.extension.strategyattr.NStrategyExpr;
import silver.compiler.extension.strategyattr.Psequence;
import silver.compiler.metatranslation.PmakeName;
import silver.core.CApplicative;
import silver.core.CApply;
import silver.core.CBind;
import silver.core.CFunctor;
import silver.core.CMonad;
import silver.core.Isilver_core_Alt_silver_core_EitherT_a0_a1;
import silver.core.Isilver_core_Alt_silver_core_Either_a0;
import silver.core.Isilver_core_Alt_silver_core_MaybeT_a0;
import silver.core.Isilver_core_Applicative_List;
import silver.core.Isilver_core_Apply_silver_core_EitherT_a0_a1;
import silver.core.Pcurry4;
import silver.core.Pcurry5;
import silver.core.PeitherT;
import silver.core.Pjust;
import silver.core.Pleft;
import silver.core.Ploc;
import silver.core.PmaybeT;
import silver.core.PnonterminalAST;
import silver.core.Pnothing;
import silver.core.Ppair;
import silver.core.Pright;
import silver.core.PstringAST;
import silver.reflect.concretesyntax.NAST_c;

/**
 * Runs each use of the library once, as a caller would, and prints what came back.
 */
public class Example {
  /**
   * The origin context for every call made here. With no building node, terms built under it get
   * the ambient origin, and its null notes become the empty list.
   */
  static final OriginContext ctx = new OriginContext(null, null);

  /** What a caller hands in to the MaybeT/EitherT instances: the identity monad. */
  static final class Identity implements CMonad, CBind, CApplicative, CApply, CFunctor {
    public CApplicative getSuper_silver_core_Applicative() { return this; }
    public CBind getSuper_silver_core_Bind() { return this; }
    public CApply getSuper_silver_core_Apply() { return this; }
    public CFunctor getSuper_silver_core_Functor() { return this; }
    public NodeFactory<Object> getMember_pure() { return fn(args -> Util.demand(args[0])); }
    public NodeFactory<Object> getMember_bind() {
      return fn(args -> ((NodeFactory<?>) Util.demand(args[1])).invoke(ctx, new Object[] {args[0]}, null));
    }
  }

  /** What a caller hands in to sequence: a named strategy leaf, total or partial, maybe naming an attribute. */
  static final class Leaf extends NStrategyExpr {
    final String name;
    final boolean total;
    final boolean attribute;

    Leaf(String name, boolean total, boolean attribute) {
      super(null, false, new StringCatter(name + "Gen"));
      this.name = name;
      this.total = total;
      this.attribute = attribute;
    }

    public String getName() { return "example:" + name; }
    public TypeRep getType() { return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"); }
    public int getNumberOfChildren() { return 0; }
    public Object getChild(int i) { return null; }
    public Object getChildLazy(int i) { return null; }
    /**
     * The equation ignores its context. The default arm answers every other index, isTotal
     * included, with the total flag as a Boolean.
     */
    public Lazy getSynthesized(int i) {
      return context -> switch (i) {
        case Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr -> new StringCatter(name);
        case Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr -> ConsCell.nil;
        // attribute set gives just(name), otherwise nothing().
        case Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr ->
          attribute ? new Pjust(false, new StringCatter(name)) : new Pnothing(false);
        // Both translations are the same base expression naming the leaf.
        case Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr,
             Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr ->
          new PbaseExpr(null, false, new PqNameId(null, false, PmakeName.invoke(ctx, new StringCatter(name), new Ploc(false, new StringCatter("Example"), 1, 0, 1, 1, 0, 1))));
        default -> total;
      };
    }
  }

  /**
   * The function value ignores the origin context and named arguments and hands the positional
   * array, thunks and all, to body. Each call to getType returns a fresh type variable.
   */
  static <T> NodeFactory<T> fn(java.util.function.Function<Object[], T> body) {
    return new NodeFactory<T>() {
      public T invoke(OriginContext originCtx, Object[] args, Object[] named) { return body.apply(args); }
      public TypeRep getType() { return new common.VarTypeRep(); }
    };
  }

  /**
   * Positional arguments only; named arguments are passed as null.
   */
  static Object call(Object f, Object... args) {
    return ((NodeFactory<?>) f).invoke(ctx, args, null);
  }

  /**
   * Demands v first so thunks are shown by value, then recurses into lists, Either, Maybe and pair
   * values. A decorated node is shown by its strategy-expression unparse. Anything else falls back
   * to String.valueOf.
   */
  static String show(Object v) {
    v = Util.demand(v);
    if (v instanceof ConsCell) {
      StringBuilder s = new StringBuilder("[");
      // The separator is added only once something follows the opening bracket, so a list of 1 and
      // 2 renders as "[1, 2]".
      for (ConsCell c = (ConsCell) v; !c.nil(); c = c.tail()) s.append(s.length() > 1 ? ", " : "").append(show(c.head()));
      return s + "]";
    }
    if (v instanceof Pright) return "right(" + show(((Pright) v).getChild_value()) + ")";
    if (v instanceof Pleft) return "left(" + show(((Pleft) v).getChild_value()) + ")";
    if (v instanceof Pjust) return "just(" + show(((Pjust) v).getChild__G_0()) + ")";
    if (v instanceof Ppair) return "(" + show(((Ppair) v).getChild_fst()) + ", " + show(((Ppair) v).getChild_snd()) + ")";
    if (v instanceof DecoratedNode) return show(((DecoratedNode) v).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr));
    return v instanceof Pnothing ? "nothing()" : String.valueOf(v);
  }

  public static void main(String[] args) {
    // The library initialisers run before any node below is built or decorated.
    silver.reflect.concretesyntax.Init.init();
    silver.compiler.extension.rewriting.Init.init();
    Init.init();
    Identity id = new Identity();
    // Shows each argument and concatenates them in order. reduce yields nothing for zero
    // arguments, so get would throw then.
    NodeFactory<String> join = fn(a -> java.util.Arrays.stream(a).map(Example::show).reduce((x, y) -> x + y).get());

    // Each call supplies one argument to the curried join.
    System.out.println("1 curry4: " + call(call(call(call(Pcurry4.invoke(ctx, join), "a"), "b"), "c"), "d"));
    System.out.println("2 curry5: " + call(call(call(call(call(Pcurry5.invoke(ctx, join), "a"), "b"), "c"), "d"), "e"));
    // Throws when forced. Passing it as the second alternative shows whether alt reads it, since
    // forcing it would end the run with an IllegalStateException.
    Thunk<Object> never = new Thunk<>(() -> { throw new IllegalStateException("forced"); });
    System.out.println("3 alt Either: " + show(call(new Isilver_core_Alt_silver_core_Either_a0().getMember_alt(), new Pright(false, 1), never))
      + " " + show(call(new Isilver_core_Alt_silver_core_Either_a0().getMember_alt(), new Pleft(false, "e"), new Pright(false, 2))));
    // With Identity as the inner monad, run of an EitherT is the wrapped Either itself, so show
    // can print it directly.
    Object eitherT = call(new Isilver_core_Alt_silver_core_EitherT_a0_a1(id).getMember_alt(), new PeitherT(false, new Pleft(false, "e")), new PeitherT(false, new Pright(false, 3)));
    // Node.synthesized decorates the term at the top with no inherited attributes before reading
    // run.
    System.out.println("4 alt EitherT: " + show(((PeitherT) eitherT).synthesized(silver.core.Init.silver_core_run__ON__silver_core_EitherT)));
    Object maybeT = call(new Isilver_core_Alt_silver_core_MaybeT_a0(id).getMember_alt(), new PmaybeT(false, new Pnothing(false)), new PmaybeT(false, new Pjust(false, 4)));
    System.out.println("5 alt MaybeT: " + show(((PmaybeT) maybeT).synthesized(silver.core.Init.silver_core_run__ON__silver_core_MaybeT)));
    System.out.println("6 pure List: " + show(call(new Isilver_core_Applicative_List().getMember_pure(), 6)));
    // Demands its argument, which may arrive as a thunk, and adds one.
    NodeFactory<Integer> inc = fn(a -> (Integer) Util.demand(a[0]) + 1);
    Object ap = call(new Isilver_core_Apply_silver_core_EitherT_a0_a1(id).getMember_ap(), new PeitherT(false, new Pright(false, inc)), new PeitherT(false, new Pright(false, 6)));
    System.out.println("7 ap EitherT: " + show(((PeitherT) ap).synthesized(silver.core.Init.silver_core_run__ON__silver_core_EitherT)));

    // The core Expr unparse index, reused for every Expr decorated below.
    int unparse = silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr;
    // Decorated at the top with no inherited equations, so only attributes needing none can be
    // read.
    DecoratedNode hack = new PhackExprType(new PnonterminalType(false, new StringCatter("Foo"))).decorate(TopNode.singleton, null);
    System.out.println("8 hackExprType: typerep " + ((PnonterminalType) hack.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr)).getChild_fn()
      + ", unparse " + hack.synthesized(unparse));
    // Wraps an error expression under the key "k". The printed key is the first component of the
    // first pair in its decRuleExprs list.
    DecoratedNode wrap = new PhackWrapKey(new StringCatter("k"), new PerrorExpr(null, false, new ConsCell(new StringCatter("oops"), ConsCell.nil))).decorate(TopNode.singleton, null);
    System.out.println("9 hackWrapKey: unparse " + wrap.synthesized(unparse) + ", decRuleExprs key "
      + ((Ppair) ((ConsCell) wrap.synthesized(silver.compiler.extension.rewriting.Init.silver_compiler_extension_rewriting_decRuleExprs__ON__silver_compiler_definition_core_Expr)).head()).getChild_fst());

    PnonterminalType fooType = new PnonterminalType(false, new StringCatter("Foo"));
    Object frame = new PproductionContext(false, new PnamedSignature(false, new PnamedSignatureElement(false, new StringCatter("top"), fooType)), new StringCatter("Foo"));
    Object env = new PnewEnv(false, new ConsCell(new Ppair(false, new StringCatter("env"), new StringCatter("Foo")), new ConsCell(new Ppair(false, new StringCatter("frame"), new StringCatter("Foo")), ConsCell.nil)),
      new ConsCell(new StringCatter("env"), new ConsCell(new StringCatter("frame"), ConsCell.nil)), new ConsCell(new StringCatter("b"), ConsCell.nil));
    // One slot per StrategyExpr inherited attribute. A slot left null is looked up through the
    // copy rule and raises a SilverError if no value is found. Each lambda ignores the context it
    // is evaluated in.
    Lazy[] inhs = new Lazy[NStrategyExpr.num_inh_attrs];
    inhs[Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = context -> frame;
    inhs[Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr] = context -> env;
    inhs[Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] = context -> true;
    // Sequences a partial leaf that names an attribute with a total leaf that names none.
    DecoratedNode seq = new Psequence(new Leaf("a", false, true), new Leaf("b", true, false), new StringCatter("seq")).decorate(TopNode.singleton, inhs);
    System.out.println("10 sequence: " + seq.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr)
      + ", isTotal " + seq.synthesized(Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr)
      + ", liftedStrategies " + show(seq.synthesized(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr)));
    // Each translation is an undecorated Expr. It is decorated at the top so it can be unparsed.
    for (int t : new int[] {Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr, Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr}) {
      System.out.println("   " + ((NExpr) seq.synthesized(t)).decorate(TopNode.singleton, null).synthesized(unparse));
    }
    // The AST of hackExprType applied to nonterminalType("Bar"), with no annotations at either
    // level.
    Object ast = new PnonterminalAST(false, new StringCatter("silver:compiler:extension:rewriting:hackExprType"),
      new ConsCell(new PnonterminalAST(false, new StringCatter("silver:compiler:definition:type:nonterminalType"), new ConsCell(new PstringAST(false, new StringCatter("Bar")), ConsCell.nil), ConsCell.nil), ConsCell.nil), ConsCell.nil);
    // Empty rules and a fresh type variable as the result type. Reflection finds the prodleton by
    // the full production name, or raises a SilverError.
    System.out.println("   reified: " + ((common.Node) common.Reflection.reify(ConsCell.nil, new common.VarTypeRep(), (silver.core.NAST) ast)).getName());
    NAST_c wrapper = new NAST_c.DecorationSiteWrapper(null, hack);
    // Compares node identity, so true means the wrapper decorated the very node behind hack.
    System.out.println("11 DecorationSiteWrapper: " + wrapper.getName() + ", decorates the same node: " + (wrapper.decorate(TopNode.singleton, null).getNode() == hack.getNode()));
  }
}
