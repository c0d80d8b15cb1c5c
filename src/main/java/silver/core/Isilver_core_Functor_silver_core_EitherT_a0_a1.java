package silver.core;

/**
 * Functor instance for EitherT over an underlying functor, whose dictionary it keeps.
 */
public class Isilver_core_Functor_silver_core_EitherT_a0_a1 implements CFunctor {
  /**
   * This holds the underlying functor's dictionary, kept as given.
   */
  public final CFunctor d_silver_core_Functor_a1;

  public Isilver_core_Functor_silver_core_EitherT_a0_a1(final CFunctor d_silver_core_Functor_a1) {
    this.d_silver_core_Functor_a1 = d_silver_core_Functor_a1;
  }
}
