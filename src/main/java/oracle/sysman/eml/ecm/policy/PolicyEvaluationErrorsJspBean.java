package oracle.sysman.eml.ecm.policy;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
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
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorDate;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorInteger;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorString;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 *
 *  PolicyEvaluationErrorsJspBean is the result bean for the policy evaluation errors page.
 *
 *
 **/
public class PolicyEvaluationErrorsJspBean extends UIXDataSource
{

   // column id
   /**
    * Target column name.
    */
   public static final int S_COLIDX_TARGET = 0;

   /**
    * Target Type column name.
    */
   public static final int S_COLIDX_DTYPE = 1;

   /**
    * Policy Rule column name.
    */
   public static final int S_COLIDX_POLICYRULE = 2;

   /**
    * Metric column name.
    */
   public static final int S_COLIDX_METRIC = 3;

   /**
    * Collection time column name.
    */
   public static final int S_COLIDX_TIMESTAMP = 4;

   /**
    * Error Type column name.
    */
   public static final int S_COLIDX_ERRORTYPE = 5;

   /**
    * Message column name.
    */
   public static final int S_COLIDX_MESSAGE = 6;

   /**
    * Destination column for the target links.
    */
   public static final int S_COLIDX_TARGETDEST = 7;

   /**
    * Destination column for the policy links.
    */
   public static final int S_COLIDX_POLICYRULEDEST = 8;

   private static Category logger = Category.getInstance("em.ecm.PolicyEvaluationErrors.bean");

   // Constants
   private static final int S_NUM_COLS = 9;

   // for initializing column types (0 = string, 1 = integer, 2 = date)
   private static int [] m_colTypes = {
      0,    // 0 Target Name
      0,    // 1 Target Type
      0,    // 2 Policy Rule Name
      0,    // 3 Metric
      2,    // 4 Collection Time
      0,    // 5 Error Type
      0,    // 6 Message
      0,    // 7 Target Destination
      0,    // 8 Policy Rule Destination
   };

   // Private instance variables

   // sql statement to populate object
   private String m_sqlStatement =
      "";

   // major search type
   private String m_searchType = "simple";

   private PageInfo m_pageInfo = null;

   private ResourceBundle m_rb = null;
   private SearchBean m_sb = null;
   private String m_violationsDest = null;
   private String m_libraryDest = null;
   private String m_rulesDest = null;
   private String m_errorsDest = null;

   private Locale m_locale = Locale.getDefault();

   public PolicyEvaluationErrorsJspBean(HttpServletRequest request)
   {
      super(S_NUM_COLS);

      setBlockSize(25);

      m_locale = NLSUtil.getClientLocale(request, 1);
      m_rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), m_locale);

      for(int i = 0; i < S_NUM_COLS; i++)
      {
         // Status 1 is the initial sorting status for every column; populateTable later changes
         // only the timestamp column.
         setColumnSortingStatus(i, 1);

         // Picks a comparator from m_colTypes: 1 for integer, 2 for date, anything else for
         // string.
         switch(m_colTypes[i])
         {
            case 1:
               setComparator(i, new UIXDataSourceComparatorInteger(i));
               break;
            case 2:
               // Dates are compared with the client locale of kind 2, the same kind used to format
               // the timestamps.
               setComparator(i, new UIXDataSourceComparatorDate(i, NLSUtil.getClientLocale(request, 2)));
               break;
            default:
                // takes care of string columns and all others as well
               setComparator(i, new UIXDataSourceComparatorString(i));
               break;

         }
      }

      setTabDests(request);

   }


   /**
    * This method connects and executes the SQL specified in the jsp via the sqlStatement jsp:setProperty. It uses
    * the connection server connSrv to get a connection.
    *
    * If anything goes wrong while populating this object, it returns a non-empty Hashtable holding a title
    * and the exception message.
    * Otherwise, it returns an empty Hashtable and the reference may be safely ignored.
    *
    */
   public Hashtable populateTable(ConnectionService connSrv, PageInfo pageInfo)
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      ResultSet rset = null;
      PreparedStatement stmt = null;
      Hashtable errors = new Hashtable();
      Connection conn = null;
      ServletContext context = pageInfo.getServletContext();
      String consolePath = EMServletUtil.getConsoleServletPath(context);
      try
      {
         // get connection
         conn = connSrv.getConnection(pageInfo.getServletRequest());

        // Position of first row (used for handling first row vs no rows)
        int numRowsRetrieved = -1;

        // execute SQL
        stmt = conn.prepareStatement(m_sqlStatement);
        // A fetch size of 100 cuts round trips; the page itself shows 25 rows per block.
        stmt.setFetchSize(100);

        // The SQL must take six bind parameters, as three language/country pairs in that order; a
        // statement with fewer fails here and the error lands in the returned Hashtable.
        String country = PolicyJspUtil.getCountry(m_locale);
        // locale variables
        stmt.setString(1, m_locale.getLanguage());
        stmt.setString(2, country);
        stmt.setString(3, m_locale.getLanguage());
        stmt.setString(4, country);
        stmt.setString(5, m_locale.getLanguage());
        stmt.setString(6, country);

        rset = stmt.executeQuery();

        // iterate through result set and build the object populated
        String policyRule     = null;
        String region         = null;
        Timestamp timestamp   = null;
        String metricName       = null;
        String metricLabel       = null;
        String metricLabelNLSID = null;
        String errorTypeDisplay = null;
        String errorMessage   = null;
        String targetType     = null;
        String targetName     = null;
        String policyRuleDisplay = null;
        String metricDisplay = " ";

       if (rset != null)
       {
        while(rset.next())
        {
          // Starts at -1, so the first row read gets index 0; after the loop the value is the last
          // filled index, or -1 when no row was read, which checkEmptyResults relies on.
          numRowsRetrieved++;

          // Check for too many rows
          if (PolicyJspUtil.checkExceededMaxRows(pageInfo, numRowsRetrieved))
          {
             // Stops reading once the row limit is hit; rows already added stay in the table.
             break;
          }

          // The row must be added before any setDataAt call for this index, since setDataAt writes
          // into an existing row.
          addRows(1);

          // get row fields from the result set. Important: Use the same order as in the select statements.
          policyRule     = rset.getString(1);
          region         = rset.getString(2);
          // Column positions 1 to 11 must match the select list order; a reordered query silently
          // puts values in the wrong columns.
          timestamp      = PolicyJspUtil.getNonNullTimestamp(rset, 3);
          metricName     = rset.getString(4);
          metricLabel    = rset.getString(5);
          metricLabelNLSID    = rset.getString(6);
          int    errorType      = rset.getInt(7);
          errorMessage   = rset.getString(8);
          targetType     = rset.getString(9);
          targetName     = rset.getString(10);
          policyRuleDisplay    = rset.getString(11);
          // Error type -1 marks an evaluation failure and 0 a collection failure; any other value,
          // negative or positive, shows as a collection problem.
          switch (errorType)
          {
          case -1:
              errorTypeDisplay = m_rb.getString("EVALUATION_FAILURE");
              break;
          case 0:
              errorTypeDisplay = m_rb.getString("COLLECTION_FAILURE");
              break;
          default:
              errorTypeDisplay = m_rb.getString("COLLECTION_PROBLEM");
              break;
          }
          
          // Only non-negative error types look up a metric label, so -2 or lower gets the blank
          // metric just like -1, even though it is shown as a collection problem.
          if (errorType >= 0)
          {
        	  metricDisplay = TargetMetricUtil.getLocalizedLabel(request, targetType, metricLabel, metricLabelNLSID);
	          if (metricDisplay == null)
	          {
	        	  // Falls back to the raw metric name when no localized label is found; the name
	        	  // may itself be null.
	        	  metricDisplay = metricName;
	          }
          }
          else
          {
              // evaluation failures have no metric
              metricDisplay = " ";
          }

          setDataAt(numRowsRetrieved,S_COLIDX_TARGET,       targetName);

          // lookup localized target type
          String localized_type_display_name = TargetMetricUtil.getLocalizedTargetTypeLabel(pageInfo.getServletRequest(),targetType);
         setDataAt(numRowsRetrieved,S_COLIDX_DTYPE,
                   localized_type_display_name != null ? localized_type_display_name:targetType);
          setDataAt(numRowsRetrieved,S_COLIDX_POLICYRULE, policyRuleDisplay);
          setDataAt(numRowsRetrieved,S_COLIDX_METRIC,     metricDisplay);
          // The timestamp is formatted to a string here, so the date comparator set up for this
          // column sorts the formatted text, not the Timestamp.
          String fTimeStamp = PolicyJspUtil.getFormattedDate(timestamp, NLSUtil.getClientLocale(request, 2), region);
          setDataAt(numRowsRetrieved,S_COLIDX_TIMESTAMP,  fTimeStamp);
          setDataAt(numRowsRetrieved,S_COLIDX_ERRORTYPE,  errorTypeDisplay);
          setDataAt(numRowsRetrieved,S_COLIDX_MESSAGE,    errorMessage);

          // set the row destinations for the details link
          HashMap props = new HashMap();
          // Each row links to the policy rule view, keyed by rule and target type.
          props.put("pageName","/ecm/policy/policyViewRule");
          props.put("rule", policyRule);
          props.put("type", targetType);
          props.put("event", "policyViewRule");

          String url =  URLUtil.getURL(consolePath + "/ecm/policy/policyViewRule", props, null);
          setDataAt(numRowsRetrieved, S_COLIDX_POLICYRULEDEST, url);

          // set the tabular link to go to target's home page
          String targetURL = PolicyJspUtil.getTargetDest(pageInfo, targetName, targetType);
          setDataAt(numRowsRetrieved, S_COLIDX_TARGETDEST, targetURL);
        }

        // If table has been populated, the data is already sorted by Collection Time desc.
          // So show the image accordingly from the outset.
        setColumnSortingStatus(S_COLIDX_TIMESTAMP, 3);
        }
        // if no rows in search result, get the default error string
        PolicyJspUtil.checkEmptyResults(request, numRowsRetrieved);
      }
      catch(SQLException e)
      {
         logException(e);
         errors.put("titleText", m_rb.getString("SQL_ERROR"));
         errors.put("mainText", e.getMessage());
      }
      catch(Exception e)
      {
         logException(e);
         // Any non-SQL failure is also reported under the SQL error title; getMessage may be null
         // here.
         errors.put("titleText", m_rb.getString("SQL_ERROR"));
         errors.put("mainText", e.getMessage());
      }
      finally
      {
         // close resources
         JDBCUtil.close(conn, stmt, rset);
      }
      return errors;
   }

   /**
    * Implements the interaction between the jsp:getProperty value element and its selected value, substituting
    * the appropriate value for the appropriate property. Note in particular the relation between a column sorting status and its image.
    */
   @Override
   public Object selectValue(RenderingContext context, Object select)
   {
      Object retVal = null;

      if (select.equals("sqlStatement"))
      {
         retVal = getSqlStatement();
      }
      else if (select.equals("LBL_TARGET"))
      {
         retVal = getDataAt(m_rowIndex, S_COLIDX_TARGET);
      }
      else if (select.equals("LBL_TYPE"))
      {
         retVal = getDataAt(m_rowIndex, S_COLIDX_DTYPE);
      }
      else if (select.equals("LBL_POLICYRULE"))
      {
        retVal = getDataAt(m_rowIndex, S_COLIDX_POLICYRULE);
      }
      else if (select.equals("LBL_TIMESTAMP"))
      {
         // Returns at once, unlike the other branches; the result is the same.
         return getDataAt(m_rowIndex,S_COLIDX_TIMESTAMP);
      }
      else if (select.equals("LBL_METRIC"))
      {
         retVal = getDataAt(m_rowIndex, S_COLIDX_METRIC);
      }
      else if (select.equals("LBL_ERRORTYPE"))
      {
         retVal = getDataAt(m_rowIndex, S_COLIDX_ERRORTYPE);
      }
      else if (select.equals("LBL_MESSAGE"))
      {
         retVal = getDataAt(m_rowIndex, S_COLIDX_MESSAGE);
      }
      else if (select.equals("DEST_DETAILS"))
      {
        retVal = getDataAt(m_rowIndex, S_COLIDX_POLICYRULEDEST);
      }
      else if (select.equals("DEST_TARGET"))
      {
          retVal = getDataAt(m_rowIndex, S_COLIDX_TARGETDEST);
      }
      else if (select.equals("SORT_TARGET"))
      {
         retVal = getColumnSortingStatusString(S_COLIDX_TARGET);
      }
      else if (select.equals("SORT_TYPE"))
      {
         retVal = getColumnSortingStatusString(S_COLIDX_DTYPE);
      }
      else if (select.equals("SORT_POLICYRULE"))
      {
         retVal = getColumnSortingStatusString(S_COLIDX_POLICYRULE);
      }
      else if (select.equals("SORT_TIMESTAMP"))
      {
         retVal = getColumnSortingStatusString(S_COLIDX_TIMESTAMP);
      }
      else if (select.equals("SORT_METRIC"))
      {
         retVal = getColumnSortingStatusString(S_COLIDX_METRIC);
      }
      else if (select.equals("SORT_ERRORTYPE"))
      {
         retVal = getColumnSortingStatusString(S_COLIDX_ERRORTYPE);
      }
      else if (select.equals("SORT_MESSAGE"))
      {
         retVal = getColumnSortingStatusString(S_COLIDX_MESSAGE);
      }

      // TAB BEANS

      else if (select.equals("TAB_VIOLATIONS"))
      {
        retVal = getViolationsDest();
      }
      else if (select.equals("TAB_LIBRARY"))
      {
        retVal = getLibraryDest();
      }
      else if (select.equals("TAB_ASSOCIATIONS"))
      {
        retVal = getAssociationsDest();
      }
      else if (select.equals("TAB_ERRORS"))
      {
        retVal = getErrorsDest();
      }
      else
      {
         retVal = super.selectValue(context, select);
      }

      return retVal;
   }

   /**
    * Get the sql statement that populates this object.
    * @return the sql statement that populates this object.
    */
   public String getSqlStatement()
   {
      // Returns descriptive text plus the statement, not the bare SQL, so this must not be fed
      // back to setSqlStatement.
      return "The sql statement is this:\n" + m_sqlStatement;
   }

   /**
    * Set the sql statement that populates this object.
    * @param sql The string that implements the sql statement that populates this object.
    */
   public void setSqlStatement(String sql)
   {
      m_sqlStatement = sql;
   }

   public void setSearchType(String type)
   {
      m_searchType = type;
   }

   public String getSearchType()
   {
      return m_searchType;
   }

   /**
    * Store the pageInfo to this class, so we can get to the request later from here.
    * @param pageInfo The PageInfo that has the HttpServletRequest.
    */
   public void setPageInfo(PageInfo pageInfo)
   {
     m_pageInfo = pageInfo;
   }

   /**
    * Return the pageInfo made available to this class.
    * @return The PageInfo that has the HttpServletRequest.
    */
   public PageInfo getPageInfo()
   {
     return m_pageInfo;
   }

   public String getPageTitle(){
        return m_rb.getString("PAGE_TITLE_ERRORS");
   }

   public String getPageHeader(){
        return getPageTitle();
   }

    public void setSearchBean(SearchBean sb)
    {
        m_sb = sb;
   }


   public SearchBean getSearchBean()
   {
      return m_sb;
   }


   private String getViolationsDest()
   {
      return m_violationsDest;
   }

   private String getAssociationsDest()
   {
      // The associations tab uses the destination stored as the rules destination.
      return m_rulesDest;
   }

   private String getLibraryDest()
   {
      return m_libraryDest;
   }

   private String getErrorsDest()
   {
      return m_errorsDest;
   }

   private void setTabDests(HttpServletRequest request)
   {
      // Tab links are computed once, from the request given to the constructor.
      m_violationsDest         = PolicyJspUtil.getTabViolationsDest(request);
      m_libraryDest        = PolicyJspUtil.getTabLibraryDest(request);
      m_rulesDest              = PolicyJspUtil.getTabAssociationsDest(request);
      m_errorsDest             = PolicyJspUtil.getTabErrorsDest(request);
   }


   protected static void logException(Throwable t)
   {
      StringWriter stack = new StringWriter(1000);
      // The full stack trace is logged as one error entry.
      t.printStackTrace(new PrintWriter(stack));
      logger.error(stack.toString());
   }



}
