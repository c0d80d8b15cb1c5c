/*
 * Tests the rewriting extension's hackExprType and hackWrapKey Expr productions in three ways.
 * Each is decorated and read through attribute indices taken from the generated Init classes. Each
 * is rebuilt from hand-built ASTs through reflection. Each is copied with origin tracking. The ast
 * and typeAST helpers build nonterminal ASTs whose child lists keep argument order, and reify
 * passes an empty rule list. The @BeforeClass method runs the extension's Init.init before any
 * test decorates or reifies.
 */
package silver.compiler.extension.rewriting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Node;
import common.OriginContext;
import common.Reflection;
import common.StringCatter;
import common.TopNode;
import common.TypeRep;
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;

import org.junit.BeforeClass;
import org.junit.Test;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PerrorExpr;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.metatranslation.PmakeName;
import silver.core.NAST;
import silver.core.PnonterminalAST;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.Ppair;
import silver.core.PstringAST;

/**
 * The Expr productions hackExprType and hackWrapKey, and what their prodletons check.
 */
public class RewritingTest {
  /**
   * Attribute indices into Expr's tables, from the core and rewriting Init classes; each is used
   * as the argument to synthesized.
   */
  static final int unparse = silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr;
  static final int typerep = silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr;
  static final int decRuleExprs = Init.silver_compiler_extension_rewriting_decRuleExprs__ON__silver_compiler_definition_core_Expr;

  @BeforeClass
  public static void init() {
    Init.init();
  }

  static NAST ast(final String production, final NAST... children) {
    ConsCell list = ConsCell.nil;
    // Walks the children from last to first, prepending, so the list keeps argument order:
    // children a, b give a then b.
    for (int i = children.length - 1; i >= 0; i--) {
      list = new ConsCell(children[i], list);
    }
    // The annotation list is empty, so these ASTs carry no annotations.
    return new PnonterminalAST(false, new StringCatter(production), list, ConsCell.nil);
  }

  static NAST typeAST(final String name) {
    return ast("silver:compiler:definition:type:nonterminalType", new PstringAST(false, new StringCatter(name)));
  }

  static Object reify(final TypeRep type, final NAST ast) {
    return Reflection.reify(ConsCell.nil, type, ast);
  }

  @Test
  public void hackExprTypeCarriesItsTypeAndForwardsTheRest() {
    final PnonterminalType t = new PnonterminalType(false, new StringCatter("Foo"));
    final PhackExprType hack = new PhackExprType(t);
    // typerep comes from the production itself. unparse comes from its forward, an errorExpr with
    // no messages, which prints as an empty error block.
    final DecoratedNode decorated = hack.decorate(TopNode.singleton, null);
    assertSame(t, decorated.synthesized(typerep));
    assertEquals("{- errors: -}", decorated.synthesized(unparse).toString());
    try {
      // hackExprType has no decRuleExprs equation, so the lookup falls through to the errorExpr
      // forward, which has none either; the message names errorExpr.
      decorated.synthesized(decRuleExprs);
      fail();
    } catch (final SilverError e) {
      assertEquals("Synthesized attribute 'silver:compiler:extension:rewriting:decRuleExprs' has no equation in production 'silver:compiler:definition:core:errorExpr'.", e.getMessage());
    }

    // Reified from an AST whose type child names Bar; the child comes back as a nonterminalType
    // whose fn is Bar.
    final PhackExprType rebuilt = (PhackExprType) reify(new VarTypeRep(), ast("silver:compiler:extension:rewriting:hackExprType", typeAST("Bar")));
    assertEquals("Bar", ((PnonterminalType) rebuilt.getChild_t()).getChild_fn().toString());

    final Node redex = new PerrorExpr(null, false, ConsCell.nil);
    // duplicate with a redex gives a copy whose origin records both the node copied and the redex,
    // and whose child t is the same object, not a copy.
    final NExpr copy = hack.duplicate(redex, ConsCell.nil);
    final PoriginAndRedexOriginInfo origin = (PoriginAndRedexOriginInfo) copy.getOrigin();
    assertSame(hack, origin.getChild_origin());
    assertSame(redex, origin.getChild_redex());
    assertSame(t, ((PhackExprType) copy).getChild_t());
  }

  @Test
  public void hackWrapKeyUnparsesWithItsKeyAndPairsItWithTheForward() {
    // An errorExpr with one message, oops, which its unparse shows inside the error block.
    final PerrorExpr e = new PerrorExpr(null, false, new ConsCell(new StringCatter("oops"), ConsCell.nil));
    final DecoratedNode decorated = new PhackWrapKey(new StringCatter("k"), e).decorate(TopNode.singleton, null);
    assertEquals("key(k, {- errors: oops -})", decorated.synthesized(unparse).toString());
    // decRuleExprs is a one-element list pairing the key with the decorated forward. That forward
    // is the same DecoratedNode decorated.forward() returns, and it is a copy of e whose origin is
    // e.
    final ConsCell rules = (ConsCell) decorated.synthesized(decRuleExprs);
    assertEquals("k", ((Ppair) rules.head()).getChild_fst().toString());
    final DecoratedNode forward = (DecoratedNode) ((Ppair) rules.head()).getChild_snd();
    assertSame(decorated.forward(), forward);
    assertSame(e, ((PoriginAndRedexOriginInfo) forward.getNode().getOrigin()).getChild_origin());
    assertEquals("{- errors: oops -}", forward.synthesized(unparse).toString());
    assertSame(ConsCell.nil, rules.tail());
    // Any other Expr is copied for the forward too, the copy recording e and the wrapper as redex.
    final PbaseExpr x = new PbaseExpr(null, false, new PqNameId(null, false, PmakeName.invoke(new OriginContext(null, null), new StringCatter("x"), null)));
    final PhackWrapKey wrapX = new PhackWrapKey(new StringCatter("k"), x);
    final PoriginAndRedexOriginInfo xOrigin = (PoriginAndRedexOriginInfo) wrapX.decorate(TopNode.singleton, null).forward().getNode().getOrigin();
    assertSame(x, xOrigin.getChild_origin());
    assertSame(wrapX, xOrigin.getChild_redex());

    // Reified against Expr: the key child comes from a string AST and the wrapped child from a
    // nested hackExprType AST. The rebuilt wrapper unparses as the key around that child's empty
    // error block.
    final PhackWrapKey rebuilt = (PhackWrapKey) reify(new BaseTypeRep("silver:compiler:definition:core:Expr"),
      ast("silver:compiler:extension:rewriting:hackWrapKey", new PstringAST(false, new StringCatter("k2")), ast("silver:compiler:extension:rewriting:hackExprType", typeAST("Bar"))));
    assertEquals("k2", rebuilt.getChild_key().toString());
    assertEquals("key(k2, {- errors: -})", rebuilt.decorate(TopNode.singleton, null).synthesized(unparse).toString());
  }

  @Test
  public void prodletonsRefuseWrongTypeCountAnnotationAndChild() {
    // Messages in the order of asts below: wrong result type, too few children, then an annotation
    // the production does not take.
    final String[] expected = {
      "reify is constructing Foo, but found silver:compiler:definition:core:Expr production silver:compiler:extension:rewriting:hackExprType AST.",
      "Production silver:compiler:extension:rewriting:hackWrapKey expected 2 child(ren), but got 1.",
      "Production silver:compiler:extension:rewriting:hackExprType expected no annotation(s), but got a.",
    };
    // Same single type child as the first case, plus an annotation pair named a that hackExprType
    // does not declare.
    final NAST annotated = new PnonterminalAST(false, new StringCatter("silver:compiler:extension:rewriting:hackExprType"),
      new ConsCell(typeAST("Bar"), ConsCell.nil), new ConsCell(new Ppair(false, new StringCatter("a"), typeAST("Bar")), ConsCell.nil));
    final NAST[] asts = {
      ast("silver:compiler:extension:rewriting:hackExprType", typeAST("Bar")),
      ast("silver:compiler:extension:rewriting:hackWrapKey", new PstringAST(false, new StringCatter("k"))),
      annotated,
    };
    for (int i = 0; i < asts.length; i++) {
      try {
        // Only the first case asks for type Foo, so only it fails on type; the others use a free
        // variable so they reach the child-count and annotation checks.
        reify(i == 0 ? new BaseTypeRep("Foo") : new VarTypeRep(), asts[i]);
        fail();
      } catch (final SilverError e) {
        assertEquals(expected[i], e.getMessage());
      }
    }
    try {
      // Two children, but the first, key, is a type AST rather than a string. The failure is
      // wrapped with the child's name and position, and the cause holds the type mismatch.
      reify(new VarTypeRep(), ast("silver:compiler:extension:rewriting:hackWrapKey", typeAST("Bar"), typeAST("Baz")));
      fail();
    } catch (final ChildReifyTraceException e) {
      assertEquals("While reifying child key (1 of 2) of production silver:compiler:extension:rewriting:hackWrapKey", e.getMessage());
      assertEquals("reify is constructing String, but found silver:compiler:definition:type:Type production silver:compiler:definition:type:nonterminalType AST.", e.getCause().getMessage());
    }
  }
}
