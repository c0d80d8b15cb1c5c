package silver.compiler.extension.strategyattr;

import common.CollectionAttribute;
import common.DecoratedNode;

import silver.core.Isilver_core_Alt_List;

/**
 * The collection attribute liftedStrategies: pairs of a name and a strategy, combined by appending the
 * lists.
 */
public final class CAliftedStrategies extends CollectionAttribute {
  public CAliftedStrategies(final int index) {
    super(index);
  }

  @Override
  protected Object combine(final DecoratedNode context, final Object value, final Object piece) {
    // Builds alt(value, piece), with the accumulated value first, so later pieces follow earlier
    // ones.
    return new Isilver_core_Alt_List().getMember_alt().invoke(context.originCtx, new Object[] {value, piece}, null);
  }
}
