/*
 * Builds the data models behind an icon legend page that explains target and metric status icons.
 * The constructor takes the request, user name and two message bundles from a PageInfo.
 * getTargetStatusObjectData and getMetricStatusObjectData must run before the table getters return
 * anything but null; IconLegendController.prepareData calls both, then stores the bean as the
 * request attribute "iconlegendbean". Each table has five rows built by matching an index across
 * three switch helpers for icon path, name and description. Column format and header lists are
 * built separately from the row data, and the format lists are cached on the bean.
 */
package oracle.sysman.eml.target.system;

import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.rsc.target.sys.SystemDashboardMsg;

import org.apache.log4j.Category;

public class IconLegendBean {
	private static final Category 				m_log = Category.getInstance(IconLegendBean.class);
	
	// Common Page Attributes
	private ServletContext            	m_context = null;
	private HttpSession               	m_session = null;	
	private String						m_userName = null;
	public DataObject          			m_availableTargetStatusTableData = null;
	public DataObject         			m_availableMetricStatusTableData = null;
	private GenDataObjectList         	m_targetStatusColumnFormatsData = null;
	private GenDataObjectList         	m_metricStatusColumnFormatsData = null;
	// Parent PageInfo object
	private PageInfo               	m_pageInfo = null;

	/**
	 * sdrb holds SystemDashboardMsg text and sdkRB holds SDKUIMsg text; the getHeader, header and
	 * row helpers all read their strings from these two bundles.
	 */
	ResourceBundle						sdrb = null;
	ResourceBundle						sdkRB = null;

  /**
   * The request comes from pageInfo, so pageInfo and its request must be non-null here or the
   * constructor throws a NullPointerException.
   */
  public IconLegendBean(PageInfo pageInfo)
  {
    m_pageInfo			= pageInfo;
    m_context			= m_pageInfo.getServletContext();
    HttpServletRequest  request 		= pageInfo.getServletRequest();
    m_session			= request.getSession();
	m_userName			= LoginUtil.getUserName(request);
	sdkRB 				= NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
	sdrb 				= NLSUtil.getBundle(SystemDashboardMsg.class.getName(),request);
  }

  /**
   * Gets the data object for the  Table.
   *
   * @return the model of {name, dataObject} pairs for the table
   */
  public DataObject getTargetStatusTableData()
  {
    // Stays null until getTargetStatusObjectData has run; after that it is a DictionaryData
    // holding the row list under "tableDataKey".
    return m_availableTargetStatusTableData;
  }
  
  /**
   * Gets the data object for the  Table.
   *
   * @return the model of {name, dataObject} pairs for the table
   */
  public DataObject getMetricStatusTableData()
  {
    return m_availableMetricStatusTableData;
  }

  /**
  * Sets the data object for the Table.
  *
  * @param value the model of {name, dataObject} pairs
  * for the select data
  */
  public void setTargetStatusTableData(DataObject value)
  {
  	// Replacing this value also changes what getColumnHeaderDataTargetStatus reads, because that
  	// method looks up "tableDataKey" in whatever object is stored here.
  	m_availableTargetStatusTableData = value;
  }
  
  /**
  * Sets the data object for the Table.
  *
  * @param value the model of {name, dataObject} pairs
  * for the select data
  */
  public void setMetricStatusTableData(DataObject value)
  {
  	m_availableMetricStatusTableData = value;
  }

  /**
   * Gets the page header.
   *
   * @return the Page header
   */
  public String getHeader()
  {
    String iconPageHeader = "";
    // With a user name of X the result is the SDK entry for key "0", then " (X) - ", then
    // LEGEND_HEADER; without a user name the part in brackets is left out.
    if(m_userName != null)
	   iconPageHeader = sdkRB.getString("0") + " (" +m_userName + ") - " +sdrb.getString("LEGEND_HEADER");
    else
    	iconPageHeader = sdkRB.getString("0") + " - " +sdrb.getString("LEGEND_HEADER");	    

    return iconPageHeader;
  }

  
  public DataObjectList getTargetStatusColumnFormats()
  {
    // The list is built on the first call and the same instance is returned after that, so changes
    // made to it by callers persist for the life of the bean.
    if (m_targetStatusColumnFormatsData == null)
    {
      	// The three entries added below must stay in the order status, name, description to line
      	// up with the header ColumnInfo array and the row keys.
      	m_targetStatusColumnFormatsData = new GenDataObjectList(false);
        DictionaryData d;

        // Status column
        d = new DictionaryData();
        d.put("columnDataFormat",
              "iconButtonFormat");
		d.put("cellNoWrapFormat",
			  Boolean.TRUE);
        m_targetStatusColumnFormatsData.addItem(d);
        
        // Name column
        d = new DictionaryData();
        d.put("columnDataFormat",
              "textFormat");
        d.put("cellNoWrapFormat",
			  Boolean.TRUE);
        m_targetStatusColumnFormatsData.addItem(d);

		// Description column
        d = new DictionaryData();
        d.put("columnDataFormat",
              "textFormat");
        // Description text is allowed to wrap in both tables, while the name columns stay on one
        // line.
        d.put("cellNoWrapFormat",
			  Boolean.FALSE);
        m_targetStatusColumnFormatsData.addItem(d);
        
    }

    return m_targetStatusColumnFormatsData;
  } //getTargetStatusColumnFormats
  
  public DataObjectList getMetricStatusColumnFormats()
  {
    // Cached the same way as the target formats; only the no-wrap flag of the status column
    // differs.
    if (m_metricStatusColumnFormatsData == null)
    {
      m_metricStatusColumnFormatsData = new GenDataObjectList(false);
      DictionaryData d;
      
      // Status column
      d = new DictionaryData();
      d.put("columnDataFormat",
      	"iconButtonFormat");
      d.put("cellNoWrapFormat",
			Boolean.FALSE);
      m_metricStatusColumnFormatsData.addItem(d);
      
      // Name column
      d = new DictionaryData();
      d.put("columnDataFormat",
      "textFormat");
      d.put("cellNoWrapFormat",
			Boolean.TRUE);
      m_metricStatusColumnFormatsData.addItem(d);
      
      // Description column
      d = new DictionaryData();
      d.put("columnDataFormat",
      "textFormat");
      d.put("cellNoWrapFormat",
			Boolean.FALSE);
      m_metricStatusColumnFormatsData.addItem(d);
    }
    
    return m_metricStatusColumnFormatsData;
  } //getMetricStatusColumnFormats
  
    public long getMinValue()
    {
        // Always returns 1, no matter what state the bean is in.
        return 1;
    }

	  private void populateTargetStatusColumnHeaderData(GenDataObjectList tableData)
	  {
	    // A null list is ignored, so callers can pass an uninitialised list without a check.
	    if (tableData == null) return;

	    ColumnInfo[] ci = null;
	    
	    // Each header pairs localised text with a NamedStringComparator on the same key that
	    // putData uses for rows ("status", "name", "description"), and the third argument is true
	    // for every column.
	    ci = new ColumnInfo[3];
	    ci[0] = new ColumnInfo(
						sdkRB.getString("STATUS"),
						new NamedStringComparator("status"),
						true);
	    ci[1] = new ColumnInfo(
						sdkRB.getString("NAME"),
						new NamedStringComparator("name"),
						true);
	    ci[2] = new ColumnInfo(
						sdkRB.getString("DESCRIPTION"),
						new NamedStringComparator("description"),
						true);
	  
	    tableData.setColumnInfo(ci);
	  } //populateTargetStatusColumnHeaderData

	  /**
	   * Produces the same three headers as the target version, so the two tables differ only in
	   * their rows and column formats.
	   */
	  private void populateMetricStatusColumnHeaderData(GenDataObjectList tableData)
	  {
	    if (tableData == null) return;

	    ColumnInfo[] ci = null;
	    
	    ci = new ColumnInfo[3];
	    ci[0] = new ColumnInfo(
						sdkRB.getString("STATUS"),
						new NamedStringComparator("status"),
						true);
	    ci[1] = new ColumnInfo(
						sdkRB.getString("NAME"),
						new NamedStringComparator("name"),
						true);
	    ci[2] = new ColumnInfo(
						sdkRB.getString("DESCRIPTION"),
						new NamedStringComparator("description"),
						true);
	  
	    tableData.setColumnInfo(ci);
	  } //populateMetricStatusColumnHeaderData

  public DataObjectList getColumnHeaderDataTargetStatus()
  {
	  GenDataObjectList tableData = null;
	  // Once row data exists, headers come from the list stored under "tableDataKey". That list
	  // got its ColumnInfo in getTargetStatusObjectData, so the headers match the rows shown.
	  if(m_availableTargetStatusTableData != null)
	  {
	  	tableData = (GenDataObjectList)m_availableTargetStatusTableData.selectValue(null, "tableDataKey");
	  }
	  else
	  {
	    // Before any row data exists, a throwaway list is built only to carry the headers, so the
	    // page can still render column titles.
	    tableData = new GenDataObjectList(false);
	    populateTargetStatusColumnHeaderData(tableData);
	  }
  
	  return tableData.getColumnData();
  }

  public DataObjectList getColumnHeaderDataMetricStatus()
  {
	  GenDataObjectList tableData = null;
	  if(m_availableMetricStatusTableData != null)
	  {
	  	tableData = (GenDataObjectList)m_availableMetricStatusTableData.selectValue(null, "tableDataKey");
	  }
	  else
	  {
	    tableData = new GenDataObjectList(false);
	    populateMetricStatusColumnHeaderData(tableData);
	  }
  
	  return tableData.getColumnData();
  }
  
  	/**
	 * Actual data for the TargetStatus table
	 */
	public void getTargetStatusObjectData(HttpServletRequest m_request)
	{
	   	// Unlike the format lists, this uses the no-argument GenDataObjectList constructor, and a
	   	// new list replaces any earlier one on each call.
	   	GenDataObjectList tableData = new GenDataObjectList();
	   	populateTargetStatusColumnHeaderData(tableData);

	    String status = "";
	    String name = "";
	    String description = "";
	    
	    // The bound 5 matches the five cases in getTargetStatus, getTargetName and
	    // getTargetDescription; an index beyond them would give a row of empty strings.
	    for(int i=0; i<5; i++)
	    {	    	
	    	DictionaryData rowData = new DictionaryData();
	    	status = getTargetStatus(i);
	    	putData(rowData, "status",
	    		  status);
	    	name = getTargetName(i);
	    	putData(rowData, "name",
	    		  name);
	    	description = getTargetDescription(i);
	    	putData(rowData, "description",
	    		  description);
	    	tableData.addItem(rowData);
		} // for
		// The key "tableDataKey" must match the one read in getColumnHeaderDataTargetStatus.
		m_availableTargetStatusTableData = new DictionaryData("tableDataKey", tableData);
	}//getTargetStatusObjectData

	/**
	 * The index picks the icon image path. For example, i = 1 gives blackout.gif, which goes with
	 * AVAIL_BLACKOUT and BLKOUT_DESC from the sibling helpers.
	 */
	private String getTargetStatus(int i)
	{
		String status = "";
		switch(i)
		{
		case 0:
			status = "/em/images/sysdash_up.gif";
			break;
		
		case 1:
			status = "/em/images/blackout.gif";
			break;
		
		case 2:
			status = "/em/images/sysdash_unknown.gif";
			break;
				
		case 3:
			status = "/em/images/sysdash_down.gif";
			break;
		
		case 4:
			status = "/em/images/metricError.gif";
			break;
		
		default:
			// Indexes outside 0 to 4 return the empty string rather than throwing.
			break;
		}
		
		return status;
	}
	
	/**
	 * The same index scheme as getTargetStatus, but with severity icons; index 2 reuses the target
	 * table's unknown image.
	 */
	private String getMetricStatus(int i)
	{
		String metricStatus = "";
		switch(i)
		{
		case 0:
			metricStatus = "/em/images/sysdash_critical.gif";
			break;
		
		case 1:
			metricStatus = "/em/images/sysdash_warning.gif";
			break;
		
		case 2:
			metricStatus = "/em/images/sysdash_unknown.gif";
			break;
				
		case 3:
			metricStatus = "/em/images/sysdash_clear.gif";
			break;
		
		case 4:
			metricStatus = "/em/images/sysdash_notappl.gif";
			break;
		
		default:
			break;
		}
		
		return metricStatus;
	}
	
	/**
	 * Entries mix the two bundles: indexes 1 and 4 come from sdkRB, the rest from sdrb. A missing
	 * key makes ResourceBundle.getString throw MissingResourceException.
	 */
	private String getTargetName(int i)
	{
		String targetName = "";
		
		switch(i)
		{
		case 0:
			targetName = sdrb.getString("TARGET_UP_DESC");
			break;
		
		case 1:
			targetName = sdkRB.getString("AVAIL_BLACKOUT");
			break;
		
		case 2:
			targetName = sdrb.getString("TARGET_STATUS_UNKNOWN_DESC");
			break;
		
		case 3:
			targetName = sdrb.getString("TARGET_DOWN_DESC");
			break;
		
		case 4:
			targetName = sdkRB.getString("AVAIL_ERROR");
			break;
		
		default:
			break;
			
		}
		return targetName;
	}
	
	/**
	 * Every label here comes from sdkRB, while the matching descriptions come from sdrb.
	 */
	private String getMetricName(int i)
	{
		String metricName = "";
		
		switch(i)
		{
		case 0:
			metricName = sdkRB.getString("SEV_CRITICAL");
			break;

		case 1:
			metricName = sdkRB.getString("SEV_WARNING");
			break;

		case 2:
			metricName = sdkRB.getString("AVAIL_COMBINED_UNKNOWN");
			break;

		case 3:
			metricName = sdkRB.getString("SEV_CLEAR");
			break;

		case 4:
			metricName = sdkRB.getString("NOT_APPLICABLE");
			break;

		default:
			break;
			
		}
		return metricName;
	}

	/**
	 * Every description comes from sdrb, and the order must match getTargetStatus so each row's
	 * text fits its icon.
	 */
	private String getTargetDescription(int i)
	{
		String targetDescription = "";
		
		switch(i)
		{
		case 0:
			targetDescription = sdrb.getString("UP_DESC");
			break;
		
		case 1:
			targetDescription = sdrb.getString("BLKOUT_DESC");
			break;
		
		case 2:
			targetDescription = sdrb.getString("UNKNOWN_DESC");
			break;
		
		case 3:
			targetDescription = sdrb.getString("DOWN_DESC");
			break;
		
		case 4:
			targetDescription = sdrb.getString("MET_ERR_DESC");
			break;
		
		default:
			break;
		
		}
		return targetDescription;		
	}
	
	/**
	 * Index order matches getMetricStatus: critical, warning, unknown, clear and not applicable.
	 */
	private String getMetricDescription(int i)
	{
		String metricDescription = "";
		
		switch(i)
		{
		case 0:
			metricDescription = sdrb.getString("CR_DESC");
			break;

		case 1:
			metricDescription = sdrb.getString("WAR_DESC");
			break;

		case 2:
			metricDescription = sdrb.getString("UNKNW_DESC");
			break;

		case 3:
			metricDescription = sdrb.getString("CLEAR_DESC");
			break;

		case 4:
			metricDescription = sdrb.getString("NO_APPL_DESC");
			break;

		default:
			break;
			
		}
		
		return metricDescription;	
	}

	/**
	 * Actual data for the MetricStatus table
	 */
	public void getMetricStatusObjectData(HttpServletRequest m_request)
	{
	   	// This mirrors getTargetStatusObjectData, and a later call replaces the earlier result.
	   	GenDataObjectList tableData = new GenDataObjectList();
	   	populateMetricStatusColumnHeaderData(tableData);

	    String status = "";
	    String name = "";
	    String description = "";
	    
	    for(int i=0; i<5; i++)
	    {	    	
	    	DictionaryData rowData = new DictionaryData();
	    	status = getMetricStatus(i);
	    	putData(rowData, "status",
	    		  status);
	    	name = getMetricName(i);
	    	putData(rowData, "name",
	    		  name);
	    	description = getMetricDescription(i);
	    	putData(rowData, "description",
	    		  description);
	    	tableData.addItem(rowData);
		} // for
		// This is stored under the same key as the target table, and
		// getColumnHeaderDataMetricStatus reads it from there.
		m_availableMetricStatusTableData = new DictionaryData("tableDataKey", tableData);
	}//getMetricStatusObjectData
	
	/**
	 * Shared row writer for both tables; the debug log line records every key and value that is
	 * stored.
	 */
	private void putData(DictionaryData data, 
									  String key,
									  Object value)
	{
		// If data or key is null, nothing is stored and nothing is logged.
		if ((data != null) && (key != null)) {
			if (value == null) {
				// A null value is stored as the empty string, so every row has all three keys. The
				// debug line still logs the original null.
				data.put(key, "");
			} else {
				data.put(key, value);
			}
			if (m_log.isDebugEnabled()) {
				m_log.debug(key  + " = " + value);
			}
		}
		return; 
	} //putData
}
