/*
 * Supplies the data providers and page helpers behind the monitoring UI. Each provider takes a
 * rendering context, fills a DictionaryData with keys the page template reads, and returns it. Two
 * providers query mgmt_targets on the request's ConnectionService connection and close connection,
 * statement and result in a finally block. A SQLException there is logged and turned into a
 * fallback result rather than thrown. The refresh helpers work as a pair: getRefreshOptionList
 * marks the choice equal to the page's pageType property, and getRefreshToPage builds the next
 * Page from the submitted refOptionChoice.
 */
package oracle.sysman.eml.mntr.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Priority;

public class CommonDataObject
{
	private static final org.apache.log4j.Category m_log = org.apache.log4j.Category.getInstance(CommonDataObject.class);
	/**
	 * Key under which getTargetTypeList caches the raw target type names in the per-session
	 * CacheManager.
	 */
	public static final String SEARCH_TGT_TYPE_LIST_CACHE_NAME = "em.searchnode.targetTypeList.cache";	
	
	/**
	 * Formats the current time for the client's locale and labels it with the server JVM's default
	 * time zone ID. namespaceURI and name are not read.
	 */
	public static DataObject getCurrentTime (RenderingContext rc,
	String namespaceURI, String name)
	{
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
		HttpServletRequest  request = bajaContext.getServletRequest();
		DictionaryData data = new DictionaryData();
		Locale locale = NLSUtil.getClientLocale(request);
		// last argument selects the short (0) or long (1) timestamp format
		data.put("timestamp", NLSUtil.getFormattedDateWithTZ(locale, new java.util.Date(), TimeZone.getDefault().getID(), 0));
		// Each call creates its own Date, so the short and long values can differ by a few
		// milliseconds.
		data.put("timestampLong", NLSUtil.getFormattedDateWithTZ(locale, new java.util.Date(), TimeZone.getDefault().getID(), 1));
		return data;
	}
	
	/**
	 * Returns showtime "true" with a formatted timestamp, or showtime "false" alone when no time
	 * could be read. The target and type page properties choose between a per-target lookup and
	 * the latest time over all targets.
	 */
	public static DataObject getLastRollupTime(RenderingContext rc,String namespaceURI, String name) {
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
		Page currPage = BajaRenderingContext.getPage(rc);
		ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
		
		DictionaryData data = new DictionaryData();
		String tgt = (String)currPage.getProperty((String)"target");
		String tgttype = (String)currPage.getProperty((String)"type");
		
		// A null or blank target or type switches to the max query. For example, target "db1" with
		// type "  " reads the newest last_load_time of every target. Non-blank values are bound
		// untrimmed.
		boolean useMax = tgt == null || "".equals(tgt.trim()) || tgttype == null || "".equals(tgttype.trim()) ; 
		String sql = "select last_load_time "  +
		"  from mgmt_targets " +  
		"  where target_name = ? and " +
		"  target_type = ?";
		// This query has no placeholders, which is why the binds below are skipped when useMax is
		// set.
		if(useMax) sql = "select max(last_load_time)"  +
		"   from mgmt_targets";
		  
		if(m_log.isDebugEnabled())
		{
			m_log.debug(">>> sql = " + sql);
			m_log.debug("Before database access for getting last rollup time ...");
		}
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet result = null;
		java.sql.Timestamp timestamp = null;
		try {
			conn = connSrv.getConnection(bajaContext.getServletRequest());
			stmt = conn.prepareStatement(sql);
			if (!useMax) {
				stmt.setString(1,tgt);
				stmt.setString(2,tgttype);
			}
			result = stmt.executeQuery();
			// An aggregate query returns one row even on an empty table, with a null value, so
			// timestamp can still be null after next() succeeds.
			if (result.next()) {
				timestamp = result.getTimestamp(1);
			}
		}catch(SQLException e) {
			if (m_log.isEnabledFor(Priority.ERROR))
				m_log.error(e.getMessage(),e);
		} finally {
			JDBCUtil.close(conn, stmt, result);
		}
		// Null covers all three cases: no matching target, a null column, and a failed query.
		if(timestamp==null) 
			data.put("showtime","false");
		else {
			data.put("showtime","true");
			data.put("timestamp", NLSUtil.getFormattedDate(bajaContext, timestamp));
		}
		if(m_log.isDebugEnabled()) {
			m_log.debug("After database access for getting last rollup time ...");
		}
		return data;
   	}
	
	/**
	 * Copies the current page's properties with pageType set to the chosen refresh option, so the
	 * same page reloads in the new mode. The parameter may be absent, in which case pageType is
	 * removed.
	 */
	public static Page getRefreshToPage(Page currPage, PageEvent pageEvent) {	
		Dictionary props = currPage.getProperties();
		String refOption = pageEvent.getParameter("refOptionChoice");
		if (refOption != null)
			props.put("pageType",refOption);
		else
			props.remove("pageType");
		Page newPage = new Page(currPage.getName(), props);
		return newPage;
	}
	
	/**
	 * Builds "<localized type label>:  <target name>" with two spaces after the colon. For
	 * example, a "Host" label and target "h1" give "Host:  h1". The context argument is not read,
	 * and a null label is concatenated as the text "null".
	 */
	public static String getOverviewPageHeader(ServletContext context
			, HttpServletRequest request, Page currPage) {
		String targetName = (String)currPage.getProperty((String)"target");
		String typeName = (String)currPage.getProperty((String)"type");
		String dispTypeName = TargetMetricUtil.getLocalizedTargetTypeLabel(request, typeName);
		String tgtInfo = dispTypeName + ":  " + targetName;
		return tgtInfo;
	}
	
	/**
	 * Always yields the same three choices in day, week, month order. selected is "true" only for
	 * the entry whose value equals pageType, so a null or other pageType leaves none selected. The
	 * labels are fixed English strings.
	 */
	public static DataObject getRefreshOptionList(RenderingContext rc,String namespaceURI, String name) {
		BajaRenderingContext.getBajaContext(rc);
		Page currPage = BajaRenderingContext.getPage(rc);
		String pageType = (String)currPage.getProperty("pageType");
		DictionaryData data = new DictionaryData();		
		// Built non-piecemeal, so getLength reports all entries instead of one block.
		GenDataObjectList choiceList = new GenDataObjectList(false);		
		DictionaryData choiceData = new DictionaryData();
		choiceData.put("name", "Last 24 hours");
		choiceData.put("value", "byDay");
		if("byDay".equals(pageType))
			choiceData.put("selected","true");
		else
			choiceData.put("selected","false");
		choiceList.addItem(choiceData);
		
		choiceData = new DictionaryData();
		choiceData.put("name", "Last 7 days");
		choiceData.put("value", "byWeek");
		if("byWeek".equals(pageType))
			choiceData.put("selected","true");
		else
			choiceData.put("selected","false");
		choiceList.addItem(choiceData);
		
		choiceData = new DictionaryData();
		choiceData.put("name", "Last 31 days");
		choiceData.put("value", "byMonth");
		if("byMonth".equals(pageType))
			choiceData.put("selected","true");
		else
			choiceData.put("selected","false");
		choiceList.addItem(choiceData);
		
		data.put("refOption", choiceList);
		return data;
	}
	
	
	/**--------------------------------------------------------------------------
	 *  returns a list of all target types found in mgmt_targets
	 *	@param rc
 	 *	@param namespaceURI
	 *	@param name
	 *	@return The list is stored as a list of key/value-pairs:<br/>
	 *			The key is the actual(internal) target type, the value is the
	 *			(now translated)display target type. The first entry stands
	 *			for all targets.
	 * 
	 *--------------------------------------------------------------------------*/
	public static DataObject getTargetTypeList(RenderingContext rc, String namespaceURI, String name)
	{
		BajaContext bajaContext      = BajaRenderingContext.getBajaContext(rc);
		HttpServletRequest   req  = bajaContext.getServletRequest();
		BajaRenderingContext.getPage(rc);
		DictionaryData data = new DictionaryData();
	
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService (bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
		HttpSession session = req.getSession ();
		// A hit skips the database entirely, so new target types appear only after the cached
		// entry is gone.
		ArrayList intTypes = (ArrayList) cacheMgr.getCachedObject (session, SEARCH_TGT_TYPE_LIST_CACHE_NAME);
	
		// On a database error the list stays empty and is not cached below.
		boolean cacheTypes = true;
		if (intTypes == null) //not found in cache; so we have to read from database
		{
			// Collects rows here and only afterwards assigns intTypes, so rows read before a
			// failure are still displayed.
			final ArrayList lIntTypes = new ArrayList();
			ConnectionService connSrv = (ConnectionService) ServiceUtil.getService (bajaContext, ConnectionService.class.getName ());
			Connection conn = null;
			PreparedStatement stmt = null;
			ResultSet             result = null;
			try{
				conn = connSrv.getConnection(bajaContext.getServletRequest());
				stmt = conn.prepareStatement("select distinct target_type " +
											 "  from mgmt_targets ");
				result = stmt.executeQuery();
				if (result != null)
				{
					// The column is looked up by name once, and its index is reused for every row.
					int targetTypeIdx=result.findColumn("target_type");
					while (result.next())
					{
						final String actTargetType = result.getString (targetTypeIdx);
						lIntTypes.add (actTargetType);
					}
				}
			}
			catch (SQLException e)
			{
				if (m_log.isEnabledFor (Priority.ERROR))
				{
					m_log.error ("Error getting List of target types");
					m_log.error (e.getMessage (),e);
				}
				// Leaving cacheTypes false means the next request queries again instead of reusing
				// a partial or empty list.
				cacheTypes = false;
			}
			finally
			{
				JDBCUtil.close (conn, stmt, result);
			}
			intTypes = lIntTypes;
		}
		
		GenDataObjectList typeList = new GenDataObjectList(false);
		DictionaryData typeData = null;
		String actTargetType, dispTargetType;
		// Each internal name is mapped to its localized label, falling back to the internal name
		// when the lookup returns null.
		for (Iterator targetTypes = intTypes.iterator(); targetTypes.hasNext();)
		{
			actTargetType = (String) targetTypes.next ();
			dispTargetType = TargetMetricUtil.getLocalizedTargetTypeLabel (req, actTargetType);
			dispTargetType = (dispTargetType==null ? actTargetType : dispTargetType);
			typeData = new DictionaryData ();
			typeData.put ("actTargetType", actTargetType);
			typeData.put ("dispTargetType", dispTargetType);
			typeList.addItem (typeData);
		}
		ColumnInfo[] columnInfoArray = new ColumnInfo[1];
		// A single sortable column compares the dispTargetType values. sort(0) uses that column's
		// own ascending flag.
		columnInfoArray[0]=new ColumnInfo("Display Name", new NamedStringComparator("dispTargetType"), true);
		typeList.setColumnInfo (columnInfoArray);
		typeList.sort (0);
		final ResourceBundle rb = NLSUtil.getBundle (MntrResourceBundle.class.getName (), req);
		typeData = new DictionaryData ();
		typeData.put ("actTargetType", "");
		typeData.put ("dispTargetType", rb.getString("ALL_TARGETS"));
		// Inserted after sorting so it stays first, with an empty actTargetType as the value for
		// all targets.
		typeList.insertActualItem (typeData, 0);
		data.put("targetTypes", typeList);
		// Only the untranslated names are cached, so labels are localized again for each request's
		// locale.
		if (cacheTypes)
			cacheMgr.setCachedObject (session, SEARCH_TGT_TYPE_LIST_CACHE_NAME, intTypes, 120000L);
		return data;
	}
}
