/*
 * Supplies the Semigroup class for strings. Its append forces both arguments and joins them into
 * one StringCatter, first then second, as a new factory built on each call.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;
import common.Util;

/**
 * Semigroup instance for strings, where append concatenates.
 */
public class Isilver_core_Semigroup_String implements CSemigroup {
  public Isilver_core_Semigroup_String() {
  }

  @Override
  public NodeFactory<StringCatter> getMember_append() {
    return new NodeFactory<StringCatter>() {
      public StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotation) {
        // Both arguments are forced before the join; "ab" and "c" give "abc".
        return new StringCatter((StringCatter) Util.demandIndex(args, 0), (StringCatter) Util.demandIndex(args, 1));
      }

      public final TypeRep getType() {
        // Describes (String, String) -> String.
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String"));
      }

      public final String toString() {
        return "silver:core:append of Semigroup String";
      }
    };
  }
}
