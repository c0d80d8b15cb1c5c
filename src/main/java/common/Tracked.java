package common;

/**
 * Marks the nonterminals whose nodes carry origin information (see Node.getOrigin).
 */
public interface Tracked {
}
