/*
 * Turns a reflected silver:core:AST back into a runtime value. A production application is rebuilt
 * by the prodleton registered under its name, from the lists of child and annotation ASTs
 * flattened into arrays. A string AST yields its StringCatter once the expected type unifies with
 * String.
 */
package common;

import common.exceptions.SilverError;

import java.util.ArrayList;
import java.util.List;

import silver.core.NAST;
import silver.core.PnonterminalAST;
import silver.core.Ppair;
import silver.core.PstringAST;

/**
 * Rebuilds terms from their reflected form, a silver:core:AST.
 */
public final class Reflection {
  /**
   * Only the static reify is used, so no instance is made.
   */
  private Reflection() { }

  /**
   * A production's AST is rebuilt by the prodleton registered under its name; a string's AST gives
   * its StringCatter. Anything else raises a SilverError.
   */
  public static Object reify(final ConsCell rules, final TypeRep resultType, final NAST ast) {
    if (ast instanceof PnonterminalAST) {
      final PnonterminalAST application = (PnonterminalAST) ast;
      // The production name as text is the key the prodleton was registered under.
      final String name = application.getChild_prodName().toString();
      final RTTIManager.Prodleton<?> prodleton = RTTIManager.getProdleton(name);
      if (prodleton == null) {
        throw new SilverError("Cannot reify unknown production " + name + ".");
      }
      final List<NAST> childASTs = new ArrayList<NAST>();
      // Walking the list forces each cell; every child must be an AST.
      for (ConsCell children = application.getChild_children(); !children.nil(); children = children.tail()) {
        childASTs.add((NAST) children.head());
      }
      final List<String> annotationNames = new ArrayList<String>();
      final List<NAST> annotationASTs = new ArrayList<NAST>();
      // Each annotation is a pair of its name and its AST, split here into two arrays kept in the
      // same order.
      for (ConsCell annotations = application.getChild_annotations(); !annotations.nil(); annotations = annotations.tail()) {
        final Ppair annotation = (Ppair) annotations.head();
        annotationNames.add(annotation.getChild_fst().toString());
        annotationASTs.add((NAST) annotation.getChild_snd());
      }
      // The whole AST is passed along as well as its parts.
      return prodleton.reify(ast, rules, resultType, childASTs.toArray(new NAST[0]), annotationNames.toArray(new String[0]), annotationASTs.toArray(new NAST[0]));
    }
    if (ast instanceof PstringAST) {
      final TypeRep stringType = new BaseTypeRep("String");
      // A string is accepted only where the caller's result type unifies with String.
      if (!TypeRep.unify(resultType, stringType)) {
        throw new SilverError("reify is constructing " + resultType + ", but found " + stringType + " AST.");
      }
      return ((PstringAST) ast).getChild_s();
    }
    // Any other kind of AST, such as a number or a list, is rejected by name.
    throw new SilverError("Cannot reify " + ast.getName() + " AST.");
  }
}
