/*
 * Each method sizes a new array of its element type to the collection, so toArray fills and
 * returns that same array and the cast cannot fail; an empty collection gives a zero-length array.
 */
package oracle.sysman.eml.ecm.patch.critical.util;

import java.util.Collection;

import oracle.sysman.eml.ecm.patch.critical.db.Advisory;
import oracle.sysman.eml.ecm.patch.critical.db.AdvisoryDetails;
import oracle.sysman.eml.ecm.patch.critical.db.OracleHome;
import oracle.sysman.eml.ecm.patch.critical.remedy.Remedy;

/**
 * Turns the collections the critical patch data is kept in into typed
 * arrays, in the collection's iteration order.
 */
public class CollectionUtils
{
  /**
   * The private constructor keeps the class to its static methods.
   */
  private CollectionUtils()
  {
  }

  public static String[] getStringArray(Collection c)
  {
    // An element that is not a String makes toArray throw ArrayStoreException, and a null
    // collection fails at c.size() with NullPointerException.
    return (String[]) c.toArray(new String[c.size()]);
  }

  public static Advisory[] getAdvisoryArray(Collection c)
  {
    return (Advisory[]) c.toArray(new Advisory[c.size()]);
  }

  public static AdvisoryDetails[] getAdvisoryDetailsArray(Collection c)
  {
    return (AdvisoryDetails[]) c.toArray(new AdvisoryDetails[c.size()]);
  }

  public static OracleHome[] getOracleHomeArray(Collection c)
  {
    return (OracleHome[]) c.toArray(new OracleHome[c.size()]);
  }

  public static Remedy[] getRemedyArray(Collection c)
  {
    return (Remedy[]) c.toArray(new Remedy[c.size()]);
  }
}
