package oracle.sysman.eml.metrics.template;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedNumericComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class TemplatesSetupData
{
  private static final Category m_log =
    Category.getInstance(TemplatesSetupData.class);

  // private member data ...
  private HttpServletRequest m_request = null;
  private ServletContext m_context = null;
  private HttpServletResponse m_response = null;
  private HttpSession m_session = null;
  private String m_contextPath = null;
  private String m_consoleServletPath = null;
  private Map m_properties = null;
  private Map m_queryParams = null;
  private Map m_map = null;
  private ResourceBundle  	m_mntrBundle = null;
  private ResourceBundle  	m_templBundle = null;
  private ResourceBundle    m_commonBundle = null;  
  private String m_nodeValue = null;
  private String  m_pendingChangesNodeValue = "okNode";
  private String  m_tableErrorMessage = null;
  private String  m_pendingChangesErrorMessage = null;
  private String  m_errorMessage = null;
  private String  m_warningMessage = null;
  private String  m_informationalMessage = null;
  private Boolean m_showErrorMessage = Boolean.FALSE;
  private Boolean m_showWarningMessage = Boolean.FALSE;
  private Boolean m_showInformationalMessage = Boolean.FALSE;
  private String  m_searchString = null;
  private Boolean m_hasOutOfBoxTemplate = Boolean.FALSE;
  private int     m_allPendingChanges = 0;  // don't display pending changes at all if all == 0
  private DataObject  m_tableData = null; // the table data
  private GenDataObjectList m_columnFormatsData = null;
  protected static final String TEMPLATES_KEY = "templates";

  /**
   * constructor ...
   *
   * @param pageInfo
   */
  public TemplatesSetupData(PageInfo pageInfo)
  {
    m_request = pageInfo.getServletRequest();
    m_context = pageInfo.getServletContext();
    m_response = pageInfo.getServletResponse();
    m_session = m_request.getSession();
    m_properties = pageInfo.getProperties();
    m_queryParams = pageInfo.getQueryParams();
    m_map = ContextUtil.getContext(m_properties);
    m_contextPath =  EMServletUtil.getContextPath(m_context) + "/";
    m_consoleServletPath =  EMServletUtil.getConsoleServletPath(m_context) + "/";
    m_mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request);
    m_commonBundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(), m_request);
    m_templBundle = NLSUtil.getBundle(TemplateMsg.class.getName(), m_request);
    m_nodeValue = "okNode";
  }

  public String getNodeValue()
  {
    return m_nodeValue;
  }

  public void setNodeValue(String s)
  {
    m_nodeValue = s;
  }

  public Boolean getShowErrorMessage()
  {
    return m_showErrorMessage;
  }

  public void setShowErrorMessage(Boolean b)
  {
    m_showErrorMessage = b;
  }

  public String getErrorMessage()
  {
    return m_errorMessage;
  }

  public void setErrorMessage(String s)
  {
    m_errorMessage = s;
  }

  public Boolean getShowWarningMessage()
  {
    return m_showWarningMessage;
  }

  public void setShowWarningMessage(Boolean b)
  {
    m_showWarningMessage = b;
  }

  public String getWarningMessage()
  {
    return m_warningMessage;
  }

  public void setWarningMessage(String s)
  {
    m_warningMessage = s;
  }

  public Boolean getShowInformationalMessage()
  {
    return m_showInformationalMessage;
  }

  public void setShowInformationalMessage(Boolean b)
  {
    m_showInformationalMessage = b;
  }

  public String getInformationalMessage()
  {
    return m_informationalMessage;
  }

  public void setInformationalMessage(String s)
  {
    m_informationalMessage = s;
  }

  public String getTableErrorMessage()
  {
    return m_tableErrorMessage;
  }

  public void setTableErrorMessage(String s)
  {
    m_tableErrorMessage = s;
  }

  public Boolean getHasOutOfBoxTemplate()
  {
    return m_hasOutOfBoxTemplate;
  }

  public String getSearchString()
  {
    return m_searchString;
  }

  public void setSearchString(String s)
  {
    m_searchString = s;
  }

  /**
   * Get the cache name to access table data from CacheManager service
   * @return String
   */
  protected static String getCacheName()
  {
    return "metrics/template/templatesSetup";
  }

  /**
   * Return the timestamp of the table generation for the popup tooltip
   * and the refresh timestamp.
   *
   * @return String localized date of table timestamp
   */
  public String getTimestamp()
  {
    return NLSUtil.getFormattedDate(m_context,
                                    m_request,
                                    new java.util.Date());
  }

  /**
   * get the descriptive text to display
   * @return String descriptive text
   */
  public String getDescriptiveText()
  {
    return m_templBundle.getString("TEMPLATES_SETUP_DESCRIPTIVE_TEXT");
  }

  /**
   *private helper method to get table column header data for setup page.
   *
   * @param tableData
   */
  private void populateTableHeaderData(GenDataObjectList tableData)
  {
    if (tableData == null)
    {
      return;
    }

    // *****************************************************************
    // set up table header info
    ColumnInfo[] colInfo = new ColumnInfo[6]; // do this b/f iterating through result set
    colInfo[0] = new ColumnInfo(m_mntrBundle.getString("NAME"), new NamedStringComparator("templateNameKey"), false);
    colInfo[1] = new ColumnInfo(m_mntrBundle.getString("TARGET_TYPE"), new NamedStringComparator("templateTargetType"), true);
    colInfo[2] = new ColumnInfo(m_templBundle.getString("PENDING_CHANGES_HEADER"), new NamedNumericComparator("pendingChanges"), true);
    colInfo[3] = new ColumnInfo(m_mntrBundle.getString("OWNER"), new NamedStringComparator("templateOwner"), true);
    colInfo[4] = new ColumnInfo(m_templBundle.getString("LAST_MODIFIED_BY"), new NamedStringComparator("templateLastModifiedBy"), false);
    colInfo[5] = new ColumnInfo(m_templBundle.getString("LAST_MODIFIED_ON"), new TimestampComparator("timeStamp"), true);
    tableData.setColumnInfo(colInfo);
  }


  /**
   * return the column table header
   * @return DataObjectList - return column (table header) formats
   */
  public DataObjectList getTableColumnHeaders()
  {
    if (m_tableData != null)
    {
      GenDataObjectList tableData = (GenDataObjectList) m_tableData.selectValue(null, "tableDataKey");
      return tableData.getColumnData();
    }
    return null;
  }

  /**
   * return the column formats
   * @return DataObjectList - return column formats
   */
  public DataObjectList getTableColumnFormats()
  {
    m_columnFormatsData = new GenDataObjectList(false);
    DictionaryData column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    m_columnFormatsData.addItem(column);
    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");   // td needs class=textFormat
    m_columnFormatsData.addItem(column);
    column = new DictionaryData();
    column.put("columnDataFormat", "numberFormat"); // td needs class=numberFormat
    m_columnFormatsData.addItem(column);
    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");   // td needs class=textFormat
    m_columnFormatsData.addItem(column);
    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");   // td needs class=textFormat
    m_columnFormatsData.addItem(column);
    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");   // td needs class=textFormat
    m_columnFormatsData.addItem(column);

    return m_columnFormatsData;
  }


  /**
   * get the min value of the table data to display
   * @return long min
   */
  public long getMinValue()
  {
    return 1;
  }

  /**
   * get the max value of the table data to display
   * @return long max
   */
  public long getMaxValue()
  {
    GenDataObjectList list = (GenDataObjectList) m_tableData.selectValue(null, "tableDataKey");
    return list.getMax();
  }

  /**
   * get the actual value of the table data to display
   * @return long table value
   */
  public long getTableValue()
  {
    GenDataObjectList list = (GenDataObjectList) m_tableData.selectValue(null, "tableDataKey");
    long tableValue = list.getStart() + 1;
    if (m_log.isDebugEnabled())
      m_log.debug("in getTableValue(), list.getStart() + 1 = " + tableValue);
    return tableValue;
  }

  /**
   * return table data
   * @return DataObject
   */
  public DataObject getTableData()
  {
    return m_tableData;
  }

  /**
   * helper method to generate link to Pending Changes page from Setup page.
   *
   * @param templateName
   * @param templateTargetType
   * @return String
   */
  private String getPendingChangesDestination(String templateName, String templateTargetType)
  {
    String pendingChangesDestination = null;  // this should never be null in the normal case

    HashMap pageProperties = new HashMap();
    pageProperties.put("templateName"       , templateName);
    pageProperties.put("templateTargetType" , templateTargetType);
    pageProperties.put("target"             , "");
    pageProperties.put("view"               , "pending");
    pageProperties.put("prefillFilters"     , "true");
    pendingChangesDestination = URLUtil.getURL(ServletUtil.getServletContextPath(m_request, "metrics/template/pendingChanges"), pageProperties, null);
    return pendingChangesDestination;
  }


  /**
   * get link to all pending changes
   * @return String - link to all pending changes
   */
  public String getAllPendingChangesDestination()
  {
    String allPendingChangesDestination = null;  // this should never be null in the normal case

    HashMap pageProperties = new HashMap();
    pageProperties.put("templateName"       , "");
    pageProperties.put("templateTargetType" , "");
    pageProperties.put("target"             , "");
    pageProperties.put("view"               , "pending");
    pageProperties.put("prefillFilters"     , "true");
    allPendingChangesDestination = URLUtil.getURL(EMServletUtil.getConsoleServletPath(m_context) + "/" + "metrics/template/pendingChanges", pageProperties, null);
    return allPendingChangesDestination;
  }

  /**
   * helper method to get true or false string value
   * @return String
   */
  public String getHasAllPendingChanges()
	{
		if (m_allPendingChanges > 0)
			return "true";
		else
			return "false";
	}

  /**
   * helper method to get template name link
   * @param rowID - row ID to get template name
   * @return String - template name link
   */
  public String getTemplateNameClickBinding(String rowID)
  {
    return "submitForm('templatesSetupForm'" + "," + 0 + "," + "{event:\'" + "View" + "\'," + "source:\'" + escapeJSString(rowID) + "\'}" + ", false); return false;";
  }

  /**
   * helper method to escape a value placed inside a quoted script string
   * @param s - value to escape
   * @return String - escaped value
   */
  private static String escapeJSString(String s)
  {
    if (s == null)
      return s;
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&' || c < 0x20)
      {
        String hex = Integer.toHexString(c);
        sb.append("\\u");
        for (int j = hex.length(); j < 4; j++)
          sb.append('0');
        sb.append(hex);
      }
      else
      {
        sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * helper method to return the pending changes for all templates
   */
  private void getAllPendingChanges()
  {
    OracleConnection connection = null; 
    OracleCallableStatement stmt = null;
    ConnectionService connectionService = (ConnectionService)ServiceUtil.getService(m_context, ConnectionService.class.getName());    

    // initialize exception/error string
    Exception ex = null;

    try
    {
    	    connection = (OracleConnection)connectionService.getConnection(m_request);
        stmt = (OracleCallableStatement) connection.prepareCall("begin ? := emd_mntr.get_pending_changes(); end;");
        stmt.clearParameters();
        stmt.registerOutParameter(1, java.sql.Types.NUMERIC);
        stmt.execute();
        m_allPendingChanges = stmt.getInt(1);
    }
    catch (Exception e)
    {
      m_pendingChangesNodeValue = "errNode";
      String errorMessage = e.getMessage();
      m_log.error(errorMessage, e);

      setPendingChangesErrorMessage(MessageFormat.format(m_mntrBundle.getString("ERR_RETRIEVING"), errorMessage));
      return;
    }
    finally
    {
      JDBCUtil.close(connection, stmt);
    }
  }

  /**
   * helper method to get all pending changes value
   * @return String value of all pending changes
   */
  public String getAllPendingChangesValue() 
  {
    return String.valueOf(m_allPendingChanges);
  }

  /**
   * helper method to get pending changes node value 
   * @return pending changes node value
   */
  public String getPendingChangesNodeValue()
  {
    return m_pendingChangesNodeValue;
  }

  /** 
    * helper method to set pending changes error message
    */
  private void setPendingChangesErrorMessage(String s)
  {      
    m_pendingChangesErrorMessage = s;
  }

  /** 
    * helper method to return pending changes error message
    */
  public String getPendingChangesErrorMessage()
  {      
    return m_pendingChangesErrorMessage;
  }
  
  /**
   * retrieves template children records from database
   * @param query - template query
   */
  protected void getTemplates(String query)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("TemplatesSetupData.getTemplates: IN");

    // get pending changes so this does not need to be computed for each row
    getAllPendingChanges();
    
    GenDataObjectList list = null;
    HashMap cacheData = null;
    int columnIndex = -1;
    String sortValue = "";
    String sortState = "";


    // get cache name
    String cacheName = getCacheName();
    if (m_log.isDebugEnabled())
      m_log.debug("cacheName: " + cacheName);

    // content cache on the page should have the sort info of the column
    CacheManager cacheManager = (CacheManager) ServiceUtil.getService(m_context,
                                             "oracle.sysman.emSDK.svc.cache.CacheManager");
    cacheData = (HashMap) (cacheManager.getCachedObject(m_session, cacheName));
    if (cacheData != null)
    {
      list = (GenDataObjectList) cacheData.get(TEMPLATES_KEY);

      sortValue = (String) cacheData.get("value");
      sortState = (String) cacheData.get("state");
      if (m_log.isDebugEnabled())
      {
        m_log.debug("sortValue = " + sortValue);
        m_log.debug("sortState = " + sortState);
      }
    }
    else
    {
      if (m_log.isDebugEnabled())
        m_log.debug("cacheData is null!!");

      cacheData = new HashMap();
    }

    if (list != null)
    {
      if (m_log.isDebugEnabled())
        m_log.debug("Using cached data for Templates table");
        
        //get hasOutOfBoxTemplate from cache
        m_hasOutOfBoxTemplate = (Boolean)cacheData.get("hasOutOfBoxTemplate");

      // for state check (sort) - if it is null then get the state of the
      // page cached instance variable
      if (sortValue != null)
      {
        try
        {
          columnIndex = Integer.parseInt(sortValue);
        }
        catch (NumberFormatException ne)
         {
          // keep the default column index
        }

        if (sortState == null || sortState.trim().equals(""))
        {
          list.sort(columnIndex);
        }
        else
        {
          boolean ascending = false;
          if (sortState.equals("ascending"))
          {
            ascending = true;
          }
          // pass NOT to sort
          list.sort(columnIndex, !ascending);
        }
      }
      else
      {
        list.sort(0);
      }

      // put table data into dictionary
      m_tableData = new DictionaryData("tableDataKey", list);
    }
    else
    {
      if (m_log.isDebugEnabled())
        m_log.debug("Calling createTable with DB connection");

      Connection connection = null;
      PreparedStatement stmt = null;
      ConnectionService connectionService = (ConnectionService)ServiceUtil.getService(m_context, ConnectionService.class.getName());    

      // initialize exception/error string
      Exception ex = null;
      String errMsg = "";
      ResultSet resultData = null;
      try
      {
        connection = (OracleConnection)connectionService.getConnection(m_request);
        stmt = connection.prepareStatement(query);

        if (m_log.isDebugEnabled())
          m_log.debug("SETUP TEMPLATES QUERY: " + query);

        stmt.clearParameters();
        resultData = stmt.executeQuery();

        createTable(resultData);
      }
      catch (Exception e)
      {
        m_nodeValue = "errNode";
        String errorMessage = e.getMessage();
        m_log.error(errorMessage, e);

        setTableErrorMessage(MessageFormat.format(m_mntrBundle.getString("ERR_RETRIEVING"), errorMessage));
      }
      finally
      {
        JDBCUtil.close(resultData);
        JDBCUtil.close(connection, stmt);
      }
      if (m_log.isDebugEnabled())
        m_log.debug("TemplatesSetupData.getTemplates: OUT");
    }

  }

  /**
   * private helper method that creates GenDataObject for templates Setup page.
   * @param resultData
   */
  private void createTable(ResultSet resultData)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("TemplatesSetupData.createTable: IN");
    
    GenDataObjectList tableData = new GenDataObjectList(); //this is for the table on this page
    DictionaryData rowData = null;
    boolean queryFailed = false;

    populateTableHeaderData(tableData);

    if (m_log.isDebugEnabled())
      if (resultData != null)
        m_log.debug("Result data is NOT null");

    try
    {
      while (resultData != null && resultData.next())
      {
        rowData = new DictionaryData();

        // extract data from result set ...
            String templateName = resultData.getString(resultData.findColumn("template_name"));
            String templateTargetType = resultData.getString(resultData.findColumn("target_type"));
            int pendingChanges = resultData.getInt(resultData.findColumn("count"));
            String templateOwner = resultData.getString(resultData.findColumn("owner"));
            int isPublic = resultData.getInt(resultData.findColumn("is_public"));

            Timestamp lastModifiedOn = resultData.getTimestamp(resultData.findColumn("last_updated_date"));
            String lastModifiedBy = resultData.getString(resultData.findColumn("last_updated_by"));
            if (m_log.isDebugEnabled())
            {
                m_log.debug("templateName: " + templateName);
                m_log.debug("templateTargetType: "+ templateTargetType);
                m_log.debug("pendingChanges: "+ pendingChanges);
                m_log.debug("templateOwner: "+ templateOwner);
                m_log.debug("isPublic: "+ isPublic);
                m_log.debug("lastModifiedOn: "+ lastModifiedOn);
                m_log.debug("lastModifiedBy: "+ lastModifiedBy);
            }

        Locale locale = NLSUtil.getClientLocale(m_request);
        // for user-defined templates
        if (isPublic == 0)
        {
          putData(rowData, "templateIsPublic", "false");

          // do data formatting here - not in template (jsp page)
          putData(rowData, "templateLastModifiedBy", lastModifiedBy);
          putData(rowData, "timeStamp", lastModifiedOn);
          String lastModifiedOnString = NLSUtil.getFormattedDate(locale, lastModifiedOn, java.text.DateFormat.MEDIUM);
          lastModifiedOnString = lastModifiedOnString + " " + NLSUtil.getRepositoryTZID(m_request);
          putData(rowData, "templateLastModifiedOn", lastModifiedOnString);
        }
        else
        {
          // out of box template
          m_hasOutOfBoxTemplate = Boolean.TRUE;

          putData(rowData, "templateIsPublic", "true");

          // do data formatting here - not in template (jsp page)
          putData(rowData, "templateLastModifiedBy", m_mntrBundle.getString("DATA_NOT_AVAILABLE_STRING"));
          putData(rowData, "timeStamp", new Timestamp(0));
          putData(rowData, "templateLastModifiedOn", m_mntrBundle.getString("DATA_NOT_AVAILABLE_STRING"));
        }

        String localizedTargetType = TargetMetricUtil.getLocalizedTargetTypeLabel(m_request, templateTargetType);

        putData(rowData, "templateNameKey", templateName);
        putData(rowData, "templateNameClickBinding", getTemplateNameClickBinding(templateName + "|" + templateTargetType));
        putData(rowData, "templateTargetType", templateTargetType);
        putData(rowData, "templateTargetTypeNLS", localizedTargetType);

        // pending changes
        putData(rowData, "pendingChanges", new Integer(pendingChanges));
        if (pendingChanges > 0)
        {
          putData(rowData, "hasPendingChanges", "true");
          putData(rowData, "pendingChanges", String.valueOf(pendingChanges));
          putData(rowData, "pendingChangesDestination", getPendingChangesDestination(templateName, templateTargetType));
        }
        else
        {
          // this is for column data in table on setup page
          putData(rowData, "hasPendingChanges", "false");
          putData(rowData, "pendingChanges", "0");
        }

        putData(rowData, "templateOwner", templateOwner);
        tableData.addItem(rowData);
      }
    }
    catch (SQLException e)
    {
      queryFailed = true;
      m_nodeValue = "errNode";
      String errorMessage = e.getMessage();
      m_log.error(errorMessage, e);
      m_errorMessage = MessageFormat.format(m_mntrBundle.getString("ERR_QUERY_RESULTS"), errorMessage);
    }

    tableData.setBlockSize(25);
    tableData.sort(0, false);

    m_tableData = new DictionaryData("tableDataKey", tableData);

    // create cache
    String cacheName = getCacheName();
    if (m_log.isDebugEnabled())
        m_log.debug("cacheName = " + cacheName);
    HashMap cacheData = new HashMap();
    CacheManager cacheManager = (CacheManager) ServiceUtil.getService(m_context,
                                                               "oracle.sysman.emSDK.svc.cache.CacheManager");
    // put list in cacheData
    cacheData.put(TEMPLATES_KEY, tableData);
    cacheData.put("hasOutOfBoxTemplate", m_hasOutOfBoxTemplate);
    if (!queryFailed)
      cacheManager.setCachedObject(m_session, cacheName, cacheData, Long.MAX_VALUE);

    if (m_log.isDebugEnabled())
      m_log.debug("TemplatesSetupData.createTable: OUT");
  }

  /**
   * Helper method to delete a template
   *
   * @param templateName
   * @param templateTargetType
   */
  protected Exception deleteTemplate(String templateName, String templateTargetType)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("TemplatesSetupData.deleteTemplate: IN");

    // get connection
    ConnectionService connectionService =
        (ConnectionService)ServiceUtil.getService(m_context, ConnectionService.class.getName());

    Connection connection = null;
    OracleCallableStatement stmt = null;

    Exception exception = null;
    try
    {
        String query = "begin mgmt_template.delete_template(?,?); end;";
        connection = (OracleConnection)connectionService.getConnection(m_request);
        stmt = (OracleCallableStatement)connection.prepareCall(query);

        stmt.clearParameters();

        stmt.setString(1, templateTargetType);
        stmt.setString(2, templateName);

        stmt.execute();
        connection.commit();
    }
    catch (Exception e)
    {
      exception = e;
    }
    finally
    {
      if (exception != null)
      {
        JDBCUtil.forceTransactionRollback(connection);
      }
      JDBCUtil.close(connection, stmt);
    }

    if (m_log.isDebugEnabled())
      m_log.debug("TemplatesSetupData.deleteTemplate: OUT");
    
    return exception;
  }


  /**
   * Enhanced HashMap put method, which will insert a "" in
   * replacement of null
   *
   * @param data - target of data insertion
   * @param key - key for data insertion
   * @param value - data value
   */
  void putData(DictionaryData data, String key, Object value)
  {
    if ((data == null) || (key == null))
    {
      return;
    }

    if  (value == null)
    {
      data.put(key, "");
    }
    else
    {
      data.put(key, value);
    }
  }
}
