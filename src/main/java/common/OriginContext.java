package common;

import silver.core.NOriginInfo;
import silver.core.PambientOrigin;
import silver.core.PoriginOriginInfo;

/**
 * Where new terms come from: the node whose equation is building them (null at the top), and the
 * notes in force.
 */
public final class OriginContext {
  public final Node lhs;
  public final ConsCell notes;

  public OriginContext(final Node lhs, final ConsCell notes) {
    this.lhs = lhs;
    // A null is stored as nil, so notes is never null.
    this.notes = notes == null ? ConsCell.nil : notes;
  }

  /**
   * The origin of a term built here: the building node, or the ambient origin where there is none.
   */
  public NOriginInfo makeNewConstructionOrigin(final boolean newlyConstructed) {
    if (lhs == null) {
      // Without a building node the notes are not recorded.
      return new PambientOrigin(null, false);
    }
    return new PoriginOriginInfo(lhs, Boolean.valueOf(newlyConstructed), notes, OriginsUtil.SET_AT_NEW_OIT);
  }

  /**
   * An attribute's value as it is read here. Values are handed on as they are: no copy recording
   * the access is made.
   */
  public <T> T attrAccessCopy(final T value) {
    // The identical object is returned.
    return value;
  }

  public Object attrAccessCopyPoly(final Object value) {
    return value;
  }
}
