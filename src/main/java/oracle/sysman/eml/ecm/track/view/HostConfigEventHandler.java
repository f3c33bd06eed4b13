/*
 * Builds the host configuration summary page for one host snapshot, and saves a copy of a host
 * configuration into the repository. doLoad resolves the snapshot and fills a DictionaryData with
 * links and header text, then calls loadConfigDataFromRepository. That method runs one stored
 * procedure and passes its outputs to the four section loaders: hardware, operating system,
 * installed Oracle software and other software. Each loader appends its own block to a shared
 * component list and writes page-level values into the same DictionaryData, so sections appear in
 * UI_COMPONENT_TYPES order. Instances of the class are the row beans of the operating system
 * summary table; the other static methods show a component's collection message, build details
 * links while rendering, and capture a snapshot copy.
 */
package oracle.sysman.eml.ecm.track.view;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.bean.BeanArrayDataObjectList;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.RAW;
import oracle.sql.STRUCT;
import oracle.sysman.comm.ecm.trk.CommonSnapshotInterface;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.EcmLinkFactory;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.resources.HCResourceBundle;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.track.Constants;
import oracle.sysman.eml.ecm.track.Home;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.Snapshot;
import oracle.sysman.eml.ecm.track.SnapshotComponentTypeInterface;
import oracle.sysman.eml.ecm.track.SnapshotFactory;
import oracle.sysman.eml.ecm.track.SnapshotStaleException;
import oracle.sysman.eml.ecm.track.TrackComparator;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.TypeRegistry;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.track.hc.HCUIUtil;
import oracle.sysman.eml.ecm.track.hc.view.ViewConstants;
import oracle.sysman.eml.ecm.track.util.PersistenceUtil;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.track.util.SqlConstants;
import oracle.sysman.eml.ecm.ui.ColumnInfo;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.ui.KeyedDisplayItem;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.ecm.util.VectorDOL;
import oracle.sysman.eml.host.HostResourceBundle;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Holds the static page handlers; an instance is one row of the operating system summary table,
 * read through its public fields.
 */
public class HostConfigEventHandler implements Constants
{

    // The logger
    private static final Category s_log = Category.getInstance(HostConfigEventHandler.class.getName());
    private static int m_uiMappingTable[];

    /**
     * Internal component names shown on the summary page. The order of this array fixes the order
     * of the section blocks, because loadConfigDataFromRepository walks the array rather than the
     * repository rows. A component whose name is not listed here is never displayed.
     */
    private static final String UI_COMPONENT_TYPES[] = { "oracle.hardware", "oracle.os_software", "oracle.oracle_inventory", "oracle.vendor_software" };

    // For table ui
    public String id;
    /**
     * Row bean fields, together with id above, read by BeanArrayDataObjectList when loadOSInfo
     * publishes osRows. summaryValueStr, summaryValueLink and summaryValueImage stay null when the
     * row has no such entry. summaryRowType is the count of link and image entries, from "0" to
     * "2".
     */
    public String summaryNameStr;
    public String summaryValueStr;
    public String summaryValueLink;
    public String summaryValueImage;
    public String summaryRowType;

    /**
     * Used by loadOSInfo to create each row bean; every field starts null.
     */
    public HostConfigEventHandler()
    {
    }

    /**
     * Page load event for the host configuration summary. It resolves the snapshot from the page
     * properties, publishes navigation and action URLs into a DictionaryData and loads the section
     * data. It then sets the header and title from a message that depends on whether the snapshot
     * came from a file. On success node is okNode and noerrors is true. On any exception they
     * become errNode and false, and an error result is returned instead of the page.
     */
    public static EventResult doLoad(BajaContext context, Page page, PageEvent event)
    {
        // Obtain parameters from context
        String target = null;
        String type = null;
        HttpServletRequest request = context.getServletRequest();
        DictionaryData data = new DictionaryData();
        // The result dictionary is stored in the session under dataHandlerResult plus the page
        // name before any step that can throw.
        CommonUtility.setSessionData(context, "dataHandlerResult" + page.getName(), data);
        // Set only by the catch blocks; the finally block reads it to publish the refresh URL
        // again when the try stopped before that URL was set.
        boolean foundErrors = false;
        try
        {
            // Resource key for the header text. It is HOSTN for a repository snapshot or
            // IMPORTED_FROM for a file snapshot, and is formatted later with the snapshot's
            // display target name.
            String rsGet = "";
            // Set the online help url
            OnlineHelp.setHelpTopic(context, page);

            // note: target and type are just the target info window opens in.
            target = page.getProperty("target");
            type = page.getProperty("type");
            String filename;
            String snapGuid;

            // Obtain database connection
            OracleConnection conn = TrackUtilities.getConnection(context);

            // Get the snapshot guid
            SnapshotPageInfo spInfo = new SnapshotPageInfo(page, conn, context, "host_configuration");
            // The snapshot is read without its components; section data comes later from the
            // stored procedure in loadConfigsFromRepos, not from this object.
            RAW snapshotGuid = spInfo.getSnapshotGuid(conn);
            Snapshot snapshot = SnapshotFactory.getSnapshotWithoutComponentsFromRepository(snapshotGuid, spInfo.getSessionId(), conn);

            // Receives the request, the page, the resolved guid string and the current flag,
            // target, type and filename read from the repository snapshot. It runs before any of
            // the URLs below are built.
            spInfo.setProperties(request, page, snapshotGuid.stringValue(), snapshot.isCurrent(), snapshot.getTargetName(),
                    snapshot.getTargetType(), snapshot.getFilename());

            filename = EcmLinkFactory.getFileName(request);
            EcmLinkFactory.getIsCurrent(request);
            snapGuid = snapshotGuid.stringValue();

            // A repository snapshot gets the refresh icon and renderNonImportedLinks set to true.
            // A file snapshot turns those links off and, when the request names a file, also gets
            // filename and importedSnapshot.
            if (!spInfo.isFile())
            {
                // refresh icon
                data.put("refreshIcon", request.getContextPath() + "/" + "images/refresh.gif");
                // savedSnapshot is stored as the text false for a repository snapshot and true for
                // a file snapshot, like the other flags in this dictionary.
                data.put("savedSnapshot", "false");
                data.put("renderNonImportedLinks", "true");

                // header message for a host snapshot
                rsGet = "HOSTN";
            }
            else
            {
                data.put("savedSnapshot", "true");
                data.put("renderNonImportedLinks", "false");

                // The filename comes from the request, not from spInfo. A file snapshot with no
                // file parameter shows neither filename nor importedSnapshot.
                if (filename != null)
                {
                    data.put("filename", filename);
                    data.put("importedSnapshot", "true");
                }

                // header message for an imported snapshot
                rsGet = "IMPORTED_FROM";
            }

            // Set before the calls below that may throw. The finally block sets it again when an
            // exception came earlier.
            data.put("updateInventoryCache", SnapshotUrls.getRefreshHostConfigURL(context, target, type));

            // The search and history links use the target name held by spInfo, while the header
            // later uses the snapshot's display target name.
            String targetName = spInfo.getTargetName();
            spInfo.getTargetType();

            // Generate the destination to search oracle software
            String searchURL = EcmUIUtil.getSearchPageUrl(context, "ORACLE_PRODUCTS",
                    targetName, null, null, null);
            data.put("searchOracleSofwareDest", searchURL);

            // Generate the destination to search other software
            searchURL = EcmUIUtil
                    .getSearchPageUrl(context, "OSREGSW", targetName, null, null, null);
            data.put("searchOtherSoftwareDest", searchURL);

            // Generate the destination to show all the host configuration
            // snapshots
            String hostConfigDest = EcmUIUtil.getHostAllHistoryURL(context, (String) null, targetName);
            data.put("HistHostConfigDest", hostConfigDest);

            // Generate the destination to capture host configuration
            data.put("saveHostConfigDest", SnapshotUrls.getSaveHostConfigurationURL(context, page, event));

            // Get the ServletContext for getting wizard URLS
            ServletContext servletContext = (ServletContext) context.getService(ServletContext.class, null);

            // Generate the destination to compare this configuration to a
            // user-selected configuration
            String cancelUrl = SnapshotUrls.getSummaryPageURL(context, target, type, snapGuid);
            // Both compare wizard URLs return to this snapshot's summary page on cancel. The last
            // argument is false for the wizard that compares with one configuration and true for
            // the one that compares with several.
            data.put("compareConfigDest", SnapshotUrls.getCompareConfigWizardURL(request, servletContext, target, type,
                    "host_configuration", snapGuid, cancelUrl, false));

            // Generate the destination to compare this configuration to multiple
            // user-selected configuration
            data.put("compareMultipleConfigDest", SnapshotUrls.getCompareConfigWizardURL(request, servletContext, target, type,
                    "host_configuration", snapGuid, cancelUrl, true));

            // Set only after all URLs above were built; an exception before this point leaves
            // enableButtons unset.
            data.put("enableButtons", "true");

            data.put("exportInventoryData", SnapshotUrls.getExportConfigURL(context, target, type,
                    "host_configuration", null));

            // Load in the data
            snapshot = loadConfigDataFromRepository(data, context, page, event, spInfo, snapshot, snapshotGuid);

            // loadConfigDataFromRepository returns the same snapshot object it was given, so this
            // display name matches the one it used for the page.
            String args[] = { snapshot.getDisplayTargetName() };

            // For a repository snapshot of a target shown as myhost, the HOSTN message is
            // formatted with the single argument myhost. The same text then becomes the page
            // title.
            String msg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), rsGet, args);

            data.put("header", msg);
            data.put("title_str", EcmUIUtil.getPageTitle(context, msg));
            // Enable all subtabs in the noerror case
            data.put("node", "okNode");
            data.put("noerrors", "true");

            return new UIEventResult(page);
        }
        catch (SnapshotStaleException e)
        {

            // A stale snapshot gets the same headline as other failures. Its detail text is the
            // exception's reason followed by a space and the retry-refresh advice, and no
            // exception object is attached to the error result.
            foundErrors = true;
            data.put("noerrors", "false");
            data.put("node", "errNode");

            String msg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), "ERROR_READING_MR_SNAPSHOT", null);

            String throwableMessage = EcmUtil.getWhy(e, context.getServletRequest());
            String postmsg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), "RETRY_REFRESH", null);

            String finalmsg = throwableMessage + " " + postmsg;
            return EcmSessionUtil.createErrorMessage(page, null, msg, finalmsg, null);
        }
        catch (Exception e)
        {

            // Every other failure ends here, including SQL and parse errors raised by the section
            // loaders. Unlike the stale case, the exception itself is passed to
            // createErrorMessage.
            foundErrors = true;
            data.put("noerrors", "false");
            data.put("node", "errNode");
            String postmsg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), "RETRY_REFRESH", null);

            String msg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), "ERROR_READING_MR_SNAPSHOT", null);

            String throwableMessage = EcmUtil.getWhy(e, context.getServletRequest());

            String finalmsg = throwableMessage + " " + postmsg;
            return EcmSessionUtil.createErrorMessage(page, null, msg, finalmsg, e);

        }
        finally
        {
            // The finally block runs on every exit from the try, so the import and
            // saved-configuration links are published for both the page and the error result. On
            // failure the refresh URL is put again because the try may have thrown before it was
            // first set.
            if (foundErrors)
                data.put("updateInventoryCache", SnapshotUrls.getRefreshHostConfigURL(context, target, type));

            data.put("importSnapshot", SnapshotUrls.getImportConfigurationURL(request));
            data.put("savedConfigDest", SnapshotUrls.getViewSavedConfigurationURL(context, page, event));
        }
    }

    /**
     * Fills the snapshot metadata and every section block. The page dictionary becomes the first
     * item of the component list, and the capture and save times are formatted. Missing save time,
     * description and creator are replaced with the localized NA text. The host configuration
     * procedure then runs, its component rows are indexed by internal name, and each displayed
     * component goes to its loader in UI_COMPONENT_TYPES order. The statement and component cursor
     * are closed in finally even when a loader fails. The snapshot passed in is returned
     * unchanged.
     */
    private static Snapshot loadConfigDataFromRepository(DictionaryData data, BajaContext context, Page page, PageEvent event,
            SnapshotPageInfo pageInfo, Snapshot snapshot, RAW snapshotGuid) throws RepositoryOperationException, SQLException,
            ParseException, SnapshotStaleException, Exception

    {
        ResultSet comps = null;
        OracleCallableStatement stmt = null;
        try
        {

            // The page dictionary goes first, and each loader appends one block after it. The list
            // ends up holding the page data plus one entry per displayed component.
            VectorDOL compsList = new VectorDOL();
            compsList.addItem(data);
            data.put("componentblocks", compsList);

            String url = "";
            String dest = "";
            HttpServletRequest request = context.getServletRequest();
            String target = page.getProperty("target");
            page.getProperty("type");

            TrackUtilities.getConnection(context);
            String snapGuid = snapshotGuid.stringValue();
            String start_ts = snapshot.getTimestamp();
            target = snapshot.getDisplayTargetName();

            // The captured time string is converted to a Timestamp once and then formatted by one
            // of the two paths below.
            Timestamp ts = TrackUtilities.convertStringToTS(start_ts);

            // The client locale is taken from the request and used only when the snapshot records
            // a time zone region.
            Locale locale = NLSUtil.getClientLocale(request);

            String timezone_region = null;

            target = snapshot.getDisplayTargetName();
            timezone_region = snapshot.getTimezone();
            // With a time zone region, the capture time is formatted for the client locale in that
            // region; without one, the context-based formatter is used.
            if (timezone_region != null)
            {
                data.put("capturedTime", NLSUtil.getFormattedDateWithTZ(locale, ts, timezone_region));
            }
            else
            {
                data.put("capturedTime", NLSUtil.getFormattedDate(context, ts));
            }

            // Localized not-available text, reused for every missing metadata value below.
            String na = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), "NA", null);
            String save_ts = snapshot.getSaveToReposTS();

            // A null save timestamp shows NA instead of a date; a present one is parsed and
            // formatted the same way as the context-based capture time.
            if (save_ts != null)
            {
                Timestamp sts = TrackUtilities.convertStringToTS(save_ts);
                data.put("saveToReposTS", NLSUtil.getFormattedDate(context, sts));
            }
            else
            {
                data.put("saveToReposTS", na);
            }

            // Description and creator each fall back to NA only when null; an empty string is
            // shown as it is.
            String description = snapshot.getDescription();
            if (description != null)
            {
                data.put("description", description);
            }
            else
            {
                data.put("description", na);
            }

            String creator = snapshot.getCreator();
            if (creator != null)
            {

                data.put("creator", creator);
            }
            else
            {
                data.put("creator", na);
            }

            // Call stored proc to get component details and other required
            // details.
            Object[] stmtResult = loadConfigsFromRepos(context, page, snapGuid);
            // The callable statement stays open because the component cursor from output index 8
            // is still read below. Both are closed in finally.
            stmt = (OracleCallableStatement) stmtResult[1];

            // Output values in parameter order: index 0 is parameter 4, so index 8 is parameter
            // 12, the component cursor.
            Object[] objects = (Object[]) stmtResult[0];

            comps = (ResultSet) objects[8];

            // Each returned row is an Object array whose first three entries are read below as
            // component name, status and message.
            ArrayList origcomps = TrackUtilities.getResultsGivenResultSet(new int[]
            { 1, 1, 1 }, comps);

            // Keyed by internal component name. A second row with the same name replaces the
            // first, and rows with a null name are left out.
            Hashtable reposComps = new Hashtable();
            for (int count = 0; count < origcomps.size(); count++)
            {
                Object[] comp = (Object[]) origcomps.get(count);
                String compName = (String) comp[0];
                String compStatus = (String) comp[1];
                String compMessage = (String) comp[2];

                // The type registry supplies the component's external name, which is stored with
                // the status and message.
                SnapshotComponentTypeInterface ti = TypeRegistry.getInstance().getSnapshotComponentType(compName);
                String compExternalName = ti.getExternalName();

                SnapshotComponentInfo c = new SnapshotComponentInfo(compName, compExternalName, compStatus, compMessage);

                if (compName != null)
                {
                    reposComps.put(compName, c);
                }
            }
            // for the components displayed in the UI, get their status etc
            SnapshotComponentInfo uiComps[] = new SnapshotComponentInfo[UI_COMPONENT_TYPES.length];

            // map the components to UI ARRAY
            for (int compIndex = 0; compIndex < UI_COMPONENT_TYPES.length; compIndex++)
            {
                String compInternalName = UI_COMPONENT_TYPES[compIndex];
                SnapshotComponentInfo c = (SnapshotComponentInfo) reposComps.get(compInternalName);

                // Slots for components missing from the repository rows stay null and are skipped
                // when the sections are filled.
                if (c != null)
                    uiComps[compIndex] = c;
            }

            ArrayList rows = null;

            //FILL DATA FOR EACH COMPONENT
            for (int compIndex = 0; compIndex < UI_COMPONENT_TYPES.length; compIndex++)
            {
                SnapshotComponentInfo comp = uiComps[compIndex];

                // skip components missing from the snapshot
                if (comp == null)
                    continue;

                String compInternalName = comp.getCompName();

                // dont do anything if its null
                if (compInternalName == null)
                    continue;

                comp.getCompStatus();
                comp.getCompMessage();

                // Every loader gets the same output array and reads fixed indexes from it. Indexes
                // 1 to 4 hold the hardware values, 5 the OS name, and 6 and 7 the Oracle and other
                // software lists.
                if (compInternalName.equals("oracle.hardware"))
                {

                    // call method to get data for hardware section
                    loadHardwareInfo(context, page, event, compsList, data, snapGuid, comp, objects);
                }
                else if (compInternalName.equals("oracle.os_software"))
                {
                    // call method to get data for os section
                    loadOSInfo(context, page, event, compsList, data, snapGuid, comp, objects);
                }
                else if (compInternalName.equals("oracle.oracle_inventory"))
                {
                    // call method to get data for oracle software installed
                    loadOracleSoftwareInfo(context, page, event, compsList, data, snapGuid, comp, objects);
                }
                else if (compInternalName.equals("oracle.vendor_software"))
                {
                    // call method to get data for other software installed
                    // section
                    loadOtherSoftwareInfo(context, page, event, compsList, data, snapGuid, comp, objects);
                }
            }

        }
        finally
        {

            // When loadConfigsFromRepos threw, stmt and comps are still null here, because that
            // method closed its own statement and cursor before rethrowing.
            JDBCUtil.close(stmt, comps);
        }

        return snapshot;
    }

    /**
     * Runs the host configuration stored procedure with the snapshot guid and the page's target
     * and type. It returns the array from executeCallableStatementWithoutClose, whose element 0
     * holds the output values and element 1 the still-open statement. For a stale snapshot, the
     * statement and component cursor are closed here before the exception propagates, since the
     * caller then has nothing to close.
     */
    private static Object[] loadConfigsFromRepos(BajaContext context, Page page, String snapGuid) throws SQLException,
            RepositoryOperationException, SnapshotStaleException
    {
        OracleConnection connection = TrackUtilities.getConnection(context);

        String target = page.getProperty("target");
        String type = page.getProperty("type");

        // Get config details and components. Parameters 1-3 are inputs,
        // parameters 4-12 are outputs
        String getconfigsql = "{call ECM_CT.GET_HOST_CONFIG_INFO(?,?,?,?,?,?,?,?,?,?,?,?) }";

        // Call stored proc to get config details and components
        Object[] stmtResult = TrackUtilities.executeCallableStatementWithoutClose(connection, getconfigsql, new int[]
                { 1, 1, 1, 1, 1, 1, 2, 2, 1, 7, 7, 6 },
                new Object[]
                { snapGuid, target, type },
                new int[]
                { 1, 2, 3 }, new int[]
                { 1, 1, 1, 2, 2, 1, 7, 7, 6 },
                new int[]
                { 4, 5, 6, 7, 8, 9, 10, 11, 12 }, new String[]
                { "MGMT_ORACLESW_LIST", "MGMT_VENDORSW_LIST" }); // array types of the list outputs

        // Check whether the snapshot is stale
        Object[] objects = (Object[]) stmtResult[0];
        // Output parameter 4 carries the stale flag as text.
        String isStale = (String) objects[0];

        // The Boolean String constructor gives true only for the text true in any letter case, so
        // null or any other text counts as not stale.
        Boolean b_iss = new Boolean(isStale);
        try
        {
            // Any SnapshotStaleException raised for a stale flag is caught just below.
            TrackUtilities.isSnapshotStale(b_iss.booleanValue());
        }
        catch (SnapshotStaleException e)
        {
            // On this path the caller never receives stmtResult, so the statement and the cursor
            // at output index 8 are closed here.
            JDBCUtil.close((OracleCallableStatement) stmtResult[1], (ResultSet) objects[8]);
            throw e;
        }

        return stmtResult;
    }

    /**
     * Fills the hardware section. System configuration, hardware provider, CPU count and memory
     * come from output indexes 1 to 4 and go into the page dictionary, each only when non-null.
     * The section block gets the header and, depending on the collection status, an error display
     * or the hardware display, with warning fields on the page dictionary. The details link always
     * points at the hardware page for this snapshot.
     */
    public static void loadHardwareInfo(BajaContext context, Page page, PageEvent event, VectorDOL compsList,
            DictionaryData data, String snapGuid, SnapshotComponentInfo comp, Object[] objects) throws RepositoryOperationException,
            SQLException, SnapshotStaleException
    {
        // Block for the hardware section. It holds only the header and display fields; the
        // hardware values themselves go to the page dictionary.
        DictionaryData componentsData = new DictionaryData(); // this keeps
        // data to pass
        // into jsp page
        // header

        HttpServletRequest request = context.getServletRequest();
        String target = page.getProperty("target");
        String type = page.getProperty("type");

        EcmLinkFactory.getFileName(request);
        EcmLinkFactory.getIsCurrent(request);

        String systemConfig = null;
        String hardwareProvider = null;
        Integer numberofCpus = null;
        Integer memory = null;

        // With no output array the four values stay null and none of them is put into the page.
        if (objects != null)
        {
            systemConfig = (String) objects[1];
            hardwareProvider = (String) objects[2];
            numberofCpus = (Integer) objects[3];
            memory = (Integer) objects[4];
        }

        // Display name of the hardware component
        String hdrStr = EcmUIUtil.getResourceString(context, HCResourceBundle.class.getName(),
                "HW_SNAPSHOT_COMPONENT_NAME", null);

        // header of the component that is set in the jsp
        componentsData.put("headerStr", hdrStr);

        if (systemConfig != null)
        {
            data.put("systemConfig", systemConfig);
        }
        if (hardwareProvider != null)
        {
            data.put("hardwareProvider", hardwareProvider);
        }
        if (numberofCpus != null)
        {
            data.put("numberofCpus", numberofCpus.toString());
        }
        if (memory != null)
        {
            data.put("memory", memory.toString());
        }

        String args1[] =
        { hdrStr };
        // DETAILS is formatted with the section header, so the link label names the hardware
        // component.
        String hwLinkLabel = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), "DETAILS", args1);
        data.put("hwRelatedLink", hwLinkLabel);
        // get the destination for the link to the hardware page
        String hwlink = SnapshotUrls.getHardwarePageURL(context, target, type, snapGuid);

        data.put("hwRelatedLinkDest", hwlink);

        // Status and message come from the component row returned by the stored procedure.
        String collectionStatus = comp.getCompStatus();
        String collectionMessage = comp.getCompMessage();

        compsList.addItem(componentsData);

        String args[] =
        { hdrStr };
        // Error and warning entries link to the component message page, built from the snapshot
        // guid and the internal component name.
        String messageLink = SnapshotUrls.getMessageURL(context, target, type, snapGuid, comp.getCompName());

        // Statuses are compared as exact strings. COLLECTION_FAILED shows only the error message
        // and link, COLLECTED and NOT_FOUND show the hardware display, and any other status sets
        // no display type.
        if (collectionStatus.equals("COLLECTION_FAILED"))
        {
            String errMsg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), "DISPLAY_COLLECTION_ERROR", args);

            // show the message that collection failed and doesnt show the other
            // details
            // display the icon and error msg in the hardware section (jsp page)

            componentsData.put("displayType", "error");
            componentsData.put("errorMsg", errMsg);
            componentsData.put("errorLink", messageLink);
        }
        else if (collectionStatus != null && collectionStatus.equals("COLLECTED"))
        {
            // COLLECTED shows hardwareDisplay whether or not a message exists; a message only adds
            // the warning fields.
            componentsData.put("displayType", "hardwareDisplay");
            if (collectionMessage != null)
            { // warning message
                String warningLbl = EcmUIUtil
                        .getResourceString(context, TrackResourceBundle.class.getName(), "DISPLAY_COLLECTION_WARNING", args);

                // hwWarnings is a code on the page dictionary. It is 0 for a collected component
                // with a message, 1 for a not-found component with a message, and 2 for a
                // collected component without one. A not-found component without a message leaves
                // it unset.
                data.put("hwWarnings", "0");
                data.put("hwwarningLabel", warningLbl);
                data.put("hwWarningLink", messageLink);
                data.put("hwWarningImage", BajaUtil.getContextPath(context, "images/collectionError.gif"));
            }
            else
            {
                // there are no warnings or error messages
                data.put("hwWarnings", "2");
            }

        }
        else if (collectionStatus != null && collectionStatus.equals("NOT_FOUND"))
        {
            componentsData.put("displayType", "hardwareDisplay");
            if (collectionMessage != null)
            { // warning message
                String warningLbl = EcmUIUtil
                        .getResourceString(context, TrackResourceBundle.class.getName(), "DISPLAY_COLLECTION_WARNING", args);

                // The label, link and image match the collected case; only the code differs.
                data.put("hwWarnings", "1");
                data.put("hwwarningLabel", warningLbl);
                data.put("hwWarningLink", messageLink);
                data.put("hwWarningImage", BajaUtil.getContextPath(context, "images/collectionError.gif"));
            }
        }

    }

    /*******************************************************************************
     * This method gets the data to display for the operating system section for the specified snapshot.
     * @param context - bajacontext
     * @param page - page
     * @param event - pageevent
     * @param compsList - list of component blocks for the jsp page
     * @param data - DictionaryData instance for the page
     * @param snapGuid -snapshot guid
     * @param comp - the OS component info
     * @param objects - output values of the host configuration query
     ******************************************************************************/
    public static void loadOSInfo(BajaContext context, Page page, PageEvent event, VectorDOL compsList,
            DictionaryData data, String snapGuid, SnapshotComponentInfo comp, Object[] objects) throws RepositoryOperationException,
            SQLException, SnapshotStaleException
    {

        // Block for this section. Its displayType, warning flags and error fields drive the
        // section display, while the summary rows go to osRows on the page dictionary.
        DictionaryData componentsData = new DictionaryData(); // this keeps
        // data to pass
        // into jsp page
        // header

        HttpServletRequest request = context.getServletRequest();
        String target = page.getProperty("target");
        String type = page.getProperty("type");

        EcmLinkFactory.getFileName(request);
        EcmLinkFactory.getIsCurrent(request);

        // Get os snapshot components
        String osName = null;

        if (objects != null)
        {
            // Output index 5 holds the operating system name shown in the first summary row.
            osName = (String) objects[5];
        }

        // Each row of rows1 is read as three strings. Index 0 identifies the component type for
        // its page URL, index 1 is the display name and index 2 the count.
        String rows1[][] = HCUIUtil.getOSComponentsWithCount(TrackUtilities.getConnection(context), context,
                SqlConstants.getCountOfEachOSComponentTypeStmt, snapGuid);
        String hdrStr = EcmUIUtil.getResourceString(context, HCResourceBundle.class.getName(),
                "OS_SNAPSHOT_COMPONENT_NAME", null);
        String args1[] =
        { hdrStr };

        String osLinkLabel = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), "DETAILS", args1);
        // Label placed in the name column of the row that links to the full operating system page.
        String relatedLink = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), "RELATED_LINK", null);

        String collectionStatus = comp.getCompStatus();
        String collectionMessage = comp.getCompMessage();

        // Summary rows are allocated only for the COLLECTED and NOT_FOUND states
        String nameValuePairs[][] = null;

        // Row counts: NOT_FOUND reserves one row, filled only by a warning. COLLECTED reserves the
        // OS name row, one row per component type, the related-link row, and one more when there
        // is a collection message. With three component types and a message that gives 3 + 2 + 1 =
        // 6 rows. Other statuses allocate nothing, and index stays 0.
        if (collectionStatus.equals("NOT_FOUND"))
        {
            nameValuePairs = new String[1][4];
        }
        else if (collectionStatus.equals("COLLECTED"))
        {
            int defaultSize = 2; // two rows that takes care of the os name and os link
            int dataRows = 0;

            if (rows1 != null)
                dataRows = rows1.length;

            // one more row for the warning message
            if (collectionMessage != null)
            {
                nameValuePairs = new String[dataRows + defaultSize + 1][4];

            }
            else
            {
                nameValuePairs = new String[dataRows + defaultSize][4];
            }
        }

        // Column positions within each row: name, value, link URL and image path.
        int idx1name = 0;
        int idx1value = 1;
        int idx1link = 2;
        int idx1image = 3;

        // Counts the rows actually filled. Only this many beans are created, so a reserved row
        // that is never filled does not reach the page.
        int index = 0;

        if (collectionStatus.equals("COLLECTED"))
        {
            // In the COLLECTED case the first row pairs the section header with the OS name and
            // has no link or image.
            nameValuePairs[index][idx1name] = hdrStr; // os name
            nameValuePairs[index][idx1value] = osName; // os name

            nameValuePairs[index][idx1link] = null;
            nameValuePairs[index][idx1image] = null;
            index++;

            if (rows1 != null)
            {
                for (int count = 0; count < rows1.length; count++)
                {
                    nameValuePairs[index][idx1name] = rows1[count][1]; // component
                    // name
                    nameValuePairs[index][idx1value] = rows1[count][2]; // component
                    // count

                    // destination link to view the os component page
                    String osComplink;
                    // The tab index passed with each OS component URL starts after the static OS
                    // sub-tabs. With three static tabs, the second component row (count 1) gets
                    // index 4.
                    String staticTabs[][] = ViewConstants.OS_VIEW_SUB_TABS;
                    int staticLength = staticTabs.length;

                    osComplink = SnapshotUrls.getOSComponentPageURL(context, target, type, snapGuid, rows1[count][0], staticLength
                            + count);
                    nameValuePairs[index][idx1link] = osComplink;

                    nameValuePairs[index][idx1image] = null;
                    index++;
                }
            }

            // destination link to view the os page
            String oslink;

            // The related-link row comes after all component rows and before any warning row.
            oslink = SnapshotUrls.getOSPageURL(context, target, type, snapGuid);

            nameValuePairs[index][idx1name] = relatedLink; // related
            // link
            nameValuePairs[index][idx1value] = osLinkLabel; // details

            nameValuePairs[index][idx1link] = oslink; // link url
            nameValuePairs[index][idx1image] = null;
            index++;

        }

        // header of the component that is set in the jsp
        componentsData.put("headerStr", hdrStr);

        String args[] =
        { hdrStr };
        // message link
        String messageLink = SnapshotUrls.getMessageURL(context, target, type, snapGuid, comp.getCompName());

        // COLLECTION_FAILED adds no rows, so osRows becomes an empty list. COLLECTED and NOT_FOUND
        // use osDisplay and, when a message exists, append a warning row with the message link and
        // error image, which fills the row reserved for it.
        if (collectionStatus.equals("COLLECTION_FAILED"))
        {

            String msg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), "DISPLAY_COLLECTION_ERROR", args);
            componentsData.put("errorMsg", msg);
            componentsData.put("errorLink", messageLink);
            componentsData.put("displayType", "error");

        }
        else if (collectionStatus != null
                && (collectionStatus.equals("COLLECTED") || collectionStatus
                        .equals("NOT_FOUND")))
        {
            componentsData.put("displayType", "osDisplay");

            if (collectionMessage != null)
            {
                String warningLbl = EcmUIUtil
                        .getResourceString(context, TrackResourceBundle.class.getName(), "DISPLAY_COLLECTION_WARNING", args);

                // The OS warning flag and link go on the section block, unlike the hardware
                // warning fields, which go on the page dictionary.
                componentsData.put("osWarnings", "true");
                componentsData.put("osWarningLink", messageLink);

                nameValuePairs[index][idx1name] = warningLbl;
                nameValuePairs[index][idx1value] = null;
                nameValuePairs[index][idx1link] = messageLink;
                nameValuePairs[index][idx1image] = BajaUtil.getContextPath(context, "images/collectionError.gif");

                index++;
            }

        }
        else
        {
            // there are no warnings or error messages
            componentsData.put("displayType", "osDisplay");
            // Any other status also uses osDisplay with warnings off, and its row count is zero.
            componentsData.put("osWarnings", "false");
        }

        // create the row beans passed to the jsp page for display
        HostConfigEventHandler[] namevaluepairs = new HostConfigEventHandler[index];

        // Each filled row becomes one bean. A warning row has both a link and an image and gets
        // type 2, a component or related-link row has only a link and gets 1, and the OS name row
        // gets 0.
        for (int idx = 0; idx < index; idx++)
        {
            int rowType = 0; // number of link and image entries in the row
            new DictionaryData();
            String name = nameValuePairs[idx][idx1name];
            String value = nameValuePairs[idx][idx1value];
            String link = nameValuePairs[idx][idx1link];
            String imageSource = nameValuePairs[idx][idx1image];

            namevaluepairs[idx] = new HostConfigEventHandler();
            // id is the row's zero-based position as text.
            namevaluepairs[idx].id = Integer.toString(idx);

            namevaluepairs[idx].summaryNameStr = name;
            if (value != null)
            {
                namevaluepairs[idx].summaryValueStr = value;
            }

            if (link != null)
            {
                namevaluepairs[idx].summaryValueLink = link;
                rowType++;
            }

            if (imageSource != null)
            {
                namevaluepairs[idx].summaryValueImage = imageSource;
                rowType++;
            }
            namevaluepairs[idx].summaryRowType = Integer.toString(rowType);

        }

        // Pass the data and dictionaryList objects to the page
        data.put("osRows", new BeanArrayDataObjectList(namevaluepairs));

        // The block is appended after its fields are set, in the order the loop in
        // loadConfigDataFromRepository calls the loaders.
        compsList.addItem(componentsData);

    }

    /*******************************************************************************
     * This method gets the data to display for the oracle software installed section for the specified snapshot.
     * @param context - bajacontext for the page
     * @param page - page
     * @param event - pageevent
     * @param compsList - list of component blocks for the jsp page
     * @param data - DictionaryData instance for the page
     * @param snapGuid -snapshot guid
     * @param comp - the oracle software component info
     * @param objects - output values of the host configuration query
     ******************************************************************************/
    public static void loadOracleSoftwareInfo(BajaContext context, Page page, PageEvent event,
            VectorDOL compsList, DictionaryData data, String snapGuid, SnapshotComponentInfo comp, Object[] objects)
            throws RepositoryOperationException, SQLException, ParseException

    {

        // Block for the installed Oracle software section.
        DictionaryData componentsData = new DictionaryData(); // this keeps
        // data to pass
        // into jsp
        // page header

        HttpServletRequest request = context.getServletRequest();
        String target = page.getProperty("target");
        String type = page.getProperty("type");

        EcmLinkFactory.getFileName(request);
        EcmLinkFactory.getIsCurrent(request);

        String hdrStr = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), "ORACLE_INSTALLED_SOFTWARE", null);

        // header of the component that is set in the jsp
        componentsData.put("headerStr", hdrStr);

        // Rows are collected into a sortable list and published as row on the page dictionary.
        SimpleDataObjectList list = new SimpleDataObjectList();
        list.setBlockingSize(10);

        // Output index 6 is a database ARRAY of STRUCT rows. A null ARRAY leaves the list empty,
        // and the section block is still added.
        ARRAY f = (ARRAY) objects[6];
        Object rows[] = null;
        if (f != null)
        {
            rows = (Object[]) f.getArray();
        }

        if (rows != null)
        {
            for (int count = 0; count < rows.length; count++)
            {
                Hashtable oneRow = new Hashtable();
                STRUCT struct = (STRUCT) rows[count];
                // Attribute order of each STRUCT: name, external name, version, base version, home
                // location, home name, install time and advisory count. The displayed name joins
                // external name and version with a space, so product X at version 1.0 appears as X
                // 1.0.
                Object fields[] = struct.getAttributes();
                String compName = (String) fields[0];
                String compExternalName = (String) fields[1];
                String compVersion = (String) fields[2];
                String compBaseVersion = (String) fields[3];
                String compHomeLocation = (String) fields[4];
                String compHomeName = (String) fields[5];
                Timestamp compTime = (Timestamp) fields[6];
                BigDecimal hasAdvisory = (BigDecimal) fields[7];

                oneRow.put("compName", compExternalName + " " + compVersion);
                // The location text comes from Home using both home name and home location, while
                // the location link uses the home location alone.
                oneRow.put("location", Home.getHomeLocationDisplayName(compHomeName, compHomeLocation));

                // The install time becomes display text for the request; column 2 gets its own
                // comparator below so it sorts as a time.
                String uiStr = TrackUtilities.convertValidTimetoUIFormat(context.getServletRequest(), compTime);

                oneRow.put("compInstallTime", uiStr);

                String homedest;
                homedest = SnapshotUrls.getOracleHomePageURL(context, target, type, snapGuid, compHomeLocation);
                oneRow.put("locationDestination", homedest);

                // A positive advisory value adds the warning image and the localized
                // PATCHADV_WARNING text to the row; zero leaves both keys absent.
                if (hasAdvisory.intValue() > 0)
                {
                    oneRow.put("patchadvwarning", context.getServletRequest().getContextPath() + "/"
                            + "images/warningind_status.gif");
                    ResourceBundle hostBundle = NLSUtil.getBundle(HostResourceBundle.class.getName(), context.getServletRequest());

                    oneRow.put("warningdesc", hostBundle.getString("PATCHADV_WARNING"));
                }

                String compdest;
                compdest = SnapshotUrls.getOracleCompPageURL(context, target, type, snapGuid, compName, compBaseVersion,
                        compHomeLocation);
                // The component link identifies the product by internal name, base version and
                // home location.
                oneRow.put("destination", compdest);

                KeyedDisplayItem kdi1 = new KeyedDisplayItem(oneRow);
                list.addItem(kdi1);

            }

        }

        // specify the columns we want to be sortable
        String columnInfoArray[][] = new String[][]
        { // column name, label class, label key, is sort/filter column
                { "compName", TrackResourceBundle.class.getName(), "ORACLE_PRODUCT", "yes" },
                { "location", TrackResourceBundle.class.getName(), "OHOME", "yes" },
                { "compInstallTime", TrackResourceBundle.class.getName(), "INSTALLTIME", "yes" }
        };

        // describe the columns
        ColumnInfo c = ColumnInfo.createColumnInfo(columnInfoArray);

        // sort the install time column as date/time
        c.setColumnComparator(2, new TrackComparator(2, "compInstallTime", context));

        // store all info about the table
        list.setColumnInfo(c);

        // sort by product name column initially (column 0 in this list)
        list.sort("0", true); // ascending

        // The list is published after the ascending sort on column 0, the product name. Column 2
        // sorts with TrackComparator rather than by its display text.
        data.put("row", list);

        String collectionStatus = comp.getCompStatus();
        String collectionMessage = comp.getCompMessage();

        // message link
        String args[] =
        { hdrStr };
        String messageLink = SnapshotUrls.getMessageURL(context, target, type, snapGuid, comp.getCompName());

        // A warning needs a non-null message here, unlike hardware. COLLECTED or NOT_FOUND with a
        // message sets oracleSoftwareDisplay with the warning text, link and image. Every other
        // status except COLLECTION_FAILED, including COLLECTED without a message, gets
        // oracleSoftwareDisplay with warnings off.
        if (collectionStatus.equals("COLLECTION_FAILED"))
        {
            String errorMsg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), "DISPLAY_COLLECTION_ERROR", args);

            componentsData.put("errorMsg", errorMsg);
            componentsData.put("displayType", "error");
            componentsData.put("errorLink", messageLink);

        }
        else if (collectionStatus != null && collectionMessage != null
                && (collectionStatus.equals("COLLECTED") || collectionStatus
                        .equals("NOT_FOUND")))
        {
            String warningLbl = EcmUIUtil
                    .getResourceString(context, TrackResourceBundle.class.getName(), "DISPLAY_COLLECTION_WARNING", args);
            componentsData.put("displayType", "oracleSoftwareDisplay");
            componentsData.put("warningMsg", warningLbl);
            componentsData.put("oracleWarnings", "true");
            componentsData.put("oracleWarningLink", messageLink);
            componentsData.put("oracleWarningImage", BajaUtil.getContextPath(context, "images/collectionError.gif"));

        }
        else
        {
            componentsData.put("displayType", "oracleSoftwareDisplay");
            componentsData.put("oracleWarnings", "false");
        }

        compsList.addItem(componentsData);

    }

    /******************************************************************************
     * This method gets the data to display for the other software installed section for the specified snapshot.
     * @param context - bajacontext
     * @param page - page
     * @param event - pageevent
     * @param compsList - list of component blocks for the jsp page
     * @param data - DictionaryData instance for the page
     * @param snapGuid -snapshot guid
     * @param comp - the other software component info
     * @param objects - output values of the host configuration query
     ******************************************************************************/
    public static void loadOtherSoftwareInfo(BajaContext context, Page page, PageEvent event, VectorDOL compsList,
            DictionaryData data, String snapGuid, SnapshotComponentInfo comp, Object[] objects) throws RepositoryOperationException,
            SQLException, ParseException, SnapshotStaleException
    {

        // Block for the other software section.
        DictionaryData componentsData = new DictionaryData(); // this keeps
        // data to pass
        // into jsp
        // page header
        HttpServletRequest request = context.getServletRequest();
        String target = page.getProperty("target");
        String type = page.getProperty("type");

        EcmLinkFactory.getFileName(request);
        EcmLinkFactory.getIsCurrent(request);

        String hdrStr = EcmUIUtil.getResourceString(context, HCResourceBundle.class.getName(),
                "VENDOR_SNAPSHOT_COMPONENT_NAME", null);

        componentsData.put("headerStr", hdrStr);

        SimpleDataObjectList list = new SimpleDataObjectList();
        list.setBlockingSize(10);

        // Output index 7 is the ARRAY of other software STRUCTs; a null ARRAY gives an empty list
        // that is still sorted and published.
        ARRAY f = (ARRAY) objects[7];
        Object rows[] = null;
        if (f != null)
        {
            rows = (Object[]) f.getArray();
        }

        if (rows != null)
        {

            // Fetched only when there are rows. It is used both to test versions and as the
            // placeholder for a missing vendor or location.
            String na = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), "NA", null);

            for (int count = 0; count < rows.length; count++)
            {
                Hashtable oneRow = new Hashtable();
                STRUCT struct = (STRUCT) rows[count];
                // Attribute order of each STRUCT: name, vendor, version, location, number of
                // components and install time.
                Object fields[] = struct.getAttributes();
                String compName = (String) fields[0];
                String vendorName = (String) fields[1];
                String compVersion = (String) fields[2];
                String compLocation = (String) fields[3];
                BigDecimal numberOfComps = (BigDecimal) fields[4];
                Timestamp compTime = (Timestamp) fields[5];
                if (compName != null)
                {

                    // The version is appended only when it is present, is not the localized NA
                    // text in any letter case, and is not already at the end of the name. Tool 2.1
                    // with version 2.1 stays Tool 2.1, while Tool with version 2.1 becomes Tool
                    // 2.1. A null name leaves compName1 unset.
                    if (compVersion != null && !compVersion.equalsIgnoreCase(na) && !compName.endsWith(compVersion))
                    {
                        oneRow.put("compName1", (compName + " " + compVersion));
                    }
                    else
                    {
                        oneRow.put("compName1", compName);
                    }
                }

                // A positive component count gives the row a link to the other software page,
                // identified by name, version, location and vendor. Otherwise vendorDetailsLink is
                // false and no destination is set.
                if (numberOfComps.intValue() > 0)
                {
                    String dest = SnapshotUrls.getOtherSoftwarePageURL(context, target, type, snapGuid, compName, compVersion,
                            compLocation, vendorName);
                    oneRow.put("destination", dest);
                    oneRow.put("vendorDetailsLink", "true");

                }
                else
                {
                    oneRow.put("vendorDetailsLink", "false");
                }

                // Vendor and location fall back to the NA text only when null.
                if (vendorName != null)
                {
                    oneRow.put("vendorName", vendorName);
                }
                else
                {
                    oneRow.put("vendorName", na);
                }

                if (compLocation != null)
                {
                    oneRow.put("vendorLocation", compLocation);
                }
                else
                {
                    oneRow.put("vendorLocation", na);
                }

                String uiStr = TrackUtilities.convertValidTimetoUIFormat(context.getServletRequest(), compTime);

                oneRow.put("vendorInstallTime", uiStr);

                KeyedDisplayItem kdi1 = new KeyedDisplayItem(oneRow);
                list.addItem(kdi1);

            }

        }

        // specify the columns we want to be sortable
        String columnInfoArray[][] = new String[][]
        { // column name, label class, label key, is sort/filter column
                { "compName1", TrackResourceBundle.class.getName(), "ORACLE_PRODUCT", "yes" },
                { "vendorName", HCResourceBundle.class.getName(), "VENDOR_SOFTWARE_SUMMARY.VENDOR_NAME", "yes" },
                { "vendorLocation", TrackResourceBundle.class.getName(), "LOCATION", "yes" },
                { "vendorInstallTime", TrackResourceBundle.class.getName(), "INSTALLTIME", "yes" }
        };

        // describe the columns
        ColumnInfo c = ColumnInfo.createColumnInfo(columnInfoArray);

        // sort the name column by its string value
        c.setColumnComparator(0, new NamedStringComparator("compName1"));

        // sort the install time column as date/time
        c.setColumnComparator(3, new TrackComparator(2, "vendorInstallTime", context));

        // store all info about the table
        list.setColumnInfo(c);

        // sort by name column initially (column 0 in this list)
        list.setSorted("compName1", true);
        // setSorted marks compName1 as the ascending sort key before the actual sort on column 0.
        // Column 0 compares with NamedStringComparator, and column 3 compares install times with
        // TrackComparator.
        list.sort("0", true);

        data.put("otherSoftwareRows", list);

        String collectionStatus = comp.getCompStatus();
        String collectionMessage = comp.getCompMessage();

        // message link
        String args[] =
        { hdrStr };
        String messageLink = SnapshotUrls.getMessageURL(context, target, type, snapGuid, comp.getCompName());

        // The branches follow the same rules as the Oracle software section, using the otherSW
        // keys and the otherSoftwareDisplay type.
        if (collectionStatus.equals("COLLECTION_FAILED"))
        {
            // This failure case uses the error message key, like the other sections.
            String errorMsg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), "DISPLAY_COLLECTION_ERROR", args);

            componentsData.put("errorLink", messageLink);
            componentsData.put("errorMsg", errorMsg);
            componentsData.put("displayType", "error");
        }
        else if (collectionStatus != null && collectionMessage != null
                && (collectionStatus.equals("COLLECTED") || collectionStatus
                        .equals("NOT_FOUND")))
        {

            String warningLbl = EcmUIUtil
                    .getResourceString(context, TrackResourceBundle.class.getName(), "DISPLAY_COLLECTION_WARNING", args);

            componentsData.put("displayType", "otherSoftwareDisplay");
            componentsData.put("warningMsg", warningLbl);
            componentsData.put("otherSWWarnings", "true");
            componentsData.put("otherSWWarningsLink", messageLink);
            componentsData.put("otherSWWarningImage", BajaUtil.getContextPath(context, "images/collectionError.gif"));
        }
        else
        {
            componentsData.put("displayType", "otherSoftwareDisplay");
            componentsData.put("otherSWWarnings", "false");

        }

        compsList.addItem(componentsData);

    }

    /*******************************************************************************
     * This method displays the collection message of a specific snapshot component.
     * @param context - bajacontext
     * @param page - page
     * @param event - pageevent
     * @return The page showing the component message for the particular component type.
     ******************************************************************************/
    public static EventResult showComponentMessage(BajaContext context, Page page, PageEvent event)
    {
        RAW snapshotGuid = null;

        try
        {
            // compName is an internal component name such as oracle.hardware; it selects both the
            // component row and the display name.
            String compName = page.getProperty("compName");

            OracleConnection conn = TrackUtilities.getConnection(context);

            SnapshotPageInfo pageInfo = new SnapshotPageInfo(page, conn, context, "host_configuration");
            String target = pageInfo.getTargetName();
            String type = pageInfo.getTargetType();
            String filename = pageInfo.getFileName();

            // The guid string from the page is resolved, with the page info's target, type and
            // file name, into the raw guid. It is then turned back into a string for the lookup
            // below.
            String snapGuid = page.getProperty("snapshotguid");
            page.getProperty("isCurrent");

            // Based on snapshotGuid and other parameter passed
            // in via the page properties, extract the raw guid for the snapshot
            // for use in queries
            snapshotGuid = PersistenceUtil.getRAWSnapshotGuid(conn, snapGuid, target, type,
                    "host_configuration", filename);

            snapGuid = snapshotGuid.stringValue();

            ArrayList compDetails = TrackUtilities.getSnapshotComponentInfo(context, snapGuid, compName);

            // Only the first returned row is used; its first entry is the status and its second
            // the message.
            Object[] comp = (Object[]) compDetails.get(0);
            String compStatus = (String) comp[0];
            String compMessage = (String) comp[1];
            String externalName = "";

            // Maps the internal name to the same display name that its section header uses; a name
            // outside the four leaves an empty string.
            if (compName.equals("oracle.hardware"))
                externalName = EcmUIUtil.getResourceString(context, HCResourceBundle.class.getName(),
                        "HW_SNAPSHOT_COMPONENT_NAME", null);
            else if (compName.equals("oracle.os_software"))
                externalName = EcmUIUtil.getResourceString(context, HCResourceBundle.class.getName(),
                        "OS_SNAPSHOT_COMPONENT_NAME", null);
            else if (compName.equals("oracle.oracle_inventory"))
                externalName = EcmUIUtil
                        .getResourceString(context, TrackResourceBundle.class.getName(), "ORACLE_INSTALLED_SOFTWARE", null);
            else if (compName.equals("oracle.vendor_software"))
                externalName = EcmUIUtil.getResourceString(context, HCResourceBundle.class.getName(),
                        "VENDOR_SNAPSHOT_COMPONENT_NAME", null);

            // Get the timestamp
            CommonSnapshotInterface snapshot = SnapshotFactory.getSnapshotWithoutComponentsFromRepository(snapshotGuid,
                    pageInfo.getSessionId(), conn);

            snapshot.getTimestamp();

            String args[] =
            { externalName, pageInfo.getTargetName() };

            // PRE_COMP_ERRORMSG is formatted with the component display name and the page's target
            // name. The error view shows it with the stored collection message and links back to
            // this snapshot's summary page.
            String preError = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), "PRE_COMP_ERRORMSG", args);
            return EcmUtil.displayError(externalName, SnapshotUrls.getSummaryPageURL(context, target, type, snapGuid), preError,
                    compMessage);

        }
        catch (Exception e)
        {
            // Any failure, including an empty component lookup, shows ERROR_VIEWING_COMPONENT with
            // a link back to the previous page.
            String msg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), "ERROR_VIEWING_COMPONENT", null);
            return EcmUtil.displayError(msg, EcmSessionUtil.getPreviousPage(context, page), e, context.getServletRequest());
        }
    }

    /**
     * Data provider called while rendering. It recovers the BajaContext and page from the
     * rendering context and returns a one-entry DataObject. Its HWDetailsLink value is the
     * hardware page URL for the page's target and type, passed through Em2goUtil.getPageName. No
     * snapshot guid is given, unlike in the section loaders.
     */
    public static DataObject createHWDetailsLink(RenderingContext context, String namespaceURI, String name)
    {
        BajaContext bcontext = BajaRenderingContext.getBajaContext(context);
        Page page = BajaRenderingContext.getPage(context);

        HttpServletRequest request = bcontext.getServletRequest();

        // Get target and type parameters
        String target = page.getProperty("target");
        String type = page.getProperty("type");

        DictionaryData data = new DictionaryData();

        String value = SnapshotUrls.getHardwarePageURL(bcontext, target, type, null);
        String dest = Em2goUtil.getPageName(request, value);

        data.put("HWDetailsLink", dest);
        return data;
    }

    /**
     * Works like createHWDetailsLink but for the operating system page, under the OSDetailsLink
     * key.
     */
    public static DataObject createOSDetailsLink(RenderingContext context, String namespaceURI, String name)
    {

        BajaContext bcontext = BajaRenderingContext.getBajaContext(context);
        Page page = BajaRenderingContext.getPage(context);

        HttpServletRequest request = bcontext.getServletRequest();

        // Get target and type parameters
        String target = page.getProperty("target");
        String type = page.getProperty("type");

        DictionaryData data = new DictionaryData();
        String value = SnapshotUrls.getOSPageURL(bcontext, target, type, null);

        String dest = Em2goUtil.getPageName(request, value);

        data.put("OSDetailsLink", dest);
        return data;
    }

    /*******************************************************************************
     * Saves a host configuration into the repository.
     * @param connection - OracleConnection
     * @param target - target
     * @param type - type roference
     * @param configGuid - config snapshot guid
     * @param stype - snapshot type
     * @param creator - creator name
     * @param description - description
     * @return snapshotguid
     ******************************************************************************/
    public static RAW saveHostConfiguration(OracleConnection connection, String target,
    String type, String configGuid, String stype, String creator, String description) throws Exception
    {

        // Resolves the guid as showComponentMessage does but with no file name. It loads the
        // snapshot without components and then populates the components from the repository before
        // the capture.
        RAW snapshotGuid = PersistenceUtil.getRAWSnapshotGuid(connection, configGuid, target, type, stype, null);
        Snapshot snapshot = SnapshotFactory.getSnapshotWithoutComponentsFromRepository(snapshotGuid, null, connection);
        SnapshotFactory.populateSnapshotComponentsFromRepository(connection, snapshot);

        // The caller's description and creator replace the loaded values before
        // captureIntoRepository runs. The method returns the guid from that capture, not the one
        // it was given.
        snapshot.setDescription(description);
        snapshot.setCreator(creator);

        // Capture the configuration -save it into the repository
        RAW savedConfigGuid = snapshot.captureIntoRepository(connection, false, null, true);

        return savedConfigGuid;
    }

}
