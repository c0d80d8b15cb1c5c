/*
 * Forces both arguments and builds a lower-case identifier token from them, wrapped in a Name node
 * that gets a new construction origin from originCtx. The casts throw ClassCastException if name
 * is not a StringCatter or location is not an NLocation.
 */
package silver.compiler.metatranslation;

import common.OriginContext;
import common.StringCatter;
import common.Util;

import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.TIdLower_t;
import silver.core.NLocation;

/**
 * Function makeName (name::String, location::Location): a Name with that text, at that location.
 */
public final class PmakeName {
  private PmakeName() { }

  public static NName invoke(final OriginContext originCtx, final Object name, final Object location) {
    return new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new TIdLower_t((StringCatter) Util.demand(name), (NLocation) Util.demand(location)));
  }
}
