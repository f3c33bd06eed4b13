/*
 * Runs one stored-procedure call that filters end-user monitoring samples and turns the returned
 * cursor into display rows. generateAnalyzeData narrows one filter to the selected cell (axis),
 * splits each comma-separated filter string with splitString and turns the pieces into (value,
 * integer flag) pairs via the get*Array helpers. It binds 14 inputs and registers 6 outputs,
 * executes, reads the outputs backwards, then builds one DictionaryData per cursor row. The
 * instance fields hold the row limit, collection time range and column status from the last call,
 * so the getters only mean something after generateAnalyzeData has run. Grouped rows get a
 * drill-down link from createDestination.
 */
package oracle.sysman.eml.webapp.eum.data;

import java.sql.ResultSet;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.StringTokenizer;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.FormattedNumber;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class EUMAdvAnalyzeData {
    private static final Category m_log = Category.getInstance(
        "console.apm.eum");
    /**
     * These four fields are written only by generateAnalyzeData from the procedure's outputs and
     * read back through the getters at the end of the class.
     */
    private Timestamp minCollTimeStamp;
    private Timestamp maxCollTimeStamp;
    /**
     * Set to "both" only for detail results; grouped or summary calls leave whatever value an
     * earlier call stored (null on a fresh instance).
     */
    private String columnStatus;
    private int maxRows;
    private GenDataObjectList tableData;

    /**
     * browser and browserOS must be non-null arrays of two-element {value, Integer} entries,
     * because their length is read directly. Throws when the procedure's status is not 1 or when
     * it returns no cursor.
     */
    public GenDataObjectList generateAnalyzeData(String targetName,
        String targetType, PageInfo pageInfo, String searchURL,
        String visitor, String domain, String webservers, String regions,
        String analyzeType, String viewBySQLString, Object[] browser,
        Object[] browserOS, String axis, String axisValue,
        String searchStr, Timestamp startTime, Timestamp endTime)
        throws Exception {
        // A new list is created on each call, so a list returned earlier is not changed by a later
        // call.
        tableData = new GenDataObjectList(true);

        Object[] arr = null;
        OracleCallableStatement analyzeStmt = null;
        ResultSet analyzeCursor = null;
        OracleConnection conn = null;

        try {
            conn = HomeUtil.getConnection(pageInfo);

            // This one descriptor backs all seven filter arrays; every element is a pair of a
            // string and an integer flag.
            ArrayDescriptor arrayDesc = ArrayDescriptor.createDescriptor(
                    "MGMT_CHRONOS_ANALYZE_ARRAY", conn);

            // The 20 placeholders are 14 inputs followed by 6 outputs; the order of the set and
            // register calls below must follow the procedure's parameter positions.
            analyzeStmt = (OracleCallableStatement) conn.prepareCall(
                    "begin EMD_CHRONOS_ANALYZE.CHRONOS_GET_ADV_ANALYZE_DATA" +
                    "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;");

            // Populate input marks

            // Check & modify search criteria according to selected cell
            if (axis != null) {
                // The selected cell replaces the whole filter for its dimension rather than adding
                // to it; for the browser dimensions a single pair with flag 0 is built. An axis
                // that matches none of these names leaves every filter unchanged.
                if (axis.equals("browser")) {
                    Object[] temparr = { axisValue, new Integer(0) };
                    browser = new Object[] { temparr };
                } else if (axis.equals("browserOS")) {
                    Object[] temparr = { axisValue, new Integer(0) };
                    browserOS = new Object[] { temparr };
                } else if (axis.equals("url")) {
                    // String filters still go through splitString below, so an axis value
                    // containing commas, such as "a,b", becomes two filter entries.
                    searchURL = axisValue;
                } else if (axis.equals("visitor")) {
                    visitor = axisValue;
                } else if (axis.equals("domain")) {
                    domain = axisValue;
                } else if (axis.equals("webcache")) {
                    webservers = axisValue;
                } else if (axis.equals("region")) {
                    regions = axisValue;
                }
            }

            // iBind moves forward after each bind and stops at 20, the errMsg position, which the
            // reads after execute start from.
            int iBind = 1; // index for bind

            if (m_log.isDebugEnabled()) {
                m_log.debug("target = " + targetName);
                m_log.debug("targetType = " + targetType);
            }

            analyzeStmt.setString(iBind++, targetName); // targetName
            analyzeStmt.setString(iBind++, targetType); // targetType
            analyzeStmt.setString(iBind++, analyzeType); // reportType
            analyzeStmt.setString(iBind++, viewBySQLString); // reportBy

            // When splitString returns null the helper gives an empty array, and an empty filter
            // is passed to the ARRAY as null elements rather than a zero-length array.
            arr = getAnalyzeArray(splitString(searchURL));

            // URL Array MGMT_CHRONOS_ANALYZE_ARRAY
            ARRAY array = new ARRAY(arrayDesc, conn,
                    (arr.length == 0) ? null : arr);
            analyzeStmt.setARRAY(iBind++, array); // urlFilters

            arr = getAnalyzeVisitorArray(splitString(visitor));
            array = new ARRAY(arrayDesc, conn,
                    (arr.length == 0) ? null : arr);
            analyzeStmt.setARRAY(iBind++, array); // visitorFilters

            // A domain entry is flagged 1 when it has one to three numeric parts, such as the
            // prefix "10.2"; a full four-part address gets flag 0 here.
            arr = getAnalyzeDomainArray(splitString(domain));
            array = new ARRAY(arrayDesc, conn,
                    (arr.length == 0) ? null : arr);
            analyzeStmt.setARRAY(iBind++, array); // domainFilters

            arr = getAnalyzeArray(splitString(regions));
            array = new ARRAY(arrayDesc, conn,
                    (arr.length == 0) ? null : arr);
            analyzeStmt.setArray(iBind++, array); // regionFilters

            arr = getAnalyzeArray(splitString(webservers));
            array = new ARRAY(arrayDesc, conn,
                    (arr.length == 0) ? null : arr);
            analyzeStmt.setArray(iBind++, array); // webcacheFilters

            // Browser and OS filters are bound as given, without splitting or flag calculation.
            array = new ARRAY(arrayDesc, conn,
                    (browser.length == 0) ? null : browser);
            analyzeStmt.setArray(iBind++, array); // browserNameFilters

            array = new ARRAY(arrayDesc, conn,
                    (browserOS.length == 0) ? null : browserOS);
            analyzeStmt.setArray(iBind++, array); // browserOSFilters

            if ((searchStr == null) || (searchStr.length() == 0)) {
                analyzeStmt.setString(iBind++, null); // searchString
            } else {
                // Stars become SQL wildcards, the text is wrapped in %, and runs of % collapse to
                // one: "*err*" gives "%%err%%" and then "%err%".
                searchStr = ("%" + searchStr.replace('*', '%') + "%").replaceAll(
                        "%+", "%");
                analyzeStmt.setString(iBind++, searchStr); // searchString
            }

            analyzeStmt.setTimestamp(iBind++, startTime); // timeStampStart
            analyzeStmt.setTimestamp(iBind++, endTime); // timeStampEnd

            // Positions 15 to 20 are outputs: row limit, minimum and maximum collection time,
            // result cursor, status code and error text.
            analyzeStmt.registerOutParameter(iBind++, Types.INTEGER); // maxrows
            analyzeStmt.registerOutParameter(iBind++, Types.DATE); // minCollTimeStamp
            analyzeStmt.registerOutParameter(iBind++, Types.DATE); // maxCollTimeStamp
            analyzeStmt.registerOutParameter(iBind++, OracleTypes.CURSOR); // cursor
            analyzeStmt.registerOutParameter(iBind++, Types.INTEGER); // responseStatus
            analyzeStmt.registerOutParameter(iBind, Types.VARCHAR); // errMsg

            if (m_log.isDebugEnabled()) {
                m_log.debug("last iBind = " + iBind);
            }

            // Execute the call
            analyzeStmt.execute();

            // Outputs are read from position 20 downwards, so iBind is decremented after each read
            // to reach the next lower output.
            String errMsg = analyzeStmt.getString(iBind); // errMsg
            iBind--;

            int errCode = analyzeStmt.getInt(iBind); // responseStatus
            iBind--;

            // Only status 1 counts as success; otherwise the error text is logged and thrown
            // before the cursor is read, and the fields keep their previous values.
            if (errCode != 1) {
                m_log.error(errMsg);
                throw new Exception(errMsg);
            }

            // Position 18 holds the result cursor.
            analyzeCursor = analyzeStmt.getCursor(iBind); // analyzeCursor
            iBind--;

            maxCollTimeStamp = analyzeStmt.getTimestamp(iBind); // maxCollTimeStamp
            iBind--;

            if (m_log.isDebugEnabled()) {
                m_log.debug("maxCollTimeStamp = " + maxCollTimeStamp);
            }

            minCollTimeStamp = analyzeStmt.getTimestamp(iBind); // minCollTimeStamp
            iBind--;

            if (m_log.isDebugEnabled()) {
                m_log.debug("minCollTimeStamp = " + minCollTimeStamp);
            }

            // Position 15 is the last output read, so no further decrement follows.
            maxRows = analyzeStmt.getInt(iBind); // maxrows

            if (m_log.isDebugEnabled()) {
                m_log.debug("maxRows = " + maxRows);
            }

            // This check comes after the timestamps and row limit are stored, so those fields are
            // updated even when no cursor comes back.
            if (analyzeCursor == null) {
                throw new Exception(WebappStr.getMessage(pageInfo,
                        "ANALYZE_PLSQL_NORESULT"));
            }

            int cursorIdx;

            if (m_log.isDebugEnabled()) {
                m_log.debug("Fetching results ");
            }

            // Any report type other than "grouped" or "summary" is read as detail rows with eleven
            // columns in fixed order: visitor, URL, three times, submit time, collection time, OS
            // name and version, browser name and version.
            if (("grouped".equals(analyzeType) == false) &&
                    ("summary".equals(analyzeType) == false)) {
                while (analyzeCursor.next()) {
                    DictionaryData row = new DictionaryData();

                    cursorIdx = 1;

                    row.put("visitor", analyzeCursor.getString(cursorIdx++));

                    String url = analyzeCursor.getString(cursorIdx++);
                    // The displayed URL is shortened, while the full URL is kept under
                    // "shortDesc".
                    row.put("url", EUMAnalyzeData.getShortURL(url));

                    row.put("shortDesc", url);

                    // Action Response Time
                    row.put("avgRespTime",
                        new FormattedNumber(pageInfo,
                            analyzeCursor.getDouble(cursorIdx++), 2));

                    // Action Server Response Time
                    row.put("avgSrvRespTime",
                        new FormattedNumber(pageInfo,
                            analyzeCursor.getDouble(cursorIdx++), 2));

                    // Action Database Response Time
                    row.put("avgDBRespTime",
                        new FormattedNumber(pageInfo,
                            analyzeCursor.getDouble(cursorIdx++), 2));

                    row.put("analyze_submit_action_timestamp",
                        new Double(analyzeCursor.getDouble(cursorIdx++)));

                    // The client locale is looked up again for each row and used to format the
                    // collection timestamp.
                    Locale locale = NLSUtil.getClientLocale(pageInfo.getServletRequest());
                    String formatedTimeStamp = NLSUtil.getFormattedDate(locale,
                            analyzeCursor.getTimestamp(cursorIdx++));

                    row.put("analyze_collection_timestamp", formatedTimeStamp);

                    // Java evaluates arguments left to right, so the first read takes the name
                    // column and the second the version column.
                    String osStr = EUMAdvAnalyzeData.buildNameAndVersion(analyzeCursor.getString(
                                cursorIdx++),
                            analyzeCursor.getString(cursorIdx++), pageInfo);
                    row.put("browserOS", osStr);

                    String browserStr = EUMAdvAnalyzeData.buildNameAndVersion(analyzeCursor.getString(
                                cursorIdx++),
                            analyzeCursor.getString(cursorIdx++), pageInfo);
                    row.put("browser", browserStr);

                    tableData.addItem(row);
                }

                columnStatus = "both";
            } else {
                // Grouped rows start with an item name column; summary rows skip it and start at
                // the sample count, followed by nine times: average, maximum and standard
                // deviation for total, server and database response.
                while (analyzeCursor.next()) {
                    DictionaryData row = new DictionaryData();

                    cursorIdx = 1;

                    if ("grouped".equals(analyzeType)) {
                        String itemName = analyzeCursor.getString(cursorIdx++);
                        String urlDest = null;

                        // A null item name is shown as the N/A label and gets no drill-down link.
                        if (itemName == null) {
                            itemName = WebappStr.getMessage(pageInfo,
                                    "N_A_2");
                        } else {
                            // The link reopens the page with the view-by dimension as axis and
                            // this item as axisValue, which the axis handling at the top of this
                            // method turns into a single filter.
                            urlDest = new String(createDestination(pageInfo,
                                        targetName, targetType, viewBySQLString,
                                        itemName));

                            row.put("urldestination", urlDest);
                        }

                        // Only URL items are shortened for display; other item names are shown
                        // whole.
                        if (viewBySQLString.equals("url")) {
                            row.put("shortDesc",
                                EUMAnalyzeData.getShortURL(itemName));
                        } else {
                            row.put("shortDesc", itemName);
                        }

                        row.put("itemName", itemName);
                    }

                    row.put("samples",
                        new Integer(analyzeCursor.getInt(cursorIdx++)));

                    // Action Response Time
                    row.put("avgRespTime",
                        new FormattedNumber(pageInfo,
                            analyzeCursor.getDouble(cursorIdx++), 2));
                    row.put("maxRespTime",
                        new FormattedNumber(pageInfo,
                            analyzeCursor.getDouble(cursorIdx++), 2));
                    row.put("stdDev",
                        new FormattedNumber(pageInfo,
                            analyzeCursor.getDouble(cursorIdx++), 2));

                    // Action Server Response Time
                    row.put("avgSrvRespTime",
                        new FormattedNumber(pageInfo,
                            analyzeCursor.getDouble(cursorIdx++), 2));
                    row.put("maxSrvRespTime",
                        new FormattedNumber(pageInfo,
                            analyzeCursor.getDouble(cursorIdx++), 2));
                    row.put("stdDevSrvTime",
                        new FormattedNumber(pageInfo,
                            analyzeCursor.getDouble(cursorIdx++), 2));

                    // Action Database Response Time
                    row.put("avgDBRespTime",
                        new FormattedNumber(pageInfo,
                            analyzeCursor.getDouble(cursorIdx++), 2));
                    row.put("maxDBRespTime",
                        new FormattedNumber(pageInfo,
                            analyzeCursor.getDouble(cursorIdx++), 2));
                    row.put("stdDevDBTime",
                        new FormattedNumber(pageInfo,
                            analyzeCursor.getDouble(cursorIdx++), 2));

                    tableData.addItem(row);
                }
            }
        } finally {
            // Connection, statement and cursor are closed in finally, so they are released on the
            // error throws above as well.
            JDBCUtil.close(conn, analyzeStmt, analyzeCursor);
        }

        return tableData;
    }

    /**
     * Joins name and version with a space, for example "Windows" and "XP" give "Windows XP"; a
     * null name gives the N/A label even when a version is present, and a null version gives the
     * name alone.
     */
    public static String buildNameAndVersion(String name, String version,
        PageInfo pageInfo) {
        if (name == null) {
            return WebappStr.getMessage(pageInfo, "N_A_2");
        } else if (version == null) {
            return name;
        } else {
            return name + " " + version;
        }
    }

    /**
     * Copies the current query parameters and then overwrites six keys, so target, type, context,
     * axis, axisValue and event always take the new values even if the page already had them.
     */
    public static String createDestination(PageInfo pageInfo,
        String targetName, String targetType, String reportAxis,
        String axisValue) {
        HashMap pageMap = new HashMap();

        Iterator itr = pageInfo.getQueryParams().keySet().iterator();
        HashMap queryParams = (HashMap) pageInfo.getQueryParams();

        while (itr.hasNext()) {
            try {
                // An entry whose key or value is not a String is skipped and logged, so the copy
                // goes on with the remaining parameters.
                String prvKey = (String) itr.next();
                String prvVal = (String) queryParams.get(prvKey);

                pageMap.put(prvKey, prvVal);
            } catch (ClassCastException cce) {
                m_log.debug("Error inserting into pageMap");
            } catch (Throwable th) {
                m_log.error("Error inserting into pageMap");
            }
        }

        pageMap.put("target", targetName);
        pageMap.put("type", targetType);
        pageMap.put("ctxType", "Web Applications");
        pageMap.put("axis", reportAxis);
        pageMap.put("axisValue", axisValue);
        pageMap.put("event", "search");

        return HomeUtil.getPageLink(pageInfo.getFileName(), pageInfo, pageMap);
    }

    /**
     * Every value is paired with flag 0; a null input gives an empty array.
     */
    private static Object[] getAnalyzeArray(String[] selected) {
        ArrayList outList = new ArrayList();

        if (selected != null) {
            int len = selected.length;

            for (int i = 0; i < len; i++) {
                Object[] temparr = new Object[2];

                temparr[0] = selected[i];
                temparr[1] = new Integer(0);

                outList.add(temparr);
            }
        }

        return outList.toArray();
    }

    private static Object[] getAnalyzeDomainArray(String[] selected) {
        boolean isIP;
        ArrayList outList = new ArrayList();

        if (selected != null) {
            int len = selected.length;

            for (int i = 0; i < len; i++) {
                Object[] temparr = new Object[2];
                // Passing false selects partial-address mode, which accepts one to three numeric
                // parts.
                isIP = isParsableIP(selected[i], false) ? true : false;
                temparr[0] = selected[i];
                temparr[1] = new Integer(isIP ? 1 : 0);
                outList.add(temparr);
            }
        }

        return outList.toArray();
    }

    private static Object[] getAnalyzeVisitorArray(String[] selected) {
        boolean isIP;

        // Parse visitor name

        ArrayList outList = new ArrayList();

        if (selected != null) {
            int len = selected.length;

            for (int i = 0; i < len; i++) {
                Object[] temparr = new Object[2];
                // Passing true selects full-address mode, which needs exactly four numeric parts.
                isIP = isParsableIP(selected[i], true) ? true : false;
                temparr[0] = selected[i];
                temparr[1] = new Integer(isIP ? 1 : 0);

                outList.add(temparr);
            }
        }
        return outList.toArray();
    }

    public static boolean isParsableIP(String visitor, boolean isIP) {
        StringTokenizer stTok = new StringTokenizer(visitor, ".");

        int count = stTok.countTokens();

        if (isIP && (count != 4)) {
            return false;
        }

        if (isIP == false && ((count < 1) || (count > 3))) {
            return false;
        }

        while (stTok.hasMoreTokens()) {
            String token = stTok.nextToken();
            int intVal = -1;

            try {
                intVal = Integer.parseInt(token);
            } catch (NumberFormatException ex) {
                return false;
            }

            if ((intVal < 0) || (intVal > 255)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Splits on runs of commas and trims each piece, so "a,,b , c" gives "a", "b", "c"; trailing
     * commas are dropped, a leading comma leaves an empty first element, and null or empty input
     * gives null.
     */
    public static String[] splitString(String in) {
        if ((in == null) || in.equals("")) {
            return null;
        } else {
            String[] parsed = in.split(",+");

            for (int i = 0; i < parsed.length; i++) {
                parsed[i] = parsed[i].trim();
            }

            return parsed;
        }
    }

    /**
     * The row limit from position 15 of the last successful call.
     */
    public int getMaxRows() {
        return maxRows;
    }

    /**
     * Reads "both" after a detail call; grouped or summary calls do not set it.
     */
    public String getColumnStatus() {
        return columnStatus;
    }

    /**
     * The latest collection time from position 17, or null before any call.
     */
    public Timestamp getMaxCollectionTimestamp() {
        return maxCollTimeStamp;
    }

    /**
     * The earliest collection time from position 16, or null before any call.
     */
    public Timestamp getMinCollectionTimestamp() {
        return minCollTimeStamp;
    }
}
