/*
 * Holds the three children of an environment node, each stored as given and possibly still
 * unevaluated. The typed getters force a child through Util.demand and write the result back into
 * its field, so later reads reuse the forced value. getChild forces by index through those
 * getters, while getChildLazy hands back whatever the field holds at that moment. The index
 * constants are the link between the two switches.
 */
package silver.compiler.definition.env;

import common.BaseTypeRep;
import common.ConsCell;
import common.TypeRep;
import common.Util;

/**
 * Production newEnv: the attribute declarations in scope. occursOn lists, in order, pairs of an
 * attribute's full name and the full name of a nonterminal it occurs on; inhAttrs names the
 * inherited attributes and totalAttrs the total (strategy) attributes.
 */
public final class PnewEnv extends NEnv {
  /**
   * Indices 0 to 2 select a child in both getChild and getChildLazy; any other index gives null
   * rather than an exception.
   */
  public static final int i_occursOn = 0;
  public static final int i_inhAttrs = 1;
  public static final int i_totalAttrs = 2;

  private Object occursOn;
  private Object inhAttrs;
  private Object totalAttrs;

  public PnewEnv(final boolean isUniqueInvocation, final Object occursOn, final Object inhAttrs, final Object totalAttrs) {
    super(isUniqueInvocation);
    this.occursOn = occursOn;
    this.inhAttrs = inhAttrs;
    this.totalAttrs = totalAttrs;
  }

  public final ConsCell getChild_occursOn() {
    // Util.demand's result replaces the stored object, so the forcing happens at most once per
    // child; the cast fails with ClassCastException if the forced value is not a ConsCell.
    return (ConsCell) (this.occursOn = Util.demand(this.occursOn));
  }

  public final ConsCell getChild_inhAttrs() {
    return (ConsCell) (this.inhAttrs = Util.demand(this.inhAttrs));
  }

  public final ConsCell getChild_totalAttrs() {
    return (ConsCell) (this.totalAttrs = Util.demand(this.totalAttrs));
  }

  @Override
  public Object getChild(final int i) {
    switch (i) {
      case i_occursOn:
        return getChild_occursOn();
      case i_inhAttrs:
        return getChild_inhAttrs();
      case i_totalAttrs:
        return getChild_totalAttrs();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_occursOn:
        // Returns the field unforced, so before getChild_occursOn has run this may be the original
        // thunk rather than the list.
        return occursOn;
      case i_inhAttrs:
        return inhAttrs;
      case i_totalAttrs:
        return totalAttrs;
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:env:newEnv";
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:env:Env");
  }
}
