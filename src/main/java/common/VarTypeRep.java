package common;

/**
 * A type variable: free until unification binds it, then it stands for what it is bound to.
 */
public final class VarTypeRep extends TypeRep {
  private static int count = 0;

  /**
   * Each variable takes the next number from a counter shared by all, so free ones print as a0, a1
   * and so on.
   */
  private final int id = count++;
  private TypeRep bound;

  void bind(final TypeRep type) {
    bound = type;
  }

  @Override
  protected TypeRep resolve() {
    return bound == null ? this : bound.resolve();
  }

  @Override
  protected boolean unifyWith(final TypeRep other) {
    return false;
  }

  @Override
  public String toString() {
    return bound == null ? "a" + id : bound.toString();
  }
}
