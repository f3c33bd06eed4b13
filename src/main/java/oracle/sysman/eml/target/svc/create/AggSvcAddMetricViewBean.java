/*
 * Backs the page that adds or edits a metric on an aggregate service by promoting metrics taken
 * from its subservices. The constructor reads the request, the resource bundles and the cached
 * model bean, then sets the header and calls checkForWarning. That call builds the subservice
 * list, and building it runs one database query per subservice through getAvailableMetricsList.
 * State lasting across requests lives in a per-page DictionaryData from
 * AggSvcUtil.getCachedPageObject, keyed by m_fileName, which holds the two ServiceMetricBean
 * entries, metric caches and table data. getTableDataForSingleMetric must store tableDataKey
 * before getSelection reads it.
 */
package oracle.sysman.eml.target.svc.create;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.collection.Parameter;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.target.svc.AggSvcMsg;
import oracle.sysman.eml.target.svc.AggSvcUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class AggSvcAddMetricViewBean
{
  private AggSvcModelBean    m_modelBean   = null;
  private HttpServletRequest m_request      = null;
  private ServletContext      m_context         = null;
  private String                   m_fileName    = null;
  private ResourceBundle        m_aggSvcMsg   = null;
  private ResourceBundle        m_sdkMsg      = null;
  private ResourceBundle        m_mntrBundle        = null;
  private GenDataObjectList     m_perfList        = null;
  private GenDataObjectList   m_perfStatList  = null;
  /**
   * Subservices that offer at least one metric of the requested type; built once per bean by
   * getServicesList and reused by every later caller.
   */
  private GenDataObjectList   m_subSvcList         = null;
  /**
   * Stays null unless checkForWarning finds no subservice with metrics to promote.
   */
  private DictionaryData         m_warning   = null;
  private boolean                   m_isEditMode      = false;
  private boolean                   m_editMetric = false;
  /**
   * Assigned only when getIsEditMode finds edit mode, so outside edit mode it stays null.
   */
  private String                   m_editStyleClass = null;
  private Map                   m_map             = null;

  private String                   m_pageHeader = null;
  private String                   m_sortValue    = null;
  private String                   m_sortState   = null;
  private String                    m_gotoValue = null;

  private GenDataObjectList m_columnFormatsData        = null;
  private GenDataObjectList m_statcolumnFormatsData = null;
  /**
   * Sent as the rowId parameter by getOnChangeServiceDest; it starts at 0.
   */
  private int                   m_rowIndex        = 0;

  /**
   * These two values pick the page-cache key that getAvailableMetricsList fills,
   * serviceMetricCache for the single-subservice mode and statserviceMetricCache for the
   * multi-subservice mode, and getAddMetricType returns them.
   */
  protected static String CREATE_FROM_SINGLE_SUBSVC  = "singleSubsvc";
  protected static String CREATE_FROM_MULTI_SUBSVCS    = "multiSubsvcs";

  private static final Category m_log = Category.getInstance (AggSvcAddMetricViewBean.class);

  /**
   * Constructor.
   */
  public AggSvcAddMetricViewBean(PageInfo pageInfo)
  {
    m_request = pageInfo.getServletRequest();
    m_context  = pageInfo.getServletContext();
    m_fileName = pageInfo.getFileName();
    m_aggSvcMsg = NLSUtil.getBundle (AggSvcMsg.class.getName(), m_request);
    m_sdkMsg = NLSUtil.getBundle (SDKUIMsg.class.getName(), m_request);
    m_mntrBundle = NLSUtil.getBundle (MntrResourceBundle.class.getName(), m_request);
    m_map = pageInfo.getProperties();
    // The model bean supplies the subservice list used by getServicesList.
    m_modelBean = AggSvcUtil.getCachedModelBean(pageInfo);

    String edit = m_request.getParameter("editMetric");
    // Only the exact value "true" turns on m_editMetric; any other value or a missing parameter
    // leaves it false.
    if(edit != null && edit.equals("true"))
    {
      m_editMetric = true;
    }

    // The header is set first; checkForWarning then builds m_subSvcList, which queries the
    // database once per subservice.
    setPageHeader();
    checkForWarning();
  }

  public void setPageHeader()
  {
    m_request.getParameter("target");

    //Set the service type
    String type = m_request.getParameter("type");

    String metricType = m_request.getParameter("metricType");
    String stepName = null;
		// Edit or add mode decides the message family, and metricType picks the entry in it; any
		// value other than perfType or usageType, null included, selects the business-metric
		// message.
		if(AggSvcUtil.isEditMetric(m_request, m_context, m_fileName))
    {
      if("perfType".equals(metricType))
        stepName = m_aggSvcMsg.getString("EDIT_PERF_METRIC");
      else if("usageType".equals(metricType))
        stepName =  m_aggSvcMsg.getString("EDIT_USAGE_METRIC");
      else
        stepName =  m_aggSvcMsg.getString("EDIT_BUSINESS_METRIC");
    }
    else //add mode
    {
      if("perfType".equals(metricType))
        stepName = m_aggSvcMsg.getString("ADD_PERF_METRIC");
      else if("usageType".equals(metricType))
        stepName =  m_aggSvcMsg.getString("ADD_USAGE_METRIC");
      else
        stepName =  m_aggSvcMsg.getString("ADD_BUSINESS_METRIC");
    }

    // The type is checked only when it is present and non-empty; an invalid type puts an errors
    // attribute on the request and returns before m_pageHeader is assigned, so getPageHeader then
    // returns null.
    if(type != null && type.length() >0)
    {
      boolean isValidType = AggSvcUtil.validateTargetType(m_request, m_context, type, "is_aggregate_service");
      ArrayList <ErrorData> errorList = new ArrayList<ErrorData>();
      if(! isValidType)
      {
        ErrorData error = new ErrorData(false,
                                m_mntrBundle.getString("TARGET_TYPE"),
                                m_aggSvcMsg.getString("TARGET_TYPE_INVALID"),
                                "", "", "", "", "error");
        errorList.add(error);
        m_request.setAttribute("errors", AggSvcUtil.getErrorData(errorList));
        return;
      }
    }

    m_pageHeader = stepName;
  }

  public String getPageHeader()
  {
    return m_pageHeader;
  }

  public void checkForWarning()
  {
    // After this call m_subSvcList is non-null, so the length test below can run.
    getServicesList();
    if(m_subSvcList.getLength() == 0)
    {
      // The warning data is created lazily and keeps the warningOccurred flag and its message.
      if(m_warning == null)
        m_warning = new DictionaryData();
      m_warning.put("warningOccurred", Boolean.TRUE.toString());
      m_warning.put("warningMessage", m_aggSvcMsg.getString("NO_METRICS_TO_PROMOTE_WARNING"));
    }
  }

  public DictionaryData getWarningMsg()
  {
      return m_warning;
  }

  public String getInstructionText()
  {
    String metricType = m_request.getParameter("metricType");
    String instructionText = null;
    // perfType fills the SELECT_METRIC_INSTR placeholder with the performance label; every other
    // metric type gets the usage label.
    if(metricType.equals("perfType"))
      instructionText = MessageFormat.format(m_aggSvcMsg.getString("SELECT_METRIC_INSTR"), m_aggSvcMsg.getString("PERFORMANCE_L"));
    else
      instructionText = MessageFormat.format(m_aggSvcMsg.getString("SELECT_METRIC_INSTR"), m_aggSvcMsg.getString("USAGE_L"));

    return instructionText;
  }

  public String getInstruction1Text()
  {
    String metricType = m_request.getParameter("metricType");
    String instructionText = null;

    // The three metric types each map to their own first instruction line, with business as the
    // fallback for unknown values.
    if(metricType.equals("perfType"))
      instructionText = m_aggSvcMsg.getString("ADD_METRIC_PERF_INSTR1");
    else if(metricType.equals("usageType"))
      instructionText = m_aggSvcMsg.getString("ADD_METRIC_USAGE_INSTR1");
    else
      instructionText = m_aggSvcMsg.getString("ADD_METRIC_BUSINESS_INSTR1");

    return instructionText;
  }

  public String getServiceMetricName()
  {
    DictionaryData data = (DictionaryData) AggSvcUtil.getCachedPageObject(m_request, m_context,
                                                            m_fileName);
	// Reads the single-subservice bean that the page cache keeps under serviceMetricBean.
	ServiceMetricBean sBean = (ServiceMetricBean) data.selectValue(null, "serviceMetricBean");
    return sBean.getServiceMetricName();
  }
  public String getStatServiceMetricName()
  {
	  DictionaryData data = (DictionaryData) AggSvcUtil.getCachedPageObject(m_request, m_context,
              m_fileName);
  // Reads the statistical bean kept under statserviceMetricBean.
  ServiceMetricBean sBean = (ServiceMetricBean) data.selectValue(null, "statserviceMetricBean");
  return sBean.getServiceMetricName();
	}

  public boolean getIsEditMode()
  {
    // Edit mode is worked out again on every call instead of being read from the m_isEditMode
    // field.
    m_isEditMode = AggSvcUtil.isEditModeForAddMetric(m_request, m_context, m_fileName);
    if(m_isEditMode)
      m_editStyleClass = "OraDataText"; // read-only text

    return m_isEditMode;
  }

  public String getEditStyleClass()
  {
    // A null style class triggers a fresh mode check, so outside edit mode every call asks
    // AggSvcUtil again and still returns null.
    if(m_editStyleClass == null)
    {
      getIsEditMode();
    }
    return m_editStyleClass;
  }

  public String getServiceChoice()
  {
	DictionaryData data = (DictionaryData) AggSvcUtil.getCachedPageObject(m_request, m_context,
    																	m_fileName);
	ServiceMetricBean sBean = (ServiceMetricBean) data.selectValue(null, "serviceMetricBean");
	ArrayList list = sBean.getComponentMetrics();

	String name = null;
	// The value is built as targetName, SEP, targetType from the first component metric, the same
	// format getServicesList stores as serviceName, so the dropdown can preselect it; with no
	// component metric the result is null.
	if(list != null && list.size() > 0)
	{
		HashMap map = (HashMap) list.get(0);
		return ((String) map.get("targetName") + AggSvcUtil.SEP + (String) map.get("targetType"));
	}

	return null;
  }

  public String getStatServiceChoice()
  {
	DictionaryData data = (DictionaryData) AggSvcUtil.getCachedPageObject(m_request, m_context,
				                                             m_fileName);
	ServiceMetricBean sBean = (ServiceMetricBean) data.selectValue(null, "statserviceMetricBean");
	ArrayList list = sBean.getComponentMetrics();

	String name = null;
	// Same as getServiceChoice but taken from the statistical bean's first component metric.
	if(list != null && list.size() > 0)
	{
		HashMap map = (HashMap) list.get(0);
		return ((String) map.get("targetName") + AggSvcUtil.SEP + (String) map.get("targetType"));
	}

	return null;
  }

	public String getMetricChoice()
	{
		DictionaryData data = (DictionaryData) AggSvcUtil.getCachedPageObject(m_request, m_context,
        																m_fileName);
		ServiceMetricBean sBean = (ServiceMetricBean) data.selectValue(null, "serviceMetricBean");
		ArrayList list = sBean.getComponentMetrics();

		String name = null;
		// Returns the metricNameColumn key (metric name, SEP, column, SEP, collection) of the
		// first component metric, or null when none is chosen.
		if(list != null && list.size() > 0)
		{
			HashMap map = (HashMap) list.get(0);
			return (String) map.get("metricNameColumn");
		}

		return null;
	}

  public String getMetricType()
  {
	String metricType = m_request.getParameter("metricType");
	// Any metric type other than perfType is shown with the usage label.
	if(metricType.equals("perfType"))
		return m_aggSvcMsg.getString("PERFORMANCE");

	return m_aggSvcMsg.getString("USAGE");
  }

  public String getAddMetricType()
  {
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(m_context, "oracle.sysman.emSDK.svc.cache"
      + ".CacheManager");
    // The page cache is fetched from the CacheManager service directly, keyed by the session and
    // m_fileName.
    DictionaryData data = (DictionaryData) cacheMgr.getCachedObject(m_request.getSession(), m_fileName);
    String metricType = m_request.getParameter("selectedMetricType");
    ServiceMetricBean statBean = (ServiceMetricBean) data.selectValue(null, "statserviceMetricBean");
    // A missing or empty selectedMetricType means the mode is inferred from the statistical bean.
    if (   metricType == null
        || metricType.length() == 0)
      //we will get metricType == null when Create from existing Metric dialog is not shown.
    {
      if ( statBean != null )
      { // promoting statistical metric from multiple subservices
        // More than one component metric means the metric draws on several subservices; for
        // example two entries give multiSubsvcs and one gives singleSubsvc.
        if( statBean.getComponentMetrics().size() > 1 )
          return CREATE_FROM_MULTI_SUBSVCS;
        else
          return CREATE_FROM_SINGLE_SUBSVC;
      }
      else
        //initially we need to show single subservice and promote just one perf metric
        return CREATE_FROM_SINGLE_SUBSVC;
    }

    return metricType;
  }


  public DataObjectList getServicesList()
  {
    // The list is computed at most once per bean; later calls return it without querying again.
    if( m_subSvcList != null)
    {
      //already set
      return m_subSvcList;
    }
    DictionaryData cacheData =
        (DictionaryData)AggSvcUtil.getCachedPageObject(m_request, m_context, m_fileName);
    String metricType = m_request.getParameter("metricType");
    //Get the services list from the model bean
    ArrayList svcList = m_modelBean.getSubservices();
    m_subSvcList = new GenDataObjectList(false);
    DictionaryData data = null;
    // A null subservice list from the model bean yields an empty result.
    for(int i=0; svcList != null && i<svcList.size(); i++)
    {
      data = new DictionaryData();
      SelectedTarget target = (SelectedTarget) svcList.get(i);
      String tName = target.getTargetName();
      String tType = target.getTargetType();
      String serviceName = tName + AggSvcUtil.SEP + tType;
      // Each call queries the database and replaces serviceMetricCache in the page cache, so after
      // the loop that cache holds the metrics of the last subservice queried without error.
      ArrayList aList = getAvailableMetricsList(tName, tType, metricType, CREATE_FROM_SINGLE_SUBSVC);
      // Subservices with no metrics of the requested type are left out of the dropdown.
      if(aList != null && aList.size() >0)
      {
        // The label reads "name (type label)" and falls back to the raw type when no localized
        // label exists.
        String typeDisplay =TargetMetricUtil.getLocalizedTargetTypeLabel (m_request, tType);
        typeDisplay = (typeDisplay != null ) ? typeDisplay : tType;
        data.put("serviceName", serviceName);
        data.put("targetName", tName + " (" + typeDisplay + ")");
        data.put("targetType", tType);
        m_subSvcList.addItem(data);
      }
    }
    // set the available services list, so we do not need to re-compute it
    cacheData.put("availSubServicesList", m_subSvcList);
    return m_subSvcList;
  }

  public DataObjectList getTableDataForSingleMetric()
  {
    DictionaryData cacheData =
        (DictionaryData)AggSvcUtil.getCachedPageObject(m_request, m_context, m_fileName);
    ServiceMetricBean sBean = (ServiceMetricBean) cacheData.selectValue(null, "serviceMetricBean");

    // setup the metric name and metric column
    ArrayList compList = sBean.getComponentMetrics();
    String serviceName = null;
    String targetName = null;
    String targetType = null;
    String metricType = null;
    String metricNameColumn = null;
    metricType = m_request.getParameter("metricType");

    // A component metric already chosen decides the target; otherwise the target comes from the
    // serviceChoice parameter or from the first listed subservice.
    if( compList != null &&
      compList.size() >= 1
      )
    { // a component metric is already selected
        HashMap map = (HashMap) compList.get(0);
        targetName = (String) map.get("targetName");
        targetType = (String) map.get("targetType");
        metricNameColumn = (String) map.get("metricNameColumn");
    }
    else
    { // when services drop down is selected
        serviceName = m_request.getParameter("serviceChoice");
        // No serviceChoice parameter means the page was reached from the previous step, so the
        // first subservice is used.
        if( serviceName == null )
        {
          //when navigating to this screen from previous screen
          //set the first service in the services list
          if(m_subSvcList == null)
            getServicesList();
          // With no subservices there is nothing to query, and an empty table is returned.
          if(m_subSvcList.getLength() == 0 )
          {
            //no services, cant get any metrics
            return new GenDataObjectList(false);
          }
          
          DictionaryData firstRow = (DictionaryData) m_subSvcList.getItem(0);
          serviceName = (String) firstRow.selectValue(null, "serviceName");
        }
        // serviceName has the form targetName SEP targetType and is split back into its two parts.
        targetName = AggSvcUtil.parseFirstTokenFromString (serviceName);
        targetType =  AggSvcUtil.parseSecondTokenFromString(serviceName);
        // The bean's components are replaced by one entry for the chosen target with an empty
        // metric, and this happens only when a type was parsed.
        if( targetType != null)
        {
          sBean.clearComponentMetrics();
          sBean.addComponentMetric(targetName, targetType, "");
        }
      compList = sBean.getComponentMetrics();
    }
    // This query also refreshes serviceMetricCache to hold the chosen target's metrics.
    ArrayList list = getAvailableMetricsList(targetName, targetType, metricType, CREATE_FROM_SINGLE_SUBSVC);

    m_perfList = new GenDataObjectList(true);
    DictionaryData data = null;
    for( int i=0; i<list.size(); i++)
    {
      HashMap target = (HashMap)list.get(i);
      data = new DictionaryData();
      data.put("metricColumn", (String)target.get("metricColumn") );
      data.put("metricNameColumn", (String)target.get("metricNameColumn") );
      m_perfList.addItem(data);
    }

    // Stored as tableDataKey; getSelection reads it to find the row to highlight.
    cacheData.put("tableDataKey", m_perfList);
    return m_perfList;
  }

  public DataObject getTableDataForStatistical()
  {
    DictionaryData cacheData =
        (DictionaryData) AggSvcUtil.getCachedPageObject(m_request, m_context, m_fileName);
    GenDataObjectList m_perfStatList = new GenDataObjectList(false);
    ServiceMetricBean sBean = (ServiceMetricBean) cacheData.selectValue(null, "statserviceMetricBean");
    ArrayList list = sBean.getComponentMetrics();
    DictionaryData row = null;
    if(m_subSvcList == null )
        getServicesList();
    // With no component metric yet, the first subservice is seeded as a component so the table
    // starts with one row.
    if( list.size() < 1  && m_subSvcList.getLength() >0    )
     {
       //happens for first time for a metric under a new target type, when change in target type is clicked
        DictionaryData firstRow = (DictionaryData) m_subSvcList.getItem(0);
        String serviceName = (String) firstRow.selectValue(null, "serviceName");
        String tName = AggSvcUtil.parseFirstTokenFromString(serviceName);
        String tType = AggSvcUtil.parseSecondTokenFromString(serviceName);
        sBean.addComponentMetric(tName, tType, "");
     }


    // Rows are built only when some subservice offers metrics; otherwise the table has column
    // headers and no rows.
    if( m_subSvcList != null && m_subSvcList.getLength() > 0 )
    {
    	for(int i=0; i<list.size(); i++)
    	{
			row = new DictionaryData();
			HashMap map = (HashMap) list.get(i);
			String tName = (String) map.get("targetName");
			String tType = (String) map.get("targetType");
			String metricNameColumn = (String) map.get("metricNameColumn");

			String serviceName = tName + AggSvcUtil.SEP + tType;
	    	// Each row's metric dropdown comes from getMetricsList, which caches the query per
	    	// service in availableMetricsMap.
	    	DataObjectList mList = getMetricsList(serviceName, metricNameColumn, CREATE_FROM_MULTI_SUBSVCS);

			//Fill the dictionary with services, metrics and selected values
			row.put("statmetricsList", mList);
			row.put("statservicesList", m_subSvcList);
			row.put("statselectedServiceName", serviceName);
			row.put("statselectedMetricName", metricNameColumn);
			// Row i gets "removeFunc(i)" as its remove action, so the index must match the
			// component's position in the bean.
			row.put("removeRow", getRemoveRowDest(i));
			m_perfStatList.addItem(row);
    	}
    }

    // The three headers line up by position with the three formats from
    // getColumnFormatsForStatistical.
    ColumnInfo[] columnInfoArray = null;
    int csize = 3;
    columnInfoArray = new ColumnInfo[csize];
    columnInfoArray[0] = new ColumnInfo(m_aggSvcMsg.getString("SUBSERVICE"), null, false);
    columnInfoArray[1] = new ColumnInfo(m_mntrBundle.getString("METRIC_NAME"), null, false);
    columnInfoArray[2] = new ColumnInfo(m_sdkMsg.getString("REMOVE"), null, false);
	m_perfStatList.setColumnInfo(columnInfoArray);

    if(cacheData != null)
    {
      // m_sortValue and m_gotoValue are both read from the cached "value" entry, and m_sortState
      // from "state".
      m_sortValue = (String)cacheData.selectValue(null, "value");
      m_sortState = (String)cacheData.selectValue(null, "state");
      m_gotoValue = (String)cacheData.selectValue(null, "value");
    }
    AggSvcUtil.setTableNavigation(m_perfStatList,
                                    m_gotoValue,
                                    m_sortValue,
                                    m_sortState);
    cacheData.put("statTableData", m_perfStatList);
    // The whole page cache is returned, and callers read the table from its statTableData entry.
    return cacheData;
  }


	public DataObjectList getMetricsList(String selectedServiceName, String selectedMetricName,
	    								String serviceMetricType)
	{
		GenDataObjectList list = new GenDataObjectList(false);
	    DictionaryData pageCache =
	        (DictionaryData)AggSvcUtil.getCachedPageObject(m_request, m_context, m_fileName);
		DictionaryData data = null;
		// availableMetricsMap maps a serviceName (targetName SEP targetType) to the metric rows
		// already fetched for it.
		HashMap map = (HashMap) pageCache.selectValue(null, "availableMetricsMap");
		if( map == null )
		{
			map = new HashMap();
		}

		ArrayList availableMetricsList = (ArrayList) map.get(selectedServiceName);
		// On a cache miss the service is queried once and the result stored; an empty result is
		// stored too, so that service is not queried again on this page.
		if(availableMetricsList == null)
		{
			String tName = AggSvcUtil.parseFirstTokenFromString(selectedServiceName);
			String tType = AggSvcUtil.parseSecondTokenFromString(selectedServiceName);

			String metricType = m_request.getParameter("metricType");
			availableMetricsList = getAvailableMetricsList(tName, tType, metricType, serviceMetricType);
			map.put(selectedServiceName, availableMetricsList);
		}

		for(int i=0; i<availableMetricsList.size(); i++)
		{
			HashMap target = (HashMap) availableMetricsList.get(i);
			data = new DictionaryData();
			data.put("metricColumn", (String) target.get("metricColumn"));
			data.put("metricNameColumn", (String) target.get("metricNameColumn"));
			list.addItem(data);
		}
		// The map is written back because it may have been created just above.
		pageCache.put("availableMetricsMap", map);
		return list;
	}


  public ArrayList getAvailableMetricsList(String targetName, String targetType,
                                            String metricType, String selmetricType)
  {
    ConnectionService connSrv =
        (ConnectionService)ServiceUtil.getService(m_context, ConnectionService.class.getName());
    OracleCallableStatement stmt = null;
    Connection conn = null;
    ResultSet result0 = null;
    Exception ex = null;
    String query;
    ArrayList list = new ArrayList();

    try
    {
      // The PL/SQL call takes target name, target type and metric type and returns an
      // AGGSERVICE_METRIC_ARRAY in its fourth parameter.
      query = "begin em_aggsvc_ui.get_service_metrics(?,?,?,?); end;";
      conn = (OracleConnection) connSrv.getConnection(m_request);
      stmt = (OracleCallableStatement) conn.prepareCall(query);
      stmt.clearParameters();
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      stmt.setString(3, metricType);
      stmt.registerOutParameter(4, OracleTypes.ARRAY, "AGGSERVICE_METRIC_ARRAY");
      stmt.execute();

      ARRAY metricsList = (ARRAY) stmt.getARRAY(4);
      ArrayList serviceMetricsList = new ArrayList();
      populateMetricsList(metricsList, serviceMetricsList);

      // metricsMap is keyed by metricNameColumn, so two metrics with the same key keep only the
      // later bean.
      HashMap metricsMap = new HashMap();
      for( int i=0; i<serviceMetricsList.size(); i++)
      {
        ServiceMetricBean sBean = (ServiceMetricBean)serviceMetricsList.get(i);
        String metricIdStr = null;

        metricIdStr = sBean.getMetricNameColumn();

        HashMap rowData = new HashMap();
        rowData.put("metricColumn", sBean.getServiceMetricName());
        rowData.put("metricNameColumn", metricIdStr);
        list.add(rowData);

        //in addition store all metrics for this target in a hashmap
        //call this map serviceMetricCache
        metricsMap.put(metricIdStr, sBean);
      }
      DictionaryData pageCache =
          (DictionaryData)AggSvcUtil.getCachedPageObject(m_request, m_context,
                                                  m_fileName);
      // The mode picks the cache key: null or singleSubsvc writes serviceMetricCache, multiSubsvcs
      // writes statserviceMetricCache, and any other value stores nothing.
      if( selmetricType == null ||
        selmetricType.equals(CREATE_FROM_SINGLE_SUBSVC)
        )
      {
        pageCache.put("serviceMetricCache", metricsMap);
      }
      else if( selmetricType == null ||
        selmetricType.equals(CREATE_FROM_MULTI_SUBSVCS))
      {
        pageCache.put("statserviceMetricCache", metricsMap);
      }
    }
    catch(SQLException e)
    {
      ex = e;
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      // Closing happens in finally so the connection and statement are released whether or not the
      // call failed.
      JDBCUtil.close(result0);
      JDBCUtil.close(conn, stmt);
    }
    // The failure message is shown to the user through the request's errors attribute instead of
    // being thrown.
    if(ex != null)
    {
      ErrorData error = new ErrorData(false, "",
                                      ex.getMessage(),
                                      "","","","","");
      ArrayList errorList = new ArrayList();
      errorList.add(error);
      m_request.setAttribute("errors", AggSvcUtil.getErrorData(errorList));
    }
    return list;
  }

  private boolean populateMetricsList(ARRAY metricsList, ArrayList newList)
                                      throws SQLException
  {
    // A null array adds nothing and returns false.
    if(metricsList == null)
      return false;

    // Each element is a STRUCT whose attributes are read by position; position 3 is not read here.
    Object[] metricsArray = (Object []) metricsList.getArray();
    for(int i=0; i<metricsArray.length; i++)
    {
      STRUCT metric = (STRUCT) metricsArray[i];
      ServiceMetricBean sBean = new ServiceMetricBean();
      Object[] metricObj = metric.getAttributes();

      String metricName     = (String) metricObj[0];
      String metricCol      = (String) metricObj[1];
      String collName       = (String) metricObj[2];

      if(collName == null)
        collName = "";

      // The displayed name is the collection name when it is non-empty, else the metric column;
      // for metric "Load", column "cpu" and a null collection the name is "cpu" and the key is
      // "Load" SEP "cpu" SEP "".
      String serviceMetricName = ("".equals(collName) ? metricCol : collName);

      // Null thresholds become empty strings, while operator, home-page flag and function are kept
      // as returned, null included.
      String warningThreshold = (String) metricObj[4];
      if(warningThreshold == null)
        warningThreshold = "";
      String criticalThreshold = (String) metricObj[5];
      if(criticalThreshold == null)
        criticalThreshold = "";

      String operator = (String) metricObj[6];
      String showInHomePage = (String) metricObj[7];
      String statEvalFunc = (String) metricObj[8];

      sBean.setMetricNameColumn(metricName + AggSvcUtil.SEP + metricCol + AggSvcUtil.SEP + collName);
      sBean.setServiceMetricName(serviceMetricName);
      sBean.setWarningThreshold(warningThreshold);
      sBean.setCriticalThreshold(criticalThreshold);
      sBean.setOperator(operator);
      sBean.setShowChartOnHomepage(showInHomePage);
      sBean.setFunction(statEvalFunc);

      newList.add(sBean);
    }
    return true;
  }

	public String getRemoveRowDest(int index)
	{
		// For example index 2 gives "removeFunc(2)", a client-side call for the matching table
		// row.
		return "removeFunc(" + index + ")";
	}


	public String getDeleteSourceImage()
	{
		return EMServletUtil.getContextPath(m_context) + "/images/" + "deleteicon_enabled.gif";
	}


  /**
   * Method to initialize onChange event handler for service name drop down
   * @return FirePartialAction object
   */
  public FirePartialAction getOnChangeServiceDest()
  {
     // Changing the service dropdown fires onChangeServiceName and re-renders only the
     // availableStatMetrics region, passing the row index as rowId.
     FirePartialAction partialAction = new FirePartialAction("onChangeServiceName", true,
                                new String[] {"availableStatMetrics"
                                               });
      Parameter[] params = new Parameter[1];
      Parameter param = new Parameter();
      param.setKey("rowId");
      param.setValue(String.valueOf(m_rowIndex));
      params[0] = param;
      partialAction.setParameters(params);
    return partialAction;
  }

	public int getSelection()
	{
	    m_request.getParameter("metricType");
	    DictionaryData pageCache =
	        (DictionaryData) AggSvcUtil.getCachedPageObject(m_request, m_context,m_fileName);

	    // Both cached entries must exist: the bean for the chosen metric and tableDataKey from
	    // getTableDataForSingleMetric.
	    ServiceMetricBean sBean = (ServiceMetricBean) pageCache.selectValue(null, "serviceMetricBean");
	    GenDataObjectList perfList = (GenDataObjectList) pageCache.selectValue(null, "tableDataKey");
		ArrayList compList = sBean.getComponentMetrics();

		// With no chosen metric the first row is selected.
		if(compList == null || compList.isEmpty())
			return 0;

		HashMap compMap = (HashMap) compList.get(0);
		String compMetricName = (String) compMap.get("metricNameColumn");
		// Returns the index of the row whose metricNameColumn matches the chosen metric, or 0 when
		// none matches.
		for(int i=0; i<perfList.getLength(); i++)
		{
			DictionaryData row = (DictionaryData) perfList.getActualItem(i);
			String name = (String) row.selectValue(null, "metricNameColumn");
			if(name.equals(compMetricName))
				return i;
		}
		return 0;
	}

  public long getMinValue()
  {
    return 1;
  }

  public long getMaxValue()
  {
    // Without a statistical table the navigation range is treated as a single page.
    if(m_perfStatList  == null)
      return 1;
    return m_perfStatList.getMax();
  }

  public long getValue()
  {
     // The displayed position is 1-based, so a table starting at index 0 shows 1.
     if(m_perfStatList  == null)
      return 0;
     return m_perfStatList.getStart()  + 1;
  }

	public DataObjectList getColumnHeaderDataForStatistical()
  {
    if(m_perfStatList == null)
    {
      // The field is filled from the statTableData entry of the page cache that
      // getTableDataForStatistical returns.
      DictionaryData data = (DictionaryData) getTableDataForStatistical();
      m_perfStatList = (GenDataObjectList) data.selectValue(null, "statTableData");
    }
		return m_perfStatList.getColumnData();
	}



    public String getStatFunction()
    {
      DictionaryData pageCache =
         (DictionaryData)AggSvcUtil.getCachedPageObject(m_request, m_context, m_fileName);

       // The aggregation function is taken from the statistical bean kept in the page cache.
       ServiceMetricBean sBean = (ServiceMetricBean) pageCache.selectValue(null, "statserviceMetricBean");
    return sBean.getFunction();

    }

  public DataObjectList getColumnFormatsForStatistical()
  {
    // Built once per bean: two text columns at 15% each for subservice and metric, then a 10%
    // icon-button column for removal, in header order.
    if( m_columnFormatsData == null )
    {
      m_columnFormatsData = new GenDataObjectList(false);
      DictionaryData column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      column.put("width", "15%");
      m_columnFormatsData.addItem(column);

      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      column.put("width", "15%");
      m_columnFormatsData.addItem(column);

      column = new DictionaryData();
      column.put("columnDataFormat", "iconButtonFormat");
      column.put("width", "10%");
      m_columnFormatsData.addItem(column);
    }

    return m_columnFormatsData;
  }

  public FirePartialAction getGoAddMetricEvent()
  {
    // Going ahead with the add re-renders only the listMetrics region through a partial page
    // event.
    FirePartialAction partialAction = new FirePartialAction("GoAddMetric", true,
                                          new String[] {"listMetrics"});
    return partialAction;
  }

}
