/*
 * Implements applicative application for EitherT, an Either layered over an inner monad. The inner
 * monad comes from the monad dictionary passed to the constructor. The ap factory builds a new
 * EitherT whose contents are a Thunk. When that Thunk is forced, it uses the inner monad's bind to
 * read the run of the first argument, matches Left or Right, and only on Right binds the second
 * argument's run. Each branch ends by lifting an Either back into the inner monad with its pure.
 * The Functor superclass is derived from that same dictionary.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

  public class Isilver_core_Apply_silver_core_EitherT_a0_a1 implements CApply  {
     /**
      * Passed as the decorated context when the outer pattern match is evaluated.
      */
     static final DecoratedNode context = TopNode.singleton;
    /**
     * Inner-monad dictionary; its bind sequences the two runs and its Applicative pure wraps every
     * result.
     */
    final public CMonad d_silver_core_Monad_a1;
    public Isilver_core_Apply_silver_core_EitherT_a0_a1(final CMonad d_silver_core_Monad_a1) {

      this.d_silver_core_Monad_a1 = d_silver_core_Monad_a1;
    }
    /**
     * Reaches the inner monad's Functor through Bind, then Apply, then Functor, and allocates a
     * new EitherT Functor around it on each call.
     */
    public final CFunctor getSuper_silver_core_Functor(){ return new Isilver_core_Functor_silver_core_EitherT_a0_a1(d_silver_core_Monad_a1.getSuper_silver_core_Bind().getSuper_silver_core_Apply().getSuper_silver_core_Functor()); }
  
  // Runs the function computation first, then the argument computation; a Left from either one is passed on unchanged.
  public NodeFactory<NEitherT> getMember_ap() {
    return new NodeFactory<NEitherT>(){
  public NEitherT invoke(final OriginContext originCtx, final Object[] apArgs, final Object[] namedNotation) {
          // Nothing is sequenced when ap is invoked; the bind chain runs only once this Thunk
          // inside the new EitherT is forced.
          return new PeitherT(false, (Thunk) (new Thunk<Object>(new Thunk.Evaluable<Object>(){public Object eval(){

          return ((NodeFactory) Util.<NodeFactory<NEither>>uncheckedCast(d_silver_core_Monad_a1.getSuper_silver_core_Bind().getMember_bind())).invoke(originCtx, new Object[]{(Thunk) (new Thunk<Object>(new Thunk.Evaluable<Object>(){public Object eval(){
          // Fetches the run attribute of the first argument, the inner monadic Either that holds
          // the function.
          return originCtx.attrAccessCopyPoly(((NEitherT) Util.demandIndex(apArgs, 0)).synthesized(Init.silver_core_run__ON__silver_core_EitherT));}})), new NodeFactory<Object>(){
        public Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotation) {
          return new Thunk<Object>(new Thunk.Evaluable<Object>(){public Object eval(){
            // The bind callback receives the Either produced by the first computation as its
            // single argument.
            final Thunk<NEither> matchExpr = new Thunk<NEither>(new Thunk.Evaluable<NEither>(){public NEither eval(){return (NEither) Util.demandIndex(args, 0);}});
            return new Thunk<Object>(new Thunk.Evaluable<Object>(){public Object eval(){
              final Thunk<Object> matchFail = new Thunk<Object>(new Thunk.Evaluable<Object>(){public Object eval(){
                return Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core:Either.sv:135:6\n"));}});
              // Constructors are tested in order, Left then Right; anything else falls through to
              // the error Thunk.
              return new PatternLazy<NEither, Object>(){public Object eval(final DecoratedNode context, final NEither scrutinee) {
                if( scrutinee instanceof Pleft  ) {
                  final Thunk<Object> leftValue = new Thunk<Object>(new Thunk.Evaluable<Object>(){public Object eval(){return ((Pleft) scrutinee).getChild_value();}});

                  return new Thunk<Object>(new Thunk.Evaluable<Object>(){public Object eval(){
                    new Thunk<Object>(new Thunk.Evaluable<Object>(){public Object eval(){return matchFail.eval();}});

                    return new Thunk<Object>(new Thunk.Evaluable<Object>(){public Object eval(){
                      final Thunk<Object> y = new Thunk<Object>(new Thunk.Evaluable<Object>(){public Object eval(){return leftValue.eval();}});

                      // The Left payload is rewrapped in a fresh Left and lifted with pure, so the
                      // second argument's run is never fetched on this path.
                      return ((NodeFactory) Util.<NodeFactory<NEither>>uncheckedCast(d_silver_core_Monad_a1.getSuper_silver_core_Applicative().getMember_pure())).invoke(originCtx, new Object[]{new Pleft(false, y)}, null);}}).eval();}}).eval();
                }
                if( scrutinee instanceof Pright  ) {
                  final Thunk<NodeFactory<? extends Object>> rightValue = new Thunk<NodeFactory<? extends Object>>(new Thunk.Evaluable<NodeFactory<? extends Object>>(){public NodeFactory<? extends Object> eval(){return Util.<NodeFactory<? extends Object>>uncheckedCast(((Pright) scrutinee).getChild_value());}});

                  return new Thunk<Object>(new Thunk.Evaluable<Object>(){public Object eval(){
                    new Thunk<Object>(new Thunk.Evaluable<Object>(){public Object eval(){return matchFail.eval();}});

                    return new Thunk<Object>(new Thunk.Evaluable<Object>(){public Object eval(){
                      final Thunk<NodeFactory<? extends Object>> f = new Thunk<NodeFactory<? extends Object>>(new Thunk.Evaluable<NodeFactory<? extends Object>>(){public NodeFactory<? extends Object> eval(){return rightValue.eval();}});

                      return ((NodeFactory) Util.<NodeFactory<NEither>>uncheckedCast(d_silver_core_Monad_a1.getSuper_silver_core_Bind().getMember_bind())).invoke(originCtx, new Object[]{(Thunk) (new Thunk<Object>(new Thunk.Evaluable<Object>(){public Object eval(){
                      // The second computation is demanded only here, inside the Right branch of
                      // the first match.
                      return originCtx.attrAccessCopyPoly(((NEitherT) Util.demandIndex(apArgs, 1)).synthesized(Init.silver_core_run__ON__silver_core_EitherT));}})), new NodeFactory<Object>(){
                    public Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotation) {
                      return new Thunk<Object>(new Thunk.Evaluable<Object>(){public Object eval(){
                        // This inner callback receives the Either produced by the second
                        // computation.
                        final Thunk<NEither> matchExpr = new Thunk<NEither>(new Thunk.Evaluable<NEither>(){public NEither eval(){return (NEither) Util.demandIndex(args, 0);}});
                        return new Thunk<Object>(new Thunk.Evaluable<Object>(){public Object eval(){
                          final Thunk<Object> matchFail = new Thunk<Object>(new Thunk.Evaluable<Object>(){public Object eval(){
                            return Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core:Either.sv:139:10\n"));}});
                          return new PatternLazy<NEither, Object>(){public Object eval(final DecoratedNode context, final NEither scrutinee) {
                            if( scrutinee instanceof Pleft  ) {
                              final Thunk<Object> leftValue = new Thunk<Object>(new Thunk.Evaluable<Object>(){public Object eval(){return ((Pleft) scrutinee).getChild_value();}});

                              return new Thunk<Object>(new Thunk.Evaluable<Object>(){public Object eval(){
                                new Thunk<Object>(new Thunk.Evaluable<Object>(){public Object eval(){return matchFail.eval();}});

                                return new Thunk<Object>(new Thunk.Evaluable<Object>(){public Object eval(){
                                  final Thunk<Object> y = new Thunk<Object>(new Thunk.Evaluable<Object>(){public Object eval(){return leftValue.eval();}});

                                  // For example, a function Right(g) followed by Left(e) yields
                                  // pure(Left(e)) and g is never called.
                                  return ((NodeFactory) Util.<NodeFactory<NEither>>uncheckedCast(d_silver_core_Monad_a1.getSuper_silver_core_Applicative().getMember_pure())).invoke(originCtx, new Object[]{new Pleft(false, y)}, null);}}).eval();}}).eval();
                            }
                            if( scrutinee instanceof Pright  ) {
                              final Thunk<Object> rightValue = new Thunk<Object>(new Thunk.Evaluable<Object>(){public Object eval(){return ((Pright) scrutinee).getChild_value();}});

                              return new Thunk<Object>(new Thunk.Evaluable<Object>(){public Object eval(){
                                new Thunk<Object>(new Thunk.Evaluable<Object>(){public Object eval(){return matchFail.eval();}});

                                return new Thunk<Object>(new Thunk.Evaluable<Object>(){public Object eval(){
                                  final Thunk<Object> x = new Thunk<Object>(new Thunk.Evaluable<Object>(){public Object eval(){return rightValue.eval();}});

                                  // Application is deferred inside the Right's Thunk. For example,
                                  // Right(g) and Right(3) yield pure(Right(g(3))), and g(3) is
                                  // computed only when that Right's value is demanded.
                                  return ((NodeFactory) Util.<NodeFactory<NEither>>uncheckedCast(d_silver_core_Monad_a1.getSuper_silver_core_Applicative().getMember_pure())).invoke(originCtx, new Object[]{new Pright(false, new Thunk<Object>(new Thunk.Evaluable<Object>(){public Object eval(){return ((NodeFactory) f.eval()).invoke(originCtx, new Object[]{x}, null);}}))}, null);}}).eval();}}).eval();
                            }
                            // Reached only if the scrutinee is neither Left nor Right, and raises
                            // the pattern-match error.
                            return matchFail.eval();
                          }}.eval(context, matchExpr.eval());
                        }}).eval();
                      }}).eval();
                    }
                    // Describes the inner callback as taking an Either and returning the inner
                    // monad applied to an Either.
                    public final TypeRep getType() {
                      new VarTypeRep();
                      new VarTypeRep();
                      new VarTypeRep();
                      new VarTypeRep();
                      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), new BaseTypeRep("b899")), new BaseTypeRep("b3879"))), new AppTypeRep(new BaseTypeRep("b900"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), new BaseTypeRep("b899")), new BaseTypeRep("b3880"))));
                    }
                    public final String toString() {
                      return "lambda at " + "silver:core:Either.sv:138:10";
                    }}}, null);}}).eval();}}).eval();
                }
                // Same fallback as the inner match, and raises the error message that carries the
                // outer match location.
                return matchFail.eval();
              }}.eval(Isilver_core_Apply_silver_core_EitherT_a0_a1.context, matchExpr.eval());
            }}).eval();
          }}).eval();
        }
        // Describes the outer callback, whose Either argument holds a function type rather than a
        // plain value.
        public final TypeRep getType() {
          new VarTypeRep();
          new VarTypeRep();
          new VarTypeRep();
          new VarTypeRep();
          return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), new BaseTypeRep("b899")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b3879")), new BaseTypeRep("b3880")))), new AppTypeRep(new BaseTypeRep("b900"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), new BaseTypeRep("b899")), new BaseTypeRep("b3880"))));
        }
        public final String toString() {
          return "lambda at " + "silver:core:Either.sv:134:6";
        }}}, null);}})));
    }
      // Builds the full ap signature: an EitherT of a function from a_0_2 to a_1_2 and an EitherT
      // of a_0_2 yield an EitherT of a_1_2. The shared a_0 and a_1 keep the error type and the
      // inner monad the same across both inputs and the output.
      public final TypeRep getType() {
        final VarTypeRep a_0 = new VarTypeRep();
        final VarTypeRep a_1 = new VarTypeRep();
        final VarTypeRep a_0_2 = new VarTypeRep();
        final VarTypeRep a_1_2 = new VarTypeRep();
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), a_0), a_1), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a_0_2), a_1_2))), new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), a_0), a_1), a_0_2)), new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), a_0), a_1), a_1_2));
      }
      public final String toString() {
        return "lambda at " + "silver:core:Either.sv:132:7";
      }};}
    
}
