/*
 * The lambda keyword terminal, which only passes its lexeme and location on to Terminal.
 */
package silver.compiler.modification.lambda_fn;

import common.StringCatter;
import common.Terminal;

import silver.core.NLocation;

/**
 * The terminal '\'.
 */
public final class TLambda_kwd extends Terminal {
  public TLambda_kwd(final StringCatter lexeme, final NLocation location) {
    super(lexeme, location);
  }
}
