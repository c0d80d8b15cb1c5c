/*
 * Gives every node of the nonterminal silver:reflect:concretesyntax:ASTs_c a shared runtime base:
 * static attribute tables plus a per-node origin. Init supplies the inherited and synthesized
 * counts at class load, the name and default arrays are sized from them, and the final accessors
 * read only those shared arrays. A nested wrapper lets an already decorated node fill an ASTs_c
 * position, forwarding decoration and structure queries while rejecting every other decoration
 * hook. There are no annotations, and a singleton Nonterminalton names the nonterminal for runtime
 * type information.
 */
package silver.reflect.concretesyntax;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import silver.core.NOriginInfo;

public abstract class NASTs_c extends Node implements common.Tracked {
	/**
	 * Must stay above the arrays that use it for their length, because static fields are
	 * initialized in textual order.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__ASTs_c;
	/**
	 * Indexed by inherited attribute number; entries are null until assigned, and getNameOfInhAttr
	 * returns them without checking.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final int num_syn_attrs = Init.count_syn__ON__ASTs_c;
	public static final String[] occurs_syn = new String[num_syn_attrs];
	/**
	 * One table for the whole nonterminal rather than per node; getDefaultSynthesized hands back
	 * the entry at the given index, null if never set.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	// Stands in for an already decorated node; decoration and structure queries go to the wrapped node.
	public static final class DecorationSiteWrapper extends NASTs_c {
		private DecoratedNode ref;
		public DecorationSiteWrapper(NOriginInfo _origin, DecoratedNode _ref) {
			// The base constructor gets isUnique set to true, and the origin given here belongs to
			// the wrapper, not to ref.
			super(_origin, true);
			ref = _ref;
		}

		@Override
		public DecoratedNode decorate(
			DecoratedNode parent,
			Lazy[] inhs) {
			// Both decorate overloads pass their arguments straight to ref, so decoration yields
			// ref's result and never a decoration of the wrapper.
			return ref.decorate(parent, inhs);
		}

		@Override
		public DecoratedNode decorate(
			DecoratedNode parent,
			Lazy[] inhs,
			DecoratedNode forwardParent,
			boolean prodFwrd) {
			return ref.decorate(parent, inhs, forwardParent, prodFwrd);
		}

		@Override
		public common.TypeRep getType() {
			// Each structural query is read from ref's undecorated node, so callers inspecting
			// children or the production see that node's values.
			return ref.getNode().getType();
		}

		@Override
		public String getName() {
			return ref.getNode().getName();
		}

		@Override
		public int getNumberOfChildren() {
			return ref.getNode().getNumberOfChildren();
		}

		@Override
		public boolean isChildDecorable(
			int index) {
			return ref.getNode().isChildDecorable(index);
		}

		@Override
		public Object getChild(int index) {
			return ref.getNode().getChild(index);
		}

		@Override
		public Object getChildLazy(int index) {
			return ref.getNode().getChildLazy(index);
		}

		@Override
		public RTTIManager.Prodleton<? extends Node> getProdleton() {
			return ref.getNode().getProdleton();
		}

		@Override
		public common.Lazy getChildDecSite(
			int index) {
			// Every hook from here on only matters when the wrapper itself is decorated; because
			// decorate goes to ref instead, any call here throws an internal error.
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public common.Lazy[] getChildInheritedAttributes(
			int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public int getNumberOfLocalAttrs() {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public boolean isLocalDecorable(
			int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public String getNameOfLocalAttr(
			int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public common.Lazy getLocal(
			int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public common.Lazy getLocalDecSite(
			int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public boolean getLocalIsForward(
			int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public common.Lazy[] getLocalInheritedAttributes(
			int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public boolean hasForward() {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public Node evalForward(
			DecoratedNode decorated) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public Node evalUndecorate(
			DecoratedNode decorated) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public common.Lazy[] getForwardInheritedAttributes() {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public common.Lazy getSynthesized(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public NASTs_c duplicate(Node redex, ConsCell notes) {
			// Duplication throws a different message, since the wrapper is not meant to appear in
			// a tree after undecoration.
			throw new SilverInternalError("Decoration site wrapper node should not exist in tree after undecoration!\n");
		}

		@Override
		public NASTs_c updateOriginInfo(
			final NOriginInfo newOrigin) {
			// Builds a new wrapper with the new origin around the same ref; the current wrapper
			// keeps its old origin.
			return new DecorationSiteWrapper(newOrigin, ref);
		}
	}

	@Override
	public final String[] getAnnoNames() {
		// Allocates a new empty array each call because ASTs_c has no annotations.
		return new String[0];
	}

	@Override
	public final Object getAnno(String name) {
		// No name is valid, so every call throws with the requested name in the message.
		throw new SilverInternalError("Invalid annotation " + name);
	}

	@Override
	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}

	@Override
	public final Lazy getDefaultSynthesized(int att) {
		// The index must be between 0 and num_syn_attrs minus one; for a count of 2, index 2
		// raises ArrayIndexOutOfBoundsException.
		return defaultSynthesizedAttributes[att];
	}

	@Override
	public final String getNameOfSynAttr(int att) {
		return occurs_syn[att];
	}

	@Override
	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}

	@Override
	public final String getNameOfInhAttr(int att) {
		return occurs_inh[att];
	}

	/**
	 * One shared runtime type descriptor for the ASTs_c nonterminal.
	 */
	public static final RTTIManager.Nonterminalton<NASTs_c> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NASTs_c> {
		public Nonterminalton() { }

		@Override
		public String getName() {
			return "silver:reflect:concretesyntax:ASTs_c";
		}
	}

	protected NASTs_c(NOriginInfo _origin, boolean isUnique) {
		super(isUnique);
		origin = _origin;
	}
	protected final NOriginInfo origin;

	@Override
	public final NOriginInfo getOrigin() {
		return origin;
	}

}
