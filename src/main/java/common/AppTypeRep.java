package common;

import java.util.ArrayList;
import java.util.List;

/**
 * A type constructor applied to one argument.
 */
public final class AppTypeRep extends TypeRep {
  private final TypeRep constructor;
  private final TypeRep argument;

  public AppTypeRep(final TypeRep constructor, final TypeRep argument) {
    this.constructor = constructor;
    this.argument = argument;
  }

  @Override
  protected boolean unifyWith(final TypeRep other) {
    // The constructors are unified first. If they fail, the && stops and the arguments are never
    // unified.
    return other instanceof AppTypeRep && unify(constructor, ((AppTypeRep) other).constructor)
      && unify(argument, ((AppTypeRep) other).argument);
  }

  /**
   * Prints a function type as (A, B) -> R and any other application as Name<A, B>.
   */
  @Override
  public String toString() {
    final List<String> args = new ArrayList<String>();
    // The walk goes down the left spine, inserting each argument at the front so the list ends in
    // source order. For example, App(App(Map, K), V) gives "Map<K, V>".
    TypeRep head = this;
    while (head instanceof AppTypeRep) {
      args.add(0, ((AppTypeRep) head).argument.toString());
      head = ((AppTypeRep) head).constructor.resolve();
    }
    if (head instanceof FunctionTypeRep) {
      // For a function the last argument is the result, so App(App(App(Function(2), A), B), R)
      // prints "(A, B) -> R".
      final String result = args.remove(args.size() - 1);
      return "(" + String.join(", ", args) + ") -> " + result;
    }
    return head + "<" + String.join(", ", args) + ">";
  }
}
