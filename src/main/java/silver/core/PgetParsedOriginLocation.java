package silver.core;

import common.OriginContext;
import common.Util;

/**
 * The getParsedOriginLocation function: the location an origin was parsed at. None of the
 * OriginInfo productions here (originOriginInfo, originAndRedexOriginInfo, ambientOrigin) records
 * a parse location, so the answer is always nothing.
 */
public final class PgetParsedOriginLocation {
  private PgetParsedOriginLocation() { }

  public static NMaybe invoke(final OriginContext originCtx, final Object originInfo) {
    // The argument is still forced, so an origin whose evaluation fails raises here rather than
    // yielding nothing.
    Util.demand(originInfo);
    return new Pnothing(false);
  }
}
