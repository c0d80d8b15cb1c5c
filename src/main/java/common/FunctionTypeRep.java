package common;

import java.util.Arrays;

/**
 * The function type constructor: applied to its parameter types, then to its named parameter
 * types, then to its result type.
 */
public final class FunctionTypeRep extends TypeRep {
  private final int params;
  private final String[] namedParams;

  public FunctionTypeRep(final int params, final String[] namedParams) {
    this.params = params;
    this.namedParams = namedParams;
  }

  @Override
  protected boolean unifyWith(final TypeRep other) {
    // Arity and named parameter names must match, in order, since Arrays.equals is
    // order-sensitive.
    return other instanceof FunctionTypeRep && params == ((FunctionTypeRep) other).params
      && Arrays.equals(namedParams, ((FunctionTypeRep) other).namedParams);
  }

  @Override
  public String toString() {
    // For example, 2 positional and named ["x", "y"] print "Function(2; x, y)".
    return "Function(" + params + (namedParams.length == 0 ? "" : "; " + String.join(", ", namedParams)) + ")";
  }
}
