package silver.compiler.extension.strategyattr;

import common.StringCatter;

/**
 * Carried by every node with the annotation genName: the name generated for the strategy.
 */
public interface AgenName {
  /**
   * In NStrategyExpr the stored value is demanded on first call and kept.
   */
  StringCatter getAnno_silver_compiler_extension_strategyattr_genName();
}
