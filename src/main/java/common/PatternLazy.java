package common;

/**
 * One pattern match: the cases applied to a scrutinee, in a decoration context.
 */
public abstract class PatternLazy<S, R> {
  public abstract R eval(DecoratedNode context, S scrutinee);
}
