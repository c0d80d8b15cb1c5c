/*
 * Converts a function taking five arguments into five nested functions of one argument each:
 * applying the result to a, b, c, d and e in turn calls the original function once with all five.
 * invoke stores the function as the sole child of a Pcurry5 node, decorates that node, and returns
 * the outermost of five anonymous NodeFactory closures. Each closure keeps the argument array it
 * was given and returns the next one, and the innermost fetches the stored function from the
 * decorated node and calls it with lazily evaluated arguments. Factory lets the operation be
 * passed around as a value and reports its type.
 */
package silver.core;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.Util;

public final class Pcurry5 extends FunctionNode {
  /**
   * Position of the curried function among the node's children; it is the only child, as
   * getNumberOfChildren reports.
   */
  public static final int i_f = 0;
  /**
   * Every per-local table below is allocated with this length, so it bounds the keys that the
   * local accessors accept.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_curry5;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * A single row, for child f, returned by getChildInheritedAttributes when given index 0.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Starts as whatever the caller passed, possibly a thunk, and is overwritten with the demanded
   * function the first time getChild_f runs.
   */
  private Object f;

  public Pcurry5(final Object f) {
    super();

    this.f = f;
  }

  public final NodeFactory<? extends Object> getChild_f() {
    // Util.demand forces the stored value, and writing the result back lets later calls through
    // this method reuse it instead of forcing again.
    NodeFactory<? extends Object> result = (NodeFactory<? extends Object>)Util.demand(this.f);
    this.f = result;
    return result;
  }

  /**
   * Returns false for i_f and for every other index alike.
   */
  public boolean isChildDecorable(final int index) {
    switch(index) {
      case i_f:
        return false;
      default:
        return false;
    }
  }

  /**
   * Goes through getChild_f, so the child is forced before being returned; indices other than i_f
   * give null.
   */
  public Object getChild(final int index) {
    switch(index) {
      case i_f:
        return this.getChild_f();
      default:
        return null;
    }
  }

  /**
   * Returns the field as stored, which may still be unevaluated if getChild_f has not yet run.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_f:
        return this.f;
      default:
        return null;
    }
  }

  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default:
        return null;
    }
  }

  /**
   * Fixed at one because f is the only child.
   */
  public final int getNumberOfChildren() {
    return 1;
  }

  /**
   * This and the following local accessors index the static tables directly, so a key outside 0 to
   * num_local_attrs minus one throws ArrayIndexOutOfBoundsException.
   */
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
    return "silver:core:curry5";
  }

  /**
   * Produces the first of five chained one-argument functions; f is called only when the fifth is
   * applied. Because each level creates new closures over the arrays already received, a partial
   * chain can be shared: after applying to a and then b, the returned function may be applied to
   * several different c values, each starting its own chain that still sees the same a and b.
   */
  public static NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>> invoke(final common.OriginContext originCtx, final Object f) {
    try {
      // The decorated node is captured by the innermost closure, which reads f from it with
      // childAsIs only at call time.
      final DecoratedNode context = (new Pcurry5(f)).decorate(originCtx);
      return new NodeFactory<NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>>() {
        // Each level's args array is captured by the closures it returns; only element 0 is ever
        // read, and the namedArgs parameter is ignored at every level.
        public final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>> invoke(final common.OriginContext originCtx, final Object[] args1, final Object[] namedArgs) {
          return new NodeFactory<NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>() {
            public final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>> invoke(final common.OriginContext originCtx, final Object[] args2, final Object[] namedArgs) {
              return new NodeFactory<NodeFactory<? extends NodeFactory<? extends Object>>>() {
                public final NodeFactory<? extends NodeFactory<? extends Object>> invoke(final common.OriginContext originCtx, final Object[] args3, final Object[] namedArgs) {
                  return new NodeFactory<NodeFactory<? extends Object>>() {
                    public final NodeFactory<? extends Object> invoke(final common.OriginContext originCtx, final Object[] args4, final Object[] namedArgs) {
                      return new NodeFactory<Object>() {
                        public final Object invoke(final common.OriginContext originCtx, final Object[] args5, final Object[] namedArgs) {
                          // Calls f with a five-element array in the order the arguments were
                          // applied, args1 first. Each element is a Thunk that demands element 0
                          // of its array only when f forces it, so an argument f never uses is
                          // never evaluated. Named arguments are passed as null.
                          return (((NodeFactory<? extends Object>)(context.childAsIs(Pcurry5.i_f)))).invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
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
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    public final Object eval() {
      return common.Util.demandIndex(args5, 0);
    }
})}, null);
                        }
                        public final common.TypeRep getType() {
                          new common.VarTypeRep();
                          new common.VarTypeRep();
                          // Type of the innermost closure: a one-argument function from the last
                          // argument type to the result type.
                          return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("b1538")), new common.BaseTypeRep("b1539"));
                        }
                        public final String toString() {
                          return "lambda at silver:core:Function.sv:27:45";
                        }
                      };
                    }
                    public final common.TypeRep getType() {
                      new common.VarTypeRep();
                      new common.VarTypeRep();
                      new common.VarTypeRep();
                      // Each enclosing level adds one more one-argument function type around the
                      // type of the closure it returns.
                      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("b1537")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("b1538")), new common.BaseTypeRep("b1539")));
                    }
                    public final String toString() {
                      return "lambda at silver:core:Function.sv:27:36";
                    }
                  };
                }
                public final common.TypeRep getType() {
                  new common.VarTypeRep();
                  new common.VarTypeRep();
                  new common.VarTypeRep();
                  new common.VarTypeRep();
                  return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("b1536")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("b1537")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("b1538")), new common.BaseTypeRep("b1539"))));
                }
                public final String toString() {
                  return "lambda at silver:core:Function.sv:27:27";
                }
              };
            }
            public final common.TypeRep getType() {
              new common.VarTypeRep();
              new common.VarTypeRep();
              new common.VarTypeRep();
              new common.VarTypeRep();
              new common.VarTypeRep();
              return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("b1535")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("b1536")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("b1537")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("b1538")), new common.BaseTypeRep("b1539")))));
            }
            public final String toString() {
              return "lambda at silver:core:Function.sv:27:18";
            }
          };
        }
        public final common.TypeRep getType() {
          new common.VarTypeRep();
          new common.VarTypeRep();
          new common.VarTypeRep();
          new common.VarTypeRep();
          new common.VarTypeRep();
          new common.VarTypeRep();
          // Type of the outermost closure: five nested one-argument function types, one per
          // argument still to be supplied.
          return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("b1534")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("b1535")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("b1536")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("b1537")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("b1538")), new common.BaseTypeRep("b1539"))))));
        }
        public final String toString() {
          return "lambda at silver:core:Function.sv:27:9";
        }
      };
    } catch(final Throwable trace) {
      // Wraps anything thrown while constructing or decorating the node, naming the function;
      // exceptions thrown later, when the returned closures are applied, occur outside this try
      // and are not wrapped here.
      throw new common.exceptions.TraceException("Error while evaluating function silver:core:curry5", trace);
    }
  }

  /**
   * Shared Factory instance that lets curry5 be passed and applied as a value.
   */
  public static final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>>> factory = new Factory();
  public static final class Factory extends NodeFactory<NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>>> {
    public Factory() {
      super();
    }

    public final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>> invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Takes children[0] as f and ignores any further elements and all named arguments; an empty
      // children array throws ArrayIndexOutOfBoundsException.
      return Pcurry5.invoke(originCtx, children[0]);
    }

    public final common.AppTypeRep getType() {
      final common.VarTypeRep typeVar1 = new common.VarTypeRep();
      final common.VarTypeRep typeVar2 = new common.VarTypeRep();
      final common.VarTypeRep typeVar3 = new common.VarTypeRep();
      final common.VarTypeRep typeVar4 = new common.VarTypeRep();
      final common.VarTypeRep typeVar5 = new common.VarTypeRep();
      final common.VarTypeRep typeVar6 = new common.VarTypeRep();
      // Reads as ((t1, t2, t3, t4, t5) -> t6) -> t1 -> t2 -> t3 -> t4 -> t5 -> t6: the input type
      // applies FunctionTypeRep(5) to the six variables in order, and the output nests
      // one-argument function types over the very same variable objects, so the curried result's
      // argument and result types are tied to those of the input function.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[0]), typeVar1), typeVar2), typeVar3), typeVar4), typeVar5), typeVar6)), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), typeVar1), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), typeVar2), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), typeVar3), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), typeVar4), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), typeVar5), typeVar6))))));
    }

    /**
     * Same name that getName reports for the node.
     */
    public final String toString() {
      return "silver:core:curry5";
    }
  }
}
