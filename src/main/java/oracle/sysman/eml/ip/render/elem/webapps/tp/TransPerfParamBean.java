/*
 * Backs a single-selection list of values for picking one transaction of a target, with rows read
 * from MGMT_BCN_TXN_DEFN. The constructor fills lovPageData with the column, header and format
 * entries. prepareData then adds the table rows, optionally filtered by search text, and for
 * "lovStartup" builds a forward to the entry selector that carries this bean in an
 * InterPageMessage. filter reruns the query with the targets and params that prepareData stored
 * earlier in lovPageData. selectInputTransaction checks a typed name and records an error. The
 * static helpers share getTransactions, which turns each row into a dictionary keyed textKey,
 * valueKey, txnGuid and typeKey.
 */
package oracle.sysman.eml.ip.render.elem.webapps.tp;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ip.render.elem.webapps.SingleSelectionLOVData;
import oracle.sysman.eml.ip.render.elem.webapps.WebappsElemUtil;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.eml.ip.ui.edit.IPSetParametersController;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.eml.ip.emr.webapps.IPWebappsResource;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class TransPerfParamBean implements SingleSelectionLOVData {

	private static Category s_log = Category.getInstance(TransPerfParamBean.class);
	/**
	 * Transaction name shown as the current choice; set by setCurrTrans or by a failed
	 * selectInputTransaction, and used to prefill searchText on "doLoad".
	 */
	private String currTransName; 
	/**
	 * Rows shown in the list; cleared at the start of every prepareData call, so it only ever
	 * holds the latest query result.
	 */
	private GenDataObjectList transactionList;
	/**
	 * Dictionary read by the list page; it holds the display data and also the targets and params
	 * that filter needs later.
	 */
	private DictionaryData lovPageData = null; 
	/**
	 * Return URL, set only by a "doLoad" call, so a later "lovStartup" call builds its select URL
	 * from it.
	 */
	private String param = null;
	private String errorMsg = null;
	private String errorType = null;


	/**
	 * One bind variable, the target guid; getTransactions reads the three columns by position, so
	 * their order matters.
	 */
	private static final String QUERY_TXNS = "SELECT name,txn_guid,txn_type FROM MGMT_BCN_TXN_DEFN WHERE target_guid=?";

	private static final String TXN_TYPE_QUERY = "SELECT txn_type FROM MGMT_BCN_TXN_DEFN WHERE target_guid=? and txn_guid=?";	

	/**
	 * FILTER adds a second bind variable for the name pattern and must come before ORDER_BY, which
	 * sorts by name.
	 */
	public static final String FILTER = " and name like ?";
	public static final String ORDER_BY = " ORDER BY 1 ASC";

	/**
	 * Parameter key whose value starts with "guid;name", and setCurrTrans reads the name from the
	 * second token.
	 */
	public static final String TEST_KEY = "oracle.sysman.eml.ip.render.elem.tp.testKey";

	public String getErrorMsg() 
    {
		return errorMsg;
	}

	public String getErrorType()
	{
		return errorType;
	}

	/**
	 * Sets up one sortable column over the textKey entry, with headers and titles taken from the
	 * request's resource bundle.
	 */
	public TransPerfParamBean(HttpServletRequest request)
	{
		lovPageData = new DictionaryData();
		transactionList = new GenDataObjectList();

		ColumnInfo colInfos[] = new ColumnInfo[1];

		ResourceBundle rb = (ResourceBundle)NLSUtil.getBundle(IPWebappsResource.class.getName(), request);

		String headerBy = rb.getString("TRANSACTION");     
		colInfos[0] = new ColumnInfo(rb.getString("TRANSACTION_NAME"),new NamedStringComparator("textKey"),true);


        // set the columns of the transactionList
        transactionList.setColumnInfo(colInfos);

        // create the columnFormat
        GenDataObjectList colFormats = new GenDataObjectList();
        DictionaryData col = new DictionaryData();
        col.put("columnDataFormat","textFormat");
        col.put("width", "90%");
        colFormats.addItem(col);        

        lovPageData.put("columnFormats", colFormats);

        // Headers come from the column info set above, so this must run after setColumnInfo.
        lovPageData.put("headers",transactionList.getColumnData());

        lovPageData.put("tableHeader", rb.getString("TRANSACTIONS"));     		

        lovPageData.put("headerBy",headerBy);

	}

	public DictionaryData getLOVPageData()
	{
		return lovPageData;
	}

    /**
     * Depends on an earlier prepareData call having stored targets and params; "lovFilter" takes
     * the query branch, so the current search text is applied.
     */
    public DictionaryData filter(HttpServletRequest request)
    {
    	prepareData((IPTarget[])lovPageData.selectValue(null, "targets"), request, (HashMap)lovPageData.selectValue(null, "params"), "lovFilter");
    	return lovPageData;
    }

	/**
	 * Returns the guid of the transaction with exactly this name on the first target, or null.
	 * Targets that are null or empty give null without touching the error fields.
	 */
	public String selectInputTransaction(HttpServletRequest request,IPTarget[] targets, String transactionName)
	{

		//1. get the transaction item from MGMT_BCN_TXN_DEFN for the given target and transactionName

		//2. if the transaction is not found, do the following
		// a. remember the entered transaction name;
		// b. set the error msg "Enter a valid transaction name.";
		// c. return null;

		//3. otherwise return the transactionGuid.
		if(targets!=null && targets.length > 0)
		{
			// Clears any earlier error so that a successful lookup leaves no message behind.
			this.errorType=null;
			this.errorMsg=null;

			String query ="SELECT name,txn_guid,txn_type FROM MGMT_BCN_TXN_DEFN WHERE target_guid=?"+"and name = ?";
			// A local list, separate from the field, so the table shown in the list is not
			// changed.
			GenDataObjectList transactionList = new GenDataObjectList();
			ServletContext servletContext = request.getSession().getServletContext();
			String targetGuid  = targets[0].getID();
			String[] queryParams = new String[2];
			queryParams[0] = targetGuid;
			queryParams[1] = transactionName; 

			getTransactions(request,servletContext, queryParams, query, transactionList);
			// getTransactions only logs SQL errors, so a failed query also ends in the not-found
			// branch.
			if(transactionList.getMax() > 0) // queried transaction name is proper 
			{	
				DictionaryData dd = (DictionaryData)transactionList.getItem(0);
				String transactionGuid = (String)dd.selectValue(null,"txnGuid");
				return transactionGuid;


			}
			else 
			{
				errorMsg = "Enter a valid transaction name.";
				errorType = "error";
				currTransName = transactionName;
				return null;

			}
		}
		return null;
	}

	/**
	 * Takes the name from a "guid;name" value, for example "G1;Login" sets "Login"; null or a
	 * value with fewer than two tokens leaves the current name unchanged.
	 */
	public void setCurrTrans(String elemParam)
	{
		if(elemParam != null)
		{
			String[] tokens = WebappsElemUtil.getTokens(elemParam,";");
			if(tokens!=null && tokens.length > 1)
			{
				this.currTransName = tokens[1];
			}	
		}
	}

	/**
	 * Gets a connection for this request from the ConnectionService; callers close it through
	 * JDBCUtil.close in their finally blocks.
	 */
	protected  static Connection getConnection(ServletContext servletContext,HttpServletRequest request)throws SQLException
	{
		Connection conn = null;
		ConnectionService connSrv = null;

		connSrv = (ConnectionService) ServiceUtil.getService(servletContext,ConnectionService.class.getName());
		conn = connSrv.getConnection(request);

		return conn;
	}

	/**
	 * Returns "" when no row matches or the query fails; if several rows match, the last one read
	 * wins.
	 */
	public static String getTxnType(String txnGuid,HttpServletRequest request, String targetGuid)
	{
		ServletContext servletContext = request.getSession().getServletContext();
        String query= TXN_TYPE_QUERY;
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs  = null;
	    String txnType = "";

		try {
			conn = getConnection(servletContext,request);
			pstmt = conn.prepareStatement(query);
			pstmt.setString(1,targetGuid);
			pstmt.setString(2,txnGuid);

			rs = pstmt.executeQuery();	

			while(rs.next())
			{
				txnType = rs.getString(1);
			}
		} catch (SQLException sqle) {
			if(s_log.isDebugEnabled())
				s_log.debug("Exception when getting transaction type for target,txn '"+targetGuid+"','"+txnGuid+"' "+sqle);
		} 
		finally{
			JDBCUtil.close(conn,pstmt,rs);
		}
		return txnType;
	}

	/**
	 * Binds params to placeholders 1..n in order, so params[0] must be the target guid, which the
	 * debug log also uses. Rows are added to the given list and a null name becomes "". On
	 * SQLException the list keeps the rows read so far.
	 */
	private static void getTransactions(HttpServletRequest request,ServletContext servletContext, String[] params, String query, GenDataObjectList transactionList )
	{
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs  = null;

		String targetGuid = params[0];

		try {
			conn = getConnection(servletContext,request);
			pstmt = conn.prepareStatement(query);
			for(int i=0; i<params.length; i++)
			{
				pstmt.setString(i+1, params[i]);
			}

			rs = pstmt.executeQuery();	


			while(rs.next())
			{
				String name = rs.getString(1);
				String txnGuid = rs.getString(2);	
				String typeKey = rs.getString(3);	

				if(name == null)
					name = "";
				DictionaryData transaction = new DictionaryData();
				transaction.put("textKey",name);
				transaction.put("valueKey",name);
				transaction.put("txnGuid",txnGuid);
				transaction.put("typeKey",typeKey);
				transactionList.addItem(transaction);
			}
		} catch (SQLException sqle) {
			if(s_log.isDebugEnabled())
				s_log.debug("Exception when getting transaction list for target '"+targetGuid+"' "+sqle);
		} 
		finally{
			JDBCUtil.close(conn,pstmt,rs);
		}
	}

	/**
	 * Picks the first transaction by name order and returns "guid;name;type", or null if there is
	 * none; with no targets "" is bound as the guid.
	 */
	public static String getDefaultTransaction(HttpServletRequest request,IPTarget[] targets)
	{
		GenDataObjectList transactionList = new GenDataObjectList();
		ServletContext servletContext = request.getSession().getServletContext();
		String targetGuid = (targets==null || targets.length == 0)?"":targets[0].getID();
        String query = QUERY_TXNS+ORDER_BY;
        String[] queryParams = new String[1];
        queryParams[0] = targetGuid;
        
        getTransactions(request, servletContext, queryParams, query, transactionList);
        
        if(transactionList.getMax() > 0)
        {
        	DictionaryData dd = (DictionaryData)transactionList.getActualItem(0);
        	return (String)dd.selectValue(null,"txnGuid")+";"+dd.selectValue(null,"valueKey")+";"+dd.selectValue(null,"typeKey");            
        }
        else
        {
        	return null;
        }
		
		
	}

	/**
	 * Behaviour depends on action: any non-null value other than "doLoad" runs the query and fills
	 * the table entries, "doLoad" builds the return URL, and "lovStartup", after running the
	 * query, also returns a forward. A null action changes only the cleared list.
	 */
	public PageForward prepareData(IPTarget[] targets,HttpServletRequest request, HashMap params, String action)
	{
		ServletContext servletContext = request.getSession().getServletContext();
		HttpSession session = request.getSession();
		transactionList.clear();
		if(action != null && !"doLoad".equals(action) )
		{
			if(targets!=null && targets.length > 0 )
			{
				lovPageData.put("targets", targets);
				lovPageData.put("params", params);

				String searchText = request.getParameter("searchText");			
				// Falls back to lovSource when searchText is absent and treats an empty lovSource
				// as no filter; an empty searchText still filters with "%%".
				if(searchText == null)
				{	
					searchText = request.getParameter("lovSource");
					if(searchText != null && searchText.length() ==0)
						searchText =null;
				}

				String targetGuid = targets[0].getID();			
				String query = QUERY_TXNS;
				String[] queryParams = null;
				if (searchText != null) 
				{
					query = query + FILTER;
					lovPageData.put("searchText", searchText);
					queryParams = new String[2];
					queryParams[0] = targetGuid;
					// Wraps the text for a substring match, for example "pay" becomes "%pay%".
					queryParams[1] = "%"+searchText+"%";

				} 
				else {
					queryParams = new String[1];
					queryParams[0] = targetGuid;	 
				}

				query += ORDER_BY;  

				getTransactions(request, servletContext, queryParams, query, transactionList);

			}
			// Also reached with no targets, since the list was cleared above.
			if(transactionList.getMax() == 0)
			{
				lovPageData.put("noDataFoundMsg", "No trasactions found.");
			}

			lovPageData.put("tableData",transactionList);

			// Paging values: page 1 of a range from 1 to the row count.
			lovPageData.put("currValue", new Integer(1));
			lovPageData.put("minValue", new Integer(1));
			lovPageData.put("maxValue", new Integer(transactionList.getMax()));

		}
		else if(action != null){

			String returnUrl = getReturnURL(request);

			// Return URL that will raise "lovStartup" again when the list posts back.
			param = returnUrl+"&event=lovStartup";
			if(currTransName != null)
				lovPageData.put("searchText", currTransName);

		}

		if(action != null && action.equals("lovStartup") ){

			String forwardPage = "/em/console/ip/render/elem/webapps/entrySelector";

			MessageManager msgMgr = MessageManager.getInstance(session);

			InterPageMessage message = new InterPageMessage();

			// The same message, with this bean as its body, is appended to both the selector URL
			// and the return URL.
			if(message !=null )
			{
				forwardPage = msgMgr.appendToURL(forwardPage, message);
				forwardPage += "&event=lovStartup";
				message.setBody(this);
				String lovURL = msgMgr.appendToURL(param, message);
				lovPageData.put("lovSelectActionForwardUrl", lovURL);
			}

			PageForward forward = new PageForward(forwardPage, true);
			return forward;

		}
		return null;

	}

	/**
	 * Script that opens the dialog window, posting back with the "lovStartup" event.
	 */
	public String getOnClickAction() 
	{

		return "openWindow(window, '/em/console/target/sel/postBackWithEvent?eventParam=lovStartup', 'lovWindow', {width:750,height:550},true,'dialog','');";

	}

	/**
	 * Builds a URL to the element parameters page that carries only the set-parameters bean id
	 * from the current request.
	 */
	public static String getReturnURL(HttpServletRequest request)
	{
		String consoleProtocolAndHost = EMServletUtil.getConsoleServletPath(request.getSession().getServletContext());

		String destinationPage = consoleProtocolAndHost+"/"+"reports/edit/elementParameters";

		HashMap old = new HashMap();
		String beanId = request.getParameter(IPSetParametersController.SET_PARAMETERS_BEAN_ID);
		old.put(IPSetParametersController.SET_PARAMETERS_BEAN_ID, beanId);

		Hashtable ht =null;

		return URLUtil.getURL(destinationPage, old, ht);

	}

	public String getCurrTransName()
	{
		return currTransName;
	}





}
