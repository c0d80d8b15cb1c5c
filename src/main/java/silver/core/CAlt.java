package silver.core;

import common.NodeFactory;

/**
 * Dictionary of the Alt type class: its Functor super and alt, the choice between two values.
 */
public interface CAlt {
  CFunctor getSuper_silver_core_Functor();

  /**
   * Isilver_core_Semigroup_a0_a1 fetches this on every append and passes its arguments straight
   * through.
   */
  NodeFactory<?> getMember_alt();
}
