/*
 * Represents one production application in an AST value: a production name, a list of child ASTs
 * and a list of annotation entries. All three are kept as passed in and forced lazily by their
 * typed getters, which cast to StringCatter or ConsCell after storing the forced value. getChild
 * maps 0, 1 and 2 to those getters and returns null for any other index, and getNumberOfChildren
 * is 3.
 */
package silver.core;

import common.BaseTypeRep;
import common.ConsCell;
import common.StringCatter;
import common.TypeRep;
import common.Util;

/**
 * Production nonterminalAST: a production, by its full name, applied to the ASTs of its children
 * (a list) and of its annotations (a list of pairs of the annotation's full name and its AST).
 */
public final class PnonterminalAST extends NAST {
  public static final int i_prodName = 0;
  public static final int i_children = 1;
  public static final int i_annotations = 2;

  private Object prodName;
  private Object children;
  private Object annotations;

  public PnonterminalAST(final boolean isUniqueInvocation, final Object prodName, final Object children, final Object annotations) {
    super(isUniqueInvocation);
    this.prodName = prodName;
    this.children = children;
    this.annotations = annotations;
  }

  public final StringCatter getChild_prodName() {
    return (StringCatter) (this.prodName = Util.demand(this.prodName));
  }

  public final ConsCell getChild_children() {
    // A forced value that is not a ConsCell is still written to children before the cast throws
    // ClassCastException.
    return (ConsCell) (this.children = Util.demand(this.children));
  }

  public final ConsCell getChild_annotations() {
    return (ConsCell) (this.annotations = Util.demand(this.annotations));
  }

  @Override
  public Object getChild(final int i) {
    switch (i) {
      case i_prodName:
        return getChild_prodName();
      case i_children:
        return getChild_children();
      case i_annotations:
        return getChild_annotations();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_prodName:
        return prodName;
      case i_children:
        return children;
      case i_annotations:
        return annotations;
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  @Override
  public String getName() {
    return "silver:core:nonterminalAST";
  }

  @Override
  public final TypeRep getType() {
    // The type names the AST nonterminal, not this production, and a new BaseTypeRep is built on
    // each call.
    return new BaseTypeRep("silver:core:AST");
  }
}
