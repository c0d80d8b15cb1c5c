package common;

/**
 * A lazy list cell. Head and tail may be thunks; they are forced on first read and kept.
 */
public final class ConsCell {
  /**
   * nil is compared by identity. Another cell with a null head and tail is not nil.
   */
  public static final ConsCell nil = new ConsCell(null, null);

  private Object head;
  private Object tail;

  public ConsCell(final Object head, final Object tail) {
    this.head = head;
    this.tail = tail;
  }

  public boolean nil() {
    return this == nil;
  }

  public Object head() {
    // The forced value replaces the thunk, so each thunk is forced at most once.
    return head = Util.demand(head);
  }

  public ConsCell tail() {
    return (ConsCell) (tail = Util.demand(tail));
  }
}
