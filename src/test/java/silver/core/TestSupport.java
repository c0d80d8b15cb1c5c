package silver.core;

import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;

import java.util.function.Function;

/**
 * What the tests hand in, as a caller would: function values, a thunk that must stay unforced,
 * and an identity monad dictionary.
 */
final class TestSupport {
  /**
   * One shared context with both fields null, passed to every invoke in the tests.
   */
  static final OriginContext CTX = new OriginContext(null, null);

  private TestSupport() { }

  /**
   * Named arguments are ignored and getType returns null, so these values suit only callers that
   * never ask for a type.
   */
  static NodeFactory<Object> fn(final Function<Object[], Object> body) {
    return new NodeFactory<Object>() {
      public Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
        return body.apply(args);
      }

      public TypeRep getType() {
        return null;
      }
    };
  }

  /** A thunk that fails the test if anything forces it. */
  static Thunk<Object> neverForced() {
    return new Thunk<Object>(() -> {
      throw new AssertionError("forced a value that should stay lazy");
    });
  }

  /** Applies a curried function to its arguments one at a time. */
  static Object applyEach(Object f, final Object... args) {
    // Each step passes exactly one argument: applyEach(f, 1, 2) calls f(1), then that result with
    // 2.
    for (final Object arg : args) {
      f = ((NodeFactory<?>) f).invoke(CTX, new Object[]{arg}, null);
    }
    return Util.demand(f);
  }

  static Object runEitherT(final Object e) {
    // With the identity monad the demanded run result is the Either itself.
    return Util.demand(((NEitherT) e).synthesized(Init.silver_core_run__ON__silver_core_EitherT));
  }

  static Object runMaybeT(final Object m) {
    return Util.demand(((NMaybeT) m).synthesized(Init.silver_core_run__ON__silver_core_MaybeT));
  }

  /** The identity monad: bind calls the continuation with the demanded value; pure is the demanded value. */
  static final class IdentityMonad implements CMonad, CBind, CApplicative, CApply {
    public CApplicative getSuper_silver_core_Applicative() {
      return this;
    }

    public CBind getSuper_silver_core_Bind() {
      return this;
    }

    public CApply getSuper_silver_core_Apply() {
      return this;
    }

    public CFunctor getSuper_silver_core_Functor() {
      // No Functor is given, so code reaching this superclass gets null.
      return null;
    }

    public NodeFactory<Object> getMember_bind() {
      // Strict: the value and the continuation are both demanded before the call, and its result
      // is demanded too.
      return fn(args -> Util.demand(((NodeFactory<?>) Util.demand(args[1])).invoke(CTX, new Object[]{Util.demand(args[0])}, null)));
    }

    public NodeFactory<Object> getMember_pure() {
      return fn(args -> Util.demand(args[0]));
    }
  }
}
