package oracle.sysman.eml.ecm.hostpatch.ui;

import java.awt.Color;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.chart.ChartDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.hostpatch.HostPatchManager;
import oracle.sysman.eml.jobs.JobConstants;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

/**
 * This is the bean for "Linux Patching" page.
 * It contains details of Patch Enabled Hosts, details about management of hosts/groups and
 * status (problem and suspended executions) of recent Linux Patching Job executions.
 * This bean is used by the Compliance Home page and its controller ComplianceHomeCtlr.java.
 */
public class ComplianceHomeBean
{
	// Private Data members related to Compliance Home
	private GenDataObjectList m_table;              // For Status (problem, suspended executions) of Linux Patching Jobs
	// Number of Host-Patch Hosts
	private int m_numHostPatchHosts;                // Number of Linux-Patch Enabled hosts
	private int m_numHostPatchGroups;               // Number of Linux-Patch Enabled groups
	// Destinations for various links
	private String m_complianceAllGroupsDest;
	private String m_complianceAllHostsDest;
	private String m_complianceHistoryDest;
	private String m_epatchDest;
	private String m_undoPatchingDest;
	private String m_regUpdtProbDest;               // Problem executions of Register Updates Job
	private String m_regUpdtSusDest;                // Suspended executions of Register Updates Job
	private String m_ePatchUpdtDest;                // Problem and suspended executions of ePatch Updates Job
	private static String m_errorImgSrc;            // URL of error image
	private static String m_okImgSrc;               // URL of success message image
	private ResourceBundle m_hpRB;                  // Resource Bundle containing the display content
	private ListDataObjectList m_searchList;
	private int[] m_hostStates;
	private String[] m_pieSlicesDest;
	private ArrayList m_pieChartColors;
	private SimpleChartDataSource m_pieChartData;
	private EmChartImageMapItem[][] m_pieChartImageMap;
	private static final int SEVEN_DAYS = 7;

	// Option values for groups/hosts search
	private static final int OPTION_COMPLIANCE_ALL_GROUPS = 1;
	private static final int OPTION_COMPLIANCE_ALL_HOSTS  = 2;

	// Keys for data object field names
	private static final String SEARCH_OPTION = "searchOption";
	private static final String SEARCH_OPTION_VAL = "searchOptionVal";
	private static final String JOB_TYPE = "jobType";
	private static final String NUM_PROB_EXE = "numProbExe";
	private static final String PROB_EXE_IMG = "probExeImg";
	private static final String PROB_EXE_DEST = "probExeDest";
	private static final String PROB_EXE_DESC = "probExeDesc";
	private static final String NUM_SUS_EXE = "numSusExe";
	private static final String SUS_EXE_IMG = "susExeImg";
	private static final String SUS_EXE_DEST = "susExeDest";
	private static final String SUS_EXE_DESC = "susExeDesc";

	//========================== CONSTRUCTOR =================================
	/**
	 * Constructor: initialises the table, search list, links, pie chart settings and images
	 *
	 */
	ComplianceHomeBean(PageInfo pageInfo)
	{
		// Initialise the Resource Bundle
		m_hpRB = HostPatchUtil.getResourceBundle(pageInfo);

		m_pieChartColors = new ArrayList();
		// The three slots hold, in order, hosts of unknown compliance, non-compliant hosts and
		// compliant hosts; this order must match HOST_STATES_MSG_IDS, HOST_STATES_COLORS and the
		// filters of the pie slice links.
		m_hostStates = new int[3];
		for(int i=0; i<3; i++)
			m_hostStates[i] = 0;

		// Initialise the table
		m_table = new GenDataObjectList(true, 25);
		setColHeaders();
		setSearchList();
		setDestinations(pageInfo);
		setPieChartColors();
		// Must run after setDestinations, since each slice item reads m_pieSlicesDest; reordering
		// would throw a NullPointerException on the array.
		setPieChartImageMap();
		// These image URLs are static, so every construction overwrites them for all instances;
		// setJobsStausInfo reads them when building rows.
		setImgSrc(pageInfo);
	}

	/**
	 * Set the column headers
	 *
	 * @return void
	 */
	private void setColHeaders()
	{
		ColumnInfo[] colInfo = new ColumnInfo[3];
		colInfo[0] = new ColumnInfo(m_hpRB.getString("JOB_TYPE"), null, true);
		colInfo[1] = new ColumnInfo(m_hpRB.getString("PROBLEM_EXECUTIONS"), null, true);
		colInfo[2] = new ColumnInfo(m_hpRB.getString("SUSPENDED_EXECUTIONS"), null, true);

		m_table.setColumnInfo(colInfo);
	}

	/**
	 * Set the searchChoice list
	 *
	 * @return void
	 */
	private void setSearchList()
	{
		String[] searchOptions = new String[2];
		int[] searchOptionsVal = new int[2];

		searchOptions[0] = m_hpRB.getString("PATCHABLE_LINUX_GROUPS");
		searchOptions[1] = m_hpRB.getString("PATCHABLE_LINUX_HOSTS");

		searchOptionsVal[0] = OPTION_COMPLIANCE_ALL_GROUPS;
		searchOptionsVal[1] = OPTION_COMPLIANCE_ALL_HOSTS;

		m_searchList =  new ListDataObjectList();
		for(int i=0; i<searchOptions.length; i++)
		{
			DictionaryData aDict = new DictionaryData();
			aDict.put(SEARCH_OPTION, searchOptions[i]);
			aDict.put(SEARCH_OPTION_VAL, new Integer(searchOptionsVal[i]));
			m_searchList.addItem(aDict);
		}
	}

	/**
	 * Initialise destinations/links
	 *
	 * @param pageInfo -- PageInfo object
	 * @return void
	 */
	private void setDestinations(PageInfo pageInfo)
	{
		String cPath = HostPatchUtil.getConsolePath(pageInfo);
		String page = null;
		page = "ecm/hostpatch/complianceHistory";
		// Set the destination for "View Compliance History" link
		m_complianceHistoryDest = cPath + URLUtil.getURL(page, null, null);

		// Set the destination for Launch ePatch link
		page = "ecm/hostpatch/ePatchSelPkgs";
		HashMap params = new HashMap();
		params.put("event", "reset");
		m_epatchDest = cPath + URLUtil.getURL(page, null, params);

		// Set the destination for Undo Patching link
		page = "ecm/hostpatch/undoPatchingAction";
		m_undoPatchingDest = cPath + URLUtil.getURL(page, null, params);

		// The URL for allCompliantGroups
		page = "ecm/hostpatch/complianceAllGroups";
		m_complianceAllGroupsDest = cPath + URLUtil.getURL(page, null, null);
		// The URL for allComplianceHosts
		page = "ecm/hostpatch/complianceAllHosts";
		m_complianceAllHostsDest = cPath + URLUtil.getURL(page, null, null);

		// The URL for Pie chart's slices
		String[] filter = new String[3];
		filter[0] = "complianceUnknown";
		filter[1] = "nonCompliantHosts";
		filter[2] = "compliantHosts";
		page = "ecm/hostpatch/complianceAllHosts";
		m_pieSlicesDest = new String[3];
		for(int i=0; i<3; i++)
		{
			params = new HashMap();
			params.put("filter", filter[i]);
			m_pieSlicesDest[i] = cPath + URLUtil.getURL(page, null, params);
		}
	}// End method: setDestinations()

	/**
	 * Create and set the array-list of Colors for the Pie-Chart
	 *
	 */
	private void setPieChartColors()
	{
		for(int i=0; i<3; i++)
		{
			m_pieChartColors.add(HostPatchUIConstants.HOST_STATES_COLORS[i]);
		}
	}

	/**
	 * Object of EmChartImageMapItem for the three slices of Pie Chart
	 */
	private void setPieChartImageMap()
	{
		m_pieChartImageMap = new EmChartImageMapItem[1][3];
		for(int i=0; i<3; i++)
		{
			if(m_pieSlicesDest[i] != null)
				m_pieChartImageMap[0][i] = new EmChartImageMapItem(m_hpRB.getString(HostPatchUIConstants.HOST_STATES_MSG_IDS[i]), m_pieSlicesDest[i]);
			else
				m_pieChartImageMap[0][i] = new EmChartImageMapItem(m_hpRB.getString(HostPatchUIConstants.HOST_STATES_MSG_IDS[i]), null);
		}
	}

	/**
	 * Set the Url strings for success and error images
	 *
	 * @param pageInfo
	 * @return void
	 */
	private void setImgSrc(PageInfo pageInfo)
	{
		m_errorImgSrc = HostPatchUtil.getImageURL(pageInfo, "images/criticalind_active.gif");

		m_okImgSrc = HostPatchUtil.getImageURL(pageInfo, "images/okind_status.gif");
	}

	/**
	 * Get the data for Complaince Home:
	 * number of hosts, number of groups, number of hosts of individual compliance levels,
	 * status (problem and suspended executions) of recent Linux Patching jobs executions
	 *
	 * @param pageInfo The PageInfo object
	 * @param conn The JDBC connection
	 * @return void
	 * @exception SQLException is thrown upon any error in getting the data from DB.
	 */
	void setData(PageInfo pageInfo, Connection conn) throws SQLException
	{
		HostPatchManager hpm = HostPatchManager.getInstance();
		// Get the Number of Linux Patch Enabled Hosts
		m_numHostPatchHosts = hpm.getNumHostPatchHosts(conn);

		// Get the Number of Linux Patch Enabled Groups
		m_numHostPatchGroups = hpm.getNumHostPatchGroups(conn);

		int compliantHosts = hpm.getNumCompliantHosts(conn);
		int nonCompliantHosts = hpm.getNumNonCompliantHosts(conn);
		// Hosts that are neither compliant nor non-compliant count as unknown, e.g. 10 enabled
		// hosts with 6 compliant and 3 non-compliant give 1 unknown. The value goes negative if
		// the two counts exceed the total.
		int unknownCompliantHosts = m_numHostPatchHosts - (compliantHosts+nonCompliantHosts);
		// Index 0 is unknown, 1 non-compliant and 2 compliant, matching the slice labels, colours
		// and link filters built in the constructor.
		m_hostStates[1] = nonCompliantHosts;
		m_hostStates[0] = unknownCompliantHosts;
		m_hostStates[2] = compliantHosts;
		Object[][] pieData = new Object[3][2];
		for(int i=0; i<3; i++)
		{
			pieData[i][0] = m_hpRB.getString(HostPatchUIConstants.HOST_STATES_MSG_IDS[i]);
			// The chart data source receives each count as a string.
			pieData[i][1] = m_hostStates[i]+"";
		}
		m_pieChartData = new SimpleChartDataSource(pieData);

		// Set the status (problem and suspended executions) of recent Linux Patching Jobs (Last 7 days)
		setJobsStausInfo(pageInfo, conn);
	}// End method: setData(PageInfo, Connection)

	/**
	 * Get and set the status (problem and suspended executions) of recent Linux Patching Jobs (Last 7 days)
	 *
	 * @param pageInfo The PageInfo object
	 * @param conn The JDBC connection
	 * @return void
	 * @exception SQLException is thrown upon any error in getting the data from DB.
	 */
	private void setJobsStausInfo(PageInfo pageInfo, Connection conn) throws SQLException
	{
		// Repository job type ids, in the same order as the display names and the job links
		int jobType[] = new int[]{1, 4, 3, 2, 5, 6, 7};
		String[] jobTypeTxt = new String[]{m_hpRB.getString("PACKAGES_UPDATE"),
							   m_hpRB.getString("EMERGENCY_PATCHING"),
							   m_hpRB.getString("COMPLIANCE_COLLECTION"),
							   m_hpRB.getString("PACKAGES_AVAILABILITY"),
							   m_hpRB.getString("PATCHING_CONFIGURATION"),
							   m_hpRB.getString("UNDO_PATCHING"),
							   m_hpRB.getString("DWLD_PKGS")};
		// Status codes passed to the repository query and to getJobsLinks; getJobsLinks maps 2 and
		// 3 to its own filter values.
		int failedJob = 2;
        int suspendedJob = 3;
        // Links to the failed executions of each job type
        String[] probExeLinks = getJobsLinks(pageInfo, failedJob);
        // Links to the suspended executions of each job type
        String[] susExeLinks = getJobsLinks(pageInfo, suspendedJob);
        HostPatchManager hpm = HostPatchManager.getInstance();
        int numProbExe = -1;
        int numSusExe = -1;
		// One row is added per job type; a type whose query throws one of the two caught
		// exceptions is logged and left out, so the table can have fewer than seven rows. An
		// SQLException ends the loop and propagates.
		for(int i=0; i<jobType.length; i++)
		{
			try{
				numProbExe = hpm.getNumHostPatchJobsWithStatus(conn, jobType[i], failedJob, SEVEN_DAYS);
				numSusExe = hpm.getNumHostPatchJobsWithStatus(conn, jobType[i], suspendedJob, SEVEN_DAYS);

				DictionaryData aRow = new DictionaryData();
				aRow.put(JOB_TYPE, jobTypeTxt[i]);
				// A count of -1 leaves the row without count, image or link for that column; 0
				// shows the OK image without a link; any other count shows the error image and
				// links to the matching failed jobs.
				switch(numProbExe)
				{
					case -1: // No count available
						break;
					case 0: // No Problem Executions
						aRow.put(NUM_PROB_EXE, new Integer(numProbExe));
						aRow.put(PROB_EXE_IMG, m_okImgSrc);
						aRow.put(PROB_EXE_DESC, m_hpRB.getString("PROBLEM_EXECUTIONS"));
						break;
					default: //Default is error condition i.e. problem executions
						aRow.put(NUM_PROB_EXE, new Integer(numProbExe));
						aRow.put(PROB_EXE_IMG, m_errorImgSrc);
						aRow.put(PROB_EXE_DEST, probExeLinks[i]);
						aRow.put(PROB_EXE_DESC, m_hpRB.getString("PROBLEM_EXECUTIONS"));
				}// End switch block

				// Same handling as the problem count, using the suspended-execution links.
				switch(numSusExe)
				{
					case -1: // No count available
						break;
					case 0: // No such suspended executions
						aRow.put(NUM_SUS_EXE, new Integer(numSusExe));
						aRow.put(SUS_EXE_IMG, m_okImgSrc);
						aRow.put(SUS_EXE_DESC, m_hpRB.getString("SUSPENDED_EXECUTIONS"));
						break;
					default: // Default is error condition i.e. suspended executions
						aRow.put(NUM_SUS_EXE, new Integer(numSusExe));
						aRow.put(SUS_EXE_IMG, m_errorImgSrc);
						aRow.put(SUS_EXE_DEST, susExeLinks[i]);
						aRow.put(SUS_EXE_DESC, m_hpRB.getString("SUSPENDED_EXECUTIONS"));
				}// End switch block

				m_table.addItem(aRow);
			}catch(IllegalArgumentException iae){
				HostPatchUtil.logError("ComplianceHomeBean.setJobsStausInfo: Getting Job status for "+jobTypeTxt[i], iae);
			}catch(UnsupportedOperationException uoe){
				HostPatchUtil.logError("ComplianceHomeBean.setJobsStausInfo: Getting Job status for "+jobTypeTxt[i], uoe);
			}
		}// End for block
	}// End method: setJobsStausInfo(PageInfo, Connection)

	/**
	 * Get the Links to the jobs table page for various types of Patching
	 * Jobs private to Linux-Patching ecosystem.
	 *
	 * @param pageInfo
	 * @param status -- 2 for failed executions, 3 for suspended executions
	 * @return String[]
	 */
	private String[] getJobsLinks(PageInfo pageInfo, int status)
	{
		HashMap params = new HashMap();
		String jobsPage = "jobs/jobsTable";
		String cPath = HostPatchUtil.getConsolePath(pageInfo);
		String[] jobType = {"UpdateHostPackages", "ImmUpdatePackages", "GatherComplianceInfo",
						   "RefreshPackagesInfo", "ConfigHostForPatching", "UndoHostPatching", "DownloadLatestPkgs"};
		String[] jobsLinks = new String[jobType.length];
		String statusParam = null;
		// Status 2 becomes filter value -4 and 3 becomes -6; anything else becomes -999.
		switch(status)
		{
			case 2:
				statusParam = String.valueOf(-4);
				break;
			case 3:
				statusParam = String.valueOf(-6);
				break;
			default:
				statusParam = String.valueOf(-999);
				break;
		}

		String lastSevenDays = JobConstants.JOB_TIMEFRAME_WEEK.toString();

		params.put("event", "doJobFilter");
		params.put("filterStatus", statusParam);
		params.put("filterTimeframe", lastSevenDays);
		params.put("runsOrExecutionsChoice", "default");

		// The same map is reused for every job type, so filterTgtType must be removed for the
		// other types, otherwise a value set for an earlier type would leak into later links.
		for(int i=0; i<jobType.length; i++)
		{
			params.put("filterType", jobType[i]);
			// Only these two job types get a target-type filter of 0 added to their link.
			if(jobType[i].equals("GatherComplianceInfo") || jobType[i].equals("RefreshPackagesInfo"))
				params.put("filterTgtType", String.valueOf(0) );
			else
				params.remove("filterTgtType");
			jobsLinks[i] = cPath + URLUtil.getURL(jobsPage, params);
		}

		return jobsLinks;
	}// End method: getJobsLinks(PageInfo, int)

	/**
	 * Get the list for searchChoice
	 *
	 * @return ListDataObjectList
	 */
	public ListDataObjectList getSearchList()
	{
		return m_searchList;
	}

	/**
	 * Get the number of hosts registered with Linux Patching solution
	 *
	 * @return int
	 */
	public int getNumHostPatchHosts()
	{
		return m_numHostPatchHosts;
	}

	/**
	 * Get the number of groups registered with Linux Patching solution
	 *
	 * @return int
	 */
	public int getNumHostPatchGroups()
	{
		return m_numHostPatchGroups;
	}


	/**
	 * Get the URL for "View All Patch-Enabled Groups" link
	 *
	 * @return String
	 */
	public String getComplianceAllGroupsDest()
	{
		String dest = null;
		// If there are Linux-Enabled groups
		if(m_numHostPatchGroups != 0)
			dest = m_complianceAllGroupsDest;
		else
			dest = null;
		return dest;
	}

	/**
	 * Get the URL for "View All Patch-Enabled Hosts" link
	 *
	 * @return String
	 */
	public String getComplianceAllHostsDest()
	{
		String dest = null;
		// If there are Linux-Enabled hosts
		if(m_numHostPatchHosts != 0)
			dest = m_complianceAllHostsDest;
		else
			dest = null;
		return dest;
	}

	/**
	 * Get the URL for "View Compliance History" link
	 *
	 * @return String
	 */
	public String getComplianceHistoryDest()
	{
		return m_complianceHistoryDest;
	}

	/**
	 * Get the destination of Emergency Patching Wizard
	 *
	 * @return String
	 */
	public String getEmergencyPatchWizDest()
	{
		return m_epatchDest;
	}

	/**
	 * Get the destination of Undo Patching Wizard
	 *
	 * @return String
	 */
	public String getundoPatchingWizDest()
	{
		return m_undoPatchingDest;
	}

	public ChartDataSource getPieChartData()
	{
		return m_pieChartData;
	}

	public EmChartImageMapItem[][] getPieChartImageMap()
	{
		return m_pieChartImageMap;
	}

	public ArrayList getPieChartColors()
	{
		return m_pieChartColors;
	}

	public Color getPieChartBackgroundColor()
	{
		return HostPatchUIConstants.BACKGROUND_COLOR;
	}

	/**
	 * Get the column headers
	 *
	 * @return DataObjectList
	 */
	public DataObjectList getcolHeaders() {
		return m_table.getColumnData();
	}

	/**
	 * Get the rows
	 *
	 * @return DataObjectList
	 */
	public DataObjectList getRows() {
		return m_table;
	}

	/**
	 * Reset the data
	 */
	void resetData()
	{
		// Only the job status rows are cleared; counts and chart data stay until setData replaces
		// them.
		m_table.clear();
	}
}
