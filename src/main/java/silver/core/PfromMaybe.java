package silver.core;

import common.OriginContext;
import common.Util;

/**
 * The fromMaybe function: the value inside a just, else the fallback, which a just leaves unforced.
 */
public final class PfromMaybe {
  private PfromMaybe() { }

  public static Object invoke(final OriginContext originCtx, final Object fallback, final Object maybe) {
    final NMaybe value = (NMaybe) Util.demand(maybe);
    // Any other NMaybe, such as Pnothing, falls through and forces the fallback.
    if (value instanceof Pjust) {
      return ((Pjust) value).getChild__G_0();
    }
    return Util.demand(fallback);
  }
}
