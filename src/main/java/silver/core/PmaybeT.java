/*
 * Wraps one child, run, a monadic computation that yields a Maybe, and publishes it as the
 * synthesized attribute run. getChild_run forces the stored child once and keeps the result, and
 * getChildLazy hands back the field unchanged. initProductionAttributeDefinitions places the run
 * definition in the static synthesizedAttributes array, and until then getSynthesized returns null
 * for that index.
 */
package silver.core;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.Lazy;
import common.TypeRep;
import common.Util;

/**
 * Production maybeT (top::MaybeT<m a> ::= run::m<Maybe<a>>): run is the wrapped computation.
 */
public final class PmaybeT extends NMaybeT {
  public static final int i_run = 0;
  public static final Lazy[] synthesizedAttributes = new Lazy[NMaybeT.num_syn_attrs];

  private Object run;

  public PmaybeT(final boolean isUniqueInvocation, final Object run) {
    super(isUniqueInvocation);
    this.run = run;
  }

  public final Object getChild_run() {
    return this.run = Util.demand(this.run);
  }

  @Override
  public Object getChild(final int i) {
    switch (i) {
      case i_run:
        return getChild_run();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_run:
        return run;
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
    return synthesizedAttributes[synIndex];
  }

  @Override
  public String getName() {
    return "silver:core:maybeT";
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:core:MaybeT");
  }

  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_core_run__ON__silver_core_MaybeT] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Reads the child through the decorated context's childAsIs with i_run, because this Lazy
        // is static and holds no node of its own.
        return context.childAsIs(i_run);
      }
    };
  }
}
