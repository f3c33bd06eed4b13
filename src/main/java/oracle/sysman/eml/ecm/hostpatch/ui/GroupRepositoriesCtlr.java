package oracle.sysman.eml.ecm.hostpatch.ui;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.hostpatch.HostPatchGroup;
import oracle.sysman.eml.ecm.hostpatch.HostPatchManager;
import oracle.sysman.eml.ecm.hostpatch.HostPatchRepos;
import oracle.sysman.eml.ecm.wizard.StepPage;
import oracle.sysman.eml.ecm.wizard.Steps;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedIntValueComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;

public class GroupRepositoriesCtlr extends GroupTrainWizCtlr
{
	private static final String ON="on";
	
	private static final String FTP="ftp";
	private static final String HTTP="http";
	private static final String FILE="file";
	
	private static final String MSG_TYPE="msgType";
	
	// repURLMsg stores the error/warning message attached with each repository url
	private static final String REP_URL_MSG="repURLMsg";
	
	private static final String EVENT_ADD_ROWS="addRows";

	private static final String REP_URL_TABLE_MSG="repURLTableMsg";
	private static final String REP_URL_TABLE_ERROR="repURLTableError";

	private static final String ROGUE_PKG_CHK_BX="roguePkgChkBx";
	private static final String HIGHER_VER_CHK_BX="higherVerChkBx";
	
	private static final String EVENT_CLK_ROGUE_PKG_CHK_BX="clkRoguePkgChkBx";
	private static final String EVENT_CLK_HIGHER_VER_CHK_BX="clkHigherVerChkBx";
	private static final String AUTO_UPD_CHK_BX = "complChkBx";
		
	protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
	{
		PageForward pageForward = null;

		Map params = pageInfo.getQueryParams();
		String event = (String) params.get("event");

		if (EVENT_ADD_ROWS.equals(event)) {
			doAddRows(pageInfo);
			pageForward = null;
		}
		else if (EVENT_CLK_ROGUE_PKG_CHK_BX.equals(event)) {
			doClkRoguePkgChkBx(pageInfo);
			pageForward = null;
		}
		else if (EVENT_CLK_HIGHER_VER_CHK_BX.equals(event)) {
			doClkHigherVerChkBx(pageInfo);
			pageForward = null;
		}
		else {
			pageForward = super.handleEvent(pageInfo);
		}

		return pageForward;
	}
	

	protected PageForward doNext(PageInfo pageInfo) throws IOException, ServletException
	{
		Steps steps = getSteps (pageInfo);
		Map params = pageInfo.getQueryParams();
		// enable the scripts and update schedule pages
		int indexScript = steps.getPageIndex ("ecm/hostpatch/groupPatchScripts");
		int indexSch = steps.getPageIndex("ecm/hostpatch/groupUpdateSchedule");
		StepPage scriptPage = (StepPage)steps.getPage (indexScript);
		if (!scriptPage.isEnabled()) {
			scriptPage.setEnabled (true);
		}
		StepPage schPage  = (StepPage)steps.getPage (indexSch);
		if (!schPage.isEnabled()) {
			schPage.setEnabled (true);
		}
		// name=needRebootPkgs is a hidden field therefore
		// collect its value
		String needRebootPkgs = (String) params.get("needRebootPkgs");
		steps.setData ("needRebootPkgs", needRebootPkgs);


		GenDataObjectList repURLTable = (GenDataObjectList) steps.getData("repURLTable");
		// The stored table is cleared and refilled from the submitted rows, so rows the user
		// removed or blanked are dropped; it is assumed to exist because prepareData has put it in
		// steps.
		repURLTable.clear();

		boolean noUrlProvided = false;
		boolean badUrl = false;

		Vector aVect = extractRepURLs(pageInfo);		
		if (aVect.size() != 0) {
			int i = 1;
			Enumeration repURLs = aVect.elements();

			while (repURLs.hasMoreElements()) {
				String aURL = (String) repURLs.nextElement();
				// Priorities are assigned from 1 in the order the non-blank rows were submitted,
				// so blank rows in between do not leave gaps; e.g. rows 0 and 2 filled give
				// priorities 1 and 2.
				boolean urlOk = addToRepURLTable(pageInfo, repURLTable, aURL, i, true);
				// All URLs are still added after a bad one so every row keeps its own error
				// message on redisplay.
				if(urlOk == false) badUrl = true;
				i++;
			}				
		} else {
			//There were no repository URLs which were provided by the user.
			//Therefore blank repository url shall be added.
			addToRepURLTable(pageInfo, repURLTable, "");
			noUrlProvided = true;
		}



		String ignorePkgList = (String) params.get("ignoreUnknownPkgList");
		String strictVerChkPkgList = (String) params.get("strictVerChkPkgList");

		steps.setData ("ignoreUnknownPkgList", ignorePkgList);
		steps.setData ("strictVerChkPkgList", strictVerChkPkgList);

	    String complChkBxVal = (String)  params.get(AUTO_UPD_CHK_BX);
		// An HTML checkbox submits "on" only when checked, so an absent parameter means unchecked.
		if (ON.equals(complChkBxVal)) {
			steps.setData (AUTO_UPD_CHK_BX, Boolean.TRUE);
		}
		else {
			steps.setData (AUTO_UPD_CHK_BX, Boolean.FALSE);
		}
		
		PageForward pageForward = null;
		// If no repository url is provided then throw an error message and
		// if a bad url is provided then way an error message
		// else allow go the next page.

		if(noUrlProvided == true) {

			String title = "PACKAGE_REPOSITORIES";
			String error = "NO_PKG_REP_PROVIDED";
			String msg = "AT_LEAST_ONE_REP_MUST_BE_PROVIDED";
			
			setErrorMsg(pageInfo, title, error, REP_URL_TABLE_MSG, msg, REP_URL_TABLE_ERROR);
		}
		else if(badUrl == true) {
			String title = "PKG_REP_URL";
			String error = "IMPROPER_URL_PROVIDED";
			setErrorMsg(pageInfo, title, error);
		}
		else {
			// The script and schedule pages were already enabled above even if validation fails
			// here.
			pageForward = super.doNext(pageInfo);
		}

		return pageForward;
	}

    protected PageForward prepareData (PageInfo pageInfo) throws IOException, ServletException
    {
		Steps steps = getSteps (pageInfo);
		StepPage page = getCurrentPage(pageInfo);
    	
    	GenDataObjectList repURLTable = (GenDataObjectList) steps.getData ("repURLTable");

		// repURLTable is the retrieve object that holds the repository urls.
		//
		// If repURLTable is null, it indicates the first hit to the page and data
		// this is mostly from the database

		if (repURLTable == null) {
			String action = (String) steps.getData ("action");

			// action is read without a null check, so reaching this page with no "action" in steps
			// throws NullPointerException; an action other than editGroup or createGroup leaves
			// repURLTable null and nothing is initialised.
			if (action.equals("editGroup")) {
				// repURLTable is null indicates that the first hit to the page is
				// happening

				// groupName is set in the chooseGroup page

				// Initialize the checkboxes from database

				String needRebootPkgs = null;

				String groupName = (String) steps.getData("groupName");
				
				HostPatchGroup hpGroup = getHostPatchGroup(pageInfo, groupName);

				// If the group lookup failed or found nothing, repURLTable stays null and the
				// setup below is skipped, so the next visit retries the database load.
				if (hpGroup != null) {
					// Retrieve repURLTable from the repositories in the group.
					repURLTable = getGroupRepURLs(pageInfo, hpGroup);
					// Retrieve needRbtPkgs
					needRebootPkgs = getGroupNeedRbtPkgs(pageInfo, hpGroup);

					// Each helper opens and closes its own connection; this one serves only the
					// flag reads in this block.
					Connection conn = HostPatchUtil.getConnection(pageInfo);
					try {
						// roguePkgChkBoxStat:'Check for Other Packages' is stored as 'MarkRoguePackages'
						// Logically it should have been 'DoNotMarkRoguePackages'
						boolean roguePkgChkBoxStat = hpGroup.getMarkRoguePackages(conn);
						// higherVerChkBoxStat: 'Only Alternate Version Packages Listed Below' is
						// stored as 'MarkHigherVersionPackageRogue (T which means do consider)'
						// logically it should be 'NeverMarkHigherVersionPackageRogue'
						boolean higherVerChkBoxStat = ((hpGroup.getMarkHigherVersionPackageRogue(conn))?false:true);
						String ignorePkgList = hpGroup.getIgnoredUnknownPackages(conn);
						String strictVerChkPkgList = hpGroup.getStrictVersionCheckPackages(conn);
						
						String updJobID = hpGroup.getUpdaterJobId(conn);						
						boolean updJobChkBoxStat = false;
						// Any non-null updater job id, even an empty string, counts as automatic
						// updates being on.
						if(updJobID != null) updJobChkBoxStat = true;

						steps.setData (ROGUE_PKG_CHK_BX, new Boolean(roguePkgChkBoxStat));
						steps.setData ("isRoguePkgUnChkd", new Boolean(!roguePkgChkBoxStat));
						steps.setData ("isHigherVerUnChkd", new Boolean(!higherVerChkBoxStat));
						steps.setData (HIGHER_VER_CHK_BX, new Boolean(higherVerChkBoxStat));
					 	steps.setData (AUTO_UPD_CHK_BX, new Boolean(updJobChkBoxStat));
						// Null lists from the database leave any value already in steps untouched
						// rather than clearing it.
						if(ignorePkgList != null) steps.setData ("ignoreUnknownPkgList", ignorePkgList);
						if(strictVerChkPkgList != null) steps.setData ("strictVerChkPkgList", strictVerChkPkgList);
						

					} catch (SQLException se) {
						showMessageWithDetails ( pageInfo, "error", se.toString(), HostPatchUtil.getStackTrace(se), "HIDE_TRACE", "SHOW_TRACE");
						HostPatchUtil.logError("GroupRepositoriesCtlr.prepareData: ", se);
					}
					finally {
	        			try {
	       					conn.close();
	       				} 
	       				catch (SQLException se) {
		       				HostPatchUtil.logError("GroupRepositoriesCtlr.prepareData:conn ", se);
	   	    			}
	   	   			}// finally block ends

					if(needRebootPkgs != null) steps.setData ("needRebootPkgs", needRebootPkgs);

				}
			}
			else if(action.equals("createGroup")) {
				repURLTable = new GenDataObjectList(false, 10);
				addToRepURLTable(pageInfo, repURLTable, "");
				steps.setData ("roguePkgChkBx", Boolean.TRUE);
				steps.setData ("isRoguePkgUnChkd", Boolean.FALSE);
				steps.setData ("isHigherVerUnChkd", Boolean.FALSE);
				steps.setData ("higherVerChkBx", Boolean.TRUE);

				steps.setData ("ignoreUnknownPkgList", "gpg-pubkey");
			}

			// repURLTable created is different from null either in
			// editGroup mode or createGroup mode and therefore
			// needs updation of the columns info and also a refresh
			// done is added as data to the context.	
			if (repURLTable != null) {
				setColHeader(pageInfo, repURLTable);
			    steps.setData("repURLColHeader", repURLTable.getColumnData());
				steps.setData("repURLTable", repURLTable);
			}
		}

		// Partial actions fired by the checkboxes; the arrays list the
		// components that are refreshed.
		FirePartialAction fpa1 = new FirePartialAction("clkRoguePkgChkBx", true, new String[]{"ignoreUnknownPkgListID", "higherVerChkBxID", "strictVerChkPkgListID"} );
		page.setData("onChangeRoguePkgChkBx", fpa1);
		FirePartialAction fpa2 = new FirePartialAction("clkHigherVerChkBx", true, new String[]{"strictVerChkPkgListID"} );
		page.setData("onChangeHigherVerChkBx", fpa2);


    	return super.prepareData (pageInfo);
    }
			

	private HostPatchGroup getHostPatchGroup(PageInfo pageInfo, String groupName)
	{
		HostPatchGroup hpGroup = null;

		Connection conn = HostPatchUtil.getConnection(pageInfo);

		HostPatchManager hpm = HostPatchManager.getInstance();
		
		try {
			hpGroup = hpm.findHostPatchGroup(conn, groupName);
		}
		catch (SQLException se) {
			showMessageWithDetails ( pageInfo, "error", se.toString(), HostPatchUtil.getStackTrace(se), "HIDE_TRACE", "SHOW_TRACE");
			HostPatchUtil.logError("GroupRepositoriesCtlr.getHostPatchGroup: ", se);
		}
		finally {
        	try {
       			conn.close();
       		} 
       		catch (SQLException se) {
	       		HostPatchUtil.logError("GroupRepositoriesCtlr.getHostPatchGroup:conn ", se);
   	    	}
   	  	} // finally block ends

		return(hpGroup);
	}


	private String getGroupNeedRbtPkgs(PageInfo pageInfo, HostPatchGroup hpGroup)
	{
		Connection conn = HostPatchUtil.getConnection(pageInfo);

		String needRebootPkgs = null;

		try {
			needRebootPkgs = hpGroup.getNeedRebootPkgs(conn);
		}
		catch (SQLException se) {
			showMessageWithDetails ( pageInfo, "error", se.toString(), HostPatchUtil.getStackTrace(se), "HIDE_TRACE", "SHOW_TRACE");
			HostPatchUtil.logError("GroupRepositoriesCtlr.getGroupNeedRbtPkgs: ", se);
		}
		finally {
       		try {
       			conn.close();
       		} 
       		catch (SQLException se) {
	   			HostPatchUtil.logError("GroupRepositoriesCtlr.getGroupNeedRbtPkgs:conn ", se);
    		}
   	   	} // finally block ends

		return(needRebootPkgs);
	}


	private GenDataObjectList getGroupRepURLs(PageInfo pageInfo, HostPatchGroup hpGroup)
	{
		// The connection is opened before the list so the finally block always has one to close.
		Connection conn = HostPatchUtil.getConnection(pageInfo);
		
		// Let it be 10, the table does take care of
		// changing it dynamically as data increases.
		
		GenDataObjectList repURLTable = new GenDataObjectList(false, 10);
		
		try {
			HostPatchRepos[] hpRepos = hpGroup.getRepos(conn);
			int i = 0;
			// A null array from getRepos gets a blank row; an empty array leaves the table with no
			// rows.
			if (hpRepos != null) {
				for (i = 0; i < hpRepos.length; i++) {
					String repURL = hpRepos[i].getURL(conn);
					// Database order sets the priorities, starting at 1.
					addToRepURLTable(pageInfo, repURLTable, repURL, i+1);
				}
			}
			else {
				// The group never had any package repositories
				// The table will be displayed with a blank row
				addToRepURLTable(pageInfo, repURLTable, "");
			}				
		}
		catch (SQLException se) {
			// On a database error the partly filled table is still returned, so edit mode can show
			// a subset of the repositories.
			showMessageWithDetails ( pageInfo, "error", se.toString(), HostPatchUtil.getStackTrace(se), "HIDE_TRACE", "SHOW_TRACE");
			HostPatchUtil.logError("GroupRepositoriesCtlr.getGroupRepURLs: ", se);
		}
		finally {
        	try {
       			conn.close();
       		} 
       		catch (SQLException se) {
	       		HostPatchUtil.logError("GroupRepositoriesCtlr.getGroupRepURLs:Close conn", se);
   	    	}
   	  	} // finally block ends

		return(repURLTable);
	}


	private void doAddRows(PageInfo pageInfo) 
	{
		Steps steps = getSteps (pageInfo);

		GenDataObjectList repURLTable = (GenDataObjectList) steps.getData ("repURLTable");
		repURLTable.clear();

		Vector aVect = extractRepURLs(pageInfo);

		int i = 1;
		int numURLs = aVect.size();


		// a blank row is added unless a bad url was provided
		boolean aBlankRowIsToBeAdded = true;

		if (numURLs != 0) {
			Enumeration repURLs = aVect.elements();

			while (repURLs.hasMoreElements()) {
				String aURL = (String) repURLs.nextElement();
				boolean urlOk = addToRepURLTable(pageInfo, repURLTable, aURL, i, true);
				i++;
				// One bad URL suppresses the extra blank row so the error is shown instead of
				// growing the table.
				if(urlOk == false) aBlankRowIsToBeAdded = false;
			}				
		}
		else {
			// There were no repUrl that was provided by the user 
			// It is assumed that the user hit the "AddRow" button 
			// in the page just entered and therefore we shall add a
			// blank row.
			aBlankRowIsToBeAdded = true;
		}

		if(aBlankRowIsToBeAdded) {
			// i is one past the last submitted row, so the new blank row continues the priority
			// sequence; with no URLs it gets priority 1.
			addToRepURLTable(pageInfo, repURLTable, "", i);
		}
		else {

			String title = "PKG_REP_URL";
			String error = "IMPROPER_URL_PROVIDED";
			setErrorMsg(pageInfo, title, error);

		}

		steps.setData("repURLTable", repURLTable);
	}


	/**
	 * Rebuilds the table from the submitted rows on a checkbox partial refresh so typed URLs
	 * survive the round trip; URLs are validated and marked but never block the refresh.
	 */
	private void collectURLs (PageInfo pageInfo)
	{
		Steps steps = getSteps (pageInfo);

		GenDataObjectList repURLTable = (GenDataObjectList) steps.getData ("repURLTable");
		repURLTable.clear();

		Vector aVect = extractRepURLs(pageInfo);

		int i = 1;
		int numURLs = aVect.size();

		if (numURLs != 0) {
			Enumeration repURLs = aVect.elements();

			while (repURLs.hasMoreElements()) {
				String aURL = (String) repURLs.nextElement();
				addToRepURLTable(pageInfo, repURLTable, aURL, i, true);
				i++;
			}				
		}
		else {
			// There were no repUrls provided by the user 
			// It is assumed that the user hit the 'AddRow" button 
			// in the page just entered and therefore we shall add a
			// blank row.
			addToRepURLTable(pageInfo, repURLTable, "", i);
		}

		steps.setData("repURLTable", repURLTable);
	}


	private void doClkRoguePkgChkBx(PageInfo pageInfo) 
	{
		Steps steps = getSteps (pageInfo);

		Map params = pageInfo.getQueryParams();

		String rogueChkBxVal = (String) params.get(ROGUE_PKG_CHK_BX);
		if (ON.equals(rogueChkBxVal)) {
			// roguePkgChkBx is ON
			// the dependent fields are enabled
			steps.setData (ROGUE_PKG_CHK_BX, Boolean.TRUE);
			steps.setData ("isRoguePkgUnChkd", Boolean.FALSE);
			steps.setData ("isHigherVerUnChkd", Boolean.FALSE); 
	
		}
		else {
			// roguePkgChkBx is OFF
			// the dependent fields are disabled
			steps.setData (ROGUE_PKG_CHK_BX, Boolean.FALSE);
			steps.setData ("isRoguePkgUnChkd", Boolean.TRUE); // To disable it
			steps.setData ("isHigherVerUnChkd", Boolean.TRUE); // To disable it
		}

		// the higherVer check box is always shown as checked
		steps.setData (HIGHER_VER_CHK_BX, Boolean.TRUE);

		collectURLs(pageInfo);
	}


	private void doClkHigherVerChkBx(PageInfo pageInfo) 
	{
		Steps steps = getSteps (pageInfo);

		Map params = pageInfo.getQueryParams();

		String higherVerChkBxVal = (String) params.get(HIGHER_VER_CHK_BX);

		if (ON.equals(higherVerChkBxVal)) {
			// higherVer is ON
			// the strict version check list is enabled
			steps.setData (HIGHER_VER_CHK_BX, Boolean.TRUE);
			steps.setData ("isHigherVerUnChkd", Boolean.FALSE);
	
		}
		else {
			// higherVer is OFF
			// the strict version check list is disabled
			steps.setData (HIGHER_VER_CHK_BX, Boolean.FALSE);
			steps.setData ("isHigherVerUnChkd", Boolean.TRUE);
		}

		collectURLs(pageInfo);
	}


	private Vector extractRepURLs(PageInfo pageInfo)
	{

		int tableLength = 0;
		Vector aVect = new Vector();

		Map params = pageInfo.getQueryParams();

		final String REP_URL_TABLE_LENGTH = "repURLTable:length";

		String tableLengthStr = (String) params.get(REP_URL_TABLE_LENGTH);
		if (tableLengthStr != null) {
			// "there was atleast one URL present

			tableLength = Integer.parseInt(tableLengthStr);
		}

		// scan through the repURLTable
		for (int i = 0; i <= tableLength; i++) {
			String repURL = (String) params.get("repURLTable:repURL:"+i);
			if(repURL != null && repURL.trim().length() != 0) {
				aVect.add(repURL);
			}
		}
		return(aVect);
	}

	/**
	 * Adds an unchecked row at priority 1; used for the single blank starter row.
	 */
	private boolean addToRepURLTable(PageInfo pageInfo, GenDataObjectList repURLTable, String repURL)
	{
		int priority = 1;
		return(addToRepURLTable(pageInfo, repURLTable, repURL, priority));
	}


	private boolean addToRepURLTable(PageInfo pageInfo, GenDataObjectList repURLTable, String repURL, int priority)
	{
		// by default when control comes here repURLMsg should be null
		return(addToRepURLTable(pageInfo, repURLTable, repURL, priority, false));
	}



	/**
	 * Returns false only when checking was requested and the URL is malformed or its protocol is
	 * not http, ftp or file; unchecked rows always return true and carry no message.
	 */
	private boolean addToRepURLTable(PageInfo pageInfo, GenDataObjectList repURLTable, String repURL, int priority, boolean urlIsToBeChecked)
	{
		// Return value of function
		// true indicates that a valid url is provided 
		// false indicates that an invalird url is provided 
		boolean urlOk = true;

		DictionaryData aDict = new DictionaryData();
		// Add priority
		aDict.put("priority", new Integer(priority));
		// Add repURL
		aDict.put("repURL", repURL);

		if(urlIsToBeChecked == true) 
		{
			String msg = null;
	
			try {
				URL aDummyURL = new URL(repURL);
				String protocol = aDummyURL.getProtocol();
				// getProtocol returns lower case as parsed, so the comparison against the
				// lower-case constants is exact.
				if (  !(   protocol.equals(HTTP) 
						|| protocol.equals(FTP) 
							|| protocol.equals(FILE)
						) 
					) 
				{
					// none of the intended protocols for file URL
					urlOk = false;
	
					msg = "MSG_SUPPORTED_PROTOCOLS";
				}
			}
			catch (MalformedURLException mue) {
				urlOk = false;
	
				msg = "MALFORMED_URL";
			}
			finally {
				// To know if url is malformed at the time of "Next"
				if(urlOk == false) {
					ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);
					String msgNLS = hpRB.getString(msg);
					aDict.put(MSG_TYPE, "error");
					aDict.put (REP_URL_MSG, msgNLS);
				}
			}
		}

		// The row is added whether or not it is valid so the user can see and correct it.
		repURLTable.addItem(aDict);
		return(urlOk);
	}

	
	private void setColHeader(PageInfo pageInfo, GenDataObjectList repURLTable)
	{
		final String REP_URL_KEY="repURL";
		final String PRIORITY_KEY="priority";
	
		// Both columns are sortable; priority sorts numerically and URL as text, keyed by the same
		// names put into each row's DictionaryData.
		ColumnInfo[] colInfo = new ColumnInfo[2];
	
		ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);

		// Column for "priority"
		// NAME_ATTR="PRIORITY"
		colInfo[0] = new ColumnInfo(hpRB.getString("PRIORITY"), new NamedIntValueComparator(PRIORITY_KEY), true);
	
		// Column for "repository urls"
		// NAME_ATTR="URL"
		colInfo[1] = new ColumnInfo(hpRB.getString("URL"), new NamedStringComparator(REP_URL_KEY), true);
	
	
		repURLTable.setColumnInfo(colInfo);
	}
}
