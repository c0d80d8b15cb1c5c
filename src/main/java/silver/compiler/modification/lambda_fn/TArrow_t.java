/*
 * The lambda arrow terminal, which only passes its lexeme and location on to Terminal.
 */
package silver.compiler.modification.lambda_fn;

import common.StringCatter;
import common.Terminal;

import silver.core.NLocation;

/**
 * The terminal '->'.
 */
public final class TArrow_t extends Terminal {
  public TArrow_t(final StringCatter lexeme, final NLocation location) {
    super(lexeme, location);
  }
}
