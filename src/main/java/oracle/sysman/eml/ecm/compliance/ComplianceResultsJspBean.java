/*
 * Loads compliance standard evaluation summaries into a sortable grid of thirteen columns and
 * hands each cell, link, image and sort state to the page renderer by key name. The constructor
 * fixes a comparator per column and the tab links from the request. populateTable then runs the
 * SQL given through setSqlStatement, binding the bean's locale, and passes the rows to
 * setDisplayResultSet, which fills one grid row per record and sorts by standard name. selectValue
 * reads the current row and needs setPageInfo to have been called first. deleteEvalResults removes
 * a standard's results through a stored procedure, and evalResultsDeleted checks that no rows
 * remain.
 */
package oracle.sysman.eml.ecm.compliance;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.compliance.util.ComplianceJspUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorDate;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorInteger;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorString;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This class is used to display the Results of the Standard Evaluations
 */

public class ComplianceResultsJspBean extends UIXDataSource
{
    
    /**
     * Every catch block in this class passes its exception to ComplianceJspUtil.logException with
     * this logger.
     */
    private static Category logger = 
                    Category.getInstance(ComplianceResultsJspBean.class.getName());

    /**
     * Grid column positions used by setDataAt, getDataAt and the comparators. Each must be
     * distinct and lie within 0..S_NUM_COLS-1. Rows are filled by these constants, not by result
     * set position.
     */
    public static final int S_COLIDX_STANDARDNAME = 0;
    public static final int S_COLIDX_VERSION = 1;
    public static final int S_COLIDX_KEYWORDS = 2;
    public static final int S_COLIDX_SCORE = 3;
    public static final int S_COLIDX_TARGETCOUNT = 4;
    public static final int S_COLIDX_DTYPE = 5;
    public static final int S_COLIDX_DESCRIPTION = 6;
    public static final int S_COLIDX_DELETEICON = 7;
    public static final int S_COLIDX_STANDARDDEST = 8;
    public static final int S_COLIDX_STANDARDGUID = 9;
    public static final int S_COLIDX_TYPE = 10;
    public static final int S_COLIDX_HELPDESC = 11;
    public static final int S_COLIDX_DELETEDEST = 12;

    /**
     * Sizes the superclass and bounds the comparator loop. It must be one more than the highest
     * column index (12 + 1 = 13) and equal the length of m_colTypes.
     */
    private static final int S_NUM_COLS = 13;

    /** 0=str, 1=int, 2=date */
    private static int[] m_colTypes = {0, 1, 0, 1, 1, 0, 0, 101, 0, 0, 0, 0, 0};

    /**
     * Query text run by populateTable. It starts empty, so setSqlStatement must be called first.
     * Its placeholders are bound as language, country, repeated three times.
     */
    private String m_sqlStatement = "";
    private String m_searchType = "simple"; // default to simple search
    
    /**
     * Set by setPageInfo and read by selectValue for the context path; it stays null until then,
     * so rendering must follow setPageInfo.
     */
    private PageInfo m_pageInfo = null;  
    
    /**
     * Marks that a load was attempted; populateTable and setDisplayResultSet set it before knowing
     * whether any row arrives.
     */
    private boolean    m_populated = false;
    /**
     * Bundle for the request locale; it supplies the page title and the SQL_ERROR title in error
     * maps.
     */
    private ResourceBundle m_rb = null;
    private SearchBean m_sb = null;

    /**
     * Tab link targets, computed once from the constructing request by setTabDests and served
     * through the TAB_LIBRARY, TAB_RESULTS and TAB_ERRORS keys.
     */
    private String m_libraryDest = null;
    private String m_resultsDest = null;
    private String m_errorsDest = null;
    
    /**
     * Anonymous PL/SQL block with one placeholder passed to the procedure in named notation;
     * deleteEvalResults binds the standard guid to it.
     */
    private static final String DELETE_EVAL_RESULTS = "begin " +
                                    "mgmt_config_std.delete_cs_eval_results" + 
                                    "(p_config_std_guid => ?); end;";

    /**
     * This field holds the locale of the request that constructed this bean.
     * populateTable binds this bean's own locale.
     */
    private Locale m_locale = Locale.getDefault(); 
   
    // Constructor
    public ComplianceResultsJspBean(HttpServletRequest request) {
        // The superclass is sized to all columns before any comparator or sort status is set on
        // them.
        super(S_NUM_COLS);
        setBlockSize(25);
        // The request locale picks the message bundle and also the language code that
        // populateTable binds later.
        m_locale = ComplianceJspUtil.getLocale(request);  
        m_rb = ResourceBundle.getBundle(
            ComplianceMsg.class.getName(), m_locale); // this will load localized
                                                      // message Strings

        // Set the sorting status or each column and setup a Comparator for
        // each column
        for (int i = 0; i < S_NUM_COLS; i++)
        {
            // Every column starts with sort status 1; initSortBy later moves the standard name
            // column to status 2 once rows are sorted.
            setColumnSortingStatus(i, 1);
            
            // set the correct comparators
            switch (m_colTypes[i])
            {
                // m_colTypes gives 1 for version, score and target count, so those columns compare
                // as integers: 9 sorts before 10, whereas text order would put "10" first.
                case 1:
                    setComparator(i, new UIXDataSourceComparatorInteger(i));
                    break;
                // No entry of m_colTypes is 2, so no column currently gets the date comparator.
                case 2:
                    setComparator(i, new UIXDataSourceComparatorDate(i,
                               NLSUtil.getClientLocale(request, 2)));
                    break;
                // Code 0 and any unlisted code fall here and compare as strings, including the 101
                // used for the delete icon column.
                default:
                    setComparator(i, new UIXDataSourceComparatorString(i));
                    break;
            }
        }

        // Tab links are fixed here from the constructing request and are not recomputed when the
        // table is loaded later.
        setTabDests(request);
    }
    
    /** This method takes a ResultSet and populates the grid with
     *  the results contained in this resultset.
     *  If the maximum number of rows we want to retrieve is exceeded
     *  this returns as much rows as it can up to that maximum
     *  
     *  @param pageInfo - PageInfo object
     *  @param rset - ResultSet that came out of the database
     */
    public void setDisplayResultSet(PageInfo pageInfo, ResultSet rset)
                                                throws SQLException
   {
       // This request feeds the localized target type label and the per-row view and delete links.
       HttpServletRequest request = pageInfo.getServletRequest();
       String standard = null;  
       String standardGuid = null;
       String description = null;
       String detailLink = null;
       String keywords = null;
       String targetType = null;
       String standardName = null;
       String standardIName = null;
       String owner = null;
       String author = null;
       // The bean counts as populated even when rset is null and the grid stays empty.
       m_populated = true;
       // Starts at -1 and is incremented before use, so the first record goes to row 0. The value
       // given to the max-rows check is the zero-based index of the current record.
       int numRowsRetrieved = -1;

       // Clears rows from any earlier load, so repeated calls replace the grid instead of
       // appending to it.
       removeAllRows();
       if (rset != null)
       {
           while (rset.next())
           {
               numRowsRetrieved++;
            /* should figure out whether this check should continue? or throw
             * exception? or return?
             */
               if (PolicyJspUtil.checkExceededMaxRows(pageInfo, numRowsRetrieved))
                   break;
               // A row is added only after the limit check passes, so a record over the limit
               // leaves no empty row behind. The loop stops at the first such record.
               addRows(1);

               // Columns are read by position in this order: guid, version, keywords, score,
               // description, detail link, target count, owner, author, standardIName, standard
               // name, target type. The statement's select list must keep this order. getInt
               // returns 0 for SQL NULL, so a missing score shows as 0.
               standardGuid = rset.getString(1);
               int version = rset.getInt(2);
               keywords = rset.getString(3);
               int score = rset.getInt(4);
               description = rset.getString(5);
               detailLink = rset.getString(6);
               int targetCount = rset.getInt(7);
               owner = rset.getString(8);
               author = rset.getString(9);
               standardIName= rset.getString(10);
               standardName = rset.getString(11);
               targetType = rset.getString(12);
               // Only the guid is replaced by an empty string when null; the other text columns
               // keep null.
               setDataAt(numRowsRetrieved, S_COLIDX_STANDARDGUID,
                                    standardGuid != null ? standardGuid : "");
               setDataAt(numRowsRetrieved, S_COLIDX_VERSION, new Integer(version));
               setDataAt(numRowsRetrieved, S_COLIDX_KEYWORDS, keywords);
               setDataAt(numRowsRetrieved, S_COLIDX_SCORE, new Integer(score));
               setDataAt(numRowsRetrieved, S_COLIDX_DESCRIPTION, description);
               setDataAt(numRowsRetrieved, S_COLIDX_TARGETCOUNT, new Integer(targetCount));
               setDataAt(numRowsRetrieved, S_COLIDX_STANDARDNAME, standardName);
               // localize the target type
               String localized_type_display_name =
                         TargetMetricUtil.getLocalizedTargetTypeLabel(pageInfo.getServletRequest() ,targetType);
               // Falls back to the raw target type when no localized label exists; the raw value
               // is also kept in S_COLIDX_TYPE.
               setDataAt(numRowsRetrieved, S_COLIDX_DTYPE,              
                   localized_type_display_name != null ? localized_type_display_name : targetType);
               setDataAt(numRowsRetrieved, S_COLIDX_TYPE, targetType);
               // The view-violations link is built from this row's guid and score.
               String complianceViewResultsURL = 
               ComplianceJspUtil.getViewViolations(request, standardGuid, score);
               
               setDataAt(numRowsRetrieved, S_COLIDX_STANDARDDEST, complianceViewResultsURL);
               
               // now data for the context help
               String helpDesc = null;
               // Built from author, standardIName, version, owner and detail link. RENDER_HELPICON
               // later shows the icon only when this value is non-null.
               helpDesc = OnlineHelp.getCSSpecificHelpDesc(pageInfo, author, standardIName, version,
                   0, null, owner, detailLink);

               setDataAt(numRowsRetrieved, S_COLIDX_HELPDESC, helpDesc);

               // The confirm-delete link carries this row's guid together with this page's path.
               String deleteConfirmUrl = ComplianceJspUtil.getConfirmDeletePage(request,
                   standardGuid, "/ecm/compliance/complianceResults");
               setDataAt(numRowsRetrieved, S_COLIDX_DELETEDEST, deleteConfirmUrl);
           } // while rset.next
           
           // Sorting runs once, after all rows are in, and only when a result set was given.
           initSortBy(request);
       } // rset != null
    
   }
    
    /**
     *  This method populates the table with data from the database
     *
     */
    
    public Hashtable populateTable(ConnectionService connSrv, PageInfo pageInfo)
    {
        ResultSet rset = null;
        PreparedStatement stmt = null;
        // error
        Hashtable errors = new Hashtable();
        HttpServletRequest request = pageInfo.getServletRequest();
        // Set before the query runs, so a failed load also counts as populated.
        m_populated = true;

        Connection conn = null;
        // The country comes from the request, while the language comes from m_locale.
        String country = ComplianceJspUtil.getCountry(request);  
        try
        {
            conn = connSrv.getConnection(pageInfo.getServletRequest());
            int numRowsRetrieved = -1;

            stmt = conn.prepareStatement(m_sqlStatement);
            // Asks the driver to fetch up to 200 rows per round trip.
            stmt.setFetchSize(200);

            /* 
             * set the values in named query  
             */
            stmt.setString(1, m_locale.getLanguage());
            // Parameters 1–2, 3–4 and 5–6 each receive the same language/country pair. The
            // statement must hold six placeholders in that pattern, as the ComplianceResultsSearch
            // inner query does for its keyword, name and description message lookups.
            stmt.setString(2, country);
            stmt.setString(3, m_locale.getLanguage());
            stmt.setString(4, country);
            stmt.setString(5, m_locale.getLanguage());
            stmt.setString(6, country);
            
            // Execute query
            rset = stmt.executeQuery();
            // An SQLException raised while filling rows is caught below like one raised by the
            // query.
            setDisplayResultSet(pageInfo, rset);
        }
        catch (SQLException e)
        {
            // The error map holds titleText and mainText on failure; on success the returned map
            // is empty.
            ComplianceJspUtil.logException(e, logger);
            errors.put("titleText", m_rb.getString("SQL_ERROR"));
            errors.put("mainText", e.getMessage());
            return(errors);
        }        
        catch (Exception e)
        {
            ComplianceJspUtil.logException(e, logger);
            errors.put("titleText", m_rb.getString("SQL_ERROR"));
            // An exception without a message, such as a bare NullPointerException, is reported
            // through toString, which gives at least its class name.
            errors.put("mainText", e.getMessage() != null ? e.getMessage() : e.toString());
            return(errors);
        }
        finally
        {
            // Runs on every path, including the early returns from both catch blocks.
            JDBCUtil.close(conn, stmt, rset);
        }
        return(errors);

    } // populateTable

    /**
     * This method returns the pair <name, value> for a certain information to be
     * displayed by the view page
     */
    @Override
    public Object selectValue(RenderingContext context, Object select) 
    { 
        Object retVal = null;
        // The context path prefixes every image URL below; m_pageInfo must be set before this
        // method is called.
        String contextPath = m_pageInfo.getServletRequest().getContextPath();
        NLSUtil.getClientLocale(m_pageInfo.getServletRequest());

        // Row keys read the row at the inherited m_rowIndex, the row the renderer is currently on.
        if (select.equals("SQL_STATEMENT"))
        {
            retVal = getSqlStatement();
        }
        else if (select.equals("LBL_STANDARDNAME")) 
        {
            retVal = getDataAt(m_rowIndex, S_COLIDX_STANDARDNAME);
        }    
        else if (   select.equals("HIDDEN_STANDARDGUID"))
        {
            retVal = getDataAt(m_rowIndex, S_COLIDX_STANDARDGUID);
        }
        else if (   select.equals("LBL_VERSION")) 
        {
           retVal = getDataAt(m_rowIndex, S_COLIDX_VERSION) ;        
        }
        else if (   select.equals("LBL_KEYWORDS")) 
        {
           retVal = getDataAt(m_rowIndex, S_COLIDX_KEYWORDS) ;        
        }
        else if (   select.equals("LBL_SCORE")) 
        {
           retVal = getDataAt(m_rowIndex, S_COLIDX_SCORE) ;        
        }
        else if (   select.equals("LBL_DESCRIPTION")) 
        {           retVal = getDataAt(m_rowIndex, S_COLIDX_DESCRIPTION) ;        
        }
        else if (select.equals("LBL_TARGETCOUNT")) 
        {
            retVal = getDataAt(m_rowIndex, S_COLIDX_TARGETCOUNT);
        }
        else if (select.equals("LBL_TARGETTYPE")) 
        {
            retVal = getDataAt(m_rowIndex, S_COLIDX_DTYPE);
        }
        else if (select.equals("DEST_STANDARDNAME"))         
        {
            retVal = getDataAt(m_rowIndex, S_COLIDX_STANDARDDEST);
        }
        else if (select.equals("S_DELETE_DEST"))
        {
           retVal = getDataAt(m_rowIndex, S_COLIDX_DELETEDEST) ;        
        }
        else if (select.equals("CONTEXTHELP_DESCRIPTION")) 
        {
            retVal = getDataAt(m_rowIndex, S_COLIDX_HELPDESC);
        }

        else if (select.equals("IMG_INFORMATION")) 
        {
           String infoImg = contextPath + 
                               "/images/infoicon_active.gif";
           retVal = infoImg;
        }
        else if (select.equals("RENDER_HELPICON") )
        {
            // Answers the strings "true" and "false" rather than a Boolean.
            retVal = (getDataAt(m_rowIndex, S_COLIDX_HELPDESC) != null) ?
                     "true" : "false";        
        }
        else if( select.equals("S_DELETE_IMG"))
        {
            String infoImg = contextPath + 
                               "/images/deleteicon_enabled.gif";
            retVal = infoImg;
        }
        else if (select.equals("SORT_STANDARDNAME")) 
        {
            // Sort keys return the column's status string as set in the constructor or by
            // initSortBy.
            retVal = getColumnSortingStatusString(S_COLIDX_STANDARDNAME);
        }
        else if (select.equals("SORT_VERSION")) 
        {
            retVal = getColumnSortingStatusString(S_COLIDX_VERSION);
        }
        else if (select.equals("SORT_KEYWORDS")) 
        {
            retVal = getColumnSortingStatusString(S_COLIDX_KEYWORDS);
        }
        else if (select.equals("SORT_SCORE")) 
        {
            retVal = getColumnSortingStatusString(S_COLIDX_SCORE);
        }
        else if (select.equals("cigarUsedImage"))    
        {
            String cigarImg = contextPath + "/" + "images/bar1.gif";
            retVal = cigarImg;
        }
        else if (select.equals("cigarUsedWidth"))    
        {
            // The used width works out to the score itself. A score of 73 gives "73" here and "27"
            // for cigarNotUsedWidth, so the two bar segments always add up to 100.
            Integer score = (Integer) getDataAt(m_rowIndex, S_COLIDX_SCORE) ;        
            int usedWidth = 100 - (100 - score.intValue());
                      
            String cigarWidthUsed = (new Integer(usedWidth)).toString(); 
            return cigarWidthUsed;
        }
        else if (select.equals("cigarNotUsedImage"))    
        {
            String cigarImg = contextPath + "/" + "images/bar0.gif";
            retVal = cigarImg;
        }
        else if (select.equals("cigarNotUsedWidth"))    
        {        
            Integer score = (Integer) getDataAt(m_rowIndex, S_COLIDX_SCORE);
            // The unused part of the bar is whatever the score leaves of 100.
            int notUsedWidth = (int) (100 - score.intValue());
            String cigarWidthNotUsed = (new Integer(notUsedWidth)).toString(); 
            return cigarWidthNotUsed;
        }
        else if (select.equals("SORT_DESCRIPTION")) 
        {
            retVal = getColumnSortingStatusString(S_COLIDX_DESCRIPTION);
        }
        else if (select.equals("CONTEXTHELP_DESCRIPTION")) 
        {
            retVal = getDataAt(m_rowIndex, S_COLIDX_HELPDESC);
        }

        else if (select.equals("IMG_INFORMATION")) 
        {
           String infoImg = contextPath + 
                               "/images/infoicon_active.gif";
           retVal = infoImg;
        }
        else if (select.equals("RENDER_HELPICON") )
        {
            retVal = (getDataAt(m_rowIndex, S_COLIDX_HELPDESC) != null) ?
                     "true" : "false";        
        }
        else if (select.equals("SORT_TARGETCOUNT")) 
        {
            retVal = getColumnSortingStatusString(S_COLIDX_TARGETCOUNT);
        }        
        else if (select.equals("SORT_TARGETTYPE")) 
        {
           retVal = getColumnSortingStatusString(S_COLIDX_DTYPE);
        }
        else if(   select.equals("TAB_LIBRARY")) 
        {
            retVal = getLibraryDest();            
        }
        else if(   select.equals("TAB_RESULTS")) 
        {
            retVal = getResultsDest();            
        }
        else if(   select.equals("TAB_ERRORS")) 
        {
            retVal = getErrorsDest();   
        } 
        else 
        {
            // Any key not matched here is handed to the superclass.
            retVal = super.selectValue(context, select);
        }
        return (retVal);
    }

    
    /**
     * Returns the statement with a descriptive prefix, so the SQL_STATEMENT key shows display text
     * rather than runnable SQL; populateTable reads the field directly.
     */
    public String getSqlStatement() 
    {
        return "The sql statement is this:\n" + m_sqlStatement;
    }

    /**
     * Must be called before populateTable; the text replaces any earlier statement.
     */
    public void setSqlStatement(String sql) 
    {
        m_sqlStatement = sql;
    }

    public void setPopulated (boolean val) 
    {
        m_populated = val;
    }

    public void setSearchType(String type) 
    {
        m_searchType = type;
    }

    public String getSearchType() 
    {
        return m_searchType;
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
     * The page header reuses this same bundle string.
     */
    public String getPageTitle() 
    {
        return m_rb.getString("PAGE_TITLE_COMPLIANCERESULTS");
    }

    public String getPageHeader() 
    {
        return(getPageTitle());
    }

    public void setSearchBean(SearchBean sb) 
    {
        m_sb = sb;
    }

    public SearchBean getSearchBean() 
    {
        return m_sb;
    }
    public String getLibraryDest() 
    {
        return m_libraryDest;
    }

    public String getResultsDest() 
    {
        return m_resultsDest;
    }


    public String getErrorsDest() 
    {
        return m_errorsDest;
    }

    /**
     * On an empty grid it returns at once and every column keeps status 1. Otherwise it sorts rows
     * by standard name in ascending order and marks that column with status 2.
     */
    public void initSortBy(HttpServletRequest request)
    {
        int colIdx = S_COLIDX_STANDARDNAME;
        boolean isAsc = true;
        if (getLength() < 1)
            return;

        int sortState = 2;
        if (!isAsc)
            sortState = 3;

        sort(colIdx, isAsc);
        setColumnSortingStatus(colIdx, sortState);
    }

    /**
     * Each tab destination comes from ComplianceJspUtil for the given request.
     */
    private void setTabDests(HttpServletRequest request)
    {
        m_libraryDest = ComplianceJspUtil.getTabLibraryDest(request);
        m_resultsDest = ComplianceJspUtil.getTabResultsDest(request);
        m_errorsDest = ComplianceJspUtil.getTabErrorsDest(request);  
    }

    /**
     * This method deletes the evaluation results of all the targets of a 
     * given compliance standard.
     * 
     * All operations are committed only after all other operations
     * succeed. If something fails an error is returned
     * 
     * @param connSrv connection service
     * @param cs_guid compliance standard guid
     * @returns errors 
     */
    public Hashtable deleteEvalResults(HttpServletRequest request, 
         ConnectionService connSrv,  String cs_guid)
    {
         Connection     conn = null;
         OracleCallableStatement    stmt = null;
         // error
         Hashtable errors = new Hashtable();
         // Keeps the connection's original auto-commit mode so the finally block can restore it.
         boolean state = false;
         
         try
         {
             conn = connSrv.getConnection(request);
             
             // The mode is read before it is switched off, so the value restored is the caller's
             // own.
             state = conn.getAutoCommit();
             
             // start a transaction
             conn.setAutoCommit(false);
             
             // call stored procedure
             stmt = (OracleCallableStatement)conn.prepareCall(DELETE_EVAL_RESULTS);
             stmt.setString(1, cs_guid);
             stmt.execute();
             // Commits only after the procedure returns; any exception skips the commit.
             conn.commit();
         }
         catch (SQLException e)
         {
             ComplianceJspUtil.logException(e, logger);
             // Builds the same titleText and mainText error map as populateTable.
             errors.put("titleText", m_rb.getString("SQL_ERROR"));
             errors.put("mainText", e.getMessage());
             return(errors);
         }
         catch (Exception e)
         {
             ComplianceJspUtil.logException(e, logger);
             errors.put("titleText", m_rb.getString("SQL_ERROR"));
             errors.put("mainText", e.getMessage() != null ? e.getMessage() : e.toString());
             return(errors);
         }
         finally
         {
             try
             {
                 // Restores the saved mode whether or not the call failed. A failure here is only
                 // logged and does not change the returned map.
                 conn.setAutoCommit(state);
             }
             catch( Exception e)
             {
                  ComplianceJspUtil.logException(e, logger);
             }
             // Closes the statement and connection on every path.
             JDBCUtil.close(conn, stmt);
         }
         return(errors);
    }  
    
    /** This method checks if the evaluation results have been successfully
     *  deleted by checking if there are no records in the tables after
     *  delete
     *  
     *  @returns false if records exist in the MGMT_CS_EVAL_SUMM_RQS table of
     *           a certain compliance standard
     */
    public boolean evalResultsDeleted(HttpServletRequest request, 
        ConnectionService connSrv, String cs_guid)
    {
        ResultSet rset = null;
        PreparedStatement stmt = null;
        // Starts true, so only a returned row or an error makes the result false.
        boolean allDeleted = true;
        Connection conn = null;
        try
        {
            conn = connSrv.getConnection(request);
                    
            // The selected constant does not matter; only whether any row comes back.
            String qAlias =  "SELECT 'true' FROM " +
                             "mgmt_cs_eval_summ_rqs cs , " +
                             "mgmt_targets tgt " +
                             "WHERE " +
                             "rqs_guid = ? " +
                             "and cs.target_guid = tgt.target_guid";
            stmt = conn.prepareStatement(qAlias);

            // The standard guid is matched against rqs_guid, the same key the results query joins
            // to cs.cs_guid.
            stmt.setString(1, cs_guid);
            
            // Execute query
            rset = stmt.executeQuery();
            
            // The method returns false as soon as one row remains for the guid, counting only rows
            // whose target still exists. Any query error is logged and sets the result to false.
            if(rset != null && rset.next())
            {
                allDeleted = false; //records exist in MGMT_CS_EVAL_SUMM_RQS for this standard
            }        
        }
        catch (Exception e)
        {
            ComplianceJspUtil.logException(e, logger);
            allDeleted = false;
        }
        finally
        {
            JDBCUtil.close(conn, stmt, rset);
        }
        // True means no remaining row was found and the query succeeded.
        return allDeleted;
    }
}
