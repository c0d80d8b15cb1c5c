package common;

/**
 * A string built by concatenation; the pieces are joined once, when the text is first read.
 */
public final class StringCatter {
  private String value;
  private StringCatter left;
  private StringCatter right;

  public StringCatter(final String value) {
    this.value = value;
  }

  public StringCatter(final StringCatter left, final StringCatter right) {
    this.left = left;
    this.right = right;
  }

  /**
   * Joins the pieces once, then drops both children, so later reads return the stored text and the
   * subtrees can be collected.
   */
  @Override
  public String toString() {
    if (value == null) {
      value = left.toString() + right.toString();
      left = null;
      right = null;
    }
    return value;
  }
}
