/*
 * Holds a matched 'with' keyword; the constructor hands its lexeme and source location straight to
 * Terminal.
 */
package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import silver.core.NLocation;

/**
 * The terminal 'with'.
 */
public final class TWith_kwd extends Terminal {
  public TWith_kwd(final StringCatter lexeme, final NLocation location) {
    super(lexeme, location);
  }
}
