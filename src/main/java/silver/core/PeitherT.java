/*
 * Wraps a single child, run, and exposes it as the synthesized attribute run. The child is stored
 * as given and forced on the first getChild_run, which caches the forced value; getChildLazy
 * returns whatever is stored at that moment. initProductionAttributeDefinitions must run before
 * getSynthesized can return the run definition, since the static array starts all null.
 */
package silver.core;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.Lazy;
import common.TypeRep;
import common.Util;

/**
 * Production eitherT (top::EitherT<e m a> ::= run::m<Either<e a>>): run is the wrapped computation.
 */
public final class PeitherT extends NEitherT {
  public static final int i_run = 0;
  public static final Lazy[] synthesizedAttributes = new Lazy[NEitherT.num_syn_attrs];

  private Object run;

  public PeitherT(final boolean isUniqueInvocation, final Object run) {
    super(isUniqueInvocation);
    this.run = run;
  }

  public final Object getChild_run() {
    // The assignment stores the demanded value back into run, so a second call returns it without
    // forcing again.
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
    return "silver:core:eitherT";
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:core:EitherT");
  }

  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_core_run__ON__silver_core_EitherT] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.childAsIs(i_run);
      }
    };
  }
}
