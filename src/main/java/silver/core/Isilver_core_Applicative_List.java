/*
 * Provides the list instance of Applicative, whose pure turns one value into a one-element list
 * and whose Apply superclass is built fresh on each request. The value is read from the argument
 * array only when the list head is forced.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

  public class Isilver_core_Applicative_List implements CApplicative  {
     static final DecoratedNode context = TopNode.singleton;
    public Isilver_core_Applicative_List() {

    }
    public final CApply getSuper_silver_core_Apply(){ return new Isilver_core_Apply_List(); }
  


  
  public NodeFactory<ConsCell> getMember_pure() {
    return new NodeFactory<ConsCell>(){
  public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotation) {
    // The head is a Thunk, so the argument is demanded only when the head is read. The tail is
    // nil, so the list always has exactly one element.
    return new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>(){public Object eval(){return Util.demandIndex(args, 0);}}), ConsCell.nil);
  }
      public final TypeRep getType() {
        final VarTypeRep a_0 = new VarTypeRep();
        // The same type variable is reused on both sides, which ties the input type a to the
        // element type of the returned list.
        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a_0), new AppTypeRep(new BaseTypeRep("[]"), a_0));
      }
      public final String toString() {
        return "lambda at " + "silver:core:List.sv:39:9";
      }};}
    
}
