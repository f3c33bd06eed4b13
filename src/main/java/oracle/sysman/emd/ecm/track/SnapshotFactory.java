package oracle.sysman.emd.ecm.track;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import oracle.sysman.comm.ecm.trk.BaseTrackUtilities;
import oracle.sysman.comm.ecm.trk.SnapshotComponentExporterInterface;
import oracle.sysman.comm.ecm.trk.SnapshotTypeInterface;
import oracle.sysman.emSDK.emd.fetchlet.FetchletUtils;
import oracle.sysman.emSDK.util.jdk.VersionUtil;

import org.apache.log4j.Category;

/**
 * **************************************************************************<p>
 * Creates instances of Snapshot,  populates them with data from SnapshotComponents,
 * and exports the Snapshot to an output file. This class can also be also
 * launched as a stand alone program.<p>
 *
 * The Snapshot collection/export command line utility expects the following
 * arguments (in order):<p>
 *     [0] Snapshot type<p>
 *     [1] Target name<p>
 *     [2] Target type<p>
 *     [3] Display target name<p>
 *     [4] Display target type<p>
 *     [5] Perl scripts directory<p>
 *     [6] Perl binary location<p>
 *     [7] EMD root<p>
 *     [8] EM home (also used to initialize logging)<p>
 *     [9] Additional OUI inventories file (may be empty)<p>
 *     [10] Optional output file; the snapshot is written to standard output
 *          if it is missing or empty
 */
public class SnapshotFactory
{
  /** Logger */
  private static final Category s_log = Category.getInstance(SnapshotFactory.class.getName());

  /** A Snapshot Param key -  storing the location of the snapshot scripts directory */
  private static final String PERL_SCRIPTS_DIRECTORY = "scriptsDir";
  /** A Snapshot Param key -  location of the Perl binary */
  private static final String PERL_LOCATION = "perlBin";
  /** A Snapshot Param key -  points to filename listing additional
   *  OUI inventories */
  private static final String ADDITIONAL_OUI_INVENTORIES_FILE = "additionalInventoriesFile";
  /**
   * A Snapshot Param key - the emd_root directory
   **/
  private static final String EMDROOT_LOCATION = "emdroot";
  /**
   * A Snapshot Param key - the EM home directory, also passed to
   * FetchletUtils to initialize logging.
   **/
  private static final String EMHOME = "emhome";

  /**
   * <p>Creates the Snapshot object according to the parameters provided</p>
   * <p>This method creates exactly one Snapshot. Each component type
   * registered for the snapshot type is collected into the Snapshot,
   * together with its collection status and message.</p>
   * @param params Properties
   * @return Snapshot
   */
  private static Snapshot collectSnapshot(final Properties params)
  {
    // 1) Get the target information from the parameters
    String targetName = params.getProperty("TARGET_NAME");
    String targetType = params.getProperty("TARGET_TYPE");
    final String typeName = params.getProperty("SNAPSHOT_TYPE");
    final String displayTargetName = params.getProperty("DISPLAY_TARGET_NAME");
    final String displayTargetType = params.getProperty("DISPLAY_TARGET_TYPE");

    final String[] parameters = new String[]
        {params.getProperty(PERL_SCRIPTS_DIRECTORY),
        params.getProperty(PERL_LOCATION),
        params.getProperty(ADDITIONAL_OUI_INVENTORIES_FILE),
        params.getProperty(EMDROOT_LOCATION),
        params.getProperty(EMHOME)};

    // 2) Find the snapshot type information from the registry
    final TypeRegistry registry = TypeRegistry.getInstance();
    // An unknown snapshot type gives null and aborts before any collection starts.
    final SnapshotTypeInterface snapshotType = registry.getSnapshotType(
        typeName);
    if (snapshotType == null)
    {
      throw new IllegalArgumentException(
          "Cannot get requested information: type of requested information is unknown.");
    }

    if (targetName == null || displayTargetName == null)
    {
      throw new IllegalArgumentException(
          "Cannot get requested information: unknown target name.");
    }

    if (targetType == null || displayTargetType == null)
    {
      throw new IllegalArgumentException(
          "Cannot get requested information: unknown target type.");
    }

    final Snapshot snapshot = new Snapshot(snapshotType,
                                           targetName,
                                           targetType);
    snapshot.setDisplayTargetName(displayTargetName);
    snapshot.setDisplayTargetType(displayTargetType);

    // 3) Get the component leaf types from registry
    final SnapshotComponentCollectorInterface[] componentTypes =
        (SnapshotComponentCollectorInterface[]) (registry.getSnapshotComponentExporterTypes(snapshotType));
    final SnapshotComponentExporterInterface[] components =
        new SnapshotComponentExporterInterface[componentTypes.length];

    // The array is handed over empty and then filled through getBaseComponents, so each slot i
    // matches componentTypes[i] and the status and message set at index i.
    snapshot.setComponents(components);

    final java.sql.Timestamp ts = BaseTrackUtilities.getCurrentTimestamp();

    // 4) Now collect the components
    for (int i = 0; i < componentTypes.length; i++)
    {
      try
      {
        Object[] collection = componentTypes[i].createLiveSnapshotComponent(
            snapshot, parameters);

        // A null result is treated like {null, null}, so the component is recorded as NOT_FOUND
        // with no message.
        if (collection == null)
        {
          collection = new Object[]
              {null, null};
        }

        snapshot.getBaseComponents()[i] = (SnapshotComponentExporterInterface)
            collection[0];
        if (collection[0] == null)
        {
          snapshot.setComponentStatus(i, "NOT_FOUND");
        }
        else
        {
          snapshot.setComponentStatus(i, "COLLECTED");
        }

        // An empty message is stored as null, so no message is recorded for it.
        if (collection[1] != null &&
            ( (String) collection[1]).length() == 0)
        {
          collection[1] = null;
        }

        snapshot.setCollectionMessage(i, (String) collection[1]);
      }
      catch (Throwable t)
      {
        snapshot.getBaseComponents()[i] = null;
        snapshot.setComponentStatus(i, "COLLECTION_FAILED");
        snapshot.setCollectionMessage(i, t.getMessage());
        s_log.error("ECM: Error occurred while collecting " +
                    componentTypes[i].getExternalName() + ": " +
                    BaseTrackUtilities.getMessageAndStackTrace(t));
      }
    }
    // Elapsed time covers only component collection, measured from the timestamp taken before the
    // loop.
    snapshot.setElapsedTime(BaseTrackUtilities.elapsedTimeSince(ts));
    snapshot.setTimestamp(BaseTrackUtilities.convertTSToString(ts));
    snapshot.setGeneratedByProduct(VersionUtil.getTitle(
        "oracle.sysman.emd.main"),
                                   VersionUtil.getVersion(
        "oracle.sysman.emd.main"));

    return snapshot;
  }

  /**
   * Used to collect data for a given snapshot and target and export it.
   * Ten or eleven arguments are required, as described in the class
   * documentation.
   * @param args the arguments
   */
  public static void main(String args[])
  {
    // Exit codes: 11 bad argument count, 12 collection failed, 13 output file not found, 14 other
    // I/O error, 15 any other export error.
    if (args == null || args.length < 10 || args.length > 11)
    {
      System.exit(11);
    }

    final Properties params = new Properties();

    int i = 0;
    params.setProperty("SNAPSHOT_TYPE", args[i++]);
    params.setProperty("TARGET_NAME", args[i++]);
    params.setProperty("TARGET_TYPE", args[i++]);
    params.setProperty("DISPLAY_TARGET_NAME", args[i++]);
    params.setProperty("DISPLAY_TARGET_TYPE", args[i++]);
    params.setProperty(PERL_SCRIPTS_DIRECTORY, args[i++]);
    params.setProperty(PERL_LOCATION, args[i++]);
    params.setProperty(EMDROOT_LOCATION, args[i++]);
    params.setProperty(EMHOME, args[i]);
    // Logging is initialized from the EM home before the first log call; errors before this point
    // are not logged.
    FetchletUtils.initLogging(args[i]);
    if (s_log.isDebugEnabled())
    {
      s_log.debug("ECM: Starting snapshot collection...");
    }
    i++;

    // An empty inventories-file argument leaves the property unset, so null is passed in its
    // parameter slot.
    if (!args[i].equals(""))
    {
      params.setProperty(ADDITIONAL_OUI_INVENTORIES_FILE, args[i]);
    }
    i++;

    String fileName = null;

    // The eleventh argument is optional; when it is missing or empty, output goes to standard out.
    if (args.length == i + 1 && !args[i].equals(""))
    {
      fileName = args[i];
    }

    Snapshot snapshot = null;
    try
    {
      snapshot = SnapshotFactory.collectSnapshot(params);
    }
    catch (Throwable t)
    {
      s_log.error(
          "ECM: A problem occurred while trying to collect the snapshot : " +
          BaseTrackUtilities.getMessageAndStackTrace(t));
      System.exit(12);
    }
    if (s_log.isDebugEnabled())
    {
      s_log.debug("ECM: Successfully collected configuration for " +
                  snapshot.getDisplayTargetType() + " " +
                  snapshot.getDisplayTargetName() +
                  ". Starting exporting it into a file...");
    }

    try
    {
      if (fileName == null)
      {
        // The PrintWriter around System.out is never closed here; with true passed, the export may
        // flush it.
        snapshot.exportTo(new PrintWriter(System.out), true);
      }
      else
      {
        snapshot.exportTo(fileName, true);
      }
    }
    catch (java.io.FileNotFoundException fnfe)
    {
      s_log.error(
          "ECM: FileNotFoundException was thrown when trying to export the snapshot : " +
          BaseTrackUtilities.getMessageAndStackTrace(fnfe));
      System.exit(13);
    }
    catch (java.io.IOException ioe)
    {
      s_log.error(
          "ECM: IOException was thrown when trying to export the snapshot : " +
          BaseTrackUtilities.getMessageAndStackTrace(ioe));
      System.exit(14);
    }
    catch (Throwable t)
    {
      s_log.error(
          "ECM: A problem occurred while trying to export the snapshot : " +
          BaseTrackUtilities.getMessageAndStackTrace(t));
      System.exit(15);
    }
    if (s_log.isDebugEnabled())
    {
      s_log.debug("ECM: Export complete.");
    }
  }

  /**
   * Returns the <code>TrackResourceBundle</code> for the default locale.
   *
   * @return an instance of TrackResourceBundle bundle.
   */
  public static ResourceBundle getTrkMsgBundle()
  {
    // The bundle is looked up afresh on each call, using the JVM default locale.
    return ResourceBundle.getBundle(TrackResourceBundle.class.getName(),
                                    Locale.getDefault());
  }

}
