/*
 * Backs the configuration history search page: it runs a prepared SQL query, turns the result rows
 * into rows of a UIXDataSource table, and answers the page's selector keys with cell data, column
 * visibility, headers, option lists and links. Callers are expected to call init first, which
 * captures locales, row limits and display flags from the request, then set the category, group-by
 * mode, SQL text and bind values before calling populateTable. populateTable builds either one row
 * per grouped summary row or one row per change, merging consecutive result rows of the same
 * change into lists and keeping hidden plain-text columns for sorting and export. While the page
 * renders, selectValue records which columns are shown and their headers, and getColumnNames,
 * getColumnData and getSortColumnIndex depend on that record. abort can stop a running query
 * through the statement and result set held in fields.
 */
package oracle.sysman.eml.ecm.history;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.ecm.history.util.ConfigHistoryUtil;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.ui.EcmUIConstants;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceCell;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorDate;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorLong;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorString;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceRow;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

/************************************************************************************
* @Classname      : oracle.sysman.eml.ecm.history.ConfigHistoryBean
*
* @Desc           : Data Model for Config History Search Results
**************************************************************************************/
public class ConfigHistoryBean extends UIXDataSource
{

   private static final String NB_RETURN = "<br>";
   private static final String NB_SPACE = "\u00a0";

   /**
    * Column separators for multiple key name/value pairs
    */
   private static final String SPANROW_SEP = "; ";
   /**
    * Descriptor segments are split at the first occurrence of this marker into name and value, and
    * the same marker joins them again when the sorted descriptor string is rebuilt; segments
    * without it are dropped.
    */
   private static final String KEYNAME_SEP = ": ";
   
   /**
    * Row-count value set when populateTable starts; each fetched row adds one, so a search
    * returning n rows leaves the count at n-1, and only a query with no rows keeps this value and
    * makes getAlternateText show the empty-search message.
    */
   public static final int I_NO_RESULTS    = -1;
   /**
    * Row-count value for no search yet; reset and abort put it back, and getAlternateText then
    * shows the prompt to press search.
    */
   public static final int I_NO_SEARCH     = -99;

   /**
    * Session data members initialized once per search
    */
   protected boolean                m_initialized        = false;

   /**
    * Raw request values kept as text; getShowSqlRendered and getShowSqlHidden treat only the
    * string "1" as on, so null or any other value turns them off.
    */
   protected String                 m_showSql            = null;
   protected String                 m_showSqlHide        = null;
   /**
    * When not null, showSql and showProgress are copied into the changes drill-down link so the
    * next page keeps the same display options.
    */
   protected String                 m_showProgress       = null;
   /**
    * Interval text; init defaults it to "2000", and getProcessingPageInterval consumes it by
    * setting it to null, so a later call falls back to the 5000 ms default.
    */
   protected String                 m_showProgressInterval = null;
   /**
    * Query text and its string bind values, set by the caller before populateTable; an empty
    * statement makes populateTable return at once with no error and a row count of I_NO_RESULTS.
    */
   protected String                 m_sqlStatement       = "";
   protected String[]               m_sqlStmtBindVars    = null;

   protected String                 m_searchType         = "simple";

  
   /**
    * Captured by setPageInfo; the request is reused later for database connections, target links
    * and the context path, so those methods depend on it.
    */
   protected ServletContext         m_context             = null;
   protected HttpServletRequest     m_request             = null;
   /**
    * Empty means all categories; a value ending in "|L" switches the bean into custom-category
    * mode through setSelectedCategory, which also turns a null into the empty string.
    */
   protected String                 m_selectedCategory    = "";
   /**
    * "0" gives one summary row per grouped result row with a change count, "1" gives one row per
    * change; isGroupbyCategory tests for "0".
    */
   protected String                 m_selectedGroupby     = "0";
   
   /**
    * Option lists for the category and group-by drop-downs, each a list of maps with value, text
    * and an optional selected flag; null means not yet built.
    */
   protected ArrayList              m_categoryList        = null;
   protected ArrayList              m_groupbyList         = null;
   /**
    * setSearchBean stores the bean and its id together; the bean supplies the operation filter
    * value for summary rows and its simple or advanced mode for drill-down links.
    */
   protected SearchBean             m_searchBean          = null;
   protected String                 m_searchBeanId        = null;
   
   /**
    * Holds "1" while the selected category ends in "|L"; it gates per-category key columns,
    * single-attribute value headers and custom resource ids.
    */
   protected String                 m_customSpecific      = "0";
   /**
    * Two locales: m_locale formats dates and timestamps and drives the date comparator, while
    * m_clientLocale picks message text and category and operation titles; setPageInfo fills both
    * from the request.
    */
   protected Locale                 m_locale              = Locale.getDefault();
   protected Locale                 m_clientLocale        = Locale.getDefault(); 
   /**
    * Counts fetched entries minus one once a search runs; in group-by mode each summary row adds
    * its whole entry count, so the value tracks underlying changes rather than table rows.
    */
   protected int                    m_numRowsRetrieved    = I_NO_SEARCH;
   /**
    * Upper limit of fetched entries; setPageInfo replaces the 2000 default with the showMaxRows
    * parameter or the context limit, and populateTable stops once the count reaches this limit
    * minus one.
    */
   protected int                    m_maxNumRows          = 2000;
   /**
    * Localized info messages built in setPageInfo; populateTable returns the rows message when
    * table rows reach the limit and the change message when merged or grouped entries reach it
    * first.
    */
   protected String                 m_maxNumRowsExceeded  = null;
   protected String                 m_maxNumChangeExceeded = null;
   /**
    * Fresh id generated on the first init call and exposed to the page through the "guid"
    * selector.
    */
   protected String                 m_guid                = "";
   /**
    * Header texts indexed by the column constants; some are filled in init, while the key, new
    * value and old value headers are filled only when the page asks for the matching HDR_
    * selector.
    */
   protected String[]               m_colNames            = new String[I_ALL_NUM_COLS];
   protected WorkProcessingBean     m_workProcessingBean  = null;
   /**
    * Set by abort and checked before each fetch in populateTable, which clears it when it starts;
    * a true value ends the row loop early and keeps the rows already added.
    */
   protected boolean                m_cancelOccurred      = false;

   /**
    * Session data members reused per query
    */
   protected ResultSet              m_rset               = null;
   /**
    * The statement and result set of the running query live in fields so abort can cancel and
    * close them; populateTable closes and nulls them in its finally block.
    */
   protected PreparedStatement      m_stmt               = null;
   protected String                 m_returnParams       = null;
   /**
    * Bundle loaded in setPageInfo; getPageHeader and getRefreshedAtLabel read it directly, so both
    * need setPageInfo to have run with a non-null request.
    */
   protected ResourceBundle         m_SDKUIMsg           = null;


   /**
    * DataListModel data members
    */

   // Static section
   public static final int I_BLOCK_SIZE            = 25;
   
   // Column indices
   protected static final int I_COLIDX_DELTATIME         = 0;
   protected static final int I_COLIDX_DELTATIME_HIDDEN  = 1;  // hidden timestamp
   protected static final int I_COLIDX_TARGETNAME        = 2;
   protected static final int I_COLIDX_TARGETTYPE_HIDDEN = 3;  // hidden type
   protected static final int I_COLIDX_HOSTNAME          = 4;
   protected static final int I_COLIDX_CATEGORY          = 5;
   protected static final int I_COLIDX_CATEGORY_HIDDEN   = 6;  // hidden category
   /**
    * Holds a Long change count and is filled only for summary rows in group-by mode; it is the
    * only number-typed column.
    */
   protected static final int I_COLIDX_CHANGES           = 7;  // GROUP BY ONLY
   
   /**
    * Columns 0 to 7 make up the group-by layout; columns from 8 upward are filled only in the
    * per-change view.
    */
   public static final int I_GROUPBY_NUM_COLS            = 8;
   
   /**
    * Change id of a per-change row, used by getDetailUrl for the detail link and as part of the
    * test that merges consecutive result rows.
    */
   protected static final int I_COLIDX_DELTAGUID_HIDDEN      = 8;
   
   /**
    * NAME and VALUE hold parallel lists of single-entry maps built by getDescriptorList; they show
    * as one descriptor column, so exports and header lists skip VALUE and use the
    * DESCRIPTOR_HIDDEN text instead.
    */
   protected static final int I_COLIDX_NAME                  = 9; // Used by value node
   protected static final int I_COLIDX_VALUE                 = 10;
   protected static final int I_COLIDX_DESCRIPTOR_HIDDEN     = 11;
   /**
    * Raw key values from the result set; shown only for custom categories whose key count covers
    * the key number.
    */
   protected static final int I_COLIDX_KEY1                  = 12;
   protected static final int I_COLIDX_KEY2                  = 13;
   protected static final int I_COLIDX_KEY3                  = 14;
   protected static final int I_COLIDX_KEY4                  = 15;
   protected static final int I_COLIDX_KEY5                  = 16;
   protected static final int I_COLIDX_KEY6                  = 17;
 
   /**
    * The visible operation holds a localized title, the hidden one the raw code that goes into the
    * changes drill-down link.
    */
   protected static final int I_COLIDX_OPERATION             = 18;
   protected static final int I_COLIDX_OPERATION_HIDDEN      = 19;
   
   /**
    * ATTRIBUTE, NEWVALUE and OLDVALUE hold lists of single-entry maps for display, each followed
    * by a hidden column with the full text joined by "; " that sorting and export use.
    */
   protected static final int I_COLIDX_ATTRIBUTE          = 20;
   protected static final int I_COLIDX_ATTRIBUTE_HIDDEN   = 21;
   
   protected static final int I_COLIDX_NEWVALUE       = 22;
   protected static final int I_COLIDX_NEWVALUE_HIDDEN= 23; 
   
   protected static final int I_COLIDX_OLDVALUE          = 24;
   protected static final int I_COLIDX_OLDVALUE_HIDDEN   = 25;
   
   /**
    * URL-typed column with no stored data; getUrlAt builds its link on demand.
    */
   protected static final int I_COLIDX_DETAIL            = 26; //LINK
   
   /**
    * Total column count given to the parent; m_colTypes has exactly this many entries, and
    * getColumnType indexes it directly.
    */
   public static final int I_ALL_NUM_COLS             = 27;

   // Allowable search table column types (0 unknown, 1 number, 2 date, 100 string, 102 url)
   protected static final int[] m_colTypes = 
                                             {
                                                2,
                                                2,
                                                100,
                                                0,
                                                100,
                                                0,
                                                0,
                                                1,
                                                0, // DELTAGUID
                                                0, // KEY NAME
                                                0, // KEY VALUE
                                                0, // DESCRIPTOR  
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
                                                0,
                                                0,
                                                0,
                                                0,
                                                102,
                                             };

   // Basic filter parameters
   private static final String[][] m_filterParams =
                                         {
                                            // LABEL KEY          REQUEST PARAM
                                            { "LBL_OPERATION", "operation" },
                                            { "LBL_ATTRIBUTE", "attribute" },
                                            { "LBL_NEWVALUE",  "newvalue" },
                                            { "LBL_OLDVALUE",  "oldvalue" },
                                            { "LBL_KEY1",      "key1" },
                                            { "LBL_KEY2",      "key2" },
                                            { "LBL_KEY3",      "key3" },
                                            { "LBL_KEY4",      "key4" },
                                            { "LBL_KEY5",      "key5" },
                                            { "LBL_KEY6",      "key6" }
                                         };
   /**
    * Truncation limits for displayed values: a value with no space or hyphen is cut to 32
    * characters when longer than that, any other value to 64 when longer, each followed by "...".
    */
   protected static final int I_MIN_TRUNCATE     = 32;
   protected static final int I_MAX_TRUNCATE     = 64;
   /**
    * Beyond this many attributes in one change the attribute list collapses to a count message,
    * except for UPDATE operations, which keep every entry.
    */
   protected static final int I_MAX_ATTRIBUTES   = 3; // Truncate after this many attributes
   
   /**
    * Processing intervals in milliseconds: init stores the initial one as the interval text, and
    * getProcessingPageInterval falls back to the default once that text is consumed or invalid.
    */
   public static final int I_PROCESSING_MILLISECS_INITIAL = 2000;
   public static final int I_PROCESSING_MILLISECS_DEFAULT = 5000;

   /**
    * Static, so every bean instance shares one value; each setPageInfo call overwrites it from its
    * own request.
    */
   public static String m_servletContextPath = "/em/console";
      
/**
 * Constructor that sets the block size
 *
  */
   public ConfigHistoryBean()
   {
      // Fixes the table width at all 27 columns; group-by mode leaves the higher columns empty
      // rather than using a narrower table.
      super(I_ALL_NUM_COLS);

      // Passes the page size constant of 25 to the parent data source.
      setBlockSize(I_BLOCK_SIZE);

   }

   /**
    * Initialize the data bean by setting the guid, request parameters
    * column headers etc. This method must be called before using other methods.
    *
    * @param request The HttpServletRequest
    */
   public void init(HttpServletRequest request)
   {
      // Only the first call does any work; later calls with a new request leave the locales,
      // limits and flags captured the first time.
      if (!m_initialized)
      {
         int numCols = getNumCols();

         // Order matters: setPageInfo has to set the locales before the comparators and headers
         // are built, because initColumnSort reads getLocale and initColumnHeaders reads messages
         // in the client locale.
         setGuid();
         setPageInfo(request);

         initColumnSort(numCols);
         initColumnHeaders(numCols);
         initColumnRendered(numCols);

         // Display flags come straight from request parameters and may be null.
         setShowSql(ConfigHistoryUtil.getParameter(request, "showSql", true));
         setShowSqlHide(ConfigHistoryUtil.getParameter(request, "showSqlHidden", true));
         setShowProgress(ConfigHistoryUtil.getParameter(request, "showProgress", true));
         setShowProgressInterval(ConfigHistoryUtil.getParameter(request, "showProgressInterval", true));

         // A missing or "-1" interval becomes "2000", so the first processing interval is the
         // short initial one; see getProcessingPageInterval.
         if (getShowProgressInterval() == null || "-1".equals(getShowProgressInterval()))
         {
            setShowProgressInterval(new Integer(ConfigHistoryBean.I_PROCESSING_MILLISECS_INITIAL).toString());
         }

         m_initialized = true;
      }
   }

   /**
    * Cancel in-process search.
    */
   protected void abort() 
   {
      // Raised first so a populateTable loop stops at its next fetch even if the cancel below
      // fails.
      m_cancelOccurred = true;
      if (m_stmt != null) 
      {
         try 
         {
            // Cancelling may make the running query or fetch throw; populateTable does not report
            // the database's cancel error code as an error. Any failure of the cancel call itself
            // is ignored here.
            m_stmt.cancel();
         }
         catch (Throwable e)
         {
         }
         
         // Closes and forgets the shared statement and result set so a later populateTable starts
         // from empty fields.
         JDBCUtil.close(m_stmt, m_rset);
         m_rset = null;
         m_stmt = null;
      }
      // Clears the rows and puts the count back to I_NO_SEARCH, whether or not a query was
      // running.
      reset();
   }
   
   /**
    * Internal resetter, used by the query code to initialize the bean for the next query
    */
   @Override
   protected void reset()
   {
      // Marks the bean as not yet searched before the parent clears its data, so getAlternateText
      // shows the search prompt.
      m_numRowsRetrieved = I_NO_SEARCH;
      super.reset();
   }
      
   /**
    * Initialize column sort comparators
    */
   private void initColumnSort(int numCols)
   {
      // Uses the formatting locale set by setPageInfo, which is why init calls that first.
      Locale locale = getLocale();
      
      for (int i=0; i < numCols; i++)
      {
         // No column is sorted by default.
         setColumnSortingStatus(i,1);
               
         // The comparator follows m_colTypes: type 1 sorts as long numbers, type 2 as dates in the
         // formatting locale, and every other type, including unknown and URL columns, as strings.
         if (1 == getColumnType(i))
         {
             // Add an comparator for the NUMBER columns.
             this.setComparator(i, new UIXDataSourceComparatorLong(i));
         }
         else if (2 == getColumnType(i))
         {
            setComparator(i, new UIXDataSourceComparatorDate(i, locale));
         }
         else
         {
            setComparator(i, new UIXDataSourceComparatorString(i));
         }
      }
   }

   /**
    * Initialize column headers
    *
  */
   private void initColumnHeaders(int numCols)
   {
      //Pre-initialize column headers used in all cases

      m_colNames[I_COLIDX_DELTATIME]=               getMessage("LBL_DELTATIME");
      m_colNames[I_COLIDX_TARGETNAME]=              getMessage("LBL_TARGETNAME");
      m_colNames[I_COLIDX_HOSTNAME]=                getMessage("LBL_HOSTNAME");
      m_colNames[I_COLIDX_CATEGORY]=                getMessage("LBL_CATEGORY");
      m_colNames[I_COLIDX_CHANGES]=               getMessage("LBL_CHANGES");
      m_colNames[I_COLIDX_OPERATION]=               getMessage("LBL_OPERATION");

      // Key and value headers are set in selectValue when they are known
      m_colNames[I_COLIDX_NAME]=                    getMessage("LBL_DESCRIPTOR");
      // VALUE gets the same descriptor label as NAME, but getColumnNames leaves VALUE out, so only
      // one descriptor header appears.
      m_colNames[I_COLIDX_VALUE]=                   getMessage("LBL_DESCRIPTOR");

      m_colNames[I_COLIDX_ATTRIBUTE]=               getMessage("LBL_ATTRIBUTE");
        
   }

   /**
    * Initialize columns visibility. Column 0 is always visible and the hidden
    * data columns are never rendered. Visibility of the remaining columns is
    * set in selectValue.
    *
  */
   private void initColumnRendered(int numCols)
   {
      setColumnRendered(I_COLIDX_DELTATIME,true);
     
      setColumnRendered(I_COLIDX_DELTATIME_HIDDEN,false);
      setColumnRendered(I_COLIDX_TARGETTYPE_HIDDEN,false);
      setColumnRendered(I_COLIDX_CATEGORY_HIDDEN,false);
           
      setColumnRendered(I_COLIDX_OPERATION_HIDDEN,false);
  
      setColumnRendered(I_COLIDX_DELTAGUID_HIDDEN, false);
      setColumnRendered(I_COLIDX_DESCRIPTOR_HIDDEN, false);
      setColumnRendered(I_COLIDX_ATTRIBUTE_HIDDEN, false);
      setColumnRendered(I_COLIDX_NEWVALUE_HIDDEN, false);
      setColumnRendered(I_COLIDX_OLDVALUE_HIDDEN, false);
   }
 
   /**
    * The getColumnNames method returns an array of collection column names.
    * Note - This method should be called after init/populate has been called since
    * that is when the column names are set.
    * If the data is sorted this list will not be guaranteed to be in the same sorted order.
    *
    * @return names An array of String objects which represent the column names
    *
    */
   public String[] getColumnNames()
   {
      int numCols = getNumCols();
      
      ArrayList columns = new ArrayList(numCols);
      for (int i=0; i<numCols; i++) 
      {
         // A header is listed when its column is rendered, is not a URL column and is not VALUE;
         // this matches getColumnData, which folds NAME and VALUE into one descriptor value, so
         // headers and row values line up.
         if (isColumnRendered(i) && 102 != getColumnType(i) && I_COLIDX_VALUE != i) 
         {
            columns.add(m_colNames[i]);
         }
      }
      int p = columns.size();
      String[] colNames = new String[p];
      for (int k=0; k<p; k++) 
      {
         colNames[k]= (String)columns.get(k);
      }
      return colNames;
   }

   /**
    * The getColumnData method returns an ArrayList of an array of each collection row's data.
    * Must call init/populate first to set everything up.
    * If the column data is sorted, the sorted version will be generated.
    *
    * @return columnData The arrayList of String array, one element for each row
    */
   public ArrayList getColumnData()
   {
      // Rows are read from m_rows in their stored order, giving one String array per row with one
      // entry per listed header.
      int m = this.getLength(); // number of rows
      int n = this.getNumCols(); 
      ArrayList rows = new ArrayList(m);

      for (int i=0; i<m; i++) 
      {
         UIXDataSourceRow row = (UIXDataSourceRow)m_rows.get(i);
         UIXDataSourceCell[] cells = (UIXDataSourceCell[])row.getCells();
         ArrayList columns = new ArrayList(n);
         for (int j=0; j<n; j++) 
         {
            if (isColumnRendered(j)) 
            {
               // Only CHANGES is number-typed, and it is rendered only in group-by mode, where
               // populateTable stores a Long there.
               if (1 == getColumnType(j)) 
               {
                  columns.add(((Long)cells[j].getData()).toString());
               } 
               else if (102 != getColumnType(j)) 
               {
                  // List-valued columns are swapped for their hidden plain-text neighbour, for
                  // example ATTRIBUTE (20) reads ATTRIBUTE_HIDDEN (21); the loop then moves to 22,
                  // and init marks hidden columns unrendered, so nothing is added twice.
                  if (I_COLIDX_ATTRIBUTE == j || I_COLIDX_NEWVALUE == j || I_COLIDX_OLDVALUE == j) 
                  {
                     j++;
                  }
                  else if (I_COLIDX_NAME == j)
                  {  // skip extra NAME/VALUE info
                     // NAME (9) jumps to DESCRIPTOR_HIDDEN (11), the flattened descriptor text,
                     // which also steps over VALUE (10).
                     j += 2;
                  }
                  columns.add(cells[j].getData());
               }
            }
         }
         int p = columns.size();
         String[] colValues = new String[p];
         for (int k=0; k<p; k++) 
         {
            colValues[k]= (String)columns.get(k);
         }
         rows.add(colValues);   
      }
      return rows;
   }  
   
   /**
    * Maps sort column index to non-hidden index
    */
   public int getSortColumnIndex(int sortColumn)
   {
      // sortColumn counts rendered columns in data order starting at 0; the loop walks all columns
      // and counts only rendered ones until it reaches that position.
      int cIndex = sortColumn;
      int rIndex = -1;
      int i=0;
      int n = getNumCols(); 
      
      while (i < n)
      {
         if (isColumnRendered(i))
         {
            if (++rIndex == cIndex)
            {  
               // The found column is redirected as in getColumnData. Example: if columns 0, 2, 4,
               // 5, 9, 10, 18 and 20 are the rendered ones, position 7 lands on ATTRIBUTE (20) and
               // returns 21, while position 4 lands on NAME (9) and returns 11.
               if (I_COLIDX_ATTRIBUTE == i || I_COLIDX_NEWVALUE == i || I_COLIDX_OLDVALUE == i) 
               {
                  i++;
               }
               else if (I_COLIDX_NAME == i)
               {  // skip extra NAME/VALUE info
                  i += 2;
               }
               cIndex = i;
               break;
            }
         }
         i++;
      }
      // When sortColumn lies past the last rendered column the loop finds nothing and the input is
      // returned unchanged.
      return cIndex;
   }

   /**
    * Determine resource key for a filter resourceId
    * From filter view
    */
   public String getFilterResourceId(String filterId)
   {
      // The input string itself is returned when no custom title applies, so callers can detect
      // that case by identity as well as by equals.
      String resourceId = filterId; // Default value
      
      if (isCustomSpecific())
      {
         Locale clientLocale = getClientLocale();
         // "LBL_KEY4" yields the suffix "4" and so key number 4; a non-numeric suffix is passed to
         // parseInt with -1 as its fallback.
         if (filterId.startsWith("LBL_KEY"))
         {  // retrieve Nth key resource
            int key = ConfigHistoryUtil.parseInt(filterId.substring(7), -1);
            String tableMapName = ConfigHistoryUtil.getTableMapName(getSelectedCategory());
            // Looks up the key's column title through the selected category's table map; a null
            // result keeps the plain filter id.
            String keyId = ConfigHistoryUtil.getColumnTitle(getConnection(), tableMapName, key, true, clientLocale);
            if (keyId != null)
            {
               resourceId = keyId;
            }
         }
		 else if ("LBL_NEWVALUE".equals(filterId) || "LBL_OLDVALUE".equals(filterId))
         {  // Get resource for selected attribute
            // A custom title for new and old values is used only when the category has exactly one
            // attribute; getAttributeRendered hides the attribute column in that case, so the
            // header names the attribute instead.
            int numAttrs = getNumAttrs();
            if (numAttrs == 1)
            {
               String tableMapName = ConfigHistoryUtil.getTableMapName(getSelectedCategory());
               String attrId = ConfigHistoryUtil.getColumnTitle(getConnection(), tableMapName, 1, false, clientLocale);
               if (attrId != null)
               {  
                  Object[] args = new Object[] { attrId };

                  if ("LBL_NEWVALUE".equals(filterId))
                  {
                     resourceId = getMessage("NEW_OPTION", args);
                  }
                  else
                  {
                     resourceId = getMessage("OLD_OPTION", args);
                  }
               }
            }
         }
      }
      return resourceId;
   }

   /**
    * Determine resourceId and bundleId of specified filter key
    * @param filterId the filter Id 
    * @return String[] 2 element array containing resourceId and bundleId
    */
   public String[] getFilterLabelInfo(String filterId)
   {
      String resourceId = getFilterResourceId(filterId);
      String resourceBundle = null;
      
      // The bundle entry is the empty string when the id was replaced by a resolved title and null
      // when the plain id came back.
      if (!filterId.equals(resourceId))
      {
         resourceBundle = "";
      }
      return new String[] { resourceId, resourceBundle};
   }

   /**
    * Determine the number of keys for the current seleted category
    * @return numKeys 
    */
   public int getNumKeys()
   {
      // Both counts come from the selected category through ConfigHistoryUtil in the client locale
      // and decide which key, attribute and value columns and headers appear.
      int numKeys =
         ConfigHistoryUtil.getNumKeysFromCategory(getSelectedCategory(), getClientLocale());
      return numKeys;
   }

    /**
    * Determine the number of attributes for the current seleted category
    * @return numAttrs 
    */
   public int getNumAttrs()
   {
      int numAttrs =
         ConfigHistoryUtil.getNumAttrsFromCategory(getSelectedCategory(), getClientLocale());
      return numAttrs;
   }

   /**
    * This method returns the column type of the column index passed to it.
    *
    * @param columnIndex The index of a column in the set of columns.
    * @return type The type of the column
    *
    */
   @Override
   public int getColumnType(int columnIndex)
   {
      // Indexes m_colTypes directly, so an index outside 0 to 26 throws
      // ArrayIndexOutOfBoundsException.
      return m_colTypes[columnIndex];
   }                   
   
   /**
    * This method populates the table
    * @param conn The Sql Connection
    * @param request
    * 
    * @return errors
    */
   public Hashtable populateTable(Connection conn, HttpServletRequest request)
   {
      // SQL column values
      Timestamp               deltaTime        = null;
      String                  deltaGuid        = null;
      String                  timezone         = null;
      String                  targetName       = null;
      String                  targetType       = null;
      String                  hostName         = null;
      String                  category         = null;
      String                  operation        = null;
      ArrayList               descriptorList   = null;
      ArrayList               nameList         = null;
      ArrayList               valueList        = null;
      String                  descriptor       = null; // may be null
      ArrayList               attributeList    = null;
      String                  attribute        = null;
      String                  attributeText    = null;
      String                  attributeSave    = null; // attribute text saved for hidden column
      String                  attributeType    = null;
      ArrayList               newValueList     = null;
      String                  newValue         = null;
      String                  newValueTrunc    = null;
      String                  newValueSave     = null; // newValue saved for hidden column
      ArrayList               oldValueList     = null;
      String                  oldValue         = null;
      String                  oldValueTrunc    = null;
      String                  oldValueSave     = null; // oldValue saved for hidden column
      // One shared empty list stored in NEWVALUE and OLDVALUE of every row whose attribute list
      // collapsed to a count message.
      ArrayList               emptyList        = new ArrayList();
      String                  tableMapName     = null;
      String                  key1             = null;
      String                  key2             = null;
      String                  key3             = null;
      String                  key4             = null;
      String                  key5             = null;
      String                  key6             = null;
      int                     sepIndex         = -1;
      int                     varLen           = 0;
		int                     changes          = 0;
      int                     entries          = 0;
      boolean                 parseAttribute   = false;
      HashMap                 entry            = null;
	
      Locale locale = getLocale();
      Locale clientLocale = getClientLocale();
      boolean truncating = true;
      String S_TRUNCATE = "...";

      // Index of the last table row added; it advances only when a new row is created, so merged
      // result rows do not move it.
      int rownum = -1;           // current row
      // The stop threshold is one below the limit because the fetch count starts at -1; with a
      // limit of 2000 the loop ends after the 2000th counted entry.
      int maxNumRows = getMaxNumRows() - 1;
      Hashtable errors = new Hashtable();
      
      // State of the previous table row, used to decide merging; the epoch time and empty strings
      // make the first fetched row open a new row unless it happens to match those values.
      Timestamp deltaTimeLast = new Timestamp(0);
      String targetNameLast = "";
      String targetTypeLast = "";
      String categoryLast   = "";
      String deltaGuidLast  = "";
      // Attributes seen so far in the current table row, set back to 1 when a new row opens.
      int numAttributes = 0;
      
      // column lookup indices
      int i_deltaTime=0;
      // Result set column numbers; JDBC numbers columns from 1, and the code treats 0 as a column
      // not yet looked up or absent, skipping optional columns whose index stays 0.
      int i_timezone=0;
      int i_targetName=0;
      int i_targetType=0;
      int i_hostName=0;
      int i_category=0;
      int i_changes=0;
      int i_entries = 0;
      int i_operation=0;
      int i_descriptor=0;
      int i_key1=0;
      int i_key2=0;
      int i_key3=0;
      int i_key4=0;
      int i_key5=0;
      int i_key6=0;
      int i_attribute=0;
      int i_newValue=0;
      int i_oldValue=0;
      int i_deltaGuid=0;
      
      // Marks a search as run; rows found move the count up from -1, so it stays at I_NO_RESULTS
      // only when nothing is fetched. The cancel flag from any earlier abort is cleared here.
      m_numRowsRetrieved = I_NO_RESULTS; //update only if rows found
      m_cancelOccurred = false;

      try
      {
         // With no connection or no SQL the method returns an empty error map and adds no rows.
         if (conn == null || getSqlStatement() == null || getSqlStatement().length() == 0)
         {
            return errors;
         }

         String qry_pstmt = getSqlStatement();
         // The statement goes into the shared field before executing, so abort can cancel it while
         // executeQuery blocks.
         m_stmt = conn.prepareStatement(qry_pstmt);
         String[] bVars = getSqlStmtBindVars();
		       
         if (bVars != null)
         {
            for (int i=0; i < bVars.length; i++)
            {
               // Each bind value is set as a string at positions 1, 2 and so on, so the SQL needs
               // one placeholder per array entry.
               m_stmt.setString(i+1,bVars[i]);
            }
         }
         
         m_rset = m_stmt.executeQuery();
         
         // The cancel flag is tested before each fetch, so an abort lets the current row finish
         // and then ends the loop.
         while (!m_cancelOccurred && m_rset != null && m_rset.next())
         {
            // Counts one entry per fetched result row; in group-by mode the rest of each row's
            // entries are added further down.
            m_numRowsRetrieved++;
            
             // Retrieve column indices (one time only)
            if (i_deltaTime == 0)
            {  
               // Looked up once by label name through findColumn on the first fetched row; the
               // same numbers then serve every later row.
               i_deltaTime = ConfigHistoryUtil.findColumn(m_rset, "LBL_DELTATIME");
               i_timezone = ConfigHistoryUtil.findColumn(m_rset, "LBL_TIMEZONE");
               i_targetName = ConfigHistoryUtil.findColumn(m_rset, "LBL_TARGETNAME");
               i_targetType = ConfigHistoryUtil.findColumn(m_rset, "LBL_TARGETTYPE");
               i_hostName = ConfigHistoryUtil.findColumn(m_rset, "LBL_HOSTNAME");
               i_category = ConfigHistoryUtil.findColumn(m_rset, "LBL_CATEGORY");
            }
	    
            // Columns common to both views; the timezone is later passed to the date and timestamp
            // conversions.
            deltaTime  = ConfigHistoryUtil.getNonNullTimestamp(m_rset, i_deltaTime);
            timezone   = ConfigHistoryUtil.getNonNullString(m_rset, i_timezone);
            targetName = ConfigHistoryUtil.getNonNullString(m_rset, i_targetName);
            targetType = ConfigHistoryUtil.getNonNullString(m_rset, i_targetType);
            hostName   = ConfigHistoryUtil.getNonNullString(m_rset, i_hostName);
            category   = ConfigHistoryUtil.getNonNullString(m_rset, i_category);
            
            if (isGroupbyCategory())
            {
               // Retrieve column indices (one time only)
               if (i_changes == 0)
               {  
                  // Group-by columns are looked up once, and the operation for all summary rows
                  // comes from the search filter rather than the result set, defaulting to an
                  // empty string.
                  i_changes = ConfigHistoryUtil.findColumn(m_rset, "LBL_CHANGES");
                  i_entries = ConfigHistoryUtil.findColumn(m_rset, "LBL_ENTRIES"); 

                  // invariant columns
                  operation    = ConfigHistoryUtil.getFilterValue(getSearchBean(), "LBL_OPERATION", "");   
               }

					// changes fills the visible count column, while entries only feeds the fetch
					// count.
					changes  = ConfigHistoryUtil.getNonNullInteger(m_rset, i_changes);
					entries  = ConfigHistoryUtil.getNonNullInteger(m_rset, i_entries);
             
               // Adds the remaining entries of this summary row. Example: rows with 5, 2 and 1
               // entries move the count from -1 to 4, then 6, then 7, one below the 8 entries.
               m_numRowsRetrieved += (entries - 1);      
            }
            else
            { // Retrieve column indices (one time only)
               // Per-change columns are looked up once; descriptor, keys and attribute are
               // optional and keep index 0 when the query lacks them.
               if (i_operation == 0)
               {  
                  i_operation=ConfigHistoryUtil.findColumn(m_rset, "LBL_OPERATION");
                  i_descriptor=ConfigHistoryUtil.findColumn(m_rset, "LBL_DESCRIPTOR");
               
                  // key columns
                  i_key1=ConfigHistoryUtil.findColumn(m_rset, "LBL_KEY1");
                  i_key2=ConfigHistoryUtil.findColumn(m_rset, "LBL_KEY2");
                  i_key3=ConfigHistoryUtil.findColumn(m_rset, "LBL_KEY3");
                  i_key4=ConfigHistoryUtil.findColumn(m_rset, "LBL_KEY4");
                  i_key5=ConfigHistoryUtil.findColumn(m_rset, "LBL_KEY5");
                  i_key6=ConfigHistoryUtil.findColumn(m_rset, "LBL_KEY6");
                  i_attribute=ConfigHistoryUtil.findColumn(m_rset, "LBL_ATTRIBUTE");
                  i_newValue=ConfigHistoryUtil.findColumn(m_rset, "LBL_NEWVALUE");
                  i_oldValue=ConfigHistoryUtil.findColumn(m_rset, "LBL_OLDVALUE");
                  
                  // single line view saved Change Id
                  i_deltaGuid =ConfigHistoryUtil.findColumn(m_rset, "LBL_DELTAGUID");
               }

               operation    = ConfigHistoryUtil.getNonNullString(m_rset, i_operation);   
			   // Descriptor and keys are read only when their columns exist; absent ones stay null
			   // and are stored as null cells.
			   if(i_descriptor!=0)
			   {
					descriptor   = ConfigHistoryUtil.getNonNullString(m_rset, i_descriptor);               
			   }
               // Build key pairs
               if (i_key1 != 0) key1  = ConfigHistoryUtil.getNonNullString(m_rset, i_key1);
               if (i_key2 != 0) key2  = ConfigHistoryUtil.getNonNullString(m_rset, i_key2);
               if (i_key3 != 0) key3  = ConfigHistoryUtil.getNonNullString(m_rset, i_key3);
               if (i_key4 != 0) key4  = ConfigHistoryUtil.getNonNullString(m_rset, i_key4);
               if (i_key5 != 0) key5  = ConfigHistoryUtil.getNonNullString(m_rset, i_key5);
               if (i_key6 != 0) key6  = ConfigHistoryUtil.getNonNullString(m_rset, i_key6);
     
               // The attribute code is turned into a display title and a data type through the
               // category's table map; without an attribute column attributeType stays null and no
               // timestamp conversion happens.
               if (i_attribute != 0)
               { 
                  tableMapName = ConfigHistoryUtil.getTableMapName(category);
                  attribute    = ConfigHistoryUtil.getNonNullString(m_rset, i_attribute);
                  attributeText= ConfigHistoryUtil.getColumnTitle(conn, 
                                                                  tableMapName, 
                                                                  attribute, 
                                                                  clientLocale);
                  attributeType = ConfigHistoryUtil.getColumnType(conn, 
                                                                  tableMapName, 
                                                                  attribute,
                                                                  clientLocale);
               }
             
               newValue     = ConfigHistoryUtil.getNonNullString(m_rset, i_newValue);
               newValue     = ConfigHistoryUtil.trimSpaces(newValue);
               // Type "D" values are reformatted as timestamps in the formatting locale and row
               // timezone before truncation, so the length checks see the formatted text.
               if ("D".equals(attributeType))
               {
                  newValue  = ConfigHistoryUtil.convertTimestamp(locale, newValue, timezone);
               } 
               // Truncation example: a 40-character value with no space or hyphen shows its first
               // 32 characters plus "...", a 70-character value with a space shows 64 plus "...",
               // and a 50-character value with a hyphen stays whole; the full text still goes to
               // the hidden column.
               varLen = newValue.length();
               sepIndex = newValue.indexOf(' '); // search for breaks first
               if (sepIndex == -1)
               {
                  sepIndex = newValue.indexOf('-');
               }

               if (sepIndex == -1 && varLen > I_MIN_TRUNCATE)
               {
                  newValueTrunc = newValue.substring(0,I_MIN_TRUNCATE).trim() + S_TRUNCATE;
               }
               else if (varLen > I_MAX_TRUNCATE)
               {
                  newValueTrunc = newValue.substring(0,I_MAX_TRUNCATE).trim() + S_TRUNCATE;
               }
               else
               {
                  newValueTrunc = newValue;
               }
               // The old value goes through the same trim, timestamp conversion and truncation
               // steps as the new value.
               oldValue       = ConfigHistoryUtil.getNonNullString(m_rset, i_oldValue);
               oldValue       = ConfigHistoryUtil.trimSpaces(oldValue);
               
               if ("D".equals(attributeType))
               {
                  oldValue  = ConfigHistoryUtil.convertTimestamp(locale, oldValue, timezone);
               }
               varLen = oldValue.length();
               sepIndex = oldValue.indexOf(' ');
               if (sepIndex == -1)
               {
                  sepIndex = oldValue.indexOf('-');
               }
               
               if (sepIndex == -1 && varLen > I_MIN_TRUNCATE)
               {
                  oldValueTrunc = oldValue.substring(0,I_MIN_TRUNCATE).trim() + S_TRUNCATE;
               }
               else if (varLen > I_MAX_TRUNCATE)
               {
                  oldValueTrunc = oldValue.substring(0,I_MAX_TRUNCATE).trim() + S_TRUNCATE;
               }
               else
               {
                  oldValueTrunc = oldValue;
               }
               
               // The change id feeds both the detail link and the merge test below.
               deltaGuid      = ConfigHistoryUtil.getNonNullString(m_rset, i_deltaGuid);
            }

            // Each summary row becomes its own table row; summary rows are never merged.
            if(isGroupbyCategory())
            {
               addRows(1);
               rownum += 1; //Make current row the next added row
            
               // The visible cell holds the time formatted for display, while the raw Timestamp
               // goes to the hidden column for sorting and for the drill-down link.
               setDataAt(rownum, I_COLIDX_DELTATIME, 
                          ConfigHistoryUtil.convertDate(locale, deltaTime, timezone));
               setDataAt(rownum, I_COLIDX_DELTATIME_HIDDEN, deltaTime);
               setDataAt(rownum, I_COLIDX_TARGETNAME, targetName);
               setDataAt(rownum, I_COLIDX_TARGETTYPE_HIDDEN,  targetType);
               setDataAt(rownum, I_COLIDX_HOSTNAME,   hostName);
               // The category shows a localized title, while the hidden column keeps the raw
               // category used in the drill-down link.
               setDataAt(rownum, I_COLIDX_CATEGORY,
                         ConfigHistoryUtil.getCategoryTitle(conn, category, clientLocale));
               setDataAt(rownum, I_COLIDX_CATEGORY_HIDDEN,   category);
               setDataAt(rownum, I_COLIDX_OPERATION_HIDDEN,  operation);
               // Stored as a Long because getColumnData casts this cell to Long when exporting.
               setDataAt(rownum, I_COLIDX_CHANGES, new Long(changes));
            }
            else 
            {
               // Single row for each delta or merge entries
               if (deltaTimeLast.getTime() == deltaTime.getTime()
                   && targetNameLast.equals(targetName)
                   && targetTypeLast.equals(targetType)
                   && categoryLast.equals(category)
                   && deltaGuidLast.equals(deltaGuid))
               {
                  // Merge attributes, new values and old values
                  if (++numAttributes <= I_MAX_ATTRIBUTES || "UPDATE".equals(operation))
                  {
                     // Reached when this result row has the same time, target name and type,
                     // category and change id as the previous table row, so its attribute and
                     // values join that row; the query has to return the entries of one change
                     // next to each other, since only the previous row is compared. Up to three
                     // attributes are listed, or all of them for UPDATE.
                     entry = new HashMap(1);
                     entry.put("LBL_ATTRIBUTE", attributeText);
                     attributeList.add(entry);

                     entry = new HashMap(1);
                     entry.put("LBL_NEWVALUE", newValueTrunc);
                     newValueList.add(entry);

                     entry = new HashMap(1);
                     entry.put("LBL_OLDVALUE", oldValueTrunc);
                     oldValueList.add(entry);
                     
                     setDataAt(rownum, I_COLIDX_ATTRIBUTE, attributeList);
                     setDataAt(rownum, I_COLIDX_NEWVALUE,  newValueList);
                     setDataAt(rownum, I_COLIDX_OLDVALUE,  oldValueList);
                  }
                  else 
                  {
                     // Truncate list and display entry count message.
                     attributeList.clear();
                     // Past the limit the attribute list is replaced by a count message. Example:
                     // the fourth attribute of a non-UPDATE change raises numAttributes to 4,
                     // clears the list and stores the message with "4"; a fifth replaces it with
                     // "5".
                     Object[] args = new Object[] { (new Integer(numAttributes)).toString() };
                     entry = new HashMap(1);
                     entry.put("LBL_ATTRIBUTE", getMessage ("ATTR_OPTION", args));
                     attributeList.add(entry);
                     
                     setDataAt(rownum, I_COLIDX_ATTRIBUTE, attributeList);
                     // Value columns show the shared empty list once the attributes have collapsed
                     // to a count.
                     setDataAt(rownum, I_COLIDX_NEWVALUE, emptyList); 
                     setDataAt(rownum, I_COLIDX_OLDVALUE, emptyList);
                  }

                  // Hidden saved text for attribute
                  attributeSave += SPANROW_SEP + attributeText;
                  // The hidden attribute text grows with every merged entry, including those past
                  // the display limit, so sorting and export see all attributes.
                  setDataAt(rownum, I_COLIDX_ATTRIBUTE_HIDDEN, attributeSave);

                  // Hidden saved text for newValue
                  if (newValue.length() > 0 || newValueSave.length() > 0)
                  {
                     // Values are joined only once some value in the row is non-empty. Example: a
                     // first value "" followed by "a" gives "; a", while two empty values leave
                     // the hidden text empty.
                     newValueSave += SPANROW_SEP + newValue;
                     setDataAt (rownum, I_COLIDX_NEWVALUE_HIDDEN, newValueSave);
                  }

                  // Hidden saved text for oldValue
                  if (oldValue.length() > 0 || oldValueSave.length() > 0)
                  {
                     oldValueSave += SPANROW_SEP + oldValue;
                     setDataAt(rownum, I_COLIDX_OLDVALUE_HIDDEN, oldValueSave);
                  }
               }
               else 
               {  
                  // Add new row for attribute
                  addRows(1);
                  // A new table row opens for the first entry of a change; its lists start with
                  // this entry and may grow as later result rows merge in.
                  rownum += 1; //Make current row the next added row

                  // Descriptor (varies by category)
                  if (i_descriptor != 0)
                  {
                     // getDescriptorList returns the rebuilt descriptor string and the name and
                     // value lists; the rebuilt string replaces the raw descriptor and goes to the
                     // hidden column.
                     descriptorList = getDescriptorList(descriptor);
                     descriptor = (String)descriptorList.get(0);
                     nameList   = (ArrayList)descriptorList.get(1);
                     valueList  = (ArrayList)descriptorList.get(2);
                  }
            
                  // attributes
                  if (i_attribute != 0)
                  {
                     // The first attribute starts both the display list and the hidden text that
                     // later merges extend.
                     attributeSave = attributeText;
                     attributeList = new ArrayList(I_MAX_ATTRIBUTES);
                     entry = new HashMap(1);
                     entry.put("LBL_ATTRIBUTE", attributeText);
                     attributeList.add(entry);
                  }

                  // newValues
                  newValueSave = newValue;
                  // Lists are sized for I_MAX_ATTRIBUTES but grow past it for UPDATE changes.
                  newValueList = new ArrayList(I_MAX_ATTRIBUTES);
                  entry = new HashMap(1);
                  entry.put("LBL_NEWVALUE", newValueTrunc);
                  newValueList.add(entry);

                  // oldvalues
                  oldValueSave = oldValue;
                  oldValueList = new ArrayList(I_MAX_ATTRIBUTES);
                  entry = new HashMap(1);
                  entry.put("LBL_OLDVALUE", oldValueTrunc);
                  oldValueList.add(entry);
             
                  setDataAt(rownum, I_COLIDX_DELTATIME, 
                            ConfigHistoryUtil.convertDate(locale, deltaTime, timezone));
                  setDataAt(rownum, I_COLIDX_DELTATIME_HIDDEN, deltaTime);
                  setDataAt(rownum, I_COLIDX_TARGETNAME, targetName);
                  setDataAt(rownum, I_COLIDX_TARGETTYPE_HIDDEN,  targetType);
                  setDataAt(rownum, I_COLIDX_HOSTNAME,   hostName);
                  setDataAt(rownum, I_COLIDX_CATEGORY, 
                                ConfigHistoryUtil.getCategoryTitle(conn, category, clientLocale));
                  setDataAt(rownum, I_COLIDX_CATEGORY_HIDDEN,  category);
                  setDataAt(rownum, I_COLIDX_DELTAGUID_HIDDEN, deltaGuid); 
               
                  // The operation shows a localized title, with the raw code kept in the hidden
                  // column.
                  setDataAt(rownum, I_COLIDX_OPERATION,
                            ConfigHistoryUtil.getOperationTitle(conn, operation, clientLocale));
                  setDataAt(rownum, I_COLIDX_OPERATION_HIDDEN,  operation);
               
                  // NAME and VALUE receive the parallel descriptor lists, which stay null when the
                  // query has no descriptor column.
                  setDataAt(rownum, I_COLIDX_NAME, nameList);
                  setDataAt(rownum, I_COLIDX_VALUE, valueList);
                  setDataAt(rownum, I_COLIDX_DESCRIPTOR_HIDDEN, descriptor);
               
                  setDataAt(rownum, I_COLIDX_KEY1, key1);
                  setDataAt(rownum, I_COLIDX_KEY2, key2);
                  setDataAt(rownum, I_COLIDX_KEY3, key3);
                  setDataAt(rownum, I_COLIDX_KEY4, key4);
                  setDataAt(rownum, I_COLIDX_KEY5, key5);
                  setDataAt(rownum, I_COLIDX_KEY6, key6);
               
                  setDataAt(rownum, I_COLIDX_ATTRIBUTE, attributeList);
                  setDataAt(rownum, I_COLIDX_ATTRIBUTE_HIDDEN, attributeSave);
               
                  setDataAt(rownum, I_COLIDX_NEWVALUE, newValueList);
                  setDataAt(rownum, I_COLIDX_NEWVALUE_HIDDEN,  newValueSave);
               
                  setDataAt(rownum, I_COLIDX_OLDVALUE, oldValueList);
                  setDataAt(rownum, I_COLIDX_OLDVALUE_HIDDEN,  oldValueSave);

                  // Remembered after the new row is filled so the next result row can be tested
                  // for merging; merged rows leave these values as they are.
                  deltaTimeLast  = deltaTime;
                  targetNameLast = targetName;
                  targetTypeLast = targetType;
                  categoryLast   = category;
                  deltaGuidLast  = deltaGuid;
                  numAttributes  = 1;
               }
            }

            // Exceeded limit
            if (getNumRows() >= maxNumRows)
            {
               // Reached when the fetch count hits the threshold; the row just added is kept. If
               // fewer table rows than the threshold exist, merged or grouped entries used up the
               // limit first and the change message is chosen. Example: with a limit of 2000,
               // eight summary rows of 250 entries end the loop at rownum 7, giving the change
               // message.
               String entity = m_maxNumRowsExceeded;
               if (rownum < maxNumRows )
               {
                  entity = m_maxNumChangeExceeded;
               }
               // The info map replaces the empty error map and is returned after the loop ends.
               errors = ConfigHistoryUtil.generateErrorMap(clientLocale, "info", (String)null, entity);
               break;
            }
         } //end while
         // sort descending by delta time
         setColumnSortingStatus(I_COLIDX_DELTATIME, 3);

      }
      catch (SQLException se)
      {
         // 1013: user requested cancel of current operation
         if (se.getErrorCode() != 1013)
         {
            // Any other SQL error is logged and returned as an error map carrying the driver's
            // message; rows added before the failure stay in the table.
            ConfigHistoryUtil.logException (se);
            errors = ConfigHistoryUtil.generateErrorMap(clientLocale, "error", "SQL_ERROR", se.getMessage());
         }
      }
      catch (Exception e)
      {
         // Other failures, such as a runtime exception while building rows, are logged and
         // reported the same way.
         ConfigHistoryUtil.logException (e);
         errors = ConfigHistoryUtil.generateErrorMap(clientLocale, "error", "SQL_ERROR", e.getMessage());
      }
      finally
      {
         // Runs on every exit path, including the early return, and nulls the shared fields so a
         // later abort finds nothing left to cancel.
         JDBCUtil.close(m_stmt, m_rset);
         m_rset = null;
         m_stmt = null;
      }
      return errors;
   }

   /**
    * Splits a descriptor of name-value segments joined by "; " into pairs, sorts them with
    * sortDisplayPairs in the client locale and returns a three-element list: the rebuilt
    * descriptor string, a list of name maps and a parallel list of value maps. A null or empty
    * input comes back unchanged with two empty lists.
    */
   private ArrayList getDescriptorList (String descriptor)
   {
      ArrayList descriptorList = new ArrayList(3);
      ArrayList nameList  = new ArrayList(3);
      ArrayList valueList = new ArrayList(3);
      ArrayList keyPairs = new ArrayList(3);
      String[] keyEntry = null;
      String sortDescriptor = descriptor;

      if (descriptor != null && descriptor.length() > 0)
      {
         String deltaId = null;
         String name = null;
         String value = null;
         HashMap entry = null;
         int sepIndex = -1;
         
         // Sort descriptor by key:name
         // Descriptor key:value pairs look like this: "B: 63665; T: TECH_DBTREE_TREE; W: 23; "
         descriptor += SPANROW_SEP;
         // The separator appended above makes the last segment end like every other, so the loop
         // picks it up; a separator already at the end of the input just yields an empty segment
         // that is dropped.
         int kspLength = KEYNAME_SEP.length();
         int sepLength = SPANROW_SEP.length();
            
         // Example: "X: 1; Y: 2" becomes "X: 1; Y: 2; ", giving segments "X: 1" and "Y: 2" and
         // pairs {"1","X"} and {"2","Y"}.
         sepIndex = descriptor.indexOf(SPANROW_SEP);
         while (sepIndex != -1)
         {
            deltaId = descriptor.substring(0, sepIndex);
            descriptor = descriptor.substring(sepIndex + sepLength);
            // Each segment splits at its first ": "; segments without it or with an empty name are
            // skipped, and the value keeps any later ": " in the segment.
            sepIndex = deltaId.indexOf(KEYNAME_SEP);
            if (sepIndex != -1)
            {
               name = deltaId.substring(0, sepIndex);
               if (name.length() > 0)
               {
                  value = deltaId.substring(sepIndex + kspLength);
                  // Pairs are stored value first and name second, and the rebuild below reads them
                  // in that order after sorting.
                  keyEntry = new String[] {value, name};
                  keyPairs.add(keyEntry);
               }
            }
            sepIndex = descriptor.indexOf(SPANROW_SEP);
         }
            
         String keyDescriptor = null;
         sortDescriptor = null;
         // sortDescriptor is rebuilt from the sorted pairs, so it ends null when no segment had a
         // usable name.
         keyPairs = ConfigHistoryUtil.sortDisplayPairs(keyPairs, getClientLocale());
         int m = keyPairs.size();
            
         for (int i=0; i < m; i++)
         {
            keyEntry = (String[])keyPairs.get(i);
            entry = new HashMap(1);
            entry.put("LBL_NAME", keyEntry[1]);
            nameList.add(entry);
            entry = new HashMap(1);
            entry.put("LBL_VALUE", keyEntry[0]);
            valueList.add(entry);
            // Each pair is written back as name, ": ", value and joined with "; " without a
            // trailing separator; the two pairs above in that order give "X: 1; Y: 2".
            keyDescriptor = keyEntry[1] + KEYNAME_SEP + keyEntry[0];
            if (sortDescriptor == null)
            {
               sortDescriptor = keyDescriptor;
            }
            else
            {
               sortDescriptor += SPANROW_SEP + keyDescriptor;
            }
         }
      }
      descriptorList.add(sortDescriptor);
      descriptorList.add(nameList);
      descriptorList.add(valueList);
      
      return descriptorList;
   }

   // Accessor methods
   /***************************** Locale *******************************/
   @Override
   public void setLocale(Locale locale)
   {
	   // Stores the formatting locale in this class's own field; getLocale reads it back for
	   // comparators, conversions and the refresh time.
	   m_locale = locale;
   }
   
   public Locale getLocale()
   {
	   return m_locale;
   }
   
   public void setClientLocale(Locale clientLocale)
   {
       m_clientLocale = clientLocale;
   }
   
   public Locale getClientLocale()
   {
      return m_clientLocale;
   }

   /**
    * This method should be called from the select() method of an EL expression anyone who would
    * like to display the data contained inside this datasource.  This method should always return
    * column data from the currently set cursor position of the object.  The selectValue method will
    * return data given two parameters: 
    *
    * @param context A RenderingContext passed to the selector, to be used for additional information 
    *                about the user, locale, etc. of the client.
    * @param select  This is a key identifying the data which is being requested.  Each ELEvaluator
    *  contained within a selector provides a key to access data with.  If the keys match the names of
    *  the columns, the column data is returned.
    * @return data  The object represents the information the selector maps to.
    */
    @Override
    public Object selectValue(RenderingContext context, Object select) 
    {
        // Each selector key maps to one branch and keys not listed fall through to the parent data
        // source; cell keys read the row at the current cursor m_rowIndex.
        Object retVal = null;
        Locale locale = getLocale();
        Locale clientLocale = getClientLocale();
        
        if ("guid".equals(select))
        {
            retVal = getGuid();
        }
        else if ("alternateText".equals(select))
        {
            retVal = getAlternateText();
        }
        else if ("configHistoryTextRendered".equals(select))
        {
            retVal = getConfigHistoryTextRendered();
        }
        else if ("configHistoryText".equals(select))
        {
            retVal = getConfigHistoryText();
        }
        else if ("searchUsingSqlRendered".equals(select))
        {
            retVal = getSearchUsingSqlRendered();
        }
        else if ("pageHeader".equals(select))
        {
            retVal = getPageHeader();
        }
      
        else if ("showSqlRendered".equals(select))
        {
            retVal = getShowSqlRendered();
        }
        else if ("sqlStatement".equals(select))
        {
            // Only the SQL text is passed to formatSQL for display; the bind values are not part
            // of it.
            retVal = ConfigHistoryUtil.formatSQL(getSqlStatement());
        }
        else if ("showSqlHidden".equals(select))
        {
            retVal = getShowSqlHidden();
        }
        else if ("categoryList".equals(select))
        {
            retVal = getCategoryList();
        }
        else if ("groupbyList".equals(select))
        {
            retVal = getGroupbyList();
        }
        else if ("selectedGroupby".equals(select))
        {
            retVal = getSelectedGroupby();
        }
        else if ("groupbyValue".equals(select))
        {
            retVal = getGroupbyValue();
        }

        // Initialize rendering values and column names

        else if ("LBL_DELTATIME".equals(select))
        {
            retVal = getDataAt(m_rowIndex, I_COLIDX_DELTATIME);
        }
        else if ("SORT_DELTATIME".equals(select))
        {
            retVal = this.getColumnSortingStatusString(I_COLIDX_DELTATIME);
        }
        else if ("targetRendered".equals(select))
        {
            retVal = getTargetRendered();
            // Rendered keys both answer the page and record the column's visibility, so
            // getColumnNames, getColumnData and getSortColumnIndex follow whatever visibility the
            // page last evaluated.
            setColumnRendered(I_COLIDX_TARGETNAME,((Boolean)retVal).booleanValue());
        }
        else if ("LBL_TARGETNAME".equals(select))
        {
            retVal = getDataAt(m_rowIndex, I_COLIDX_TARGETNAME);
        }
        else if ("SORT_TARGETNAME".equals(select))
        {
            retVal = this.getColumnSortingStatusString(I_COLIDX_TARGETNAME);
        }
        else if ("targetUrl".equals(select))
        {
            // Link keys build the URL on demand through getUrlAt for the current row.
            retVal = getUrlAt(m_rowIndex, I_COLIDX_TARGETNAME); 
        }
        else if ("hostRendered".equals(select))
        {
            retVal = getHostRendered();
            setColumnRendered(I_COLIDX_HOSTNAME,((Boolean)retVal).booleanValue());
        }
        else if ("LBL_HOSTNAME".equals(select))
        {
            retVal = getDataAt(m_rowIndex, I_COLIDX_HOSTNAME); 
        }
        else if ("SORT_HOSTNAME".equals(select))
        {
            retVal = this.getColumnSortingStatusString(I_COLIDX_HOSTNAME);
        }
        else if ("hostUrl".equals(select))
        {
            retVal = getUrlAt(m_rowIndex, I_COLIDX_HOSTNAME); 
        }

        else if ("refreshedAtLabel".equals(select))
        {
            retVal = getRefreshedAtLabel();
        }
        else if ("refreshedAtTime".equals(select))
        {
            retVal = getRefreshedAtTime();
        }
            
        else if ("categoryRendered".equals(select))
        {
            retVal = getCategoryRendered();
            setColumnRendered(I_COLIDX_CATEGORY,((Boolean)retVal).booleanValue());
        }
        else if ("LBL_CATEGORY".equals(select))
        {
            retVal = getDataAt(m_rowIndex, I_COLIDX_CATEGORY); 
        }
        else if ("SORT_CATEGORY".equals(select))
        {
            retVal = this.getColumnSortingStatusString(I_COLIDX_CATEGORY);
        }
        else if ("changesRendered".equals(select))
        {
            retVal = getChangesRendered();
            setColumnRendered(I_COLIDX_CHANGES,((Boolean)retVal).booleanValue());
        }
        else if ("LBL_CHANGES".equals(select))
        {
            retVal = getDataAt(m_rowIndex, I_COLIDX_CHANGES); 
        }
        else if ("SORT_CHANGES".equals(select))
        {
            retVal = this.getColumnSortingStatusString(I_COLIDX_CHANGES);
        }
        else if ("changesUrl".equals(select))
        {
            retVal = getUrlAt(m_rowIndex, I_COLIDX_CHANGES); 
        }
        else if ("operationRendered".equals(select))
        {
            retVal = getOperationRendered();
            setColumnRendered(I_COLIDX_OPERATION,((Boolean)retVal).booleanValue());
        }
        else if ("LBL_OPERATION".equals(select))
        {
            retVal = getDataAt(m_rowIndex, I_COLIDX_OPERATION); 
        }
        else if ("SORT_OPERATION".equals(select))
        {
            retVal = this.getColumnSortingStatusString(I_COLIDX_OPERATION);
        }

        else if ("descriptorRendered".equals(select))
        {
            retVal = getDescriptorRendered();
            // One flag drives both descriptor columns, so NAME and VALUE are always shown or
            // hidden together.
            setColumnRendered(I_COLIDX_NAME,((Boolean)retVal).booleanValue());
            setColumnRendered(I_COLIDX_VALUE,((Boolean)retVal).booleanValue());
        }
        else if ("SORT_DESCRIPTOR".equals(select))
        {
            // Descriptor sort state is taken from the hidden flattened text, the column that
            // getSortColumnIndex maps NAME to.
            retVal = this.getColumnSortingStatusString(I_COLIDX_DESCRIPTOR_HIDDEN);
        }
        else if ("LBL_NAME".equals(select))
        {
            retVal = getDataAt(m_rowIndex, I_COLIDX_NAME); 
        }
        else if ("nameData".equals(select))
        {
            retVal = getDataAt(m_rowIndex, I_COLIDX_NAME); 
        }
        else if ("LBL_VALUE".equals(select))
        {
            retVal = getDataAt(m_rowIndex, I_COLIDX_VALUE); 
        }
        else if ("valueData".equals(select))
        {
            retVal = getDataAt(m_rowIndex, I_COLIDX_VALUE); 
        }
         
        else if ("attributeRendered".equals(select))
        {
            retVal = getAttributeRendered();
            setColumnRendered(I_COLIDX_ATTRIBUTE,((Boolean)retVal).booleanValue());
        }
        else if ("LBL_ATTRIBUTE".equals(select))
        {
            retVal = getDataAt(m_rowIndex, I_COLIDX_ATTRIBUTE);  
        }
        else if ("attributeData".equals(select))
        {
            retVal = getDataAt(m_rowIndex, I_COLIDX_ATTRIBUTE);  
        }
        else if ("SORT_ATTRIBUTE".equals(select))
        {
            // Attribute, new value and old value sort states likewise come from their hidden text
            // columns.
            retVal = this.getColumnSortingStatusString(I_COLIDX_ATTRIBUTE_HIDDEN);
        }
        
        else if ("newValueRendered".equals(select))
        {
            retVal = getNewValueRendered();
            setColumnRendered(I_COLIDX_NEWVALUE,((Boolean)retVal).booleanValue());
        }
        else if ("HDR_NEWVALUE".equals(select))
        {
            // Default header in the client locale; for a custom category with exactly one
            // attribute the header names that attribute through NEW_OPTION instead. The result is
            // also stored as the export header.
            retVal = getMessage("LBL_NEWVALUE"); //assume default option
            if (isCustomSpecific())
            {
               int numAttrs = getNumAttrs();
               if (numAttrs == 1)
               {
                  String tableMapName = ConfigHistoryUtil.getTableMapName(getSelectedCategory());
                  Object[] args = new Object[] { ConfigHistoryUtil.getColumnTitle(getConnection(), tableMapName, 1, false, clientLocale) };               
                  retVal = getMessage("NEW_OPTION", args);
               }
            }
            m_colNames[I_COLIDX_NEWVALUE] = (String)retVal;
        }
        else if ("LBL_NEWVALUE".equals(select))
        {
            retVal = getDataAt(m_rowIndex, I_COLIDX_NEWVALUE);  
        }
        else if ("newValueData".equals(select))
        {
            retVal = getDataAt(m_rowIndex, I_COLIDX_NEWVALUE);  
        }
        else if ("SORT_NEWVALUE".equals(select))
        {
            retVal = this.getColumnSortingStatusString(I_COLIDX_NEWVALUE_HIDDEN);
        }
      
        else if ("oldValueRendered".equals(select))
        {
            retVal = getOldValueRendered();
            setColumnRendered(I_COLIDX_OLDVALUE,((Boolean)retVal).booleanValue());
        }
        else if ("HDR_OLDVALUE".equals(select))
        {
            // Same rule as the new value header, using OLD_OPTION.
            retVal = getMessage("LBL_OLDVALUE");
            if (isCustomSpecific())
            {
               int numAttrs = getNumAttrs();
               if (numAttrs == 1)
               {
                  String tableMapName = ConfigHistoryUtil.getTableMapName(getSelectedCategory());
                  Object[] args = new Object[] { ConfigHistoryUtil.getColumnTitle(getConnection(), tableMapName, 1, false, clientLocale) };      
                  retVal = getMessage("OLD_OPTION", args);
               }
            }
            m_colNames[I_COLIDX_OLDVALUE] = (String)retVal;
        }
        else if ("LBL_OLDVALUE".equals(select))
        {
            retVal = getDataAt(m_rowIndex, I_COLIDX_OLDVALUE); 
        }
        else if ("oldValueData".equals(select))
        {
            retVal = getDataAt(m_rowIndex, I_COLIDX_OLDVALUE); 
        }
        else if ("SORT_OLDVALUE".equals(select))
        {
            retVal = this.getColumnSortingStatusString(I_COLIDX_OLDVALUE_HIDDEN);
        }

        else if ("key1Rendered".equals(select))
        {
            retVal = getKey1Rendered();
            setColumnRendered(I_COLIDX_KEY1,((Boolean)retVal).booleanValue());
        }
        else if ("HDR_KEY1".equals(select))
        {
            // getFilterResourceId hands back its own argument when no custom key title exists, so
            // this identity test catches that case and swaps in the localized default label;
            // either result is kept as the export header.
            retVal = getFilterResourceId("LBL_KEY1"); 
            if (retVal == "LBL_KEY1")
            {
               retVal = getMessage("LBL_KEY1");
            }
            m_colNames[I_COLIDX_KEY1] = (String)retVal;
        }
        else if ("LBL_KEY1".equals(select))
        {
            retVal = getDataAt(m_rowIndex, I_COLIDX_KEY1);
        }
        else if ("SORT_KEY1".equals(select))
        {
            retVal = this.getColumnSortingStatusString(I_COLIDX_KEY1);
        }
    
        else if ("key2Rendered".equals(select))
        {
            retVal = getKey2Rendered();
            setColumnRendered(I_COLIDX_KEY2,((Boolean)retVal).booleanValue());
        }
        else if ("HDR_KEY2".equals(select))
        {
            retVal = getFilterResourceId("LBL_KEY2");
            if (retVal == "LBL_KEY2")
            {
               retVal = getMessage("LBL_KEY2");
            }
            m_colNames[I_COLIDX_KEY2] = (String)retVal;
        }
        else if ("LBL_KEY2".equals(select))
        {
            retVal = getDataAt(m_rowIndex, I_COLIDX_KEY2);
        }
        else if ("SORT_KEY2".equals(select))
        {
            retVal = this.getColumnSortingStatusString(I_COLIDX_KEY2);
        }
              
        else if ("key3Rendered".equals(select))
        {
            retVal = getKey3Rendered();
            setColumnRendered(I_COLIDX_KEY3,((Boolean)retVal).booleanValue());
        }
        else if ("HDR_KEY3".equals(select))
        {
            retVal = getFilterResourceId("LBL_KEY3");
            if (retVal == "LBL_KEY3")
            {
               retVal = getMessage("LBL_KEY3");
            }
            m_colNames[I_COLIDX_KEY3] = (String)retVal;
        }
        else if ("LBL_KEY3".equals(select))
        {
            retVal = getDataAt(m_rowIndex, I_COLIDX_KEY3);
        }
        else if ("SORT_KEY3".equals(select))
        {
            retVal = this.getColumnSortingStatusString(I_COLIDX_KEY3);
        }
        
        else if ("key4Rendered".equals(select))
        {
            retVal = getKey4Rendered();
            setColumnRendered(I_COLIDX_KEY4,((Boolean)retVal).booleanValue());
        }
        else if ("HDR_KEY4".equals(select))
        {
            retVal = getFilterResourceId("LBL_KEY4");
            if (retVal == "LBL_KEY4")
            {
               retVal = getMessage("LBL_KEY4");
            }
            m_colNames[I_COLIDX_KEY4] = (String)retVal;
        }
        else if ("LBL_KEY4".equals(select))
        {
           retVal = getDataAt(m_rowIndex, I_COLIDX_KEY4);
        }
        else if ("SORT_KEY4".equals(select))
        {
            retVal = this.getColumnSortingStatusString(I_COLIDX_KEY4);
        }

        else if ("key5Rendered".equals(select))
        {
            retVal = getKey5Rendered();
            setColumnRendered(I_COLIDX_KEY5,((Boolean)retVal).booleanValue());
        }
        else if ("HDR_KEY5".equals(select))
        {
            retVal = getFilterResourceId("LBL_KEY5");
            if (retVal == "LBL_KEY5")
            {
               retVal = getMessage("LBL_KEY5");
            }
            m_colNames[I_COLIDX_KEY5] = (String)retVal;
        }
        else if ("LBL_KEY5".equals(select))
        {
           retVal = getDataAt(m_rowIndex, I_COLIDX_KEY5);
        }
        else if ("SORT_KEY5".equals(select))
        {
            retVal = this.getColumnSortingStatusString(I_COLIDX_KEY5);
        }
        
        else if ("key6Rendered".equals(select))
        {
            retVal = getKey6Rendered();
            setColumnRendered(I_COLIDX_KEY6,((Boolean)retVal).booleanValue());
        }
        else if ("HDR_KEY6".equals(select))
        {
            retVal = getFilterResourceId("LBL_KEY6");
            if (retVal == "LBL_KEY6")
            {
               retVal = getMessage("LBL_KEY6");
            }
            m_colNames[I_COLIDX_KEY6] = (String)retVal;
        }
        else if ("LBL_KEY6".equals(select))
        {
           retVal = getDataAt(m_rowIndex, I_COLIDX_KEY6);
        }
        else if ("SORT_KEY6".equals(select))
        {
            retVal = this.getColumnSortingStatusString(I_COLIDX_KEY6);
        }

        else if ("detailRendered".equals(select))
        {
            retVal = getDetailRendered();
            // The detail column is URL-typed, so it stays out of getColumnNames and getColumnData
            // even when rendered.
            setColumnRendered(I_COLIDX_DETAIL,((Boolean)retVal).booleanValue());
        }
        else if ("detailUrl".equals(select))
        {
            retVal = getUrlAt(m_rowIndex, I_COLIDX_DETAIL);
        }
    
        else if ("processingPageInterval".equals(select))
        {
            // Reading this key consumes the stored interval; see getProcessingPageInterval.
            retVal = getProcessingPageInterval();
        }

        else
        {
          retVal = super.selectValue(context, select);  //Need to retrieve the select value from the parent DataSource object.  
        }
        
        return retVal;
    }
  
   /**
    * This methos returns Post data rendering logic for selector values
    * @return showSqlHide boolean 
    *
    */
   public Boolean getShowSqlHidden()
   {
      // True only for the exact string "1"; null or anything else gives false.
      return (new Boolean("1".equals(getShowSqlHide())));
   }
   
   public void setShowSqlHide (String param)
   {
      m_showSqlHide = param;
   }
   
   public String getShowSqlHide()
   {
      return m_showSqlHide;
   }

   public Boolean getShowSqlRendered()
   {
      return (new Boolean("1".equals(getShowSql())));
   }
   
   public void setShowSql (String param)
   {
      m_showSql = param;
   }
   
   public String getShowSql()
   {
      return m_showSql;
   }

   public void setSqlStatement (String sql)
   {
      m_sqlStatement = sql;
   }
   
   public String getSqlStatement()
   {
      return m_sqlStatement;
   }

   public void setSqlStmtBindVars (String[] bVars)
   {
      m_sqlStmtBindVars = bVars;
   }
   
   public String[] getSqlStmtBindVars()
   {
      return m_sqlStmtBindVars;
   }

   public void setShowProgress (String param)
   {
      m_showProgress = param;
   }
   
   public String getShowProgress()
   {
      return m_showProgress;
   }

   public void setShowProgressInterval (String interval)
   {
      m_showProgressInterval = interval;
   }
   
   public String getShowProgressInterval()
   {
      return m_showProgressInterval;
   }

   public Integer getProcessingPageInterval()
   {
      // Parses the interval and clears it, so a second call returns the default. Examples: "3" is
      // below 1000 and becomes 3000 ms, "1500" stays 1500 ms, "0" stays 0, and null or "-1" give
      // 5000 ms. The first call after init yields 2000 ms unless a showProgressInterval parameter
      // was given.
      int interval = ConfigHistoryUtil.parseInt(getShowProgressInterval(), -1);
      setShowProgressInterval((String)null);
      if (interval < 0)
      {
         interval  = I_PROCESSING_MILLISECS_DEFAULT; 
      }
      else if (interval < 1000)
      {
         // values below 1000 are taken as seconds
         interval *= 1000;
      }
      return new Integer(interval);
   }

   public void setSearchType (String type)
   {
      m_searchType = type;
   }
   
   /**
    * @Desc           : Determines if the currently active search is Simple or Advanced
    * @return         : the search type, "simple" by default
    */
   public String getSearchType()
   {
      return m_searchType;
   }

   public void setSearchBean(SearchBean sb)
   {
      m_searchBean = sb;
      // Throws NullPointerException for a null bean, since its id is read right away.
      m_searchBeanId = sb.getId();
   }

   public SearchBean getSearchBean()
   {
      return m_searchBean;
   }

   public String getSearchBeanId()
   {
      return m_searchBeanId;
   }   
   
   /**
    * Saves the request parameters used to return to the current view.
    *    
    * @param params String of request parameters
    */
   public void setReturnParams(String params)
   {
      m_returnParams = params;
   }
   
   public String getReturnParams()
   {
      return m_returnParams;
   }
   
   /**
    * Sets maximum rows to be retrieved.
    * @param maxNumRows 
    */
   public void setMaxNumRows(int maxNumRows)
   {
      m_maxNumRows = maxNumRows;
   }

   public int getMaxNumRows()
   {
      return m_maxNumRows;
   }

   public int getNumRows()
   {
      // Returns the fetch count, not the table row count: entries minus one after a search, or one
      // of the two sentinel values.
      return m_numRowsRetrieved;
   }
   

   /**
    *  Used by controllers to initialize this class
    */
   public void setPageInfo(HttpServletRequest request)
   {
      // A null request only clears m_request; locales, limits, messages and the message bundle
      // then keep their earlier values.
      m_request=request;
      if (m_request != null)
      {
         // getSession(true) creates a session when the request has none.
         this.setServletContext(m_request.getSession(true).getServletContext());
         setLocale(ConfigHistoryUtil.getLocale(m_request));
         setClientLocale(ConfigHistoryUtil.getClientLocale(m_request));
         setServletContextPath(m_request);
      
         // Save maximum number of rows to be retrieved. Value is set by
         // showMaxRows parameter. A value of -1 is defaulted to upper limit (maxNumRows)
         int maxNumRows = SearchUtil.getMaxNumRows(m_context);
         // showMaxRows overrides the context limit unless it is missing or "-1"; otherwise it is
         // parsed with the context limit as parseInt's fallback. Example: "500" sets a limit of
         // 500.
         String maxNumRowsParam = ConfigHistoryUtil.getParameter(m_request, "showMaxRows", true);

         if (maxNumRowsParam != null && !"-1".equals(maxNumRowsParam))
         {
            setMaxNumRows(ConfigHistoryUtil.parseInt(maxNumRowsParam, maxNumRows));
         }
         else
         {
            setMaxNumRows(maxNumRows);
         }
         m_SDKUIMsg = NLSUtil.getBundle(SDKUIMsg.class.getName(), m_request);

         Object args[] = new Object[2];
         // The change-limit message combines the shared max-rows text for changes with the
         // context-wide limit as its number.
         args[0] = SearchUtil.getMaxRowsExceededMsg(m_context, m_request, getMessage("MSG_CHANGES"));
         args[1] = new Integer(maxNumRows);
         m_maxNumChangeExceeded = getMessage ("TIP_MAXROWSEXCEEDED", args);
   
         m_maxNumRowsExceeded = SearchUtil.getMaxRowsExceededMsg(m_context, m_request, (String)null);
      }
   }
   
   public void setWorkProcessingBean(WorkProcessingBean wpbean)
   {
      m_workProcessingBean=wpbean;
   }

   public WorkProcessingBean getWorkProcessingBean()
   {
      return m_workProcessingBean;
   }
   
   //Data Bases methods currently used by all consoles

   public Connection getConnection()
   {
      // A connection is obtained from the stored request on every call; category lists, titles and
      // custom headers all go through here.
      Connection conn = 
         ConfigHistoryUtil.getConnection(getServletRequest());
      return conn;
   }
   
   public String getMessage(String id)
   {
      return getMessage(id, (Object[])null);
   }
   public String getMessage(String id, Object[] args)
   {
      // All message text resolves in the client locale; args is null for messages without
      // placeholders.
      return ConfigHistoryUtil.getMessage(id, getClientLocale(),args);
   }

   public String getPageHeader()
   {
      return m_SDKUIMsg.getString("CONFIG_HISTORY");
   }

   public String getRefreshedAtLabel()
   {
      return m_SDKUIMsg.getString("PAGE_REFRESHED_TIME");
   }
   
   public String getRefreshedAtTime()
   {
      // The refresh time is formatted in the formatting locale rather than the client locale.
      return ConfigHistoryUtil.getRefreshedAt(getLocale());
   }
   
   public void setServletContext(ServletContext context)
      {
         m_context = context;
      }

   /** the ServletContext
    *
    * @return javax.servlet.ServletContext 
    * 
    */  
   public ServletContext getServletContext()
   {
      return m_context;
   }

   public HttpServletRequest getServletRequest()
   {
      return m_request;
   }

   public void setServletContextPath(HttpServletRequest request)
   {
      String servletContextPath = ServletUtil.getServletContextPath(request, "");
      // Drops the last character of the path ServletUtil returns before storing it in the shared
      // static field; an empty result would make substring throw StringIndexOutOfBoundsException.
      m_servletContextPath = servletContextPath.substring(0, servletContextPath.length() - 1);
   }
   
   /**
    * Initialized during init and used for construction of urls
    * @return
    */
   public String getServletContextPath()
   {
      return (m_servletContextPath);
   }
   
   public String getServletContextPath(String filename)
   {
      // Joins the stored path and a file name, adding "/" only when the name lacks one. Example:
      // "ecm/history/configDetail" becomes the context path plus "/ecm/history/configDetail".
      StringBuffer strBuf = new StringBuffer(getServletContextPath());
      if (!filename.startsWith("/"))
      {
         strBuf.append("/");
      }
      strBuf.append(filename);
      return strBuf.toString();
   }

   /**
    * Returns groupbyList
    * @return m_groupbyList 
    */
   public ArrayList getGroupbyList()
   {
      // Builds the list on first use and returns the same list until setSelectedGroupby changes
      // the choice.
      setGroupbyList();
      return m_groupbyList;
   }
   
   /**
    * groupbyList holds flattened value and label-key pairs, so the builder steps through it two
    * entries at a time.
    */
   protected static int I_GROUPBY_LIST_NUM   = 2;
   protected static String groupbyList[] =
         {
            "0", "LBL_GROUPBY_CATEGORY",
            "1", "LBL_GROUPBY_NONE",
         };
   
   /**
    * Sets group By Set for category puldown
    * 
    */
   public void setGroupbyList()
   {
      // Example: with "1" selected the result is two maps, value "0" with the category label and
      // value "1" with the no-grouping label and a selected flag.
      if (m_groupbyList == null)
      {
         int n = groupbyList.length;
         m_groupbyList = new ArrayList(n / I_GROUPBY_LIST_NUM);
         
         for (int i=0; i < n; i += I_GROUPBY_LIST_NUM)
         { 
            HashMap entry = new HashMap(3);
            entry.put("value", groupbyList[i]);
            if (groupbyList[i].equals(getSelectedGroupby()))
            {
               entry.put("selected", Boolean.TRUE);
            }
            entry.put("text",   getMessage(groupbyList[i+1]));
            m_groupbyList.add(entry);
         }
      }
   }
   

   public String getSelectedGroupby() 
   {
      return m_selectedGroupby;
   }

   public void setSelectedGroupby(String selectedGroupby) 
   {
      // Dropping the cached list on a real change makes the next getGroupbyList mark the new
      // choice; a null argument throws NullPointerException.
      if (!selectedGroupby.equals(m_selectedGroupby))
      {
         // Rebuild group by list if group by changes
         m_groupbyList = null;
      }
      m_selectedGroupby = selectedGroupby;
   }

   public boolean isGroupbyCategory()
   {
      // Any value other than "0" counts as the per-change view.
      return "0".equals(getSelectedGroupby());
      
   }

   /**
    * Returns categoryList
    * @return m_categoryList 
    */
   public ArrayList getCategoryList()
   {
      // Built once from the database and reused while the field stays non-null.
      setCategoryList();         
      return m_categoryList;
   }
   
   /**
    * Sets category titles Set for category
    * 
    */
   public void setCategoryList()
   {
      if (m_categoryList == null) 
      {
         // Each pair holds a category value and its localized title, in the order the helper
         // returns them.
         ArrayList choicePairs = 
            ConfigHistoryUtil.getCategoryPairs(getConnection(), getClientLocale());

         int n = choicePairs.size();
         int parent = 0;
         boolean selected = false;
         m_categoryList = new ArrayList(n + 1);
         // All Categories.
         HashMap entry = new HashMap(3);
         // The all-categories entry comes first with an empty value, so each database entry sits
         // one index higher in the list.
         entry.put("value", ""); // default
         entry.put("text",   getMessage("LBL_ALL"));
         
         if ("".equals(getSelectedCategory()))
         {
            entry.put("selected", Boolean.TRUE);
            selected = true;
         }
         m_categoryList.add(entry);
         
         for (int i=0; i < n; i++)
         {  
            String[] categoryEntry = (String[])choicePairs.get(i);
            entry = new HashMap(3);
            entry.put("value", categoryEntry[0]);
            entry.put("text", categoryEntry[1]);
            if (!selected)
            {
               // Select leaf
               if (categoryEntry[0].equals(getSelectedCategory()))
               {
                  // An exact match marks that entry and stops any further matching.
                  entry.put("selected", Boolean.TRUE);
                  selected = true;
               }
               // Otherwise save parent entry
               else if (parent == 0 && getSelectedCategory().startsWith(categoryEntry[0]))
               { // save parent entry
                  // Otherwise the first entry whose value is a prefix of the selected category is
                  // remembered, shifted by one for the leading all entry. Example: with "A|B|L"
                  // selected and entries "A" at pair 0 and "A|B|L" at pair 3, "A" is remembered at
                  // list index 1 but the exact match at pair 3 wins.
                  parent = i+1;
               }
            }
            m_categoryList.add(entry);
         }
         if (!selected && parent != 0)
         {
            // Used only when no exact match exists, so a category missing from the list falls back
            // to its first prefix entry.
            entry = (HashMap)m_categoryList.get(parent);
            entry.put("selected", Boolean.TRUE); 
            // No leaf - position on parent
            m_categoryList.set(parent, entry);
         }
      }
   }

   /**
    * Builder use by controllers for building resource strings
    * @return categoryId 
    */
   public String getCategoryId()
   {
      return getCategoryId(getSelectedCategory());
   }   
    
   /**
    * Builder use by controllers for building resource strings
    * Custom identifies categories not of GENERIC type
    * @return categoryId 
    */
   public String getCategoryId(String category)
   {
      String id = null;
      if (isCustomSpecific())
      {
         // Custom categories resolve to their table map name; all others share the "GENERIC" id.
         id = ConfigHistoryUtil.getTableMapName(category);
      }
      else
      {
         id = "GENERIC";
      }    
      return id;      
   }   
    
   /**
    * Returns category title
    * @return
    */
   public String getCategoryTitle()
   {
      return getCategoryTitle(getSelectedCategory());
   }   
   
   /**
    * Returns category title
    * @return
    */
   public String getCategoryTitle(String category)
   {
      return ConfigHistoryUtil.getCategoryTitle(getConnection(), category, getClientLocale());
   }   

   public String getSelectedCategory() 
   {
      return m_selectedCategory;
   }

   public void setSelectedCategory(String selectedCategory) 
   {
      if (selectedCategory == null)
      {
         // Null is stored as the empty string, the all-categories value.
         selectedCategory = "";
      }
      if (!selectedCategory.equals(m_selectedCategory))
      {
      }
      m_selectedCategory = selectedCategory;
      
      // Update customSpecific flag - Always do this as it takes place
      // on initial init with previously set selectedCategory
      if(m_selectedCategory.endsWith("|L"))
      {
         // The custom flag is derived from the suffix on every call. Example: "X|L" sets "1",
         // while "X" or "" sets "0".
         setCustomSpecific("1");
      }
      else
      {
         setCustomSpecific("0");
      }
   }

   public boolean isCustomSpecific()
   {
      return "1".equals(getCustomSpecific());
   }
   
   public String getCustomSpecific()
   {
      return m_customSpecific;
   }
   
   public void setCustomSpecific(String customSpecific)
   {
      m_customSpecific = customSpecific;
   }

   public void setGroupbyValue(String groupbyValue)
   {
      // Only "groupbyNode" selects grouping; any other value, including null, selects the
      // per-change view.
      if ("groupbyNode".equals(groupbyValue))
      {
         setSelectedGroupby("0");
      }
      else
      {
         setSelectedGroupby("1");
      }
   }   

   public String getGroupbyValue()
   {
      String value = null;;
      // Maps the stored choice back to the two node names that setGroupbyValue accepts.
      if (isGroupbyCategory())
      {
         value = "groupbyNode";
      } 
      else
      {
         value = "noneNode";
      }
      return value;
   }

   public Boolean getConfigHistoryTextRendered()
   {
      return (new Boolean(true));
   }
   /**
    * Method returning message for Configuration History page title
    * @param none
    * @return String
    * 
    */
   public String getConfigHistoryText()
   {
      String msg = getMessage("TEXT_CONFIGURATION_HISTORY");
      return msg;
   }

   public Boolean getSearchUsingSqlRendered()
   {
      return (new Boolean(true));
   }

   public Boolean getTargetRendered()
   {
      //Show Target always
      return (new Boolean(true));
   }

   public Boolean getHostRendered()
   {
      // Hide for host target type category
      String targetType = ConfigHistoryUtil.getTargetType(getSelectedCategory());
      // The host column is hidden when the selected category's target type is "host".
      if ("host".equals(targetType))
      {
         return (new Boolean(false));
      }
      return (new Boolean(true));
    }

   public Boolean getCategoryRendered()
   {
      // Hide for custom category
      if (isCustomSpecific())
      {
         return (new Boolean(false));
      }
      return (new Boolean(true));
   }

   public Boolean getChangesRendered()
   {
      // The changes column appears only in the grouped view, while the operation and per-change
      // columns below appear only outside it.
      if(isGroupbyCategory())
      {
         return (new Boolean(true));
      }
      return (new Boolean(false));
   }

   public Boolean getOperationRendered()
   {
      // Hide for groupby category view
      if(isGroupbyCategory())
      {
         return (new Boolean(false));
      }
      return (new Boolean(true));
   }


   public Boolean getKey1Rendered()
   {
      // Key N is shown for a custom, ungrouped category whose key count lies between N and 6.
      // Example: 3 keys show keys 1 to 3; 7 keys show none, and getDescriptorRendered shows the
      // descriptor column instead.
      if (isCustomSpecific() && !isGroupbyCategory())
      {
         int numKeys = getNumKeys();
         if (numKeys >= 1 && numKeys <= 6)
         {
            return (new Boolean(true));
         }
      }
      return (new Boolean(false));
   }

   public Boolean getKey2Rendered()
   {
      if (isCustomSpecific() && !isGroupbyCategory())
      {
         int numKeys = getNumKeys();
         if (numKeys >= 2 && numKeys <= 6)
         {
            return (new Boolean(true));
         }
      }
      return (new Boolean(false));
   }

   public Boolean getKey3Rendered()
   {
      if (isCustomSpecific() && !isGroupbyCategory())
      {
         int numKeys = getNumKeys();
         if (numKeys >= 3 && numKeys <= 6)
         {
            return (new Boolean(true));
         }
      }
      return (new Boolean(false));
   }

   public Boolean getKey4Rendered()
   {
      if (isCustomSpecific() && !isGroupbyCategory())
      {
         int numKeys = getNumKeys();
         if (numKeys >= 4 && numKeys <= 6)
         {
            return (new Boolean(true));
         }

      }
      return (new Boolean(false));
   }


   public Boolean getKey5Rendered()
   {
      if (isCustomSpecific() && !isGroupbyCategory())
      {
         int numKeys = getNumKeys();
         if (numKeys >= 5 && numKeys <= 6)
         {
            return (new Boolean(true));
         }
      }
      return (new Boolean(false));
   }

   public Boolean getKey6Rendered()
   {
      if (isCustomSpecific() && !isGroupbyCategory())
      {
         int numKeys = getNumKeys();
         if (numKeys >= 6 && numKeys <= 6)
         {
            return (new Boolean(true));
         }
      }
      return (new Boolean(false));
   }
   
   
   public Boolean getDescriptorRendered()
   {
      
      // Hide for custom category with at most 6 keys
      if (isCustomSpecific() && !isGroupbyCategory())
      {
         // Counterpart of the key rules: a custom category with at most 6 keys shows its keys as
         // separate columns and hides the descriptor, while more keys bring the descriptor back.
         int numKeys = getNumKeys();
         if (numKeys <= 6)
         {
            return (new Boolean(false));
         }
      }
      // Hide for groupby Category
      if (isGroupbyCategory())
      {
         return (new Boolean(false));
      }
      return (new Boolean(true));
   }

   public Boolean getAttributeRendered()
   {
      // Hide for custom category with at most one attribute
      if (isCustomSpecific() && !isGroupbyCategory())
      {
         // With one attribute the column is hidden and the value headers name the attribute, see
         // HDR_NEWVALUE; with none the value columns are hidden too.
         int numAttrs = getNumAttrs();
         // get numAttrs for selected category
         if (numAttrs <= 1)
         {
            return (new Boolean(false));
         }
      }
      // Hide for groupby category
      if (isGroupbyCategory())
      {
         return (new Boolean(false));
      }
      return (new Boolean(true));
   }

   public Boolean getNewValueRendered()
   {
      // Hide for custom category if not present
      if (isCustomSpecific() && !isGroupbyCategory())
      {
         int numAttrs = getNumAttrs();
         // Value columns are hidden only when a custom category reports no attributes or the view
         // is grouped.
         if (numAttrs <= 0)
         {
            return (new Boolean(false));
         }
      }
      // Hide for groupby category
      if (isGroupbyCategory())
      {
         return (new Boolean(false));
      }
      return (new Boolean(true));
   }

   public Boolean getOldValueRendered()
   {
      // Old values follow exactly the same visibility as new values.
      return getNewValueRendered();
   }

   public Boolean getDetailRendered()
   {      
      // Hide for groupby Category
      if (isGroupbyCategory())
      {
         return (new Boolean(false));
      }
      return (new Boolean(true));
   }

   public String getShortDesc (int rowIndex, int columnIndex)
   {
      return null;  // always display all text
   }

   public String getTargetUrl(String targetName, String targetType)
   {
      String url = null;
      HashMap props = new HashMap(3);

      // The link is built by IntegrationManager from the target's type plus name, type and a fixed
      // context type property.
      props.put("target", targetName);
      props.put("type", targetType);
      props.put("ctxType", "All Targets");

      url = IntegrationManager.getTargetHomepageURL(getServletContext(), 
                                                    getServletRequest(), 
                                                    targetType,
                                                    props);
      return url;
   }

   public String getDetailUrl(int rowIndex)
   {                                      
      // Builds the configDetail link from the hidden change id column with the doDetail event.
      String deltaGuid  =  (String)getDataAt(m_rowIndex, I_COLIDX_DELTAGUID_HIDDEN);                                      
      String url = null;
      HashMap props = new HashMap(2);
      props.put("deltaguid",  deltaGuid);  
      props.put("event",  "doDetail");
      url = URLUtil.getURL(getServletContextPath("ecm/history/configDetail"),props);
      return url;
   }
   
   private void addFilterValues(HashMap props, boolean addInitParams) 
   {
      String value = null;
      
      // Copies each search filter value that is set into props under its request parameter name
      // from m_filterParams; with addInitParams false nothing is added.
      if (addInitParams)                  
      {
         int m = m_filterParams.length;
         for (int i=0 ; i < m; i++)
         {
            value = ConfigHistoryUtil.getFilterValue(getSearchBean(), m_filterParams[i][0], (String)null);
            if (value != null)
            {
               props.put(m_filterParams[i][1], value);
            }
         }
      }
   }

   public String getChangesUrl(int rowIndex)
   {                                      
      Timestamp timestamp   =  (Timestamp)getDataAt(m_rowIndex, I_COLIDX_DELTATIME_HIDDEN);      
      String targetName     =  (String)getDataAt(m_rowIndex, I_COLIDX_TARGETNAME);                                      
      String category       =  (String)getDataAt(m_rowIndex, I_COLIDX_CATEGORY_HIDDEN);                                      
      String operation      =  (String)getDataAt(m_rowIndex, I_COLIDX_OPERATION_HIDDEN);                                      
      // The drill-down link reopens the history page ungrouped for this summary row's target,
      // category and operation, with after and before both set to the change time in milliseconds,
      // so the range covers that single instant.
      String deltaTime      = new Long(timestamp.getTime()).toString();
      String url = null;
      HashMap props = new HashMap(8);
      
      if (!getSearchBean().inSimpleMode())
      {
         addFilterValues(props, false);
      }
      if (getShowSql() != null)
      {
         props.put("showSql", getShowSql());
      }
      if (getShowProgress() != null)
      {
         props.put("showProgress", getShowProgress());
      }
      props.put("target",     targetName);
      props.put("category",   category);
      props.put("groupby",    "1"); // individual attribute grouping
      props.put("after",      deltaTime);
      props.put("before",     deltaTime); 
      props.put("operation",  operation);
      props.put("init",       "0");
      props.put("event",      EcmUIConstants.DOLOAD_EVENT);
      
      url = URLUtil.getURL(getServletContextPath("ecm/history/configHistory"),props);
      return url;
   }

   public String getGuid()
   {
      return m_guid;
   }
   
   public void setGuid()
   {
      // A new id replaces the old one on each first init.
      m_guid = ConfigHistoryUtil.generateGuid();
   }

   // Alternate Text
   public String getAlternateText()
   {
      String msg = null;
      // Only a completed search with no rows reaches I_NO_RESULTS; the no-search state and any
      // populated result both give the press-search prompt.
      if (getNumRows() == I_NO_RESULTS)
      {
         msg = getMessage ("MSG_EMPTYSEARCH");
      }
      else
      {
         msg = getMessage ("MSG_PRESSSEARCH");
      }
      return msg;
   }


   // Manage detail URL
   /**
    * Override parent method to expand URL for non-attribute
    * columns
    * @param rowIndex
    * @param columnIndex
    * @return
    */
   @Override
   public String getUrlAt(int rowIndex, int columnIndex)
   {
       String targetName = null;
       String targetType = null;
       String hostName= null;
       String retURL  = null;

      // Only the target, host, changes and detail columns have links; any other column gives null,
      // and host links reuse the target link builder with type "host".
      switch (columnIndex)
      {
         case I_COLIDX_TARGETNAME:
            targetName  = (String)getDataAt(rowIndex, I_COLIDX_TARGETNAME);
            targetType  = (String)getDataAt(rowIndex, I_COLIDX_TARGETTYPE_HIDDEN);
            retURL      = getTargetUrl(targetName, targetType);
            break;
         case I_COLIDX_HOSTNAME:
            hostName    = (String)getDataAt(rowIndex, I_COLIDX_HOSTNAME);  
            retURL      = getTargetUrl(hostName, "host");
            break;
         case I_COLIDX_CHANGES:  // group by
            retURL      = getChangesUrl(rowIndex);
            break;
         case I_COLIDX_DETAIL:  // single row
            retURL      = getDetailUrl(rowIndex);
            break;
         default:
            break;
      }
      return retURL;
   }
}
