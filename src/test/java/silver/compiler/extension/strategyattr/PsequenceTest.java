/*
 * Tests Psequence, the s1 <* s2 strategy expression. It is decorated as a caller would decorate
 * it, its unparse, lifted strategies, totality flags and both translations are read, and then it
 * is rebuilt by reification. The stub Leaf answers each synthesized attribute from its constructor
 * arguments, so each case picks which branch the sequence takes. seq supplies the three inherited
 * attributes the tests set: isOutermost, frame and env. env builds an environment where env and
 * frame occur on Foo, and print turns a translation into source text through Expr's unparse. LEAF
 * is registered once, after Init.init, so ASTs naming test:leaf can be reified as children of a
 * sequence.
 */
package silver.compiler.extension.strategyattr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;

import org.junit.BeforeClass;
import org.junit.Test;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PproductionContext;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.env.PnamedSignature;
import silver.compiler.definition.env.PnamedSignatureElement;
import silver.compiler.definition.env.PnewEnv;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.metatranslation.PmakeName;
import silver.core.NAST;
import silver.core.Pjust;
import silver.core.Ploc;
import silver.core.PnonterminalAST;
import silver.core.Pnothing;
import silver.core.Ppair;
import silver.core.PstringAST;

/**
 * The sequence strategy (s1 <* s2), decorated and reified as a caller does.
 */
public class PsequenceTest {
  /**
   * StrategyExpr attribute indices, used both to read attributes from a decorated sequence and to
   * pick a Leaf's answer.
   */
  static final int UNPARSE = Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr;
  static final int LIFTED = Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr;
  static final int TOTAL = Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr;
  static final int NO_ENV = Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr;
  static final int PARTIAL = Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr;
  static final int TOTAL_TR = Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr;
  static final int ATTR_REF = Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr;
  static final int OUTERMOST = Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr;
  static final String SE = "silver:compiler:extension:strategyattr:StrategyExpr";
  static final String SEQ = "silver:compiler:extension:strategyattr:sequence";
  static final String GEN = "silver:compiler:extension:strategyattr:genName";
  /**
   * Origin context of two nulls, used only when Leaf builds its translation names.
   */
  static final OriginContext CTX = new OriginContext(null, null);

  /**
   * A leaf a caller hands in. It lifts one strategy of its own (name_own); its partial and total
   * translations print as name_p and name_t; it answers isTotalNoEnv (its noEnv flag) only when it
   * was given isOutermost false, and false otherwise.
   */
  static final class Leaf extends NStrategyExpr {
    final String name;
    final boolean total;
    final boolean noEnv;
    /**
     * Name the leaf reports as its attrRefName; null makes it report nothing.
     */
    final String attr;

    Leaf(final String name, final boolean total, final boolean noEnv, final String attr) {
      // The genName passed up is the name plus Gen, aGen for leaf a.
      super(null, false, new StringCatter(name + "Gen"));
      this.name = name;
      this.total = total;
      this.noEnv = noEnv;
      this.attr = attr;
    }

    public String getName() { return "test:leaf"; }
    public TypeRep getType() { return new BaseTypeRep(SE); }
    public int getNumberOfChildren() { return 0; }
    public Object getChild(final int i) { return null; }
    public Object getChildLazy(final int i) { return null; }

    public Lazy getSynthesized(final int i) {
      // Gives a fresh equation for index i; the switch runs each time the equation is evaluated,
      // with c the decorated leaf. The lifted pair therefore holds the leaf itself, which lifted
      // later unparses.
      return c -> switch (i) {
        case UNPARSE -> new StringCatter(name);
        case LIFTED -> new ConsCell(new Ppair(false, new StringCatter(name + "_own"), c), ConsCell.nil);
        case TOTAL -> total;
        case NO_ENV -> noEnv && !(Boolean) c.inherited(OUTERMOST);
        case ATTR_REF -> attr == null ? new Pnothing(false) : new Pjust(false, new StringCatter(attr));
        // Both translations, and any index not listed above, give a baseExpr naming name_p for
        // partialTranslation or name_t otherwise, at a fixed location.
        default -> new PbaseExpr(null, false, new PqNameId(null, false, PmakeName.invoke(CTX,
          new StringCatter(name + (i == PARTIAL ? "_p" : "_t")), new Ploc(false, new StringCatter("t"), 1, 0, 1, 1, 0, 1))));
      };
    }
  }

  /** Rebuilds a leaf from an AST with one string child, its name. */
  static final RTTIManager.Prodleton<Leaf> LEAF = new RTTIManager.Prodleton<Leaf>() {
    // Reifies the single child as a String and rebuilds a leaf whose isTotal is true and whose
    // noEnv is false.
    public Leaf reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) { return leaf(Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]).toString(), true); }
    public Leaf constructDirect(Object[] children, Object[] annos) { return null; }
    public String getName() { return "test:leaf"; }
    public RTTIManager.Nonterminalton<?> getNonterminalton() { return NStrategyExpr.nonterminalton; }
    public String getTypeUnparse() { return "top::StrategyExpr ::= name::String"; }
    public int getChildCount() { return 1; }
    public int getAnnoCount() { return 0; }
    public String[] getChildTypes() { return new String[] {"String"}; }
    public Lazy[][] getChildInheritedAttributes() { return new Lazy[1][]; }
  };

  @BeforeClass
  public static void init() {
    Init.init();
    // Must follow Init.init and come before any test reifies a test:leaf AST.
    RTTIManager.registerProdleton(LEAF);
  }

  /** A leaf whose isTotalNoEnv is false, so only its isTotal can make it count as total. */
  static Leaf leaf(final String name, final boolean total) {
    return new Leaf(name, total, false, null);
  }

  static ConsCell list(final Object... xs) {
    // Built from the last element back, so list(a, b) is a then b.
    ConsCell l = ConsCell.nil;
    for (int i = xs.length - 1; i >= 0; i--) {
      l = new ConsCell(xs[i], l);
    }
    return l;
  }

  static Ppair pair(final Object a, final Object b) {
    // Java Strings become StringCatters; other values, such as string ASTs, pass through
    // unchanged.
    return new Ppair(false, a instanceof String ? new StringCatter((String) a) : a, b instanceof String ? new StringCatter((String) b) : b);
  }

  /** env and frame are inherited and occur on Foo; the given names are the total attributes. */
  static PnewEnv env(final Object... totals) {
    return new PnewEnv(false, list(pair("env", "Foo"), pair("frame", "Foo")), list("env", "frame"), list(totals));
  }

  /** Decorates seq = (s1 <* s2) with genName "seq", isOutermost true, and a frame whose output is out::Foo. */
  static DecoratedNode seq(final NStrategyExpr s1, final NStrategyExpr s2, final PnewEnv env) {
    final PnonterminalType foo = new PnonterminalType(false, new StringCatter("Foo"));
    // The frame's signature has output out of type Foo, which is why the expected translations
    // decorate with out.env and out.frame.
    final Object frame = new PproductionContext(false, new PnamedSignature(false, new PnamedSignatureElement(false, new StringCatter("out"), foo)), new StringCatter("Foo"));
    // Sized to every inherited attribute of StrategyExpr; entries left null are not supplied.
    final Lazy[] inhs = new Lazy[NStrategyExpr.num_inh_attrs];
    inhs[OUTERMOST] = c -> true;
    inhs[Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = c -> frame;
    inhs[Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr] = c -> env;
    return new Psequence(s1, s2, new StringCatter("seq")).decorate(TopNode.singleton, inhs);
  }

  /** A translation of d, printed through the Expr's unparse. */
  static String print(final DecoratedNode d, final int translation) {
    // A translation Expr is decorated at the top with no inherited attributes, only to read its
    // unparse.
    return ((NExpr) d.synthesized(translation)).decorate(TopNode.singleton, null)
      .synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString();
  }

  static String lifted(final DecoratedNode d) {
    final StringBuilder s = new StringBuilder();
    // Each entry pairs a name with a decorated strategy; the result joins name=unparse with
    // commas, for example [a_own=a, seq_snd=b].
    for (ConsCell l = (ConsCell) d.synthesized(LIFTED); !l.nil(); l = l.tail()) {
      final Ppair p = (Ppair) l.head();
      s.append(s.length() == 0 ? "" : ", ").append(Util.demand(p.getChild_fst()))
        .append('=').append(((DecoratedNode) Util.demand(p.getChild_snd())).synthesized(UNPARSE));
    }
    return "[" + s + "]";
  }

  static String dec(final String e, final String attr) {
    // Expected text of an access on e decorated with the frame output's env and frame: dec("a_t",
    // "seq_snd") gives decorate a_t with { env = out.env; frame = out.frame; }.seq_snd.
    return "decorate " + e + " with { env = out.env; frame = out.frame; }." + attr;
  }

  static String reifyMessage(final NAST ast) {
    // Reifies against StrategyExpr and returns the SilverError message, failing the test if
    // nothing is thrown.
    return assertThrows(SilverError.class, () -> Reflection.reify(ConsCell.nil, new BaseTypeRep(SE), ast)).getMessage();
  }

  static NAST ast(final String prod, final ConsCell children, final ConsCell annos) {
    return new PnonterminalAST(false, new StringCatter(prod), children, annos);
  }

  static NAST leafAst(final String name) {
    return ast("test:leaf", list(new PstringAST(false, new StringCatter(name))), ConsCell.nil);
  }

  @Test
  public void sequenceAsACallerDecoratesIt() {
    // Both leaves report isTotal and noEnv true and name no attribute; the env lists no total
    // attributes.
    final DecoratedNode d = seq(new Leaf("a", true, true, null), new Leaf("b", true, true, null), env());
    assertEquals("(a <* b)", d.synthesized(UNPARSE).toString());
    assertEquals(true, d.synthesized(TOTAL));
    // The leaves answer isTotalNoEnv true only when the sequence gave them isOutermost false.
    assertEquals(true, d.synthesized(NO_ENV));
    // s1's own list, then s2 lifted under genName_snd; s2's own list is not included.
    assertEquals("[a_own=a, seq_snd=b]", lifted(d));
  }

  @Test
  public void isTotalAndIsTotalNoEnvAreEachTheConjunctionOfTheirOwnAttribute() {
    for (final boolean x : new boolean[] {false, true}) {
      for (final boolean y : new boolean[] {false, true}) {
        // isTotalNoEnv flags are the opposite of isTotal, so each attribute must read its own.
        final DecoratedNode d = seq(new Leaf("a", x, !x, null), new Leaf("b", y, !y, null), env());
        // Checks each flag as the AND of the two leaves' own flag: x and y both false give TOTAL
        // false but NO_ENV true.
        assertEquals(x + " " + y, x && y, d.synthesized(TOTAL));
        assertEquals(x + " " + y, !x && !y, d.synthesized(NO_ENV));
      }
    }
  }

  @Test
  public void partialTranslationInItsFourCases() {
    final String res = dec("res", "seq_snd");
    // s1's isTotal picks a_t over a_p. With s1 partial, bind is used when the env does not list
    // seq_snd as total and map when it does; with s1 total, the access stands alone when seq_snd
    // is not listed and is wrapped in just when it is.
    assertEquals("silver:core:bind(a_p, \\res::Foo -> " + res + ")", print(seq(leaf("a", false), leaf("b", false), env()), PARTIAL));
    assertEquals("silver:core:map(\\res::Foo -> " + res + ", a_p)", print(seq(leaf("a", false), leaf("b", false), env("seq_snd")), PARTIAL));
    assertEquals(dec("a_t", "seq_snd"), print(seq(leaf("a", true), leaf("b", true), env()), PARTIAL));
    assertEquals("silver:core:just(" + dec("a_t", "seq_snd") + ")", print(seq(leaf("a", true), leaf("b", false), env("seq_snd")), PARTIAL));
  }

  @Test
  public void totalTranslationInItsTwoCases() {
    // The access on a_t stands alone when the env lists seq_snd as total, and is wrapped in
    // fromJust when it does not, even though s2 itself is total there. s1 is partial in both
    // cases, yet a_t is used.
    assertEquals(dec("a_t", "seq_snd"), print(seq(leaf("a", false), leaf("b", false), env("seq_snd")), TOTAL_TR));
    assertEquals("silver:core:fromJust(" + dec("a_t", "seq_snd") + ")", print(seq(leaf("a", false), leaf("b", true), env()), TOTAL_TR));
  }

  @Test
  public void aNestedSequenceTakesEnvAndFrameFromItsParent() {
    // The inner sequence, genName in, is s1 here; both its translations nest inside the outer
    // ones, the inner accessing in_snd and the outer seq_snd, each decorated with out.env and
    // out.frame.
    final DecoratedNode d = seq(new Psequence(leaf("x", false), leaf("y", false), new StringCatter("in")), leaf("z", false), env());
    final String inner = "silver:core:bind(x_p, \\res::Foo -> " + dec("res", "in_snd") + ")";
    assertEquals("silver:core:bind(" + inner + ", \\res::Foo -> " + dec("res", "seq_snd") + ")", print(d, PARTIAL));
    final String innerTotal = "silver:core:fromJust(" + dec("x_t", "in_snd") + ")";
    assertEquals("silver:core:fromJust(" + dec(innerTotal, "seq_snd") + ")", print(d, TOTAL_TR));
    // Nested as s2, a sequence names no attribute, so it is lifted under genName_snd.
    assertEquals("[a_own=a, seq_snd=(x <* y)]", lifted(seq(leaf("a", false), new Psequence(leaf("x", false), leaf("y", false), new StringCatter("in")), env())));
  }

  @Test
  public void anS2NamingAnAttributeIsNotLiftedAndNamesTheAccess() {
    // s2 reports attrRefName bAttr, which the env lists as total. With s1 total, the partial
    // translation wraps the access on a_t in just.
    final DecoratedNode d = seq(leaf("a", true), new Leaf("b", false, false, "bAttr"), env("bAttr"));
    assertEquals("[a_own=a]", lifted(d));
    assertEquals("silver:core:just(" + dec("a_t", "bAttr") + ")", print(d, PARTIAL));
  }

  @Test
  public void noInheritedAttributeOnTheFramesNonterminalGivesAnEmptyBlock() {
    // Only env is inherited here, and it occurs on Bar, not on the frame's Foo, so no equation
    // goes into the decorate block.
    final PnewEnv onlyOnBar = new PnewEnv(false, list(pair("env", "Bar")), list("env"), list("seq_snd"));
    assertEquals("decorate a_t with { }.seq_snd", print(seq(leaf("a", true), leaf("b", true), onlyOnBar), TOTAL_TR));
  }

  @Test
  public void reifyRebuildsTheSequenceWithItsGenName() {
    // The genName annotation is a pair of its full name and a string AST; the two children are
    // leaf ASTs rebuilt through LEAF.
    final NAST ast = ast(SEQ, list(leafAst("x"), leafAst("y")), list(pair(GEN, new PstringAST(false, new StringCatter("g")))));
    final Psequence p = (Psequence) Reflection.reify(ConsCell.nil, new BaseTypeRep(SE), ast);
    assertEquals("g", p.getAnno_silver_compiler_extension_strategyattr_genName().toString());
    assertEquals("(x <* y)", p.decorate(TopNode.singleton, null).synthesized(UNPARSE).toString());
  }

  @Test
  public void reifyErrors() {
    final ConsCell genName = list(pair(GEN, new PstringAST(false, new StringCatter("g"))));
    // Three refusals in turn: a missing genName annotation, only one child, and an s2 that is a
    // string AST. The last is wrapped with the child's name and position.
    assertEquals("Production " + SEQ + " expected " + GEN + " annotation(s), but got none.",
      reifyMessage(ast(SEQ, list(leafAst("x"), leafAst("y")), ConsCell.nil)));
    assertEquals("Production " + SEQ + " expected 2 child(ren), but got 1.", reifyMessage(ast(SEQ, list(leafAst("x")), genName)));
    final ChildReifyTraceException e = assertThrows(ChildReifyTraceException.class, () -> Reflection.reify(ConsCell.nil, new BaseTypeRep(SE),
      ast(SEQ, list(leafAst("x"), new PstringAST(false, new StringCatter("oops"))), genName)));
    assertEquals("While reifying child s2 (2 of 2) of production " + SEQ, e.getMessage());
  }
}
