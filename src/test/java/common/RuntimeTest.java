/*
 * Tests the runtime's laziness, attribute lookup, type unification and reification. A thunk is
 * checked to run its body once. TestNode, whose equations each test passes in, drives the order in
 * which a decorated node looks for a synthesized attribute: own equation, then forward, then
 * default. It also drives the order for an inherited one: parent's equation, then forwarding node,
 * then copy rule. Unification and reify are called directly on hand-built type reps and ASTs, and
 * the exact messages of what they refuse are checked.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import common.exceptions.SilverError;

import org.junit.Test;

import silver.core.PnonterminalAST;
import silver.core.PstringAST;

/**
 * The rules of the lazy runtime that the generated classes rest on.
 */
public class RuntimeTest {
  /**
   * A node whose one synthesized and one inherited attribute take the equations given, for the rules
   * no production here exercises: defaults, and forwards without an inherited equation.
   */
  static final class TestNode extends Node {
    /**
     * Each Lazy is the equation for attribute 0 whatever index is asked; null stands for no
     * equation, as the fall-through tests show.
     */
    final Lazy synthesized;
    final Lazy dflt;
    /**
     * Returned by evalForward; null makes hasForward false, so the node does not forward.
     */
    final Node forward;

    TestNode(final Lazy synthesized, final Lazy dflt, final Node forward) {
      super(false);
      this.synthesized = synthesized;
      this.dflt = dflt;
      this.forward = forward;
    }

    @Override public String getName() { return "test:node"; }
    @Override public TypeRep getType() { return new BaseTypeRep("test:Node"); }
    @Override public int getNumberOfChildren() { return 0; }
    @Override public Object getChild(final int index) { return null; }
    @Override public Object getChildLazy(final int index) { return null; }
    @Override public int getNumberOfSynAttrs() { return 1; }
    @Override public String getNameOfSynAttr(final int index) { return "test:syn"; }
    @Override public int getNumberOfInhAttrs() { return 1; }
    @Override public String getNameOfInhAttr(final int index) { return "test:inh"; }
    @Override public Lazy getSynthesized(final int index) { return synthesized; }
    @Override public Lazy getDefaultSynthesized(final int index) { return dflt; }
    @Override public boolean hasForward() { return forward != null; }
    @Override public Node evalForward(final DecoratedNode context) { return forward; }
  }

  @Test
  public void thunkIsEvaluatedOnce() {
    final int[] runs = {0};
    // The counter sits in an array so the lambda can increment it; each run of the body raises it
    // by one.
    final Thunk<Integer> thunk = new Thunk<Integer>(() -> ++runs[0]);
    assertEquals(Integer.valueOf(1), Util.demand(thunk));
    // Forcing through Util.demand and then through eval gives the first result both times and
    // leaves the counter at 1, so the body ran once.
    assertEquals(Integer.valueOf(1), thunk.eval());
    assertEquals(1, runs[0]);
  }

  @Test
  public void synthesizedComesFromEquationElseForwardElseDefaultElseError() {
    // The node's own equation wins over both its forward's equation and its default.
    final Node withEquation = new TestNode(context -> "own", context -> "default", new TestNode(context -> "forward", null, null));
    assertEquals("own", withEquation.decorate(TopNode.singleton, null).synthesized(0));
    final Node forwarding = new TestNode(null, context -> "default", new TestNode(context -> "forward", null, null));
    assertEquals("forward", forwarding.decorate(TopNode.singleton, null).synthesized(0));
    // With neither own equation nor forward the default is used; with none of the three, lookup
    // must throw the message below.
    assertEquals("default", new TestNode(null, context -> "default", null).decorate(TopNode.singleton, null).synthesized(0));
    try {
      new TestNode(null, null, null).decorate(TopNode.singleton, null).synthesized(0);
      fail();
    } catch (final SilverError e) {
      assertEquals("Synthesized attribute 'test:syn' has no equation in production 'test:node'.", e.getMessage());
    }
  }

  @Test
  public void inheritedComesFromParentEquationElseForwardingNodeElseParentsOwnValue() {
    // The parent's own value of test:inh, reached later only through the copy rule.
    final Lazy[] given = {context -> "given"};
    final DecoratedNode parent = new TestNode(context -> "parent's", null, null).decorate(TopNode.singleton, given);
    // This equation runs in the parent's context, so it reads the parent's test:syn, "parent's".
    final Lazy[] inhs = {context -> context.synthesized(0)};
    final Node inner = new TestNode(context -> context.inherited(0), null, null);
    // outer has no test:syn equation and forwards to inner, whose test:syn reads its test:inh;
    // inner takes that from outer, the forwarding node, so both asserts see "parent's".
    final DecoratedNode outer = new TestNode(null, null, inner).decorate(parent, inhs);
    assertEquals("parent's", outer.inherited(0));
    assertEquals("parent's", outer.synthesized(0));
    // The copy rule: no equation, so the parent's own value of test:inh.
    assertEquals("given", inner.decorate(parent, null).inherited(0));
    try {
      // TopNode has no test:inh to copy.
      inner.decorate(TopNode.singleton, null).inherited(0);
      fail();
    } catch (final SilverError e) {
      assertEquals("Inherited attribute 'test:inh' was not given to production 'test:node'.", e.getMessage());
    }
  }

  @Test
  public void unifyBindsVariablesAndRefusesMismatches() {
    final VarTypeRep a = new VarTypeRep();
    final TypeRep maybeA = new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), a);
    assertTrue(TypeRep.unify(maybeA, new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String"))));
    assertEquals("silver:core:Maybe<String>", maybeA.toString());
    // a is now bound to String, so unifying it with Integer fails.
    assertFalse(TypeRep.unify(a, new BaseTypeRep("Integer")));
    // Two function type reps built with different counts, 1 and 2, and no named parameters must
    // not unify.
    assertFalse(TypeRep.unify(new FunctionTypeRep(1, new String[0]), new FunctionTypeRep(2, new String[0])));
  }

  @Test
  public void reifyGivesStringsAndRefusesWhatItCannotRebuild() {
    final StringCatter s = new StringCatter("x");
    // With a free result type, a string AST reifies to the very StringCatter it wraps.
    assertSame(s, Reflection.reify(ConsCell.nil, new VarTypeRep(), new PstringAST(false, s)));
    try {
      Reflection.reify(ConsCell.nil, new BaseTypeRep("Integer"), new PstringAST(false, s));
      fail();
    } catch (final SilverError e) {
      assertEquals("reify is constructing Integer, but found String AST.", e.getMessage());
    }
    try {
      // A nonterminal AST naming a production with no registered prodleton cannot be rebuilt.
      Reflection.reify(ConsCell.nil, new VarTypeRep(), new PnonterminalAST(false, new StringCatter("no:such"), ConsCell.nil, ConsCell.nil));
      fail();
    } catch (final SilverError e) {
      assertEquals("Cannot reify unknown production no:such.", e.getMessage());
    }
  }
}
