package silver.compiler.definition.env;

import common.ConsCell;
import common.OriginContext;
import common.Util;

import silver.core.Ppair;

/**
 * Function getInhAttrsOn (ntName::String, env::Env): the full names of the inherited attributes that
 * occur on the nonterminal ntName, in the order the env lists them.
 */
public final class PgetInhAttrsOn {
  private PgetInhAttrsOn() { }

  public static ConsCell invoke(final OriginContext originCtx, final Object ntName, final Object env) {
    // env must be a PnewEnv; any other Env production fails this cast with ClassCastException.
    final PnewEnv e = (PnewEnv) Util.demand(env);
    return inhAttrsOn(Util.demand(ntName).toString(), e.getChild_occursOn(), e.getChild_inhAttrs());
  }

  /**
   * Keeps occursOn's order. For example, occursOn [(a,Foo),(b,Bar),(c,Foo)], inhAttrs [c,a] and
   * ntName Foo give [a,c].
   */
  private static ConsCell inhAttrsOn(final String ntName, final ConsCell occursOn, final ConsCell inhAttrs) {
    if (occursOn.nil()) {
      return ConsCell.nil;
    }
    final Ppair occurs = (Ppair) occursOn.head();
    final ConsCell rest = inhAttrsOn(ntName, occursOn.tail(), inhAttrs);
    // fst is the attribute name and snd the nonterminal name, and both are compared as strings.
    if (occurs.getChild_snd().toString().equals(ntName) && contains(inhAttrs, occurs.getChild_fst().toString())) {
      return new ConsCell(occurs.getChild_fst(), rest);
    }
    return rest;
  }

  /**
   * Whether the list of names holds the given one.
   */
  public static boolean contains(final ConsCell names, final String name) {
    // A linear scan by toString; an empty list gives false.
    for (ConsCell n = names; !n.nil(); n = n.tail()) {
      if (n.head().toString().equals(name)) {
        return true;
      }
    }
    return false;
  }
}
