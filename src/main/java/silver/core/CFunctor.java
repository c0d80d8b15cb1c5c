package silver.core;

/**
 * Dictionary of the Functor type class. Its dictionaries are only handed back as supers, so it
 * declares no member.
 */
public interface CFunctor {
}
