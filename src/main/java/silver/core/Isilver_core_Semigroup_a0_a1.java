/*
 * Supplies Semigroup for any applied type constructor f a that has an Alt dictionary, which the
 * constructor receives and stores. append asks that dictionary for a fresh alt factory on each
 * call and hands the call to it unchanged. The laziness and argument handling therefore come
 * entirely from that alt; with the list Alt, append([1],[2]) gives [1,2].
 */
package silver.core;

import common.AppTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.VarTypeRep;

/**
 * Semigroup instance for any type constructor with an Alt instance, where append is alt.
 */
public class Isilver_core_Semigroup_a0_a1 implements CSemigroup {
  public final CAlt d_silver_core_Alt_a0;

  public Isilver_core_Semigroup_a0_a1(final CAlt d_silver_core_Alt_a0) {
    this.d_silver_core_Alt_a0 = d_silver_core_Alt_a0;
  }

  @Override
  public NodeFactory<Object> getMember_append() {
    return new NodeFactory<Object>() {
      public Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotation) {
        // Passes the argument arrays as received, without forcing anything, so the behaviour on
        // empty input is whatever alt does.
        return d_silver_core_Alt_a0.getMember_alt().invoke(originCtx, args, namedNotation);
      }

      public final TypeRep getType() {
        final VarTypeRep a_0 = new VarTypeRep();
        final VarTypeRep a_1 = new VarTypeRep();
        // Describes (f a, f a) -> f a, with a_0 standing for the type constructor and a_1 for its
        // argument.
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(a_0, a_1)), new AppTypeRep(a_0, a_1)), new AppTypeRep(a_0, a_1));
      }

      public final String toString() {
        return "silver:core:append of Semigroup a0<a1>";
      }
    };
  }
}
