package oracle.sysman.eml.ecm.csa;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorDate;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorLong;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorString;

import org.apache.log4j.Category;

/**
  * The CSA Client Search table data source.
  */
public class CSAClientSWBean extends UIXDataSource
{
 
  //
  // constant used to identify columns. This will make
  // it easier to set the table columns and their location
  // column zero is the left most column on the table.
  //
  public static final int S_COLIDX_PRODUCT = 0;
  public static final int S_COLIDX_VENDOR  = 1;
  public static final int S_COLIDX_LOCATION = 2;
  public static final int S_COLIDX_DATE = 3;
  
  
  // log4j category
  private static Category logger = Category.getInstance ("em.ecm.searchCSAClient.bean");
  
  //
  // Number of columns needed to display the data
  //
  public static final int S_NUM_COLS = 4;

  private ResourceBundle  m_csaRB      = null;
  
  // column types: 0 = string, 1 = long, 2 = date
  private static int[]    m_colTypes   = 
  {
    0,
    0,
    0,
    2
  };

  private String          m_destination  = null;
  private PageInfo        m_pageInfo     = null;
  private Locale m_locale = null;
  
  
  /**
   * Creates and initializes the searchPage table data.
   */
  public CSAClientSWBean(HttpServletRequest request)
  {
    super(S_NUM_COLS);
    setBlockSize(25);
    
    m_locale = NLSUtil.getClientLocale(request);

    //
    // initialize comparators and sorting status in the super class.
    //
    for (int i = 0; i < S_NUM_COLS; i++)
    {
      // Every column starts with the same sorting status, 1; populateTable later gives the product
      // column status 2 once it has sorted by it.
      setColumnSortingStatus(i, 1);
  
      // Each column's comparator follows its entry in m_colTypes, so only the date column (index
      // 3) sorts by time rather than as text.
      switch (m_colTypes[i])
      {
        case 2 :
          setComparator(i, new UIXDataSourceComparatorDate(i, m_locale));
          break;
        
        case 1 :
          setComparator(i, new UIXDataSourceComparatorLong(i));
          break;
        
        default :
          setComparator(i, new UIXDataSourceComparatorString(i));
          break;
      }
    }
    // The bundle is loaded with the client locale found above; a later setLocale call changes date
    // formatting but not this bundle.
    m_csaRB = ResourceBundle.getBundle(CSAResourceBundle.class.getName(),m_locale);
  }
  
  
  /**
   * Sets the locale to use when formatting data.
   * @param locale The locale to use
   */
  public void setLocale(Locale locale)
  { 
    // Only rows read after this call use the new locale; the comparators set up in the constructor
    // keep the locale from the request.
    m_locale = locale; 
  }
 /**
  * Populates the table from the result set.
  * @param resultSet The result set to read from
  * @return A hash table with an error message if an error occurs 
  */
  public Hashtable populateTable(ResultSet resultSet)
  {
    //
    // place the results from jdbc into the view
    // local table.
    //
    int   numRowsRetrieved = - 1;
    // An empty table means success; on an SQL error it holds "titleText" and "mainText" for the
    // page.
    Hashtable errors = new Hashtable();
    
    try
    {
      // Looking up all five columns before reading any row means a missing column fails with
      // SQLException before any rows are added.
      int swNameIdx  = resultSet.findColumn("sw_name");
      int swVersionIdx  = resultSet.findColumn("sw_version");
      int vendorNameIdx  = resultSet.findColumn("vendor_name");
      int instLocationIdx  = resultSet.findColumn("installed_location");
      int instTimeIdx  = resultSet.findColumn("install_date");
          
      while(resultSet != null && resultSet.next())
      {
        // The counter starts at -1, so the first row lands at index 0 and it stays equal to the
        // index of the row just added.
        numRowsRetrieved++;
        addRows(1);
        String na ;
        // The localized "not available" text is compared with the version so that a placeholder
        // version is not appended to the product name.
        na = m_csaRB.getString("OP_NA");
        String swName = resultSet.getString(swNameIdx);
        String swVersion = resultSet.getString(swVersionIdx);
        String vendorName = resultSet.getString(vendorNameIdx);
        String instLocation = resultSet.getString(instLocationIdx);
        Timestamp instTime  = resultSet.getTimestamp(instTimeIdx);
        // The date column holds text formatted for the locale; the date comparator for column 3 is
        // built with the same locale.
        String timeStamp = NLSUtil.getFormattedDate(m_locale,instTime);
      
        // The version is appended only when it is real and not already at the end of the name,
        // e.g. "Foo" and "2.1" give "Foo 2.1", while "Foo 2.1" and "2.1" stay unchanged.
        if (swName != null && swVersion != null && !(swVersion.equalsIgnoreCase(na)) && !(swName.endsWith(swVersion)))
          swName = swName + " "+ swVersion;
        
         setDataAt(numRowsRetrieved,S_COLIDX_DATE,  timeStamp );
         setDataAt(numRowsRetrieved,S_COLIDX_LOCATION, instLocation );
         setDataAt(numRowsRetrieved,S_COLIDX_VENDOR, vendorName );
         setDataAt(numRowsRetrieved,S_COLIDX_PRODUCT, swName );
      }
      
      // now sort the table by product name
      sort(S_COLIDX_PRODUCT, true);
      // Marks the product column as the sorted one, matching the sort just done.
      setColumnSortingStatus(S_COLIDX_PRODUCT, 2);
    } 
    catch (SQLException e) 
    {
      // Rows added before the failure stay in the table, and they are not sorted.
      logException(e);
      errors.put("titleText",m_csaRB.getString("SQL_ERROR"));
      errors.put("mainText",e.getMessage());
    }
    return errors;
  }



  /**
   * Returns the cell data which is rendered by UIX.
   * @param context The current rendering context
   * @param select  The UIX select string
   * @return The object for the cell
   */
  public Object selectValue(RenderingContext    context,
                            Object              select)
  {
    Object retVal = null;

    // Format the appropriate message based on select string.
    if (select.equals("S_LBL_PRODUCT")) 
    {
      retVal = getDataAt(m_rowIndex, S_COLIDX_PRODUCT);
    }
    else if (select.equals("S_SORT_PRODUCT")) 
    {
      retVal = getColumnSortingStatusString(S_COLIDX_PRODUCT);
    }
    else if (select.equals("S_LBL_LOCATION")) 
    {
      retVal = getDataAt(m_rowIndex, S_COLIDX_LOCATION);
    }
    else if (select.equals("S_SORT_LOCATION")) 
    {
      retVal = getColumnSortingStatusString(S_COLIDX_LOCATION);
    }
    else if (select.equals("S_LBL_VENDOR")) 
    {
      retVal = getDataAt(m_rowIndex, S_COLIDX_VENDOR);
    }
    else if (select.equals("S_SORT_VENDOR")) 
    {
      retVal = getColumnSortingStatusString(S_COLIDX_VENDOR);
    }
    else if (select.equals("S_LBL_DATE")) 
    {
      retVal = getDataAt(m_rowIndex, S_COLIDX_DATE);
    }
    else if (select.equals("S_SORT_DATE")) 
    {
      retVal = getColumnSortingStatusString(S_COLIDX_DATE);
    }
    else 
    {
      // Any select string not listed here is handled by the base data source.
      retVal = super.selectValue(context, select);
    }
    return retVal;
  }

    /**
   * Defines the PageInfo instance for this instance of data source
   *
   * @param pageInfo PageInfo instance stored
   */
  public void setPageInfo(PageInfo pageInfo)
  {
    m_pageInfo=pageInfo;
  }

  /**
   * Retrieves the PageInfo instance stored for this data source instance
   *
   * @return The PageInfo instance associated with this data source instance
   */
  public PageInfo getPageInfo()
  {
    return m_pageInfo;
  }
  
  /**
   * Logs an exception.
   * @param tThrowable The exception to log
   */
  protected static void logException(Throwable tThrowable)
  {
    StringWriter swException = new StringWriter(1000);
    tThrowable.printStackTrace(new PrintWriter(swException));
    
    // The full stack trace is logged as one message.
    logger.error(swException.toString());
  }  
  
  
  /**
   * Returns the rows in this data source
   * @return The rows
   */
  protected ArrayList getRows()
  {
    return m_rows;
  }
  
}
