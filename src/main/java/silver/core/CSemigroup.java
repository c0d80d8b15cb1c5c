package silver.core;

import common.NodeFactory;

/**
 * Dictionary of the Semigroup type class: append.
 */
public interface CSemigroup {
  /**
   * The Alt-based instance forwards this to alt, so list append is lazy in its second argument.
   */
  NodeFactory<?> getMember_append();
}
