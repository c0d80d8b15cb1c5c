package silver.core;

/**
 * Functor instance for Either; it needs no dictionary.
 */
public class Isilver_core_Functor_silver_core_Either_a0 implements CFunctor {
  /**
   * The instance holds no state.
   */
  public Isilver_core_Functor_silver_core_Either_a0() {
  }
}
