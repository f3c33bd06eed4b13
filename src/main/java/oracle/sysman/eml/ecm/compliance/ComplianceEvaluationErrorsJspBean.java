package oracle.sysman.eml.ecm.compliance;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.compliance.util.ComplianceJspUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorDate;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorString;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * The Compliance Evaluation Errors bean used by the UI Tables on the Compliance 
 * Errors page.
 */
public class ComplianceEvaluationErrorsJspBean extends UIXDataSource
{

  // Reference to Category for logging purposes
  private static Category logger = Category.getInstance(ComplianceEvaluationErrorsJspBean.class.getName());

  // Indexes into the rows for each of the columns of data collected. 
  public static final int S_COLIDX_CONFIG_STD       = 0;
  /**
   * Column indexes must stay 0..S_NUM_COLS-1 and agree with m_colTypes and the UI select keys.
   */
  public static final int S_COLIDX_RULE             = 1;
  /**
   * The indexes decide where values go in a row, not where they are in the ResultSet.
   */
  public static final int S_COLIDX_TARGET           = 2;
  /**
   * Holds the localized label if one exists, otherwise the raw type code.
   */
  public static final int S_COLIDX_TARGETTYPE       = 3;
  /**
   * Holds the formatted date string, though its comparator is the date comparator.
   */
  public static final int S_COLIDX_TIMESTAMP        = 4;
  /**
   * Null for any error type other than -1.
   */
  public static final int S_COLIDX_ERRORTYPE        = 5;
  /**
   * The database message text is shown as it is.
   */
  public static final int S_COLIDX_MESSAGE          = 6;
  /**
   * Link columns 7 and 8 hold URLs, not display text.
   */
  public static final int S_COLIDX_TARGETDEST       = 7;
  /**
   * The highest index, 8, needs S_NUM_COLS to be 9.
   */
  public static final int S_COLIDX_CONFIG_STDDEST   = 8;
    
  // Member type of each column: 0 for strings, 2 for dates
  private static int[] m_colTypes = {0, 0, 0, 0, 
    2, 0, 0, 0, 0};
  
  /**
   * The number of columns for the table associated with the ComplianceEvaluationErrorsJspBean object.
   */
  private static final int S_NUM_COLS = 9;

  // The sql statement to be executed to fill the table.
  private String m_sqlStatement = "";

  // The search type for this bean.
  private String m_searchType = "simple";

  // The destination for the tab links
  private String m_libraryDest = null;
  /**
   * These are set once at construction from the creating request and never refreshed.
   */
  private String m_resultsDest = null;
  /**
   * All three tab destinations come from setTabDests.
   */
  private String m_errorsDest = null;

  // The pageInfo associated with this Evaluation Errors Jsp Bean object.
  private PageInfo m_pageInfo = null;

  // The ResourceBundle associated with this Evaluation Errors Jsp Bean object.
  private ResourceBundle m_rb = null;

  // The current SearchBean
  private SearchBean m_sb = null;

  //The current locale
  private Locale m_locale = Locale.getDefault(); 
  
  /**
   * Builds an empty table: 25 rows per page, every column sortable, and localized strings for the
   * request's locale.
   */
  public ComplianceEvaluationErrorsJspBean(HttpServletRequest request)
  {

    // The column count is passed to the superclass and must match m_colTypes.length, or the loop
    // below reads past the array.
    super(S_NUM_COLS);

    // Number of rows to display per page
    setBlockSize(25);
    
    // m_locale belongs to this bean, so populateTable binds the locale of the request that
    // created it.
    m_locale = ComplianceJspUtil.getLocale(request);
    // Messages come from the bundle for the request's locale.
    m_rb = ResourceBundle.getBundle(ComplianceMsg.class.getName(),m_locale);
   
    // Default the sorting status of each column and give it a comparator. 
    for(int i = 0 ; i < S_NUM_COLS ; i++)
    {
      // Every column starts with sort status 1; populateTable later gives the timestamp column 3.
      setColumnSortingStatus(i,1);
      switch(m_colTypes[i])
      {
      // Type 2 marks a date column, which uses the client's date locale for comparing.
      case 2:
          // The comparator for this column is created once here.
          setComparator(i, new UIXDataSourceComparatorDate(i, NLSUtil.getClientLocale(request,2)));
          // Without break the date column would fall through and get the string comparator
          // instead.
          break;
        // Every other type, 0 included, is compared as a string.
        default:
          // The string comparator is used for all non-date columns.
          setComparator(i, new UIXDataSourceComparatorString(i));
          // Ends the default case.
          break;
      }
    }
    // Tab links are fixed from the request that created this bean.
    setTabDests(request);
  }


  /**
   * This function is responsible for filling each row of the UITableBean with a row of data.
   * This function will query the DB using the sql query built by the SearchBean.
   * 
   * @param ceConnSrv The connection service for the database.
   * @param pageInfo The pageInfo for the page.
   * 
   **/
  public Hashtable populateTable(ConnectionService ceConnSrv, PageInfo pageInfo)
  {
    // Runs m_sqlStatement and adds one table row per ResultSet row; problems come back as
    // "titleText" and "mainText" entries instead of exceptions.
    HttpServletRequest request = pageInfo.getServletRequest();
    // Declared outside the try so finally can close them even when an early step fails.
    ResultSet rset = null;
    // Declared outside the try for the finally block.
    PreparedStatement stmt = null;
    
    // Empty on success; the caller treats any entry as failure.
    Hashtable errors = new Hashtable();

    // Declared outside the try for the finally block.
    Connection conn = null;
    try
    {
      // The connection is opened per call and closed in finally.
      conn = ceConnSrv.getConnection(pageInfo.getServletRequest());
      
      // Starts at -1 so the first increment gives row index 0, which matches addRows(1) adding the
      // next row.
      int numRowsRetrieved = -1;
      // m_sqlStatement must hold the four ? placeholders bound below; the default "" fails here
      // and comes back as SQL_ERROR.
      stmt = conn.prepareStatement(m_sqlStatement);
      // allow us to get 100 rows at a time from the database
      stmt.setFetchSize(100);
      // Language and country are bound twice each, in the order below.
      String country = ComplianceJspUtil.getCountry(request);
      
      // the order here must match the order of the ? placeholders in the sql query
      stmt.setString(1, m_locale.getLanguage());
      // The country comes from the request while the language comes from m_locale, so
      // the two can differ.
      stmt.setString(2, country);
      // The same pair is bound again for the second pair of placeholders.
      stmt.setString(3, m_locale.getLanguage());
      // The same country goes to parameter 4 as to parameter 2.
      stmt.setString(4, country);
      // executeQuery is called only after all four parameters are bound.
      rset = stmt.executeQuery(); 
       
      // These are the members/columns of the table for each specific row
      String configStd = null;
      // These locals are reused on each row and fully overwritten, so nothing leaks between rows.
      String ruleName = null;
      // The target name is also used to build the target link.
      String targetName = null;
      // The raw type code is kept for the link even when a localized label is shown.
      String targetType = null;
      // Never null, because getNonNullTimestamp is used.
      Timestamp timestamp = null;
      // Not initialized; it is always set before the switch reads it.
      int errorType;
      // The message is shown without translation.
      String message = null;
      // Set on every row by the switch.
      String errorTypeDisplay = null;
      // The region is passed to the date formatter.
      String region = null;
      // The guid is used only to build the standard's link.
      String csguid = null;
      
      // Guard against a missing result set.
      if (rset != null)
      {            
        // A truncated result keeps the rows read so far, with no error returned.
        while(rset.next())
        { 
          // After the increment this equals the index of the row about to be added, for example 0
          // for the first row.
          numRowsRetrieved++;
          // CHECK FOR TOO MANY ITEMS IN TABLE
          
          if ( PolicyJspUtil.checkExceededMaxRows(pageInfo, numRowsRetrieved) )
          {
            // we have exceeded the MAX # of rows. Stop getting results from the database.
            // exiting the while(rset.next()) will ensure we run the finally block
            // and close the connection.
            break;
          }
          
          // CREATE A NEW ROW OF THE TABLE WITH AN ENTRY FOR EACH COLUMN OF DATA FOR
          //   ROWINDEX "numRowsRetrieved".
          addRows(1);
          
          
          //
          // POPULATE EACH COLUMN OF DATA FOR CURRENT ROW 'numRowsRetrieved'
          //
          
          configStd = rset.getString(7);
          // ResultSet positions differ from display order: 1 rule, 2 time, 3 type, 4 message, 5
          // guid, 6 region, 7 standard, 8 target type, 9 target.
          ruleName = rset.getString(1);
          // Target name is column 9.
          targetName = rset.getString(9);
          // Target type is column 8.
          targetType = rset.getString(8);
                    
          // Column 2 is read through a helper so a null timestamp does not reach the formatter.
          timestamp = PolicyJspUtil.getNonNullTimestamp(rset, 2);
                    
          // getInt returns 0 for SQL NULL, which maps to a null display value below.
          errorType = rset.getInt(3);
          // The message is column 4.
          message = rset.getString(4);
          // The region is column 6.
          region = rset.getString(6);
          // The guid is column 5.
          csguid = rset.getString(5);
          
          // Assign meanings to the numeric values of some of these fields.
          switch (errorType)
          {
          // Only -1 has a label; every other code shows as blank.
          case -1:
              // The text is localized through the bean's resource bundle.
              errorTypeDisplay = m_rb.getString("RULE_EVAL_ERROR");
              // Ends the -1 case.
              break;
            // Other values clear the display value from the previous row.
            default:
              // Explicitly null so the previous row's label does not carry over.
              errorTypeDisplay = null;
              // Ends the default case.
              break;
          }
                 
          // STANDARD NAME
          setDataAt(numRowsRetrieved, S_COLIDX_CONFIG_STD, configStd);
          
          // RULE
          setDataAt(numRowsRetrieved, S_COLIDX_RULE, ruleName);
          
          // TARGET NAME
          setDataAt(numRowsRetrieved, S_COLIDX_TARGET, targetName);

          // Try to get the localized target type string, if not default back to the targetType
          //  code we already have
          String localized_type_display_name = TargetMetricUtil.getLocalizedTargetTypeLabel(pageInfo.getServletRequest(),
                                                                                            targetType);

          // Falls back to the raw code when no localized label exists.
          setDataAt(numRowsRetrieved, S_COLIDX_TARGETTYPE, (localized_type_display_name==null?targetType:localized_type_display_name));
          
          // Formatted with the client locale and the row's own region, so the stored value is
          // display text.
          String fTimeStamp = PolicyJspUtil.getFormattedDate(timestamp, NLSUtil.getClientLocale(request,2), region);
          // The stored value is a formatted string.
          setDataAt(numRowsRetrieved, S_COLIDX_TIMESTAMP, fTimeStamp);
          // The message is stored as read.
          setDataAt(numRowsRetrieved, S_COLIDX_MESSAGE, message);
          // The error type is stored as its display label.
          setDataAt(numRowsRetrieved, S_COLIDX_ERRORTYPE, errorTypeDisplay);
                    
          // A link to the standard's details page, keyed by its guid.
          String csURL = ComplianceJspUtil.getViewDetails(request, csguid);
          // Link columns follow the data columns in the row.
          setDataAt(numRowsRetrieved, S_COLIDX_CONFIG_STDDEST, csURL);
   
          // Built from the raw type code, not the localized label.
          String targetURL = PolicyJspUtil.getTargetDest(pageInfo, targetName, targetType);
          // Stores the target link for this row.
          setDataAt(numRowsRetrieved, S_COLIDX_TARGETDEST, targetURL);
        }

        // Apply Initial Sorting ..
        setColumnSortingStatus(S_COLIDX_TIMESTAMP, 3);
      } // end of if(rset != null)
    } 
    catch (SQLException e)
    {
      // Any SQL failure is logged and turned into a message pair; rows added before the failure
      // stay, and handleSearch then drops them.
      ComplianceJspUtil.logException(e, logger);
      // The title is localized; the main text is the raw driver message.
      errors.put("titleText", m_rb.getString("SQL_ERROR")); 
      // The driver message is returned as given.
      errors.put("mainText", e.getMessage());
      // This return happens after finally has closed the resources.
      return errors;
    } 
    catch (Exception e)
    {
      // Any other exception gets the same SQL_ERROR title.
      ComplianceJspUtil.logException(e, logger);
      // The title is the same as for SQL errors.
      errors.put("titleText", m_rb.getString("SQL_ERROR"));
      // getMessage may be null for some exceptions, so the exception text is used instead.
      errors.put("mainText", e.getMessage() == null ? e.toString() : e.getMessage());
      // This path also leaves partial rows for the caller to clear.
      return errors;
    }
    finally
    {
      // close the connection.
      JDBCUtil.close(conn, stmt, rset);
    }
    
    // Reached only on success, and the table is then empty.
    return errors;
  }
  
  /**
   * The function used by the UIXEL tags to obtain the various pieces of information for each specific
   * column of the current row (the row specifed by m_rowIndex)
   */
  public Object selectValue(RenderingContext context, Object select)
  {     
    // Keys not matched here go to the superclass.
    Object retVal = null;

    // The keys mix label style and camelCase; each must match the page's select names exactly.
    if (select.equals("SQL_STATEMENT"))
    {
      // SQL sql statement for the table
      retVal = getSqlStatement();
    }
    else if (select.equals("LBL_STANDARDNAME"))
    {
      // CONFIG STANDARD for the current row
      retVal = getDataAt(m_rowIndex, S_COLIDX_CONFIG_STD);
    }
    else if (select.equals("targetName"))
    {
      // TARGET NAME for the current row
      retVal = getDataAt(m_rowIndex, S_COLIDX_TARGET);
    }      
    else if (select.equals("LBL_TARGETTYPE"))
    {
      // TARGET TYPE for the current row
      retVal = getDataAt(m_rowIndex, S_COLIDX_TARGETTYPE);
    }
    else if (select.equals("LBL_RULE"))
    {
      // RULE NAME for the current row
      retVal = getDataAt(m_rowIndex, S_COLIDX_RULE) ;
    }
    else if (select.equals("LBL_TIMESTAMP"))
    {
      // TIME COMPLIANCE STANDARD EVALUATED for the current row
      retVal = getDataAt(m_rowIndex, S_COLIDX_TIMESTAMP) ;
    }
    else if (select.equals("LBL_ERRORTYPE"))
    {
      // ERROR TYPE for the current row
      retVal = getDataAt(m_rowIndex, S_COLIDX_ERRORTYPE) ;
    }
    else if (select.equals("LBL_MESSAGE"))
    {
      // ERROR MESSAGE for the current row

      retVal = getDataAt(m_rowIndex, S_COLIDX_MESSAGE) ;      
    }  
    else if (select.equals("DEST_STANDARDNAME"))
    {
      // DESTINATION FOR THE ViewDetails LINK 
      retVal = getDataAt(m_rowIndex, S_COLIDX_CONFIG_STDDEST);
    }
    else if (select.equals("destTargetName"))
    {
      // DESTINATION FOR THE TARGETNAME LINK 
      retVal = getDataAt(m_rowIndex, S_COLIDX_TARGETDEST);
    }
    else if (select.equals("SORT_STANDARDNAME"))
    {
      // SORT SETTING FOR THE CONFIG STANDARD COLUMN 
      retVal = getColumnSortingStatusString(S_COLIDX_CONFIG_STD);
    }
    else if (select.equals("sortRulesError"))
    {
      // SORT SETTING FOR THE RULE COLUMN 
      retVal = getColumnSortingStatusString(S_COLIDX_RULE);
    }
    else if (select.equals("SORT_TARGET"))
    {
      // SORT SETTING FOR THE TARGET COLUMN 
      retVal = getColumnSortingStatusString(S_COLIDX_TARGET);
    }
    else if (select.equals("SORT_TARGETTYPE"))
    {
      // SORT SETTING FOR THE TARGET TYPE COLUMN 
      retVal = getColumnSortingStatusString(S_COLIDX_TARGETTYPE);
    }
    else if (select.equals("sortTimeStamp"))
    {
      // SORT SETTING FOR THE TIMESTAMP COLUMN
      retVal = getColumnSortingStatusString(S_COLIDX_TIMESTAMP);
    }
    else if (select.equals("sortErrorType"))
    {
      // SORT SETTING FOR THE ERROR TYPE COLUMN
      retVal = getColumnSortingStatusString(S_COLIDX_ERRORTYPE);
    }
    else if (select.equals("sortErrorMessage"))
    {
      // SORT SETTING FOR THE MESSAGE COLUMN
      retVal = getColumnSortingStatusString(S_COLIDX_MESSAGE);
    }
    else if (select.equals("TAB_LIBRARY"))
    {
      // destination for the Library tab link.
      retVal = getLibraryDest();
    }
    else if (select.equals("TAB_RESULTS"))
    {
      // destination for the Results tab link.
      retVal = getResultsDest();
    }
    else if (select.equals("TAB_ERRORS"))
    {
      // destination for the Errors tab link.
      retVal = getErrorsDest();
    }
    else
    {
      // Unknown keys go to the superclass, which may return null.
      retVal = super.selectValue(context, select);
    }
    // Null for a matched column with no data.
    return retVal;
  }


  /**
   * Sorts the freshly filled table by timestamp, newest first, and marks the column descending.
   */
  public void initSortBy(HttpServletRequest request)
  {
    // Index 4 is S_COLIDX_TIMESTAMP.
    int colIdx = 4;
    // Fixed, so sortState is always 3 here.
    boolean isAsc = false;
    // Sorts the freshly populated table by timestamp, descending.
    
    // if there aren't enough rows, this call is not needed.
    if (getLength() < 1)
      return;
    
    // decide on the sort we'd like to set.
    int sortState = 2;
    // State 2 is paired with ascending and 3 with descending.
    if (!isAsc)
      sortState = 3;
    
    // Sorting runs before the status is set, so the header matches the order of the rows.
    sort(colIdx, isAsc);
    // Status 3 matches what populateTable sets for this column.
    setColumnSortingStatus(colIdx, sortState);
    
  }

  
  /**
   * This method is used to return the sql statement used for the table in the compliance page.
   */
  public String getSqlStatement()
  {
    // The prefix is for display through selectValue; this return value cannot be used as SQL.
    return "The sql statement is this:\n" + m_sqlStatement;
  }

  
  /**
   * This method is used to set the sql statement used for the table in the compliance page.
   * 
   * @param sql The sql statement to be used for the table
   */
  public void setSqlStatement(String sql)
  {
    // The SQL must bind four parameters in the order populateTable uses.
    m_sqlStatement = sql;
  }

  
  /**
   * This method is used to set the search type of this ComplianceEvaluationErrorsJspBean.
   */
  public void setSearchType(String type)
  {
    // Stored but not used by the query.
    m_searchType = type;
  }
  
  /**
   * This method is used to return the search type of this ComplianceEvaluationErrorsJspBean.
   */
  public String getSearchType()
  {
    // Defaults to "simple".
    return m_searchType;
  }
  
  /**
   * This method is used to set the pageInfo of this ComplianceEvaluationErrorsJspBean.
   * @param pageInfo The pageInfo object for the current request.
   */
  public void setPageInfo(PageInfo pageInfo)
  {
    // Set on every session lookup, so it always holds the latest request.
    m_pageInfo = pageInfo;
  }
  
  /**
   * This method is used to return the pageInfo of this ComplianceEvaluationErrorsJspBean.
   */
  public PageInfo getPageInfo()
  {
    // May hold PageInfo from an earlier request if this request did not go through the getter.
    return m_pageInfo;
  }
  
  /**
   * This method is used to get title of this page.
   */
  public String getPageTitle()
  {
    // Looked up in the bundle for the locale this bean was created with.
    return m_rb.getString("PAGE_TITLE_COMPLIANCEERRORS");
  }
  
  /**
   * This method is used to get page header for this page.
   * Used for PDF generation, CSV generation and print.
   */  
  public String getPageHeader()
  {
    // The same string as the page title.
    return getPageTitle();
  }
  
  /**
   * This method is used to set the SearchBean of this ComplianceEvaluationErrorsJspBean.
   */
  public void setSearchBean(SearchBean sb)
  {
    // May be null; resetSearchBean checks for that.
    m_sb = sb;
  }
  
  /**
   * This method is used to return the SearchBean of this ComplianceEvaluationErrorsJspBean.
   */
  public SearchBean getSearchBean()
  {
    // Null until a search has run.
    return m_sb;
  }
  
  /**
   * @return String Return the destination for the link to "Library"
   */
  private String getLibraryDest()
  {
    // Fixed at construction.
    return m_libraryDest;
  }
  
  /**
   * @return String Return the destination for the link to "Errors"
   */
  private String getErrorsDest()
  {
    // Fixed at construction.
    return m_errorsDest;
  }
  
  /**
   * @return String Return the destination for the link to "Results"
   */
  private String getResultsDest()
  {
    // Fixed at construction.
    return m_resultsDest;
  }
  
  /**
   * This method will set the tab destination pages in the ComplianceEvaluationErrorsJspBean.  These destinations
   * are used for the tab links on the Compliance Evaluation Errors page.
   * @param request The current request.
   */
  private void setTabDests(HttpServletRequest request)
  {
    // set the library dest
    m_libraryDest = ComplianceJspUtil.getTabLibraryDest(request);
    
    // set the results dest
    m_resultsDest = ComplianceJspUtil.getTabResultsDest(request);
    
    // set the errors dest
    m_errorsDest = ComplianceJspUtil.getTabErrorsDest(request);
  }
  
  /**
   * Writes the full stack trace to the error log as one entry; the 1000 is only the starting
   * buffer size.
   */
  protected static void logException(Throwable t)
  {
    // The buffer grows as needed.
    StringWriter stack = new StringWriter(1000);
    // The stack trace is printed into memory, not to stderr.
    t.printStackTrace(new PrintWriter(stack));
    // Logged at error level.
    logger.error(stack.toString());
  }
}
