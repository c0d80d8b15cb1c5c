package silver.core;

/**
 * Functor instance for MaybeT over an underlying functor, whose dictionary it keeps.
 */
public class Isilver_core_Functor_silver_core_MaybeT_a0 implements CFunctor {
  /**
   * This holds the underlying functor's dictionary, kept as given.
   */
  public final CFunctor d_silver_core_Functor_a0;

  public Isilver_core_Functor_silver_core_MaybeT_a0(final CFunctor d_silver_core_Functor_a0) {
    this.d_silver_core_Functor_a0 = d_silver_core_Functor_a0;
  }
}
