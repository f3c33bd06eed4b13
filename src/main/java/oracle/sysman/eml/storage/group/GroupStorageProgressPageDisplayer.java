/*
 * Shows a progress page while group storage data loads, then holds the loaded model beans for the
 * page. `initialize` reads `target`, `type`, `ctxType` and `selTab` from the request, builds a URL
 * back to the same page path, and takes a private connection. `getGroupStorageData(PageInfo)`
 * registers this object on the `ProcessBean` with one step named after the no-argument
 * `getGroupStorageData`, then forwards to the progress page. That step fills the common section
 * bean and, depending on the tab, the allocation or usage bean, which callers read through the
 * getters. `initialize` must run before either `getGroupStorageData`, and `closePrivateConnection`
 * releases the connection it opened.
 */
package oracle.sysman.eml.storage.group;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.storage.common.StorageUrlUtil;
import oracle.sysman.eml.storage.resources.StorageResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Controller class for the data fetching portion of Group Storage Progress page
 * It acts as a controller for the group allocation summary, group usage summary and group storage common section beans
 */
public class GroupStorageProgressPageDisplayer 
{
	/**
	 * Copied from the request in initialize; the target is also put into the primary progress
	 * message and passed, with the type, to every model bean.
	 */
	private String m_target;
	private String m_type;
	private String m_ctxType;
	
	/**
	 * Points back to the requested page with target, type, ctxType and selTab; it is handed to the
	 * process bean as its return URL.
	 */
	private String m_returnUrl;
	
	/**
	 * Holds the selected tab URL parameter
	 */
	private Integer m_selectedTabIndex;
	
	/**
	 * Set only by initialize, and both getGroupStorageData methods dereference it, so initialize
	 * has to run first.
	 */
	private ProcessBean m_processBean;
	
	/**
	 * Holds private connection from back-end
	 */
	private OracleConnection m_privateConnection;
	
	/**
	 * Filled only by the background step: at most one of the allocation and usage beans is set per
	 * run, chosen by selTab, and both stay null when no member target has snapshots.
	 */
	private GroupAllocSummaryByHostModelBean m_groupAllocModelBean;
	private GroupUsageSummaryByHostModelBean m_groupUsageModelBean;
	private GroupStorageCommonSectionModelBean m_commonSectionModelBean;
	
	// Name of method in bean class to get group storage data for display
	private static final String GET_GROUP_STORAGE_DATA_METHOD              = "getGroupStorageData";
	
	
	
	
	public GroupStorageProgressPageDisplayer ()
	{
	}//Constructor

	
	
	/**
	 * Captures the request state and a private connection that the later background step reuses;
	 * the connection stays open until closePrivateConnection is called.
	 */
	public void initialize (PageInfo pageInfo, ProcessBean processBean) throws SQLException, RepositoryOperationException
	{
		m_processBean = processBean;
		
		HttpServletRequest request = pageInfo.getServletRequest ();
		m_selectedTabIndex     = StorageUrlUtil.getParameterAsIntegerObject (pageInfo, "selTab");
		m_target = request.getParameter ("target");
		m_type = request.getParameter ("type");
		m_ctxType = request.getParameter ("ctxType");
		
		//Returning to group storage page
		String selTab = m_selectedTabIndex + "";
		// Concatenating with "" turns a null Integer into the text "null", so an absent selTab is
		// sent back in the return URL as selTab=null.
		String[][] returnUrlPageProperties = new String[][] 
        { 
				{"target", m_target},
				{"type", m_type},
				{"ctxType", m_ctxType},
				{"selTab", selTab}
        };
		
		// The path comes from pageInfo, so the return URL leads back to whichever page made this
		// request, with the four properties above.
		m_returnUrl = StorageUrlUtil.getURL (request, pageInfo.getPath(), returnUrlPageProperties, (String[][]) null);
		
		// The private connection is cast to OracleConnection and shared by every model bean that
		// the step creates.
		ConnectionService connectionService = (ConnectionService) ServiceUtil.getService (pageInfo.getServletContext (), ConnectionService.class.getName ());
        m_privateConnection = (oracle.jdbc.OracleConnection) connectionService.getPrivateConnection ();
	}//initialize
	
	
	/**
	 * Sets up the progress page and returns a forward to it; the real loading happens later, when
	 * the progress framework calls the no-argument method that the step names.
	 */
	public PageForward getGroupStorageData (PageInfo pageInfo) throws Exception
	{
		HttpServletRequest request = pageInfo.getServletRequest ();
		m_processBean.setProcessingObject (this);
		// Errors are recorded on the process bean, not thrown, and the catch in the step method
		// reports them with setThrowableForStep.
		m_processBean.setContinueOnError (true);
		
		m_processBean.setSuccessEventName  ("groupStorageDisplaySuccess");
		m_processBean.setErrorEventName ("groupStorageDisplayError");
		
		// The step name must match the no-argument method below, because this object is registered
		// as the processing object that the step is invoked on.
		m_processBean.addStep
		(
				GET_GROUP_STORAGE_DATA_METHOD, 
				EcmUIUtil.getResourceString (request, StorageResourceBundle.class.getName(), "DISPLAY_GROUP_STORAGE_DETAILS_MESSAGE", (String[]) null)
		);
		
		m_processBean.setClientUpdatedStatus (false);
		
		m_processBean.setPageHeader
		(EcmUIUtil.getResourceString(request, StorageResourceBundle.class.getName(), "DISPLAY_GROUP_STORAGE_PAGE_HEADER", (String[]) null)
		);

		m_processBean.setPrimaryMessage
		(EcmUIUtil.getResourceString(request, StorageResourceBundle.class.getName(), 
				"DISPLAY_GROUP_STORAGE_PRIMARY_MESSAGE", new String[]{m_target})
		);

		m_processBean.setSecondaryMessage
		(EcmUIUtil.getResourceString(request, StorageResourceBundle.class.getName(), 
				"DISPLAY_GROUP_STORAGE_SECONDARY_MESSAGE", (String[]) null)
		);
		
		m_processBean.setReturnURL (m_returnUrl);
		
		m_processBean.setSelectedGlobalTabOrButton ("targets");
    	m_processBean.setSelectedGlobalHeader ("Groups");
		
		// Called only after every setter above, so the stored state carries all of them before the
		// forward is built.
		m_processBean.storeData (request);
		
		PageForward pageForward = ProgressPageUtils.getPageForwardForProgressPage (request, m_processBean);
		return pageForward;
	}//getGroupStorageData
	
	
	/**
	 * Method invoked from the progress page to display all the group storage details
	 * @throws Exception
	 */
	public void getGroupStorageData () throws Exception
	{
		// Any failure, including one from the bean loads, is logged and attached to step 1 on the
		// process bean instead of being rethrown.
		try
		{
			//Common Section Model Bean
			m_commonSectionModelBean = new GroupStorageCommonSectionModelBean ();
			m_commonSectionModelBean.setModelData (m_privateConnection, m_target, m_type);
			
			// With zero targets having snapshots the method returns early: the common bean is set,
			// but both tab beans stay null.
			if (m_commonSectionModelBean.getNumOfTargetsHavingSnapshots () == 0)
			{
				return;
			}//if
			
			//Based on selected tab, get the required data
			int selectedTabIndex = m_selectedTabIndex.intValue ();
			// Index 0 loads allocation data, index 1 loads usage data, and any other index loads
			// neither tab bean.
			if (selectedTabIndex == 0) {
				//We are dealing with allocation tab
				
				m_groupAllocModelBean = new GroupAllocSummaryByHostModelBean ();
				m_groupAllocModelBean.setModelData (m_privateConnection, m_target, m_type);
			}
			else if (selectedTabIndex == 1) {
				//We are dealing with usage tab

				m_groupUsageModelBean = new GroupUsageSummaryByHostModelBean ();
				m_groupUsageModelBean.setModelData (m_privateConnection, m_target, m_type);
			}
		}
		catch (Exception e)
		{
			s_logger.error ("Exception occured while computing group storage data in progress page step: " + e.getMessage ());
			m_processBean.setThrowableForStep (1, e);
		}
	}//getGroupStorageData

	
	public String getTarget ()
	{
		return m_target;
	}//getTarget
	
	public String getTargetType ()
	{
		return m_type;
	}//getTargetType

	
	public OracleConnection getPrivateConnection () {
		return m_privateConnection;
	}//getPrivateConnection
	
	
	/**
	 * Closes only a connection that is non-null and still open; any Throwable is logged and
	 * swallowed, so calling it during cleanup cannot throw.
	 */
	public void closePrivateConnection ()
	{
		try
		{
			if (m_privateConnection != null && !m_privateConnection.isClosed ())
			{
				JDBCUtil.close (m_privateConnection);
			}//if
		}
		catch (Throwable ignore)
		{
			s_logger.error ("Exception occured while closing private connection" + ignore.getMessage ());
		}//catch
	}//closePrivateConnection
	
	
	/**
	 * Null unless the step ran with selTab 0 and found at least one target with snapshots.
	 */
	public GroupAllocSummaryByHostModelBean getGroupAllocSummaryByHostModelBean ()
	{
		return m_groupAllocModelBean;
	}//getGroupAllocSummaryByHostModelBean
	
	
	/**
	 * Null unless the step ran with selTab 1 and found at least one target with snapshots.
	 */
	public GroupUsageSummaryByHostModelBean getGroupUsageSummaryByHostModelBean ()
	{
		return m_groupUsageModelBean;
	}//getGroupUsageSummaryByHostModelBean
	
	
	/**
	 * Null until the background step has run.
	 */
	public GroupStorageCommonSectionModelBean getGroupStorageCommonSectionModelBean ()
	{
		return m_commonSectionModelBean;
	}//getGroupStorageCommonSectionModelBean
	
	
	private static final Category s_logger = Category.getInstance (GroupStorageProgressPageDisplayer.class);
}//GroupStorageProgressPageDisplayer
