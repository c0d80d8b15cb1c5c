package silver.core;

import common.ConsCell;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;

/**
 * The foldr function: f(e1, f(e2, ... f(en, initial))). Each call of f gets its element and the
 * fold of the rest as thunks, so the rest is folded only if f demands it.
 */
public final class Pfoldr {
  private Pfoldr() { }

  public static Object invoke(final OriginContext originCtx, final Object f, final Object initial, final Object list) {
    final ConsCell cell = (ConsCell) Util.demand(list);
    // On an empty list initial is forced and returned, and f is never forced.
    if (cell.nil()) {
      return Util.demand(initial);
    }
    // Thunks capture cell, so the tail is folded only if f demands its second argument. Example:
    // foldr(+, 0, [1,2]) is f(1, f(2, 0)) = 3.
    return ((NodeFactory<?>) Util.demand(f)).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public Object eval() {
        return cell.head();
      }
    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public Object eval() {
        return Pfoldr.invoke(originCtx, f, initial, cell.tail());
      }
    })}, null);
  }
}
