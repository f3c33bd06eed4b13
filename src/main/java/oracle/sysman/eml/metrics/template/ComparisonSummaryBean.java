/*
 * Builds the data behind a table that lists, for one job execution, each target and whether it
 * matched a template (different or same). getAvailableTargets fills a row list in one of two ways.
 * It either calls a stored procedure with the request's execId and turns each cursor row into a
 * table row, or, on "goto" and "sort" events, reuses the list kept in the session cache under
 * "comparisonSummaryBean". It then applies the sort saved in that cache and wraps the list under
 * "tableDataKey". setColumnHeaderData, getMaxValue and getValue read that wrapped list, so
 * getAvailableTargets must run before them.
 */
package oracle.sysman.eml.metrics.template;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class ComparisonSummaryBean
{
  private static final Category m_log = Category.getInstance(ComparisonSummaryBean.class);

  private ResourceBundle m_sdkUIBundle                  = null;
  private GenDataObjectList m_columnFormatsData   = null;
  /**
   * Holds the row list under the key "tableDataKey"; stays null until getAvailableTargets or
   * setTableData sets it.
   */
  private DataObject m_availableSummaryTableData  = null;
  private GenDataObjectList m_choiceList          = null; // datalist for view modes - for targets - diff / same
  public  DataObjectList m_columnHeaderData       = null;
  /**
   * Sort column index and sort state, copied from the session cache, where
   * ComparisonSummaryHandler.handleSort stores them.
   */
  private String    m_sortValue                  = null;
  private String    m_sortState                  = null;
  private String    m_tempName                   = null;
  private String    m_owner                      = null;
  private String    m_type                       = null;
  private String	m_normalTargetType           = null;
  private String    m_currentViewMode            = null;  // allTargets / diffTargets

  private String    m_noTargetsDisplayLabel            = null;
  /**
   * Kept as the strings "true" or "false"; set to "true" only when the procedure returns a cursor.
   */
  private String    m_showTargetsTable                 = "false";

  /**
   * Localized labels for the two view-mode choices; set only by getAvailableTargets, so
   * getViewModes shows null text before that call.
   */
  private String    m_allTargets                 = null;
  private String    m_diffTargets                = null;
  private ResourceBundle rscBundle = null;

  public ComparisonSummaryBean()
  {
  }

  /**
   * Built once per bean with one text-format entry for each of the two table columns (target name,
   * comparison result).
   */
  public oracle.cabo.ui.data.DataObjectList getColumnFormats()
  {
    if (m_columnFormatsData == null)
    {
      m_columnFormatsData = new GenDataObjectList(false);
      DictionaryData column =  new DictionaryData();
      column.put("columnDataFormat","textFormat");
      (m_columnFormatsData).addItem(column);
      column = new DictionaryData();
      column.put("columnDataFormat","textFormat");
      (m_columnFormatsData).addItem(column);

    }
    return m_columnFormatsData;
  }

  /**
   * Gives the list its two sortable columns, target name and comparison result, each compared on
   * the row key of the same name. A null list is left untouched.
   */
  private void populateColumnHeaderData(GenDataObjectList tableData, HttpServletRequest request)
  {
    if (tableData == null)
    {
      return;
    }
    tableData.setBlockSize(getBlockSize());
    ColumnInfo[] columnInfoArray = null;
    columnInfoArray = new ColumnInfo[2];
    rscBundle = NLSUtil.getBundle(TemplateMsg.class.getName(), request);

    String targetName = rscBundle.getString("TARGET_NAME");
    columnInfoArray[0] = new ColumnInfo(targetName,
    new NamedStringComparator("target_name"),true);

    String compResult = rscBundle.getString("COMPARISON_RESULT");
    columnInfoArray[1] = new ColumnInfo(compResult,
    new NamedStringComparator("comparison_result"),true);
    tableData.setColumnInfo(columnInfoArray);
  }

  public DataObjectList getColumnHeaderData()
  {
    return m_columnHeaderData;
  }

  /**
   * With table data present, the headers come from its own row list. Otherwise a new empty list is
   * built only to produce the same two headers.
   */
  public void setColumnHeaderData(HttpServletRequest request)
  {
    GenDataObjectList tableData = null;
    if (m_availableSummaryTableData != null)
    {
      tableData = (GenDataObjectList)m_availableSummaryTableData.selectValue(null, "tableDataKey");
      populateColumnHeaderData(tableData,request);
      tableData.setBlockSize(getBlockSize());
    }
    else
    {
      tableData = new GenDataObjectList(false);
      tableData.setBlockSize(getBlockSize());
      populateColumnHeaderData(tableData,request);
    }
    m_columnHeaderData = tableData.getColumnData();
  }

  public oracle.cabo.ui.data.DataObject getTableData()
  {
    return m_availableSummaryTableData;
  }

  public void setTableData(oracle.cabo.ui.data.DataObject dataobject)
  {
    // setting the table data  with DataObject
    m_availableSummaryTableData = dataobject;
  }

  /**
   * Fixed page size used for every list this bean exposes.
   */
  public int getBlockSize()
  {
    return 25;
  }

  public long getMinValue()
  {
    return 1;
  }

  /**
   * Total row count for the paging control; 1 when there is no table yet, so the range is 1 to 1.
   */
  public long getMaxValue()
  {
    if (m_availableSummaryTableData == null)
      return 1;

    GenDataObjectList list = (GenDataObjectList)m_availableSummaryTableData.selectValue(null, "tableDataKey");
    return list.getMax();
  }


  /**
   * Returns the 1-based number of the first row shown, while the list start is 0-based; e.g. start
   * 25 gives 26, the first row of page two. The block size is reset to 25 first, because
   * handleGoto leaves it at 1.
   */
  public long getValue()
  {
    if (m_availableSummaryTableData == null)
      return 0;

    GenDataObjectList list = (GenDataObjectList)m_availableSummaryTableData.selectValue(null, "tableDataKey");

    list.setBlockSize(getBlockSize());
    if(m_log.isDebugEnabled())
    {
      m_log.debug("in getValue(), list.getStart() + 1 = " + (list.getStart() + 1));
    }
    return list.getStart() + 1;
  }

  /**
   * The filter "allTargets" shows every row. Any other value shows only rows whose result is
   * "diff". When the filter is absent, the mode is recorded as "diffTargets".
   */
  public void getAvailableTargets(HttpServletRequest request)
  {
    ServletContext context  = request.getSession(true).getServletContext();
    HttpSession session     = request.getSession();

    rscBundle = NLSUtil.getBundle(TemplateMsg.class.getName(), request);
    m_allTargets = rscBundle.getString("ALL_TARGETS");
    m_diffTargets = rscBundle.getString("DIFF_TARGETS");

    GenDataObjectList targetList  = new GenDataObjectList();

    OracleCallableStatement stmt  = null;

    int tempIndex                 = 0;
    int typeIndex                 = 0;
    int nameIndex                 = 0;
    int resultIndex               = 0;
    int diffIndex                 = 0;
    int ownerIndex                = 0;
    int applyOptionIndex          = 0;
    String tempName               = "";
    String type                   = "";
    String name                   = "";
    String result                 = "";
    String diff                   = "";
    String owner                  = "";
    String applyOption            = "";

    String eventName = request.getParameter("event");
    String currentViewMode = request.getParameter("currentViewModeFilter");
    boolean viewMode = false;
    if (currentViewMode != null)
    {
      setCurrentViewMode(currentViewMode);
      if ("allTargets".equals(currentViewMode))
      {
        viewMode = true;
      }
      else
      {
        viewMode = false;
      }
    }
    else
    {
      setCurrentViewMode("diffTargets");
    }
    // Parameter 1 takes the execution id, parameter 2 returns a cursor of result rows and
    // parameter 3 returns the record count.
    String queryString            = "begin em_comparison_ui.get_comparison_summary_details(?, ?, ?); end;";
    CacheManager cacheManager = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName = "comparisonSummaryBean";
    /* Check the cache */
    HashMap cacheData = (HashMap)cacheManager.getCachedObject(session, cacheName);
    if(cacheData == null)
    {
      cacheData = new HashMap();
    }

    // On paging or sorting the rows come from the session cache instead of the database. If the
    // cache has no "row" entry, an empty list is used instead.
    if ("goto".equals(eventName) || "sort".equals(eventName))
    {
      targetList = (GenDataObjectList)cacheData.get("row");
      if (targetList == null)
      {
        targetList = new GenDataObjectList();
      }
    }
    else //default behavior
    {
      String jobName              = request.getParameter("jobName");
      String jobType              = request.getParameter("jobType");
      String jobID                = request.getParameter("jobID");
      String execID               = request.getParameter("execId");
      String templateTargetType   = request.getParameter("templateTargetType");
      String returnURL            = null;

      OracleConnection conn = null;
      ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
      ResultSet rs1  = null;
      try
      {
        conn = (OracleConnection) connSrv.getConnection(request);
        stmt = (OracleCallableStatement)conn.prepareCall(queryString);
        stmt.clearParameters();
        stmt.setString(1, execID);
        stmt.registerOutParameter(2, OracleTypes.CURSOR);
        stmt.registerOutParameter(3, OracleTypes.NUMERIC);
        stmt.execute();
        // Rows are read only when the count is above zero; otherwise the no-targets label is shown
        // instead of the table.
        int numRecords = stmt.getInt(3);
        if (numRecords > 0)
        {
          // The return link points back to the job results page for this execId and is built once,
          // then carried in every row's message.
          HashMap compProps = new HashMap();
          compProps.put("event", "showSingleExJob") ;
          compProps.put("showRun", "");
          compProps.put("execId", execID);

          // URL of the job results page
          returnURL = URLUtil.getURL(ServletUtil.getServletContextPath(request, "jobs/results"), compProps, null, true);

          rs1 = stmt.getCursor(2);
          if(rs1 != null)
          {
            m_showTargetsTable = "true";
            // Column positions are looked up by name once, then reused for every row.
            tempIndex    = rs1.findColumn("template_name");
            typeIndex    = rs1.findColumn("target_type");
            nameIndex    = rs1.findColumn("target_name");
            resultIndex  = rs1.findColumn("result");
            diffIndex    = rs1.findColumn("area_of_diff");
            ownerIndex   = rs1.findColumn("template_owner");
            applyOptionIndex = rs1.findColumn("apply_option");
          }
          else
          {
            m_showTargetsTable = "false";
            setNoTargetsDisplayLabel(request);
          }

          DictionaryData dataRow =  null;
          MessageManager mm = null;
          InterPageMessage destURLIPM = null;
          while ((rs1 != null) && (rs1.next()))
          {
            // Template name and owner are overwritten on every row, so after the loop they hold
            // the last row's values; constructDiffURL reads m_tempName, so it must be set before
            // that call.
            m_tempName    = rs1.getString(tempIndex);
            type          = rs1.getString(typeIndex);
            m_owner       = rs1.getString(ownerIndex);
            applyOption   = rs1.getString(applyOptionIndex);
            name          = rs1.getString(nameIndex);
            result        = rs1.getString(resultIndex);
            diff          = rs1.getString(diffIndex);
            mm = MessageManager.getInstance(request.getSession());
            destURLIPM = new InterPageMessage();
            // Message body attached to each diff link, carrying the area of difference, the
            // template owner, the return link and the apply option.
            HashMap securedProps = new HashMap();
            securedProps.put("showMetrics",diff);
            securedProps.put("sourceContext",Integer.toString(1));
            securedProps.put("destContext",Integer.toString(0));
            securedProps.put("templateOwner",m_owner);
            securedProps.put("returnURL", returnURL);
            securedProps.put("applyOption",applyOption);
            destURLIPM.setBody(securedProps);

            // In all-targets mode every row is added; only "diff" rows get a diffDestination link,
            // and the rest are labelled SAME.
            if (viewMode)  //true - all
            {
              dataRow = new DictionaryData();
              putData(dataRow, "target_name", name);
              if ("diff".equals(result))
              {
                String diffDest = constructDiffURL(request, type, name);
                String newURL = mm.appendToURL(diffDest, destURLIPM);
                putData(dataRow, "diffDestination", newURL);

                putData(dataRow, "comparison_result", rscBundle.getString("DIFFERENT"));
              }
              else
              {
                putData(dataRow, "comparison_result", rscBundle.getString("SAME"));
              }
              targetList.addItem(dataRow);
            }
            else //false - show only the differences
            {
              // In differences-only mode, rows whose result is not "diff" are dropped.
              if ("diff".equals(result))
              {
                // construct the diff destination string
                dataRow = new DictionaryData();
                putData(dataRow, "target_name", name);
                String diffDest = constructDiffURL(request, type, name);
                String newURL = mm.appendToURL(diffDest, destURLIPM);
                putData(dataRow, "diffDestination", newURL);

                putData(dataRow, "comparison_result", rscBundle.getString("DIFFERENT"));
                targetList.addItem(dataRow);

              }
            }
          }
        }
        else
        {
          m_showTargetsTable = "false";
          setNoTargetsDisplayLabel(request);
        }
      }
      catch (SQLException e)
      {
        m_showTargetsTable = "false";
        m_noTargetsDisplayLabel = String.valueOf(e.getMessage());
        m_log.error( "ComparisonSummaryBean:getAvailableTargets:: Error in obtaining data= " + e.getMessage(), e);
      }
      finally
      {
        JDBCUtil.close(conn, stmt, rs1);
      }
      // type holds the last row read, or "" when no row was read.
      setTargetType(type,request);
      setNormalTargetType(type);
      // Attaches the column comparators to the fresh list before it is sorted and cached.
      populateColumnHeaderData(targetList,request);

      if (targetList != null)
      {
        if(targetList.getLength() > 0)
        {
          targetList.sort(0);
        }
      }

      // The apply option cached here comes from the last row read; ComparisonSummaryHandler reads
      // it back when a template is applied.
      cacheData.put("row", targetList);
      cacheData.put("applyOption", applyOption);
      cacheManager.setCachedObject(session, cacheName, cacheData, Long.MAX_VALUE);
    }

    //Do sorting if already in cache else reset back to default value
    int columnIndex = 0;
    if (cacheData  != null)
    {
      // The sort column and state come from whatever handleSort last saved; both are null until a
      // sort event occurs.
      m_sortValue = (String)cacheData.get("value");
      m_sortState = (String)cacheData.get("state");
    }
    else
    {
      cacheData = new HashMap();
    }
    // On paging or sorting, the saved column is reused, and a non-numeric value falls back to
    // column 0. With no state it calls sort(column). A state of "ascending" passes false as the
    // second argument, and any other state passes true.
    if ("goto".equals(eventName) || "sort".equals(eventName))
    {
      if (targetList != null)
      {
        if (m_sortValue != null)
        {
          try
          {
            columnIndex = Integer.parseInt (m_sortValue);
          }
          catch (NumberFormatException nfe)
          {
            /* do nothing */
          }
          if (m_sortState == null || m_sortState.trim().equals(""))
          {
            targetList.sort(columnIndex);
          }
          else
          {
            boolean ascending = false;
            if ("ascending".equals(m_sortState))
            {
              ascending = true;
            }
            targetList.sort(columnIndex, !ascending) ;
          }
        }
        else
        {
          targetList.sort(0);
        }
      }
    }
    else //default
    {
      // A fresh query always resets the sort to column 0.
      targetList.setSortState(0,true);
      targetList.sort(0);
    }


    // Restores the page size, which handleGoto may have set to 1, and rewraps the list under the
    // key the getters read.
    targetList.setBlockSize(getBlockSize());
    m_availableSummaryTableData = new oracle.cabo.ui.data.DictionaryData("tableDataKey",targetList);
  }

  /**
   * Builds the link to the compare-settings page from the current m_tempName, the row's target
   * type and the target name.
   */
  private String constructDiffURL(HttpServletRequest request, String type, String name)
  {
    HashMap diffURLMap = new HashMap();
    diffURLMap.put("templateName", m_tempName);
    diffURLMap.put("templateTargetType", type);
    diffURLMap.put("targetName", name);
    String diffDest = URLUtil.getURL(ServletUtil.getServletContextPath(request, "metrics/template/compareSettingsUI"), diffURLMap, null, true);
    return diffDest;
  }

  /**
   * A null data object or key is ignored; a null value is stored as an empty string.
   */
  void putData(DictionaryData data,String key, Object value)
  {
    if(data==null || key==null)
    {
      return;
    }
    if (value==null)
      data.put(key,"");
    else
      data.put(key,value);

      if(m_log.isDebugEnabled())
    {
      m_log.debug(key + " = " + value);
    }
  }


  /**
   * Uses the localized label for the type, or the raw type when no label is found.
   */
  private void setTargetType(String targetType, HttpServletRequest request)
  {
    m_type = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
    if (m_type  == null)
    {
      m_type = targetType;
    }
  }

  public String getTargetType()
  {
    return m_type;
  }

  public void setNormalTargetType(String targetType)
  {
	m_normalTargetType = targetType;
  }

  public String getNormalTargetType()
  {
    return m_normalTargetType;
  }
  public String getTemplateName()
  {
    return m_tempName;
  }

  public String getTemplateOwner()
  {
    return m_owner;
  }

  public String getCurrentViewMode()
  {
    return m_currentViewMode;
  }

  public void setCurrentViewMode(String currentViewMode)
  {
    m_currentViewMode = currentViewMode;

  }


  /**
   * Rebuilt on every call with the two choices "allTargets" and "diffTargets".
   */
  public GenDataObjectList getViewModes()
  {
    m_choiceList = new GenDataObjectList(false);
    DictionaryData row =  new DictionaryData();

    row = new DictionaryData();
    row.put("text",m_allTargets);
    row.put("value", "allTargets");
    (m_choiceList).addItem(row);

    row = new DictionaryData();
    row.put("text", m_diffTargets);
    row.put("value", "diffTargets");
    (m_choiceList).addItem(row);

    return m_choiceList;
  }

  public String getShowTargetsTable()
  {
    return m_showTargetsTable;
  }

  public String getNoTargetsDisplayLabel()
  {
      return m_noTargetsDisplayLabel;
  }

  private void setNoTargetsDisplayLabel(HttpServletRequest request)
  {
    rscBundle = NLSUtil.getBundle(TemplateMsg.class.getName(), request);
    m_noTargetsDisplayLabel = rscBundle.getString("COMPARE_SUMMARY_NO_TARGETS_DISPLAY");
  }
}
