package oracle.javatools.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 A Transferable that exposes its data as ranked {@link TransferDataInfo}
 instances per flavor, and always also supports
 {@link #FLAVOR_EXTENDED_TRANSFERABLE}, which yields the instance itself.
*/
public abstract class ExtendedTransferable
  implements Transferable
{
  public static ExtendedTransferable getExtendedTransferable(Transferable trans)
    {
    // Returns null when the flavor is missing or fetching fails, so a plain Transferable yields
    // null.
    Object ret = TransferUtils.getDataIfAvailable(
      trans,
      FLAVOR_EXTENDED_TRANSFERABLE);

    if (ret instanceof ExtendedTransferable)
      return (ExtendedTransferable)ret;
    else
      return null;
    }

  //
  // Transferable implementation.
  //

  public final DataFlavor[] getTransferDataFlavors()
    {
    // One extra slot for FLAVOR_EXTENDED_TRANSFERABLE, which is always last; e.g. 3 flavors give
    // an array of 4.
    DataFlavor[] ret = new DataFlavor[getFlavorCount() + 1];
    int i = 0;

    for (Iterator flavorItor = getOrderedFlavorIterator();
         flavorItor.hasNext(); )
      {
      ret[i] = (DataFlavor)flavorItor.next();
      ++i;
      }

    // Holds only if getFlavorCount matches the number of flavors the iterator yields.
    assert(i == (ret.length - 1));
    ret[i] = FLAVOR_EXTENDED_TRANSFERABLE;
    return ret;
    }

  public final boolean isDataFlavorSupported(DataFlavor flavor)
    {
    return FLAVOR_EXTENDED_TRANSFERABLE.equals(flavor) ||
           isFlavorSupported(flavor);
    }

  public final Object getTransferData(DataFlavor flavor)
    throws UnsupportedFlavorException, IOException
    {
    // This flavor is answered with the instance itself, before any data info is consulted.
    if (FLAVOR_EXTENDED_TRANSFERABLE.equals(flavor))
      return this;
    else if (!isDataFlavorSupported(flavor))
      throw new UnsupportedFlavorException(flavor);
    else
      {
      List dataInfos = getDataInfos(flavor);

      // A supported flavor with no infos yields null rather than an exception.
      if (dataInfos.isEmpty())
        return null;
      else
        {
        TransferDataInfo info = (TransferDataInfo)dataInfos.get(0);
        // Only the most suitable info is used; it is fetched with the standard mode and is not
        // optional.
        Object ret = info.getData(FetchMode.STANDARD, false);
        return ret;
        }
      }
    }

  //
  // Public api, beyond what's in the Transferable impl above
  //

  /**
   Returns the supported flavors that are also in callerWants,
   in this transferable's flavor order.
  */
  public final List getSupportedFlavors(Set callerWants)
    {
    // Capacity is sized to callerWants on the guess that it is the smaller set.
    ArrayList ret = new ArrayList(callerWants.size());

    // if callerWants.size() > (#supported), we must have unnecessarily
    // allocated, but we guess that normally callerWants is likely to
    // be the smaller number

    for (Iterator supportedItor = getOrderedFlavorIterator();
         supportedItor.hasNext(); )
      {
      Object flavor = supportedItor.next();
      if (callerWants.contains(flavor))
        ret.add(flavor);
      }

    return ret;
    }

  /**
   Returns the first data info of the first flavor, in flavor order,
   that has any; null if there is none.
  */
  public final TransferDataInfo getHighestRankedData()
    {
    // Flavors come in ranked order, so the first non-null answer is the best overall.
    for (Iterator flavorItor = getOrderedFlavorIterator();
         flavorItor.hasNext(); )
      {
      DataFlavor flavor = (DataFlavor)flavorItor.next();
      TransferDataInfo ret = getHighestRankedData(flavor);

      if (ret != null)
        return ret;
      }

    return null;
    }

  /**
   The implementation's policy for suitability rank within a single
   flavor is up to the implementation.
  */
  public final TransferDataInfo getHighestRankedData(DataFlavor flavor)
    {
    List data = getDataInfos(flavor);

    // the dataInfos list is sorted from most to least suitable

    if (data.size() > 0)
      return (TransferDataInfo)data.get(0);
    else
      return null;
    }

  /**
   Returns the {@link TransferDataInfo} instances for the flavor,
   most suitable first; may be empty.
  */
  public abstract List getDataInfos(DataFlavor flavor);

  /**
   * Short and medium text describing the transferable.
   */
  public abstract String getShortDescription();
  public abstract String getMediumDescription();

  /**
   Instances: DataFlavor instances
  */
  public abstract Iterator getOrderedFlavorIterator();

  //
  // Protected api
  //

  protected abstract int getFlavorCount();

  /**
   * Asked only for flavors other than FLAVOR_EXTENDED_TRANSFERABLE, which is handled by the
   * caller.
   */
  protected abstract boolean isFlavorSupported(DataFlavor flavor);

  //
  // DataFlavor instances that the class supports:
  //

  /**
   JVM-local flavor whose data is the ExtendedTransferable itself, so that
   methods like TransferUtils.getDataIfAvailable() can reach it directly.
  */
  public static final DataFlavor
    FLAVOR_EXTENDED_TRANSFERABLE = 
    TransferUtils.createLocalJvmFlavor(ExtendedTransferable.class);
  }
