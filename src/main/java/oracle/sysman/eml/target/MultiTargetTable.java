/*
 * Builds and serves a paged table of targets for running one command or SQL script against many
 * targets, with one row per database or host and cells addressed by the COL_IDX constants. Rows
 * come from repository queries, either a single-target lookup or a group-membership expansion, and
 * addRow fills each row's labels, links, availability and initial result state. At render time,
 * selectValue answers string keys for the current row. Before execution, populateCredentials
 * copies credentials into each row; while it runs, callers update rows by target name and raw
 * type; afterwards, doExecutionCompleteTasks marks rows that got no results. A results cell may
 * hold a job-name reference, which getRowResults replaces with fetched text and caches back in the
 * row. Nearly every method reads the execute-app and target-type choices from m_multiTargetBean,
 * so a bean must be set first.
 */
package oracle.sysman.eml.target;

import java.io.BufferedReader;
import java.io.StringReader;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.Date;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.creds.DBComboCredsBean;
import oracle.sysman.emSDK.creds.HostCredsBean;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;
import oracle.sysman.eml.rsc.target.MultiTargetMsg;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Rows are targets and columns are the COL_IDX indexes below. The superclass supplies per-cell
 * data, URL and image storage (setDataAt, setUrlAt, setImageAt), paging (block size, start index),
 * sorting and the current row index used by selectValue.
 */
public class MultiTargetTable extends UIXDataSource
{
  /**
   * Receives errors from every repository query in this class and optional debug traces of
   * per-target execution status.
   */
  private static final Category s_log = Category.getInstance("target.multiTarget");  
  /**
   * Holds the user's choices: execute app, selected target type, credential options and entered
   * credentials. It stays null after the one-argument constructor until setMultiTargetBean is
   * called, and most methods dereference it without a null check.
   */
  private MultiTargetBean    m_multiTargetBean;
  /**
   * Set true only by doExecutionCompleteTasks. It is cleared by reset, by removeRow when the table
   * becomes empty, or through the public setter.
   */
  private boolean            m_executionResultsAvailable = false;
  /**
   * Used by selectValue when it resolves result text for the current row, and replaced through
   * setPageInfo.
   */
  private PageInfo    pageInfo;

  /***************************************************************************************
   ***  cached localized messages and status images
   ***************************************************************************************/

  private String             m_noExeConductedMsg;
  /**
   * Active status icons written by setExecutionStatus. getShowMoreExeStatusImage swaps them for
   * the static variants by exact string comparison, so both pairs are built from the same context
   * path.
   */
  private String             m_statusImgGood;
  private String             m_statusImgBad;
  private String             m_statusImgGoodStatic;
  private String             m_statusImgBadStatic;
  /**
   * Localized status texts stored in the EXE_STATUS cell beside the matching icon.
   */
  private String             m_statusMsgGood;
  private String             m_statusMsgBad;

  /**
   * Column indexes into each row. m_columnTypes must have one entry per index in the same order,
   * so adding a column means extending the constants, NUM_COLS and that array together.
   */
  protected static final int COL_IDX_DETAILS       = 0;
  protected static final int COL_IDX_DATABASE      = 1;
  protected static final int COL_IDX_HOST          = 2;
  protected static final int COL_IDX_AVAILABILITY  = 3;
  protected static final int COL_IDX_EXE_STATUS    = 4;
  protected static final int COL_IDX_TOTAL_ROWS    = 5;
  protected static final int COL_IDX_REMOVE        = 6; 
  protected static final int COL_IDX_AGENT_URL     = 7; 
  protected static final int COL_IDX_RESULTS       = 8; //String
  protected static final int COL_IDX_ORACLE_HOME   = 9; //String; Only used for database targets
  protected static final int COL_IDX_ORACLE_SID    = 10; //String; Only used for database targets
  protected static final int COL_IDX_OS            = 11; //String; Only used for host targets
  protected static final int COL_IDX_HOST_USERNAME = 12; //String
  protected static final int COL_IDX_HOST_PASSWORD = 13; //String
  protected static final int COL_IDX_DB_USERNAME   = 14; //String; Only used for Execute App = SQL
  protected static final int COL_IDX_DB_PASSWORD   = 15; //String; Only used for Execute App = SQL
  protected static final int COL_IDX_DB_ROLE       = 16; //String; Only used for Execute App = SQL
  protected static final int COL_IDX_DB_MSG        = 17; //String
  protected static final int COL_IDX_HOST_MSG      = 18; //String
  protected static final int COL_IDX_DB_MSG_TYPE   = 19; //String
  protected static final int COL_IDX_HOST_MSG_TYPE = 20; //String
  protected static final int COL_IDX_SHOW_MORE     = 21; //String
  protected static final int COL_IDX_EXE_START     = 22; //Date
  protected static final int COL_IDX_EXE_END       = 23; //Date

  /**
   * TARGET_TYPE holds the localized label used for display and sorting. REAL_TARGET_TYPE holds the
   * raw type string that row lookups, credential beans and result fetching compare against.
   */
  protected static final int COL_IDX_TARGET_TYPE = 24;  
  protected static final int COL_IDX_TIMEZONE = 25; 
  /**
   * Boolean cell: addRow sets it false, and setDataUsingTargetname sets it true once a background
   * update reaches the row. resultsFetched casts it directly, so every row needs a value.
   */
  protected static final int COL_IDX_PROCESSEDFLAG = 26; 
  protected static final int COL_IDX_GUID = 27;
  /**
   * Long cell holding whole seconds between the execution start and end, initialized to 0 by
   * addRow.
   */
  protected static final int COL_IDX_ELAPSED_TIME = 28; 
  protected static final int COL_IDX_REAL_TARGET_TYPE = 29; 
  /**
   * Total number of columns; it equals the length of m_columnTypes.
   */
  private static final int NUM_COLS = 30;

  /**
   * One type code per column in COL_IDX order, 30 entries in all, handed to the superclass
   * constructor by both constructors.
   */
  private static int[] m_columnTypes = new int[] { 0, // TABLE_IDX_DETAILS
                                                   0, // TABLE_IDX_DATABASE
                                                   0, // TABLE_IDX_HOST
                                                   0, // TABLE_IDX_AVAILABILITY                                 
  0, // TABLE_IDX_EXE_STATUS
  1, // TABLE_IDX_TOTAL_ROWS
  0, // TABLE_IDX_REMOVE
  0, // TABLE_IDX_AGENT_URL
  0, // TABLE_IDX_RESULTS
  0, // TABLE_IDX_ORACLE_HOME
  0, // TABLE_IDX_ORACLE_SID
  0, // TABLE_IDX_OS
  0, // TABLE_IDX_HOST_USERNAME
  0, // TABLE_IDX_HOST_PASSWORD
  0, // TABLE_IDX_DB_USERNAME
  0, // TABLE_IDX_DB_PASSWORD
  0, // TABLE_IDX_DB_ROLE
  0, // TABLE_IDX_DB_MSG
  0, // TABLE_IDX_HOST_MSG
  0, // TABLE_IDX_DB_MSG_TYPE
  0, // TABLE_IDX_HOST_MSG_TYPE
  0, // TABLE_IDX_SHOW_MORE
  2, // TABLE_IDX_EXE_START
  2, // TABLE_IDX_EXE_END

  0, // COL_IDX_TARGET_TYPE
  0, // COL_IDX_TIMEZONE
  3, // COL_IDX_PROCESSEDFLAG
  0, // COL_IDX_GUID

  5, // COL_IDX_ELAPSED_TIME  
  0, // COL_IDX_REAL_TARGET_TYPE      
  };

  /**
   * Lightweight constructor: it only caches messages and icon paths and sets paging. It adds no
   * rows and leaves m_multiTargetBean null until setMultiTargetBean is called.
   */
  public MultiTargetTable(PageInfo pageInfo)
  {
    super(m_columnTypes);
    HttpServletRequest request = pageInfo.getServletRequest();
    this.pageInfo = pageInfo;
    ResourceBundle mtrb = NLSUtil.getBundle(MultiTargetMsg.class.getName(), 
                                            request);

    // All three texts come from the message bundle resolved for the request's locale, so a table
    // renders in the language of the request that created it.
    m_noExeConductedMsg = mtrb.getString("NO_EXECUTION_CONDUCTED");
    // Icon paths are prefixed with the request context path, so a context of "/app" gives
    // "/app/images/okind_active.gif".
    m_statusImgGood = request.getContextPath() + "/images/okind_active.gif";
    m_statusImgBad = request.getContextPath() + 
                     "/images/criticalind_active.gif";
    m_statusImgGoodStatic = request.getContextPath() + 
                            "/images/okind_status.gif";
    m_statusImgBadStatic = request.getContextPath() + 
                           "/images/criticalind_status.gif";

    m_statusMsgGood = mtrb.getString("EXECUTION_STATUS_GOOD");
    m_statusMsgBad = mtrb.getString("EXECUTION_STATUS_BAD");

    // Shows pages of 25 rows rather than all rows; getDetailDisclosureList and removeRow depend on
    // this block size.
    setShowAll(false);
    setBlockSize(25);
  }

  /**
   * Main constructor: it caches the same messages and paths as the other constructor, then fills
   * the table from the repository according to the bean's execute app and selected target type.
   */
  public MultiTargetTable(MultiTargetBean multiTargetBean, 
                          PageInfo pageInfo)
  {
    super(m_columnTypes);
    
    m_multiTargetBean = multiTargetBean;
    HttpServletRequest request = pageInfo.getServletRequest();
    this.pageInfo = pageInfo;

    ResourceBundle mtrb = NLSUtil.getBundle(MultiTargetMsg.class.getName(), 
                                            request);
    m_noExeConductedMsg = mtrb.getString("NO_EXECUTION_CONDUCTED");
    m_statusImgGood = request.getContextPath() + "/images/okind_active.gif";
    m_statusImgBad = request.getContextPath() + 
                     "/images/criticalind_active.gif";
    m_statusImgGoodStatic = request.getContextPath() + 
                            "/images/okind_status.gif";
    m_statusImgBadStatic = request.getContextPath() + 
                           "/images/criticalind_status.gif";
    m_statusMsgGood = mtrb.getString("EXECUTION_STATUS_GOOD");
    m_statusMsgBad = mtrb.getString("EXECUTION_STATUS_BAD");

    // Build the table by expanding the group.
    // Database Targets are only used for the case of "Execute Application: SQL"
    // or for the case of "Execute Application: CMD" and "Target Type: Oracle Database"

    if ((m_multiTargetBean.getExecuteApp().equals(MultiTargetUtil.EXECUTE_APP_SQL)) || 
        (m_multiTargetBean.getExecuteApp().equals(MultiTargetUtil.EXECUTE_APP_CMD) && 
         m_multiTargetBean.getTargetTypeSelectedValue().equals("oracle_database")))
    {
      // Database Information must be shown in the table
      initializeTableWithDatabases(pageInfo);
    }
    else
    {
      // Hide the Database Column for the case of Execute Application = "Command" and
      // Group Type = "Host"
      setColumnRendered(MultiTargetTable.COL_IDX_DATABASE, false);
      // Host mode: rows come from host or cluster targets, and the host cell holds the target's
      // own name rather than a database's host.
      initializeTableWithHosts(pageInfo);
    } 
    
    // Paging is set after the rows are loaded, so the first page shows rows 1 to 25.
    setShowAll(false);

    setBlockSize(25);
  }

  /**
   * Replaces the bean only. Existing rows are not rebuilt, so the row mode stays as it was built.
   */
  public void setMultiTargetBean(MultiTargetBean mtb)
  {
      m_multiTargetBean = mtb;
  }

  /**
   * A composite target expands to its database members, and a single or RAC database adds one row.
   * Any other target type, an empty name or type, or a failed lookup leaves the table unchanged.
   */
  private void initializeTableWithDatabases(PageInfo pageInfo)
  {
    // Add rows for each database target under the global or selected composite group.
    
    if (m_multiTargetBean.getTargetType().equals("composite"))
    {
      // Expands the bean's own target as the group, with no duplicate check, because the table is
      // being filled from empty.
      expandGroup(pageInfo, "oracle_database"); 
    }
    else if (m_multiTargetBean.getTargetType().equals("oracle_database"
             ) || m_multiTargetBean.getTargetType().equals("rac_database"))
    {
      String targetName = m_multiTargetBean.getTargetName();
      String targetType = m_multiTargetBean.getTargetType();

      if (targetName == null || targetName.equals(""))
        return;

      if (targetType == null || targetType.equals(""))
        return;

      // Array layout from getDatabaseTargetData: host, agent URL, timezone, GUID, boxed
      // availability, Oracle home, SID. It is null when there is no connection, no matching row,
      // or an error.
      Object[] data = getDatabaseTargetData(pageInfo, targetName, targetType);
      
      if (data == null)
        return;
      String host = (String)data[0];
      String agentURL = (String)data[1];
      String timezone = (String)data[2];
      String guid = (String)data[3];
      // Index 4 is always a boxed Integer when the array exists; an SQL NULL status arrives as 0
      // through getInt.
      int availability = ((Integer)data[4]).intValue();
      String home = (String)data[5];
      String sid = (String)data[6];
      addRow(pageInfo, targetType, targetName, host, agentURL, timezone, guid, 
             availability, home, sid, null);
    }
  }
  
  /**
   * Changes only the PageInfo that selectValue uses for result lookups; URLs already stored in
   * rows are not recomputed.
   */
  public void setPageInfo(PageInfo pageInfo) {
      this.pageInfo = pageInfo;
  }

  /**
   * The host-mode counterpart: a composite target expands to host and cluster members, a host or
   * cluster adds one row, and other types add nothing.
   */
  private void initializeTableWithHosts(PageInfo pageInfo) 
  {
    if (m_multiTargetBean.getTargetType().equals("composite"))
    {
      expandGroup(pageInfo, "host"); 
    }
    else if (m_multiTargetBean.getTargetType().equals("host"
             ) || m_multiTargetBean.getTargetType().equals("cluster"))
    {
      String targetName = m_multiTargetBean.getTargetName();
      String targetType = m_multiTargetBean.getTargetType();

      if (targetName == null || targetName.equals(""))
        return;

      if (targetType == null || targetType.equals(""))
        return;      

      // Six entries: name or host, agent URL, timezone, GUID, boxed availability, OS. For a
      // cluster, index 0 is the cluster's own target name, because that query selects target_name.
      Object[] data = getHostTargetData(pageInfo, targetName, targetType);

      if (data == null)
        return;
        
      String targetHost = (String)data[0]; // used in cluster case
      String agentURL = (String)data[1];
      String timezone = (String)data[2];
      String guid = (String)data[3];
      int availability = ((Integer)data[4]).intValue();
      String os = (String)data[5];
      addRow(pageInfo, targetType, targetName, targetHost, agentURL, timezone, guid, 
             availability, null, null, os);
    }
  }

  /**
   * Returns the value for a rendering key, usually for the row at m_rowIndex; keys not matched
   * here go to the superclass. A null key becomes "", which matches no branch and so is passed to
   * the superclass.
   */
  public Object selectValue(RenderingContext context, Object select)
  {
    if (select == null)
      select = "";

    Object retVal = null;

    // The show-all and hide-all links render only when at least one row exists.
    if (select.equals("renderShowAllHideAllDetailsLinks"))
    {
      if (getLength() == 0)
        retVal = new Boolean(false);
      else
        retVal = new Boolean(true);
    }
    else if (select.equals("detailDisclosureList"))
    {
      retVal = getDetailDisclosureList();
    }
    /*********************************
    rendering-side: first 10 lines of the results
    ***********************************/
    else if (select.equals("results"))
    {
      StringReader sr = new StringReader(getRowResults(m_rowIndex, m_multiTargetBean, pageInfo));
      BufferedReader br = new BufferedReader(sr);
      int i;
      StringBuffer results = new StringBuffer();
      // The loop also stops early when readLine returns null at the end of the text, or if it
      // throws.
      for (i = 1; i <= 10; i++)
      {
        String line = null;

        try
        {
          line = br.readLine();
        }
        catch (Exception e)
        {
          line = null;
          break;
        }

        if (line == null)
          break;

        // The separator goes before every line except the first, so lines are joined without a
        // leading newline.
        if (i > 1)
          results.append("\n");

        results.append(line);
      }

      // Returns a StringBuffer rather than a String, directly from this branch.
      retVal = results;
      return(retVal);
    }
    /*********************************
    rendering-side
    ***********************************/    
    else if (select.equals("renderDetailsColumnShowMore"))
    {
      // True only when an 11th line exists, so that a "show more" link appears whenever the
      // 10-line preview is cut short. For example, 10 lines give false and 11 lines give true.
      StringReader sr = new StringReader(getRowResults(m_rowIndex, m_multiTargetBean, pageInfo));
      BufferedReader br = new BufferedReader(sr);
      int i;
      boolean moreThanTenLines = false;
      for (i = 1; i <= 11; i++)
      {
        String line = null;
        try
        {
          line = br.readLine();
        }
        catch (Exception e)
        {
          line = null;
          break;
        }

        if (line == null)
          break;

        if (i == 11)
          moreThanTenLines = true;
      }

      retVal = new Boolean(moreThanTenLines);
      return(retVal);
    }
    /*********************************
    if already processed rendering-side 
    ***********************************/    
    else if (select.equals("detailsColumnShowMoreDestination"))
    {
      // The current row index is appended as rownum so that the show-more page knows which row to
      // display.
      String url = getUrlAt(m_rowIndex, COL_IDX_SHOW_MORE);
      retVal = url + "&rownum=" + String.valueOf(m_rowIndex);
    }
    /*******************************************************************************

      global values and attributes


    *******************************************************************************/    
    else if (select.equals("renderDatabaseColumn"))
    {
      // False in host mode, because the main constructor hides the database column there.
      retVal = new Boolean(isColumnRendered(COL_IDX_DATABASE));
    }
    /*********************************
    *  rendered-side
    ***********************************/    
    else if (select.equals("databaseColumnSortable"))
    {
      // Each "...Sortable" key returns the superclass's sorting status string for that data
      // column.
      retVal = getColumnSortingStatusString(COL_IDX_DATABASE);
    }
    else if (select.equals("databaseColumn"))
    {
      retVal = getDataAt(m_rowIndex, COL_IDX_DATABASE);
    }
    else if (select.equals("databaseColumnDestination"))
    {
      retVal = getUrlAt(m_rowIndex, COL_IDX_DATABASE);
    }
    /*********************************
    *  rendering-side
    ***********************************/    
    else if (select.equals("databaseColumnMessage"))
    {
      retVal = getDataAt(m_rowIndex, COL_IDX_DB_MSG);
    }
    else if (select.equals("databaseColumnMessageType"))
    {
      retVal = getDataAt(m_rowIndex, COL_IDX_DB_MSG_TYPE);
    }
    /*********************************
    *  rendering-side (for general information - target type)
    ***********************************/      
    else if (select.equals("targetTypeColumnSortable"))
    {
      // The type label column shows the localized label that addRow stored, not the raw type.
      retVal = getColumnSortingStatusString(COL_IDX_TARGET_TYPE);
    }
    else if (select.equals("targetTypeColumn"))
    {
      retVal = getDataAt(m_rowIndex, COL_IDX_TARGET_TYPE);
    }    
    /*********************************
    rendering-side (for general information - host)
    ***********************************/    
    else if (select.equals("hostColumnSortable"))
    {
      retVal = getColumnSortingStatusString(COL_IDX_HOST);
    }
    /*********************************
    rendering-side
    ***********************************/    
    else if (select.equals("hostColumn"))
    {
      retVal = getDataAt(m_rowIndex, COL_IDX_HOST);
    }
    else if (select.equals("hostColumnDestination"))
    {
      retVal = getUrlAt(m_rowIndex, COL_IDX_HOST);
    }
    /*********************************
    rendering-side
    ***********************************/    
    else if (select.equals("hostColumnMessage"))
    {
      retVal = getDataAt(m_rowIndex, COL_IDX_HOST_MSG);
    }
    else if (select.equals("hostColumnMessageType"))
    {
      retVal = getDataAt(m_rowIndex, COL_IDX_HOST_MSG_TYPE);
    }
    /*********************************
    rendering-side (value and image) 
    avail image and text value same column (COL_IDX_AVAILABILITY)
    ***********************************/
    else if (select.equals("availabilityColumnSortable"))
    {
      retVal = getColumnSortingStatusString(COL_IDX_AVAILABILITY);
    }
    else if (select.equals("availabilityColumn"))
    {
      // The availability text, its icon and its link share one column index but live in separate
      // data, image and URL cells.
      retVal = getDataAt(m_rowIndex, COL_IDX_AVAILABILITY);
    }
    else if (select.equals("availabilityColumnIcon"))
    {
      retVal = getImageAt(m_rowIndex, COL_IDX_AVAILABILITY);
    }
    else if (select.equals("availabilityColumnDestination"))
    {
      retVal = getUrlAt(m_rowIndex, COL_IDX_AVAILABILITY);
    }
    /*********************************
    rendering-side (value and image)
    ***********************************/    
    else if (select.equals("executionStatusColumnSortable"))
    {
      retVal = getColumnSortingStatusString(COL_IDX_EXE_STATUS);
    }
    else if (select.equals("executionStatusColumn"))
    {
      retVal = getDataAt(m_rowIndex, COL_IDX_EXE_STATUS);
    }
    else if (select.equals("executionStatusColumnIcon"))
    {
      retVal = getImageAt(m_rowIndex, COL_IDX_EXE_STATUS);
    }
    /*********************************
    if already processed rendering-side 
    ***********************************/    
    else if (select.equals("executionStatusColumnDestination"))
    {
      // There is no link until doExecutionCompleteTasks or setExecutionStatusDest stores a URL, so
      // a null URL means the status renders without a link.
      String url = getUrlAt(m_rowIndex, COL_IDX_EXE_STATUS);
      if (url == null)
        retVal = null;
      else
        retVal = url + "&rownum=" + String.valueOf(m_rowIndex);
    }
    /*********************************
    rendering-side (for general information - elapsed time)
    ***********************************/          
    else if (select.equals("elapsedTimeColumnSortable"))
    {
      retVal = getColumnSortingStatusString(COL_IDX_ELAPSED_TIME);
    }
    else if (select.equals("elapsedTimeColumn"))
    {
      retVal = getDataAt(m_rowIndex, COL_IDX_ELAPSED_TIME);
    }
    /*********************************
    rendering-side (image and destination)
    ***********************************/              
    else if (select.equals("removeColumnIcon"))
    {
      retVal = getImageAt(m_rowIndex, COL_IDX_REMOVE);
    }
    /*********************************
    rendering-side
    ***********************************/    
    else if (select.equals("removeColumnDestination"))
    {
      // Removal is a client-side form submit that carries the row index, so row 3 gives
      // submitForm('multiTarget',true,{event:'remove',value:'3'}).
      String dest = "submitForm('multiTarget',true,{event:'remove',value:'" + 
                    String.valueOf(m_rowIndex) + "'})";
      retVal = dest;
    }
    else
    {
      retVal = super.selectValue(context, select);
    }

    return(retVal);
  }

  /*********************************
    used during initialization only
  ***********************************/ 
  private String getAvailabilityText(PageInfo pageInfo, 
                                     int value)
  {
    // Converts the integer availability status into a label via MetricUtil, using the request's
    // locale.
    HttpServletRequest request = pageInfo.getServletRequest();
    return MetricUtil.getAvailabilityLabel(request, value);
  }
  /*********************************
    used during initialization only
  ***********************************/  
  private String getRemoveDest(PageInfo pageInfo)
  {
    // A multiTarget page URL with event "remove", built from the bean's target rather than from
    // the row, so every row gets the same URL.
    return(MultiTargetUtil.getTargetURL(pageInfo,
                                        "target/multiTarget", 
                                        m_multiTargetBean.getTargetName(), 
                                        m_multiTargetBean.getTargetType(), 
                                        m_multiTargetBean.getCtxType(), 
                                        "remove",
                                        false)); // dynamic load == false    
  }

  private String getShowMoreDest(PageInfo pageInfo)
  {
    // The same URL shape with event "showMore". The row is identified separately by the rownum
    // parameter that selectValue appends.
    return(MultiTargetUtil.getTargetURL(pageInfo,
                                        "target/multiTarget", 
                                        m_multiTargetBean.getTargetName(), 
                                        m_multiTargetBean.getTargetType(), 
                                        m_multiTargetBean.getCtxType(), 
                                        "showMore",
                                        false)); // dynamic load == false    
  }
  /*********************************
    used during initialization only
  ***********************************/  
  private String getAvailabilityDest(PageInfo pageInfo, 
                                     String target, 
                                     String type, 
                                     String ctxType)
  {
    // The availability link points to the console's availOverview page for one target, with
    // ctxType set by the caller ("Databases" or "Hosts") and pageType fixed to byDay.
    String url = 
      EMServletUtil.getConsoleServletPath(pageInfo.getServletContext()) + 
      "/" + "monitoring/availOverview";
    Hashtable props = new Hashtable();
    props.put("target", target);
    props.put("type", type);
    props.put("ctxType", ctxType);
    props.put("pageType", "byDay");

    String dest = 
      URLUtil.getUixURL(pageInfo.getServletRequest(), pageInfo.getServletResponse(), 
                        pageInfo.getServletContext(), url, 
                        props, 
                        null);
   return(dest);
  }
  
  /**
   * Looks up the host data for a single database, host or cluster target.
   */
  public static Vector expandGroup(EMConnection repConn, 
                                   String targetName, 
                                   String targetType, 
                                   String typeFilter, 
                                   String cmd, 
                                   String osscript, 
                                   String executeApp)
  {
    // Looks up host-side data for a single database, host or cluster target and returns at most
    // one ObjWrapper. The vector is empty when a required argument is null, the type is not one of
    // those three, nothing matches, or the query fails.
    Vector objvec = new Vector();    
    
    if (repConn == null || targetName == null || targetType == null || 
        cmd == null || executeApp == null)
        return(objvec);

    // Need to check if targetType is oracle_database, host or cluster.
    String sql = null;

    if (targetType.equals("oracle_database"))
    {
      // For a database, this joins its host_name to the host target to get the host's agent URL
      // and availability. The OS property may be stored under either name 'OS' or 'OSInfo'.
      sql = 
          "select d.host_name, t.emd_url, t.timezone_region, " + 
          " a.current_status, o.property_value " + 
          "from mgmt_targets d, mgmt_targets t,  " + 
          "mgmt_current_availability a,  " + 
          "mgmt_target_properties o " + 
          "where d.target_name=? and d.target_type=? " + 
          " and t.host_name=d.host_name and t.target_type='host' " + 
          " and (o.property_name='OS' OR o.property_name='OSInfo') " + 
          " and t.target_guid=a.target_guid  and t.target_guid=o.target_guid";   
    }
    else if (targetType.equals("host"))
    {
        sql = "select t.host_name, t.emd_url, t.timezone_region, " + 
              " a.current_status, o.property_value " + 
              "from mgmt_targets t,  " + 
              "mgmt_current_availability a,  " + 
              "mgmt_target_properties o " + 
              "where t.target_name=? and t.target_type=? " + 
              " and (o.property_name='OS' OR o.property_name='OSInfo') " + 
              " and t.target_guid=a.target_guid  and t.target_guid=o.target_guid";
    }
    else if (targetType.equals("cluster"))
    {
        // For a cluster, column 1 is the cluster's own name and column 5 is a fixed string
        // literal, so no property row is needed for a match.
        sql = "select t.target_name, t.emd_url, t.timezone_region, " + 
              " a.current_status, 'o.property_value' " + 
              "from mgmt_targets t,  " + 
              "mgmt_current_availability a " + 
              "where t.target_name=? and t.target_type=? " + 
              " and t.target_guid=a.target_guid";
    }
    else
    {
        return(objvec);   
    }

    PreparedStatement stmt = null;
    ResultSet result = null;
    try
    {
      stmt = repConn.prepareStatement(sql);
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      result = stmt.executeQuery();

      // There should only be one result row 
      if (result.next())
      {
        ObjWrapper obj = null;
        
          // Arguments: target name, host (column 1), agent URL (column 2), availability (column
          // 4), no home or SID, OS (column 5), then the execute app, command, script and target
          // type passed in.
          obj = new ObjWrapper(targetName, result.getString(1)/*host_name*/, result.getString(2)/*emd_url*/, 
                               result.getInt(4), null, null, result.getString(5), executeApp, cmd, osscript, targetType); 
        objvec.add(obj);
      }
     }
     catch(Exception e)
     {
       // A failure is only logged, so a caller sees the same empty vector as for "no match".
       s_log.error("Exception in expandGroup() 1", e);
     }
     finally
     {
       // The statement and result set are closed on every path, including the early return when
       // nothing matches.
       JDBCUtil.close(stmt, result);
     }
     
     return(objvec);    
  }
  
  /**
   * To find all of the targets that are members of the
   * specified composite group.
   */
  public static Vector expandGroup(EMConnection repConn, 
                             String targetName, 
                             String targetType, 
                             String typeFilter, 
                             String cmd, 
                             String osscript)
  {
    // Branches on typeFilter. The two "_group" filters run a membership query and wrap every
    // member. The plain "oracle_database" and "host" filters look up one target by name and type
    // and return at once. Any other filter, including a null one, returns an empty vector.
    Vector rows = new Vector();
    
    if (repConn == null)
      return(rows);
    
    // Null becomes "" so the equals chain below can run; "" matches no branch and ends in the
    // empty-vector return.
    if (typeFilter == null)
      typeFilter = "";

    PreparedStatement stmt = null;
    ResultSet result = null; 
    String sql = null;
    String filter = "";
    
    if (typeFilter.equals("oracle_database_group")) 
    {
        // Selects database and RAC database members of the named group, leaving out targets that
        // belong to a RAC database associated with the composite. Members without both an
        // OracleHome and a SID property are dropped by the inner joins. The group name is bound
        // twice: once for the group and once for the subquery.
        sql =
            "select t.target_name,  t.host_name, t.emd_url, t.timezone_region, t.target_guid, " +
            " a.current_status, h.property_value, s.property_value,t.target_type " +
            "from mgmt_flat_target_assoc f,  mgmt_targets g, mgmt_targets t,  mgmt_current_availability a,  " +
            "mgmt_target_properties h, mgmt_target_properties s " +
            "where f.is_membership=1 and g.target_name=? and g.target_type=? and (t.target_type='oracle_database' " +
            "OR t.target_type='rac_database') and t.target_name NOT IN ( " +
            "select member_target_name from sysman.mgmt_target_memberships " +
            "where composite_target_type='rac_database' and composite_target_name IN (select t.target_name " +
            "from sysman.mgmt_flat_target_assoc f,sysman.mgmt_targets g,sysman.mgmt_targets t " + 
            "where f.source_target_guid=g.target_guid and f.assoc_target_guid=t.target_guid " + 
            "and g.target_name=? and g.target_type='composite' )) " +
            "and h.property_name='OracleHome' and s.property_name='SID' " +
            "and f.source_target_guid=g.target_guid and f.assoc_target_guid=t.target_guid " +
            "and f.assoc_target_guid=a.target_guid and f.assoc_target_guid=h.target_guid " +
            "and f.assoc_target_guid=s.target_guid";
        // filter tells the shared loop below which columns to read and which ObjWrapper shape to
        // build.
        filter = "oracle_database";
    }
    else if (typeFilter.equals("host_group")) 
    {
        // The host-group version: host and cluster members, leaving out members of a cluster
        // associated with the composite. Column 7 is a fixed string literal in place of an OS
        // value.
        sql = "select t.target_name,  t.host_name, t.emd_url, t.timezone_region, t.target_guid, " +
        " a.current_status, 'o.property_value', t.target_type " +
        "from mgmt_flat_target_assoc f,  mgmt_targets g, mgmt_targets t,  mgmt_current_availability a " +
        "where f.is_membership=1 and g.target_name=? and g.target_type=? and (t.target_type='host' " +
        "OR t.target_type='cluster') and t.target_name NOT IN ( " +
        "select member_target_name from sysman.mgmt_target_memberships " +
        "where composite_target_type='cluster' and composite_target_name IN (select t.target_name " +
        "from sysman.mgmt_flat_target_assoc f,sysman.mgmt_targets g,sysman.mgmt_targets t " + 
        "where f.source_target_guid=g.target_guid and f.assoc_target_guid=t.target_guid " + 
        "and g.target_name=? and g.target_type='composite' )) " +
        "and f.source_target_guid=g.target_guid and f.assoc_target_guid=t.target_guid " +
        "and f.assoc_target_guid=a.target_guid";
        filter = "host";
    }
    else if (typeFilter.equals("oracle_database")) 
    {
      try 
      {
          // Single-database lookup with the same joins as getDatabaseTargetData, minus the GUID
          // column.
          stmt = repConn.prepareStatement(
                 "select t.host_name, t.emd_url, t.timezone_region,  " +
                 "a.current_status, h.property_value, s.property_value " +
                 "from mgmt_targets t, mgmt_current_availability a,  " + 
                 "mgmt_target_properties h, mgmt_target_properties s " +
                 "where t.target_name=? and t.target_type=? and h.property_name='OracleHome' " +
                 "and s.property_name='SID' and t.target_guid=a.target_guid " +
                 "and t.target_guid=h.target_guid and t.target_guid=s.target_guid");
          stmt.setString(1, targetName);
          stmt.setString(2, targetType);
          result = stmt.executeQuery(); 
          if (result.next()) 
          { 
            // Database objects carry the home (column 5) and SID (column 6), the app "executeSQL"
            // and an empty script; the OS is null.
            ObjWrapper obj = new ObjWrapper(targetName, result.getString(1)/*host_name*/, result.getString(2)/*emd_url*/, 
                                            result.getInt(4), result.getString(5), result.getString(6), null, 
                                       "executeSQL", cmd, ""); 
            obj.setTargetType(targetType);
            rows.add(obj); 
          } 
        } 
        catch(Exception e) 
        { 
            s_log.error("Exception in expandGroup() 2", e);      
        } 
        finally 
        { 
            JDBCUtil.close(stmt, result); 
        } 
        // Returns here so that the shared group query below, which needs a non-null sql, never
        // runs for single lookups.
        return(rows); 
    }
    else if (typeFilter.equals("host")) 
    {
      try 
      {
        // Single-host lookup: the host needs an OS or OSInfo property row to match.
        stmt = repConn.prepareStatement("select t.host_name, t.emd_url, t.timezone_region, a.current_status, " + 
               "o.property_value from mgmt_targets t, mgmt_current_availability a,  mgmt_target_properties o " + 
               "where t.target_name=? and t.target_type=? and (o.property_name='OS' OR o.property_name='OSInfo') " +
               "and t.target_guid=a.target_guid and t.target_guid=o.target_guid");
        stmt.setString(1, targetName);
        stmt.setString(2, targetType);
        result = stmt.executeQuery(); 
        if (result.next()) 
        { 
          // Host objects carry the OS (column 5), the app "executeCMD" and the caller's script;
          // home and SID are null.
          ObjWrapper obj = new ObjWrapper(targetName, result.getString(1), 
                                          result.getString(2), result.getInt(4), null, null, 
                                          result.getString(5), "executeCMD", cmd, osscript);
          obj.setTargetType(targetType);
          rows.add(obj);
        } 
      } 
      catch(Exception e) 
      {
        s_log.error("Exception in expandGroup() 3", e);  
      } 
      finally 
      {
        JDBCUtil.close(stmt, result); 
      } 
      return(rows); 
    }
    else
    {
      return(rows);
    }

    try 
    {
      // Binding order matches both group queries: 1 is the group name, 2 is the group type, 3 is
      // the group name again for the nested membership subquery.
      stmt = repConn.prepareStatement(sql);
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      stmt.setString(3, targetName);
      result = stmt.executeQuery(); 
      // Every member row is wrapped; unlike _expandGroup, this loop applies no maximum row count.
      while (result.next()) 
      { 
        String guid = result.getString(5);
        String name = result.getString(1);
        String host = result.getString(2);
        String agentURL = result.getString(3);
        String timezone = result.getString(4);
        int availability = result.getInt(6);
        
        // Database rows read the home from column 7, the SID from 8 and the type from 9. Host rows
        // read the literal "OS" value from 7 and the type from 8.
        if (filter.equals("oracle_database"))
        {
            String home = result.getString(7);
            String sid = result.getString(8);
            ObjWrapper obj = new ObjWrapper(name, host, agentURL, 
                                            availability, home, sid, 
                                            null, "executeSQL", cmd, ""); 
            // The real type from the query lets single databases and RAC databases in one group
            // keep distinct types.
            obj.setTargetType(result.getString(9));
            rows.add(obj);
        }
        else if (filter.equals("host"))
        {
            String os = result.getString(7);
            ObjWrapper obj = new ObjWrapper(name, host, agentURL, 
                                            availability, null, null, 
                                            os, "executeCMD", cmd, osscript); 
            obj.setTargetType(result.getString(8));
            rows.add(obj);
        }
      } 
    } 
    catch(Exception e) 
    {
        // Objects added before an exception stay in the returned vector.
        s_log.error("Exception in expandGroup() 4", e);      
    } 
    finally 
    {
        JDBCUtil.close(stmt, result); 
    }

    return(rows); 
  }
  
  /**
   * To find all of the targets that are members of the
   * selected composite group.
   */
  private void expandGroup(PageInfo pageInfo, String typeFilter)
  {
    // Uses the bean's own target as the group and skips the in-table check, because it runs while
    // the constructor fills an empty table.
    _expandGroup(pageInfo, typeFilter, m_multiTargetBean.getTargetName(),  
                 m_multiTargetBean.getTargetType(), false);
  }

  /**
   * To find all of the targets that are members of the
   * specified composite group.
   */
  private void expandGroup(PageInfo pageInfo, String typeFilter, String groupName,
                           String groupType)
  {
    // Same as above but with an explicit group; duplicates are still not filtered.
    _expandGroup(pageInfo, typeFilter, groupName, groupType, false);
  }

  /**
   * To find all of the targets that are members of the
   * specified composite group.
   */
  private void _expandGroup(PageInfo pageInfo, String typeFilter, String groupName,
                           String groupType, boolean checkIsTargetInTable)
  {
    // Appends a row for each database or host member of the group, up to the configured maximum.
    // With checkIsTargetInTable, members already present (same name and raw type) are skipped. It
    // returns with no change if there is no repository connection or the filter is neither
    // "oracle_database" nor "host".
    EMConnection repConn = MultiTargetUtil.getRepositoryConnection(pageInfo);
    if (repConn == null)
      return;

    PreparedStatement stmt = null;
    ResultSet result = null;

    // Members of cluster and RAC database targets are excluded.
    String sql = null;

    // The same membership queries as the static group expansion, selected by the plain filter
    // names here.
    if (typeFilter.equals("oracle_database")) 
    {
	sql =
	    "select t.target_name,  t.host_name, t.emd_url, t.timezone_region, t.target_guid, " +
	    " a.current_status, h.property_value, s.property_value,t.target_type " +
	    "from mgmt_flat_target_assoc f,  mgmt_targets g, mgmt_targets t,  mgmt_current_availability a,  " +
	    "mgmt_target_properties h, mgmt_target_properties s " +
	    "where f.is_membership=1 and g.target_name=? and g.target_type=? and (t.target_type='oracle_database' " +
	    "OR t.target_type='rac_database') and t.target_name NOT IN ( " +
	    "select member_target_name from sysman.mgmt_target_memberships " +
	    "where composite_target_type='rac_database' and composite_target_name IN (select t.target_name " +
	    "from sysman.mgmt_flat_target_assoc f,sysman.mgmt_targets g,sysman.mgmt_targets t " + 
	    "where f.source_target_guid=g.target_guid and f.assoc_target_guid=t.target_guid " + 
	    "and g.target_name=? and g.target_type='composite' )) " +
	    "and h.property_name='OracleHome' and s.property_name='SID' " +
	    "and f.source_target_guid=g.target_guid and f.assoc_target_guid=t.target_guid " +
	    "and f.assoc_target_guid=a.target_guid and f.assoc_target_guid=h.target_guid " +
	    "and f.assoc_target_guid=s.target_guid";

    }
    else if (typeFilter.equals("host")) 
    {
	sql = "select t.target_name,  t.host_name, t.emd_url, t.timezone_region, t.target_guid, " +
	" a.current_status, 'o.property_value', t.target_type " +
	"from mgmt_flat_target_assoc f,  mgmt_targets g, mgmt_targets t,  mgmt_current_availability a " +
	"where f.is_membership=1 and g.target_name=? and g.target_type=? and (t.target_type='host' " +
	"OR t.target_type='cluster') and t.target_name NOT IN ( " +
	"select member_target_name from sysman.mgmt_target_memberships " +
	"where composite_target_type='cluster' and composite_target_name IN (select t.target_name " +
	"from sysman.mgmt_flat_target_assoc f,sysman.mgmt_targets g,sysman.mgmt_targets t " + 
	"where f.source_target_guid=g.target_guid and f.assoc_target_guid=t.target_guid " + 
	"and g.target_name=? and g.target_type='composite' )) " +
	"and f.source_target_guid=g.target_guid and f.assoc_target_guid=t.target_guid " +
	"and f.assoc_target_guid=a.target_guid";
 
    }
    else
	return;


    // Cap on rows added per expansion. With a maximum of 3 and 5 new members, 3 rows are added and
    // the loop breaks. Skipped duplicates do not count, because numRows rises only after addRow.
    int maxNumRows = SearchUtil.getMaxNumRows(pageInfo.getServletContext());
    int numRows = 0;

    try
    {
      stmt = repConn.prepareStatement(sql);
      stmt.setString(1, groupName);
      stmt.setString(2, groupType);
      stmt.setString(3, groupName);
      result = stmt.executeQuery();
      while (result.next())
      {
        String guid = result.getString(5);
        String name = result.getString(1);
        String type = null;
        
        // The raw type is in column 9 for database queries and column 8 for host queries, so it is
        // read before the duplicate check.
        if (typeFilter.equals("oracle_database"))
        {
            type = result.getString(9);
        }
        else if (typeFilter.equals("host"))
        {
        	type = result.getString(8);
        }
        else
        	continue;

        // The check runs before the remaining columns are read, so members already in the table
        // cost nothing more.
        if (checkIsTargetInTable && isTargetInTable(name, type))
          continue;

        String host = result.getString(2);
        String agentURL = result.getString(3);
        String timezone = result.getString(4);
        int availability = result.getInt(6);
        
        if (typeFilter.equals("oracle_database"))
        {
            String home = result.getString(7);
            // For database rows, column 8 is the SID; in host queries the same column holds the
            // type.
            String sid = result.getString(8);
            addRow(pageInfo, type, name, host, agentURL, timezone, guid,
                   availability, home, sid, null);
            numRows++;
        }
        else if (typeFilter.equals("host"))
        {
            String os = result.getString(7);
            addRow(pageInfo, type, name, host, agentURL, timezone, guid,
                   availability, null, null, os);
            numRows++;
        }
        else
        	continue;    
        
        if (numRows == maxNumRows)
        {
           break;
        } 
     }
    }
    catch(Exception e)
    {
        // Rows added before an exception stay in the table.
        s_log.error("Exception in _expandGroup()", e);      
    }
    finally
    {
        JDBCUtil.close(stmt, result);
    }

    boolean reachedMaxNumRows = false;
    if (numRows == maxNumRows)
    {
      reachedMaxNumRows = true;
    } 

    return;
  }

  /**
   * Gathers target data from the repository.
   */
  private Object[] getDatabaseTargetData(PageInfo pageInfo, 
                                         String targetName, String targetType)
  {
    // get all the oracle_home, sid for this target
    EMConnection repConn = MultiTargetUtil.getRepositoryConnection(pageInfo);
    // No connection means no data, and callers then add no row.
    if (repConn == null)
      return(null);

    PreparedStatement stmt = null;
    ResultSet result = null;

    // The inner joins require both an OracleHome and a SID property, so a database missing either
    // one returns no row and therefore gets no table row.
    String sql = "select t.host_name, t.emd_url, t.timezone_region, t.target_guid,  a.current_status, " +
                        "h.property_value, s.property_value from mgmt_targets t, mgmt_current_availability a,  " +
                        "mgmt_target_properties h, mgmt_target_properties s " +
                        "where t.target_name=? and t.target_type=? and h.property_name='OracleHome' " +
                        "and s.property_name='SID' and t.target_guid=a.target_guid " +
                        "and t.target_guid=h.target_guid and t.target_guid=s.target_guid";
    
    Object[] data = null;
    
    try
    {
      stmt = repConn.prepareStatement(sql);
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      result = stmt.executeQuery();
      if (result.next())
      {
        // Fixed layout read by initializeTableWithDatabases and addTargetToTable: host, agent URL,
        // timezone, GUID, availability, home, SID.
        data = new Object[7];
        data[0] = result.getString(1);
        data[1] = result.getString(2);
        data[2] = result.getString(3);
        data[3] = result.getString(4);
        // Boxed so that it fits in the Object array; callers unbox it with intValue.
        data[4] = new Integer(result.getInt(5));
        data[5] = result.getString(6);
        data[6] = result.getString(7);
      }
    }
    catch(Exception e)
    {
        // The array stays null on an error, which callers treat as "target not found".
        s_log.error("Exception in getDatabaseTargetData()", e);      
    }
    finally
    {
        JDBCUtil.close(stmt, result);
    }

    return(data);
  }

  /**
   * Gathers target data from the repository.
   */  
  private Object[] getHostTargetData(PageInfo pageInfo, 
                                     String targetName, String targetType)
  {
    // Handles only "host" and "cluster" targets; any other type, or no connection, returns null.
    EMConnection repConn = MultiTargetUtil.getRepositoryConnection(pageInfo);
    if (repConn == null)
      return(null);

    PreparedStatement stmt = null;
    ResultSet result = null;

    String sql = null;
    Object[] data = null;

    if ("host".equals(targetType))
    {
      sql = "select t.host_name, t.emd_url, t.timezone_region, t.target_guid, " + 
            " a.current_status, o.property_value " + 
            "from mgmt_targets t, mgmt_current_availability a, " + 
            " mgmt_target_properties o " + 
            "where t.target_name=? and t.target_type=?" + 
            " and (o.property_name='OS' OR o.property_name='OSInfo')" +             
            " and t.target_guid=a.target_guid and t.target_guid=o.target_guid";
    }
    else if ("cluster".equals(targetType))
    {
      // A cluster has no host of its own, so its target name fills the host slot and a fixed
      // literal fills the OS slot.
      sql = "select t.target_name, t.emd_url, t.timezone_region, t.target_guid, " + 
            " a.current_status, 'o.property_value' " + 
            "from mgmt_targets t, mgmt_current_availability a " + 
            "where t.target_name=? and t.target_type=?" + 
            " and t.target_guid=a.target_guid";
    }
    else
    {
      return(null);
    }

    try
    {
      stmt = repConn.prepareStatement(sql);
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      result = stmt.executeQuery();
      if (result.next())
      {
        // Six entries, in the same order as the database array up to availability, with the OS in
        // place of home and SID.
        data = new Object[6];

        data[0] = result.getString(1);
        data[1] = result.getString(2);
        data[2] = result.getString(3);
        data[3] = result.getString(4);
        data[4] = new Integer(result.getInt(5));
        data[5] = result.getString(6);
      }
    }
    catch(Exception e)
    {
        s_log.error("Exception in getHostTargetData()", e);      
    }
    finally
    {
        JDBCUtil.close(stmt, result);
    }

    return(data);
  }

  /**
   * Adds a row to the table for the target name, which is of
   * type targetType.
   */
  private void addRow(PageInfo pageInfo, String targetType, 
                      String targetName, String host, String agentURL, String timezone, 
                      String guid, int availability, String home, String sid, String os)
  {
    // Appends one row at the end and fills it. The display mode, database or host, is chosen from
    // the bean, not from the row's own target type.
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();

    // Grows the table first, then writes to the new last index; with 4 existing rows, rowIdx is 4.
    addRows(1);
    int rowIdx = getLength() - 1;

    // The label is for display only; the raw type stored next to it is what lookups compare
    // against.
    String targetTypeLabel = 
        TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
    setDataAt(rowIdx, COL_IDX_TARGET_TYPE, targetTypeLabel);
    // Set the real targetType, this would be used in future requests.
    setDataAt(rowIdx, COL_IDX_REAL_TARGET_TYPE, targetType);    
    

    String dest = null;    

    // The same test as the main constructor: SQL execution, or a command run with database as the
    // selected target type.
    if (MultiTargetUtil.EXECUTE_APP_SQL.equals(m_multiTargetBean.getExecuteApp()) || 
        (MultiTargetUtil.EXECUTE_APP_CMD.equals(m_multiTargetBean.getExecuteApp()) && 
         "oracle_database".equals(m_multiTargetBean.getTargetTypeSelectedValue())))
    {
      // Host name
      setDataAt(rowIdx, COL_IDX_HOST, host);

      // The host link uses the host overview page with ctxType "Hosts" and true as the last
      // argument, which the other calls here annotate as the dynamic-load flag.
      String dest1 = MultiTargetUtil.getTargetURL(pageInfo, 
                                                  "monitoring/hostOverview",
                                                  host, 
                                                  "host", 
                                                  "Hosts", 
                                                  null,
                                                  true);
                                                  
      setUrlAt(rowIdx, COL_IDX_HOST, dest1);

      // Database name and link to the database sitemap
      setDataAt(rowIdx, COL_IDX_DATABASE, targetName);
      
      // RAC databases link to the RAC site map; any other database type links to the instance site
      // map.
      if ("rac_database".equalsIgnoreCase(targetType))
      {
        dest1 = MultiTargetUtil.getTargetURL(pageInfo, 
                                             "rac/racSitemap",
                                             targetName, 
                                             "rac_database", 
                                             "Databases", 
                                             "doLoad",
                                             false);
      }
      else
      {
        dest1 = MultiTargetUtil.getTargetURL(pageInfo, 
                                             "database/instance/sitemap",
                                             targetName, 
                                             targetType, 
                                             "Databases", 
                                             "doLoad",
                                             false);
      }
      
      
      setUrlAt(rowIdx, COL_IDX_DATABASE, dest1);

      // availabilityColumn
      dest1 = getAvailabilityDest(pageInfo, 
                                  targetName, 
                                  targetType, 
                                  "Databases");

      // Availability links for databases carry ctxType "Databases".
      setUrlAt(rowIdx, COL_IDX_AVAILABILITY, dest1);      

      // Oracle Home and SID - only applies for databases
      setDataAt(rowIdx, COL_IDX_ORACLE_HOME, home);
      // Home and SID are stored only in database mode; in host mode these cells are never written.
      setDataAt(rowIdx, COL_IDX_ORACLE_SID, sid);
    }
    else
    {
      // Host name
      setDataAt(rowIdx, COL_IDX_HOST, targetName);
      // A cluster links to the cluster site map, and a plain host links to the host overview.
      if ("cluster".equalsIgnoreCase(targetType))
      {
        dest = MultiTargetUtil.getTargetURL(pageInfo, 
                                            "rac/cluster/racClusterSitemap",
                                            targetName, 
                                            "cluster", 
                                            "Hosts", 
                                            "doLoad",
                                            false); 
      }
      else
      {
        dest = MultiTargetUtil.getTargetURL(pageInfo, 
                                                        "monitoring/hostOverview",
                                                        targetName, 
                                                        targetType, 
                                                        "Hosts", 
                                                        null,
                                                        true);
      }

      setUrlAt(rowIdx, COL_IDX_HOST, dest);

      // Availability Link
      dest = getAvailabilityDest(pageInfo, targetName, targetType, "Hosts");
      setUrlAt(rowIdx, COL_IDX_AVAILABILITY, dest);

      // OS - only applies to the host
      setDataAt(rowIdx, COL_IDX_OS, os);
    }

    // Availability text and icon are set the same way in both modes from the integer status.
    setDataAt(rowIdx, COL_IDX_AVAILABILITY, getAvailabilityText(pageInfo, availability));

    String destn = MetricUtil.getAvailClickableShortIconDest(request, availability);
    setImageAt(rowIdx, COL_IDX_AVAILABILITY, destn);

    // The timezone cell is what getFormattedDate uses to show execution times in the target's
    // region.
    setDataAt(rowIdx, COL_IDX_AGENT_URL, agentURL);
    setDataAt(rowIdx, COL_IDX_TIMEZONE, timezone);
    setDataAt(rowIdx, COL_IDX_GUID, guid);


    // Remove icon
    String base = request.getContextPath();
    // Every row gets the same remove icon, taken from the request's context path.
    dest = base + "/images/remove_enabled.gif";

    setImageAt(rowIdx, COL_IDX_REMOVE, dest);
    setUrlAt(rowIdx, COL_IDX_REMOVE, getRemoveDest(pageInfo));
    // The show-more URL is stored up front; doExecutionCompleteTasks later copies the same form of
    // URL to the execution status link.
    setUrlAt(rowIdx, COL_IDX_SHOW_MORE, getShowMoreDest(pageInfo));

    // Initialize the results data

    setDataAt(rowIdx, COL_IDX_RESULTS, m_noExeConductedMsg);
    // Processed and elapsed cells must be filled, because resultsFetched and
    // getShowMoreExecuteElapsedTime cast them without null checks.
    setDataAt(rowIdx, COL_IDX_PROCESSEDFLAG, new Boolean(false));
    
    setDataAt(rowIdx, COL_IDX_ELAPSED_TIME, new Long(0));
  }

  /**
   * Marks the execution as complete and flags rows without results.
   */
  public void doExecutionCompleteTasks(PageInfo pageInfo)
  {
    // Collapses every row's details and gives each row a status link to the show-more page. Rows
    // whose results cell is exactly empty are marked bad and given a no-results message. The
    // results cell must be non-null in every row, which addRow's initial message ensures.
    HttpServletRequest request = pageInfo.getServletRequest();

    ResourceBundle mtrb = NLSUtil.getBundle(MultiTargetMsg.class.getName(), 
                                            request);
    String noResultsMsg = mtrb.getString("NO_RESULTS_AVAILABLE");

    for (int row = 0; row < getLength(); row++)
    {
      setDataAt(row, COL_IDX_DETAILS, new Boolean(false));
      setUrlAt(row, COL_IDX_EXE_STATUS, getShowMoreDest(pageInfo));

      String results = (String)getDataAt(row, COL_IDX_RESULTS);
      // Only "" counts as missing, so a row still holding the no-execution message, or any real
      // output, keeps its status.
      if (results.equals(""))
      {
        setDataAt(row, COL_IDX_EXE_STATUS, m_statusMsgBad);
        setImageAt(row, COL_IDX_EXE_STATUS, m_statusImgBad);
        setDataAt(row, COL_IDX_RESULTS, noResultsMsg);
      }
    }

    // Execution results are now marked available, and the bean's executing list is reset, only
    // after every row has been updated.
    m_executionResultsAvailable = true;

    m_multiTargetBean.resetExecutingList();
  }

  /**
   * Shows or hides the "results"
   */
  public void toggleDetailsCell(int row, boolean value)
  {
    // The details cell is a Boolean; true shows the row's results section.
    setDataAt(row, COL_IDX_DETAILS, new Boolean(value));
  }

  /**
   * Shows the fine details for each row in the overall execution summary table.
   */
  public void showAllDetails()
  {
    // Affects every row, not just the current page.
    for (int row = 0; row < getLength(); row++)
    {
      setDataAt(row, COL_IDX_DETAILS, new Boolean(true));
    }
  }


  /**
   * Hide the fine details for each row in the overall execution summary table.
   */
  public void hideAllDetails()
  {
    for (int row = 0; row < getLength(); row++)
    {
      setDataAt(row, COL_IDX_DETAILS, new Boolean(false));
    }
  }

  /**
   * Builds one disclosure item per row position. With show-all it covers rows 0 to length-1;
   * otherwise it covers blockSize positions from the 1-based start index, so a start of 26 with a
   * block of 25 gives rows 25 to 49.
   */
  private DataObjectList getDetailDisclosureList()
  {    
    int listSize;
    int row;

    // When all rows are shown, cover the whole table; otherwise only the
    // current page.

    if (isShowAll())
    {
      listSize = getLength();
      row = 0;
    }
    else
    {
      // Current page only.
      listSize = getBlockSize();
      // getStartIndex is 1-based, while row positions here are 0-based, hence the minus one.
      row = getStartIndex() - 1;
    }

    // Create the list of disclosure items.
    ListDataObjectList disclosedList = new ListDataObjectList(listSize);

    for (int i = 0; i < listSize; i++)
    {
      MultiTargetDisclosedItem disclosedItem = 
        new MultiTargetDisclosedItem(this, row, 0);
      disclosedList.addItem(disclosedItem);
      row++;
    }
    
    return disclosedList;
  }

  /**
   * This method gets credentials from various sources, depending on if or
   * how they have been set by the user.
   */
  public void populateCredentials(PageInfo pageInfo, 
                                  Hashtable errors)
  {
    // With preferred credentials, each row is looked up separately and missing entries are
    // reported per row. Otherwise the credentials typed into the bean are copied to every row with
    // no checks.
    boolean usePrefCreds = 
      (m_multiTargetBean.getPrefCredOption().equals("USE_PREF_CRED")) ? true : false;

    boolean executeSQL = 
      m_multiTargetBean.getExecuteApp().equals(MultiTargetUtil.EXECUTE_APP_SQL);

    if (usePrefCreds)
    {
      // Preferred Credentials should be used
      // Do a lookup of all the credentials
      // If any (db or host) are missing then an error message is set

      boolean normalPriv = 
          (m_multiTargetBean.getPrefCredType().equals("PRIV")) ? true : false;

      String privCredsOption = null;
      String databaseRole = null;
      // Lookup option by choice: PRIV with SQL gives DBCredsSYSDBA and role SYSDBA; PRIV with a
      // command gives HostCredsPriv; otherwise DBCredsNormal with role NORMAL, or HostCredsNormal.
      // The role stays null in command mode.
      if (m_multiTargetBean.getPrefCredType().equals("PRIV"))
      {
        // Do a lookup with "DBCredsSYSDBA" and "HostCredsPriv"
        if (executeSQL)
        {
          privCredsOption = "DBCredsSYSDBA";
          databaseRole = "SYSDBA";
        }
        else
        {
          privCredsOption = "HostCredsPriv";
        }
      }
      else
      {
        // Do a lookup with "DBCredsNormal" and "HostCredsNormal"
        if (executeSQL)
        {
          privCredsOption = "DBCredsNormal";
          databaseRole = "NORMAL";
        }
        else
        {
          privCredsOption = "HostCredsNormal";
        }
      }
      
      // The bundle and request are fetched again for each row; the results are the same for every
      // row.
      for (int row = 0; row < getLength(); row++)
      {        
        HttpServletRequest request;
        ResourceBundle mtrb;  
        request = pageInfo.getServletRequest();
        mtrb = NLSUtil.getBundle(MultiTargetMsg.class.getName(), 
                                 request);
        String targettype = (String)getDataAt(row, COL_IDX_REAL_TARGET_TYPE);
        if (executeSQL)
        {
          // In SQL mode, the database combo bean for the row's database name and raw type supplies
          // both the database and the host credentials.
          DBComboCredsBean credsBean = new DBComboCredsBean(pageInfo, (String)getDataAt(row, COL_IDX_DATABASE), targettype);
          
          credsBean.initCreds(pageInfo, (String)getDataAt(row, COL_IDX_DATABASE), targettype, privCredsOption);

          String databaseUsername = credsBean.getUserName();
          String databasePassword = credsBean.getPassword();

          String hostUsername = credsBean.getHostUserName();
          String hostPassword = credsBean.getHostPassword();

          boolean noDatabaseCreds = false;
          boolean noHostCreds = false;

          // A credential counts as missing when either the user name or the password is null or
          // empty.
          if (databaseUsername == null || databaseUsername.equals("") || 
              databasePassword == null || databasePassword.equals(""))
          {
            noDatabaseCreds = true;
          }

          if (hostUsername == null || hostUsername.equals("") || 
              hostPassword == null || hostPassword.equals(""))
          {
            noHostCreds = true;
          }

          // Picks one message for the row: both missing, only database missing, or only host
          // missing. If neither is missing, msg stays null.
          String msg = null;
          if (noDatabaseCreds && noHostCreds)
          {
            msg = mtrb.getString("DB_HOST_CREDS_MISSING");
          }
          else if (noDatabaseCreds)
          {
            msg = mtrb.getString("DB_CREDS_MISSING");
          }
          else if (noHostCreds)
          {
            msg = mtrb.getString("HOST_CREDS_MISSING");
          }

          // Credentials are written to the row only when both sets are complete; an incomplete row
          // keeps whatever values it had before.
          if (msg == null)
          {
            // If both database and Host credentials are OK for normalPriv role
            // then everything is OK
            setDataAt(row, COL_IDX_DB_USERNAME, databaseUsername);
            setDataAt(row, COL_IDX_DB_PASSWORD, databasePassword); 
            setDataAt(row, COL_IDX_DB_ROLE, databaseRole);
            setDataAt(row, COL_IDX_HOST_USERNAME, hostUsername);
            setDataAt(row, COL_IDX_HOST_PASSWORD, hostPassword); 
          }
          else
          {
            setDataAt(row, COL_IDX_DB_MSG, msg);
            setDataAt(row, COL_IDX_DB_MSG_TYPE, "error");
            // The error key is always the TARGETS label, so any number of failing rows leaves one
            // entry in errors.
            errors.put(mtrb.getString("TARGETS"), mtrb.getString("CREDS_MISSING"));
          }

        }
        else // ExecuteApp = CMD
        {
          // Targets are either host or database
          if (m_multiTargetBean.getTargetTypeSelectedValue().equals("oracle_database"))
          {
            // mixed case 
            DBComboCredsBean credsBean = new DBComboCredsBean(pageInfo, (String)getDataAt(row, COL_IDX_DATABASE), targettype);
            
            // In command mode with database targets, the host credentials come from the database's
            // combo bean; its database credentials are not used.
            credsBean.initCreds(pageInfo, (String)getDataAt(row, COL_IDX_DATABASE), targettype, privCredsOption);

            String hostUsername = credsBean.getHostUserName();
            String hostPassword = credsBean.getHostPassword();

            if (hostUsername == null || hostUsername.equals("") || 
                hostPassword == null || hostPassword.equals(""))
            {
              // Host problems go in the host message cells, not the database ones, so selectValue
              // shows them under the host column.
              String msg = mtrb.getString("HOST_CREDS_MISSING");
              setDataAt(row, COL_IDX_HOST_MSG, msg);
              setDataAt(row, COL_IDX_HOST_MSG_TYPE, "error");
              errors.put(mtrb.getString("TARGETS"), mtrb.getString("CREDS_MISSING"));
            }
            else
            {
              // If both database and Host credentials are OK for normalPriv role
              // then everything is OK
              setDataAt(row, COL_IDX_HOST_USERNAME, hostUsername);
              setDataAt(row, COL_IDX_HOST_PASSWORD, hostPassword); 
            }
          }
          else
          {
            // All targets are host!
            HostCredsBean credsBean = new HostCredsBean(pageInfo, (String)getDataAt(row, COL_IDX_HOST), targettype);
            // When every target is a host, the credentials come from the host bean, keyed by the
            // host cell and the raw type.
            credsBean.initCreds(pageInfo, (String)getDataAt(row, COL_IDX_HOST), targettype, privCredsOption);

            String hostUsername = credsBean.getUserName();
            String hostPassword = credsBean.getPassword();

            if (hostUsername == null || hostUsername.equals("") || 
                hostPassword == null || hostPassword.equals(""))
            {
              String msg = mtrb.getString("HOST_CREDS_MISSING");
              setDataAt(row, COL_IDX_HOST_MSG, msg);
              setDataAt(row, COL_IDX_HOST_MSG_TYPE, "error");
              errors.put(mtrb.getString("TARGETS"), mtrb.getString("CREDS_MISSING"));
            }
            else
            {
              // If both database and Host credentials are OK for normalPriv role
              // then everything is OK
              setDataAt(row, COL_IDX_HOST_USERNAME, hostUsername);
              setDataAt(row, COL_IDX_HOST_PASSWORD, hostPassword); 
            }
          }
        }        
      }
    }
    else // Preferred Credentials should not be used
    {
      // No need to add messages to the table
      // No need to set msg or msgType to error
      // Database and Host credentials are already set directly from the input
      String databaseUsername = null;
      String databasePassword = null;
      String databaseRole = null;
      String hostUsername = null;
      String hostPassword = null;

      if (executeSQL)
      {
        // Entered database credentials are used only for SQL. A role of "PRIV" becomes "SYSDBA",
        // and any other role is passed on unchanged.
        databaseUsername = m_multiTargetBean.getDatabaseUsername();
        databasePassword = m_multiTargetBean.getDatabasePassword();
        databaseRole = m_multiTargetBean.getDatabaseRole();

        if (databaseRole.equals("PRIV"))
          databaseRole = "SYSDBA";
      }

      // Host credentials are copied in both modes, including SQL.
      hostUsername = m_multiTargetBean.getHostUsername();
      hostPassword = m_multiTargetBean.getHostPassword();

      // Every row receives the same values.
      for (int row = 0; row < getLength(); row++)
      {
        if (executeSQL)
        {
          setDataAt(row, COL_IDX_DB_USERNAME, databaseUsername);
          setDataAt(row, COL_IDX_DB_PASSWORD, databasePassword); 
          setDataAt(row, COL_IDX_DB_ROLE, databaseRole);
        }
        
        setDataAt(row, COL_IDX_HOST_USERNAME, hostUsername);
        setDataAt(row, COL_IDX_HOST_PASSWORD, hostPassword); 
      }
    }     
  }

  /**
   * Initialize the Database and Host messages.
   */
  public void initializeMessages()
  {    
    // Blanks the message texts and types in every row, so that messages from an earlier credential
    // check do not remain.
    for (int i = 0; i < getLength(); i++)
    {
      // Initialize database and host messages
      setDataAt(i, COL_IDX_DB_MSG, "");
      setDataAt(i, COL_IDX_HOST_MSG, "");

      // Initialize the database and host message types
      // so that they no longer render the image
      setDataAt(i, COL_IDX_DB_MSG_TYPE, "");
      setDataAt(i, COL_IDX_HOST_MSG_TYPE, "");
    }
  }

  /**
   * Synchronized update of a single cell.
   */
  public synchronized void setData(int rowindex, int colindex, Object obj)
  {
    // Writes through the superclass under this table's monitor.
    super.setDataAt(rowindex, colindex, obj);
  }

  /**
   * Update the progress table, used by the background methods to
   * store the information IIF the targetName and targetType tuple
   * exists within the current table.
   */
  public void setDataUsingTargetname(String targetName, String targetType, 
                                     int colindex, Object obj,
                                     boolean executionStatus)
  {    
    // Updates the row matching the name and raw type exactly. If no row matches, for example
    // because it was removed meanwhile, nothing changes and the status is not set.
    int rowIndex = getRowIndexForTargetInTable(targetName, targetType);
    if (rowIndex != -1)
    {
      super.setDataAt(rowIndex, colindex, obj);
      
      if (s_log.isDebugEnabled())
        s_log.debug(Thread.currentThread().getName() + " exec status for target " + targetName + " at rowindex " + rowIndex + " is " + executionStatus);

      // The status text and icon are written before the processed flag is set, so resultsFetched
      // turns true only after the status is in place.
      setExecutionStatus(rowIndex, executionStatus);
      super.setDataAt(rowIndex, COL_IDX_PROCESSEDFLAG, new Boolean(true));
    }
  }

  /**
   * Update the start and end times provided a targetName, targetType tuple
   */
  public void setStartEndTimeUsingTargetName(String targetName, String targetType, 
                                             Date starttime, Date endtime)
  {    
    // An unknown target gives -1, which the row-index method ignores after computing the times.
    int rowIndex = getRowIndexForTargetInTable(targetName, targetType);
    setStartEndTimeUsingRowIndex(rowIndex, starttime, endtime);
  }

  /**
   * Update the start and end times provided a row index tuple
   */
  public void setStartEndTimeUsingRowIndex(int rowIndex, 
                                           Date starttime, Date endtime)
  {   
    // The fallbacks below always leave both times non-null before the difference is taken.
    Date ostarttime, oendtime;

    // A missing time is replaced by the other one, or by the current time
    // if both are missing.
    if (starttime == null && endtime == null)
    {
      ostarttime = new Date();
      oendtime = new Date();
    }
    else if (starttime == null)
    {
      ostarttime = endtime;
      oendtime = endtime;
    }
    else if (endtime == null)
    {
      ostarttime = starttime;
      oendtime = starttime;
    }
    else
    {
      ostarttime = starttime;
      oendtime = endtime;
    }

    // Out-of-range indexes, including -1, leave the table unchanged.
    if (rowIndex >= 0 && rowIndex < getLength())
    {
      setDataAt(rowIndex, COL_IDX_EXE_START, ostarttime);
      setDataAt(rowIndex, COL_IDX_EXE_END, oendtime);  
      // Elapsed time is truncated to whole seconds: 10:00:00.000 to 10:01:30.900 is 90900 ms,
      // stored as 90. An end before the start gives a negative value.
      long elapsedTime = oendtime.getTime()-ostarttime.getTime();
      setDataAt(rowIndex, COL_IDX_ELAPSED_TIME, new Long(elapsedTime/1000));
    }
  }

  /**
   * Logs the table contents at debug level.
   */
  public void print()
  {
    // Logs the agent URL, home, SID, OS, host user, database user and role columns. The two
    // password columns are printed as asterisks instead of their values.
    for (int row = 0; row < getLength(); row++)
    {
      if (s_log.isDebugEnabled())
        s_log.debug("~~ row " + row + ": <" + 
                                  getDataAt(row, 7) + ">" + "<" + 
                                  getDataAt(row, 9) + ">" + "<" + 
                                  getDataAt(row, 10) + ">" + "<" + 
                                  getDataAt(row, 11) + ">" + "<" + 
                                  getDataAt(row, 12) + ">" + "<" + 
                                  "******" + ">" + "<" + 
                                  getDataAt(row, 14) + ">" + "<" + 
                                  "******" + ">" + "<" + 
                                  getDataAt(row, 16) + ">");
    }
  }

  /**
   * Maps the visible column position to a data column. SQL mode and command mode on databases use
   * 0 database, 1 type, 2 host, 3 status, 4 elapsed time. Host mode uses 0 host, 1 status, 2
   * elapsed time. An unmapped position stays at 0, which is COL_IDX_DETAILS.
   */
  public void sort(int columnIndex, boolean ascending)
  {
    // Map the displayed column index to the underlying data column index.
    int sortIndex = 0;

    if (m_multiTargetBean.getExecuteApp().equals(MultiTargetUtil.EXECUTE_APP_SQL))
    {
      if (columnIndex == 0)
        sortIndex = COL_IDX_DATABASE;

      if (columnIndex == 1)
        sortIndex = COL_IDX_TARGET_TYPE;

      if (columnIndex == 2)
        sortIndex = COL_IDX_HOST;

      if (columnIndex == 3)
        sortIndex = COL_IDX_EXE_STATUS;

      if (columnIndex == 4)
        sortIndex = COL_IDX_ELAPSED_TIME;

    }
    else if (m_multiTargetBean.getTargetTypeSelectedValue().equals("oracle_database"))
    {
      if (columnIndex == 0)
        sortIndex = COL_IDX_DATABASE;

      if (columnIndex == 1)
        sortIndex = COL_IDX_TARGET_TYPE;

      if (columnIndex == 2)
        sortIndex = COL_IDX_HOST; 

      if (columnIndex == 3)
        sortIndex = COL_IDX_EXE_STATUS;

      if (columnIndex == 4)
        sortIndex = COL_IDX_ELAPSED_TIME;
    }
    else
    {
      if (columnIndex == 0)
        sortIndex = COL_IDX_HOST;

      if (columnIndex == 1)
        sortIndex = COL_IDX_EXE_STATUS;

      if (columnIndex == 2)
        sortIndex = COL_IDX_ELAPSED_TIME;
    }

    super.sort(sortIndex, ascending);
  }

  /**
   * Set the execution status for this rowIndex.
   */
  public void setExecutionStatus(int row, boolean statusGood)
  {
    // The status text and icon are set as a pair, so getShowMoreExeStatusImage can map the icon
    // back to its static version.
    if (statusGood)
    {
      setDataAt(row, COL_IDX_EXE_STATUS, m_statusMsgGood);
      setImageAt(row, COL_IDX_EXE_STATUS, m_statusImgGood);
    }
    else
    {
      setDataAt(row, COL_IDX_EXE_STATUS, m_statusMsgBad);
      setImageAt(row, COL_IDX_EXE_STATUS, m_statusImgBad); 
    }
  }

  /**
   * Set the URL destination for this rowIndex.
   */
  public void setExecutionStatusDest(int row, PageInfo pageInfo)
  {
    // Gives one row the same show-more link that doExecutionCompleteTasks gives every row.
    setUrlAt(row, COL_IDX_EXE_STATUS, getShowMoreDest(pageInfo));
  }

  /**
   * Have the results for this row already been fetched?
   */
  public boolean resultsFetched(int row)
  {
    // Throws if the processed cell is null; rows made by addRow always hold a Boolean.
    return ((Boolean)getDataAt(row, COL_IDX_PROCESSEDFLAG)).booleanValue();
  }

  public boolean isExecutionResultsAvailable()
  {
    return(m_executionResultsAvailable);
  }

  public void setExecutionResultsAvailable(boolean value)
  {
    m_executionResultsAvailable = value;
  }

  /* methods that just return Display properties */
  private int m_showMoreRow = 0;
  
  /**
   * Chooses the row that every getShowMore accessor below reads; the caller sets it before
   * rendering the show-more page.
   */
  public void setShowMoreRow(int value)
  {
    m_showMoreRow = value;
  }
  
  /**
   * The name comes from the database cell in SQL mode or command mode on databases, and from the
   * host cell otherwise, matching the layout addRow used.
   */
  public String getShowMoreTarget()
  {
    if (m_multiTargetBean.getExecuteApp().equals(MultiTargetUtil.EXECUTE_APP_SQL))
    {
      return((String)getDataAt(m_showMoreRow, COL_IDX_DATABASE));
    }
    else if (m_multiTargetBean.getTargetTypeSelectedValue().equals("oracle_database"))
    {
      return((String)getDataAt(m_showMoreRow, COL_IDX_DATABASE));
    }
    else
    {
      return((String)getDataAt(m_showMoreRow, COL_IDX_HOST));
    }
  }

  public String getShowMoreExeStatusImage()
  {
    // Swaps an active icon for its static version. A missing image becomes "", and any other path
    // is returned unchanged.
    String img = getImageAt(m_showMoreRow, COL_IDX_EXE_STATUS);
    
    if (img == null)
      img = "";
    
    if (img.equals(m_statusImgGood))
      img = m_statusImgGoodStatic;
    else if (img.equals(m_statusImgBad))
      img = m_statusImgBadStatic;

    return(img);
  }

  public String getShowMoreExeStatusText()
  {
    return((String)getDataAt(m_showMoreRow, COL_IDX_EXE_STATUS));
  }

  public String getShowMoreExecuteDateStart()
  {
    return(getFormattedDate(m_showMoreRow, COL_IDX_EXE_START));
  }

  public String getShowMoreExecuteDateEnd()
  {
    return(getFormattedDate(m_showMoreRow, COL_IDX_EXE_END));
  }

  public String getShowMoreExecuteElapsedTime()
  {
    // Relies on the Long that addRow or the time setters store.
    return(((Long)getDataAt(m_showMoreRow, COL_IDX_ELAPSED_TIME)).toString());
  }

  public String getFormattedDate(int row, int col)
  {
    // Returns "Unknown" for a missing date. Otherwise it formats in the bean's locale, using the
    // row's timezone region when one is stored.
    Date date = (Date)getDataAt(row, col);
    String region = (String)getDataAt(row, COL_IDX_TIMEZONE);
    
    if (date == null)
      return("Unknown");

    if (region == null)    
      return(NLSUtil.getFormattedDate(m_multiTargetBean.getLocale(), date));
    else
      return(NLSUtil.getFormattedDateWithTZ(m_multiTargetBean.getLocale(), date, region));
  }
  
  public StringBuffer getShowMoreText()
  {
    // Reads the results cell as stored. Unlike selectValue's results key, it does not call
    // getRowResults, so it shows fetched text only if that text was cached earlier.
    StringBuffer sb = new StringBuffer((String)getDataAt(m_showMoreRow, COL_IDX_RESULTS));
    return(sb);
  }

  public void reset()
  {
    // Clears rows through the superclass, resets the row count, and marks results as unavailable
    // again.
    super.reset();
    setRowCountInteger(0);
    m_executionResultsAvailable = false;
  }

  public void addTargetToTable(PageInfo pageInfo, String targetName, String targetType)
  {
    // Adds the given target under the current mode. Single targets are appended without a
    // duplicate check, while composite groups expand with one. Combinations not listed, such as
    // SQL with a host target, add nothing.
    String executeApp = m_multiTargetBean.getExecuteApp();
    String targetTypeValue = m_multiTargetBean.getTargetTypeSelectedValue();

    if (executeApp.equals(MultiTargetUtil.EXECUTE_APP_SQL) && 
        (targetType.equals("oracle_database") || 
        targetType.equals("rac_database")))
    {
      Object[] data = getDatabaseTargetData(pageInfo, targetName, targetType);

      if (data == null)
        return;
        
      String host = (String)data[0];
      String agentURL = (String)data[1];
      String timezone = (String)data[2];
      String guid = (String)data[3];
      int availability = ((Integer)data[4]).intValue();
      String home = (String)data[5];
      String sid = (String)data[6];
      addRow(pageInfo, targetType, targetName, host, agentURL, timezone, guid,
             availability, home, sid, null);
    }
    else if (executeApp.equals(MultiTargetUtil.EXECUTE_APP_CMD) && 
             (targetType.equals("host") ||
              targetType.equals("cluster")))
    {
      Object[] data = getHostTargetData(pageInfo, targetName, targetType);

      if (data == null)
        return;

      // data[0] is the host name for a host and the cluster's own name for a cluster.
      String agentURL = (String)data[1];
      String timezone = (String)data[2];
      String guid = (String)data[3];
      int availability = ((Integer)data[4]).intValue();
      String os = (String)data[5];
      addRow(pageInfo, targetType, targetName, (String)data[0], agentURL, timezone, guid,
             availability, null, null, os);
    }
    else if (executeApp.equals(MultiTargetUtil.EXECUTE_APP_CMD) && 
             (targetType.equals("oracle_database") || 
              targetType.equals("rac_database")))
    {
      // Mixed case is handled here
      Object[] data = getDatabaseTargetData(pageInfo, targetName, targetType);

      if (data == null)
        return;

      // In command mode on databases, the database row layout is used, so credentials and results
      // are keyed by the database name.
      String host = (String)data[0];
      String agentURL = (String)data[1];
      String timezone = (String)data[2];
      String guid = (String)data[3];
      int availability = ((Integer)data[4]).intValue();
      String home = (String)data[5];
      String sid = (String)data[6];
      addRow(pageInfo, targetType, targetName, host, agentURL, timezone, guid,
             availability, home, sid, null);
    }
    else if (targetType.equals("composite"))
    {
      if (executeApp.equals(MultiTargetUtil.EXECUTE_APP_SQL))
      {
        // Adding a group after the table exists passes true, so members already present are
        // skipped.
        _expandGroup(pageInfo, "oracle_database", targetName, targetType, true); 
      }
      else if (executeApp.equals(MultiTargetUtil.EXECUTE_APP_CMD) && 
               targetTypeValue.equals("oracle_database"))
      {
        // This case is added to handle mixed groups correctly!
        _expandGroup(pageInfo, "oracle_database", targetName, targetType, true);
      }
      else if (executeApp.equals(MultiTargetUtil.EXECUTE_APP_CMD) && 
              targetTypeValue.equals("host"))
      {
        _expandGroup(pageInfo, "host", targetName, targetType, true);
      }
      else
      {
        // nothing to do
      }
    }
  }
  
  public boolean isTargetInTable(String targetName, String targetType)
  {
    // A name and raw type pair counts as present when getRowIndexForTargetInTable finds a row.
    int rowIndex = getRowIndexForTargetInTable(targetName, targetType);
    if (rowIndex == -1)
      return(false);
    else // rowIndex != -1
      return(true);
  }
  
  public int getRowIndexForTargetInTable(String targetName, String targetType)
  {
    // Scans rows in order and returns the first exact match on name and raw type. Database types
    // are compared against the database cell and host types against the host cell; other types or
    // null arguments give -1.
    if (targetName == null || targetType == null)
      return(-1);

    if (targetType.equals("oracle_database") || 
        targetType.equals("rac_database"))
    {
      for (int i = 0; i < getLength(); i++)
      {
        String name = (String)getDataAt(i, COL_IDX_DATABASE);
        String type = (String)getDataAt(i, COL_IDX_REAL_TARGET_TYPE);
        if (targetName.equals(name) && targetType.equals(type))
          return (i);
      }
    }
    else if (targetType.equals("host") || 
             targetType.equals("cluster"))
    {
      for (int i = 0; i < getLength(); i++)
      {
        String name = (String)getDataAt(i, COL_IDX_HOST);
        String type = (String)getDataAt(i, COL_IDX_REAL_TARGET_TYPE);
        if (targetName.equals(name) && targetType.equals(type))
          return (i);
      }
    }
    

    return(-1);
  }

  public void removeRow(int removeIndex)
  {
     // After removal, an empty table clears the results flag. If the removed row was the last one,
     // the start index moves to the page holding the new last row: with a block of 25 and 51 rows,
     // removing index 50 gives ((49/25)*25)+1 = 26.
     super.removeRow(removeIndex);

     if (getLength() == 0)
     {
       m_executionResultsAvailable = false;
     }
     else if (getLength() == removeIndex)
     {
       // In this case we need to adjust the viewport also
       int blockSize = getBlockSize();
       // Integer division finds the page of the new last row and converts it back to a 1-based
       // start index.
       int startIndex = ((removeIndex-1)/blockSize)*blockSize+1;
       setStartIndex(startIndex);
     }
  }

  public int getBlockSize()
  {
    return(super.getBlockSize());
  }

  private static boolean hasPrivsForTarget(PageInfo pageInfo, String targetName, String targetType)
  {
    // Gets a repository connection for the page and delegates the check.
    return(MultiTargetTable.hasPrivsForTarget(MultiTargetUtil.getRepositoryConnection(pageInfo), 
                                              targetName, targetType));
  }

  /******************************************************************
   * Check if the user has privileges on this target.
   *
   * @param  targetName  Name of the target in question.
   * @param  targetType  Type of the target in question.
   * @return             Returns true if user has privileges on the
   *                     target in question, else returns false.
   ******************************************************************/
  private static boolean hasPrivsForTarget(EMConnection repConn, String targetName, String targetType)
  {
      // Returns true only when the repository function returns 1. No connection, an exception, or
      // any other value gives false.
      if (repConn == null)
        return(false);
      
      OracleCallableStatement stmt = null;
      
      // Asks whether the current console user holds OPERATOR_TARGET on the named target, through
      // one bound output and two bound inputs.
      String sql = "begin ? := mgmt_user.has_priv(mgmt_user.get_current_em_user(),'OPERATOR_TARGET',?,?); end;";
  
      int retValue = 0;
      
      try
      {
        stmt = (OracleCallableStatement)repConn.prepareCall(sql);
        stmt.clearParameters();
        stmt.registerOutParameter(1, Types.INTEGER);
        stmt.setString(2, targetName);
        stmt.setString(3, targetType);
        stmt.execute();
          
        retValue = stmt.getInt(1);
      }
      catch (Exception e)
      {
          s_log.error("Exception in hasPrivsForTarget()", e);      
      }
      finally
      {
          // The finally block passes both the connection and the statement to JDBCUtil.close.
          JDBCUtil.close(repConn, stmt);
      }
  
      if (retValue == 1)
          return true;
      else
          return false;
      
  }  

  private static Vector checkTargetsForPriv(PageInfo pageInfo, Object[] keys)
  {
    // Gets a repository connection for the page and delegates the batch check.
    return(MultiTargetTable.checkTargetsForPriv(MultiTargetUtil.getRepositoryConnection(pageInfo), 
                                                keys));
  }

  private static Vector checkTargetsForPriv(EMConnection repConn, Object[] keys)
  {
      // Returns null when there is no connection, but an empty or partial vector when the call
      // itself fails.
      if (repConn == null)
        return(null);
      
      OracleCallableStatement stmt = null;
      ResultSet result = null;
      ResultSet guidCur = null;
      Exception exception = null;
      Vector rows = new Vector();
      
      String sql = 
        "begin ? := mgmt_user.has_priv(mgmt_user.get_current_em_user(),'OPERATOR_TARGET',?); end;";
  
      try 
      { 
        // The keys are wrapped in the repository's MGMT_USER_GUID_ARRAY type for the array
        // overload of has_priv, which returns a cursor.
        ArrayDescriptor guidDesc = ArrayDescriptor.createDescriptor("MGMT_USER_GUID_ARRAY", repConn); 
        ARRAY guidArray = new ARRAY(guidDesc, repConn, keys); 

        stmt = (OracleCallableStatement)repConn.prepareCall(sql);
        stmt.clearParameters();
        stmt.registerOutParameter(1, OracleTypes.CURSOR);
        stmt.setArray(2, guidArray);
        stmt.execute();
          
        guidCur = (ResultSet)stmt.getCursor(1);
        // Collects the first column of each cursor row as a string.
        while (guidCur != null && guidCur.next())
        {
          String guid = guidCur.getString(1);
          rows.add(guid);
        }
      }
      catch (Exception e)
      {
        s_log.error("Exception in checkTargetsForPriv()", e);
      }
      finally
      {
        JDBCUtil.close(guidCur);
        // Passes the connection, statement and result set to JDBCUtil.close after the cursor is
        // closed.
        JDBCUtil.close(repConn, stmt, result);
      }
  
      return(rows);
  }

  public void setColumnRendered(int columnIndex, boolean value)
  {
    // Exposed publicly so that the constructor and callers can hide columns such as the database
    // column.
    super.setColumnRendered(columnIndex, value);
  }

  public static String getRowResults(int row, MultiTargetBean bean, PageInfo pageInfo)
  {
    // Unpacks the servlet context and request from PageInfo for the general version.
    return(getRowResults(row, bean, pageInfo.getServletContext(), pageInfo.getServletRequest()));
  }

  public static String getRowResults(int row, MultiTargetBean bean, 
                                     ServletContext context, HttpServletRequest request)
  {
    // Returns "" when there is no bean, no table, or a null results cell. The table comes from the
    // bean, not from this instance.
    if (bean == null)
      return("");

    MultiTargetTable table = bean.getMultiTargetTable();

    if (table == null)
      return("");

    // A results cell starting with the mode's job-name prefix holds a reference, not output text.
    String results = (String)table.getDataAt(row, MultiTargetTable.COL_IDX_RESULTS);

    String jobNamePrefix;

    // The prefix is chosen from the execute app alone: the SQL prefix for SQL, the command prefix
    // otherwise.
    if (bean.getExecuteApp().equals(MultiTargetUtil.EXECUTE_APP_SQL))
    {
      jobNamePrefix = MultiTargetUtil.JOB_NAME_PREFIX_SQL;
    }
    else
    {
      jobNamePrefix = MultiTargetUtil.JOB_NAME_PREFIX_CMD;
    }
    
    if (results != null && results.startsWith(jobNamePrefix))
    {
      if (bean.getExecuteApp().equals(MultiTargetUtil.EXECUTE_APP_SQL))
      {
        // The reference is resolved by the row's name and raw type; the name comes from the
        // database cell in SQL mode or command mode on databases, and from the host cell
        // otherwise.
        results = WorkProcessingBean.fetchCLOBOnDemand((String)table.getDataAt(row, MultiTargetTable.COL_IDX_DATABASE), 
                                                       (String)table.getDataAt(row, MultiTargetTable.COL_IDX_REAL_TARGET_TYPE), 
                                                       results,
                                                       MultiTargetUtil.getRepositoryConnection(context, request));
      }
      else if (bean.getTargetTypeSelectedValue().equals("oracle_database"))
      {
        results = WorkProcessingBean.fetchCLOBOnDemand((String)table.getDataAt(row, MultiTargetTable.COL_IDX_DATABASE), 
                                                       (String)table.getDataAt(row, MultiTargetTable.COL_IDX_REAL_TARGET_TYPE), 
                                                       results, 
                                                       MultiTargetUtil.getRepositoryConnection(context, request));
      }
      else
      {
        results = WorkProcessingBean.fetchCLOBOnDemand((String)table.getDataAt(row, MultiTargetTable.COL_IDX_HOST),
                                                       (String)table.getDataAt(row, MultiTargetTable.COL_IDX_REAL_TARGET_TYPE), 
                                                       results, 
                                                       MultiTargetUtil.getRepositoryConnection(context, request));
      }

      // Cache the fetched results in the table.
      table.setDataAt(row, MultiTargetTable.COL_IDX_RESULTS, results);
    }

    // Whatever came back is written into the cell, so later calls skip the fetch; a null result is
    // still returned to the caller as "".
    if (results == null)
      results = "";

    return(results);
  }
}
