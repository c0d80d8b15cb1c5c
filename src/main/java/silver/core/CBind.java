package silver.core;

import common.NodeFactory;

/**
 * Dictionary of the Bind type class: its Apply super and bind.
 */
public interface CBind {
  /**
   * From Bind, Functor is reached only through this Apply super.
   */
  CApply getSuper_silver_core_Apply();

  NodeFactory<?> getMember_bind();
}
