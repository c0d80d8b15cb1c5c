package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;

/**
 * HeytingAlgebra instance for booleans, where conj is the short-circuit and.
 */
public class Isilver_core_HeytingAlgebra_Boolean implements CHeytingAlgebra {
  public Isilver_core_HeytingAlgebra_Boolean() {
  }

  @Override
  public NodeFactory<Boolean> getMember_conj() {
    return new NodeFactory<Boolean>() {
      // conj(false, x) is false without touching x, and conj(true, x) is x.
      public Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotation) {
        // The second argument is not forced when the first is false.
        return ((Boolean) Util.demandIndex(args, 0)) && ((Boolean) Util.demandIndex(args, 1));
      }

      public final TypeRep getType() {
        // The type is Boolean -> Boolean -> Boolean.
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean"));
      }

      public final String toString() {
        return "silver:core:conj of HeytingAlgebra Boolean";
      }
    };
  }
}
