/*
 * Builds the data for a page that shows one installed component from a stored host configuration
 * snapshot. doLoad reads the page properties, resolves and loads the snapshot, then fetches the
 * component row. When patchName is set the row comes from getPatchsetPatchDetails, a
 * versioned-patch query; otherwise it comes from ComponentEventHandler. The row's columns are
 * copied into locals, then getHeader and displayProperties turn them into DictionaryData, which is
 * kept in the session under a key built from the page name. Stale snapshots and other failures
 * each return an error page, but to different destinations.
 */
package oracle.sysman.eml.ecm.track.view;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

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
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.util.cabo.PageUtil;

/**
 * This class hold the load handler for installed Component in an Software Configruation
 *
 */
public class CompDetailsEventHandler implements Constants
{

    /**
     * Every method is static, so an instance carries no state.
     */
    public CompDetailsEventHandler()
    {
    }

    /**
     * This is the load handler for the component Details Page
     * Page properties used: snapshotguid, target, type, location, compName, compVersion
     * Optional: patchName (when set, the details are read from the versioned patch)
     */
    public static EventResult doLoad(BajaContext context, Page page, PageEvent event)
    {
        // Declared outside the try so the catch blocks can build the error destination; they are
        // still null if the failure comes before they are read from the page.
        String target = null;
        String type = null;

        HttpServletRequest request = context.getServletRequest();
        // The file name is used both to resolve the snapshot GUID and to choose where a
        // stale-snapshot error goes.
        String filename = EcmLinkFactory.getFileName(request);
        EcmLinkFactory.getIsCurrent(request);
        try
        {
            // Runs before any getProperty call below, so every property read sees the decoded
            // page.
            PageUtil.decodePageProperties(page);
            OnlineHelp.setHelpTopic(context, page);
            target = page.getProperty("target");
            type = page.getProperty("type");
            String snapGuid = page.getProperty("snapshotguid");
            String location = page.getProperty("location");
            // Only its nullness matters here: non-null selects the versioned-patch query instead
            // of the plain component lookup.
            String patchSetName = page.getProperty("patchName");
            page.getProperty("patchVersion");
            String compName = page.getProperty("compName");
            String compVersion = page.getProperty("compVersion");

            DictionaryData data = new DictionaryData();
            OracleConnection conn = TrackUtilities.getConnection(context);

            // Needed only for its session id, which the snapshot load below uses.
            SnapshotPageInfo pageInfo = new SnapshotPageInfo(page, conn, context, "host_configuration");
            // The GUID is resolved from the page value plus target, type and the
            // "host_configuration" category. Its string form then replaces snapGuid, so every
            // later query uses the resolved GUID and not the raw page value.
            RAW snapshotGuid = PersistenceUtil.getRAWSnapshotGuid(conn, snapGuid, target, type, "host_configuration", filename);
            String snapshotGuidInStringForm = snapshotGuid.stringValue();
            snapGuid = snapshotGuidInStringForm;
            // at this point, we have a valid snapshot_guid
            Snapshot snapshot = SnapshotFactory.getSnapshotWithoutComponentsFromRepository(snapshotGuid, pageInfo.getSessionId(), conn);
            SnapshotUrls.setSnapshotProperties(request, snapshot, page, target, type);

            snapGuid = snapshotGuid.stringValue();
            // The raw timestamp string is kept for the not-found message arguments; only the copy
            // put into data is converted to UI format.
            String start_ts = snapshot.getTimestamp();
            data.put("capturedTime", TrackUtilities.convertTimetoUIFormat(request, start_ts));

            // Stays null when the chosen lookup returns null, which is treated below as "component
            // not found".
            ArrayList tls = null;
            String _cRealVersion = null;
            String _cExtName = null;
            String _cDesc = null;
            Timestamp _cTime = null;
            String _cLangs = null;
            String _cInstalledLoc = null;
            String _cInstallerVersion = null;
            String _cMinDeInstallerVer = null;

            if (patchSetName != null)
            {
                tls = getPatchsetPatchDetails(context, snapGuid, location, compName, compVersion);
                if (tls != null)
                {
                    // Row layout follows the SELECT column order in getPatchsetPatchDetails: 0
                    // c.name, 1 c.external_name, 2 decoded version, 3 base_version, 4 vp.name,
                    // then 5..12 the versioned patch columns, most read here. Only the first row is
                    // used; reordering the SELECT shifts every index below.
                    Object comp[] = (Object[]) tls.get(0);

                    _cExtName = (String) comp[5];
                    // Index 2 is the decoded version: vp.version when it is not null, else
                    // c.version. For example, with vp.version NULL and c.version 10.2.0 the header
                    // shows 10.2.0.
                    _cRealVersion = (String) comp[2];
                    _cDesc = (String) comp[7];
                    _cLangs = (String) comp[8];
                    _cInstalledLoc = (String) comp[9];
                    // Safe to cast because returnTypes marks column 10 as the timestamp type (4)
                    // and every other column as a string.
                    _cTime = (Timestamp) comp[10];

                    _cInstallerVersion = (String) comp[11];
                    _cMinDeInstallerVer = (String) comp[12];
                }
            }
            else
            {
                // This lookup returns a different row layout, 0 to 7 in the order read below, so
                // its indices do not match the patch branch.
                tls = ComponentEventHandler.getComponentDetails(context, snapGuid, location, compName, compVersion);
                if (tls != null)
                {
                    // Only the first row is used. A non-null but empty list throws
                    // IndexOutOfBoundsException here, which the generic catch turns into the
                    // previous-page error.
                    Object[] cdetails = (Object[]) tls.get(0);
                    _cExtName = (String) cdetails[0];
                    _cRealVersion = (String) cdetails[1];
                    _cDesc = (String) cdetails[2];
                    _cTime = (Timestamp) cdetails[3];
                    _cLangs = (String) cdetails[4];
                    _cInstalledLoc = (String) cdetails[5];
                    _cInstallerVersion = (String) cdetails[6];
                    _cMinDeInstallerVer = (String) cdetails[7];
                }
            }

            if (tls == null)
            {
                // component not found in the snapshot
                String[] args = {target, start_ts};
                // Built with the target name and the unconverted snapshot timestamp as message
                // arguments.
                String errorMessage = EcmUIUtil.getResourceString(context, TrackResourceBundle.class
                        .getName(), "COMPONENT_NOT_FOUND", args);
                String msg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class
                        .getName(), "ERROR_VIEWING_COMPONENT", null);
                // The not-found case sends the user back to the previous page with both the
                // general and the specific message.
                return EcmUtil.displayError(msg, EcmSessionUtil.getPreviousPage(context, page), errorMessage);
            }

            // The header, the session attribute and the data all use the same external name, so
            // the title and later pages agree.
            String headerTxt = getHeader(request, _cExtName, _cRealVersion);
            request.getSession().setAttribute("compDisplayName", _cExtName);
            data.put("hTxt", headerTxt);
            data.put("compDisplayName", _cExtName);
            // Display the table with the properties
            String ts = TrackUtilities.convertValidTimetoUIFormat(request, _cTime);
            // Any null argument, including a timestamp the converter could not format, is shown as
            // "--".
            displayProperties(data, ts, _cDesc, _cInstalledLoc, _cInstallerVersion, _cLangs, _cMinDeInstallerVer);

            data.put("title_str", EcmUIUtil.getPageTitle(context, headerTxt));

            // okNode here and errNode in the catch blocks mark which page branch the data is for.
            data.put("node", "okNode");
            // The key is "dataHandlerResult" followed by the page name, so each page reads back
            // only its own data.
            CommonUtility.setSessionData(context, "dataHandlerResult" + page.getName(), data);

            return new UIEventResult(page);
    }
    catch(SnapshotStaleException e)
    {
        DictionaryData data = new DictionaryData();
        data.put("node", "errNode");
        String msg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class
                .getName(), "ERROR_VIEWING_COMPONENT", null);
        // A stale snapshot does not go back to the previous page. It goes to a destination
        // computed from target, type and file name, which may be null if the failure came early.
        return EcmUtil.displayError(msg, SnapshotUrls.getDestinationOnError(request, target, type, filename), e, context.getServletRequest());
    } catch (Exception e)
    {
        DictionaryData data = new DictionaryData();
        data.put("node", "errNode");
        String msg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class
                        .getName(), "ERROR_VIEWING_COMPONENT", null);
        // Every other failure, such as SQL errors, repository errors or bad row casts, returns to
        // the previous page.
        return EcmUtil.displayError(msg, EcmSessionUtil.getPreviousPage(context, page), e, context.getServletRequest());
    }

    }

    /**
     * Fills six display keys, putting "--" for each null value. Empty strings are stored as they
     * are. A null data object makes the call do nothing.
     */
    public static void displayProperties(DictionaryData data,String timestamp, String desc, String location, String installerVersion, String langs,
            String minDeinstallerVersion)
    {
        if (data == null)
            return;
        if ((desc != null))
        {
            data.put("compDescription", desc);
        }
        else
        {
            data.put("compDescription", "--");
        }

        if ((location != null))
        {
            data.put("compInstallLocation", location);
        }
        else
        {
            data.put("compInstallLocation", "--");
        }

        if ((installerVersion != null))
        {
            data.put("compInstallerVersion", installerVersion);
        }
        else
        {
            data.put("compInstallerVersion", "--");
        }

        if ((langs != null))
        {
            data.put("compLanguages", langs);
        }
        else
        {
            data.put("compLanguages", "--");
        }

        if ((minDeinstallerVersion != null))
        {
            data.put("compMinDeInstallerVersion", minDeinstallerVersion);
        }
        else
        {
            data.put("compMinDeInstallerVersion", "--");
        }
        if ((timestamp != null))
        {
            data.put("compInstallTime", timestamp);
        }
        else
        {
            data.put("compInstallTime", "--");
        }
    }

    /**
     * Returns the rows of the versioned-patch query as Object arrays in SELECT column order. Each
     * row is one patch of the named component in the container at the given location of the
     * snapshot, so several patches give several rows.
     */
    public static ArrayList getPatchsetPatchDetails(BajaContext context, String snapGuid, String location, String compName, String compVersion) throws RepositoryOperationException,
            SQLException, SnapshotStaleException
    {
        ArrayList tls = null;

        // A single parameter set whose four values fill the four ? placeholders in order: GUID,
        // container location, component name, component version.
        ArrayList<Object[]> parameters = new ArrayList<Object[]> (1);
        parameters.add(new Object[] {snapGuid, location, compName, compVersion });

                // column 10 (vp.timestamp) is read as a timestamp, all others as strings
                int returnTypes[] = {1,
                                     1,
                                     1,
                                     1,
                                     1,
                                     1,
                                     1,
                                     1,
                                     1,
                                     1,
                                     4,
                                     1,
                                     1 };
                // One entry per selected column, 13 in all, matching returnTypes. The timestamp
                // column gets 0 because it is not read as VARCHAR; adding or reordering columns
                // needs matching changes in both arrays and in doLoad's indices.
                int maxSizesForVARCHAR[] = { 
                                            128,
                                            128,
                                            64,
                                            64,
                                            128,
                                            128,
                                            64,
                                            1024,
                                            1024,
                                            1024,
                                            0,
                                        64,
                                        64,
                                            };
                
                // HEXTORAW turns the hex GUID string into a RAW for comparison. The container is
                // matched by snapshot and location, the component by name, version and container,
                // and the patches by component GUID.
                String comql = " SELECT    c.name, c.external_name,    decode(vp.version, NULL, c.version, vp.version) as version,    c.version as base_version,    vp.name,    vp.external_name,    vp.version, vp.description, vp.languages, vp.installed_location,    vp.timestamp, vp.INSTALLER_VERSION, vp.MIN_DEINSTALLER_VERSION  FROM MGMT_INV_VERSIONED_PATCH vp, MGMT_INV_CONTAINER home, MGMT_INV_COMPONENT c   WHERE        home.snapshot_guid = HEXTORAW(?)    AND home.container_location = ?    and c.name = ?    and c.version = ?    and vp.component_guid = c.component_guid    and c.container_guid = home.container_guid ";


        // All four arguments are bound with type code 1, the same code returnTypes uses for string
        // columns.
        int sqlArgumentTypes[] = {1,
                                  1,
                                  1,
                                  1};

        // The snapshot GUID is passed as well so the helper can check whether the snapshot is
        // stale; SnapshotStaleException from that check reaches doLoad's own catch.
        tls = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(TrackUtilities.getConnection(context), 
                                                                comql, 
                                                                sqlArgumentTypes, 
                                                                parameters, 
                                                                returnTypes, 
                                                                maxSizesForVARCHAR, 
                                                                false, 
                                                                snapGuid);
        return tls;
    }

    /**
     * Name and version are joined with one space into a single message argument, for example
     * "Database" and "10.2.0" give "Database 10.2.0". A null value appears as the text "null".
     */
    public static String getHeader(HttpServletRequest request, String compName, String compVersion)
    {
        String[] args = {compName + " " + compVersion};
        return EcmUIUtil.getResourceString(request, TrackResourceBundle.class.getName(), "COMP_DETAILS", args);
    }

}
