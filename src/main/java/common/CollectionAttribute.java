package common;

import java.util.ArrayList;
import java.util.List;

/**
 * The equation of a collection attribute: its base value combined, in order, with every piece
 * added to it.
 */
public abstract class CollectionAttribute implements Lazy {
  protected final int index;
  private Lazy base;
  /**
   * Pieces keep the order in which they were added.
   */
  private final List<Lazy> pieces = new ArrayList<Lazy>();

  public CollectionAttribute(final int index) {
    this.index = index;
  }

  public void setBase(final Lazy base) {
    this.base = base;
  }

  public void addPiece(final Lazy piece) {
    pieces.add(piece);
  }

  /**
   * The value so far combined with one piece's value, in the context the attribute is computed in.
   */
  protected abstract Object combine(DecoratedNode context, Object value, Object piece);

  @Override
  public Object eval(final DecoratedNode context) {
    Object value = base.eval(context);
    // This is a left fold, ((base ⊕ p1) ⊕ p2). Nothing is cached here, so each eval recomputes the
    // base and every piece.
    for (final Lazy piece : pieces) {
      value = combine(context, value, piece.eval(context));
    }
    return value;
  }
}
