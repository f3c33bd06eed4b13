/*
 * Loads the operating-system summary of one client target from the ecm_csa.client_os_general_data
 * database procedure and exposes it through getters for a page. init must run first: it builds
 * link destinations from request parameters, runs the procedure, fills the detail fields from the
 * first row of the first cursor, turns the second cursor into a sortable, paged property list and
 * then builds the table. sortColumn and navigate later change only the stored sort or page state
 * and rebuild the table from that same list, so they rely on init having filled m_propsList.
 * Database failures come back as entries in a Hashtable, not as an exception.
 */
package oracle.sysman.eml.ecm.csa;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

public class OSGeneralBean extends AbstractCSABean {
    // Data for the "properties" table

    private GenDataObjectList m_propsList = null;

    /**
     * Rebuilt by createPropsTable on every init, sort and navigate; holds a plain text node
     * instead of a table when initializeTable returns null.
     */
    private UINode m_propsTable = null;

    private String m_breadText = "";

    private String m_breadDest = "";

    // Sort variables for "propsTable"
    private boolean m_propsAscending = true;

    /**
     * Position among the three property columns (0 name, 1 source, 2 value), in the same order as
     * the ColumnInfo entries built in createPropsDataObjectList.
     */
    private int m_propsColumnIndex = 0;

    /**
     * Stays null until a goto event arrives, and is handed to initializeTable unchanged on each
     * rebuild.
     */
    private String m_propsNavValue = null;

    // General data from the details section:
    private String m_os = "";

    private String m_vendor = "";

    private String m_distVersion = "";

    /**
     * Read with getInt, so a NULL max_swap_space column shows as 0.
     */
    private int m_swap = 0;

    private String m_timeStamp = "";

    private String m_addrLength = "";

    /**
     * Stays null until createDetails reads a row; getMaxVM passes it through nullCheck.
     */
    private String m_maxVM = null;

    private String m_timezone = "";

    private String m_timezoneRegion = "";

    /**
     * Offset from GMT in minutes, as getTimezoneDelta splits it by 60; for example 330 means 5
     * hours 30 minutes.
     */
    private int m_timezoneDelta = 0;

    // The destination for the general, file systems, and patches pages:
    private String m_generalDest = "";

    private String m_fsDest = "";

    private String m_patchesDest = "";

    // NumberFormatter
    private NumberFormat m_nf = null;

    public OSGeneralBean() {
    }

    public OSGeneralBean(String name) {
        super(name);
    }

    /**
     * Returns an empty table on success; on an SQLException it returns the table holding titleText
     * and mainText, and the table may then be missing or stale.
     */
    public Hashtable init(PageInfo pageInfo)  {
        initBundles(pageInfo);

        HttpServletRequest request = pageInfo.getServletRequest();

        // This hashtable holds any error messages
        Hashtable errors = new Hashtable();

        // Grab the request parameters, to be used for link properties
        ArrayMap linkProps = new ArrayMap();
        // The same parameter map feeds all four destinations below, so links between the general,
        // file systems and patches pages keep the search, page and return context.
        linkProps.put("target", m_internalName);
        String searchBeanID = request.getParameter("searchBeanID");
        String page = request.getParameter("page");
        String slice = request.getParameter("slice");
        String other = request.getParameter("other");
        String chart = request.getParameter("chart");
        linkProps.put("searchBeanID", searchBeanID);
        linkProps.put("page", page);

        // The chart, slice and other parameters are carried only when chart is non-empty;
        // otherwise those links omit them.
        if ((chart != null) && !chart.equals("")) {
            linkProps.put("chart", chart);
            linkProps.put("slice", slice);
            linkProps.put("other", other);
        }

        String returnURL = request.getParameter("returnUrl");
        linkProps.put("returnUrl", returnURL);
        String returnTargetName = request.getParameter("returnTarget");
        String returnTargetType = request.getParameter("returnType");
        linkProps.put("returnTarget", returnTargetName);
        linkProps.put("returnType", returnTargetType);	      

        m_breadDest = PageUtil.getDestination(m_consoleServletPath
                + "ecm/csa/CSAClient", null, linkProps);
        m_generalDest = PageUtil.getDestination(m_consoleServletPath
                + "ecm/csa/osGeneral", null, linkProps);
        m_fsDest = PageUtil.getDestination(m_consoleServletPath
                + "ecm/csa/osFileSystems", null, linkProps);
        m_patchesDest = PageUtil.getDestination(m_consoleServletPath
                + "ecm/csa/osPatches", null, linkProps);  

        // NumberFormatter
        Locale clientLocale = NLSUtil.getClientLocale(m_request);
        // Must be set before createDetails runs, because that method formats the maximum virtual
        // memory with it.
        m_nf = NumberFormat.getInstance(clientLocale);

        // Get the connection service
        ConnectionService connSrv = (ConnectionService) ServiceUtil
                .getService(m_context, ConnectionService.class.getName());

        OracleConnection conn = null;

        // Used for querying the database
        OracleCallableStatement stmt = null;
        ResultSet detailsSet = null;
        ResultSet propsSet = null;
        try {

            // Grab the connection
            conn = (OracleConnection) connSrv.getConnection(m_request);

            // Create the statement
            String cStmt = "begin ecm_csa.client_os_general_data(?,?,?); end;";
            // The procedure has two OUT cursors and one IN target name: parameters 1 and 2 are
            // registered as cursors, parameter 3 takes m_internalName.
            stmt = (OracleCallableStatement) conn.prepareCall(cStmt);
            stmt.clearParameters();
            stmt.registerOutParameter(1, OracleTypes.CURSOR);
            stmt.registerOutParameter(2, OracleTypes.CURSOR);
            stmt.setString(3, m_internalName);

            // Execute the statement
            stmt.execute();

            // The details info is in cursor 1
            detailsSet = stmt.getCursor(1);
            // The properties are in cursor 2
            propsSet = stmt.getCursor(2);

            // get the details data
            createDetails(detailsSet);

            // Set up the page title
            m_breadText = MessageFormat.format(m_csaRB
                    .getString("CSA_PAGETITLE"), m_displayName);

            // get the properties data, which arrives as a list
            m_propsList = createPropsDataObjectList(propsSet);

            // create the table
            createPropsTable(pageInfo);

        } catch (SQLException e) {
            // The message from the resource bundle becomes the title and the database message the
            // body text.
            errors.put("titleText", m_csaRB.getString("SQL_ERROR"));
            errors.put("mainText", e.getMessage());
            return errors;
        } finally {
            // Runs on both the success and error paths, closing the result sets before the
            // statement and the statement before the connection.
            JDBCUtil.close(detailsSet);
            JDBCUtil.close(propsSet);
            JDBCUtil.close(stmt);
            JDBCUtil.close(conn);
        }

        return errors;
    }

    public void sortColumn(String source, int colIndex, boolean ascending,
            PageInfo pageInfo) {
        if (source == null)
            return;
        // Only the source "propsTable" is acted on; any other non-null value is ignored and the
        // table keeps its current order.
        if (source.equals("propsTable")) {
            m_propsAscending = ascending;
            m_propsColumnIndex = colIndex;
            createPropsTable(pageInfo);
        }
    }

    public void navigate(String source, String value, PageInfo pageInfo) {
        if (source == null)
            return;
        if (source.equals("propsTable")) {
            m_propsNavValue = value;
            createPropsTable(pageInfo);
        }
    }

    /**
     * Reads only the first row; a null set or an empty cursor leaves every field at its initial
     * value.
     */
    private void createDetails(ResultSet set) throws SQLException {
        if (set != null) {
            if (set.next()) {
                m_displayName = set.getString(set.findColumn("display_name"));
                Timestamp stamp = set.getTimestamp(set.findColumn("timestamp"));
                String timezoneRegion = set.getString(set
                        .findColumn("os_timezone_region"));
                // A null region falls back to GMT; the short zone name follows whether the
                // captured timestamp falls in daylight time, so a summer capture shows the
                // daylight abbreviation.
                TimeZone zone = TimeZone.getTimeZone(timezoneRegion != null ? timezoneRegion : "GMT");
                String zoneDispName = zone.getDisplayName(zone
                        .inDaylightTime(stamp), TimeZone.SHORT, m_locale);
                DateFormat formatter = DateFormat.getDateTimeInstance(
                        DateFormat.MEDIUM, DateFormat.MEDIUM, m_locale);
                m_timeStamp = formatter.format(stamp) + " " + zoneDispName;

                //custom fields
                m_targetKeys[0] = set.getString(set.findColumn("target_key1"));
                m_targetKeys[1] = set.getString(set.findColumn("target_key2"));
                m_targetKeys[2] = set.getString(set.findColumn("target_key3"));
                // Each key is trimmed, and a key counts as present only when non-empty afterwards;
                // a value of three spaces becomes "" and its show flag is false.
                for (int i = 0; i < 3; i++) {
                    if (m_targetKeys[i] != null) {
                        m_targetKeys[i] = m_targetKeys[i].trim();
                    }
                    m_targetKeysExistence[i] = (m_targetKeys[i] != null)
                            && !m_targetKeys[i].equals("");
                }
                m_applicationID = set.getString(set.findColumn("application_id"));
                m_os = set.getString(set.findColumn("os"));
                m_vendor = set.getString(set.findColumn("os_vendor"));
                m_distVersion = set.getString(set
                        .findColumn("os_distributor_version"));
                m_swap = set.getInt(set.findColumn("max_swap_space"));
                m_addrLength = set.getString(set.findColumn("os_address_length"));

                // getLong returns 0 for a NULL column, which then displays as 0.
                long maxVM = set.getLong(set
                        .findColumn("os_max_process_virtual_memory"));

                // Display in MB
                maxVM = (long) (maxVM / Math.pow(2, 20));
                // Dividing by 2^20 = 1048576 and casting truncates: 4294967296 gives 4096,
                // formatted in the client locale (for example "4,096" in English), while 1572864
                // gives 1.
                m_maxVM = m_nf.format(maxVM);

                m_timezone = set.getString(set.findColumn("os_timezone"));
                m_timezoneRegion = set.getString(set
                        .findColumn("os_timezone_region"));
                m_timezoneDelta = set.getInt(set
                        .findColumn("os_timezone_delta"));

                // Display the OS with address length, if available
                if ((m_os != null) && (m_addrLength != null)) {
                    m_os = m_os + " (" + m_addrLength + ")";
                }
            }
        }
    }

    /**
     * Builds one row per cursor record with the keys name, source and value; nullCheck is applied
     * to each value before it is stored.
     */
    private GenDataObjectList createPropsDataObjectList(ResultSet set)
            throws SQLException {
        GenDataObjectList list = new GenDataObjectList(true);

        int nameIdx = set.findColumn("os_prop_name");
        int sourceIdx = set.findColumn("os_prop_source");
        int valueIdx = set.findColumn("os_prop_value");

        while ((set != null) && set.next()) {
            String name = set.getString(nameIdx);
            String source = set.getString(sourceIdx);
            String value = set.getString(valueIdx);

            // Add the data to the list
            DictionaryData oneRow = new DictionaryData();

            oneRow.put("name", nullCheck(name));
            oneRow.put("source", nullCheck(source));
            oneRow.put("value", nullCheck(value));

            list.addItem(oneRow);
        }

        // The sort keys are the row keys, and each column's comparator sits at the index that
        // m_propsColumnIndex selects.
        String[] columnSortKeys = { "name", "source", "value" };
        int len = columnSortKeys.length;

        String[] columnNames = {
                m_hcRB.getString("OS_PROPERTY.NAME"),
                m_hcRB.getString("OS_PROPERTY.SOURCE"),
                m_hcRB.getString("OS_PROPERTY.VALUE") };
        ColumnInfo[] columnInfoArray = new ColumnInfo[len];
        for (int i = 0; i < len; i++)
            columnInfoArray[i] = new ColumnInfo(columnNames[i],
                    new NamedStringComparator(columnSortKeys[i]), true);

        // Now set the column info
        list.setColumnInfo(columnInfoArray);

        // Set the block size
        list.setBlockSize(m_blockSize);

        return list;
    }

    private void createPropsTable(PageInfo pageInfo) {
        // Create a list for the column formats
        GenDataObjectList columnFormats = new GenDataObjectList(false);

        TableBean table = initializeTable(m_propsList, m_propsColumnIndex,
                m_propsAscending, m_propsNavValue, "propsTable", "propsTableID", pageInfo);

        // initializeTable is inherited; on null, a text node takes the table's place so the page
        // still has something to render.
        if (table == null) {
            m_propsTable = new TextNode("Error: table is null");
            return;
        }

        // Child order must match the ColumnInfo order from createPropsDataObjectList, because the
        // sort index refers to that position.
        StyledTextBean nameText = new StyledTextBean();
        nameText.setTextBinding("name");
        table.addIndexedChild(nameText);

        StyledTextBean sourceText = new StyledTextBean();
        sourceText.setTextBinding("source");
        table.addIndexedChild(sourceText);

        StyledTextBean valueText = new StyledTextBean();
        valueText.setTextBinding("value");
        table.addIndexedChild(valueText);

        // Create 3 columns for the format:
        DictionaryData column = new DictionaryData();
        // One text format entry is added per column, three in all, in the same order as the
        // children above.
        column.put("columnDataFormat", "textFormat");
        columnFormats.addItem(column);

        column = new DictionaryData();
        column.put("columnDataFormat", "textFormat");
        columnFormats.addItem(column);

        column = new DictionaryData();
        column.put("columnDataFormat", "textFormat");
        columnFormats.addItem(column);

        table.setColumnFormats(columnFormats);
        table.setWidth("100%");

        m_propsTable = table;
    }

    /**
     * Returns the properties table.
     * 
     * @return the properties table
     */
    public UINode getPropsTable() {
        return m_propsTable;
    }

    public String getCapturedTime() {
        return m_timeStamp;
    }

    public String getGeneralDest() {
        return m_generalDest;
    }

    public String getFsDest() {
        return m_fsDest;
    }

    public String getPatchesDest() {
        return m_patchesDest;
    }

    /**
     * Returns the breadcrumb text for the page, built from the client name.
     * 
     * @return the page bread text
     */
    public String getBreadText() {
        return m_breadText;
    }

    public String getBreadDest() {
        return m_breadDest;
    }

    /**
     * Returns the display name
     */
    public String getClientName() {
        return m_displayName;
    }

    //custom keys
    public boolean getShowCK1() {
        return m_targetKeysExistence[0];
    }

    public boolean getShowCK2() {
        return m_targetKeysExistence[1];
    }

    public boolean getShowCK3() {
        return m_targetKeysExistence[2];
    }

    public String getCustomKey1() {
        return m_targetKeys[0];
    }

    public String getCustomKey2() {
        return m_targetKeys[1];
    }

    public String getCustomKey3() {
        return m_targetKeys[2];
    }

    public String getOs() {
        return nullCheck(m_os);
    }

    public String getOsVendor() {
        return nullCheck(m_vendor);
    }

    /**
     * A substring match, so it still matches after createDetails appends the address length; a
     * null OS shows the version.
     */
    public boolean getShowOsDistributorVersion() {
        if ((m_os != null) && (m_os.indexOf("Windows") >= 0)) {
            return false;
        } else {
            return true;
        }
    }

    public String getOsDistributorVersion() {
        return nullCheck(m_distVersion);
    }

    public int getMaxSwapSpace() {
        return m_swap;
    }

    public String getTimezone() {
        return nullCheck(m_timezone);
    }

    public String getTimezoneRegion() {
        return nullCheck(m_timezoneRegion);
    }

    public String getTimezoneDelta() {
        
        // Hours and minutes are taken from the signed delta and then made positive: -330 gives 5
        // and 30, producing "GMT-5:30", while 65 gives "GMT+1:05".
        int hours = Math.abs(m_timezoneDelta / 60);
        int minutes = Math.abs(m_timezoneDelta % 60);

        String time = "";

        if (minutes < 10) {
            time = hours + ":0" + minutes;
        } 
        else{
            time = hours + ":" + minutes;
        }

        // A zero delta counts as positive, giving "GMT+0:00".
        if (m_timezoneDelta >= 0) {
            time = "GMT+" + time;
        } 
        else{
          time = "GMT-" + time;
        }
        
        return time;
    }

    public String getMaxVM() {
        return nullCheck(m_maxVM);
    }
}
