package silver.core;

/**
 * Dictionary of the Apply type class: its Functor super.
 */
public interface CApply {
  /**
   * The list instance builds a new Functor dictionary on every call.
   */
  CFunctor getSuper_silver_core_Functor();
}
