/*
 * Checks type-class instance dictionaries for Either, EitherT, MaybeT and lists. Each test fetches
 * one member from a dictionary, calls it with two constructed values through call, and demands the
 * result. Transformer instances are built over the identity monad ID and unwrapped with runEitherT
 * or runMaybeT. Arguments the instance must not evaluate are neverForced thunks, which fail the
 * test if anything demands them.
 */
package silver.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static silver.core.TestSupport.neverForced;
import static silver.core.TestSupport.fn;
import static silver.core.TestSupport.runEitherT;
import static silver.core.TestSupport.runMaybeT;
import static silver.core.TestSupport.CTX;

import common.ConsCell;
import common.NodeFactory;
import common.Thunk;
import common.Util;

import org.junit.BeforeClass;
import org.junit.Test;

public class InstancesTest {
  /**
   * Passed to the transformer instances so that running a transformer yields the inner Either or
   * Maybe value directly.
   */
  private static final TestSupport.IdentityMonad ID = new TestSupport.IdentityMonad();

  @BeforeClass
  public static void init() {
    // Runs once, before any test uses the instance dictionaries or the Init fields read by
    // runEitherT and runMaybeT.
    Init.init();
  }

  /**
   * Passes no named arguments; the result may still be lazy, so callers demand it through rightOf,
   * leftOf or the run helpers.
   */
  private static Object call(final NodeFactory<?> f, final Object a, final Object b) {
    return f.invoke(CTX, new Object[]{a, b}, null);
  }

  /**
   * The cast means a Left result fails the test with a ClassCastException rather than an assertion
   * message.
   */
  private static Object rightOf(final Object e) {
    return ((Pright) Util.demand(e)).getChild_value();
  }

  private static Object leftOf(final Object e) {
    return ((Pleft) Util.demand(e)).getChild_value();
  }

  @Test
  public void altOnEitherGivesTheFirstRightElseTheFirstArgument() {
    final NodeFactory<?> alt = new Isilver_core_Alt_silver_core_Either_a0().getMember_alt();
    // A Right first argument is returned without forcing the second. With a Left first, the second
    // argument is returned. With two Lefts, "e1" from the first comes out.
    assertEquals(1, rightOf(call(alt, new Pright(false, 1), neverForced())));
    assertEquals(2, rightOf(call(alt, new Pleft(false, "e"), new Pright(false, 2))));
    assertEquals("e1", leftOf(call(alt, new Pleft(false, "e1"), new Pleft(false, "e2"))));
  }

  @Test
  public void altOnEitherTRunsTheSecondOnlyAfterALeft() {
    final NodeFactory<?> alt = new Isilver_core_Alt_silver_core_EitherT_a0_a1(ID).getMember_alt();
    assertEquals(2, rightOf(runEitherT(call(alt, new PeitherT(false, new Pleft(false, "e")), new PeitherT(false, new Pright(false, 2))))));
    // The second action stays unforced when the first already yields Right.
    assertEquals(1, rightOf(runEitherT(call(alt, new PeitherT(false, new Pright(false, 1)), new PeitherT(false, neverForced())))));
  }

  @Test
  public void altOnMaybeTRunsTheSecondOnlyAfterNothing() {
    final NodeFactory<?> alt = new Isilver_core_Alt_silver_core_MaybeT_a0(ID).getMember_alt();
    assertEquals(2, ((Pjust) runMaybeT(call(alt, new PmaybeT(false, new Pnothing(false)), new PmaybeT(false, new Pjust(false, 2))))).getChild__G_0());
    assertEquals(1, ((Pjust) runMaybeT(call(alt, new PmaybeT(false, new Pjust(false, 1)), new PmaybeT(false, neverForced())))).getChild__G_0());
  }

  @Test
  public void pureOnListsGivesOneUnforcedElement() {
    final Isilver_core_Applicative_List applicative = new Isilver_core_Applicative_List();
    // The array cell lets the lambda record whether the thunk was forced, since pure must build
    // the cons cell without demanding its element.
    final boolean[] forced = {false};
    final ConsCell list = applicative.getMember_pure().invoke(CTX, new Object[]{new Thunk<Object>(() -> {
      forced[0] = true;
      return "x";
    })}, null);
    assertFalse(forced[0]);
    assertEquals("x", list.head());
    assertTrue(list.tail().nil());
    // The superclass accessor must hand back the list Apply dictionary.
    assertTrue(applicative.getSuper_silver_core_Apply() instanceof Isilver_core_Apply_List);
  }

  @Test
  public void apOnEitherTAppliesARightFunctionAndPassesLeftsOn() {
    final NodeFactory<?> ap = new Isilver_core_Apply_silver_core_EitherT_a0_a1(ID).getMember_ap();
    final NodeFactory<Object> inc = fn(args -> (Integer) Util.demand(args[0]) + 1);
    assertEquals(3, rightOf(runEitherT(call(ap, new PeitherT(false, new Pright(false, inc)), new PeitherT(false, new Pright(false, 2))))));
    // A Right inc applied to Right 2 gives Right 3. A Left function short-circuits and leaves the
    // argument unforced. A Right function with a Left argument passes that Left on unchanged.
    assertEquals("f", leftOf(runEitherT(call(ap, new PeitherT(false, new Pleft(false, "f")), new PeitherT(false, neverForced())))));
    assertEquals("x", leftOf(runEitherT(call(ap, new PeitherT(false, new Pright(false, inc)), new PeitherT(false, new Pleft(false, "x"))))));
  }
}
