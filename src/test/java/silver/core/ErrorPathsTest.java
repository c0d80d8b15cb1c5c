/*
 * Tests error paths in silver:core. EitherT and MaybeT instances are given values built on
 * OtherEither or OtherMaybe, which match no constructor, and must raise pattern-match errors
 * naming a source position. error must raise its message. Each instance runs over TestSupport's
 * identity monad, and runEitherT or runMaybeT drives the computation so the failure surfaces.
 */
package silver.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static silver.core.TestSupport.runEitherT;
import static silver.core.TestSupport.runMaybeT;
import static silver.core.TestSupport.CTX;

import common.BaseTypeRep;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.exceptions.SilverError;

import org.junit.BeforeClass;
import org.junit.Test;

public class ErrorPathsTest {
  /**
   * The inner monad passed to every instance built below.
   */
  private static final TestSupport.IdentityMonad ID = new TestSupport.IdentityMonad();

  /** An Either that is neither a left nor a right. */
  static final class OtherEither extends NEither {
    OtherEither() {
      super(false);
    }

    public String getName() {
      return "test:otherEither";
    }

    public TypeRep getType() {
      return new BaseTypeRep("silver:core:Either");
    }

    public int getNumberOfChildren() {
      return 0;
    }

    public Object getChild(final int index) {
      return null;
    }

    public Object getChildLazy(final int index) {
      return null;
    }
  }

  /** A Maybe that is neither a just nor a nothing. */
  static final class OtherMaybe extends NMaybe {
    OtherMaybe() {
      super(false);
    }

    public String getName() {
      return "test:otherMaybe";
    }

    public TypeRep getType() {
      return new BaseTypeRep("silver:core:Maybe");
    }

    public int getNumberOfChildren() {
      return 0;
    }

    public Object getChild(final int index) {
      return null;
    }

    public Object getChildLazy(final int index) {
      return null;
    }
  }

  @BeforeClass
  public static void init() {
    Init.init();
  }

  private static void assertError(final String message, final org.junit.function.ThrowingRunnable run) {
    // Fails unless run throws a SilverError, then compares its message exactly, trailing newline
    // included.
    assertEquals(message, assertThrows(SilverError.class, run).getMessage());
  }

  @Test
  public void aValueMatchingNeitherConstructorRaisesThePatternMatchError() {
    // An EitherT around an Either that is neither left nor right, passed as both arguments below.
    final Object other = new PeitherT(false, new OtherEither());
    assertError("Error: pattern match failed at silver:core:Either.sv:179:6\n", () -> runEitherT(
      new Isilver_core_Alt_silver_core_EitherT_a0_a1(ID).getMember_alt().invoke(CTX, new Object[]{other, other}, null)));
    assertError("Error: pattern match failed at silver:core:Either.sv:135:6\n", () -> runEitherT(
      new Isilver_core_Apply_silver_core_EitherT_a0_a1(ID).getMember_ap().invoke(CTX, new Object[]{other, other}, null)));
    // Here the first argument is a right holding a function, so its match succeeds and the failure
    // comes from the second argument, at a different position.
    assertError("Error: pattern match failed at silver:core:Either.sv:139:10\n", () -> runEitherT(
      new Isilver_core_Apply_silver_core_EitherT_a0_a1(ID).getMember_ap().invoke(CTX, new Object[]{new PeitherT(false, new Pright(false, TestSupport.fn(a -> a[0]))), other}, null)));
    final Object otherMaybe = new PmaybeT(false, new OtherMaybe());
    assertError("Error: pattern match failed at silver:core:Maybe.sv:148:6\n", () -> runMaybeT(
      new Isilver_core_Alt_silver_core_MaybeT_a0(ID).getMember_alt().invoke(CTX, new Object[]{otherMaybe, otherMaybe}, null)));
  }

  @Test
  public void errorRaisesItsMessage() {
    // The message is two StringCatters concatenated inside a thunk; error forces it and raises the
    // joined text.
    assertError("no such thing", () -> Perror.invoke(CTX, new Thunk<Object>(() -> new StringCatter(new StringCatter("no such"), new StringCatter(" thing")))));
  }
}
