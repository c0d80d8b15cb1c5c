/*
 * A Type node with one String child, fn, whose typepp attribute is that child itself. Init.init
 * must call initProductionAttributeDefinitions before getSynthesized returns anything but null,
 * and it registers the Prodleton. The Prodleton builds the node in one of two ways. reify checks
 * the requested result type, the child count and the annotations, and reifies the child as a
 * String. constructDirect takes the raw children without any checks.
 */
package silver.compiler.definition.type;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;
import silver.core.NAST;

/**
 * Production nonterminalType (top::Type ::= fn::String): the type of a nonterminal, by its full name,
 * which is also its printed form.
 */
public final class PnonterminalType extends NType {
  public static final int i_fn = 0;
  /**
   * Indexed by Type's synthesized slots and shared by all instances; only the typepp slot is
   * assigned, by initProductionAttributeDefinitions.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NType.num_syn_attrs];

  private Object fn;

  public PnonterminalType(final boolean isUniqueInvocation, final Object fn) {
    super(isUniqueInvocation);
    this.fn = fn;
  }

  public final StringCatter getChild_fn() {
    // The child is forced once and cached in the field; the cast requires the forced value to be a
    // StringCatter.
    return (StringCatter) (this.fn = Util.demand(this.fn));
  }

  @Override
  public Object getChild(final int i) {
    switch (i) {
      case i_fn:
        return getChild_fn();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_fn:
        return fn;
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy getSynthesized(final int synIndex) {
    // synIndex is a Type slot index; the result is null for any slot that
    // initProductionAttributeDefinitions has not yet filled.
    return synthesizedAttributes[synIndex];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:type:nonterminalType";
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:type:Type");
  }

  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The printed form is the fn child taken straight from the context, so
        // nonterminalType("a:b:T") prints as "a:b:T".
        return context.childAsIs(i_fn);
      }
    };
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PnonterminalType> {
    @Override
    public PnonterminalType reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Type");
      // The caller's expected result type must unify with Type; asking this production for, say,
      // an Expr raises a SilverError naming both types.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:nonterminalType AST.");
      }
      // Exactly one child AST is accepted; passing two gives the message "expected 1 child(ren),
      // but got 2."
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:definition:type:nonterminalType expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {};
      // The expected list is empty, so any annotation name at all fails this check. A null
      // annotationNames fails too, because Arrays.equals of null and a non-null array is false.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:type:nonterminalType expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object fn = null;
      try {
        // The single child is reified as a String using the same rules passed to this reify call.
        fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (final SilverException e) {
        // Wraps the child's failure so that the trace names this production and its child fn,
        // keeping the original exception as the cause.
        throw new ChildReifyTraceException("silver:compiler:definition:type:nonterminalType", "fn", 1, 0, e);
      }
      return new PnonterminalType(false, fn);
    }

    @Override
    public PnonterminalType constructDirect(final Object[] children, final Object[] annos) {
      // Unlike reify, nothing here checks the child count or type; children[0] is stored unforced
      // and is cast only when getChild_fn runs.
      return new PnonterminalType(false, children[0]);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:type:nonterminalType";
    }

    @Override
    public RTTIManager.Nonterminalton<NType> getNonterminalton() {
      return NType.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::Type ::= fn::String ";
    }

    @Override
    public int getChildCount() {
      return 1;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    @Override
    public String[] getChildTypes() {
      // There is one entry per child, and it is null for fn.
      return new String[] {null};
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      // There is one row per child, left null, so fn receives no inherited attribute definitions.
      return new Lazy[1][];
    }
  }

  public static final RTTIManager.Prodleton<PnonterminalType> prodleton = new Prodleton();

  @Override
  public RTTIManager.Prodleton<PnonterminalType> getProdleton() {
    return prodleton;
  }
}
