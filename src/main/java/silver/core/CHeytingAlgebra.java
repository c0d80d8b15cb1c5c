package silver.core;

import common.NodeFactory;

/**
 * Dictionary of the HeytingAlgebra type class: conj, the conjunction.
 */
public interface CHeytingAlgebra {
  /**
   * In the Boolean instance, conj forces its second argument only when the first is true.
   */
  NodeFactory<?> getMember_conj();
}
