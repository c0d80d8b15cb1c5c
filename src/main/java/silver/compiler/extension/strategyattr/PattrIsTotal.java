package silver.compiler.extension.strategyattr;

import common.OriginContext;
import common.Util;

import silver.compiler.definition.env.PgetInhAttrsOn;
import silver.compiler.definition.env.PnewEnv;

/**
 * Function attrIsTotal (env::Env, attrName::String): whether the env declares the attribute total.
 */
public final class PattrIsTotal {
  private PattrIsTotal() { }

  public static Boolean invoke(final OriginContext originCtx, final Object env, final Object attrName) {
    // Looks only at totalAttrs, matching attrName by its full-name string. env must demand to a
    // PnewEnv, or the cast throws ClassCastException.
    return PgetInhAttrsOn.contains(((PnewEnv) Util.demand(env)).getChild_totalAttrs(), Util.demand(attrName).toString());
  }
}
