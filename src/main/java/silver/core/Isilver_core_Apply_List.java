package silver.core;

/**
 * Apply instance for lists; only its Functor super is used.
 */
public class Isilver_core_Apply_List implements CApply {
  public Isilver_core_Apply_List() {
  }

  public final CFunctor getSuper_silver_core_Functor() {
    return new Isilver_core_Functor_List();
  }
}
