/*
 * Builds a per-target licensing table for a page segment by calling a database procedure that
 * returns an array of target records, each with a nested array of pack statuses, and turning every
 * record into a row of localized text, icon paths and messages. The report type, set through
 * setParameters or setDataFromStore, picks the two flags passed to that procedure.
 * getAvailableTargets is the entry point: it clears the session cache on a refresh or on a request
 * with no event, reorders or pages the cached list on a sort or goto event aimed at this segment,
 * and otherwise queries the database and hands the records to createAvailableTargetsTable. That
 * method also loads pack definitions, builds the column headers and stores the list in the session
 * cache. The render page then reads rows, headers, formats and pack names through the getters,
 * which return defaults until that table has been built.
 */
package oracle.sysman.eml.ip.render.elem.licensing;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ip.render.elem.RenderBean;
import oracle.sysman.eml.license.LicenseMsg;
import oracle.sysman.eml.license.PackObject;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

//It get the licensing data from the database and creates pack level model
//That will be used by the render jsp

public class LicensingRenderBean extends RenderBean
{
  /**
   * Shared logger; debug output is built only after an isDebugEnabled check, so no strings are
   * concatenated when debug logging is off.
   */
  private static Category     s_log = Category.getInstance(LicensingRenderBean.class);


  
  /**
   * Applied as the block size of the list in getValue, populateColumnHeaderData and
   * getColumnHeaderData.
   */
  private int                m_noOfRows;//Keeps blockSize
  /**
   * getAvailableTargets recognises 1, 2, 4 and 5; any other value gets the same flags as 1.
   */
  private int                m_reportType;// Keeps report type
  /**
   * Wraps the GenDataObjectList under the key "tableDataKey"; it stays null until
   * createAvailableTargetsTable runs or setTableData is called.
   */
  private DataObject         m_availableTargetsTableData = null;
  /**
   * Built on the first getColumnFormats call and then reused, so later changes to m_packs do not
   * change it.
   */
  private GenDataObjectList  m_columnFormatsData = null;
  private String             m_sortValue = null;
  private String             m_sortState = null;

  private int                m_value = 0;

  /**
   * Pack labels in column order, taken from the first row that carries pack info or, failing that,
   * from the keys of m_packMap.
   */
  private String m_packs[] = null; //Keeps packs dynamically
  private ResourceBundle     m_commonBundle = null;
  private ResourceBundle     m_mntrBundle = null;
  private ResourceBundle       m_licBundle = null;
  /**
   * Set to FALSE for every report type in getAvailableTargets.
   */
  private Boolean m_showAgreeAccessColumn = Boolean.FALSE;

  private boolean			m_printablePage = false;
  /**
   * Values are PackObject instances filled by getPackDefinition.
   */
  private HashMap    		m_packMap = null;// Pack definitions keyed by pack label
  private String			m_instanceName = null;

  public LicensingRenderBean(HttpServletRequest request, String name)
  {
	  m_instanceName = name;	
 }
  
   public String getName()
   {
	  return m_instanceName;
   }

    /**
     * Printable pages take getMaxValue as the row count so every row fits on one page; that
     * returns 1 while no table is built. For example, a row count of "25" and a type of "2" give
     * 25 rows and type 2, and empty params on a normal page give 10 and 1. A non-numeric string
     * makes Integer.parseInt throw NumberFormatException.
     */
    public void setParameters(HashMap params,boolean currPrintablePage)
	{
		String noOfRows = (String)params.get("oracle.sysman.eml.ip.render.elem.licensing.LicensingNoOfRows");

		String type = (String)params.get("oracle.sysman.eml.ip.render.elem.licensing.LicensingReportType");
		
		m_printablePage = currPrintablePage;

		if(m_printablePage)
			m_noOfRows = this.getMaxValue();
		else if (noOfRows !=null)			
			m_noOfRows = Integer.parseInt(noOfRows);
		else
			m_noOfRows = 10;
		
		if (type != null)
		{
			m_reportType =  Integer.parseInt(type);
		}
		else
		{
			m_reportType =  1;
		}
	}

    /**
     * Only the row count and report type are saved, as strings, so setDataFromStore can parse them
     * back; the printable flag and the table data are not kept.
     */
    public Serializable getDataToStore()
    {
      HashMap hm = new HashMap();
      hm.put("NUM_ROWS" , String.valueOf(m_noOfRows));
      hm.put("RPT_TYPE", String.valueOf(m_reportType));
      return hm;
    }

    /**
     * Input that is not a HashMap is ignored; a missing key passes null to Integer.parseInt, which
     * throws NumberFormatException.
     */
    public void setDataFromStore(Object obj)
    {
      if (obj instanceof HashMap)
      {
        HashMap hm = (HashMap) obj;
        String noOfRows = (String) hm.get("NUM_ROWS");
        m_noOfRows = Integer.parseInt(noOfRows);
        String type = (String) hm.get("RPT_TYPE");
        m_reportType = Integer.parseInt(type);
      }
     }

    public int getNoOfRows()
    {
			  return m_noOfRows;
    }

    public int getReportType()
    {
			return m_reportType;
    }

    public DataObject getTableData()
    {
       return m_availableTargetsTableData;
    }
    
    public void setTableData(DataObject availTargetsData)
    {
    	m_availableTargetsTableData = availTargetsData;
    }

    /**
     * Lower bound for the page navigation, matching the 1-based value from getValue.
     */
    public int getMinValue()
    {
      return 1;
    }

    /**
     * Returns the 1-based index of the first row on the current page; for example, a list start of
     * 20 returns 21. The block size is also pushed onto the list here.
     */
    public int getValue()
    {
      if (m_availableTargetsTableData == null)
      {
        return 0;
      }

      GenDataObjectList gdol = (GenDataObjectList) m_availableTargetsTableData.selectValue(null, "tableDataKey");
      gdol.setBlockSize(m_noOfRows);
      
      if (s_log.isDebugEnabled()) 
      {
        s_log.debug("in getValue(), list.getStart() + 1 = " + (gdol.getStart()+1));
      }

      return (gdol.getStart())+1 ;
    }

    /**
     * Row total as reported by the list; 1 when no table exists, so callers always get a positive
     * bound.
     */
    public int getMaxValue()
    {
      if (m_availableTargetsTableData == null)
      {
        return 1;
      }

      GenDataObjectList gdol = (GenDataObjectList) m_availableTargetsTableData.selectValue(null, "tableDataKey");
      
      if (s_log.isDebugEnabled()) 
      {
        s_log.debug("in getMaxValue(), list.getMax() = " + gdol.getMax());
      }

      return gdol.getMax();
    }
    
	/**
	 * Prefix of the session cache key; the segment instance name is appended, so each instance on
	 * a page keeps its own entry.
	 */
	public static String getCacheName()
	{
	 	return "licensingRenderJsp" ;
	}


public void getAvailableTargets(PageSegmentContext pageSegmentContext)
{
  // Handles one request for the segment: chooses the procedure flags from the report type, then
  // either re-sorts or pages the cached list, or rebuilds the table from the database when no
  // cache entry exists.
  HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
  HttpSession session = request.getSession();
  ServletContext context = session.getServletContext();
  // Anonymous PL/SQL block with two integer IN parameters and one OUT collection.
  String query = "begin em_licensing_report.consolidated_report(?,?,?); end; ";
  
  //Get all the parameter that passed to this getAvailableTargets method
  String event = request.getParameter("event");
  String source = request.getParameter("source");
  GenDataObjectList list = null;
  HashMap cachedMap = null;
  int sortIndex = -1;
  int includeAgentTarget = 2;
  int consolidated = 1;
  int reportType = m_reportType;  
  
  // Mapping as (consolidated, includeAgentTarget): 1 and default give (0,1), 2 gives (0,0), 4
  // gives (1,1) and 5 gives (1,0). For example, type 3 falls to default and gets (0,1).
  switch (reportType) 
  {  
  	case 1:
  	{
  		consolidated = 0;
  		includeAgentTarget = 1;
  		m_showAgreeAccessColumn = new Boolean(false);
  		break;
  	}
  	case 2:
  	{  		
  		consolidated = 0;
  		includeAgentTarget = 0;
  		m_showAgreeAccessColumn = new Boolean(false);
  		break;
  	}
  	case 5:
  	{
  		consolidated = 1;
  		includeAgentTarget = 0;
  		m_showAgreeAccessColumn = new Boolean(false);
  		break;
  	}
  	case 4:
  	{
  		consolidated = 1;
  		includeAgentTarget = 1;
  		m_showAgreeAccessColumn = new Boolean(false);
  		break;
  	
  	}
  	default:
  	{  
  		consolidated = 0;
  		includeAgentTarget = 1;
  		m_showAgreeAccessColumn = new Boolean(false);
  		break;
  	}
  }  		
  
  // Publishes the flag chosen above, which is FALSE in every branch.
  putShowAgreeAccess(m_showAgreeAccessColumn);
  CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

  // With no event or a refresh event, the cache entry is removed, so cachedMap below is null and
  // the database branch runs.
  if ("refresh".equals(event)||event==null)
  {
    cacheMgr.removeCachedObject(session, getCacheName() + pageSegmentContext.getPageSegmentInstanceName() );
  }
  cachedMap = (HashMap) cacheMgr.getCachedObject(session, getCacheName() + pageSegmentContext.getPageSegmentInstanceName());
  // Only goto and sort events reuse the cached list.
  if (event != null && ("goto".equals(event) || "sort".equals(event)))
  {
    if (cachedMap != null)
    {
        list = (GenDataObjectList) cachedMap.get("row");
    }
    else
    {
        // A goto or sort with no cache entry gets a new empty map, which makes cachedMap non-null,
        // so the database branch is skipped in this call.
        cachedMap = new HashMap();
    }
  }
  // The source must equal this instance name, so an event aimed at another segment on the same
  // page does not touch this list; such an event with a cache entry falls through every branch and
  // leaves the data unchanged.
  if ("sort".equals(event) && source != null && source.equals(pageSegmentContext.getPageSegmentInstanceName()))
  {
    if (list != null)
    {
    	if (s_log.isDebugEnabled())
    	{
    		s_log.debug("Calling Sort event with cached data");
    	}
    	  m_sortState = request.getParameter("state");
          m_sortValue = request.getParameter("value");
          // A missing value sorts column 0, and so does a non-numeric one through the catch below.
          // Because m_sortValue is never null after this, the check that follows always passes.
          if (m_sortValue == null)
          {
            m_sortValue = "0";
          }
          if (m_sortValue != null)
          {
            try
            {
              sortIndex = Integer.parseInt(m_sortValue);
            }
            catch (NumberFormatException nfe)
            {
              sortIndex = 0;
            }
            // A blank state uses the list's one-argument sort. Otherwise the second argument is
            // the negation of "ascending": for example, "ascending" gives sort(i, false) and
            // "descending" gives sort(i, true).
            if (m_sortState == null || m_sortState.trim().equals(""))
            {
              list.sort(sortIndex);
            }
            else
            {
              boolean col1AscendingSort = false;
              if (m_sortState.equals("ascending"))
              {
                col1AscendingSort = true;
              }
              list.sort(sortIndex, !col1AscendingSort);
            }                              
          }
          else
          {
            list.sort(0);
          }
        
    }
  }
  else if ("goto".equals(event) && source != null && source.equals(pageSegmentContext.getPageSegmentInstanceName()))
  {
    if (list != null)
    {
        if (s_log.isDebugEnabled()) 
        {
        	s_log.debug("Calling Goto Event with cached data");
        }

        // The value parameter holds either "all" or a 1-based row number. A non-numeric or missing
        // value becomes 1; for example, "21" gives setStart(20) with piecemeal paging, and 0 or a
        // negative number changes nothing.
        String state = request.getParameter("value");
        int value = 0;
        boolean showAll = false;
        if (state != null && state.equals("all")) // "All" option in the dropdown
                                                    // is selected
        {
          showAll = true;
        }
        else
        {
          try
          {
            value = Integer.parseInt(state);
          }
          catch (NumberFormatException nfe)
          {
            value = 1;
          }
        }
        
        if (value > 0 || showAll)
        {
          if (value > 0)
          {
             list.setStart(value - 1);
             list.setPieceMeal(true);
          }
          else if (showAll)
          {
             list.setShowAll(true);
          } 
        }
    }
  }
  else if (cachedMap == null)
  {
    if (s_log.isDebugEnabled())
    {
    	s_log.debug("Calling createAvailableTargetsTable with DB connection");
    }
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
    ResultSet rs = null;
    Exception exception = null;
    String message = "";
    
    ARRAY availableTargetsArray = null;
    Object[] availableTargetsStructs = null;
    
    try
    {
      // Rebuilds from the database; this runs only when no cache entry exists for this instance.
      conn = (OracleConnection) connSrv.getConnection(request);
      stmt = (OracleCallableStatement) conn.prepareCall(query);
      stmt.clearParameters();
      stmt.setInt(1, consolidated);
      stmt.setInt(2, includeAgentTarget);
      // The OUT parameter is bound to the named database collection type, so this name must match
      // the type the procedure returns.
      stmt.registerOutParameter(3, OracleTypes.ARRAY, "EM_LICENSE_REPORT_ARRAY");
      stmt.execute();
                  
      // Get Available Targets Array
      availableTargetsArray = stmt.getARRAY(3);            
      
      // A null array skips createAvailableTargetsTable, leaving the table field and the cache as
      // they were.
      if (availableTargetsArray != null)
      {
    	  //Populate the Available Targets Array
    	  availableTargetsStructs = (Object[])availableTargetsArray.getArray();
    	  // Populate to model
    	  createAvailableTargetsTable(pageSegmentContext,availableTargetsStructs);
      }
    }
    catch (SQLException sqle)
    {
    	// SQL errors are logged and not rethrown, so the page renders with whatever table the bean
    	// already held.
    	s_log.error(sqle.getMessage(),sqle);
    }
    finally
    {
      JDBCUtil.close(rs);
      // Closing happens in finally, so the connection goes back on success and on failure.
      JDBCUtil.close(conn,stmt);
    }
  } //else

}

//Method that will populate different changes
private void createAvailableTargetsTable(PageSegmentContext pageSegmentContext, Object[] availableTargetsStructs)
{
  // Turns the raw record array into table rows, then fills m_packs, m_packMap, the column headers
  // and the session cache, in that order, because populateColumnHeaderData reads those fields.
  HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
  HttpSession session = request.getSession();
  ServletContext context = session.getServletContext();
  GenDataObjectList tableData = new GenDataObjectList();

  // The bundles are localized for this request and kept in fields because populateColumnHeaderData
  // reads them; they must be set before it runs.
  m_commonBundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
  m_mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
  m_licBundle = NLSUtil.getBundle(LicenseMsg.class.getName(),request);

  HashMap cachedMap = null;
  String cacheName = "";  
  
  String targetName = "";
  String targetType = "";
  String hostName = "";
  String targetTypeDisplay = "";
  
  BigDecimal bdAgreeAccess = null;
  int intAgreeAccess = -1;
  String strAgreeAccess = "";
  String strAgreeAccessMsg = "";
  
  String strPackName = "";
  BigDecimal bdPackStatus = null;
    
 
  //Create packs array
  String packs[] = null;
  // The pack column order comes only from the first row that has pack info. Other rows add their
  // pack keys to their own DictionaryData under their own labels.
  boolean firstTime = true;
  
  try
  {
	  // An empty array adds no rows, but the headers are still built, with pack columns taken from
	  // m_packMap.
	  if (availableTargetsStructs.length != 0)
	  {
	    	for(int i=0; i< availableTargetsStructs.length; i++)
	    	{
	    		DictionaryData rowData = new DictionaryData();
	    		
	    		// Contains target_type, target_name, host_name, pack_info, agree_access
	    		STRUCT availableTargetsStruct = (STRUCT)availableTargetsStructs[i];
	    		// Positions used below: 0 target type, 1 target name, 2 host name, 3 nested pack
	    		// array, 4 numeric agree-access flag.
	    		Object[] availableTargetsStructAttrs = availableTargetsStruct.getAttributes();
	    		
	    		// TARGET_NAME
	    		targetName = (String)availableTargetsStructAttrs[1];
	    		// TARGET_TYPE
	    		targetType = (String)availableTargetsStructAttrs[0];
	    		// HOST_NAME
	    		hostName = (String)availableTargetsStructAttrs[2];
	    		
	    		//AGREE_ACCESS
	    		bdAgreeAccess = (BigDecimal)availableTargetsStructAttrs[4];
	    		intAgreeAccess = bdAgreeAccess.intValue();
	    		
	    		//Get Target Type Display
	    		targetTypeDisplay = TargetMetricUtil.getLocalizedTargetTypeLabel(request,targetType);
	    		
	    		// A flag of 0 maps to the not-licensed icon with the NOT_CONFIRMED message, and 1
	    		// maps to the licensed icon with CONFIRMED.
	    		if (intAgreeAccess == 0)
	    		{
	    			//not confirmed
	    			strAgreeAccess = "images/ApplicableAndNotLicensed.gif";
	    			strAgreeAccessMsg = m_licBundle.getString("NOT_CONFIRMED");
	    		}
	    		else if (intAgreeAccess == 1)
	    		{
	    			//confirmed
	    			strAgreeAccess = "images/ApplicableAndLicensed.gif";
	    			strAgreeAccessMsg = m_licBundle.getString("CONFIRMED");
	    		}
	    	
	    		putData(rowData, "targetType",targetTypeDisplay);
	    		putData(rowData, "targetName",targetName);
	    		putData(rowData, "hostName",hostName);
	    		// Icons become absolute paths under the web context; for example, a context path
	    		// of "/em" gives "/em/images/ApplicableAndLicensed.gif".
	    		putData(rowData, "agreeAccess",request.getContextPath()+"/"+strAgreeAccess);
	    		putData(rowData, "agreeAccessShortDesc",strAgreeAccessMsg);
	    		
	    		// pack_info
	    		if (availableTargetsStructAttrs[3] != null)
	    		{
	    			// Each element is a STRUCT with the pack label at position 0 and a numeric
	    			// status at position 1.
	    			Object[] packsStructs = (Object[])((ARRAY)availableTargetsStructAttrs[3]).getArray();
	    			
	    			if(firstTime) // Will be executed only once
	    			{
	    				packs = new String[packsStructs.length];	  
	    			}
	    			
	    			for(int j=0; j<packsStructs.length;j++)
	    			{
	    				STRUCT packsStruct = (STRUCT)packsStructs[j];
	    				Object[] packsStructAttrs = packsStruct.getAttributes();
	    				
	    				//PACK_LABEL
	    				strPackName = (String)packsStructAttrs[0];
	    				//PACK_STATUS
	    				bdPackStatus = (BigDecimal)packsStructAttrs[1];
	    				int intPackStatus = bdPackStatus.intValue();
	    				
	    	    		String strPackIcon = "";
	    	    		String strPackMsg = "";
	    	    		
	    				
	    	    		// Status 0 means applicable but not licensed, 1 applicable and licensed,
	    	    		// and 2 not applicable, each with its own icon and message.
	    	    		if (intPackStatus == 0)
	    	    		{
	    	    			strPackIcon = "images/ApplicableAndNotLicensed.gif";
	    	    			strPackMsg = m_licBundle.getString("APPLICABLE_AND_NOT_LICENSED");
	    	    		}
	    	    		else if (intPackStatus == 1)
	    	    		{
	    	    			strPackIcon = "images/ApplicableAndLicensed.gif";
	    	    			strPackMsg = m_licBundle.getString("APPLICABLE_AND_LICENSED");
	    	    		}
	    	    		else if (intPackStatus == 2)
	    	    		{
	    	    			strPackIcon = "images/sysdash_notappl.gif";
	    	    			strPackMsg = m_licBundle.getString("NOT_APPLICABLE");
	    	    		}
	    	    		// Each pack adds two keys to the row: its label holds the icon path and
	    	    		// the label plus " shortDesc" holds the message. For example, pack "X"
	    	    		// gives "X" and "X shortDesc". The column comparators look rows up by pack
	    	    		// label, so these keys must match it.
	    	    		putData(rowData, strPackName,request.getContextPath()+"/"+strPackIcon);
	    	    		String strShortDesc = strPackName+ " shortDesc";
	    	    		putData(rowData, strShortDesc,strPackMsg);
	    	    		if (firstTime)
	    	    		{
	    	    			packs[j] = strPackName;
	    	    		}	    	    	
	    	    		
	    			}
	    			firstTime = false;
	    	    }
	    		// Every record becomes a row, whether or not it carries pack info.
	    		tableData.addItem(rowData);
	    	}
	  }
  }
    catch(SQLException sqle)
    {
    	// Errors while reading STRUCT attributes are logged; rows added before the error stay, and
    	// the steps below still run.
    	s_log.error(sqle.getMessage(),sqle);
    }

    // Must be set before populateColumnHeaderData, which reads the field rather than its packs
    // argument. It is also put into the request so the page can reach it.
    m_packs = packs;
    // Set m_packs to request attributes
    request.setAttribute("m_packs", m_packs);
    
    //Populate the map
    m_packMap = this.getPackDefinition(pageSegmentContext);    
    
    //Populate the column header data for the tableModel
    populateColumnHeaderData(tableData,packs);
    
    // Sort the data by the first column
    tableData.sort(0,true);
    
    // Set it to DictionaryData for render jsp
    m_availableTargetsTableData = new DictionaryData("tableDataKey", tableData);

    // Stores the list under "row" so later goto and sort events can reuse it without a query.
    // Integer.MAX_VALUE is passed as the last argument of setCachedObject.
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    cacheName = getCacheName() + pageSegmentContext.getPageSegmentInstanceName();
    cachedMap = (HashMap) cacheMgr.getCachedObject(session, cacheName);

    if (cachedMap == null)
    {
    	cachedMap = new HashMap();
    }
    cachedMap.put("row", tableData);
    cacheMgr.setCachedObject(session, cacheName, cachedMap, 2147483647L);
}


/**
 * A null map or key is ignored, and a null value is stored as an empty string so the renderer
 * always finds a string.
 */
void putData(DictionaryData data, String key, Object value)
  {
    if (data == null || key == null)
    {
      return;
    }
    if (value == null)
    {
      data.put(key, "");
    }
    else
    {
      data.put(key, value);
    }
    if (s_log.isDebugEnabled())
    {
    	s_log.debug(key + " = " + value);
    }
  }

private void populateColumnHeaderData(GenDataObjectList tableData,String[] packs)
{
	// Column layout: three fixed columns, one per pack, then agree access last. For example, 2
	// packs give 6 columns: 0 to 2 fixed, 3 and 4 packs, 5 agree access.
	if (tableData == null)
	{
		return;
	}
	
	Set keysSet=null;
	String[] keysArray=null;
	
	tableData.setBlockSize(m_noOfRows);
	ColumnInfo[] columns = null;

	// Without pack labels from the rows, the labels come from the pack map keys in HashMap
	// iteration order.
	if (m_packs == null && m_packMap != null && m_packMap.isEmpty() == false)
	{
		int i=0;
		keysSet = m_packMap.keySet();
		m_packs = new String[keysSet.size()];
		for (Iterator iterKeys=keysSet.iterator(); iterKeys.hasNext();)
		{
			m_packs[i]=(String)iterKeys.next();
			i++;
		}
	}
	if (m_packs != null)
	{
		columns = new ColumnInfo[4+m_packs.length];
		
	}
	else
	{
		columns = new ColumnInfo[4];
	}
	int i=0;
	columns[i] = new ColumnInfo(m_mntrBundle.getString("TARGET_NAME"),new NamedStringComparator("targetName"),true);
	columns[++i] = new ColumnInfo(m_mntrBundle.getString("TARGET_TYPE"),new NamedStringComparator("targetType"),true);
	columns[++i] = new ColumnInfo(m_commonBundle.getString("HOST"),new NamedStringComparator("hostName"),true);
	PackObject po = null;
	String packName = null;
	String packNameNLS = null;
	
	if (m_packs != null)
	{
		// Pack columns follow the three fixed columns
		for (int j=3; j<(m_packs.length+3);j++)
		{
			// The map is keyed by pack label. When a label has no definition, the header text is
			// empty and the comparator sorts on the raw label.
			po = (PackObject)m_packMap.get(m_packs[j-3]);
			if (po == null)
			{
				packNameNLS = "";
			}
			else
			{
				try
				{
					// The NLS id is upper-cased before the bundle lookup. Any failure, such as a
					// missing resource or a null id, falls back to the display label from the
					// definition.
					packNameNLS = m_licBundle.getString(po.getPackLabelNlsId().toUpperCase());
				}
				catch (Exception ex)
				{
					packNameNLS = po.getPackDisplayLabel();
				}				

			}
			columns[j] = new ColumnInfo(packNameNLS,new NamedStringComparator(po == null ? m_packs[j-3] : po.getPackLabel()),true);
		}
	}
	// Agree access always takes the final slot, whatever the number of packs.
	i=columns.length-1;
	
	columns[i] = new ColumnInfo(m_licBundle.getString("AGREE_ACCESS"),new NamedStringComparator("agreeAccess"),true);
	
	tableData.setColumnInfo(columns); 
	
}

/**
 * Return the ColumnHeader data in tableData
 *
 */
public DataObjectList getColumnHeaderData()
{
	// Without a table, an empty list's column data is returned, so the page still gets a non-null
	// list.
	GenDataObjectList tableData = null;
	if (m_availableTargetsTableData != null)
	{
		//Get it from m_availableTargetsTableData
		tableData = (GenDataObjectList) m_availableTargetsTableData.selectValue(null, "tableDataKey");
		tableData.setBlockSize(m_noOfRows);	
	}
	else
	{
		//Get it from local instance
		tableData = new GenDataObjectList(false);
		tableData.setBlockSize(m_noOfRows);
	}
	return tableData.getColumnData();

}
    public DataObjectList getColumnFormats()
    {
		// The order matches populateColumnHeaderData: three text columns, one icon column per
		// pack, then one icon column for agree access. If this first runs while m_packs is null,
		// the pack columns are left out for the life of this instance.
		if (m_columnFormatsData == null)
		{    		
			m_columnFormatsData = new GenDataObjectList(false);
			DictionaryData column = new DictionaryData();
			
			column.put("columnDataFormat", "textFormat");
			m_columnFormatsData.addItem(column);
			
			column = new DictionaryData();
			column.put("columnDataFormat", "textFormat");		
			m_columnFormatsData.addItem(column);
			
			column = new DictionaryData();
			column.put("columnDataFormat", "textFormat");		
			m_columnFormatsData.addItem(column);															
			
			if (m_packs != null)
			{
				for (int i=0;i<m_packs.length;i++)
				{
					column = new DictionaryData();
					column.put("columnDataFormat", "iconButtonFormat");		
					m_columnFormatsData.addItem(column);					
				}
			}
			
			column = new DictionaryData();
			column.put("columnDataFormat", "iconButtonFormat");		
			m_columnFormatsData.addItem(column);
		}        	    

          return m_columnFormatsData;
    }
    
	public HashMap getPackDefinition(PageSegmentContext pageSegmentContext)
	{
		// Calls a procedure with three OUT cursors and reads only the second. Each row becomes a
		// PackObject keyed by its pack_label column, so a repeated label replaces the earlier
		// entry. Any exception is logged only at debug level, and the map filled so far is
		// returned, possibly empty.
		HttpServletRequest req = pageSegmentContext.getHttpServletRequest();
		HttpSession session = req.getSession();
		ServletContext context = session.getServletContext();
		
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		ResultSet rs = null;
		
		HashMap packMap=new HashMap();
		try
		{
			ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());

			if (s_log.isDebugEnabled())
			{
				s_log.debug("Get Connection StartTimeStamp:getPackDefinition: "+System.currentTimeMillis());
			}
			conn = (OracleConnection) connSrv.getConnection(req);
			if (s_log.isDebugEnabled())
			{
				s_log.debug("Get Connection EndTimeStamp:getPackDefinition: "+System.currentTimeMillis());
			}
			String getPackLabelsSql = "begin em_license.get_licenses_data(?, ?, ?); end;";
			stmt = (OracleCallableStatement)conn.prepareCall(getPackLabelsSql);
			stmt.clearParameters();
			stmt.registerOutParameter(1, OracleTypes.CURSOR);
			stmt.registerOutParameter(2, OracleTypes.CURSOR);
			stmt.registerOutParameter(3, OracleTypes.CURSOR);
			
			stmt.execute();

			rs = stmt.getCursor(2);	
			String packName = null;
			String packLabel = null;
			String packDisplayLabel = null;
			String packLabelNlsid = null;
			String packDescription = null;
			String packDescriptionNlsId = null;
			PackObject po =null;
			while((rs != null) && (rs.next() == true))
			{
				po =new PackObject();
				packName = rs.getString(rs.findColumn("pack_label"));
				packLabel = rs.getString(rs.findColumn("target_type"));
				packDisplayLabel = rs.getString(rs.findColumn("pack_display_label"));
				packLabelNlsid = rs.getString(rs.findColumn("pack_label_nlsid"));
				packDescription = rs.getString(rs.findColumn("pack_description"));
				packDescriptionNlsId = rs.getString(rs.findColumn("pack_description_nlsid"));
				po.setPackLabel(packName);
				po.setPackLabelNlsId(packLabelNlsid);
				// The target_type column, read into packLabel, is stored as the pack's target
				// type.
				po.setTargetType(packLabel);
				po.setPackDisplayLabel(packDisplayLabel);
				po.setPackDescription(packDescription);
				po.setPackDescriptionNlsId(packDescriptionNlsId);
				packMap.put(packName,po);
			}
		}
		catch (Exception e)
		{
			if (s_log.isDebugEnabled()) 
			{
				s_log.debug(" LicenseSetupData: getTargetPacks : Exception  "+e.getMessage());
			}
		}
		finally
		{
			// The connection, statement and cursor are closed together on both success and
			// failure.
			JDBCUtil.close(conn, stmt, rs);
		}
		
		return packMap;

	}
	
	public String[] getPackArray()
	{
	    // Returns the field itself; it is null until a table has been built.
	    return m_packs;
	}
	    
 public void putShowAgreeAccess(Boolean showAgreeColumn)
  {
    m_showAgreeAccessColumn = showAgreeColumn;
  }
  
 public Boolean getShowAgreeAccess() 
  {
    return m_showAgreeAccessColumn;
  }
 
 public int getBlockSize()
 {
	 // Same value as getNoOfRows, the page size applied to the list.
	 return m_noOfRows;
 }
 
 public void setSortValue(String value)
 {
	 m_sortValue = value;
 }
    
 public String getSortValue()
 {
	 return m_sortValue;
 }

 public boolean isPrintablePage()
 {
	 return m_printablePage;
 
 }
}
