package oracle.sysman.comm.ecm.trk;

import java.util.ArrayList;

/**
 * An object that describes itself for messages and logs.
 */
public interface ObjectDescriptionBuilderInterface
{
  /**
   * A one-line description of the object.
   */
  public String shortObjectDescription();

  /**
   * The description as lists of name/value lines, or null when the object
   * gives none.
   */
  public ArrayList objectDescriptionLists();
}
