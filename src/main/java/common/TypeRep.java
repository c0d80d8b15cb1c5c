package common;

/**
 * A run-time type. Type variables (VarTypeRep) are bound by unification.
 */
public abstract class TypeRep {
  /**
   * The type this one stands for: itself, or for a bound variable what it is bound to.
   */
  protected TypeRep resolve() {
    return this;
  }

  /**
   * Whether this type matches the other; both are resolved and neither is a free variable.
   */
  protected abstract boolean unifyWith(TypeRep other);

  /**
   * Whether the two types match, binding free type variables on either side to make them match.
   */
  public static boolean unify(final TypeRep first, final TypeRep second) {
    final TypeRep a = first.resolve();
    final TypeRep b = second.resolve();
    // The same object matches without any binding, which also keeps a variable from being bound to
    // itself.
    if (a == b) {
      return true;
    }
    if (a instanceof VarTypeRep) {
      ((VarTypeRep) a).bind(b);
      return true;
    }
    if (b instanceof VarTypeRep) {
      ((VarTypeRep) b).bind(a);
      return true;
    }
    // Here both sides are resolved and neither is a free variable, as unifyWith requires.
    return a.unifyWith(b);
  }
}
