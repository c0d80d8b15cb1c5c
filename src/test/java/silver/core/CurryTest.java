/*
 * Checks that curry4 and curry5 hand f all their arguments in order when applied one by one
 * through TestSupport.applyEach. It also checks that curry4 forces no argument f does not demand.
 */
package silver.core;

import static org.junit.Assert.assertEquals;
import static silver.core.TestSupport.applyEach;
import static silver.core.TestSupport.neverForced;
import static silver.core.TestSupport.fn;
import static silver.core.TestSupport.CTX;

import common.NodeFactory;
import common.Util;

import org.junit.BeforeClass;
import org.junit.Test;

public class CurryTest {
  /**
   * Forces each argument and joins them in order, so "a" to "d" give abcd and any reordering
   * shows.
   */
  private static String concat(final Object[] args) {
    final StringBuilder out = new StringBuilder();
    for (final Object arg : args) {
      out.append(Util.demand(arg));
    }
    return out.toString();
  }

  @BeforeClass
  public static void init() {
    Init.init();
  }

  @Test
  public void curry4AppliesFToAllFourArguments() {
    final NodeFactory<Object> f = fn(CurryTest::concat);
    assertEquals("abcd", applyEach(Pcurry4.invoke(CTX, f), "a", "b", "c", "d"));
    // The same result through the factory, which takes f as its only argument.
    assertEquals("abcd", applyEach(Pcurry4.factory.invoke(CTX, new Object[]{f}, null), "a", "b", "c", "d"));
  }

  @Test
  public void curry4LeavesArgumentsUnforcedUntilFDemandsThem() {
    final NodeFactory<Object> second = fn(args -> Util.demand(args[1]));
    // Only the second argument is demanded by f, so the three neverForced placeholders must stay
    // unevaluated through currying.
    assertEquals("b", applyEach(Pcurry4.invoke(CTX, second), neverForced(), "b", neverForced(), neverForced()));
  }

  @Test
  public void curry5AppliesFToAllFiveArguments() {
    assertEquals("abcde", applyEach(Pcurry5.invoke(CTX, fn(CurryTest::concat)), "a", "b", "c", "d", "e"));
  }
}
