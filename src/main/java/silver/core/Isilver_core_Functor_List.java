/*
 * Supplies the Functor class for lists. getMember_map builds a factory that maps a function over a
 * list lazily, one cell at a time. Only the list argument is forced up front. The function
 * argument is forced only when a head is read. The tail calls the same factory again on the rest
 * of the list.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

/**
 * Functor instance for lists, where map applies a function to every element, lazily.
 */
public class Isilver_core_Functor_List implements CFunctor {
  public Isilver_core_Functor_List() {
  }

  /**
   * Declared only on this class and not in CFunctor, so callers need the concrete type to reach
   * it.
   */
  public NodeFactory<ConsCell> getMember_map() {
    return new NodeFactory<ConsCell>() {
      public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotation) {
        // Argument order is (function, list); only the list is forced here.
        final ConsCell list = (ConsCell) Util.demandIndex(args, 1);
        if (list.nil()) {
          // An empty list gives the shared nil, and the function argument is never forced.
          return ConsCell.nil;
        }
        final NodeFactory<ConsCell> map = this;
        // Neither the function call on the head nor the mapping of the tail happens before the
        // cell's head or tail is read.
        return new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public Object eval() {
            // The function receives a thunk for the head and not the head's value; map(f,[1,2])
            // reads as [f(1), f(2)], each computed on its first read.
            return ((NodeFactory<?>) Util.demandIndex(args, 0)).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public Object eval() {
                return list.head();
              }
            })}, null);
          }
        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public Object eval() {
            // Passes args[0] on unforced, so every cell reuses the same function thunk.
            return map.invoke(originCtx, new Object[]{args[0], list.tail()}, null);
          }
        }));
      }

      public final TypeRep getType() {
        final VarTypeRep a_0 = new VarTypeRep();
        final VarTypeRep a_1 = new VarTypeRep();
        // Describes ((a -> b), [a]) -> [b], with a_0 as the element type in and a_1 as the type
        // out.
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a_0), a_1)), new AppTypeRep(new BaseTypeRep("[]"), a_0)), new AppTypeRep(new BaseTypeRep("[]"), a_1));
      }

      public final String toString() {
        return "silver:core:map of Functor List";
      }
    };
  }
}
