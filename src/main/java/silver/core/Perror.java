package silver.core;

import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.SilverError;

/**
 * The error function: stops evaluation with a SilverError carrying the message.
 */
public final class Perror {
  private Perror() { }

  /**
   * Never returns. message must force to a StringCatter, or the cast throws ClassCastException
   * first.
   */
  public static Object invoke(final OriginContext originCtx, final Object message) {
    throw new SilverError(((StringCatter) Util.demand(message)).toString());
  }
}
