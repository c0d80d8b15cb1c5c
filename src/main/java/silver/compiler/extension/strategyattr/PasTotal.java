/*
 * Builds the syntax tree of the call silver:core:fromJust(e). The qualified name is nested as
 * qNameCons(silver, :, qNameCons(core, :, qNameId(fromJust))). It is wrapped in a baseExpr and
 * applied, in parentheses, to e as the one present argument. Every node asks originCtx for its own
 * new construction origin, while every token shares one location.
 */
package silver.compiler.extension.strategyattr;

import common.OriginContext;
import common.StringCatter;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * Function asTotal (t::Type, e::Expr): an expression of type t giving the value inside the Maybe that
 * e yields, silver:core:fromJust(e), which raises an error when e yields nothing. fromJust's result
 * already has e's element type t, so t is not written into the expression.
 */
public final class PasTotal {
  private PasTotal() { }

  public static NExpr invoke(final OriginContext originCtx, final Object t, final Object e) {
    // A single location, with file name asTotal and every numeric field 0, is shared by all the
    // tokens built below.
    final NLocation location = new Ploc(false, new StringCatter("asTotal"), 0, 0, 0, 0, 0, 0);
    // e is placed into presentAppExpr unchanged, as the only argument that oneAppExprs holds; it
    // is neither forced nor copied.
    return new PapplicationExpr(originCtx.makeNewConstructionOrigin(true), false,
      new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false,
        new PqNameCons(originCtx.makeNewConstructionOrigin(true), false,
          new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new TIdLower_t(new StringCatter("silver"), location)),
          new TColon_t(new StringCatter(":"), location),
          new PqNameCons(originCtx.makeNewConstructionOrigin(true), false,
            new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new TIdLower_t(new StringCatter("core"), location)),
            new TColon_t(new StringCatter(":"), location),
            new PqNameId(originCtx.makeNewConstructionOrigin(true), false,
              new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new TIdLower_t(new StringCatter("fromJust"), location)))))),
      new TLParen_t(new StringCatter("("), location),
      new PoneAppExprs(originCtx.makeNewConstructionOrigin(true), false, new PpresentAppExpr(originCtx.makeNewConstructionOrigin(true), false, e)),
      new TRParen_t(new StringCatter(")"), location));
  }
}
