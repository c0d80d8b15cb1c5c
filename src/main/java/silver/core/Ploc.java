/*
 * Records a source span as seven children: file name, start and end line and column, and start and
 * end character index. Each child is stored as given and forced on first access through its typed
 * getter, which writes the forced value back. getChild dispatches by the i_ constants 0 to 6 and
 * returns null past them, matching getNumberOfChildren of 7, while getChildLazy returns the stored
 * object whether forced or not.
 */
package silver.core;

import common.BaseTypeRep;
import common.StringCatter;
import common.TypeRep;
import common.Util;

/**
 * Production loc: a span of a source file, by line and column and by character index.
 */
public final class Ploc extends NLocation {
  public static final int i_filename = 0;
  public static final int i_line = 1;
  public static final int i_column = 2;
  public static final int i_endLine = 3;
  public static final int i_endColumn = 4;
  public static final int i_index = 5;
  /**
   * The constants run 0 to 6 in constructor order, so getChild(3) dispatches to getChild_endLine
   * and returns an Integer, and getChild(7) returns null.
   */
  public static final int i_endIndex = 6;

  private Object filename;
  private Object line;
  private Object column;
  private Object endLine;
  private Object endColumn;
  private Object index;
  private Object endIndex;

  public Ploc(final boolean isUniqueInvocation, final Object filename, final Object line, final Object column, final Object endLine, final Object endColumn, final Object index, final Object endIndex) {
    super(isUniqueInvocation);
    this.filename = filename;
    this.line = line;
    this.column = column;
    this.endLine = endLine;
    this.endColumn = endColumn;
    this.index = index;
    this.endIndex = endIndex;
  }

  public final StringCatter getChild_filename() {
    // The forced value is stored before the cast, so a value that is not a StringCatter is still
    // cached and then throws ClassCastException here.
    return (StringCatter) (this.filename = Util.demand(this.filename));
  }

  public final Integer getChild_line() {
    // Each Integer child follows the same pattern: force, store, then cast. A forced value of
    // another type is cached and then throws ClassCastException.
    return (Integer) (this.line = Util.demand(this.line));
  }

  public final Integer getChild_column() {
    return (Integer) (this.column = Util.demand(this.column));
  }

  public final Integer getChild_endLine() {
    return (Integer) (this.endLine = Util.demand(this.endLine));
  }

  public final Integer getChild_endColumn() {
    return (Integer) (this.endColumn = Util.demand(this.endColumn));
  }

  public final Integer getChild_index() {
    return (Integer) (this.index = Util.demand(this.index));
  }

  public final Integer getChild_endIndex() {
    return (Integer) (this.endIndex = Util.demand(this.endIndex));
  }

  @Override
  public Object getChild(final int i) {
    switch (i) {
      case i_filename:
        return getChild_filename();
      case i_line:
        return getChild_line();
      case i_column:
        return getChild_column();
      case i_endLine:
        return getChild_endLine();
      case i_endColumn:
        return getChild_endColumn();
      case i_index:
        return getChild_index();
      case i_endIndex:
        return getChild_endIndex();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_filename:
        return filename;
      case i_line:
        return line;
      case i_column:
        return column;
      case i_endLine:
        return endLine;
      case i_endColumn:
        return endColumn;
      case i_index:
        return index;
      case i_endIndex:
        return endIndex;
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 7;
  }

  @Override
  public String getName() {
    return "silver:core:loc";
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:core:Location");
  }
}
