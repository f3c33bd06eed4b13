package oracle.javatools.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class TransferUtils
{
  /**
   * Presence of this flavor, not its data, tells readers contents may be fetched early.
   */
  public static final DataFlavor FLAVOR_SAFE_TO_FETCH_CONTENTS_EARLY_MARKER = createLocalJvmFlavor(SafeToFetchContentsEarlyMarker.class);

  //
  // Utility methods
  //

  /**
   Return null if the flavor is not available or fetching it fails.
  */
  public static Object getDataIfAvailable(Transferable trans, DataFlavor flavor)
  {
    // Null transferable or unsupported flavor returns null without fetching.
    if ((trans != null) && trans.isDataFlavorSupported(flavor))
      {
      try
        { return trans.getTransferData(flavor); }
      catch (IOException ioe)
        {}
      catch (UnsupportedFlavorException ufe)
        {}
      }

    return null;
  }

  /**
   Returns null unless the data is an instance of requiredClass.

   @see FetchMode
  */
  public static Object getDataIfAvailable(
    Transferable trans, DataFlavor flavor, Class requiredClass)
  {
    return getDataIfAvailable(trans, flavor, requiredClass, FetchMode.STANDARD);
  }

  /**
   Returns null unless the data is an instance of requiredClass.

   @see FetchMode
  */
  public static Object getDataIfAvailable(
    Transferable trans, DataFlavor flavor, Class requiredClass, FetchMode mode)
  {
    Object ret = null;

    // For extended transferables the highest ranked info is fetched with the given mode instead of
    // getTransferData.
    if (trans instanceof ExtendedTransferable)
      {
      ExtendedTransferable et = (ExtendedTransferable)trans;

      TransferDataInfo tdi = et.getHighestRankedData(flavor);

      if (tdi != null)
        {
        try
          { ret = tdi.getData(mode, false); }
        catch (IOException e)
          { ret = null; }
        }
      }
    else
      { ret = getDataIfAvailable(trans, flavor); }

    // A null result fails isInstance, so missing data and wrong type both give null.
    if (requiredClass.isInstance(ret))
      return ret;
    else
      return null;
  }

  /**
   Creates a DataFlavor whose contents should only have meaning in the
   JVM that it was created from.

   @throws RuntimeException If there's a problem creating the
                            DataFlavor.
  */
  public static DataFlavor createLocalJvmFlavor(Class c)
  {
    try
      {
      // The class name goes into the MIME type; a class not loadable by DataFlavor's loader raises
      // the exception below.
      return new DataFlavor(
        "application/x-java-jvm-local-objectref;class=" + c.getName());
      }
    catch (ClassNotFoundException cnfe)
      {
      _LOGGER.log(Level.SEVERE,
        "Exception creating flavor for " + c,
        cnfe);
      throw new RuntimeException(cnfe);
      }
  }

  /**
   @param metadata Maps keys of Objects to Objects.
                   Strings will generally be useful as keys.
  */
  public static TransferDataInfo createDataInfo(
    DataFlavor flavor, Object data, float rank, Map metadata)
  { return new SimpleTransferDataInfo(flavor, data, rank, metadata); }

  /**
   * Falls back from presentable name to MIME type to class name; may still return null.
   */
  public static String inventDescription(DataFlavor flavor)
  {
    String desc = flavor.getHumanPresentableName();

    if (desc == null)
      desc = flavor.getMimeType();

    if (desc == null)
      {
      Class rc = flavor.getRepresentationClass();
      if (rc != null)
        desc = rc.getName();
      }

    return desc;
  }

  /**
   Creates an augmentable transferable from the original: a copy if the
   original is already augmentable, otherwise a new one built on it.
  */
  public static AugmentableTransferable createTransferable(Transferable base)
  {
    // A copy, so augmenting the result never changes the caller's transferable.
    if (base instanceof AugmentableTransferable)
      return ((AugmentableTransferable)base).getCopy();
    else
      return new SimpleAugmentableTransferable(base);
  }

  public static AugmentableTransferable createTransferable()
  { return new SimpleAugmentableTransferable(); }

  /**
   The result may be the same instance as the original, if it is
   already augmentable; otherwise it is created by
   createTransferable(Transferable).
  */
  public static AugmentableTransferable asAugmentableTransferable(
    Transferable original)
  {
    // Unlike createTransferable, augmenting the result may change the original.
    if (original instanceof AugmentableTransferable)
      return (AugmentableTransferable)original;
    else
      return createTransferable(original);
  }

  /**
   Returns a copy of the original input, but with all the contents
   already fetched and stored on the inside.

   The result is always a new instance, so that you may freely augment it.
  */
  public static AugmentableTransferable prefetchTransferableContents(
    Transferable original)
  {
    // Rejects null here because the eager copy would otherwise fail later.
    if (original == null)
      throw new IllegalArgumentException("null input");
    else
      return SimpleAugmentableTransferable.createPrefetchedCopy(original);
  }

  /**
   @param pluginClass Non-null class assignable to DataTransferPlugin,
                      with a no-arg constructor.
  */
  public static DataTransferPluginFactory createReflectivePluginFactory(
    Class pluginClass)
  { return new ReflectiveDataTransferPluginFactory(pluginClass); }

  /**
   * Multiplying keeps sign and scale: 0.5 becomes 0.495; higherRank reverses it.
   */
  public static float lowerRank(float f)
  { return f * 0.99f; }

  public static float higherRank(float f)
  { return f / 0.99f; }

  /**
   Used only to build a marker flavor; a Transferable that supports it
   allows its contents to be fetched early.
  */
  public static class SafeToFetchContentsEarlyMarker
  {
    // do private-constructor trick, so no one can create instances of this class.
    private SafeToFetchContentsEarlyMarker() {}
  }

  //
  // Private api
  //

  private TransferUtils()
  {} // no instances

  //
  // Private constants
  //

  private static final Logger _LOGGER = Logger.getLogger(TransferUtils.class.getName());
}
