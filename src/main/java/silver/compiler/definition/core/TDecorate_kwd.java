/*
 * Holds a matched 'decorate' keyword; the constructor hands its lexeme and source location
 * straight to Terminal.
 */
package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import silver.core.NLocation;

/**
 * The terminal 'decorate'.
 */
public final class TDecorate_kwd extends Terminal {
  public TDecorate_kwd(final StringCatter lexeme, final NLocation location) {
    super(lexeme, location);
  }
}
