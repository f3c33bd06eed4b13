/*
 * Builds the data for a page that shows one installed software component from a stored host
 * configuration snapshot. doLoad obtains the snapshot, then runs the query helpers below for the
 * component's details, its patch set and versioned patch, its interim patches, the components it
 * depends on and those that use it. It puts labels, links and tables into one DictionaryData kept
 * in session data. Each helper binds the same four values (snapshot guid, container location,
 * component name, component version), and its type and size arrays must line up with its select
 * list. Instances of the class also serve as the row beans of the summary table, and any exception
 * becomes an error page instead of propagating.
 */
package oracle.sysman.eml.ecm.track.view;

import java.sql.Timestamp;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.bean.BeanArrayDataObjectList;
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
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.util.cabo.PageUtil;

/**
 * Besides holding the static handler and query methods, instances are the beans of the summary
 * name/value table: doLoad creates one per filled summary row and wraps the array in a
 * BeanArrayDataObjectList.
 */
public class ComponentEventHandler implements Constants {
    /**
     * Row position as a string, taken from the loop index in doLoad, for example "0" for the
     * install time row.
     */
    public String id;
    /**
     * Label shown in the summary row, read from the resource bundle.
     */
    public String summaryNameStr;
    /**
     * Value shown next to the label: a formatted time, a patch name or the related link text.
     */
    public String summaryValueStr;
    /**
     * URL for the value; left null unless the row carries a link.
     */
    public String summaryValueLink;
    /**
     * Holds YES_LINK or NO_LINK, telling the table whether the value is rendered as a link.
     */
    public String summaryRowType;

    /**
     * Capacity of the summary table. Five is exactly enough when every optional row is present:
     * install time, versioned patch, patch set install time, patch set name and the related link.
     */
    private static final int MAX_SIZE = 5;
    /**
     * Stored in column 3 of a summary row to mark its value as a link.
     */
    private static final String YES_LINK = "true";
    /**
     * Stored in column 3 of a summary row whose value is plain text.
     */
    private static final String NO_LINK = "false";


    /**
     * Fills the component page: resolves the snapshot guid, loads component details, adds patch
     * set information, builds the summary rows and the three component and patch tables, then
     * stores the data in the session. Returns the page on success, or an error result when the
     * component is missing or any step throws.
     */
    public static EventResult doLoad(BajaContext context, Page page, PageEvent event) {
        String target = null;
        String type = null;
        HttpServletRequest request = context.getServletRequest();
        // Read before the try block because the stale snapshot handler needs filename to build its
        // error destination, and the table builders need both values.
        String filename = EcmLinkFactory.getFileName(request);
        String isCurrent = EcmLinkFactory.getIsCurrent(request);
        try {
            // Counts the summary rows filled so far, which also makes it the index of the next
            // free row.
            int maxSummarySize = 0;
            // Each row holds label, value, link URL and link flag, in that order.
            String[][] nameValuePairs = new String[MAX_SIZE][4];

            // Page properties must be decoded before target, type and the component keys below are
            // read from the page.
            PageUtil.decodePageProperties(page);
            OnlineHelp.setHelpTopic(context, page);
            target = (String) page.getProperty("target");
            type = (String) page.getProperty("type");

            String snapGuid = (String) page.getProperty("snapshotguid");
            String location = (String) page.getProperty("location");
            String compName = (String) page.getProperty("compName");
            String compVersion = (String) page.getProperty("compVersion");

            DictionaryData data = new DictionaryData();
            OracleConnection conn = TrackUtilities.getConnection(context);
            SnapshotPageInfo pageInfo = new SnapshotPageInfo(page, conn, context, "host_configuration");
            // Obtains the snapshot guid as RAW from the page's guid string, target, type, the
            // "host_configuration" kind and the file name. snapGuid is replaced with its string
            // form, so every later query binds the resolved guid.
            RAW snapshotGuid =
                    PersistenceUtil.getRAWSnapshotGuid(conn, snapGuid, target, type, "host_configuration",
                                                       filename);
            snapGuid = snapshotGuid.stringValue();
            // Only the snapshot header is loaded, without components; it supplies the page
            // properties and the capture timestamp.
            Snapshot snapshot =
                    SnapshotFactory.getSnapshotWithoutComponentsFromRepository(snapshotGuid,pageInfo.getSessionId(),conn);
            SnapshotUrls.setSnapshotProperties(request, snapshot, page, target, type);

            snapGuid = snapshotGuid.stringValue();
            // The raw timestamp is used twice: formatted for display as capturedTime, and
            // unformatted in the not-found message.
            String start_ts = snapshot.getTimestamp();

            data.put("capturedTime", TrackUtilities.convertTimetoUIFormat(request, start_ts));
            // A null result is treated as component not found; otherwise only the first row is
            // read below.
            ArrayList cd =
                getComponentDetails(context, snapGuid, location, compName, compVersion);
            String[] args = null;
            String hdrTxt = null;
            String uiStr = null;

            if (cd == null) {
                // The not-found message is filled with the target name and the raw capture
                // timestamp.
                args = new String[] { target, start_ts };
                String errorMessage =
                    EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                                "COMPONENT_NOT_FOUND", args);
                String msg =
                    EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                                "ERROR_VIEWING_COMPONENT", null);
                // A missing component returns to the previous page with both the general and the
                // specific message.
                return EcmUtil.displayError(msg,
                                            EcmSessionUtil.getPreviousPage(context, page),
                                            errorMessage);
            }

            // Indexes follow getComponentDetails' select list: 0 external_name, 1 version, 3
            // timestamp, 8 container_name.
            Object[] cdetails = (Object[]) cd.get(0);
            String compExternalName = (String) cdetails[0];
            // patched version of the component
            String compRealVersion = (String) cdetails[1];
            // Index 3 is the only column declared with return type 4 in getComponentDetails, which
            // is why it is cast to Timestamp.
            Timestamp cTime = (Timestamp) cdetails[3];
            String containerName = (String) cdetails[8];

            uiStr = TrackUtilities.convertValidTimetoUIFormat(request, cTime);
            data.put("compInstallTime", uiStr);
            String compTSLbl =
                EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                            "INSTALLTIME", null);
            // Row 0 is always the component install time, the one summary row present in every
            // successful load.
            nameValuePairs[0][0] = compTSLbl;
            nameValuePairs[0][1] = uiStr;
            // maxSummarySize is still 0 here, so this completes row 0 as a plain text row.
            nameValuePairs[maxSummarySize][2] = null;
            nameValuePairs[maxSummarySize][3] = NO_LINK;

            maxSummarySize++;

            // The display name and container name go into the HTTP session, where they outlive
            // this request.
            request.getSession().setAttribute("compDisplayName", compExternalName);
            request.getSession().setAttribute("home", containerName);

            // The single argument is "name version", for example "Foo 1.2", and is reused by the
            // three help texts below.
            args = new String[] { compExternalName + " " + compRealVersion };
            hdrTxt = getHeader(request, compExternalName, compRealVersion);
            data.put("hTxt", hdrTxt);

            // Only the first row is used. Because the query outer joins to versioned patch and
            // patch set, a component with neither still yields a row with null columns there.
            ArrayList tls =
                getOraclePatchSetsForComponent(context, snapGuid, location, compName, compVersion);

            if (tls != null) {
                // Columns follow getOraclePatchSetsForComponent's select list: 2–4 are the
                // versioned patch name, external name and version; 6–9 are the patch set name,
                // external name, version and timestamp.
                Object[] comp = (Object[]) tls.get(0);
                String vName = (String) comp[2];
                String vExtName = (String) comp[3];
                String vVersion = (String) comp[4];
                String pName = (String) comp[6];
                String pExtName = (String) comp[7];
                String pVersion = (String) comp[8];
                Timestamp pTime = (Timestamp) comp[9];
                // Null and empty names both mean no versioned patch; only a real one adds a linked
                // summary row.
                if (vName != null && !vName.equals("")) {
                    String patchsetPatchLbl =
                        EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                                    "PATCHSETPATCH_LBL", null);
                    data.put("versionedPatchFound", "true");
                    data.put("versionedPatchName", vExtName);
                    // Links to the details page for the versioned patch, identified by its name
                    // and version together with the component.
                    String dest =
                        SnapshotUrls.getDetailsPageURL(context, target, type, snapGuid, vName,
                                                       vVersion, compName, compVersion, location);
                    data.put("pdestination", dest);
                    nameValuePairs[maxSummarySize][0] = patchsetPatchLbl;
                    nameValuePairs[maxSummarySize][1] = vExtName;
                    nameValuePairs[maxSummarySize][2] = dest;
                    nameValuePairs[maxSummarySize][3] = YES_LINK;
                    maxSummarySize++;
                } else {
                    data.put("versionedPatchFound", "false");
                }
                // A patch set adds two rows, first its install time as text, then its name linked
                // to the patch set page. With a versioned patch present as well, they take indexes
                // 2 and 3.
                if (pName != null && !pName.equals("")) {
                    data.put("PatchSetFound", "true");
                    data.put("patchsetName", pExtName);
                    String patchsetCompNameLbl =
                        EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                                    "PATCHSET_COMPONENT_NAME", null);
                    // uiStr is reused here for the patch set install time, so it no longer holds
                    // the component install time.
                    uiStr = TrackUtilities.convertValidTimetoUIFormat(request, pTime);
                    data.put("PatchSetInstallTime", uiStr);
                    String patchsetTSLbl =
                        EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                                    "PATCHSETINSTALLTIME_LBL", null);
                    nameValuePairs[maxSummarySize][0] = patchsetTSLbl;
                    nameValuePairs[maxSummarySize][1] = uiStr;
                    nameValuePairs[maxSummarySize][2] = null;
                    nameValuePairs[maxSummarySize][3] = NO_LINK;
                    maxSummarySize++;
                    String dest =
                        SnapshotUrls.getOraclePatchsetPageURL(context, target, type, snapGuid,
                                                              pName, pVersion, location);
                    data.put("destination", dest);
                    nameValuePairs[maxSummarySize][0] = patchsetCompNameLbl;
                    nameValuePairs[maxSummarySize][1] = pExtName;
                    nameValuePairs[maxSummarySize][2] = dest;
                    nameValuePairs[maxSummarySize][3] = YES_LINK;
                    maxSummarySize++;
                } else {
                    data.put("PatchSetFound", "false");
                }
            }

            // Details page URL with no patch name or version; it serves both as DetailsLink and as
            // the link of the related link row.
            String dest =
                SnapshotUrls.getDetailsPageURL(context, target, type, snapGuid, null, null,
                                               compName, compVersion, location);
            data.put("DetailsLink", dest);

            //related link.
            String relLinkLbl =
                EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                                    "RELATED_LINK", null);
            String relLinkValue =
                    EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                                        "ADDITIONAL_PROPS", null);

            // The related link row is always added last. With every optional row present it lands
            // at index 4, the last slot that MAX_SIZE allows.
            nameValuePairs[maxSummarySize][0] = relLinkLbl;
            nameValuePairs[maxSummarySize][1] = relLinkValue;
            nameValuePairs[maxSummarySize][2] = dest;
            nameValuePairs[maxSummarySize][3] = YES_LINK;
            maxSummarySize++;

            // Section headers for the interim patch, depends-on and used-by tables come from the
            // resource bundle.
            String iPatchesLbl =
                EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                            "INTERIM_PATCHES_LBL", null);
            data.put("patchHdr", iPatchesLbl);

            String depCompLbl =
                EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                            "DEPENDS_ON_HEADER", null);
            data.put("dependsOnHdr", depCompLbl);

            String usedbyCompLbl =
                EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                            "USED_BY_HEADER", null);
            data.put("usedByHdr", usedbyCompLbl);

            // Each help text is formatted with the "name version" argument built above.
            String helpTxt =
                EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                            "INTERIMPATCHES_HELP_TXT", args);
            data.put("compHelpText", helpTxt);

            helpTxt =
                    EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                                "DEPENDS_ON_HELP_TXT", args);
            data.put("dependsHelpText", helpTxt);

            helpTxt =
                    EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                                "USED_BY_HELP_TXT", args);
            data.put("usedByHelpText", helpTxt);

            // The interim patch rows are turned into a table by OracleHomeEventHandler; a null
            // table leaves the key out of the data.
            tls =
                    getOracleInterimPatchesForComponent(context, snapGuid, location, compName, compVersion);
            SimpleDataObjectList interimPatchesList =
                OracleHomeEventHandler.getInterimPatchesList(context, target , type, snapGuid,filename,location, tls,isCurrent);
            if (interimPatchesList != null) {
                data.put("oneoffpatchesTable", interimPatchesList);
            }


            // depends on components.

            tls =
                    getDependeesForComponent(context, snapGuid, location, compName, compVersion);
            // Dependee and referencer queries return the same column layout, so one table builder
            // serves both lists.
            SimpleDataObjectList dcomps =
                    OracleHomeEventHandler.getComponents(context, target , type, snapGuid,filename,location, tls,isCurrent);
            if (dcomps != null) {
                data.put("dependscomponentsTable", dcomps);
            }

            // Same steps as above, but for components that reference this one; the result goes
            // under a different data key.
            tls =
                    getReferencersForComponent(context, snapGuid, location, compName, compVersion);
            SimpleDataObjectList rcomps =
                    OracleHomeEventHandler.getComponents(context, target , type, snapGuid,filename,location, tls,isCurrent);
            if (rcomps != null) {
                data.put("componentsTable", rcomps);
            }

            // The page title is derived from the same header text used for hTxt.
            data.put("title_str", EcmUIUtil.getPageTitle(context, hdrTxt));
            // The array is sized to the rows actually filled, so unused slots of nameValuePairs
            // never reach the table.
            ComponentEventHandler[] namevaluepairs =
                new ComponentEventHandler[maxSummarySize];
            for (int idx = 0; idx < maxSummarySize; idx++) {
                DictionaryData pairData = new DictionaryData();
                String name = nameValuePairs[idx][0];
                String value = nameValuePairs[idx][1];
                String link = nameValuePairs[idx][2];
                String rtype = nameValuePairs[idx][3];
                // A row whose label or value is null leaves a null slot in the array instead of a
                // bean.
                if (name != null && value != null) {
                    namevaluepairs[idx] = new ComponentEventHandler();
                    namevaluepairs[idx].id = Integer.toString(idx);
                    namevaluepairs[idx].summaryNameStr = name;
                    namevaluepairs[idx].summaryValueStr = value;
                    // Without a URL the field stays null, which matches rows flagged NO_LINK.
                    if (link != null)
                        namevaluepairs[idx].summaryValueLink = link;
                    namevaluepairs[idx].summaryRowType = rtype;
                }
            }


            data.put("rows", new BeanArrayDataObjectList(namevaluepairs));

            // Session key is "dataHandlerResult" followed by the page name; for a page named "X"
            // it is "dataHandlerResult" + "X".
            CommonUtility.setSessionData(context, "dataHandlerResult" + page.getName(), data);
            data.put("node", "okNode");

            return new UIEventResult(page);
        } catch (SnapshotStaleException e) {
            DictionaryData data = new DictionaryData();
            data.put("node", "errNode");
            String msg =
                EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                            "ERROR_VIEWING_COMPONENT", null);
            return EcmUtil.displayError(msg,
                                        SnapshotUrls.getDestinationOnError(request, target,
                                                                                     type,
                                                                                     filename),
                                        e, context.getServletRequest());
        } catch (Exception e) {
            DictionaryData data = new DictionaryData();
            data.put("node", "errNode");
            String msg =
                EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                            "ERROR_VIEWING_COMPONENT", null);
            // Any other failure returns to the previous page and passes the exception along with
            // the request.
            return EcmUtil.displayError(msg,
                                        EcmSessionUtil.getPreviousPage(context, page), e, context.getServletRequest());
        }
    }


    /**
     * Lists interim patches applied to the component. The query joins patch, container, component
     * and the component-patch link table, filtering by snapshot, container location, component
     * name and version.
     */
    public static ArrayList getOracleInterimPatchesForComponent(BajaContext context,
                                                               String snapshotGuid,
                                                               String location,
                                                               String compName,
                                                               String compVersion) throws RepositoryOperationException,
                                                                                      java.sql.SQLException,
                                                                                      SnapshotStaleException {
        // ATTENTION: The order of the select columns must match the order of the indexes in the array below.
        ArrayList parameters = new ArrayList(1);
        // One parameter set whose four values bind in order to the four placeholders; HEXTORAW
        // turns the guid string into RAW for the comparison.
        parameters.add(new Object[] { snapshotGuid, location, compName, compVersion });

        // Four columns: id, timestamp, description, is_rollbackable. Only timestamp, at index 1,
        // uses type 4, and its size entry is 0.
        int[] returnTypes = new int[] { 1, 4, 1, 1 };
        int[] maxSizesForVARCHAR = new int[] { 128, 0, 1024, 1 };

        // The guid is passed again after the statement arguments. The stale snapshot check lives
        // in this helper, and the SnapshotStaleException it can raise is caught separately by
        // doLoad.
        ArrayList rows =
            TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(TrackUtilities.getConnection(context),
                                                                          " SELECT p.id, p.timestamp, p.description, p.is_rollbackable " +
                                                          " FROM MGMT_INV_PATCH p, MGMT_INV_CONTAINER home, MGMT_INV_COMPONENT comp, MGMT_INV_COMPONENT_PATCH cp "+
                                                          " WHERE " +
                                                          "       home.snapshot_guid = HEXTORAW(?) " +
                                                          "       AND home.container_location = ? " +
                                                          "       AND comp.name= ? " +
                                                          "       AND comp.version = ? " +
                                                          "       AND comp.container_guid = home.container_guid " +
                                                          "       AND p.container_guid = home.container_guid "+
                "       AND p.container_guid = comp.container_guid "+
                          "       AND cp.patch_guid = p.patch_guid "+
                          "       AND comp.component_guid = cp.component_guid ",
                new int[] { 1, 1, 1, 1 }, parameters,
                returnTypes, maxSizesForVARCHAR, false, snapshotGuid);

        return rows;
    }

    /**
     * Lists the components the given one depends on. c1 is the given component in container h1 of
     * the snapshot; the dependency rule joins c1 as referencer to c2 as dependee. c2's container
     * h2 is not restricted to the snapshot. The outer join to versioned patch lets decode show the
     * patched version when one exists and otherwise c2's base version.
     */
    public static ArrayList getDependeesForComponent(BajaContext context,
                                                     String snapshotGuid,
                                                     String location,
                                                     String compName,
                                                     String compVersion) throws RepositoryOperationException,
                                                                                java.sql.SQLException,
                                                                                SnapshotStaleException {
        // ATTENTION: The order of the select columns must match the order of the indexes in the array below. mapped to array.
        ArrayList parameters = new ArrayList(1);
        parameters.add(new Object[] { snapshotGuid, location, compName, compVersion });

        // Ten columns; index 7 is the timestamp, with type 4 and size 0. The others are text up to
        // the sizes given.
        int[] returnTypes =
                new int[] { 1, 1, 1, 1, 1, 1, 1, 4, 1, 1 };
        int[] maxSizesForVARCHAR = new int[] { 128, 128,64,64, 1024, 64,64,0,1024,1024};

        ArrayList rows =
                TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(TrackUtilities.getConnection(context),
                                                                              " SELECT " +
                                                                              "   c2.name, " +
                                                                              "   c2.external_name, " +
                                                                                "   decode(p.version, NULL, c2.version, p.version) as version, " +
                                                                              "   c2.version as base_version, " +
                                                                              "   c2.description, " +
                                                                              "   c2.installer_version,"+
                                                                              " c2.min_deinstaller_version, " +
                                                                              "   c2.timestamp, c2.INSTALLED_LOCATION,"+
                                                              "h2.container_location "+
                                                              "  FROM " +
                                                              "   mgmt_inv_dependency_rule d, MGMT_INV_COMPONENT c1, MGMT_INV_COMPONENT c2, MGMT_INV_CONTAINER h1, MGMT_INV_CONTAINER h2, MGMT_INV_VERSIONED_PATCH p " +
                                                              " WHERE " +
                                                              "   h1.snapshot_guid = HEXTORAW(?) " +
                                                              "   AND h1.container_location = ? " +
                                                              "   AND c1.name = ? " +
                                                              "   AND c1.version = ? " +
                                                              "   AND c1.container_guid = h1.container_guid " +
                                                              "   AND c2.container_guid = h2.container_guid " +
                                                              "   AND c1.component_guid = d.referencer_guid " +
                                                               "   AND c2.component_guid = d.dependee_guid " +
                                                               "   AND c2.component_guid = p.component_guid (+) ",
                        new int[] { 1, 1, 1, 1 }, parameters,
                returnTypes, maxSizesForVARCHAR, false, snapshotGuid);

        return rows;
    }

    /**
     * Mirror of getDependeesForComponent with the dependency roles swapped: c2 is the referencer
     * and the given c1 the dependee. This yields the components that use the given one, with the
     * same ten-column layout.
     */
    public static ArrayList getReferencersForComponent(BajaContext context,
                                                     String snapshotGuid,
                                                     String location,
                                                     String compName,
                                                     String compVersion) throws RepositoryOperationException,
                                                                                java.sql.SQLException,
                                                                                SnapshotStaleException {
        // ATTENTION: The order of the select columns must match the order of the indexes in the array below. mapped to array.
        ArrayList parameters = new ArrayList(1);
        parameters.add(new Object[] { snapshotGuid, location, compName, compVersion });

        int[] returnTypes =
                new int[] { 1, 1, 1, 1, 1, 1, 1, 4, 1, 1 };
        int[] maxSizesForVARCHAR = new int[] { 128, 128,64,64, 1024, 64,64,0,1024,1024};

        ArrayList rows =
                TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(TrackUtilities.getConnection(context),
                                                                              " SELECT " +
                                                                              "   c2.name, " +
                                                                              "   c2.external_name, " +
                                                                                "   decode(p.version, NULL, c2.version, p.version) as version, " +
                                                                              "   c2.version as base_version, " +
                                                                              "   c2.description, " +
                                                                              "   c2.installer_version,"+
                                                                              " c2.min_deinstaller_version, " +
                                                                              "   c2.timestamp, c2.INSTALLED_LOCATION, h2.container_location " +
                                                              " FROM " +
                                                              "   mgmt_inv_dependency_rule d, MGMT_INV_COMPONENT c1, MGMT_INV_COMPONENT c2, MGMT_INV_CONTAINER h1, MGMT_INV_CONTAINER h2, MGMT_INV_VERSIONED_PATCH p " +
                                                              " WHERE " +
                                                              "   h1.snapshot_guid = HEXTORAW(?) " +
                                                              "   AND h1.container_location = ? " +
                                                              "   AND c1.name = ? " +
                                                              "   AND c1.version = ? " +
                                                              "   AND c1.container_guid = h1.container_guid " +
                                                              "   AND c2.container_guid = h2.container_guid " +
                                                              "   AND c2.component_guid = d.referencer_guid " +
                                                               "   AND c1.component_guid = d.dependee_guid " +
                                                               "   AND c2.component_guid = p.component_guid (+) ",
                        new int[] { 1, 1, 1, 1 }, parameters,
                returnTypes, maxSizesForVARCHAR, false, snapshotGuid);

        return rows;
    }

    /**
     * Returns the given component's details within the snapshot container at the location. Because
     * of the outer join to versioned patch, column 1 holds the patched version when present; for
     * example, with no versioned patch row vp.version is NULL and decode returns c.version.
     */
    public static ArrayList getComponentDetails(BajaContext context,
                                                String snapshotGuid,
                                                String location,
                                                String compName,
                                                String compVersion) throws RepositoryOperationException,
                                                                           java.sql.SQLException,
                                                                           SnapshotStaleException {
        // ATTENTION: The order of the select columns must match the order of the indexes in the array below. mapped to array.
        ArrayList parameters = new ArrayList(1);
        parameters.add(new Object[] { snapshotGuid, location, compName, compVersion });

        // Nine columns; index 3, the timestamp, is the only one with type 4. doLoad reads indexes
        // 0, 1, 3 and 8.
        int[] returnTypes =
                new int[] { 1, 1, 1, 4, 1, 1, 1, 1, 1 };
        int[] maxSizesForVARCHAR = new int[] { 128, 64, 1024, 0, 1024, 1024,64,64,64 };

        ArrayList rows =
                TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(TrackUtilities.getConnection(context),
                                                                              "  select c.external_name, " +
                                                                                "        decode(vp.version, NULL, c.version, vp.version) as version, " +
                                                                              "        c.description, " +
                                                                              "        c.timestamp, " +
                                                                              "        c.languages, " +
                                                                              "        c.installed_location, " +
                                                                              "        c.INSTALLER_VERSION, c.MIN_DEINSTALLER_VERSION, home.container_name " +
                                                                              " from MGMT_INV_COMPONENT c, MGMT_INV_CONTAINER home, MGMT_INV_VERSIONED_PATCH vp " +
                                                                              " where " +
                                                                              "       home.snapshot_guid = HEXTORAW(?) and " +
                                                                              "       home.container_location = ? and " +
                                                                              "       c.name = ? and " +
                                                                              "       c.version = ? and " +
                                                                              "       c.component_guid = vp.component_guid (+) and " +
                                                                              "       c.container_guid = home.container_guid ",
                        new int[] { 1, 1, 1, 1 }, parameters,
                        returnTypes, maxSizesForVARCHAR, false, snapshotGuid);

        return rows;
    }

    /**
     * Outer joins chain component to versioned patch to patch set, so a component with neither
     * still returns one row with null patch columns. The version column prefers the patch set
     * version over the base version.
     */
    public static ArrayList getOraclePatchSetsForComponent(BajaContext context,
                                                           String snapshotGuid,
                                                           String location,
                                                           String compName,
                                                           String compVersion) throws RepositoryOperationException,
                                                                                      java.sql.SQLException,
                                                                                      SnapshotStaleException {
        // ATTENTION: The order of the select columns must match the order of the indexes in the array below. mapped to array.
        ArrayList parameters = new ArrayList(1);
        parameters.add(new Object[] { snapshotGuid, location, compName, compVersion });

        // Ten columns; indexes 5 and 9 are the versioned patch and patch set timestamps, each with
        // type 4 and size 0.
        int[] returnTypes = new int[] { 1, 1, 1, 1, 1, 4, 1, 1, 1, 4 };
        int[] maxSizesForVARCHAR = new int[] { 128, 64, 128, 128, 64,0,128,128,64,0 };
        ArrayList rows =
            TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(TrackUtilities.getConnection(context),
                                                          " select   c.external_name, " +
                                                          "         decode(ps.version, NULL, c.version, ps.version) as version, " +
                                                          "         v.name, v.external_name, " +
                                                          "         v.version, v.timestamp, " +
                                                          "         ps.name, ps.external_name, " +
                                                          "         ps.version, " +
                                                          "         ps.timestamp " +
                                                          "   from MGMT_INV_COMPONENT c, MGMT_INV_CONTAINER home, MGMT_INV_PATCHSET ps, MGMT_INV_VERSIONED_PATCH v " +
                                                          "   where " +
                                                          "         c.component_guid = v.component_guid (+) and " +
                                                          "         v.patchset_guid  = ps.patchset_guid (+) and " +
                                                          "         home.snapshot_guid = HEXTORAW(?) and " +
                                                          "         home.container_location = ? and " +
                                                          "         c.name = ? and " +
                                                          "         c.version = ? and " +
                                                          "         c.container_guid = home.container_guid ",
                    new int[] { 1, 1, 1, 1 }, parameters,
                returnTypes, maxSizesForVARCHAR, false, snapshotGuid);

        return rows;
    }

    /**
     * Formats the ORACLE_COMPONENT resource with one argument made of name and version joined by a
     * space. For example "Foo" and "1.2" give the argument "Foo 1.2"; doLoad passes the patched
     * version here.
     */
    public static String getHeader(HttpServletRequest request,
                                   String compExtName,
                                   String compVersion) {
        String[] args = { compExtName + " " + compVersion };
        String hdrTxt = EcmUIUtil.getResourceString(request,
                                                    TrackResourceBundle.class.getName(),
                                                    "ORACLE_COMPONENT", args);
        return hdrTxt;
    }

}
