package silver.core;

import common.NodeFactory;

/**
 * Dictionary of the Applicative type class: its Apply super and pure.
 */
public interface CApplicative {
  CApply getSuper_silver_core_Apply();

  /**
   * pure is returned untyped as a NodeFactory, so callers cast the result.
   */
  NodeFactory<?> getMember_pure();
}
