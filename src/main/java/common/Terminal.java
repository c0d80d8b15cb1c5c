package common;

import silver.core.NLocation;

/**
 * A token: its text and where it stands in the source.
 */
public abstract class Terminal {
  /**
   * The text is joined on the first toString and kept after that.
   */
  public final StringCatter lexeme;
  public final NLocation location;

  protected Terminal(final StringCatter lexeme, final NLocation location) {
    this.lexeme = lexeme;
    this.location = location;
  }
}
