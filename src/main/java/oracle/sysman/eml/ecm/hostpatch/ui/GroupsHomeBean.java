/*
 * Builds and holds the paged, sortable table model for a page listing host-patch groups. The
 * constructor loads a resource bundle from the page info and defines five sortable columns.
 * setData then queries every group matching a pattern, adds one dictionary row per group (links,
 * counts, schedule text, updater job) and sorts by the first column. Later calls toggle each row's
 * disclosed flag, remove a group along with repositories no other group still uses, move the
 * paging window or re-sort. The getters expose rows, column headers and paging bounds to the view.
 */
package oracle.sysman.eml.ecm.hostpatch.ui;

import java.net.MalformedURLException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.hostpatch.HostPatchGroup;
import oracle.sysman.eml.ecm.hostpatch.HostPatchManager;
import oracle.sysman.eml.ecm.hostpatch.HostPatchRepos;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedIntValueComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;

public class GroupsHomeBean
{

	// ----------------------------------------------------------------
	// Instance Variables
	// ----------------------------------------------------------------

	private GenDataObjectList   m_table;  // data model
	/**
	 * Supplies the column headers and the placeholder texts NONE, SCHEDULE_NOT_SET and
	 * NO_JOB_FOUND; it must be set before setColHeaders runs.
	 */
	private ResourceBundle      m_hpRB;

	// group local columns names
	private static final String REP_URL           = "repURL";
	/**
	 * Keys of each row dictionary; five of them are also comparator keys, so NUM_HOSTS and
	 * NUM_PKG_REPOS must hold Integer values for the int-value comparators.
	 */
	private static final String MATURITY          = "maturity";
	private static final String NUM_HOSTS         = "numHosts";
	private static final String DISCLOSED         = "disclosed";
	private static final String GROUP_NAME        = "groupName";
	private static final String GROUP_DEST        = "groupDest";
	private static final String REP_URL_LIST      = "repURLList";
	private static final String NUM_PKG_REPOS     = "numPkgRepos";
	private static final String SCHEDULE_INFO     = "scheduleInfo";
	private static final String NUM_HOSTS_DEST    = "numHostsDest";
	private static final String NEED_REBOOT_PKGS  = "needRebootPkgs";
	private static final String UPDATER_JOB_NAME  = "updaterJobName";
	private static final String UPDATER_JOB_LINK  = "updaterJobLink";

	// ----------------------------------------------------------------
	// Constructor
	// ----------------------------------------------------------------

	/***
	 * Set up the resource bundle.
	 * Initialize GenDataObjectList.
	 * @param  pageInfo PageInfo object
	 */
	public GroupsHomeBean( PageInfo pageInfo )
	{
		m_hpRB = HostPatchUtil.getResourceBundle( pageInfo );
		m_table = new GenDataObjectList( true, 25 );
		// Runs after m_hpRB is assigned because every header text is looked up in that bundle.
		setColHeaders();
	}
	/***
	 * Set Column Headers
	 */
	private void setColHeaders()
	{
		String GROUP_KEY      = GROUP_NAME;
		String MATURITY_KEY   = MATURITY;
		String HOSTS_KEY      = NUM_HOSTS;
		String REPOS_KEY      = NUM_PKG_REPOS;
		String UPDATER_KEY    = UPDATER_JOB_NAME;
				
		// Array order fixes the column indexes used by sort(colIdx) and by the initial sort(0): 0
		// name, 1 hosts, 2 updater job, 3 maturity, 4 repositories.
		ColumnInfo colInfo[] = new ColumnInfo[5];
		colInfo[0] = new ColumnInfo(m_hpRB.getString("NAME"), new NamedStringComparator(GROUP_KEY), true);
		colInfo[1] = new ColumnInfo(m_hpRB.getString("PATCHABLE_HOSTS"), new NamedIntValueComparator(HOSTS_KEY), true);
		colInfo[2] = new ColumnInfo(m_hpRB.getString("PACKAGES_UPDATE_JOB"), new NamedStringComparator(UPDATER_KEY), true);		
		colInfo[3] = new ColumnInfo(m_hpRB.getString("MATURITY"), new NamedStringComparator(MATURITY_KEY), true);
		colInfo[4] = new ColumnInfo(m_hpRB.getString("PACKAGE_REPOSITORIES"), new NamedIntValueComparator(REPOS_KEY), true);
		m_table.setColumnInfo(colInfo);
	}

	/***
	 * Set group's data to the data model object m_table
	 * which is used to shuttle data objects between the
	 * controller and the view.
	 * @param  pageInfo PageInfo object
	 * @param  conn database connection object
	 * @param  groupRegex regular expression
	 * @return void
	 * @throws SQLException if it fails
	 */
	void setData( PageInfo pageInfo, Connection conn, String groupRegex )
		throws SQLException, ParseException
	{
		HostPatchManager hpMgr = HostPatchManager.getInstance();
		HostPatchGroup[] hpGroup = hpMgr.getHostPatchGroups( conn, groupRegex );

		// Each group triggers several separate lookups on conn, and every row is appended to
		// m_table without clearing it, so resetData must precede a reload.
		for(int i=0; i<hpGroup.length; i++) {

			String groupName = hpGroup[i].getName();
			String maturity = hpGroup[i].getMaturityLevel( conn );
			int numHosts = hpGroup[i].getHosts( conn ).length;

			String groupDest = getEmGroupHomeUrl( pageInfo, groupName );
			String numHostsDest = getTargetsHomeUrl( pageInfo, groupName );

			String needRebootPkgs = hpGroup[i].getNeedRebootPkgs( conn );
			// A null, empty or whitespace-only value such as "  " is shown as the bundle's NONE
			// text instead.
			if ( needRebootPkgs == null || needRebootPkgs.trim().length() == 0 )
			{
				needRebootPkgs = m_hpRB.getString("NONE");
			}

			HostPatchRepos[] hpRepos = hpGroup[i].getRepos( conn );
			int numPkgRepos = hpRepos.length;
			// Nested list holding one dictionary per repository with only its REP_URL, stored in
			// the row under REP_URL_LIST.
			ListDataObjectList repURLList = new ListDataObjectList();

			for (int j = 0; j < numPkgRepos; j++) {
				DictionaryData aRepURL = new DictionaryData();
				aRepURL.put( REP_URL, hpRepos[j].getURL( conn ) );
				repURLList.addItem( aRepURL );
			}

			HttpServletRequest request = pageInfo.getServletRequest();
			ServletContext servletContext = pageInfo.getServletContext();

			Schedule schedule = hpGroup[i].getUpdateSchedule( conn );
			DictionaryData aDict = new DictionaryData();
			String scheduleInfo = null;
			if ( schedule != null )
			{
				// The "<br>" separator joins the schedule parts for HTML display.
				scheduleInfo = schedule.toString( request, servletContext, "<br>" );
			}
			else
			{
				scheduleInfo = m_hpRB.getString("SCHEDULE_NOT_SET");
			}

			String jobID = hpGroup[i].getUpdaterJobId(conn);                	
			// Starts as two null strings and is replaced only when a job id exists; getJobInfo may
			// still return null, which falls to the else branch.
			String[] jobInfo = new String[2];
			if(jobID != null )
			{
				jobInfo = HostPatchManager.getJobInfo( conn, jobID );
			}
			if( jobID != null && jobInfo != null)
			{
				// jobInfo[0] serves both as the displayed name and as the first link argument;
				// jobInfo[1] is the second.
				String updaterJobLink = HostPatchUtil.getJobLink( pageInfo , jobInfo[0], jobInfo[1], null );
				aDict.put( UPDATER_JOB_NAME, jobInfo[0] );
				aDict.put( UPDATER_JOB_LINK, updaterJobLink );
			} 
			else
			{
				// In this branch the row gets no UPDATER_JOB_LINK key at all, only the placeholder
				// text under UPDATER_JOB_NAME.
				String scheduleNotSet = m_hpRB.getString("NO_JOB_FOUND");
				aDict.put( UPDATER_JOB_NAME, scheduleNotSet );
			}
			
			aDict.put( GROUP_NAME, groupName );
			aDict.put( GROUP_DEST, groupDest );
			aDict.put( NUM_HOSTS, new Integer(numHosts) );
			aDict.put( NUM_HOSTS_DEST, numHostsDest );
			aDict.put( MATURITY, maturity );
			aDict.put( NUM_PKG_REPOS, new Integer(numPkgRepos) );
			aDict.put( NEED_REBOOT_PKGS, needRebootPkgs);
			aDict.put( REP_URL_LIST, repURLList );
			aDict.put( SCHEDULE_INFO, scheduleInfo );
			// Every freshly loaded row starts collapsed.
			aDict.put( DISCLOSED, new Boolean(false));

			m_table.addItem(aDict);
		}
		
		// sort data
		m_table.sort(0);
	}

	// get URL of EM group home page for a given group name
	private String getEmGroupHomeUrl(PageInfo pageInfo, String groupName)
	{
		// Yields the console path followed by the group home page with target set to the group
		// name and type set to composite.
		String targetType = "composite";
		String target     = groupName;

		HashMap props  = new HashMap();
		props.put("target", target);
		props.put("type",   targetType);

		String cPath = HostPatchUtil.getConsolePath(pageInfo);
		String page = "target/groups/view/home";
		String groupHomePageUrl = cPath + URLUtil.getURL(page, props);
		
		return groupHomePageUrl;
	}
	
	// get URL that shows all targets of a group in EM
	private String getTargetsHomeUrl(PageInfo pageInfo, String groupName)
	{
		// Same parameters as getEmGroupHomeUrl; only the page differs, pointing to the group's
		// members view.
		String targetType = "composite";
		String target     = groupName;
		
		HashMap props  = new HashMap();
		props.put("target", target);
		props.put("type",   targetType);

		String cPath = HostPatchUtil.getConsolePath(pageInfo);
		String page = "target/groups/view/members";
		String targetsHomeURL = cPath + URLUtil.getURL(page, props);
		
		return targetsHomeURL;
	}
	
	// get details states from m_table and return them as list
	public ListDataObjectList getDetailsState()
	{
		// Produces one single-key dictionary per row, in the table's current order, carrying just
		// that row's DISCLOSED flag.
		ListDataObjectList detailsStateList = new ListDataObjectList();
		for ( int i=0; i < m_table.getLength(); i++ )
		{
			DictionaryData aDict = (DictionaryData)m_table.getItem(i);
			// Returns null if a row was stored without DISCLOSED, but setData and setDetailsState
			// always set it.
			Boolean detailsState = (Boolean)aDict.selectValue( null, DISCLOSED );
			detailsStateList.addItem( new DictionaryData( DISCLOSED, detailsState ) );				
		}
		return detailsStateList;
	}
	
	/***
	 * Remove the specified group from database; also remove 
	 * the specified group from m_table model.
	 * @param  conn database connection object
	 * @param  groupName group name
	 * @param  index index of the group in m_table
	 * @return void
	 * @throws SQLException if it fails
	 * @throws IllegalArgumentException if it fails
	 * @throws MalformedURLException if it fails
	 */
	void removeGroup( Connection conn, String groupName, int index ) throws SQLException, IllegalArgumentException, MalformedURLException {
		
		HostPatchManager hpm = HostPatchManager.getInstance();
		// If no group has this name, nothing is deleted from the database but the row at index is
		// still removed below.
		HostPatchGroup hpGroup = hpm.findHostPatchGroup( conn, groupName );
		if ( hpGroup != null )
		{
			// The repository list is read before the delete so that the repositories the group
			// used are still known afterwards.
			HostPatchRepos[] hpRepos = hpGroup.getRepos( conn );
			int numRepos = hpRepos.length;
			hpm.deleteHostPatchGroup( conn, groupName );

			for ( int i=0; i<numRepos; i++ )
			{
				HostPatchGroup[] grpsOfRepos = hpRepos[i].getGroups( conn );
				// After the group is gone, a repository left with zero groups is removed by its
				// URL; repositories shared with other groups stay.
				if ( grpsOfRepos.length == 0 )
				{
					hpm.removeHostPatchRepos( conn, hpRepos[i].getURL( conn ) );
				}
			}
		}
		// index is a position in m_table's current order, so the caller must pass the index that
		// matches groupName.
		m_table.removeItem( index );
	}

	// set details state of the specified group
	void setDetailsState( boolean state, int idx )
	{
		// The updated dictionary is written back with setItem at the same position.
		DictionaryData aDict = (DictionaryData)m_table.getItem( idx );
		aDict.put( DISCLOSED, new Boolean(state) );
		m_table.setItem(aDict, idx);
	}

	// set details state of all groups
	void setDetailsState( boolean state )
	{
		// Applies the same flag to every row, for example collapsing all rows at once.
		for (int i=0; i < m_table.getLength(); i++)
		{
			DictionaryData aDict = (DictionaryData)m_table.getItem(i);

			aDict.put( DISCLOSED, new Boolean(state) );
			m_table.setItem(aDict, i);
		}
	}

	void setStart( int start )
	{
		// start arrives 1-based; zero or negative values are ignored, and for example 26 becomes
		// internal start 25 with piecemeal mode switched on.
		if (start > 0) {
			m_table.setStart(start-1);
			m_table.setPieceMeal(true);		
		}
	}

	public DataObjectList getcolHeaders(){
		return m_table.getColumnData();
	}

	public DataObjectList getRows(){
		return m_table;
	}

	public int getCurrentValue(){
		// Adds 1 to turn the table's 0-based start back into the 1-based value the page uses;
		// getMinValue does the same.
		return   m_table.getStart()+1;
	}

	public int getMinValue(){
		return  m_table.getMin()+1;
	}

	public int getBlockSize(){
		return m_table.getBlockSize();
	}

	public int getMaxValue(){
		// Returned without the +1 adjustment applied to the current and minimum values.
		return m_table.getMax();
	}

	void resetData()
	{
		// Empties the rows so that a following setData does not append duplicates of existing
		// groups.
		m_table.clear();
	}

	void sort( String sortState, int colIdx )
    {
		// A null or blank state and "descending" both call sort with true; any other value, for
		// example "ascending", calls it with false.
		if( sortState == null || sortState.trim().equals("") )
		{
			m_table.sort( colIdx, true );
		}
    	else if( sortState.equals("descending") )
		{		        		
	        m_table.sort( colIdx, true );				
    	} 
        else 
        {
        	m_table.sort( colIdx, false );				    	
	    }
	}
}
