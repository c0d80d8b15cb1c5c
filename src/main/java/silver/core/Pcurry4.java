/*
 * Turns a four-argument function into a chain of four one-argument functions: applying the result
 * to a, then b, then c, then d calls the original function once with a, b, c and d together. The
 * static invoke stores the function as the only child of a Pcurry4 node, decorates that node, and
 * returns nested NodeFactory closures. Each closure captures the argument array it receives, and
 * only the innermost one calls the stored function. Arguments reach that function as thunks, so
 * none is evaluated until the function demands it, and Factory exposes the whole operation as a
 * value with its polymorphic type.
 */
package silver.core;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.Util;

public final class Pcurry4 extends FunctionNode {
  /**
   * Index of the only child, the function being curried; getChild, getChildLazy and the innermost
   * closure all look it up by this index.
   */
  public static final int i_f = 0;
  /**
   * Length of every per-local table below, so any key passed to the local accessors must lie
   * between 0 and this count minus one, or the array access throws.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_curry4;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One row per child; the single row belongs to child f and is returned by
   * getChildInheritedAttributes for index 0.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either the argument exactly as passed, possibly unevaluated, or, once getChild_f has
   * run, the demanded function itself.
   */
  private Object f;

  public Pcurry4(final Object f) {
    super();

    this.f = f;
  }

  public final NodeFactory<? extends Object> getChild_f() {
    // Forcing the value and storing it back means later calls reuse the result instead of
    // demanding the original value again.
    NodeFactory<? extends Object> result = (NodeFactory<? extends Object>)Util.demand(this.f);
    this.f = result;
    return result;
  }

  /**
   * Both branches return false, so no index, valid or not, is reported as a decorable child.
   */
  public boolean isChildDecorable(final int index) {
    switch(index) {
      case i_f:
        return false;
      default:
        return false;
    }
  }

  public Object getChild(final int index) {
    switch(index) {
      case i_f:
        return this.getChild_f();
      default:
        return null;
    }
  }

  /**
   * Unlike getChild, this returns the field without demanding it, so the caller may receive an
   * unevaluated value; any index other than i_f yields null.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_f:
        return this.f;
      default:
        return null;
    }
  }

  /**
   * Has no cases, so every index, i_f included, yields null.
   */
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default:
        return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  public boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }

  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:core:curry4";
  }

  /**
   * Returns a one-argument function whose results are themselves one-argument functions, four
   * levels deep, and only the fourth application calls f. Every level builds fresh anonymous
   * closures over the arrays already received, so a partly applied chain can be shared: applying
   * the outer closure to a once and then applying its result to two different b values gives two
   * independent chains that both see a.
   */
  public static NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>> invoke(final common.OriginContext originCtx, final Object f) {
    try {
      // Decorating the node here gives the innermost closure a DecoratedNode from which it fetches
      // f with childAsIs when it is finally applied.
      final DecoratedNode context = (new Pcurry4(f)).decorate(originCtx);
      return new NodeFactory<NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>() {
        public final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>> invoke(final common.OriginContext originCtx, final Object[] args1, final Object[] namedArgs) {
          return new NodeFactory<NodeFactory<? extends NodeFactory<? extends Object>>>() {
            public final NodeFactory<? extends NodeFactory<? extends Object>> invoke(final common.OriginContext originCtx, final Object[] args2, final Object[] namedArgs) {
              return new NodeFactory<NodeFactory<? extends Object>>() {
                public final NodeFactory<? extends Object> invoke(final common.OriginContext originCtx, final Object[] args3, final Object[] namedArgs) {
                  return new NodeFactory<Object>() {
                    // args1 to args4 are the positional arrays passed at the four levels; only
                    // element 0 of each is read, and extra elements and every namedArgs parameter
                    // are ignored.
                    public final Object invoke(final common.OriginContext originCtx, final Object[] args4, final Object[] namedArgs) {
                      // Builds a four-element argument array in application order, args1 first,
                      // each entry a Thunk whose eval demands element 0 of its array only when f
                      // forces it; an argument f never uses is never evaluated. Named arguments
                      // are passed as null.
                      return (((NodeFactory<? extends Object>)(context.childAsIs(Pcurry4.i_f)))).invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    public final Object eval() {
      return common.Util.demandIndex(args1, 0);
    }
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    public final Object eval() {
      return common.Util.demandIndex(args2, 0);
    }
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    public final Object eval() {
      return common.Util.demandIndex(args3, 0);
    }
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    public final Object eval() {
      return common.Util.demandIndex(args4, 0);
    }
})}, null);
                    }
                    public final common.TypeRep getType() {
                      new common.VarTypeRep();
                      new common.VarTypeRep();
                      // Type of the innermost closure: a one-argument function from the last
                      // argument type to the result type.
                      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("b1509")), new common.BaseTypeRep("b1510"));
                    }
                    public final String toString() {
                      return "lambda at silver:core:Function.sv:23:36";
                    }
                  };
                }
                public final common.TypeRep getType() {
                  new common.VarTypeRep();
                  new common.VarTypeRep();
                  new common.VarTypeRep();
                  return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("b1508")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("b1509")), new common.BaseTypeRep("b1510")));
                }
                public final String toString() {
                  return "lambda at silver:core:Function.sv:23:27";
                }
              };
            }
            public final common.TypeRep getType() {
              new common.VarTypeRep();
              new common.VarTypeRep();
              new common.VarTypeRep();
              new common.VarTypeRep();
              // Each outer level wraps one more one-argument function type around the type of the
              // closure it returns.
              return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("b1507")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("b1508")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("b1509")), new common.BaseTypeRep("b1510"))));
            }
            public final String toString() {
              return "lambda at silver:core:Function.sv:23:18";
            }
          };
        }
        public final common.TypeRep getType() {
          new common.VarTypeRep();
          new common.VarTypeRep();
          new common.VarTypeRep();
          new common.VarTypeRep();
          new common.VarTypeRep();
          return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("b1506")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("b1507")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("b1508")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("b1509")), new common.BaseTypeRep("b1510")))));
        }
        public final String toString() {
          return "lambda at silver:core:Function.sv:23:9";
        }
      };
    } catch(final Throwable trace) {
      // Only failures while building and decorating the node reach this handler and are rethrown
      // with the function's name; errors raised later, when a returned closure is applied, happen
      // outside this try and propagate without this wrapping.
      throw new common.exceptions.TraceException("Error while evaluating function silver:core:curry4", trace);
    }
  }

  /**
   * Shared instance through which callers pass and apply curry4 as a value.
   */
  public static final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>> factory = new Factory();
  public static final class Factory extends NodeFactory<NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>> {
    public Factory() {
      super();
    }

    public final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>> invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Only the first positional child is used as f, so an empty array throws
      // ArrayIndexOutOfBoundsException; named arguments are ignored.
      return Pcurry4.invoke(originCtx, children[0]);
    }

    public final common.AppTypeRep getType() {
      final common.VarTypeRep typeVar1 = new common.VarTypeRep();
      final common.VarTypeRep typeVar2 = new common.VarTypeRep();
      final common.VarTypeRep typeVar3 = new common.VarTypeRep();
      final common.VarTypeRep typeVar4 = new common.VarTypeRep();
      final common.VarTypeRep typeVar5 = new common.VarTypeRep();
      // The same five type variable objects appear on both sides, tying them together: for an
      // input of type (t1, t2, t3, t4) -> t5, built by applying FunctionTypeRep(4) to t1 through
      // t5, the result has type t1 -> t2 -> t3 -> t4 -> t5, each arrow being FunctionTypeRep(1)
      // applied to its argument and result types.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[0]), typeVar1), typeVar2), typeVar3), typeVar4), typeVar5)), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), typeVar1), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), typeVar2), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), typeVar3), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), typeVar4), typeVar5)))));
    }

    /**
     * Same name that getName reports for the node.
     */
    public final String toString() {
      return "silver:core:curry4";
    }
  }
}
