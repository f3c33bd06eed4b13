package oracle.sysman.eml.ecm.hostpatch.ui;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.cabo.ui.data.tree.HGridDataProxy;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.hostpatch.HostPatchManager;
import oracle.sysman.eml.ecm.wizard.StepPage;
import oracle.sysman.eml.ecm.wizard.Steps;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;

/**
 * This is a controller for the interface to
 * submit the Job
 *
 */
public class EPatchReviewCtlr extends EPatchTrainWizCtlr
{

	//Review Page Ctlr

	/**
	 * Names of the page data
	 */
	private static final String SEL_PKGS_MIN_VALUE = "selPkgsMinValue";
	private static final String SEL_PKGS_MAX_VALUE = "selPkgsMaxValue";
	private static final String SEL_PKGS_COL_HEADER = "selPkgsColHeader";
	private static final String SEL_PKGS_CURR_VALUE = "selPkgsCurrValue";
	private static final String SEL_PKGS_BLOCK_SIZE = "selPkgsBlockSize";
	private static final String CREDS_TYPE = "credsType";
	private static final String PREF_CREDS = "prefCreds";
	private static final String OVERRIDE_CREDS = "overrideCreds";
	private static final String CREDS_TYPE_TEXT = "credsTypeText";
	private static final String OVERRIDEN_CRED_TYPE = "overridenCredType";
	private static final String ALL_HOSTS = "allHosts";
	private static final String EACH_HOST = "eachHost";
	private static final String APPLY_PRE_SCRIPT = "applyPreScript";
	private static final String PRE_SCRIPT_LOC = "preScriptLoc";
	private static final String APPLY_PRE_AS_ROOT = "applyPreAsRoot";
	private static final String APPLY_POST_SCRIPT = "applyPostScript";
	private static final String POST_SCRIPT_LOC = "postScriptLoc";
	private static final String APPLY_POST_AS_ROOT = "applyPostAsRoot";

	/**
	 * Override handleEvent to look for table events
	 */
	protected PageForward handleEvent(PageInfo pageInfo)
		throws ServletException, IOException
	{
		PageForward pageForward = null;
		Map params = pageInfo.getQueryParams();

		// The following are all of the query parameters that might be there
		String event = (String) params.get("event");
		String eventSrc = (String) params.get("source");
		String state = (String) params.get("state");
		String root = (String) params.get("root");
		String node = (String) params.get("node");

		// Falls back to "_root" when the request carries no "root" parameter.
		if (root == null)
			root = (String) params.get("_root");

		Steps steps = getSteps(pageInfo);
		// The proxy kept in the steps is used unchanged for "goto" and "sort", so the cast further
		// down requires it to be a ClientStateHGridDataProxy by then.
		HGridDataProxy hGridProxy = (HGridDataProxy)
			steps.getData("hGridProxy");

		// Check for table events
		if ("goto".equals(event))
		{
			// Only the two paged tables on this page get in-place paging; any other "goto" source
			// is a wizard train navigation handled by the parent.
			if ("selPkgs".equals(eventSrc) || "setCred".equals(eventSrc))
			{
				doTableGoto(pageInfo, eventSrc);
				// A null forward keeps the user on the review page so the table redraws at its new
				// position.
				pageForward = null;
			}
			else
			{
				pageForward = super.doGoto(pageInfo);
			}
		}

		else if ("sort".equals(event))
		{
			doTableSort(pageInfo, eventSrc);
			pageForward = null;
		}

		else if ("expand".equals(event) && "hostHGrid".equals(eventSrc))
		{
			hGridProxy = new ClientStateHGridDataProxy(state, root, node);
		}
		else if ("expandAll".equals(event) && "hostHGrid".equals(eventSrc))
		{
			hGridProxy = new ClientStateHGridDataProxy(state, root, true);
		}
		else if ("collapseAll".equals(event) && "hostHGrid".equals(eventSrc))
		{
			hGridProxy = new ClientStateHGridDataProxy(state, root, false);
		}
		else
		{
			// Any event not handled here resets the host grid to a fresh proxy before the parent
			// handles it.
			hGridProxy = new ClientStateHGridDataProxy();
			pageForward = super.handleEvent(pageInfo);
		}

		((ClientStateHGridDataProxy) hGridProxy).setBreadCrumbsEnabled(false);
		// Stored in both the steps and the page so the next request starts from the same expand
		// state and this render shows it.
		steps.setData("hGridProxy", hGridProxy);

		StepPage page = getCurrentPage(pageInfo);
		page.setData("hGridProxy", hGridProxy);

		return pageForward;
	}

	protected PageForward doPrev(PageInfo pageInfo)
		throws IOException, ServletException
	{
		Steps steps = getSteps(pageInfo);
		GenDataObjectList selPkgs = (GenDataObjectList) steps.getData("selPkgs");
		// prepareData switches the table to piecemeal paging; showing all rows again here lets the
		// previous step list every package.
		selPkgs.setShowAll(true);

		return super.doPrev(pageInfo);
	}

	/**
	 * Handle the Finish button. Submits the job that updates the selected
	 * packages on the selected hosts.
	 */
	protected PageForward doFinish(PageInfo pageInfo)
		throws IOException, ServletException
	{
		HashMap msgInfo = new HashMap();
		String msgType = null;
		String msgText = null;
		String[] jobNameAndLink = new String[2];
		ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);

		//
		// get selected Hosts and corresponding packages
		//
		ArrayList selPkgs = new ArrayList();
		ArrayList selHosts = new ArrayList();

		Steps steps = getSteps(pageInfo);
		ArrayList list = (ArrayList) steps.getData("groupsHostsList");

		// Node type 2 marks a host; only selected hosts go into the job, and group rows are
		// skipped.
		int numNodes = list.size();

		for (int i = 0; i < numNodes; i++)
		{
			//Get the data item
			DictionaryData node = (DictionaryData) list.get(i);

			// Get the Node type
			int nodeType = ((Integer) node.selectValue(null, "nodeType")).intValue();

			// Get selected of each node
			boolean selected = ((Boolean) node.selectValue(null, SELECTED_ATTR)).booleanValue();

			// Add the Host name to the list if it selected and a hostNode
			if (nodeType == 2)
			{
				if (selected)
				{ // add the host to the list of selected hosts
					String hostName = (String) node.selectValue(null, TEXT_ATTR);

					selHosts.add(hostName);
				}
			}
		}

		GenDataObjectList pkgsList = (GenDataObjectList)steps.getData("selPkgs");

		// The paging start is moved back to the first row before getMax() rows are read by index,
		// and the table stays at that position afterwards.
		int numSelPkgs = pkgsList.getMax();
		pkgsList.setStart(0);

		for (int i = 0; i < numSelPkgs; i++)
		{
			DictionaryData aDict = (DictionaryData)pkgsList.getItem(i);
			String pkgName = (String)aDict.selectValue(null, "pkgName");
			selPkgs.add(pkgName);
		}

		// Get connection from Session
		Connection conn = HostPatchUtil.getConnection(pageInfo);

		// Get an instance of the Host Patch Manager
		HostPatchManager hpm = HostPatchManager.getInstance();

		try
		{

			//
			// Get the required credentials added
			//
			JobCredRecord[] jobCredRecords = (JobCredRecord[])steps.getData("jobCredRecord");
			int credsToUse = ((Integer)steps.getData("credsToUse")).intValue();

			//
			// get the scripts options that are specified
			//
			String preAsRoot = null;
			// Each run-as-root flag always ends up "yes" or "no"; a script location stays null
			// when its script is not chosen.
			String postAsRoot = null;
			String preScriptLoc = null;
			String postScriptLoc = null;

			Boolean isPreScriptUnChkd = (Boolean)steps.getData("isPreScriptUnChkd");
			
			// A missing flag counts as unchecked, so a script runs only when the flag is
			// explicitly FALSE.
			if(isPreScriptUnChkd!=null && isPreScriptUnChkd.equals(Boolean.FALSE) )
			{			// if ckbx is CHkd then get the value of the run-as-root check box
				Boolean applyPreAsRoot = (Boolean)steps.getData("applyPreAsRootChkBx");
				if(applyPreAsRoot!=null && applyPreAsRoot.equals(Boolean.TRUE) )
				{	preAsRoot = "yes"; }
				else
				{	preAsRoot = "no"; }

				preScriptLoc= (String)steps.getData("preScriptLocation");
			}
			else
			{ preAsRoot="no";
			}

			Boolean isPostScriptUnChkd = (Boolean)steps.getData("isPostScriptUnChkd");
			
			if(isPostScriptUnChkd!=null && isPostScriptUnChkd.equals(Boolean.FALSE) )
			{			// if ckbx is CHkd then get the value of the run-as-root check box
				Boolean applyPostAsRoot = (Boolean)steps.getData("applyPostAsRootChkBx");
			
				if(applyPostAsRoot!=null && applyPostAsRoot.equals(Boolean.TRUE) )
				{	postAsRoot = "yes"; }
				else
				{	postAsRoot = "no"; }

				postScriptLoc= (String)steps.getData("postScriptLocation");
			}
			else
			{ postAsRoot="no";
			}

			//
			// now call the method to install the package
			//
			String jobID = hpm.updateHostPkgsImmediately(conn, selHosts, selPkgs, credsToUse, jobCredRecords, preScriptLoc, postScriptLoc, preAsRoot, postAsRoot);

			// message confirming that the submission of Package Install Job is successful
			msgType = "confirmation";
			msgText = hpRB.getString("EPATCH_JOB_SUBMIT_MSG");
			String[] jobInfo = new String[2];
			// Element 0 is the job name and element 1 is passed to getJobLink with it to build the
			// link.
			jobInfo = HostPatchManager.getJobInfo(conn, jobID);

			jobNameAndLink[0] = jobInfo[0];

			jobNameAndLink[1] = HostPatchUtil.getJobLink(pageInfo, jobInfo[0], jobInfo[1], null);

			msgInfo.put("jobsNamesAndLinks", jobNameAndLink);
		}
		catch (SQLException se)
		{
			HostPatchUtil.logError("EPatchReviewCtlr.doFinish: ", se);

			msgType = "error";
			msgText = hpRB.getString("EPATCH_JOB_SUBMIT_ERROR_MSG");

			String stackTrace = HostPatchUtil.getStackTrace(se);

			msgInfo.put("stackTrace", stackTrace);
		}
		finally
		{
			// The message is attached to the return URL whether or not the submit worked, so the
			// page that is returned to shows either confirmation or error.
			msgInfo.put("msgType", msgType);
			msgInfo.put("msgText", msgText);

			HttpServletRequest request = pageInfo.getServletRequest();
			InterPageMessage ipMsg = new InterPageMessage();
			ipMsg.setBody(msgInfo);

			MessageManager messageManager = MessageManager.getInstance(request);
			String returnURL = steps.getReturnURL();
			String returnURLWithMsg = messageManager.appendToURL(returnURL, ipMsg);
			steps.setReturnURL(returnURLWithMsg);

			try
			{
				// The session connection is closed here on every path; a close failure is only
				// logged.
				conn.close();
			}
			catch (SQLException se)
			{
				HostPatchUtil.logError("EPatchReviewCtlr.doFinish: ", se);
			}
		}

		// Runs after the return URL already carries the message.
		return super.doFinish(pageInfo);
	}

	/**
	 * Prepare the data for the review page.
	 */
	protected PageForward prepareData(PageInfo pageInfo)
		throws IOException, ServletException
	{
		Steps steps = getSteps(pageInfo);
		StepPage page = getCurrentPage(pageInfo);

		//Get the selPkgs Table
		GenDataObjectList selPkgs = (GenDataObjectList) steps.getData("selPkgs");

		// set the Column Header Info
		setSelPkgsColHeader(pageInfo, selPkgs);

		/* Set the piecemeal flag so that the data object
		* only returns the data necessary to draw a single
		* screen.
		*/
		selPkgs.setPieceMeal(true);

		page.setData(SEL_PKGS_COL_HEADER, selPkgs.getColumnData());			
		// Paging values are shown 1-based: a start of 0 is shown as 1, while the max is already a
		// count and is shown as is.
		page.setData(SEL_PKGS_CURR_VALUE,  new Integer(selPkgs.getStart()+1) );			
		page.setData(SEL_PKGS_MIN_VALUE, new Integer(selPkgs.getMin() + 1));
		page.setData(SEL_PKGS_MAX_VALUE, new Integer(selPkgs.getMax()));
		page.setData(SEL_PKGS_BLOCK_SIZE, new Integer(selPkgs.getBlockSize()));

		// Prepare Data for the Selected Hosts

		ArrayList list = (ArrayList) steps.getData("groupsHostsList");

		DictionaryData hGridData = getHGridData(pageInfo, list);
		page.setData("hGridData", hGridData);

		// Prepare Data for the Cedentials 
		ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);

		int credsToUse = ((Integer)steps.getData("credsToUse")).intValue();
		String credsTypeText = null;

		// Values 0 and 1 are preferred normal and privileged credentials, 2 is overridden; any
		// other value leaves the text null.
		switch (credsToUse)
		{
			case 0:

				credsTypeText = hpRB.getString("PREF_NORMAL_HOST_CRED");
				page.setData(CREDS_TYPE, PREF_CREDS);
				page.setData(CREDS_TYPE_TEXT, credsTypeText);

				break;

			case 1:

				credsTypeText = hpRB.getString("PREF_PRIV_HOST_CRED");
				page.setData(CREDS_TYPE, PREF_CREDS);
				page.setData(CREDS_TYPE_TEXT, credsTypeText);

				break;

			case 2:

				// Must be set whenever credsToUse is 2, otherwise equals is called on null.
				Boolean eachHostOptn = (Boolean)steps.getData("isEachHostSelected");

				if ( eachHostOptn.equals(Boolean.TRUE) )
				{
					credsTypeText = hpRB.getString("OVERRIDDEN_PREF_CREDS_EACH_HOST");
					page.setData(OVERRIDEN_CRED_TYPE, EACH_HOST);
					
					GenDataObjectList setCred = (GenDataObjectList)steps.getData("setCred");
					// Same 1-based paging values as the package table, for the per-host credential
					// table.
					page.setData("setCredCurrValue", new Integer(setCred.getStart() + 1));
					page.setData("setCredMinValue", new Integer(setCred.getMin() + 1));
					page.setData("setCredMaxValue", new Integer(setCred.getMax()));
					page.setData("setCredBlockSize", new Integer(setCred.getBlockSize()));
				}
				else
				{
					credsTypeText = hpRB.getString("OVERRIDDEN_PREF_CREDS_ALL_HOSTS");
					page.setData(OVERRIDEN_CRED_TYPE, ALL_HOSTS);
				}

				page.setData(CREDS_TYPE, OVERRIDE_CREDS);
				page.setData(CREDS_TYPE_TEXT, credsTypeText);

				break;
		}

		page.setData(CREDS_TYPE_TEXT, credsTypeText);

		// Prepare Data for the Scripts
		//
		// if pre script checkbox is not unchked get the values of applyPreAsRoot and scriptName
		//
		// get the value of isPreScriptUnchked checkbox attribute from the steps here
		Boolean isPreScriptUnChkd = (Boolean) steps.getData("isPreScriptUnChkd");

		// Same rule as in doFinish: a missing flag is shown as "no script".
		if(isPreScriptUnChkd!=null && isPreScriptUnChkd.equals(Boolean.FALSE) )
		{ 	// the pre script checkbox is checked
			page.setData(APPLY_PRE_SCRIPT,hpRB.getString("YES") );

			Boolean applyPreAsRoot = (Boolean)steps.getData("applyPreAsRootChkBx");

			String preScriptLoc= (String)steps.getData("preScriptLocation");	

			page.setData(PRE_SCRIPT_LOC, preScriptLoc);

			if(applyPreAsRoot!=null && applyPreAsRoot.equals(Boolean.TRUE) )
			{	page.setData(APPLY_PRE_AS_ROOT,  hpRB.getString("YES")); 
			}
			else
			{	page.setData(APPLY_PRE_AS_ROOT,  hpRB.getString("NO")); 
			}	
		}
		else
		{
			page.setData(APPLY_PRE_SCRIPT, hpRB.getString("NO") );
		}//end preScriptCheckBox if

		// if post script checkbox is not unchked get the values of applyPostAsRoot and scriptName
		//
		// get the value of isPostScriptUnchked checkbox attribute from the steps here
		Boolean isPostScriptUnChkd = (Boolean) steps.getData("isPostScriptUnChkd");

		if(isPostScriptUnChkd!=null && isPostScriptUnChkd.equals(Boolean.FALSE) )
		{ 	// the post script checkbox is checked
			page.setData(APPLY_POST_SCRIPT,hpRB.getString("YES") );

			Boolean applyPostAsRoot = (Boolean)steps.getData("applyPostAsRootChkBx");

			String postScriptLoc= (String)steps.getData("postScriptLocation");	

			page.setData(POST_SCRIPT_LOC, postScriptLoc);

			if(applyPostAsRoot!=null && applyPostAsRoot.equals(Boolean.TRUE) )
			{	page.setData(APPLY_POST_AS_ROOT,  hpRB.getString("YES")); 
			}
			else
			{	page.setData(APPLY_POST_AS_ROOT,  hpRB.getString("NO")); 
			}	
		}
		else
		{
			page.setData(APPLY_POST_SCRIPT, hpRB.getString("NO") );
		}//end postScriptCheckBox if

		return super.prepareData(pageInfo);
	}

	private void doTableGoto(PageInfo pageInfo, String tableName)
	{
		Map params = pageInfo.getQueryParams();
		Steps steps = getSteps(pageInfo);
		GenDataObjectList table = (GenDataObjectList) steps.getData(tableName);

		String currentValue = (String) params.get("value");
		// "value" is a 1-based row number; a non-numeric or missing value throws
		// NumberFormatException, and 0 or below leaves the table as it was.
		int startIdx = Integer.parseInt(currentValue);
		if (startIdx > 0)
		{
			// Converts to the table's 0-based start, e.g. value "11" gives start 10.
			table.setStart(startIdx - 1);
			table.setPieceMeal(true);
		}
	}

	private void doTableSort(PageInfo pageInfo, String tableName)
	{

		Steps steps = getSteps(pageInfo);
		GenDataObjectList table = (GenDataObjectList) steps.getData(tableName);

		Map params = pageInfo.getQueryParams();
		String sortState = (String) params.get("state");
		String value = (String) params.get("value");
		int colIdx = Integer.parseInt(value);
		// The "state" parameter holds the column's current state: no state or "descending" sorts
		// with the flag true, any other state with false.
		if (sortState == null || sortState.trim().equals(""))
			table.sort(colIdx, true);
		else
			if (sortState.equals("descending"))
				table.sort(colIdx, true);
			else
				table.sort(colIdx, false);
	}

	private void setSelPkgsColHeader(PageInfo pageInfo, GenDataObjectList selPkgs)
	{
		// key of the column used for sorting
		final String SEL_PKG_KEY = "pkgName";
		ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);

		// Set the ColumnInfo for selPkgs
		ColumnInfo[] colInfo = new ColumnInfo[1];
		// One sortable column, compared by the "pkgName" value of each row.
		colInfo[0] = new ColumnInfo(hpRB.getString("NAME"),
									new NamedStringComparator(SEL_PKG_KEY),
									true);
		selPkgs.setColumnInfo(colInfo);
	}

	/**
	 * Get the Data for the HGridDataViewItem
	 */
	private DictionaryData getHGridData(PageInfo pageInfo, ArrayList list)
	{
		// Element 0 of the list is the root. The list must contain a group node (type 1) before
		// any host row, otherwise the host has no parent and the final text update hits a null
		// group.
		DictionaryData rootNode = createHGridNode( (DictionaryData)list.get(0) );
		DictionaryData groupNode = null;
		int numNodes = list.size();
		int numChildNodes = 0;
		int totalChildNodes = 0;
		boolean groupAlreadyAdded = false;

		for (int i = 1; i < numNodes; i++)
		{
			//Get the data item
			DictionaryData listNode = (DictionaryData) list.get(i);

			// Create the node
			DictionaryData node = createHGridNode(listNode);

			// Get the Node type
			int nodeType = ((Integer) listNode.selectValue(null, "nodeType")).intValue();

			// A new group closes the previous one, whose text gets its selected and total host
			// counts.
			if (nodeType == 1)
			{
				// update the text of all the groupNodes
				if (groupNode != null)
				{
					String groupName = (String)groupNode.selectValue(null, TEXT_ATTR);
					String nodeTxt = getNodeTxt(pageInfo, groupName, numChildNodes, totalChildNodes);
					groupNode.put(TEXT_ATTR, nodeTxt);
				}
		
				groupNode = node;
				numChildNodes = 0;
				totalChildNodes = 0;
				// A group is only attached to the root once its first selected host is found, so
				// groups with no selected hosts never appear.
				groupAlreadyAdded = false;
			}
			else
			{ //The node is a child node
				// Counts every host in the group, selected or not, for the "selected of total"
				// text.
				totalChildNodes++;

				// add only if the child node is selected
				boolean selected = ( (Boolean) node.selectValue(null, SELECTED_ATTR)).booleanValue();

				if (selected)
				{ // add the child node to the parrent
					addChildToParent(node, groupNode);
					numChildNodes++;

					// add the group node to rootNode
					if(groupAlreadyAdded == false)
					{
						addChildToParent(groupNode, rootNode);
						groupAlreadyAdded = true; 
					}
				}
			}
		}

		// update the text for last group node
		String groupName = (String)groupNode.selectValue(null, TEXT_ATTR);
		String nodeTxt = getNodeTxt(pageInfo, groupName, numChildNodes, totalChildNodes);
		groupNode.put(TEXT_ATTR, nodeTxt);
	
		return rootNode;
	}

	private DictionaryData createHGridNode(DictionaryData listNode)
	{

		//Create a node
		DictionaryData aHGridNode = new DictionaryData();

		//Children
		ListDataObjectList childNodeList = new ListDataObjectList();
		// Every node gets an empty child list so addChildToParent can always append to it.
		aHGridNode.put(NODES_ATTR, childNodeList);

		// Set the properties
		aHGridNode.put(TEXT_ATTR,
					   (String) listNode.selectValue(null, TEXT_ATTR));
		aHGridNode.put("expandable",
					   (String) listNode.selectValue(null, "expandable"));
		aHGridNode.put(SELECTED_ATTR,
					   (Boolean) listNode.selectValue(null,SELECTED_ATTR) );

		return aHGridNode;
	}

	/**
	 * Add the childNode to the parrent.
	 */
	private void addChildToParent(DictionaryData childNode,
								  DictionaryData parentNode)
	{
		// Get the existing list of children
		ListDataObjectList childListOfParent =
			(ListDataObjectList) (parentNode.selectValue(null,
				UIConstants.NODES_ATTR.getAttributeName()) );

		//Add the child node
		childListOfParent.addItem(childNode);
	}

	/**
	 * Method to create node text.
	 */
	private String getNodeTxt(PageInfo pageInfo, String groupName, int numSelHosts, int totalHosts)
	{
		Object[] args = { groupName, new Integer(numSelHosts), new Integer( totalHosts) };

		ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);
		// For a group "G" with 5 hosts of which 2 are selected, the arguments are {"G", 2, 5} for
		// the NUMBER_OF_HOSTS_SELECTED pattern.
		String nodeTxt = MessageFormat.format(hpRB.getString("NUMBER_OF_HOSTS_SELECTED"), args);
		return nodeTxt;
	}

}
