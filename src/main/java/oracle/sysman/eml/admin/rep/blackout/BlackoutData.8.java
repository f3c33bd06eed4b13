package oracle.sysman.eml.admin.rep.blackout;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.admin.rep.AdminResourceBundle;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TypeAndNameComparator;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Builds the data objects for the blackout pages: the confirmation page, the targets under a
 * blackout, and the lists of target types and targets to choose from.
 */
public class BlackoutData {
    private static final Category m_log = Category.getInstance(BlackoutData.class);

    /**
     * Fills the confirmation or error page data. A "message" request attribute is shown as is.
     * Without it, a delete or stop confirmation is built from the page's action.
     */
    public static DataObject getConfirmData(RenderingContext context, String namespaceURI, String name) {
        DictionaryData data = new DictionaryData();
        Page page = BajaRenderingContext.getPage(context);
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        HttpServletRequest request = bajaContext.getServletRequest();
        String blkName = page.getProperty("blkName");
        String blackoutCreatedThru = page.getProperty("blkCreatedThru");
        String blackoutCreator = page.getProperty("blkCreator");
        String action = page.getProperty("action");
        String repeat = page.getProperty("repeat");
        String strTargetName = page.getProperty("targetName");
        page.getProperty("targetType");
        String message = (String) request.getAttribute("message");
        String header = (String) request.getAttribute("header");
        String isQuestion = (String) request.getAttribute("question");
        // Only the exact string "true" makes the page a question.
        boolean question = isQuestion != null && "true".equals(isQuestion);
        boolean displayTargetsTable = false;

        if (message != null) {
            data.put("messageText", message);

            // The tip is kept only when it has non-blank text. Its visibility then follows the
            // "showTip" attribute being exactly "true".
            String tipStr = (String) request.getAttribute("tipText");
            // if tip exists, put them in the data object.
            if (tipStr != null && tipStr.trim().length() > 0) {
                data.put("tipText", tipStr);

                // .. figure out if it should be displayed
                String showTipStr = (String) request.getAttribute("showTip");
                if (showTipStr != null && "true".equals(showTipStr)) {
                    data.put("showTip", Boolean.TRUE);
                } else data.put("showTip", Boolean.FALSE);
            }
        } else {
            // Without a supplied message the page is always a confirmation question, and the text
            // is built from the action. Any action other than delete or stop leaves message null.
            question = true;

            ResourceBundle rb =
                    (ResourceBundle) NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);

            if ("delete".equals(action)) {

                Object[] moo = {blkName};
                message = MessageFormat.format(rb.getString("DEL_CONFIRM_MSG"), moo);

            } else if ("stop".equals(action)) {
                // Without a target name, the whole blackout is confirmed and no targets are
                // queried.
                if (strTargetName == null || "".equals(strTargetName)) {

                    Object[] moo = {blkName};
                    message = MessageFormat.format(rb.getString("STOP_CONFIRM_MSG"), moo);
                } else {
                    // Get the names of targets under this blackout and create a table containing that list for display.
                    int noOfTargets =
                            getTargetsUnderBlackout(blkName,
                                    blackoutCreatedThru, blackoutCreator, data, bajaContext, page);

                    // With more than one target the table and a message naming the blackout are
                    // shown. With one or none, including after a failed query, the message names
                    // the page's targetName instead.
                    if (noOfTargets > 1) {
                        displayTargetsTable = true;
                        Object[] moo = {blkName};

                        message = MessageFormat.format(rb.getString("STOP_MULTIPLE_CONFIRM_MSG"), moo);
                    } else {
                        Object[] moo = {strTargetName};

                        message = MessageFormat.format(rb.getString("STOP_TARGET_CONFIRM_MSG"), moo);
                    }
                }

                // Only a stop sets showTip here. The repeating-blackout tip is shown only when
                // repeat is exactly "true".
                if (repeat != null && "true".equals(repeat)) {
                    data.put("tipText", (String) rb.getString("STOP_REPEAT_BLKOUT_TIP"));
                    data.put("showTip", Boolean.TRUE);
                } else data.put("showTip", Boolean.FALSE);
            }

            data.put("messageText", message);
        }


        if (header == null) {
            ResourceBundle srb =
                    (ResourceBundle) NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

            // A header is chosen only when the request gives none: CONFIRMATION for a question,
            // ERROR otherwise. A supplied message without question "true" therefore gets the error
            // header.
            if (question) header = srb.getString("CONFIRMATION");
            else header = srb.getString("ERROR");
        }
        data.put("pageTitle", MntrUtil.getFormattedPageTitle(request, header));
        // question is stored as the string "true" or "false", while displayTargetsTable is stored
        // as a Boolean.
        data.put("question", question + "");

        data.put("displayTargetsTable", new Boolean(displayTargetsTable));
        return data;

    }

    /** <p> Gets the list of targets under this blackout <p> */
    private static int getTargetsUnderBlackout(String blackoutName, String blackoutCreatedThru,
                                               String blackoutCreator, DictionaryData data, BajaContext bajaContext,
                                               Page page) {
        if (m_log.isDebugEnabled()) {
            m_log.debug("Inside method getTargetsUnderBlackout() of BlackoutData");
        }
        HttpServletRequest request = bajaContext.getServletRequest();
        ResourceBundle rb = (ResourceBundle) NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);
        ResourceBundle srb = (ResourceBundle) NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
        int count = 0;
        String sql = null;
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet result = null;

        GenDataObjectList list = new GenDataObjectList(true);
        DictionaryData rowData = null;


        try {
            ServletContext svltCtx =
                    (ServletContext) bajaContext.getService(ServletContext.class, null);
            ConnectionService connSrv =
                    (ConnectionService) ServiceUtil.getService(svltCtx, ConnectionService.class.getName());

            conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());

            // Inputs are the blackout name, the created-through value and the creator, in that
            // order. Parameter 4 returns the cursor of targets.
            sql = "begin mgmt_blackout_ui.get_targets_under_blackout(?,?,?,?); end; ";
            stmt = (OracleCallableStatement) conn.prepareCall(sql);
            stmt.clearParameters();
            stmt.setString(1, blackoutName);
            stmt.setString(2, blackoutCreatedThru);
            stmt.setString(3, blackoutCreator);
            stmt.registerOutParameter(4, OracleTypes.CURSOR);
            stmt.execute();

            // A null cursor yields no rows and a count of 0.
            result = (ResultSet) stmt.getCursor(4);


            int tnIndx = 0;
            int ttIndx = 0;
            int tdnIndx = 0;
            String targetName = null;
            String targetType = null;
            String typeDisplayName = null;
            ArrayMap oneRow = null;

            if (result != null) {
                tnIndx = result.findColumn("target_name");
                ttIndx = result.findColumn("target_type");
                tdnIndx = result.findColumn("type_display_name");

                while (result.next()) {

                    targetName = result.getString(tnIndx);
                    targetType = result.getString(ttIndx);
                    typeDisplayName = result.getString(tdnIndx);
                    if (typeDisplayName == null)
                        typeDisplayName = targetType;
                    oneRow = new ArrayMap(2, 2);
                    oneRow.put("targetName", targetName);
                    // The "targetType" column holds the display name of the type, which falls back
                    // to the internal type when type_display_name is null.
                    oneRow.put("targetType", typeDisplayName);
                    rowData = new DictionaryData(oneRow);
                    list.addItem(rowData);
                    count++;
                }
            }

        } catch (SQLException e) {
            // A SQL error is only logged. The table is still built from the rows read so far, and
            // the returned count drives the single- or multi-target message.
            m_log.error(e.getMessage(), e);
        } finally {
            JDBCUtil.close(conn, stmt, result);
        }

        // put the data
        ColumnInfo[] columnInfoArray = new ColumnInfo[2];
        // Both columns are sortable by their own key, matching the sortValue index read from the
        // cache.
        columnInfoArray[0] = new ColumnInfo(rb.getString("TARGET"), new NamedStringComparator("targetName"), true);
        columnInfoArray[1] = new ColumnInfo(srb.getString("TYPE"), new NamedStringComparator("targetType"), true);
        list.setColumnInfo(columnInfoArray);
        String sortValue = "1";
        String sortState = "ascending";
        String startValue = "1";
        Boolean showAllObj = Boolean.FALSE;

        // Without a cached state the defaults apply: column "1", "ascending", start "1" and not
        // show all. A null state or show-all flag from the cache is reset to the same defaults.
        DictionaryData cacheData = getStopConfirmPageCache(bajaContext, page);
        if (cacheData != null) {
            sortValue = (String) cacheData.selectValue(null, "tableSortValue");
            sortState = (String) cacheData.selectValue(null, "state");
            startValue = (String) cacheData.selectValue(null, "tableNavStart");
            showAllObj = (Boolean) cacheData.selectValue(null, "tableNavShowAll");

            if (sortState == null)
                sortState = "ascending";
            if (showAllObj == null)
                showAllObj = Boolean.FALSE;
        } else {
            // there's no cache?  Let's create it.
            setStopConfirmPageCache(bajaContext, page, data);
        }

        int columnIndex = getIntValue(sortValue, 1);
        boolean ascending = !"ascending".equals(sortState);
        int start = getIntValue(startValue, 1);
        boolean showAll = showAllObj.booleanValue();

        if (m_log.isDebugEnabled()) {
            m_log.debug("start: " + start + " showAll: " + showAll + " sort value: " + sortValue +
                    " -- sort state: " + sortState);
        }

        // sortState is never null by this point. A blank state sorts the column without passing a
        // direction.
        if (sortState == null || "".equals(sortState.trim()))
            list.sort(columnIndex);
        else
            list.sort(columnIndex, ascending);

        if (!showAll) // means "show page"
        {

            int thisMax = list.getMax();
            int bSize = list.getBlockSize();

            if (thisMax > bSize && start != 0) {
                // The cached start is 1-based and setStart is 0-based, and "value" adds the 1
                // back. For example, tableNavStart "11" gives setStart(10) and value "11". The
                // start moves only when the rows span more than one block and the start is not 0.
                list.setStart(start - 1);
            }

        } else {
            list.setShowAll(true);
        }

        //Number of rows to be displayed per page
        data.put("blockSize", list.getBlockSize() + "");
        //Start index from where the list is started
        data.put("value", (list.getStart() + 1) + "");
        //Max value
        data.put("maxValue", list.getMax() + "");
        //Min value
        data.put("minValue", "1");
        //column
        data.put("column", list.getColumnData());
        //rows
        data.put("row", list);
        return count;
    }

    /**
     * Loads the fields related to available targets to the specified page. In addition
     * to actually populating the fields related to all the targets of the target type the previously stored
     * values of target selection are handled.
     *
     * @param bajaContext   Runtime context for page rendering event
     * @param page          Page object representing the relevant page
     * @param data          Data object containing various data needed for processing
     * @param selectedType  Currently selected target type for which the corresponding targets need to be loaded
     * @param isFirstTime   Tells if the target given by the page is to be preselected
     * @return              List containing the available targets
     */
    private static GenDataObjectList getAvailableTargets(BajaContext bajaContext,
                                                         Page page,
                                                         DictionaryData data,
                                                         String selectedType,
                                                         boolean isFirstTime) {
        HttpServletRequest request = bajaContext.getServletRequest();

        HashMap selTargets = (HashMap) data.selectValue(null, "selTargets");

        if (isFirstTime) {
            if (selTargets == null) {
                selTargets = new HashMap();
            }

            String selTargetName = (String) page.getProperty("target");
            String selTargetType = (String) page.getProperty("type");

            // The "name|type" key built here is the same one used for availID, selectedID, the
            // exclusion test and targetTZList. All of them must keep this format to match.
            selTargets.put(selTargetName + '|' + selTargetType, selTargetName + '|' + selTargetType);
        }

        if (m_log.isDebugEnabled())
            m_log.debug("Currently selected list of targets: " + selTargets);

        HashMap targetLabels = (HashMap) data.selectValue(null, "targetLabels");
        if (targetLabels == null)
            targetLabels = new HashMap();
        HashMap targetTZList = (HashMap) data.selectValue(null, "targetTZList");
        if (targetTZList == null)
            targetTZList = new HashMap();

        // For region based timezone list all the region
        Boolean regionBasedObj = (Boolean) data.selectValue(null, "regionBased");
        // Region-based time zones are the default when data holds no regionBased flag.
        boolean regionBased = true;
        if (regionBasedObj != null) // if not set, use region by default
            regionBased = regionBasedObj.booleanValue();

        // if edit mode, check if a blackout hasn't started yet, we will need to
        //  display all the regions/deltas
        String mode = (String) page.getProperty("mode");
        boolean edit = "edit".equalsIgnoreCase(mode);
        boolean createLike = "createLike".equalsIgnoreCase(mode);

        Boolean blkStartedObj = (Boolean) data.selectValue(null, "blkStarted");
        boolean blkStarted = Boolean.TRUE.equals(blkStartedObj);

        GenDataObjectList availTargets = new GenDataObjectList(false);

        String sql = null;
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet result = null;
        try {
            ServletContext svltCtx =
                    (ServletContext) bajaContext.getService(ServletContext.class, null);
            ConnectionService connSrv =
                    (ConnectionService) ServiceUtil.getService(svltCtx, ConnectionService.class.getName());

            conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());

            sql = "begin mgmt_blackout_ui.get_blackout_targets(?, ?); end; ";
            stmt = (OracleCallableStatement) conn.prepareCall(sql);
            stmt.clearParameters();
            stmt.setString(1, selectedType);
            stmt.registerOutParameter(2, OracleTypes.CURSOR);
            stmt.execute();

            result = (ResultSet) stmt.getCursor(2);

            int tnIndx = 0;
            int tdnIndx = 0;
            int ttIndx = 0;
            int ttdnIndx = 0;
            int tzRgnIndx = 0;
            int tzIndx = 0;
            String targetName = null;
            String targetDisplayName = null;
            String targetType = null;
            String targetDispType = null;
            int tzDelta = 0;
            String tzRgn = null;
            ArrayMap oneRow = null;

            if (result != null) {
                result.getMetaData();
                tnIndx = result.findColumn("target_name");
                tdnIndx = result.findColumn("target_name");
                ttIndx = result.findColumn("target_type");
                ttdnIndx = result.findColumn("type_display_name");
                tzIndx = result.findColumn("timezone_delta");
                tzRgnIndx = result.findColumn("timezone_region");

                HashMap typeLabels = (HashMap) data.selectValue(null, "typeLabels");
                if (typeLabels == null)
                    typeLabels = new HashMap();

                while (result.next()) {
                    oneRow = new ArrayMap(2, 2);
                    targetName = result.getString(tnIndx);
                    targetDisplayName = result.getString(tdnIndx);

                    // A label goes into the reuse cache only when a display name came back.
                    // Otherwise the internal name is shown.
                    if (targetDisplayName == null)
                        targetDisplayName = targetName;
                    else
                        targetLabels.put(targetName, targetDisplayName); // put it in the re-use cache
                    targetDispType = result.getString(ttdnIndx);
                    targetType = result.getString(ttIndx);

                    if (targetDispType == null)
                        targetDispType = targetType;

                    // typeLabels comes from data and serves only as a lookup here; it is not put
                    // back into data.
                    targetDispType = getLocalizedTypeName(request, typeLabels, targetType, targetDispType);

                    tzDelta = result.getInt(tzIndx);
                    tzRgn = result.getString(tzRgnIndx);

                    // With a null selectedType, a row gets only availID and no display fields.
                    if (selectedType != null) {
                        if ("all_types".equals(selectedType)) {
                            // For all types the label carries the type, for example
                            // "db1(Database)". For one type, only the name is shown.
                            oneRow.put("available", targetDisplayName + "(" + targetDispType + ")");
                            oneRow.put("typeName", targetDispType);
                            oneRow.put("targetName", targetDisplayName);
                        } else {
                            String selTargetName = (String) page.getProperty("target");
                            // We are here for the first time and also there is a target
                            // (which can be under this blackout) & is of this type.
                            if (isFirstTime && selTargetName != null &&
                                    targetDisplayName.equals(selTargetName)) {
                                oneRow.put("actualTypeName", (String) targetType);
                                oneRow.put("targetName", (String) targetDisplayName);
                                oneRow.put("selectedID", targetDisplayName + '|' + targetType);

                                GenDataObjectList selectedList = new GenDataObjectList(false);
                                selectedList.addItem(new DictionaryData(oneRow));
                                DictionaryData selTargetData = new DictionaryData();
                                selTargetData.put("actualData", selectedList);
                                // the multi-select list reads its selected rows from "actualData"
                                data.put("S", selTargetData);
                            } else { // Process the rest
                                oneRow.put("available", targetDisplayName);
                                oneRow.put("typeName", targetDispType);
                                oneRow.put("targetName", targetDisplayName);
                            }
                        }
                    }
                    oneRow.put("availID", targetName + '|' + targetType);

                    // only targets that haven't been selected previously & aren't of type oracle_emd
                    if (!"oracle_emd".equals(targetType) &&
                            selTargets != null && !selTargets.containsKey(targetName + '|' + targetType)) {
                        availTargets.addItem(new DictionaryData(oneRow));
                    }

                    // Stores the time zone region name when region-based, when editing a blackout
                    // that has not started, or for createLike; otherwise the numeric delta as a
                    // string. JDBC getInt gives 0 for a NULL delta, so such a target is stored as
                    // "0".
                    if (regionBased || (!regionBased && edit && !blkStarted) || (!regionBased && createLike))
                        targetTZList.put(targetName + '|' + targetType, tzRgn);
                    else
                        targetTZList.put(targetName + '|' + targetType, tzDelta + "");
                }
            }

            ColumnInfo[] columnInfoArray = new ColumnInfo[1];
            // The available targets are sorted by TypeAndNameComparator under the "typeName"
            // column.
            columnInfoArray[0] = new ColumnInfo("typeName", new TypeAndNameComparator(), true);
            availTargets.setColumnInfo(columnInfoArray);
            availTargets.sort(0);

            data.put("targetTZList", targetTZList);
            data.put("targetLabels", targetLabels);
        } catch (SQLException e) {
            m_log.error(e.getMessage(), e);
        } finally {
            JDBCUtil.close(conn, stmt, result);
        }

        // update the cache
        setBlkCache(bajaContext, page, data);

        return availTargets;
    }

    /**
     * Loads the target type related fields to the specified page. All the suitable target types will be loaded
     * if the given flag for updating cache is not set. In case the flag is set to true, first the cached values
     * are checked and only if relevant data isn't found in cache, all the target types and the corresponding
     * data will be loaded.
     *
     * @param bajaContext   Runtime context for page rendering event
     * @param page          Page object representing the relevant page
     * @param data          Data object containing various data needed for processing
     * @param updateCache   Tells if cache needs to be updated with loaded data
     */
    public static void getAvailableTargetTypes(BajaContext bajaContext,
                                               Page page,
                                               DictionaryData data,
                                               boolean updateCache) {
        HttpServletRequest request = bajaContext.getServletRequest();

        DictionaryData cacheData = getBlkCache(bajaContext, page);
        HashMap typeLabels = null;
        GenDataObjectList availTypes = null;
        // With updateCache, the cached labels and type list are reused only when both are present.
        // Then data is filled and the method returns without a query or a cache write; if either
        // is missing, both are reloaded.
        if (updateCache) {
            // get data from cache only if it's cached earlier
            if (cacheData != null) {
                typeLabels = (HashMap) cacheData.selectValue(null, "typeLabels");
                availTypes = (GenDataObjectList) cacheData.selectValue(null, "typeName");
            }

            if (typeLabels == null || availTypes == null) // one of the cached data's is missing
            {
                typeLabels = new HashMap();
                availTypes = new GenDataObjectList(false);
            } else {
                data.put("typeLabels", typeLabels);
                data.put("typeName", availTypes);
                return;
            }
        } else
        {
            typeLabels = new HashMap();
            availTypes = new GenDataObjectList(false);
        }

        Connection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet result = null;
        // The connection service is looked up from the Baja context here, not from the servlet
        // context.
        ConnectionService connSrc =
                ((ConnectionService) ServiceUtil.getService(bajaContext, ConnectionService.class.getName()));

        String targetType = "";
        String typeDisplayName = "";
        try {
            conn = connSrc.getConnection(bajaContext.getServletRequest());
            stmt = (OracleCallableStatement) conn.prepareCall("begin ? := mgmt_blackout_ui.get_target_types; end; ");
            stmt.clearParameters();
            stmt.registerOutParameter(1, OracleTypes.CURSOR);
            stmt.execute();
            result = (ResultSet) stmt.getCursor(1);

            ArrayMap oneRow = null;
            if (result != null) {
                result.getMetaData();

                while (result.next()) {
                    oneRow = new ArrayMap(1, 1);

                    targetType = result.getString("target_type");
                    String localizedDisplayType =
                            TargetMetricUtil.getLocalizedTargetTypeLabel(bajaContext.getServletRequest(), targetType);

                    typeDisplayName = (localizedDisplayType != null) ? localizedDisplayType : targetType;
                    oneRow.put("available", typeDisplayName);
                    oneRow.put("availID", targetType);
                    typeLabels.put(targetType, typeDisplayName);

                    // oracle_emd keeps its label in typeLabels but is never offered as a choice.
                    if (!"oracle_emd".equals(targetType))
                        availTypes.addItem(new DictionaryData(oneRow));
                }
            }

        } catch (Exception e) {
            // Any failure, not just SQL, is only logged. The list is still returned with the fixed
            // rows.
            m_log.error("Error getting blackout-able target types: " + e.getMessage(), e);
        } finally {
            JDBCUtil.close(conn, stmt, result);
        }

        ResourceBundle arb =
                (ResourceBundle) NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);

        ColumnInfo[] columnInfoArray = new ColumnInfo[1];
        columnInfoArray[0] = new ColumnInfo("available", new NamedStringComparator("available"), true);
        availTypes.setColumnInfo(columnInfoArray);
        // The list is sorted before the fixed rows are inserted at index 0, so they stay on top.
        // With updateCache the order is the blank row, then "all types", then the sorted types. A
        // reused cached list already holds these rows.
        availTypes.sort(0);
        ArrayMap oneRow = new ArrayMap(1, 1);
        oneRow.put("available", arb.getString("ALL_TARGET_TYPE"));
        oneRow.put("availID", "all_types");
        availTypes.insertActualItem(new DictionaryData(oneRow), (int) 0);

        if (updateCache) {
            oneRow = new ArrayMap(1, 1);
            oneRow.put("available", "");
            oneRow.put("availID", "");
            availTypes.insertActualItem(new DictionaryData(oneRow), (int) 0);
        }

        data.put("typeLabels", typeLabels);
        data.put("typeName", availTypes);
        if (updateCache) {
            setBlkCache(bajaContext, page, data);
        }

    }

    /**
     * <P> Returns the list of updateable target types, i.e the types which can have blackouts for their children
     * (even if that particular target type has no current target).</P>
     *
     * <P> Host is always offered, followed by the sorted types from the repository, with an empty "none"
     * option at the top.</P>
     */
    public static void getParentTargetTypes(BajaContext bajaContext,
                                            DictionaryData data) {
        HttpServletRequest request = bajaContext.getServletRequest();
        GenDataObjectList availTypes = new GenDataObjectList(false);

        Connection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet result = null;
        ConnectionService connSrc =
                ((ConnectionService) ServiceUtil.getService(bajaContext, ConnectionService.class.getName()));

        String targetType = "";
        String typeDisplayName = "";
        try {
            conn = connSrc.getConnection(bajaContext.getServletRequest());
            stmt = (OracleCallableStatement) conn.prepareCall("begin ? := mgmt_blackout_ui.get_parent_target_types; end; ");
            stmt.clearParameters();
            stmt.registerOutParameter(1, OracleTypes.CURSOR);
            stmt.execute();
            result = (ResultSet) stmt.getCursor(1);

            ArrayMap oneRow = null;
            if (result != null) {
                int ttIndx = result.findColumn("target_type");
                // This label map is new on every call, so localized names are reused only within
                // this list.
                HashMap typeLabels = new HashMap();

                while (result.next()) {
                    oneRow = new ArrayMap(1, 1);

                    targetType = result.getString(ttIndx);
                    // The raw type is passed as the fallback label for getLocalizedTypeName.
                    typeDisplayName = result.getString(ttIndx);

                    typeDisplayName = getLocalizedTypeName(request, typeLabels, targetType, typeDisplayName);

                    oneRow.put("available", typeDisplayName);
                    oneRow.put("availID", targetType);

                    availTypes.addItem(new DictionaryData(oneRow));
                }
            }

        } catch (Exception e) {
            m_log.error("Error getting blackout-able target types: " + e.getMessage(), e);
        } finally {
            JDBCUtil.close(conn, stmt, result);
        }

        ResourceBundle brb =
                (ResourceBundle) NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);
        ResourceBundle srb =
                (ResourceBundle) NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

        // host is always offered as a parent type
        ArrayMap oneRow = new ArrayMap(1, 1);

        oneRow.put("available", brb.getString("HOST"));
        oneRow.put("availID", "host");

        // Host is inserted before the sort, so it takes its alphabetical place by label. Only the
        // "none" row, added after the sort, is fixed at the top.
        availTypes.insertActualItem(new DictionaryData(oneRow), (int) 0);

        ColumnInfo[] columnInfoArray = new ColumnInfo[1];
        columnInfoArray[0] = new ColumnInfo("available", new NamedStringComparator("available"), true);
        availTypes.setColumnInfo(columnInfoArray);
        availTypes.sort(0);

        // "none" option at the top of the list
        oneRow = new ArrayMap(1, 1);
        // The "none" option has an empty availID.
        oneRow.put("available", srb.getString("NONE"));
        oneRow.put("availID", "");

        availTypes.insertActualItem(new DictionaryData(oneRow), (int) 0);

        data.put("parentTypeName", availTypes);
    }

}
