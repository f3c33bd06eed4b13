/*
 * Builds the patch set view of a host configuration snapshot. doLoad reads the page properties,
 * resolves and loads the snapshot, then runs two repository queries: one for the patch set's own
 * details and one for its patches joined to the components they patch. getPatchsetPatchesList
 * turns the patch rows into a sorted table whose rows carry links to detail pages. doLoad puts the
 * capture time, help text, table and title into a DictionaryData that it keeps in the session. If
 * anything fails, the user goes to an error page, and a stale snapshot gets its own error
 * destination.
 */
package oracle.sysman.eml.ecm.track.view;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.eml.ecm.EcmLinkFactory;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.track.Constants;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.Snapshot;
import oracle.sysman.eml.ecm.track.SnapshotFactory;
import oracle.sysman.eml.ecm.track.SnapshotStaleException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.track.util.PersistenceUtil;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.ui.ColumnInfo;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.ui.KeyedDisplayItem;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.util.cabo.PageUtil;

public class PatchSetEventHandler implements Constants
{

  public static EventResult doLoad(BajaContext context, Page page, PageEvent event)
  {

    // These are declared outside the try so that the stale-snapshot handler can still build its
    // error destination from them.
    String target = null;
    String type = null;

    HttpServletRequest request = (HttpServletRequest) (context.getServletRequest());
    String filename = EcmLinkFactory.getFileName(request);
    String isCurrent = EcmLinkFactory.getIsCurrent(request);

    try
    {
      // Properties are decoded before any of them are read below.
      PageUtil.decodePageProperties(page);
      OnlineHelp.setHelpTopic(context, page);

      target = page.getProperty("target");
      type = page.getProperty("type");
      String snapGuid = page.getProperty("snapshotguid");
      String location = page.getProperty("location");
      String patchSetName = page.getProperty("patchName");
      String patchSetVersion = page.getProperty("patchVersion");

      DictionaryData data = new DictionaryData();
      OracleConnection conn = TrackUtilities.getConnection(context);
      // Within this method the page info is used only for the session id it resolves for the
      // snapshot lookup.
      SnapshotPageInfo pageInfo = new SnapshotPageInfo(page, conn, context, "host_configuration");

      // The page's snapshotguid is resolved together with target, type and imported file name, and
      // the RAW's string form then replaces snapGuid, so both queries bind the resolved GUID.
      RAW snapshotGuid =
        PersistenceUtil.getRAWSnapshotGuid(conn, snapGuid, target, type, "host_configuration",
                                           filename);
      snapGuid = snapshotGuid.stringValue();
      Snapshot snapshot =
        SnapshotFactory.getSnapshotWithoutComponentsFromRepository(snapshotGuid, pageInfo.getSessionId(),
                                                                   conn);

      SnapshotUrls.setSnapshotProperties(request, snapshot, page, target, type);

      snapGuid = snapshotGuid.stringValue();
      String start_ts = snapshot.getTimestamp();
      data.put("capturedTime", TrackUtilities.convertTimetoUIFormat(request, start_ts));

      // Only the first details row is read, and its column 0 is p.external_name. That name becomes
      // the display name, the argument of the PATCHSETPATCHES_HELP text and the session attribute
      // compDisplayName. When the query returns null, the display name stays empty.
      ArrayList tls = getPatchsetDetails(context, snapGuid, location, patchSetName, patchSetVersion);
      String displayName = "";
      if (tls != null)
      {
        Object[] comp = (Object[]) tls.get(0);
        displayName = (String) comp[0];
        String args[] = new String[] { displayName };
        String compHelpTxt =
          EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                      "PATCHSETPATCHES_HELP", args);

        request.getSession().setAttribute("compDisplayName", displayName);
        data.put("compHelpText", compHelpTxt);
      }

      // get the patches of the patch set

      tls = getPatchsetPatches(context, snapGuid, location, patchSetName, patchSetVersion);

      // tls now holds the patch rows rather than the details rows. The table is built from it even
      // when it is null, in which case the table has columns but no rows.
      SimpleDataObjectList patchsetpatcheslist =
        getPatchsetPatchesList(context, target, type, snapGuid, filename, location, patchSetName,
                               patchSetVersion, tls, isCurrent);

      // getPatchsetPatchesList always returns a list, so in practice the table is published only
      // when the patch query returned rows.
      if ((patchsetpatcheslist != null) && (tls != null))
        data.put("patchsetpatchesTable", patchsetpatcheslist);

      // The title text is the display name, a space and the version; for example "PS" and "1.2"
      // give "PS 1.2".
      String msg = getHeader(request, displayName, patchSetVersion);
      data.put("title_str", EcmUIUtil.getPageTitle(context, msg));
      
      // The result is stored under a session key made from "dataHandlerResult" and the page name,
      // so each page has its own key.
      CommonUtility.setSessionData(context,"dataHandlerResult"+page.getName(),data);
      data.put("node", "okNode");
      

      return new UIEventResult(page);
    }
    catch (SnapshotStaleException e)
    {
      DictionaryData data = new DictionaryData();
      data.put("node", "errNode");
      String msg =
        EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                    "ERROR_VIEWING_COMPONENT", null);

      return EcmUtil.displayError(msg,
                                  SnapshotUrls.getDestinationOnError(request, target, type, filename), e,
                                  (HttpServletRequest) (context.getServletRequest()));
    }
    catch (Exception e)
    {
      DictionaryData data = new DictionaryData();
      data.put("node", "errNode");
      String msg =
        EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                    "ERROR_VIEWING_COMPONENT", null);
      return EcmUtil.displayError(msg, EcmSessionUtil.getPreviousPage(context, page), e,
                                  (HttpServletRequest) (context.getServletRequest()));
    }

  }

  /**
   * Turns patch rows from getPatchsetPatches into table rows and reads each Object[] by the
   * position of the query's select list: 1 is the patch external name, 2 the patch version, 3 the
   * component name, 4 its external name, 5 the decoded version and 6 the base version. A key is
   * left out of a row when its value is null, so the table shows that cell empty.
   */
  public static SimpleDataObjectList getPatchsetPatchesList(BajaContext context, String target,
                                                            String type, String snapGuid,
                                                            String filename, String location,
                                                            String patchSetName, String patchSetVersion,
                                                            ArrayList tls, String isCurrent)
  {
    String vpName = null, vpExtName = null, vpVersion = null;
    String cName = null, cExtName = null, cRealVersion = null;
    String cBaseVersion = null, cLocation = null;

    SimpleDataObjectList patchsetpatcheslist = new SimpleDataObjectList();

    if (tls != null)
    {
      for (int count = 0; count < tls.size(); count++)
      {
        Hashtable oneRow = new Hashtable();
        Object[] comp = (Object[]) tls.get(count);
        vpName = (String) comp[0];
        vpExtName = (String) comp[1];
        vpVersion = (String) comp[2];
        cName = (String) comp[3];
        cExtName = (String) comp[4];
        cRealVersion = (String) comp[5];
        cBaseVersion = (String) comp[6];
        cLocation = (String) comp[11];
        if (vpExtName != null)
        {
          oneRow.put("patchName", vpExtName);
        }
        if (vpVersion != null)
        {
          oneRow.put("patchVersion", vpVersion);
        }
        // The component label joins the external name and the decoded version, for example "Foo"
        // and "1.0" give "Foo 1.0". It is added only when the external name is present.
        if (cExtName != null)
        {
          oneRow.put("compName", cExtName + " " + cRealVersion);
        }
        // Both links use the location passed in for the whole page, not the row's installed
        // location. The details link also carries the patch set name and version, while the
        // component link does not.
        String dest =
          SnapshotUrls.getDetailsPageURL(context, target, type, snapGuid, patchSetName, patchSetVersion,
                                         cName, cBaseVersion, location);
        oneRow.put("destination", dest);
        dest = SnapshotUrls.getOracleCompPageURL(context, target, type, snapGuid, cName, cBaseVersion, location);
        oneRow.put("compdestination", dest);

        KeyedDisplayItem kdi1 = new KeyedDisplayItem(oneRow);
        patchsetpatcheslist.addItem(kdi1);
      }
    }
    String columnInfoArray[][] =
      { { "patchName", TrackResourceBundle.class.getName(), "PATCH_COMPONENT_NAME", "yes" },
        { "compName", TrackResourceBundle.class.getName(), "PATCHED_COMPONENT", "yes" },
        { "patchVersion", TrackResourceBundle.class.getName(), "PATCH_VERSION", "yes" } };

    // Column 0 (patchName) gets a named string comparator, and the list is then marked sorted on
    // patchName and sorted on that column, so rows appear ordered by patch name.
    ColumnInfo c = ColumnInfo.createColumnInfo(columnInfoArray);
    c.setColumnComparator(0, new NamedStringComparator("patchName"));
    patchsetpatcheslist.setColumnInfo(c);
    patchsetpatcheslist.setSorted("patchName", true);
    patchsetpatcheslist.sort("0", true);

    return patchsetpatcheslist;
  }

  /**
   * Returns one Object[] per versioned patch of the named patch set in the home at the given
   * location within the snapshot. Components are restricted to that same home. The hex snapshot
   * GUID is converted with HEXTORAW, and all four bind parameters use type code 1.
   */
  public static ArrayList getPatchsetPatches(BajaContext context, String snapGuid, String location,
                                             String patchsetName, String patchsetVersion)
    throws RepositoryOperationException, SQLException, SnapshotStaleException
  {
    ArrayList parameters = new ArrayList(1);
    parameters.add(new Object[] { snapGuid, location, patchsetName, patchsetVersion });
    // The twelve return types and sizes line up with the twelve selected columns. Only the
    // eleventh column, c.timestamp, uses code 4 with size 0.
    int[] returnTypes = new int[] { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 4, 1 };
    int[] maxSizesForVARCHAR = new int[] { 128, 128, 64, 128, 128, 64, 64, 1024, 64, 64, 0, 1024 };

    // Patches of the patch set together with the patched components
    ArrayList rows =
      TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(TrackUtilities.getConnection(context),
                                              " SELECT vp.name,"
                                                + "        vp.external_name,"
                                                + "        vp.version,"
                                                + "        c.name,"
                                                + "        c.external_name,"
                                                + "        decode(vp.version, NULL, c.version, vp.version) as version,"
                                                + "        c.version as base_version,"
                                                + "        c.description,"
                                                + "        c.installer_version,"
                                                + "        c.min_deinstaller_version,"
                                                + "        c.timestamp, c.INSTALLED_LOCATION"
                                                + "   FROM MGMT_INV_VERSIONED_PATCH vp, MGMT_INV_CONTAINER home, MGMT_INV_PATCHSET patchset,"
                                                + " MGMT_INV_COMPONENT c   WHERE home.snapshot_guid = HEXTORAW(?)"
                                                + "    AND home.container_location = ?"
                                                + "    and patchset.name = ?"
                                                + "    and patchset.version = ?"
                                                + "    and patchset.container_guid = home.container_guid"
                                                + "    and vp.patchset_guid = patchset.patchset_guid"
                                                + "    and vp.component_guid = c.component_guid"
                                                + "    and c.container_guid = home.container_guid ",
                                              new int[] { 1, 1, 1, 1 },
                                              parameters, returnTypes, maxSizesForVARCHAR, false, snapGuid);
    return rows;
  }

  /**
   * Returns the rows for the patch set with the given name and version in the home at the given
   * location within the snapshot. Each row holds five columns in select order, and doLoad uses
   * only column 0, the external name.
   */
  public static ArrayList getPatchsetDetails(BajaContext context, String snapGuid, String location,
                                             String patchsetName, String patchsetVersion)
    throws RepositoryOperationException, SQLException, SnapshotStaleException
  {
    ArrayList parameters = new ArrayList(1);
    parameters.add(new Object[] { snapGuid, location, patchsetName, patchsetVersion });
    int[] returnTypes =
      new int[] { 1, 1, 1, 1, 4 };
    int[] maxSizesForVARCHAR = new int[] { 128, 1024, 64, 64, 0 };

    // Details of the patch set itself
    ArrayList rows =
      TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(TrackUtilities.getConnection(context),
                                              " SELECT p.external_name,"
                                                + "        p.description,"
                                                + "        p.installer_version,"
                                                + "        p.min_deinstaller_version,"
                                                + "        p.timestamp"
                                                + "   FROM MGMT_INV_PATCHSET p, MGMT_INV_CONTAINER home"
                                                + "   WHERE p.container_guid = home.container_guid "
                                                + " and         home.snapshot_guid = HEXTORAW(?)"
                                                + " and         home.container_location = ?"
                                                + " and         p.name = ?"
                                                + " and         p.version =  ? ", new int[] { 1,
                                                                                     1,
                                                                                     1,
                                                                                     1 },
                                              parameters, returnTypes, maxSizesForVARCHAR, false, snapGuid);
    return rows;
  }

  /**
   * The request is not read. The result is the external name and the version joined by a space, so
   * a null name yields "null 1.2" for version "1.2".
   */
  public static String getHeader(HttpServletRequest request, String patchsetExtname,
                                 String patchsetVersion)
  {
    String args[] = new String[] { patchsetExtname + " " + patchsetVersion };

    return args[0];
  }

}
