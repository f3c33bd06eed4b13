package oracle.javatools.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.io.IOException;

/**
 * Data for one flavor plus its rank and metadata; compareTo orders higher ranks first.
 */
public abstract class TransferDataInfo
  implements
    Comparable
{
  //
  // Constants
  //

  /**
   Returns a String.
  */
  public static final Object METADATA_SHORT_DESCRIPTION = "shortDesc";
  /**
   * Metadata keys are compared by identity, so callers must pass these constants, not equal
   * strings.
   */
  public static final Object METADATA_MEDIUM_DESCRIPTION = "mediumDesc";
  public static final Object METADATA_LONG_DESCRIPTION = "longDesc";

  /**
   Key.
  */
  public static final Object METADATA_ICON = "icon";

  //
  // Abstract public api
  //

  /**
   Returns the data held by this info.
  */
  public abstract Object getData(
    FetchMode fetchMode, boolean optional)
    throws IOException;

  /**
   The higher the value, the more suitable/useful the datum is.
  */
  public abstract float getSuitabilityRank();
  //
  // Public api
  //

  public abstract DataFlavor getDataFlavor();

  /**
   @param key Any object may be used as a key, but the ones defined as constants
              in this class are likely to be supported by most plugins.
  */  
  public Object getMetadata(Object key)
    {
    // By default only description keys get a value, derived from the flavor.
    if (isDescriptionKey(key))
      return TransferUtils.inventDescription(getDataFlavor());

    return null;
    }

  public final int compareTo(Object o)
    {
    TransferDataInfo other = (TransferDataInfo)o;

    // higher rank sorts first
    float rankDiff = other.getSuitabilityRank() - getSuitabilityRank();

    // Equal ranks compare as 0, so sorting keeps their existing order; NaN also lands here.
    if (rankDiff == 0)
      return 0;
    else if (rankDiff < 0)
      return -1;
    else
      return 1;
    }

  public final boolean isDescriptionKey(Object key)
    {
    // we do identity comparisons:
    return ((key == METADATA_SHORT_DESCRIPTION) ||
            (key == METADATA_MEDIUM_DESCRIPTION) ||
            (key == METADATA_LONG_DESCRIPTION));
    }

  //
  // Protected api
  //

  protected TransferDataInfo()
    {}
  }
