/*
 * Supplies the rows for a UIX user table: one row per name in sys.dba_users that is not in
 * MGMT_CREATED_USERS, together with the column definition and paging values. getDBUserListData
 * returns the session's cached copy for the page when one exists. It caches its result only when
 * the list is longer than one block, and doGoto moves the start of that cached list. Error text
 * stored in the shared "user_cache" Hashtable is placed before any SQL error message.
 */
package oracle.sysman.eml.admin.rep;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class DBUserDataObject implements Constants, RepConstants
{
	/**
	 * Used for the debug trace of the SQL text and for error logging when the query fails.
	 */
	private static final Category m_log = Category.getInstance(DBUserDataObject.class);

	/**
	 * Session cache key for the shared Hashtable; it is the same name that
	 * ChooseDeleteOptionsPageHandler passes to resolveHashtoUserName.
	 */
	private static String cacheStr = "user_cache";

	/**
	 * Data provider called while rendering; it returns a DictionaryData with "node" set to okNode
	 * or errNode, the "column" info and, on success, the "row" list.
	 */
	public static DataObject getDBUserListData(RenderingContext context,
	String namespaceURI, String name)
	{

		ArrayMap oneRow = null;
		String errMsg = "";
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

		DictionaryData rowData = null;
		DictionaryData data = new DictionaryData();
		Exception ex = null;

		GenDataObjectList list = new GenDataObjectList(true);

		HttpServletRequest request = bajaContext.getServletRequest();


		// Cache
		HttpSession session = bajaContext.getServletRequest().getSession();

		// Get the cached page data (if any)
		Page page = BajaRenderingContext.getPage(context);
		CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(bajaContext,
		"oracle.sysman.emSDK.svc.cache.CacheManager");

		// Cached under the page name, so once a paged list has been stored, later renders and goto
		// events reuse it without querying.
		DictionaryData cachedData =
		(DictionaryData)cacheMgr.getCachedObject(session, page.getName());

		String type = (String)request.getAttribute("type");
		if(cachedData != null)
		return cachedData;

		// getCachedObject never returns null, so the lookup of "errMsg" is safe even when nothing
		// is cached.
		Hashtable cacheData = getCachedObject(context);
		String cachedErrMgs =(String) cacheData.get("errMsg");
		if(cachedErrMgs != null)
		errMsg += cachedErrMgs;

		// Repository Connection
		OracleConnection conn =null;
		OracleCallableStatement stmt = null;
		ResultSet result = null;
		ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext,
		ConnectionService.class.getName());

		try
		{
			conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());

			// MINUS keeps only the names in sys.dba_users that do not appear in
			// MGMT_CREATED_USERS.
			stmt = (OracleCallableStatement)conn.prepareCall("select username from sys.dba_users minus select user_name from MGMT_CREATED_USERS");
			
			if(m_log.isDebugEnabled())
				m_log.debug("Executing SQL:  select username from sys.dba_users minus select user_name from MGMT_CREATED_USERS");
			
			stmt.clearParameters();
			result = stmt.executeQuery();

			while (result.next())
			{
				String userName = result.getString(1);

				// Each row is a single-entry map keyed "userName", matching the comparator key and
				// the column below.
				oneRow = new ArrayMap(1,1);
				oneRow.put("userName", userName);

				rowData = new DictionaryData(oneRow);
				list.addItem(rowData);
			}

		}
		catch(SQLException e)
		{
			ex = e;

		}
		finally
		{
			JDBCUtil.close(stmt, result);
		}

		// Defaults to okNode and is replaced by errNode if the query failed.
		data.put("node", "okNode");

		ColumnInfo[] columnInfoArray = new ColumnInfo[1];

		NamedStringComparator m_nameComparator = new NamedStringComparator("userName");
		ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
		// A single column with a localized title, sorted by the "userName" value of each row.
		columnInfoArray[0] = new ColumnInfo(rb.getString("USER_NAME"), m_nameComparator, true);
		list.setColumnInfo(columnInfoArray);

		data.put("column", list.getColumnData());

		if(ex != null)
		{
			m_log.error("SQLException: Unable to get list of database users from repository");

			m_log.error(ex.getMessage(), ex);

			data.put("node", "errNode");
			
			// Appends the formatted SQL_ERROR text after any cached error, so both messages reach
			// the page.
			errMsg+=MessageFormat.format(rb.getString("SQL_ERROR"), ex.getMessage()); 										  
			data.put("errMsg", errMsg);
		}
		else
		{
			data.put("row", list);

			if(list.getMax()==1)
			{
				DictionaryData row = (DictionaryData)list.getActualItem(0);
				String userName = (String)row.selectValue(null, "userName");
			}

			// Paging values are set only when the rows do not fit in one block; for 30 rows with a
			// block size of 25, maxValue is "30" and value is "1".
			if(list.getMax()>list.getBlockSize())
			{
				data.put("blockSize", ""+list.getBlockSize());
				data.put("minValue", "1");
				data.put("maxValue", ""+list.getMax());
				data.put("value", ""+(list.getStart()+1));
				// set data in cache
				cacheMgr.setCachedObject(session, page.getName(), data);
			}
		}

		// return DataObject
		return data;
	}


	/**
	 * Resolves the BajaContext and delegates to the BajaContext overload.
	 */
	private static Hashtable getCachedObject(RenderingContext context)
	{
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		return getCachedObject(bajaContext);
	}


	private static Hashtable getCachedObject(BajaContext context)
	{
		CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
		"oracle.sysman.emSDK.svc.cache.CacheManager");

		HttpSession session = context.getServletRequest().getSession();

		Hashtable cacheData = (Hashtable)cacheMgr.getCachedObject(session, cacheStr);
		// A missing entry yields a fresh empty Hashtable, which is not put back in the cache.
		if(cacheData == null)
		cacheData = new Hashtable();
		return cacheData;
	}

	private static void setCachedObject(RenderingContext context, Hashtable cachedData)
	{
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		setCachedObject(bajaContext, cachedData);
	}

	/**
	 * Stores the Hashtable under cacheStr in the session, passing Long.MAX_VALUE as the final
	 * argument to setCachedObject.
	 */
	private static void setCachedObject(BajaContext context, Hashtable cachedData)
	{
		CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
		"oracle.sysman.emSDK.svc.cache.CacheManager");
		HttpSession session = context.getServletRequest().getSession();
		cacheMgr.setCachedObject(session, cacheStr, cachedData, Long.MAX_VALUE);
	}

	/**
	 * Handles the table's goto event: "value" is 1-based, so 26 becomes start 25; values of zero
	 * or less leave the list unchanged.
	 */
	public static EventResult doGoto(BajaContext context, Page page, PageEvent event)
	throws Throwable
	{
		EventResult result=null;

		// Parsed outside the try block, so a missing or non-numeric value propagates to the
		// caller.
		int start = Integer.parseInt(event.getParameter("value"));

		try
		{
			CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
			"oracle.sysman.emSDK.svc.cache.CacheManager");

			String cacheName = page.getName();

			HttpSession session = context.getServletRequest().getSession();
			DictionaryData cachedData =(DictionaryData)cacheMgr.getCachedObject(session, cacheName);

			// Does nothing unless a paged list was cached by getDBUserListData, because only that
			// cache holds a "row" list.
			if(cachedData != null)
			{
				GenDataObjectList list = (GenDataObjectList)cachedData.selectValue(null, "row");

				if(list != null)
				{
					if(start>0){
						list.setStart(start-1);
						cachedData.put("blockSize", ""+list.getBlockSize());
						cachedData.put("minValue", "1");
						cachedData.put("maxValue", ""+list.getMax());
						cachedData.put("value", ""+(list.getStart()+1));
					}
				}
			}
		}
		catch(Throwable t)
		{
			m_log.error(t.getMessage(), t);
		}

		// Re-renders the same page, which then finds the updated cached data.
		result = new EventResult(page);
		return result;

	}

}
