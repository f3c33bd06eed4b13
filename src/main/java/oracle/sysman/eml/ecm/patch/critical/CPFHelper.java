/*
 * Static helpers for the critical patch pages. They keep per-session objects in the CacheManager
 * service, build table beans when the cache has none, and report failures through an errors
 * request attribute instead of throwing. Each bean getter follows one pattern: look up a session
 * key, and on a miss create the bean, set its column headers, fill it over a connection from the
 * ConnectionService, and cache it. The shared CPFData is checked against the latest rfm timestamp
 * on every getCPFData call. When the timestamps differ, a new CPFData replaces the cached one and
 * the patches, advisories and patchsets beans are evicted, so their next getters rebuild them.
 */
package oracle.sysman.eml.ecm.patch.critical;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.inv.EcmInvBean;
import oracle.sysman.eml.ecm.patch.critical.db.AdvisoriesData;
import oracle.sysman.eml.ecm.patch.critical.db.Advisory;
import oracle.sysman.eml.ecm.patch.critical.db.CPFData;
import oracle.sysman.eml.ecm.patch.critical.uidata.AffectedHomesBean;
import oracle.sysman.eml.ecm.patch.critical.uidata.CPFBaseBean;
import oracle.sysman.eml.ecm.patch.critical.uidata.CPFUtilBean;
import oracle.sysman.eml.ecm.patch.critical.uidata.PatchAdvisoriesBean;
import oracle.sysman.eml.ecm.patch.critical.uidata.PatchesBean;
import oracle.sysman.eml.ecm.patch.critical.uidata.PatchsetsBean;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class CPFHelper {
	
	/**
	 * Log4j category named CPF; the setErrorMessage overloads write a debug line to it only when
	 * debug is enabled.
	 */
	private static Category logger =
		  Category.getInstance("CPF");
	
	/**
	 * Stores title and msg in a Hashtable under the request attribute errors, with keys titleText
	 * and mainText. A later call on the same request replaces the earlier table. Hashtable rejects
	 * null values, so a null title or msg makes put throw NullPointerException.
	 */
	public static void setErrorMessage(HttpServletRequest request, String title, String msg){
		
		Hashtable errorTable = new Hashtable();				
		errorTable.put("titleText",title);
		errorTable.put("mainText", msg);				
		
		//Register on request
		request.setAttribute("errors",errorTable);
		// The guard avoids building the concatenated string when debug logging is off.
		if (logger.isDebugEnabled())
		{
			logger.debug("CPF: " + title +" -- "+msg);
		}
		
	}
	/**
	 * Uses the same errors layout as the string overload, with a fixed database title. A null
	 * exception message becomes Unknown error so the Hashtable put cannot fail, and the stack
	 * trace goes to standard error.
	 */
	public static void setErrorMessage(PageInfo pageInfo, SQLException sqle){
		sqle.printStackTrace();
		HttpServletRequest request = pageInfo.getServletRequest();
		Hashtable errorTable = new Hashtable();
		String title = "Database related error";		
		String message = sqle.getMessage();
		String msg = message == null ? "Unknown error" : message; 
		
		errorTable.put("titleText",title);
		errorTable.put("mainText",msg);		
		//Register on request
		request.setAttribute("errors",errorTable);
		if (logger.isDebugEnabled())
		{
			logger.debug("CPF: " + title +" -- "+msg);
		}				
	}
	
	/**
	 * Overload resolution is by declared type, so a catch (Exception e) block lands here even when
	 * e is a SQLException at runtime; such failures get the Data related error title.
	 */
	public static void setErrorMessage(PageInfo pageInfo, Exception e){
		e.printStackTrace();
		HttpServletRequest request = pageInfo.getServletRequest();
		Hashtable errorTable = new Hashtable();
		String title = "Data related error";		
		String message = e.getMessage();
		String msg = message == null ? "Unknown error" : message; 
		
		errorTable.put("titleText",title);
		errorTable.put("mainText",msg);		
		//Register on request
		request.setAttribute("errors",errorTable);
		if (logger.isDebugEnabled())
		{
			logger.debug("CPF: " + title +" -- "+msg);
		}				
	}	
	
	
	/**
	 * Returns the CPFUtilBean stored in the session, or a new instance
	 * if none is stored there.
	 * @param pageInfo PageInfo
	 * @return CPFUtilBean
	 */						
	public static CPFUtilBean getCPFUtilBean(PageInfo pageInfo){
		CPFUtilBean uBean = null;
		
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession();	
		uBean = (CPFUtilBean)
			session.getAttribute("cpfUtilBean");		

		// A bean created here is not stored in the session, so until something sets cpfUtilBean,
		// each call returns a new instance.
		if (uBean == null){
			uBean = new CPFUtilBean(pageInfo);
		}

		return uBean;					
	}	
	
	
	/**
	 * Places the given object into the session cache with the given name.
	 * @param pageInfo PageInfo
	 * @param obj Object
	 * @param keyName String
	 */		
	public static void putIntoCache(PageInfo pageInfo, Object obj,String keyName){
		
		HttpServletRequest request = pageInfo.getServletRequest();		
		putIntoCache(request, obj, keyName);
	}

	/**
	 * Places the given object into the session cache with the given name.
	 * @param context BajaContext
	 * @param obj Object
	 * @param keyName String
	 */		
	private static void putIntoCache(BajaContext context, Object obj,String keyName)
	{	
		HttpServletRequest request = context.getServletRequest();
		putIntoCache(request, obj, keyName);
	}		
	
	/**
	 * Places the given object into the session cache with the given name.
	 * Null objects are ignored.
	 * @param request HttpServletRequest
	 * @param obj Object
	 * @param keyName String
	 */		
	private static void putIntoCache(HttpServletRequest request, Object obj,String keyName){		

			if(obj != null)
			{
				
				HttpSession session = request.getSession();
				ServletContext context = session.getServletContext();
				// The CacheManager is looked up from the servlet context on every call; entries
				// are scoped to this session and keyName.
				CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,CacheManager.class.getName());
				
				//15mins=900000 millisecs			
				cacheMgr.setCachedObject(session, keyName, obj, 15*60*1000, 0);				

			}

	}	
	
	/**
	 * Removes the objects with the supplied names from the session cache.
	 * @param pageInfo PageInfo
	 * @param names Vector
	 */				
	public static void removeFromCache(PageInfo pageInfo,Vector names){		
		
		// A null list is a no-op, and every element must be a String or the cast throws
		// ClassCastException.
		if(names != null)
		{
			int size = names.size();		
			
			HttpServletRequest request = pageInfo.getServletRequest();
			HttpSession session = request.getSession();			
			ServletContext context = pageInfo.getServletContext();
			String name = null;

			CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,CacheManager.class.getName());
			
			for(int i =0; i < size; i++)
			{
				name = (String)names.get(i);
				cacheMgr.removeCachedObject(session, name);
			}
		}
	}
	
	/**
	 * Removes the object with the given name from the session cache.
	 * @param request HttpServletRequest
	 * @param name String
	 */				
	public static void removeFromCache(HttpServletRequest request,String name){		
		
		// getSession() creates a session if none exists, so the cache call always has a session to
		// work with.
		HttpSession session = request.getSession();
		ServletContext context = session.getServletContext();
		CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,CacheManager.class.getName());		
		cacheMgr.removeCachedObject(session, name);
	}	
	/**
	 * Accesses an object with the specified name from the session cache,
	 * if it exists. Column headers of cached CPFBaseBeans are reset.
	 * @param pageInfo PageInfo
	 * @param keyName String
	 * @return Object
	 */		
	public static Object getFromCache(PageInfo pageInfo,String keyName){
			
		HttpServletRequest request = pageInfo.getServletRequest();
		Object obj = getFromCache(request, keyName);		
		if (obj != null) {
			if (obj instanceof CPFBaseBean) {
				((CPFBaseBean) obj).resetColumnHeaders(pageInfo);
			}
		}
		return obj;
	}
	/**
	 * Accesses an object with the specified name from the session cache,
	 * if it exists.
	 * @param context BajaContext
	 * @param keyName String
	 * @return Object
	 */		
	private static Object getFromCache(BajaContext context, String keyName)
	{			
		HttpServletRequest request = context.getServletRequest();		
		return getFromCache(request, keyName);	
	}
	/**
	 * Accesses an object with the specified name from the session cache,
	 * if it exists.
	 * @param request HttpServletRequest
	 * @param keyName String
	 * @return Object
	 */						
	private static Object getFromCache(HttpServletRequest request, String keyName)
	{		
		// As in removeFromCache, getSession() creates a session when needed; a missing key returns
		// whatever the CacheManager gives for an absent entry.
		HttpSession session = request.getSession();	
		ServletContext sc = session.getServletContext();
		CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(sc,CacheManager.class.getName());
		return cacheMgr.getCachedObject(session, keyName);
	}	
	
	
	/**
	 * This method uses the connection service to get a database connection
	 * @param pageInfo PageInfo
	 * @return Connection
	 */
	
	public static Connection getConnection(PageInfo pageInfo) throws SQLException {
		ConnectionService connDataSrv = (ConnectionService) ServiceUtil
			   .getService(pageInfo.getServletContext(),ConnectionService.class.getName());

		   return connDataSrv.getConnection(pageInfo.getServletRequest());
	}
	
	/**
	 * This method uses the connection service to get a database connection
	 * @param request HttpServletRequest
	 * @return Connection
	 */
	  
	public static Connection getConnection(HttpServletRequest request) throws SQLException {
		// Same lookup as the PageInfo overload, reaching the servlet context through the request's
		// session.
		ConnectionService connDataSrv = (ConnectionService) ServiceUtil.getService(request.getSession().getServletContext(), ConnectionService.class.getName());
		return connDataSrv.getConnection(request);
	}

    /**
     * Replace Caret with White Space for a String
     *
     * @param chkStr String
     * @return String
     */
    public static String delimCaretToSpace(String chkStr)
    {
        // For a^b^c the first pass adds a and a space, leaving cmpStr b^c and strBegLoc 2. The
        // second pass adds b and a space, leaving cmpStr c and strBegLoc 4. The tail c is then
        // appended, giving a b c.
        String newStr = "";
        String cmpStr = "";
        int    strBegLoc = 0;
        int    crtLoc = chkStr.indexOf("^");
		
        // strBegLoc is where cmpStr starts within chkStr, and crtLoc is relative to cmpStr, so
        // strBegLoc + crtLoc is the caret's index in chkStr. Each caret becomes exactly one space,
        // so after every pass newStr's length equals that start offset.
        while (crtLoc > -1) {
            newStr += chkStr.substring(strBegLoc, strBegLoc + crtLoc) + " ";
            cmpStr = chkStr.substring(strBegLoc + crtLoc + 1);
            crtLoc = cmpStr.indexOf("^");
            strBegLoc = newStr.length();
        }
        // Appends the text after the last caret; with no caret at all, cmpStr stays empty.
        if (cmpStr.length() > 0) { newStr += cmpStr; }
		
        // newStr is empty only when chkStr has no caret, and then the input is returned unchanged.
        // A trailing caret, as in a^, yields a followed by a space. A null chkStr throws
        // NullPointerException at indexOf.
        if (newStr.length() > 0) {
            return newStr;
        }
        else {
            return chkStr;
        }
    }		  
	
  /**
   * Initiates a sort on the given baseBean.
   * @param pageInfo PageInfo
   * @param bean CPFBaseBean
   */				
	public static void doSort(PageInfo pageInfo,CPFBaseBean bean){
		
		String sortValue = null;
		String sortState = null;
		
		HttpServletRequest request = pageInfo.getServletRequest();
		// The value and state parameters are passed to the bean's sort as read, including null
		// when absent.
		sortValue = request.getParameter("value");
		sortState = request.getParameter("state"); 
		
		bean.sort(pageInfo,sortValue,sortState);
		
		
	}
	
  /**
   * Initialises the start value of the next and previous element.
   * @param pageInfo PageInfo
   * @param bean CPFBaseBean
   */				
	public static void doGoto(PageInfo pageInfo,CPFBaseBean bean){
		
		String currentValue = null; 
		int startIdx = 0;
		
		HttpServletRequest request = pageInfo.getServletRequest();
		currentValue = request.getParameter("value");
		// The value all, in any case, makes the bean show every row. Anything else must be a
		// decimal start index, so a missing or non-numeric value makes Integer.parseInt throw
		// NumberFormatException before the bean is changed.
		if(currentValue != null && currentValue.equalsIgnoreCase("all"))
		{
			bean.setShowAll(true);
		}
		else
		{
			startIdx = Integer.parseInt(currentValue);
			bean.setStart(startIdx);
			bean.setPieceMeal(true);
		}
		
		
	}
	
	public static String getContextPath(PageInfo pageInfo) {
		
		HttpServletRequest req = pageInfo.getServletRequest(); 
		// Joins context path, servlet path and a slash; for example /em and /console give
		// /em/console/.
		return   req.getContextPath() +req.getServletPath() +"/" ;				
	}
	
	public static String getImagePath(PageInfo pageInfo){
		// Only the context path and a slash, without the servlet path.
		return pageInfo.getServletRequest().getContextPath()+"/";
	}
	
	public static PatchAdvisoriesBean getPatchAdvisoriesBean(PageInfo pageInfo) {
		
		HttpServletRequest request = pageInfo.getServletRequest();
						
		CPFData cpfData = null;   
		// getCPFData runs first for its side effect. When the repository timestamp has moved, it
		// evicts patchAdvisoriesBean, so the lookup below misses and the table is rebuilt from the
		// new data.
		try   {cpfData = getCPFData(pageInfo, getConnection(pageInfo));}
		catch(Exception e) { setErrorMessage(pageInfo, e); }
		
		PatchAdvisoriesBean bean = (PatchAdvisoriesBean) getFromCache(pageInfo, "patchAdvisoriesBean");
		if (bean == null) {
			bean = new PatchAdvisoriesBean(pageInfo);
			bean.setColumnHeaders();
			bean.setTimestamp(pageInfo);
		    // If loading throws, the errors attribute is set and the bean is still cached and
		    // returned.
		    try {bean.setTableData(pageInfo, getConnection(pageInfo));} 
		    catch(SQLException sqle) {setErrorMessage(pageInfo, sqle);}	
		    
		    putIntoCache(pageInfo, bean, "patchAdvisoriesBean");		    
		}		
		return bean;
	}
	
	/**
	 * This method is, in a way, the same as getPatchAdvisoriesBean except that it allows for a group tabular representation
	 *
	 */
	
	public static PatchAdvisoriesBean getGroupPatchAdvisoriesBean(PageInfo pageInfo, boolean reload) {
		
		HttpServletRequest request = pageInfo.getServletRequest();
		
		// Unlike the non-group getter, this one skips getCPFData, and a data refresh never evicts
		// groupAdvisoriesBean. Callers pass reload as true to rebuild it whatever the cache holds.
		PatchAdvisoriesBean bean = (PatchAdvisoriesBean) getFromCache(pageInfo, "groupAdvisoriesBean");
		if (bean == null || reload) {

			bean = new PatchAdvisoriesBean(pageInfo);
			bean.setColumnHeaders();
			bean.setTimestamp(pageInfo);
		    try {bean.setGroupTableData(pageInfo, getConnection(pageInfo));} 
		    catch(SQLException sqle) {setErrorMessage(pageInfo, sqle);}	
		   
		    putIntoCache(pageInfo, bean, "groupAdvisoriesBean");		    
		}		
		return bean;
	}	
	
	public static PatchesBean getPatchesBean(PageInfo pageInfo) {
		
		HttpServletRequest request = pageInfo.getServletRequest();
		
		CPFData cpfData = null;
		
		try {
			// As in getPatchAdvisoriesBean, this call may evict patchesBean when the data is
			// stale.
			cpfData = getCPFData(pageInfo, getConnection(pageInfo));
		}
		catch(Exception e) {setErrorMessage(pageInfo, e);}		
				
		PatchesBean bean = (PatchesBean) getFromCache(pageInfo,  "patchesBean");
		if (bean == null) {			
			bean = new PatchesBean(pageInfo);
			bean.setColumnHeaders();
		    // No timestamp is set on this bean, unlike the advisories and affected homes beans.
		    try{bean.setTableData(pageInfo, getConnection(pageInfo));}
		    catch(SQLException sqle) {setErrorMessage(pageInfo, sqle);}
		    putIntoCache(pageInfo, bean, "patchesBean");
		}		
		return bean;
	}	
	
	/**
	 * This method is, in a way, the same as getPatchesBean but allows for a grouped tabular view.
	 *
	 */
	
	public static PatchesBean getGroupPatchesBean(PageInfo pageInfo, boolean reload) {
		
		HttpServletRequest request = pageInfo.getServletRequest();
		
		// groupPatchesBean is not evicted by the staleness check or by
		// checkAndResetDataForRefresh, so only reload forces a rebuild.
		PatchesBean bean = (PatchesBean) getFromCache(pageInfo,  "groupPatchesBean");
		if (bean == null || reload) {			
			bean = new PatchesBean(pageInfo);
			bean = new PatchesBean(pageInfo);
			bean.setColumnHeaders();
		    try{bean.setGroupTableData(pageInfo, getConnection(pageInfo));}
		    catch(SQLException sqle) {setErrorMessage(pageInfo, sqle);}
		    putIntoCache(pageInfo, bean, "groupPatchesBean");
		}		
		return bean;
	}		
	
	public static PatchsetsBean getPatchsetsBean(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		
		CPFData cpfData = null;
		// May evict patchsetsBean when the timestamp has changed, so the lookup below rebuilds it.
		try   {cpfData = getCPFData(pageInfo, getConnection(pageInfo));}
		catch(Exception e) { setErrorMessage(pageInfo, e); }		
		
		PatchsetsBean bean = (PatchsetsBean) getFromCache(pageInfo, "patchsetsBean");
		if (bean == null) {		
			bean = new PatchsetsBean(pageInfo);
			bean.setColumnHeaders();
		  
		    try{bean.setTableData(pageInfo, getConnection(pageInfo));}	catch(SQLException sqle)	{setErrorMessage(pageInfo, sqle);}
		    putIntoCache(pageInfo, bean, "patchsetsBean");
		}				
		return bean;
	}
	
	public static PatchsetsBean getGroupPatchsetsBean(PageInfo pageInfo, boolean reload) {
		HttpServletRequest request = pageInfo.getServletRequest();
		
		// Same reload rule as the other group getters; the cached entry is reused unless reload is
		// true.
		PatchsetsBean bean = (PatchsetsBean) getFromCache(pageInfo, "groupPatchsetsBean");
		if (bean == null || reload) {		
			bean = new PatchsetsBean(pageInfo);
			bean.setColumnHeaders();
		  
		    try{bean.setGroupTableData(pageInfo, getConnection(pageInfo));}	catch(SQLException sqle)	{setErrorMessage(pageInfo, sqle);}
		    putIntoCache(pageInfo, bean, "groupPatchsetsBean");
		}				
		return bean;
	}	
	
	public static String getAlert(PageInfo pageInfo, int indx) throws Exception      {

		// Makes sure the advisories bean is loaded or taken from the cache, then reads the alert
		// at indx; index handling is left to the bean.
		PatchAdvisoriesBean bean = getPatchAdvisoriesBean(pageInfo);
		return bean.getAlertAt(pageInfo, indx);
	}
	
	public static AffectedHomesBean getAffectedHomesBean(PageInfo pageInfo)
	{

		HttpServletRequest request = pageInfo.getServletRequest();		
		// The staleness path in getCPFData does not evict affectedHomesBean; only
		// checkAndResetDataForRefresh clears it, so it can outlive a data reload.
		AffectedHomesBean bean = (AffectedHomesBean) getFromCache(pageInfo,"affectedHomesBean");
		
		if(bean == null)
		{
			bean = new AffectedHomesBean(pageInfo);
			bean.setColumnHeaders();
			
		    try 
			{
			    // One connection feeds all three loads, in the order platforms, products, table
			    // data. An exception in an earlier step skips the later ones, while the timestamp
			    // and cache write below still run.
			    Connection conn = CPFHelper.getConnection(pageInfo);
			    bean.setPlatforms(pageInfo, conn);
			    bean.setProducts(pageInfo, conn);
		    	bean.setTableData(pageInfo, conn);
			}
		    catch(SQLException sqle)
			{
		    	setErrorMessage(pageInfo, sqle);
			} 
		    bean.setTimestamp(pageInfo);		    
			putIntoCache(pageInfo, bean, "affectedHomesBean");
		}		
		return bean;		
	}
	
	public static String[] getHome(PageInfo pageInfo, int indx)
    	throws Exception
    {

		// Loads or reuses the affected homes bean before reading the home at indx.
		AffectedHomesBean bean = getAffectedHomesBean(pageInfo);
		return bean.getHomeAt(pageInfo, indx);
    }
	
	public static CPFData getCPFData(PageInfo pageInfo, Connection connection) throws Exception
	{
		
		HttpServletRequest request = pageInfo.getServletRequest();
		CPFData cpfData = (CPFData)getFromCache(pageInfo, "cpfData");

		// The first call in a session builds CPFData with the user's super user flag and caches
		// it.
		if(cpfData == null)
		{		
			cpfData = new CPFData(connection, isSuperUser(connection, request));
			putIntoCache(pageInfo, cpfData, "cpfData");
		}
		else //Check latest rfm timestamp to verify if the data has been reloaded..
		{
			String latestRfmTimeStamp = CPFData.getLatestRfmTimestamp(connection);
			// Staleness is a string comparison of the repository's latest rfm timestamp with the
			// one held by the cached CPFData. Equal strings mean the cached object is reused with
			// its refresh flag cleared.
			boolean isCPFDataStale = !latestRfmTimeStamp.equals(cpfData.getRfmTimestamp());
			if(isCPFDataStale)
			{
				// getRefreshedCPFData drops the old cpfData entry. The three dependent table beans
				// are then evicted so their getters rebuild, and the new object is cached with its
				// refresh flag set so callers can detect the reload.
				cpfData = getRefreshedCPFData(request, connection);				
				
				removeFromCache(request, "patchesBean");
				removeFromCache(request, "patchAdvisoriesBean");
				removeFromCache(request, "patchsetsBean");
				
		    	cpfData.setRefreshFlag(true);
		    	putIntoCache(pageInfo, cpfData, "cpfData");
			}
			else
			{
				cpfData.setRefreshFlag(false);
			}
		}
		return cpfData;
	}
	
	 /**
	  * Same staleness flow as the PageInfo overload, reaching the session cache through the
	  * BajaContext's request.
	  */
	 public static CPFData getCPFData(BajaContext context, Connection connection) throws Exception
	    {
		 	
		 	HttpServletRequest request = context.getServletRequest();
	        CPFData cpfData = (CPFData)getFromCache(context, "cpfData");

	        if(cpfData == null)
	    	{	
	        	cpfData = new CPFData(connection, isSuperUser(connection, request));
	    		putIntoCache(context, cpfData, "cpfData");
	    	}
	    	else //Check latest rfm timestamp to verify if the data has been reloaded..
	    	{
	    		
	    		String latestRfmTimeStamp = CPFData.getLatestRfmTimestamp(connection);
	    		boolean isCPFDataStale = !latestRfmTimeStamp.equals(cpfData.getRfmTimestamp());
	    		if(isCPFDataStale)
	    		{
	    			cpfData = getRefreshedCPFData(request, connection);
	    			
					removeFromCache(request, "patchesBean");
					removeFromCache(request, "patchAdvisoriesBean");
					removeFromCache(request, "patchsetsBean");
					
			    	cpfData.setRefreshFlag(true);
			    	putIntoCache(context, cpfData, "cpfData");
	    		}
	    		else
	    		{
	    			cpfData.setRefreshFlag(false);
	    		}
	    		
	    	}
	        return cpfData;
	    }
	
	public static CPFData getRefreshedCPFData(HttpServletRequest request, Connection connection) throws Exception
	{
		HttpSession session = request.getSession();		
	    ServletContext ctxt = session.getServletContext();
		
		// Builds a new CPFData and removes the cached one, but does not cache the new object; both
		// getCPFData overloads put it back themselves.
		CPFData cpfData = new CPFData(connection, isSuperUser(connection, request));		
		CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(ctxt,CacheManager.class.getName());
		cacheMgr.removeCachedObject(session, "cpfData");
		return cpfData;
	}
	
	
	/**
	 * This method concatenates the current advisory name and abstract and returns the result
	 * @param pageInfo PageInfo
	 * @return String
	 */
	
	public static String getCurrentAlertDetail(PageInfo pageInfo)
	{
		StringBuffer detail = new StringBuffer("");
		String currentAlert = (String)getFromCache(pageInfo, "currentAlert");
		Advisory adv = null;
		// Returns an empty string when no currentAlert is cached, when the advisory is not found,
		// or when loading fails after the errors attribute is set. Otherwise it returns the name
		// and abstract joined by a hyphen.
		if (currentAlert != null)
		{
			try
			{
				// Going through getCPFData here can also evict the stale table beans as a side
				// effect.
				CPFData cpfData = getCPFData(pageInfo, getConnection(pageInfo));
				AdvisoriesData advData = cpfData.getAdvisoryData();
				
				adv = advData.getAdvisory(currentAlert);
				if (adv != null)
					detail.append(adv.getAdvisoryName() + "-" + adv.getAdvisoryAbstract());
			}
			catch (Exception e)	{setErrorMessage(pageInfo, e);}
		}
		return detail.toString();					
	}
	
	/**
	 * This method explicitly reloads all the data to force a refresh
	 * @param pageInfo PageInfo
	 * @throws Exception
	 */
	public static void refreshCPFData(PageInfo pageInfo) throws Exception
	{
		Connection conn = getConnection(pageInfo);
		HttpServletRequest request = pageInfo.getServletRequest();
		
		CPFData cpfData = (CPFData)getFromCache(pageInfo, "cpfData");
		
		if(cpfData!= null)
		{
			cpfData = null;
		}		
    	// Always builds a new CPFData and overwrites the cache entry. Unlike the staleness path,
    	// it neither evicts the table beans nor sets the refresh flag.
    	cpfData = new CPFData(conn, isSuperUser(conn, request));	
        
        putIntoCache(pageInfo, cpfData, "cpfData");	
	}	
	
	/**
	 * Asks the repository function MGMT_USER.HAS_PRIV whether the logged-in user holds SUPER_USER.
	 * Only a returned 1 gives true; no row, any other value or any exception gives false.
	 */
	public static boolean isSuperUser(Connection conn, HttpServletRequest request) {
	
		boolean result = false;
		String repUser = LoginUtil.getUserName(request); 
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String sql = "SELECT MGMT_USER.HAS_PRIV(?, ?) FROM DUAL";
		int isSuper = 0; 
		try {
			stmt = conn.prepareStatement(sql);
			stmt.setString(1, repUser);
			stmt.setString(2, "SUPER_USER");
	
			rs = stmt.executeQuery();
			if (rs.next()) {
				isSuper = rs.getInt(1);
			}
		} catch (Exception e) {
			// on failure the user is treated as not a super user
		} finally {
			// Closing in finally releases the statement and result set on success and failure
			// alike; the connection stays open for the caller.
			JDBCUtil.close(stmt, rs);
		}
		result = isSuper == 1;

		return result;	
	}
	
	/**
	 * Removes the cached CPF beans and cpfData if a refresh is requested.
	 */
	
	public static void checkAndResetDataForRefresh(boolean resetIt, PageInfo pageInfo) {
		// check if the caller requested refresh
		
		if (!resetIt) {
			// getSession(false) avoids creating a session just to read the flag. With no session,
			// nothing is reset unless resetIt was already true.
			HttpSession session = pageInfo.getServletRequest().getSession(false);
			if (session != null) {
				Boolean reset = (Boolean) session.getAttribute("RefreshCPFData");
				// The session flag is one-shot: it is removed once read, so only the next call
				// after it is set triggers a reset.
				resetIt = reset != null && reset.equals(Boolean.TRUE);

				// clear the flag
				session.removeAttribute("RefreshCPFData");
			}
		}

		if (resetIt) {				
			// Clears the CPF beans, the shared cpfData and the related remedy, alert and home
			// entries in one pass. The group beans are not listed and are rebuilt only through
			// their getters' reload argument.
			Vector names = new Vector();
			names.add("patchAdvisoriesBean");
			names.add("patchesBean");
			names.add("patchsetsBean");
			names.add("affectedHomesBean");
			names.add("cpfData");
			
			names.add("cacheAdvisoryHomesBean");
			names.add("cacheAdvisoryName");
			names.add("cacheAdvisoryHomesRemediesBean");
			names.add("remediesBean");
			names.add("RDB_REMEDY");
			names.add("RDB_HOMES");
			names.add("alertsBean");
			names.add("remedyListBean");
			names.add("remediesBean");
			names.add("remedyDetailsBean");
			names.add("oracleHomesBean");
			
			CPFHelper.removeFromCache(pageInfo, names);
		}		
	}
	public static DataObject getCPFData(RenderingContext context, 
            							String namespaceURI, 
            							String name) {
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);
		HttpServletRequest request = bajaContext.getServletRequest();
		Page page = BajaRenderingContext.getPage(context);
		DictionaryData cpfData = null;
		String targetType = null;
		String targetName =  (String) page.getProperty("target");			
		
		targetType = (String) page.getProperty("type");
		String ctxType = (String) page.getProperty("ctxType");

		// Only pages whose type property is host, ignoring case, get a DictionaryData; for any
		// other or missing type the method returns null.
		if (targetType != null && targetType.equalsIgnoreCase("host")) {				
			
			cpfData = new DictionaryData();
			EcmInvBean inv = new EcmInvBean();
			
			// These parameters build the policy violations search link passed to the host CPF
			// node, with URLUtil adding them to the servlet context path.
			HashMap params = new HashMap();
			params.put("category", "Configuration");
		    params.put("event", "doSearch");
			params.put("target", targetName);
			
			String destUrl = URLUtil.getURL(ServletUtil.getServletContextPath(
		            request,
					  "ecm/policy/policyViolations"),
		                params);			
			
			UINode cpfNode = inv.getHostCPFData(servletContext, request, targetName, destUrl);   
			// The UINode is stored under the key cpfNode for the page to bind.
			cpfData.put("cpfNode", cpfNode);	
			
		}
		return cpfData;
	}
	
}
