/*
 * Supplies rows and sort state for the failed-collections table on a list page. The constructor
 * fixes 13 columns per row and a comparator for each. The caller must give the query through
 * setSqlStatement and the page context through setPageInfo before calling populateTable or
 * rendering. populateTable fills 11 display columns plus a drill-down link and the snapshot guid,
 * then sorts by effective IP. selectValue answers the renderer's keys for the current m_rowIndex
 * with either a cell value or a column's sorting status.
 */
package oracle.sysman.eml.ecm.csa;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorDate;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorLong;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorString;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class FailedCollectionsBean extends UIXDataSource
{
  /**
   * Positions within a row. populateTable writes with literal indexes that must stay in step with
   * these constants.
   */
  public static final int S_COLIDX_EFF_IP_ADDR	= 0;
  public static final int S_COLIDX_TIMESTAMP 	= 1;
  public static final int S_COLIDX_CAUSE 	= 2;
  public static final int S_COLIDX_APPID	= 3;
  public static final int S_COLIDX_CSAURL	= 4;
  public static final int S_COLIDX_DESTURL	= 5;
  public static final int S_COLIDX_REFURL	= 6;
  public static final int S_COLIDX_BROWSER	= 7;
  public static final int S_COLIDX_JVM	= 8;
  public static final int S_COLIDX_OSNAME	= 9;
  public static final int S_COLIDX_OSARCH	= 10;
  public static final int S_COLIDX_DEST		= 11;
  public static final int S_COLIDX_GUID		= 12;

  private static Category logger = Category.getInstance("em.ecm.csa.failedCollectionsTable.bean");
  /**
   * 11 display columns, then the relative drill link at 11 and the guid at 12.
   */
  public static final int S_NUM_COLS		= 13; // 11 for cols, 1 for dest url, 1 for guid.
  private ResourceBundle m_csaRB = null; 
  // column type per column; selects the comparator used for sorting
  private static int m_colTypes [] = 
    { 	0,
	0,
	0,
	0,
	0,
	0,
	0,
	0,
	0,
	0,
	0,
	100,
	0
    };
  private String m_header = null;
  private String m_destination = null;
  private String m_sqlStatement = "";
  private boolean m_ignoreExemptions = false;
  private String m_searchType = "simple";
  /**
   * selectValue reads this without a check, so setPageInfo must be called before rendering.
   */
  private PageInfo m_pageInfo = null;
  /**
   * The client locale of the request this bean was constructed for.
   */
  private Locale m_locale = Locale.getDefault();
  
  /**
   * Sets 25 rows per block and resolves the client locale first, because the date comparator and
   * the bundle both depend on it.
   */
  public FailedCollectionsBean(HttpServletRequest request)
  {
    super(S_NUM_COLS);

    // the block size limits how many rows are displayed in the table.
    setBlockSize(25);
    
	// NLS work
	m_locale = NLSUtil.getClientLocale(request);

    // specify that the columns are sorted and set the Comparator for each column type
    for (int i=0; i<S_NUM_COLS; i++)
    {
      // Every column starts with sorting status 1; populateTable later gives the effective-IP
      // column status 2 after sorting.
      setColumnSortingStatus(i, 1);

      // The type table holds only 0 and 100, so neither case 1 nor case 2 is ever taken. Every
      // column, including the link column, therefore gets the string comparator.
      switch (m_colTypes[i]) {
      case 1:
        setComparator(i, new UIXDataSourceComparatorLong(i));
        break;
      case 2:
	      setComparator(i, new UIXDataSourceComparatorDate(i, m_locale));
	      break;
      default:
	      setComparator(i, new UIXDataSourceComparatorString(i));
	      break;
      }
    }
    m_csaRB = ResourceBundle.getBundle(CSAResourceBundle.class.getName(),m_locale);
  }

  public String getHeader()
  {
  		return m_header;
  }

  public void setSqlStatement(String sql)
  {
  	m_sqlStatement = sql;
  }
  
  /**
   * Runs m_sqlStatement and turns each result row into a table row. It returns an empty Hashtable
   * on success; any failure is returned as "titleText" and "mainText".
   */
  public Hashtable populateTable(ConnectionService connSrv, PageInfo pageInfo)
  {
  	ResultSet set = null;
    PreparedStatement stmt = null;
    Hashtable errors = new Hashtable();

    HttpServletRequest request = pageInfo.getServletRequest();
    Connection conn = null;

    // setup a session using the servlet request object
    request.getSession(true);

    EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());

    ServletContext context = pageInfo.getServletContext();

    // This limit is only compared with the final count below; the loop itself reads every row the
    // query returns.
    int maxRows = SearchUtil.getMaxNumRows(context);

    // now we will read the resource bundle
    ResourceBundle rb = ResourceBundle.getBundle(CSAResourceBundle.class.getName(),m_locale);

    // variables for the data in the result row
    String effIPAddr = null;
    String timeStamp = null;
    String guid = null;
    int cause = 0;
    String appID = null;
    String CSAURL = null;
    String refURL = null;
    String destURL = null;
    String browser = null;
    String JVM = null;
    String osName = null;
    String osArch = null;
    
    try
    {
	  conn = connSrv.getConnection(pageInfo.getServletRequest());
      
	  // Starting at -1 makes the first increment land on index 0, the row just added by addRows.
	  // After the loop the value plus one is the row count: three rows leave it at 2.
	  int numRowsRetrieved = -1;
	  
      // The statement has no bind parameters. It must alias its columns with the LBL_ names read
      // below, including LBL_SNAPSHOTID, or findColumn throws.
      stmt = conn.prepareStatement(m_sqlStatement);
      set = stmt.executeQuery();

      if(set != null)
      {
		while(set.next())
		{
	    	numRowsRetrieved++;

	    	addRows( 1); //another row added

	    	effIPAddr = set.getString(set.findColumn("LBL_EFF_IP_ADDR"));
	    	// The timestamp is kept as a string, so sorting on this column compares text rather
	    	// than dates.
	    	timeStamp = set.getString(set.findColumn("LBL_COLLECTDATE"));
	    	guid = set.getString(set.findColumn("LBL_SNAPSHOTID"));
	    	// SQL NULL reads as 0 and maps to CAUSE_IDS[0]. An out-of-range code throws, and the
	    	// general catch reports it as an error.
	    	cause = set.getInt(set.findColumn("LBL_CAUSE"));
	    	appID = set.getString(set.findColumn("LBL_APPLICATIONID"));
	    	CSAURL = set.getString(set.findColumn("LBL_CSAAPPURL"));
	    	destURL = set.getString(set.findColumn("LBL_DESTURL"));
	    	refURL = set.getString(set.findColumn("LBL_REFURL"));
	    	browser = set.getString(set.findColumn("LBL_BROWSER"));
	    	JVM = set.getString(set.findColumn("LBL_JVM"));
	    	osName = set.getString(set.findColumn("LBL_OSNAME"));
	    	osArch = set.getString(set.findColumn("LBL_OSARCH"));
	    	

	    	setDataAt(numRowsRetrieved, 0, effIPAddr);
	    	setDataAt(numRowsRetrieved, 12, guid);
	    	setDataAt(numRowsRetrieved, 1, timeStamp);
	    	String causeDisplay = m_csaRB.getString(CSAConsts.CAUSE_IDS[cause]);
	    	setDataAt(numRowsRetrieved, 2, causeDisplay);
	    	setDataAt(numRowsRetrieved, 3, appID);
	    	setDataAt(numRowsRetrieved, 4, CSAURL);
	    	setDataAt(numRowsRetrieved, 5, destURL);
	    	setDataAt(numRowsRetrieved, 6, refURL);
	    	setDataAt(numRowsRetrieved, 7, browser);
	    	setDataAt(numRowsRetrieved, 8, JVM);
	    	setDataAt(numRowsRetrieved, 9, osName);
	    	setDataAt(numRowsRetrieved, 10, osArch);

	    	

	    	// The link is stored without the console path; selectValue adds that prefix when it
	    	// renders S_DEST_FAILED.
	    	StringBuffer drillURLBuffer = new StringBuffer(200);
	    	drillURLBuffer.append("/ecm/csa/failedCollection?snapshotID="+ guid);
	    	setDataAt(numRowsRetrieved, 11, drillURLBuffer.toString());

		}

		//sort table by Effective IP and color the sort arrow
		sort( S_COLIDX_EFF_IP_ADDR, true );
		setColumnSortingStatus(S_COLIDX_EFF_IP_ADDR, 2);
		
	    // If the total number of retrieved rows is greater or equal to the
	    // maximum number of rows we are to display, display a message.
	    if((numRowsRetrieved+1) >= maxRows){
	    	// For example, with a limit of 500 and 500 rows fetched, this notice is stored under
	    	// the "rowMsg" request attribute rather than in the returned errors, so the table
	    	// still renders.
	    	Hashtable rowNumTable = new Hashtable();
	    	rowNumTable.put("titleText",rb.getString("ROW_LIMIT_EXCEEDED_TITLE"));
	    	rowNumTable.put("mainText",SearchUtil.getMaxRowsExceededMsg(context, request,null));
	    	request.setAttribute("rowMsg",rowNumTable);
	    }
      }
    }
    catch(SQLException e)
    {
		// The stack trace is logged before the error is returned. Rows added before the failure
		// stay in the table.
		logException(e);
      	errors.put("titleText",m_csaRB.getString("SQL_ERROR"));
      	errors.put("mainText",e.getMessage());
      	return errors;
    }
    catch (Exception e) 
    { 
        logException(e);
        errors.put("titleText",m_csaRB.getString("SQL_ERROR"));
        errors.put("mainText",e.getMessage());
        return errors; 
    }
    finally 
    {
    	// Closes the JDBC resources on both the error returns and the normal path.
    	JDBCUtil.close(conn, stmt, set);
    }
    return errors;
    
  } 
  
  /**
   * Each pair of keys maps to one column. The value key reads the cell at m_rowIndex, and the sort
   * key returns that column's sorting status string. Unknown keys go to the parent class.
   */
  public Object selectValue(RenderingContext context, Object select)
  {
    Object retVal = null;
  	
  	String consolePath = EMServletUtil.getConsoleServletPath(m_pageInfo.getServletContext());
    m_pageInfo.getServletRequest().getContextPath();
    
    consolePath = EMServletUtil.getConsoleServletPath(m_pageInfo.getServletContext());

	NLSUtil.getClientLocale(m_pageInfo.getServletRequest());
  	
    if(select.equals("S_LBL_EFF_IP_ADDR")) 
  	{
       	retVal = getDataAt(m_rowIndex, S_COLIDX_EFF_IP_ADDR);
  	}
  	else if(select.equals("S_SORT_EFF_IP_ADDR")) 
  	{
    	retVal = getColumnSortingStatusString(S_COLIDX_EFF_IP_ADDR);
  	}
  	else if(select.equals("S_LBL_COLLECTDATE"))
  	{
	  	retVal = getDataAt(m_rowIndex, S_COLIDX_TIMESTAMP);
  	}
  	else if(select.equals("S_SORT_COLLECTDATE")) 
  	{
    	retVal = getColumnSortingStatusString(S_COLIDX_TIMESTAMP);
  	}
  	else if(select.equals("S_LBL_CAUSE"))
  	{
	  	retVal = getDataAt(m_rowIndex, S_COLIDX_CAUSE);
  	}
  	else if(select.equals("S_SORT_CAUSE")) 
  	{
    	retVal = getColumnSortingStatusString(S_COLIDX_CAUSE);
  	}
  	else if(select.equals("LBL_APPID"))
  	{
	  	retVal = getDataAt(m_rowIndex, S_COLIDX_APPID);
  	}
  	else if(select.equals("SORT_APPID")) 
  	{
    	retVal = getColumnSortingStatusString(S_COLIDX_APPID);
  	}
  	else if(select.equals("LBL_APPLETURL"))
  	{
	  	retVal = getDataAt(m_rowIndex, S_COLIDX_CSAURL);
  	}
  	else if(select.equals("SORT_APPLETURL")) 
  	{
    	retVal = getColumnSortingStatusString(S_COLIDX_CSAURL);
  	}
  	else if(select.equals("LBL_DESTINATIONURL"))
  	{
	  	retVal = getDataAt(m_rowIndex, S_COLIDX_DESTURL);
  	}
  	else if(select.equals("SORT_DESTINATIONURL")) 
  	{
    	retVal = getColumnSortingStatusString(S_COLIDX_DESTURL);
  	}
  	else if(select.equals("S_LBL_REFURL"))
  	{
	  	retVal = getDataAt(m_rowIndex, S_COLIDX_REFURL);
  	}
  	else if(select.equals("S_SORT_REFURL")) 
  	{
    	retVal = getColumnSortingStatusString(S_COLIDX_REFURL);
  	}
 	else if(select.equals("DEST_APPLETURL"))
  	{
	  	retVal = getDataAt(m_rowIndex, S_COLIDX_BROWSER);
  	}
  	else if(select.equals("SORT_BROWSER")) 
  	{
    	retVal = getColumnSortingStatusString(S_COLIDX_BROWSER);
  	}
  	else if(select.equals("S_LBL_JVM"))
  	{
	  	retVal = getDataAt(m_rowIndex, S_COLIDX_JVM);
  	}
  	else if(select.equals("S_SORT_JVM")) 
  	{
    	retVal = getColumnSortingStatusString(S_COLIDX_JVM);
  	}
  	else if(select.equals("S_LBL_OSNAME"))
  	{
	  	retVal = getDataAt(m_rowIndex, S_COLIDX_OSNAME);
  	}
  	else if(select.equals("S_SORT_OSNAME")) 
  	{
    	retVal = getColumnSortingStatusString(S_COLIDX_OSNAME);
  	}
  	else if(select.equals("S_LBL_OSARCH"))
  	{
	  	retVal = getDataAt(m_rowIndex, S_COLIDX_OSARCH);
  	}
  	else if(select.equals("S_SORT_OSARCH")) 
  	{
    	retVal = getColumnSortingStatusString(S_COLIDX_OSARCH);
  	}
  	else if(select.equals("S_DEST_FAILED")) 
  	{
  		// Joins the console servlet path with the relative drill link stored at column 11, giving
  		// the full detail-page path for this row.
  		retVal = consolePath + getDataAt(m_rowIndex, S_COLIDX_DEST);
  	}  	
  	else
    { 
      // If we don't recognize the key, it's not ours so we pass
      // it on up to our parent to see if they recognize it.
      retVal = super.selectValue(context, select);
    } 
    return retVal;
  }

  public void setPageInfo(PageInfo pageInfo)
  {
  	m_pageInfo = pageInfo;
  }

  public PageInfo getPageInfo()
  {
  	return m_pageInfo;
  }

  /**
   * Writes the full stack trace as one error-level log entry through the class's log4j category.
   */
  protected static void logException(Throwable t)
  {
      StringWriter stack = new StringWriter(1000);
      t.printStackTrace(new PrintWriter(stack));

      logger.error(stack.toString());
  }

  /**
   * Returns the parent's own row list, so changes a subclass makes to it affect the table
   * directly.
   */
  protected ArrayList getRows()
  {
	return m_rows;
  }
  
  public String getSqlStatement()
  {
  	return m_sqlStatement;
  }
}
