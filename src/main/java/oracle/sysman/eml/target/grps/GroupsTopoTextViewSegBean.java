package oracle.sysman.eml.target.grps;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.tgt.Association;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.AvailabilityComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.rsc.target.grps.GroupsMsg;

import org.apache.log4j.Category;

/**
 * This is the bean class for topoTextViewSegment.It provdes the methods for getting and
 * setting the related associations and members.
 */
public class GroupsTopoTextViewSegBean
{
    private static final Category m_log = Category
            .getInstance(GroupsTopoTextViewSegBean.class);
    private static final String TOPO_TEXT_CACHE = "TOPO_TEXT_CACHE";
    private String m_searchName;
    private String m_searchType;
    private ResourceBundle m_sdkUIBundle = null;
    private DataObject m_availableTargetsTableData = null;
    private GenDataObjectList m_columnFormatsData = null;
    private String m_sortValue = null;
    private String m_sortState = null;
    private Hashtable m_messageBox = null;

    public GroupsTopoTextViewSegBean()
    {

    }

    /**
     * Gets the infront message box wrapped in a dataObject
     * 
     * @return <code> DataObject </code> encapsulating whether to show any message.
     */
    public DataObject getMessageBox()
    {
        if (m_messageBox == null)
        {
            m_messageBox = new Hashtable();
            m_messageBox.put("showMessage", Boolean.FALSE);
        }

        return new DictionaryData(m_messageBox);
    }

    /**
     * Gets the name searched for by the user.
     * 
     * @return <code> String </code> Name searched for by the user.
     */
    public String getSearchName()
    {
        return m_searchName;
    }

    /**
     * Gets the searched column by which the data is to be fetched.
     * 
     * @return <code> String </code> Seacrhed column by which the data is to be fetched.
     */
    public String getSearchType()
    {
        return m_searchType;
    }

    /**
     * Sets the infront message box wrapped in a dataObject
     * 
     * @param messageBox <code> Hashtable </code>encapsulating whether to show any message.
     */
    public void setMessageBox(Hashtable messageBox)
    {
        m_messageBox = messageBox;
    }

    /**
     * Gets the column formats packaged as a DataObjectList for the listFormat attribute
     * in the listTableFormat.
     * 
     * @return <code> DataObjectList </code> listFormat for column info
     */
    public DataObjectList getColumnFormats()
    {
        // If not already constructed, construct and cache the column
        // formats.
        if (m_columnFormatsData == null)
        {

            // Built once per bean and reused; six formats pair with the six headers, and widths
            // add up to 100%.
            m_columnFormatsData = new GenDataObjectList(false);
            DictionaryData column = new DictionaryData();
            column.put("columnDataFormat", "textFormat");
            column.put("width", "25%");
            m_columnFormatsData.addItem(column);
            column = new DictionaryData();
            column.put("columnDataFormat", "textFormat");
            column.put("width", "15%");
            m_columnFormatsData.addItem(column);
            column = new DictionaryData();
            column.put("columnDataFormat", "iconButtonFormat");
            column.put("width", "10%");

            m_columnFormatsData.addItem(column);
            column = new DictionaryData();
            column.put("columnDataFormat", "textFormat");
            column.put("width", "25%");
            m_columnFormatsData.addItem(column);

            column = new DictionaryData();
            column.put("columnDataFormat", "textFormat");
            column.put("width", "15%");
            m_columnFormatsData.addItem(column);

            column = new DictionaryData();
            column.put("columnDataFormat", "iconButtonFormat");
            column.put("width", "10%");

            m_columnFormatsData.addItem(column);
        }

        return m_columnFormatsData;
    }// getColumnFormats.

    /**
     * Populates the column info for the tabletData.
     * 
     * @param tableData <code> GenDataObjectList </code>data present in the table
     * @param request <code> HttpServletRequest </code>request object
     */
    private void populateColumnHeaderData(GenDataObjectList tableData,
            HttpServletRequest request)
    {
        if (tableData == null)
            return;

        ResourceBundle grpsResourceBundle = NLSUtil.getBundle(
                GroupsMsg.class.getName(), request);

        ResourceBundle sdkUIBundle = NLSUtil.getBundle(
                SDKUIMsg.class.getName(), request);

        // Twenty-five rows per page; the same size is set again wherever the list is read so page
        // numbers stay consistent.
        tableData.setBlockSize(25);
        ColumnInfo[] columnInfoArray = null;
        // Six headers in the same order as the six column formats: source name, type and status,
        // then associated name, type and status.
        columnInfoArray = new ColumnInfo[6];

        columnInfoArray[0] = new ColumnInfo(grpsResourceBundle
                .getString("SOURCE_TARGET_NAME"), new NamedStringComparator(
                "SourceTargetName"), true);

        columnInfoArray[1] = new ColumnInfo(grpsResourceBundle
                .getString("SOURCE_TARGET_TYPE"), new NamedStringComparator(
                "SourceTargetType"), true);

        // Both status columns use the availability comparator, sorting by availability rather than
        // by label text.
        columnInfoArray[2] = new ColumnInfo(sdkUIBundle.getString("STATUS"),
                new AvailabilityComparator(), true);

        columnInfoArray[3] = new ColumnInfo(grpsResourceBundle
                .getString("ASSOCIATED_TARGET_NAME"),
                new NamedStringComparator("AssociatedTargetName"), true);

        columnInfoArray[4] = new ColumnInfo(grpsResourceBundle
                .getString("ASSOCIATED_TARGET_TYPE"),
                new NamedStringComparator("AssociatedTargetType"), true);

        columnInfoArray[5] = new ColumnInfo(sdkUIBundle.getString("STATUS"),
                new AvailabilityComparator(), true);

        tableData.setColumnInfo(columnInfoArray);
    }// populateColumnHeaderData.

    /**
     * Gets the column info to the column headers.
     * 
     * @return <code> DataObjectList </code> Column info to be set.
     */
    public DataObjectList getColumnHeaderData()
    {
        return m_columnHeaderData;
    }

    /**
     * Sets the column info to the column headers.This method is also responsible for
     * creating the tabledata.
     * 
     * @param request <code> HttpServletRequest </code> The request object.
     */
    public void setColumnHeaderData(HttpServletRequest request)
    {
        GenDataObjectList tableData = null;

        if (m_availableTargetsTableData != null)
        {
            // The stored table wraps the row list under "tableDataKey", the same key
            // getAvailableTargets uses.
            tableData = (GenDataObjectList) m_availableTargetsTableData
                    .selectValue(null, "tableDataKey");

            populateColumnHeaderData(tableData, request);
            // If the value under "tableDataKey" is missing, populateColumnHeaderData returns
            // quietly but this call throws.
            tableData.setBlockSize(25);

        } else
        {
            tableData = new GenDataObjectList(false);
            tableData.setBlockSize(25);
            populateColumnHeaderData(tableData, request);
        }

        // Must run after populateColumnHeaderData, since the header data comes from the column
        // info set there.
        m_columnHeaderData = tableData.getColumnData();

    }

    public DataObjectList m_columnHeaderData = null;

    /**
     * Gets tabledata DataObject and encapsulates the data to be displayed in the table.
     * 
     * @return <code> DataObject </code> Data to be displayed in the table.
     */
    public DataObject getTableData()
    {
        return m_availableTargetsTableData;
    }

    /**
     * Sets tabledata DataObject and encapsulates the data to be displayed in the table.
     * 
     * @param tableData <code> DataObject </code> Data to be displayed in the table.
     */
    public void setTableData(DataObject tableData)
    {
        m_availableTargetsTableData = tableData;
    }

    /**
     * Gets the min value of pagination.
     * 
     * @return <code> long </code> Minimum value of pagination to be set.
     */
    public long getMinValue()
    {
        long value = 1;
        return value;
    }

    /**
     * Gets the maximum value of pagination.
     * 
     * @return <code> long </code> Maximum value of pagination to be set.
     */
    public long getMaxValue()
    {
        if (m_availableTargetsTableData == null)
            return 1;

        GenDataObjectList list = (GenDataObjectList) m_availableTargetsTableData
                .selectValue(null, "tableDataKey");

        // Returns the total row count held by the list; with no table loaded the maximum is 1.
        long value = list.getMax();

        return value;
    }

    /**
     * Gets the current page number during pagination.
     * 
     * @return <code> long </code> Current value displayed during pagination.
     */
    public long getValue()
    {
        long value = 0;

        if (m_availableTargetsTableData == null)
            return 0;

        GenDataObjectList list = (GenDataObjectList) m_availableTargetsTableData
                .selectValue(null, "tableDataKey");

        list.setBlockSize(25);

        // getStart is zero-based, so the displayed page value is one-based: a start of 25 shows as
        // 26.
        value = list.getStart() + 1;

        if (m_log.isDebugEnabled())
            m_log.debug("in getValue(), list.getStart() + 1 = "
                    + (list.getStart() + 1));

        return value;
    }

    /**
     * Gets the upper-cased name of the member target with the given guid.
     * 
     * @param members <code>Map </code> Map containing the TargetInfo objects of the
     *            targets for the guid being compared.
     * 
     * @param strGUID <code> String </code> Guid of the target at hand.
     * @return <code> String </code> The upper-cased target name, or an empty string
     *         if no member has the guid.
     */
    private String getTargetName(Map members, String strGUID)
    {

        TargetInfo targetInfo = null;

        String key = null;

        Map.Entry entry = null;

        // Linear scan of all members per lookup; names are matched by the string form of each
        // member's raw GUID.
        Iterator j = members.entrySet().iterator();

        while (j.hasNext())
        {
            entry = (Map.Entry) j.next();

            key = (String) entry.getKey();

            targetInfo = (TargetInfo) entry.getValue();

            RAW targetGUID = targetInfo.targetGuid_raw;

            String strTargetGUID = targetGUID.stringValue();

            String targetName = targetInfo.getName();

            if (strGUID.equals(strTargetGUID))
            {
                // Upper-cased so it can be compared with the upper-cased search text, making the
                // match case-insensitive.
                return targetName.toUpperCase();
            }
        }

        return "";
    }

    /**
     * Filters the source and/or destination with corresponding search string from the
     * entire association list.
     * 
     * @param assocList <code> List </code> All the association List.
     * @param members <code> Map </code> All the members Map.
     * @param searchType <code> String </code> Refers to search column. ie. one of
     *            Source/Destination/All
     * @param searchName <code> String </code> String to be searched for.
     * @return <code> List </code> Filtered association List.
     */
    private List getFilteredAssociationRecords(List assocList, Map members,
            String searchType, String searchName)
    {

        List filteredAssocs = new ArrayList();
        int size = assocList.size();

        String finalSearchName = null;

        // A null search name leaves finalSearchName null, and indexOf below then throws, so "Go"
        // needs a search name.
        if (searchName != null)
        {
            finalSearchName = searchName.trim().toUpperCase();
        }

        for (int i = 0; i < size; i++)
        {
            Association assoc = (Association) assocList.get(i);

            String strSourceGUID = assoc.getSourceTargetGuid();
            String strDestinationGUID = assoc.getAssociatedTargetGuid();

            boolean found = false;

            // Under "All" a source match adds the row and skips the destination test, so no
            // association is added twice.
            if ("All".equals(searchType) || "Source".equals(searchType))
            {
                if ((getTargetName(members, strSourceGUID).indexOf(
                        finalSearchName) != -1))
                {
                    found = true;
                }

                // An empty or blank search text matches every association; an unknown searchType
                // matches none.
                if (finalSearchName.equals("") || found)
                {
                    filteredAssocs.add(assoc);
                    continue;
                }

            }

            if ("All".equals(searchType) || "Destination".equals(searchType))
            {
                if ((getTargetName(members, strDestinationGUID).indexOf(
                        finalSearchName) != -1))
                {
                    found = true;
                }

                // found may already be set from the source test, but that path already continued,
                // so here it reflects only the destination.
                if (finalSearchName.equals("") || found)
                {
                    filteredAssocs.add(assoc);
                }
            }

        }// for.

        return filteredAssocs;

    }// getFilteredAssociationRecords.

    /**
     * Gets the available target list.
     * 
     * @param eventName <code> String </code> Event name which can be any from
     *            Go/sort/goto or even null.
     * @param searchName <code> String </code> Name to be searched for.
     * @param searchType <code> String </code> Column to be filterd on.
     * @param request <code> HttpServletRequest </code> The servlet request object.
     * 
     */
    public void getAvailableTargets(String eventName, String searchName,
            String searchType, HttpServletRequest request)
    {
        // The session is created here if absent, so the later getSession() call on the next line
        // always returns that same session rather than null.
        ServletContext context = request.getSession(true).getServletContext();

        HttpSession session = request.getSession();
        GenDataObjectList targetList = null;
        CacheManager cacheManager = (CacheManager) ServiceUtil.getService(
                context, "oracle.sysman.emSDK.svc.cache.CacheManager");

        // The cache key is per target parameter, so each group viewed in one session keeps its own
        // cached rows and sort settings; a null parameter yields the key
        // "TOPO_TEXT_CACHENULL"-style concatenation with the text "null".
        String cacheName = TOPO_TEXT_CACHE + request.getParameter("target");

        HashMap cacheData = null;
        cacheData = (HashMap) cacheManager.getCachedObject(session, cacheName);

        if (cacheData == null)
        {
            cacheData = new HashMap();
        }

        // Paging and sorting reuse the cached row list and skip the database; any other event,
        // including null and "Go", or a list no longer cached, rebuilds the list from scratch.
        if (("goto".equals(eventName) || "sort".equals(eventName))
                && cacheData.get("row") != null)
        {
            targetList = (GenDataObjectList) cacheData.get("row");
        } else
        // for the first time loading
        {
            Map members = new HashMap();
            List assocs = new ArrayList();

            String targetName = request.getParameter("target");
            String targetType = request.getParameter("type");
            OracleConnection conn = null;

            ConnectionService connSrv = (ConnectionService) ServiceUtil
                    .getService(context, ConnectionService.class.getName());

            try
            {
                // A failure here is logged as an error and the load stops, so no null connection
                // reaches the GroupUtil calls below.
                conn = (OracleConnection) connSrv.getConnection(request);
            } catch (SQLException e)
            {
                m_log.error("Error in obtaining data about members and associations: " + e.getMessage(), e);
                return;
            }

            GroupUtil.populateMembersAndAssociations(members, assocs, conn,
                    targetName, targetType);

            GroupUtil.populateMemberDetails(members, conn);

            Map rolledUpDetails = GroupUtil.getRolledUpDetails(request,
                    targetName, targetType, true,
                    conn);

            // Only the "Go" event records and applies the search; a first load or other event
            // shows every association unfiltered.
            if ("Go".equals(eventName))
            {
                m_searchType = searchType;
                m_searchName = searchName;

                assocs = getFilteredAssociationRecords(assocs, members,
                        searchType, searchName);

            }

            targetList = (GenDataObjectList) getAsGenDataObjectList(assocs,
                    members, request, rolledUpDetails);

            populateColumnHeaderData(targetList, request);

            // Rows are sorted by the first column before caching, so a later "goto" without a
            // stored sort still pages through name order.
            targetList.sort(0);

            cacheData.put("row", targetList);

            // Long.MAX_VALUE is passed as the cache lifetime, so the entry stays until replaced by
            // a later non-goto, non-sort event.
            cacheManager.setCachedObject(session, cacheName, cacheData,
                    Long.MAX_VALUE);

        }

        int columnIndex = 0;

        // cacheData was made non-null above, so this branch is always taken; the sort value and
        // state come from what handleSort stored.
        if (cacheData != null)
        {
            m_sortValue = (String) cacheData.get("value");
            m_sortState = (String) cacheData.get("state");
        } else
        {
            cacheData = new HashMap();
        }

        if ("goto".equals(eventName) || "sort".equals(eventName))
        {
            if (targetList != null)
            {
                if (m_sortValue != null)
                {
                    try
                    {
                        // A non-numeric stored sort value leaves columnIndex at 0, sorting by the
                        // first column.
                        columnIndex = Integer.parseInt(m_sortValue);
                    } catch (NumberFormatException nfe)
                    {
                        // keep the first column
                    }

                    if (m_sortState != null && !m_sortState.trim().equals(""))
                    {
                        boolean ascending = false;

                        // Any state other than exactly "ascending" is treated as descending.
                        if ("ascending".equals(m_sortState))
                            ascending = true;

                        // The second argument is passed inverted from ascending, so "ascending"
                        // passes false here.
                        targetList.sort(columnIndex, !ascending);
                    } else
                    {
                        targetList.sort(columnIndex);
                    }
                } else
                // default sort by the first column
                {
                    targetList.sort(0);
                }
            }// targetList != null.

        } else
        {
            targetList.setSortState(0, true);
            targetList.sort(0);
        }

        targetList.setBlockSize(25);
        m_availableTargetsTableData = new DictionaryData("tableDataKey",
                targetList);
    }// getAvailableTargets.

    /**
     * Null values are stored as an empty string so the page always finds the key; a null table or
     * key skips the write entirely.
     */
    void putData(DictionaryData data, String key, Object value)
    {
        if (data == null || key == null)
            return;

        if (value == null)
            data.put(key, "");
        else
        {
            data.put(key, value);
        }

        if (m_log.isDebugEnabled())
            m_log.debug(key + " = " + value);

    }

    /**
     * Packages the association and members details into a dataObjectList.
     * 
     * @param assocList <code> List </code> Filtered association List.
     * @param members <code> Map </code> All the members Map.
     * @param request <code> HttpServletRequest </code> The servlet request object.
     * @param rolledUpDetails <code> Map </code>Map containg details about rolled up
     *            targets status.
     * @return <code> GenDataObjectList </code> Wrapped data.
     */
    public GenDataObjectList getAsGenDataObjectList(List assocList, Map members,
            HttpServletRequest request, Map rolledUpDetails)
    {

        ResourceBundle sdkUIBundle = NLSUtil.getBundle(
                SDKUIMsg.class.getName(), request);

        GenDataObjectList rowDataList = new GenDataObjectList();
        HttpSession session = request.getSession();
        ServletContext context = request.getSession().getServletContext();

        String strTargetGUID = null;
        String strSourceGUID = null;
        String strtargetGUID = null;
        Map.Entry entry = null;
        TargetInfo targetInfo = null;
        String key = null;

        HashMap map = new HashMap();

        map.put("ctxType", request.getParameter("ctxType"));

        // A null list returns null before any row is built; the caller then fails on populate and
        // sort.
        if (assocList == null)
            return null;

        int size = assocList.size();

        for (int i = 0; i < size; i++)
        {
            Association assoc = (Association) assocList.get(i);
            DictionaryData rowData = new DictionaryData();

            strSourceGUID = assoc.getSourceTargetGuid();
            strTargetGUID = assoc.getAssociatedTargetGuid();

            // Each association scans every member, once for the source GUID and once for the
            // associated GUID; a row whose GUIDs match no member keeps those columns empty.
            Iterator j = members.entrySet().iterator();

            while (j.hasNext())
            {
                entry = (Map.Entry) j.next();

                key = (String) entry.getKey();

                targetInfo = (TargetInfo) entry.getValue();

                RAW targetGUID = targetInfo.targetGuid_raw;

                strtargetGUID = targetGUID.stringValue();

                // The else-if means a self-association, where both GUIDs are the same, fills only
                // the source columns.
                if (strtargetGUID.equals(strSourceGUID))
                {
                    rowData.put("SourceTargetName", targetInfo.getName());

                    String targetType = targetInfo.getType();

                    rowData.put("SourceTargetDestination", TargetUtil
                            .getTargetDest(context, request, null, targetInfo
                                    .getName(), targetType, map));

                    // The raw type was used for the link above; only the displayed text gets the
                    // localized label.
                    targetType = this.getTargetType(targetType, request);

                    rowData.put("SourceTargetType", targetType);

                    int currentStatus = this.getTargetStatus(rolledUpDetails,
                            strtargetGUID);

                    // A negative status, including -1 when no rolled-up details exist, shows the
                    // not-applicable text instead of an icon.
                    if (currentStatus >= 0)
                    {
                        HashMap props = new HashMap();
                        props.put("target", targetInfo.getName());
                        props.put("type", targetInfo.getType());
                        props.put("pageType", "AVAILABILITY");

                        putData(rowData, "sourceAvailDest",
                                IntegrationManager.getPageURL(context, request,
                                        "AVAILABILITY", props));

                        putData(rowData, "sourceAvail", MetricUtil
                                .getAvailClickableShortIconDest(request,
                                        currentStatus));

                        putData(rowData, "sourceAvailShortDesc",
                                (MetricUtil.getAvailabilityLabel(request,
                                        currentStatus)));

                        putData(rowData, "showSourceImage", new Boolean(true));
                        putData(rowData, "showSourceText", new Boolean(false));

                    } else
                    {

                        putData(rowData, "sourceAvailText", sdkUIBundle
                                .getString("NOT_APPLICABLE_SHORT"));
                        putData(rowData, "sourceAvailShortDescText",
                                sdkUIBundle.getString("NOT_APPLICABLE"));

                        putData(rowData, "showSourceImage", new Boolean(false));
                        putData(rowData, "showSourceText", new Boolean(true));
                    }

                } else if (strtargetGUID.equals(strTargetGUID))
                {
                    rowData.put("AssociatedTargetName", targetInfo.getName());

                    String targetType = targetInfo.getType();

                    rowData.put("AssociatedTargetDestination", TargetUtil
                            .getTargetDest(context, request, null, targetInfo
                                    .getName(), targetType, map));

                    targetType = this.getTargetType(targetType, request);

                    rowData.put("AssociatedTargetType", targetType);

                    int currentStatus = this.getTargetStatus(rolledUpDetails,
                            strtargetGUID);

                    if (currentStatus >= 0)
                    {
                        HashMap props = new HashMap();
                        props.put("target", targetInfo.getName());
                        props.put("type", targetInfo.getType());

                        props.put("pageType", "AVAILABILITY");

                        putData(rowData, "destinationAvailDest", IntegrationManager.getPageURL(
                                        context, request, "AVAILABILITY",
                                        props));

                        putData(rowData, "DestinationAvail",
                                MetricUtil.getAvailClickableShortIconDest(
                                        request, currentStatus));

                        putData(rowData, "destAvailShortDesc",
                                MetricUtil.getAvailabilityLabel(request,
                                        currentStatus));

                        putData(rowData, "showDestImage", new Boolean(true));
                        putData(rowData, "showDestText", new Boolean(false));

                    } else
                    {
                        putData(rowData, "DestinationAvailText", sdkUIBundle
                                .getString("NOT_APPLICABLE_SHORT"));
                        putData(rowData, "destAvailShortDescText", sdkUIBundle
                                .getString("NOT_APPLICABLE"));

                        putData(rowData, "showDestImage", new Boolean(false));
                        putData(rowData, "showDestText", new Boolean(true));
                    }

                }

            }// while.

            rowDataList.addItem(rowData);

        }// for.

        return rowDataList;
    }// getAsGenDataObjectList.

    /**
     * Gets the type of the targetType with underline representation.
     * 
     * @param targetType <code> String </code> targetType in underline representation.
     * @param request <code> HttpServletRequest </code> The request object.
     * @return <code> String </code> The surface representation of the targetType.
     */
    private String getTargetType(String targetType, HttpServletRequest request)
    {
        String returnTargetType = null;

        returnTargetType = TargetMetricUtil.getLocalizedTargetTypeLabel(request,
                targetType);

        // Falls back to the internal type name when no localized label exists.
        if (returnTargetType == null)
        {
            returnTargetType = targetType;
        }

        return returnTargetType;
    }// getTargetType.

    /**
     * Gets the status of the target for which the guid is passed.
     * 
     * @param rollupDetails <code> Map </code> Hashmap containing information regarding
     *            the guids.
     * 
     * @param involvedTargetGuid <code> String </code> Guid associated with the Target
     *            for which status needs to be known.
     * @return <code> int </code> Status of the target for which the guid is passed.
     */
    private int getTargetStatus(Map rollupDetails, String involvedTargetGuid)
    {
        // Returns -1 for missing input or unknown GUID, which callers treat as not applicable.
        if (rollupDetails == null || involvedTargetGuid == null)
            return -1;

        TargetInfo targetInfo = (TargetInfo) rollupDetails
                .get(involvedTargetGuid);

        if (targetInfo != null)
        {
            return targetInfo.currentStatus;
        } else
        {
            return -1;
        }

    }// getTargetStatus.

}// class.
