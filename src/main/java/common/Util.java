package common;

public final class Util {
  private Util() { }

  /**
   * Forces a thunk (and any thunk it yields); any other value is passed on as it is.
   */
  public static Object demand(Object value) {
    // Loops because a thunk can yield another thunk; a null result ends the loop.
    while (value instanceof Thunk) {
      value = ((Thunk<?>) value).eval();
    }
    return value;
  }

  /**
   * Forces args[index] and keeps the value in its place, so the next read does not force it again.
   */
  public static Object demandIndex(final Object[] args, final int index) {
    final Object value = demand(args[index]);
    args[index] = value;
    return value;
  }

  /**
   * No check is made here; a wrong T fails later, where the result is used.
   */
  @SuppressWarnings("unchecked")
  public static <T> T uncheckedCast(final Object value) {
    return (T) value;
  }

  /**
   * The names joined with ", ", or the given word when there are none.
   */
  public static String namesToString(final String[] names, final String none) {
    return names.length == 0 ? none : String.join(", ", names);
  }
}
