/*
 * Loads one client's operating-system details and its file-system list through a single
 * stored-procedure call, and holds them for a JSP page as strings and a sortable, pageable table.
 * init must run first. It builds the tab and breadcrumb URLs, reads the two returned cursors
 * through createDetails and createFsDataObjectList, and builds the table. sortColumn and navigate
 * then only change the saved sort or paging state and rebuild the table from the list already
 * held, without another database call.
 */
package oracle.sysman.eml.ecm.csa;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Hashtable;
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
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

public class OSFileSystemsBean extends AbstractCSABean
{
	/**
	 * Rows read from the file-system cursor, built once in init and reused by every later table
	 * rebuild.
	 */
	private GenDataObjectList m_fsList      = null;

	private UINode            m_fsTable  	= null;

	private boolean			  m_fsAscending = true;

	/**
	 * Index into the four columns name, type, loc and opt; the default 0 sorts by name.
	 */
	private int				  m_fsColumnIndex = 0;

	/**
	 * Paging value from the last goto event; null until one arrives.
	 */
	private String            m_fsNavValue = null;

    /**
     * OS name, with the address length appended in parentheses when both values are present.
     */
    private String	          m_os = "";

    private String	          m_vendor = "";

    /**
     * Capture time formatted in the client's own OS time zone, followed by that zone's short name.
     */
    private String	          m_timeStamp = "";

    private String	          m_timezoneDelta = "";

    private String				m_breadText  = "";

    private String				m_breadDest  = "";

    private String				m_generalDest = "";

    private String				m_fsDest     = "";

    private String				m_patchesDest = "";

    private String	  		    m_addrLength = "";

	public OSFileSystemsBean(String targetName)
	{
		super(targetName);
	}

	/**
	 * Returns an empty table on success; on a SQLException it returns titleText and mainText
	 * entries instead, and everything stored before the failure stays in the fields.
	 */
	public Hashtable init(PageInfo jspPageInfo)
	{
        initBundles(jspPageInfo);

		HttpServletRequest request = jspPageInfo.getServletRequest();

		Hashtable errors = new Hashtable();

    	ArrayMap parameterMap = new ArrayMap();
    	parameterMap.put("target",m_internalName);

        // The breadcrumb map needs to carry the searchBeanID
        // passed in the query string

        String searchBeanID = request.getParameter("searchBeanID");

        String page        = request.getParameter("page");
        String slice       = request.getParameter("slice");
        String other       = request.getParameter("other");
        String chart       = request.getParameter("chart");

        // Each destination built below carries this same map, so moving between the General, File
        // Systems and Patches tabs or back through the breadcrumb keeps the search and return
        // context.
        parameterMap.put("searchBeanID",searchBeanID);
        parameterMap.put("page",page);

        // Add the optional chart parameter; slice and other are only
        // passed along when a chart is given
        if (chart != null && !chart.equals(""))
        {
            parameterMap.put("chart", chart);
            parameterMap.put("slice", slice);
            parameterMap.put("other", other);
        }

        String returnURL = request.getParameter("returnUrl");
        parameterMap.put("returnUrl", returnURL);
        String returnTargetName = request.getParameter("returnTarget");
        String returnTargetType = request.getParameter("returnType");
        parameterMap.put("returnTarget", returnTargetName);
        parameterMap.put("returnType", returnTargetType);

        // The links are built before the database call, so they are set even when the query fails.
        m_breadDest 	 = PageUtil.getDestination(m_consoleServletPath + "ecm/csa/CSAClient",
                                                    null, parameterMap);
            m_generalDest 	 = PageUtil.getDestination(m_consoleServletPath + "ecm/csa/osGeneral",
                                                    null, parameterMap);
            m_fsDest         = PageUtil.getDestination(m_consoleServletPath + "ecm/csa/osFileSystems",
                                                    null, parameterMap);
            m_patchesDest 	 = PageUtil.getDestination(m_consoleServletPath + "ecm/csa/osPatches",
                                                    null, parameterMap);
        ResultSet detailsSet = null;
        ResultSet fsSet = null;

        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(m_context, ConnectionService.class.getName());
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        try
        {
            conn = (OracleConnection) connSrv.getConnection(m_request);
            stmt = (OracleCallableStatement) conn.prepareCall
                    ("begin ecm_csa.client_os_filesystem_data(?,?,?); end;");

            stmt.clearParameters();
            // Order of Parameters is important, so must do individual registering and setting
            // (RefCursor) Get client properties
            stmt.registerOutParameter(1,oracle.jdbc.OracleTypes.CURSOR);

            // (RefCursor) Get Filesystem properties
            stmt.registerOutParameter(2,oracle.jdbc.OracleTypes.CURSOR);

            // Input paramater of the asset key, passed to SP
            stmt.setString(3,m_internalName);

            // Execute this statement
            stmt.execute();

            // Only the first row of cursor 1 is read, as the details; cursor 2 yields one table
            // row per file system.
            detailsSet  = (ResultSet)stmt.getCursor(1);
            fsSet  = (ResultSet)stmt.getCursor(2);

            // Fill in data elements
            createDetails(detailsSet);
            // Runs after createDetails, so the title uses the display name that was just read.
            m_breadText = MessageFormat.format(m_csaRB.getString("CSA_PAGETITLE"), m_displayName);

    		m_fsList      = createFsDataObjectList(fsSet);
    		createFsTable(jspPageInfo);

        }
        catch (SQLException e)
        {
    			// Returns from inside the try; the finally block below still closes the cursors,
    			// statement and connection.
    			errors.put("titleText", m_csaRB.getString("SQL_ERROR"));
             errors.put("mainText",  e.getMessage());
            return errors;
        }
        finally
        {
            // Closes in the reverse order of creation, on both the success and the error return.
            JDBCUtil.close(detailsSet);
            JDBCUtil.close(fsSet);
            JDBCUtil.close(stmt);
            JDBCUtil.close(conn);
        }

		return errors;
	}

	/**
	 * Only the "fsTable" source is handled; any other source, like a null one, leaves the state
	 * unchanged.
	 */
	public void sortColumn(String source, int columnIndex, boolean ascending, PageInfo pageInfo)
	{
		if (source == null)
			return;

		if (source.equals("fsTable"))
		{
			// Stores the new sort state before rebuilding, because createFsTable reads it from
			// these fields.
			m_fsAscending        = ascending;
			m_fsColumnIndex      = columnIndex;
			createFsTable(pageInfo);
		}

	}

	public void navigate(String source, String value, PageInfo pageInfo)
	{
		if (source == null)
			return;

		if (source.equals("fsTable"))
		{
   			// The paging value is kept so that later sorts rebuild the table at the same position.
   			m_fsNavValue         = value;
			createFsTable(pageInfo);
		}
	}

    /**
     * Reads only the first row; an absent or empty result set leaves every field at its earlier
     * value.
     */
    private void createDetails(ResultSet set) throws SQLException
    {
        // make sure we have a ResultSet and that the ResultSet is not empty
        if ((null != set) && set.next())
        {
            m_displayName =  set.getString(set.findColumn("display_name"));
            // Each key is trimmed only when present, and a null key column leaves its existence
            // flag false.
            m_targetKeys[0] = set.getString(set.findColumn("target_key1"));
            m_targetKeys[1] = set.getString(set.findColumn("target_key2"));
            m_targetKeys[2] = set.getString(set.findColumn("target_key3"));
            for (int i = 0; i < 3; ++i)
            {
                if (m_targetKeys[i] != null)
                    m_targetKeys[i] = m_targetKeys[i].trim();
                // For example, a key of "  " is trimmed to "" and so counts as absent, and its
                // getShowCK flag is false.
                m_targetKeysExistence[i] = (m_targetKeys[i] != null && ! m_targetKeys[i].equals(""));
            }
            m_applicationID = set.getString(set.findColumn("application_id"));

		// Get stored date
	        Timestamp stamp = set.getTimestamp(set.findColumn("timestamp"));

		// In order for this date to be converted correctly to a string for the client, use the OS
		// Timezone of the system being viewed
		String timezoneRegion = set.getString(set.findColumn("os_timezone_region"));
		// An unknown region falls back to GMT in TimeZone.getTimeZone, a null region is passed as
		// GMT, and the short name follows from that zone.
		TimeZone zone = TimeZone.getTimeZone(timezoneRegion != null ? timezoneRegion : "GMT");
		// Whether the daylight or the standard short name is used depends on the stamp itself; for
		// America/Los_Angeles a July stamp gives PDT and a January one PST.
		String zoneDispName = zone.getDisplayName(zone.inDaylightTime(stamp), TimeZone.SHORT, m_locale);

		// Date and time both use the MEDIUM style in the viewer's locale; only the zone name comes
		// from the client's OS region.
		DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, m_locale);
		m_timeStamp = formatter.format(stamp) + " " + zoneDispName;

            // OS information
            m_os            = set.getString(set.findColumn("os"));
            m_vendor        = set.getString(set.findColumn("os_vendor"));
            m_addrLength    = set.getString(set.findColumn("os_address_length"));
            // For example, os "Linux" with address length "64" becomes "Linux (64)"; if either is
            // null, os is kept as read.
            if(m_os != null && m_addrLength != null)
                 m_os =m_os + " (" + m_addrLength +")";

        }


    }

	/**
	 * Column indexes are looked up once before the loop, and each field goes through nullCheck
	 * before it is stored. The row keys double as sort keys: each column's comparator orders rows
	 * by the key at the same position as its header.
	 */
	private GenDataObjectList createFsDataObjectList(ResultSet set) throws SQLException
   {
       GenDataObjectList list = new GenDataObjectList(true);

     	int idxName    = set.findColumn("resource_name");
    	int idxType   = set.findColumn("type");
        int idxLoc     = set.findColumn("mount_location");
        int idxOpt     = set.findColumn("mount_options");
       	while (set != null && set.next())
       	{
            String name = set.getString(idxName);
            String type = set.getString(idxType);
            String loc = set.getString(idxLoc);
            String opt = set.getString(idxOpt);

            DictionaryData oneRow = new DictionaryData();
            oneRow.put("name", nullCheck(name));
            oneRow.put("type", nullCheck(type));
            oneRow.put("loc", nullCheck(loc));
            oneRow.put("opt", nullCheck(opt));
             list.addItem(oneRow);
        }
      // These keys must match the DictionaryData keys above and the text bindings in
      // createFsTable, in the same order.
      String[] columnSortKeys = {"name", "type", "loc", "opt"};
       int len = columnSortKeys.length;
       String[]   columnNames    = {m_hcRB.getString("FILE_SYSTEM.RESOURCE_NAME"), m_hcRB.getString("FILE_SYSTEM.TYPE"), m_hcRB.getString("FILE_SYSTEM.MOUNT_LOCATION"), m_hcRB.getString("FILE_SYSTEM.MOUNT_OPTIONS")};
       ColumnInfo[] columnInfoArray = new ColumnInfo[len];
       for (int i = 0; i < len; ++i)
       {
           columnInfoArray[i] = new ColumnInfo(columnNames[i], new NamedStringComparator(columnSortKeys[i]), true);
       }
       list.setColumnInfo(columnInfoArray);
       // The block size sets how many rows one table page shows.
       list.setBlockSize(m_blockSize);
       return list;
   }

	/**
	 * Rebuilt from m_fsList on every init, sort and navigate, using the current sort column,
	 * direction and paging value.
	 */
	private void createFsTable(PageInfo pageInfo)
	{
     	GenDataObjectList columnFormats = new GenDataObjectList(false);

		TableBean table =
 			initializeTable(m_fsList, m_fsColumnIndex, m_fsAscending, m_fsNavValue, "fsTable", "fsTableID", pageInfo);
		// On a null table a text node takes its place, so getFsTable still yields a node to
		// render.
		if (table == null)
		{
			m_fsTable = new TextNode("Error: table is null");
			return;
		}

		// Children are added in the same order as the column info in createFsDataObjectList, so
		// header and cell line up.
		StyledTextBean name = new StyledTextBean();
		name.setTextBinding("name");
		table.addIndexedChild(name);

		StyledTextBean type = new StyledTextBean();
		type.setTextBinding("type");
		table.addIndexedChild(type);

		StyledTextBean loc = new StyledTextBean();
		loc.setTextBinding("loc");
		table.addIndexedChild(loc);

		StyledTextBean opt = new StyledTextBean();
		opt.setTextBinding("opt");
		table.addIndexedChild(opt);

    // One textFormat entry for each of the four columns, matching the four children above.
    DictionaryData column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    columnFormats.addItem(column);
    column = new DictionaryData();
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
		m_fsTable = table;
	}

	// getters for the Details Section
	public UINode getFsTable()
	{
        return m_fsTable;
    }

    public String getCapturedTime()
    {
        return m_timeStamp;
    }

    public String getGeneralDest()
    {
        return m_generalDest;
    }

    public String getFsDest()
    {
        return m_fsDest;
    }

    public String getPatchesDest()
    {
        return m_patchesDest;
    }

    public String getBreadText()
    {
        return m_breadText;
    }

	public String getBreadDest()
    {
        return m_breadDest;
    }

    public String getClientName()
    {
       return m_displayName;
    }

    /**
     * These flags are set in createDetails and stay false for keys that are null or blank after
     * trimming.
     */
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

    /**
     * Includes the address length suffix added in createDetails.
     */
    public String getOs()
    {
        return nullCheck(m_os);
    }
    public String getOsVendor()
    {
        return nullCheck(m_vendor);
    }

}
