package silver.core;

/**
 * Dictionary of the Monad type class: its Applicative and Bind supers.
 */
public interface CMonad {
  /**
   * Monad declares no member of its own; pure and bind are reached through these supers.
   */
  CApplicative getSuper_silver_core_Applicative();

  CBind getSuper_silver_core_Bind();
}
