/*
 * Supplies the Alt class for lists, where alt joins two lists lazily, the way list append does.
 * getMember_alt returns a new factory on each call. Its invoke forces only the first list. When
 * that list is empty it returns the forced second list. Otherwise it builds a cell whose head and
 * tail are thunks, and the tail calls the same factory again on the rest of the first list.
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
 * Alt instance for lists, where alt appends the second list to the first.
 */
public class Isilver_core_Alt_List implements CAlt {
  public Isilver_core_Alt_List() {
  }

  @Override
  public final CFunctor getSuper_silver_core_Functor() {
    // Builds a new Functor dictionary on every call instead of keeping one.
    return new Isilver_core_Functor_List();
  }

  // The second list is not forced until the first one is exhausted.
  @Override
  public NodeFactory<ConsCell> getMember_alt() {
    return new NodeFactory<ConsCell>() {
      public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotation) {
        final ConsCell first = (ConsCell) Util.demandIndex(args, 0);
        // An empty first list makes the result the second list itself, forced here and not copied.
        if (first.nil()) {
          return (ConsCell) Util.demandIndex(args, 1);
        }
        // Keeps the factory so the tail thunk can call it again; example: alt([1,2],[3]) gives 1
        // then alt([2],[3]), then 2 then alt([],[3]), which returns [3], so the result is [1,2,3].
        final NodeFactory<ConsCell> alt = this;
        return new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public Object eval() {
            return first.head();
          }
        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public Object eval() {
            // args[1] is passed through still unforced, so the second list is forced only when the
            // first runs out.
            return alt.invoke(originCtx, new Object[]{first.tail(), args[1]}, null);
          }
        }));
      }

      public final TypeRep getType() {
        final VarTypeRep a_0 = new VarTypeRep();
        // Describes a two-argument function ([a], [a]) -> [a], with both lists and the result
        // sharing one type variable.
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), a_0)), new AppTypeRep(new BaseTypeRep("[]"), a_0)), new AppTypeRep(new BaseTypeRep("[]"), a_0));
      }

      public final String toString() {
        return "silver:core:alt of Alt List";
      }
    };
  }
}
