/*
 * Builds a side-by-side comparison of one user-defined metric collection, as defined in a template
 * and as found on a target, for a page that shows it as a table with an explanatory tip. The
 * PageInfo constructor captures request properties and resource bundles. init then reads a
 * session-cached pair of MonitoringSettings objects and, through getCollectionConfig, extracts
 * each side's statement, value type, output type, alert message and flags into fields. createTable
 * copies those fields into one data row and compares them into mismatch flags,
 * getUDMDefnTableUINode builds the two column groups from per-placeholder header entries, and
 * setTip picks one message from the flags, so these calls must run in that order.
 */
package oracle.sysman.eml.metrics.template;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.DataScopeBean;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.beans.table.ColumnGroupBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.search.util.SearchResourceBundle;
import oracle.sysman.eml.metrics.target.CollectionConfig;
import oracle.sysman.eml.metrics.target.MonitoringSettings;
import oracle.sysman.eml.metrics.target.Policy;
import oracle.sysman.eml.mntr.metrics.MetricColumnMetadata;
import oracle.sysman.eml.mntr.metrics.MetricDetailUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;

import org.apache.log4j.Category;

/**
 * Instances hold per-request state: the string fields start empty, are overwritten by the PageInfo
 * constructor and init, and the getters expose the computed header, tip and table to the page.
 */
public class UDMCompareSettingsUIBean extends PageHandler
{
  /**
   *  The logger for the class.
   */
  private static final Category m_log = Category.getInstance(CompareSettingsUIBean.class);
  /**
   * Metric and column names for each side; init resolves both sides against m_templateTargetType,
   * so only the metric and column names differ between them.
   */
  private String          m_templateMetricName            = "";
  private String          m_templateMetricColumn          = "";
  private String          m_targetMetricName              = "";
  private String          m_targetMetricColumn            = "";
  private String          m_templateName                  = "";
  private String          m_templateOwner                 = "";
  private String          m_localizedTemplateType         = "";
  private String          m_collectionName                = "";
  private String          m_templateTargetType            = "";
  private String          m_templateOutputType            = "";
  private String          m_templateValueType             = "";
  /**
   * Statement text of the collection: the "command" property for host targets, "sqlstmt" for
   * oracle_database and rac_database targets, and empty for any other target type.
   */
  private String          m_templatePropValue             = "";
  private String          m_targetOutputType              = "";
  private String          m_targetValueType               = "";
  private String          m_targetPropValue               = "";
  private String          m_targetName                    = "";
  private String          m_templateID                    = "";
  private String          m_targetID                      = "";
  /**
   * Unlike the other per-side strings, these alert messages can become null in
   * getCollectionConfig, and that decides later whether the alert message column is shown.
   */
  private String          m_templateMsg                   = "";
  private String          m_targetMsg                     = "";
  private String          m_subPageHeader                 = "";
  private String          m_tipString                     = "";

	/**
	 * Request and context from PageInfo, used for bundle lookups and for initialising the Template
	 * bean in getCollectionConfig, independently of the arguments passed to init.
	 */
	private HttpServletRequest m_request                           = null;
  private ServletContext     m_context                           = null;
	
	private int             m_isOverride                    = 0;	// 0-Override Enabled; >0 - Override Disabled
	private int             m_isUDMDelete                   = 0;  // 0-Not marked for delete; >0 - Marked for delete
	private int             m_UDMTypeDiff                   = 0; 	// 0- No type mismatch; 1- Type mismatch
	/**
	 * Set to 1 in createTable when the target statement differs from the template's while the
	 * types match, override is enabled and the template side is not marked for delete.
	 */
	private int				m_UdmDefDiff 					  = 0;
	/**
	 * Set to 1 in getUDMDefnTableUINode when the alert messages differ; setTip reads it, so the
	 * table must be built before the tip.
	 */
	private int             m_UdmMsgMismatch                = 0;
	private int				m_additionalKeys 				= 0; // 0-Not additional Keys; 1-Additional Keys Indicator
	private int             TEMPLATE_CONTEXT                = 3; // To indicate that it is Source context (Template)
  private int             TARGET_CONTEXT                  = 2; // To indicate that it is Destination context (Target)
	/**
	 * Number of columns in each column group, counted from placeholder 0; recomputed on every
	 * table build.
	 */
	private int	            NUM_COLS                        = 0;
	private TableBean       m_compareSettingsTable          = null;
	/**
	 * Row list built once; later createTable calls reuse it and skip recomputing the type,
	 * definition and additional-key flags.
	 */
	private GenDataObjectList tableData                 = null;
	private DataObject      m_tableData                     = null;
  private TableLayoutBean m_tableLayout                   = null;
  private ResourceBundle  m_mntrBundle                    = null;
  private ResourceBundle  m_sdkBundle                     = null;
  private ResourceBundle  m_templBundle                   = null;

  public UDMCompareSettingsUIBean()
  {
    super();
  }
  /**
   * Reads the comparison parameters from the page properties; a missing property leaves its field
   * null rather than the empty default. The bundles resolved here are needed by init and the table
   * builders, so the no-argument constructor alone does not prepare the bean for init.
   */
  public UDMCompareSettingsUIBean(PageInfo pageInfo)
	{

    m_context    = pageInfo.getServletContext();
	  m_request    = pageInfo.getServletRequest();
    Map properties = pageInfo.getProperties();
    m_localizedTemplateType = (String) properties.get("localizedTargetType");
    m_templateOwner = (String) properties.get("templateOwner");
    m_targetName = (String) properties.get("targetName");
    m_templateName = (String) properties.get("templateName");
    m_templateTargetType = (String) properties.get("templateTargetType");
    m_templateMetricName = (String) properties.get("templateMetricName");
    m_templateMetricColumn = (String) properties.get("templateMetricColumn");
    m_targetMetricName = (String) properties.get("targetMetricName");
    m_targetMetricColumn = (String) properties.get("targetMetricColumn");
    m_collectionName = (String) properties.get("collectionName");
    m_mntrBundle    = NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request);
    m_sdkBundle     = NLSUtil.getBundle(SDKUIMsg.class.getName(),m_request);
    m_templBundle   = NLSUtil.getBundle(TemplateMsg.class.getName(),m_request);
  } 

	
	public String getTip()
	{
	  return m_tipString;
	}
	public String getSubPageHeader()
	{
	  return m_subPageHeader;
	}
	public String getTemplateOwner()
	{
	  return m_templateOwner;
	}
	public String getTemplateName()
	{
	  return m_templateName;
	}
	public String getLocalizedTemplateType()
	{
	  return m_localizedTemplateType;
	}
	public String getCollectionName()
	{
	  return m_collectionName;
	}
	public void setSubPageHeader(String subPageHeader)
	{
	  m_subPageHeader = subPageHeader;
	}
	public void setTemplateOwner(String templateOwner)
	{
	  m_templateOwner = templateOwner;
	}
	public void setLocalizedTemplateType(String localizedTemplateType)
	{
	  m_localizedTemplateType = localizedTemplateType;
	}
	public void setTemplateName(String templateName)
	{
	  m_templateName = templateName;
	}
	
    /**
     * Holds the table that createTable builds; null until init or a setter call.
     */
    public TableBean getCompareSettingsTable()
    { 
    	return m_compareSettingsTable;
	}
    
    public void setCompareSettingsTable(TableBean tableBean)
    { 
    	m_compareSettingsTable	= tableBean;
	}


	/**
	 * The legend table is only held for the page; nothing in this class builds it.
	 */
	public TableLayoutBean getLegendTable()
	{
		return (TableLayoutBean) m_tableLayout ;				
	}
	/**
	 *@param table The TableLayoutBean set from the page.
	 */
	public void setLegendTable(TableLayoutBean table)
	{
		m_tableLayout = table;
	}
	
	
	/**
	 * Fills every field that the table and tip depend on. When the session holds no UDM cache, all
	 * per-side values become empty strings before the table is built.
	 */
	public void init( ServletContext context, HttpServletRequest request) 
	{
    // Both lookups use the template's target type. A missing metadata entry leaves the GUIDs
    // empty, so the later collection lookup uses just the collection name as its key.
    MetricColumnMetadata templateMetadata = MetricDetailUtil.getMetricColumnMetadata( context,
      request, null, m_templateTargetType, m_templateMetricName, m_templateMetricColumn);
    String templateMetricGuid = "";
    String templateMetricColumnGuid = "";
    if(templateMetadata!=null)
    {
      templateMetricGuid = templateMetadata.getMetricGuid();
      templateMetricColumnGuid = templateMetadata.getGuid();
    }
    
    MetricColumnMetadata targetMetadata = MetricDetailUtil.getMetricColumnMetadata( context,
      request, null, m_templateTargetType, m_targetMetricName, m_targetMetricColumn);
    String targetMetricGuid = "";
    String targetMetricColumnGuid = "";
    if(targetMetadata!=null)
    {
      targetMetricGuid = targetMetadata.getMetricGuid();
      targetMetricColumnGuid = targetMetadata.getGuid();
    }
    HashMap  cacheMap = getMntrCache(context, request);
    if(cacheMap==null)
    {
	m_templatePropValue  ="";
	m_templateOutputType ="";
	m_templateValueType  ="";
	m_templateID         ="";
	m_targetPropValue    ="";
	m_targetOutputType   ="";
	m_targetValueType    ="";
	m_targetID           ="";
	m_templateMsg        ="";
	m_targetMsg          ="";
    }
    else
    {
        MonitoringSettings sourceMntrObj = (MonitoringSettings)cacheMap.get("sourceMntrObj");
        MonitoringSettings destMntrObj = (MonitoringSettings)cacheMap.get("destMntrObj");
        // Cleared here and then set only by the template-side call below; the target side's delete
        // flag is not kept.
        m_isUDMDelete = 0;
        getCollectionConfig( sourceMntrObj, templateMetricGuid, templateMetricColumnGuid, TEMPLATE_CONTEXT);
        getCollectionConfig( destMntrObj, targetMetricGuid, targetMetricColumnGuid, TARGET_CONTEXT);
    }
    // Must precede createTable, because the table summary reads m_subPageHeader; the collection
    // name fills the bundle pattern.
    m_subPageHeader = MessageFormat.format((String)m_templBundle.getString("UDM_TEMPLATE_DEFN_COMPARE"), m_collectionName);
	  // createTable must run before setTip, since it sets the type, definition, additional-key and
	  // message flags that setTip reads.
	  createTable(context, request);
    m_tipString = setTip(context,request);
  }
  
  
  /* get the details from the MonotoringSettings Object for source and Destination Contexts
   */
  private void getCollectionConfig( MonitoringSettings mntrSttngsObj, String metricGuid, String metricColumnGuid, int objContext)
  {
    // The local defaults stay in place whenever a lookup fails, so a missing collection, policy or
    // property map yields empty strings, a null message and zero flags for that side.
    Map collConfigMap = mntrSttngsObj.getCollectionMap();
    CollectionConfig collConfig = null;
    int numberOfKeyCols = 0;
    String propValue = "";
    String outputType = "";
    String valueType = "";
    String id ="";
    String message = null;
    int isOverrideDisabled = 0;
    int isUDMDelete = 0;
    

    if( collConfigMap != null)
    {
      // Collections are keyed by the metric GUID concatenated with the collection name; for
      // example, GUID "G1" and collection "c1" give the key "G1c1".
      collConfig = (CollectionConfig)collConfigMap.get(metricGuid + m_collectionName);
      if(collConfig == null)
        m_log.debug("UDMCompareSettingsUIBean: getCollectionConfig is null");
      else
      {
        Policy policy = mntrSttngsObj.getPolicy(metricColumnGuid, m_collectionName);
        if(policy!=null)
        {
          // The output type follows the key column count: 1 gives the single-value label, 2 or
          // more the two-column label, and 0 leaves it empty.
          numberOfKeyCols = policy.getNumKeyColumns();
          if (numberOfKeyCols == 1)
            outputType = m_mntrBundle.getString("SINGLE_VALUE") ;
          else if (numberOfKeyCols > 1)
            outputType = m_mntrBundle.getString("TWO_COLUMNS") ;
          // Traverse the policy configs to pick up the alert message and the override flag
          Iterator iterator = policy.getPolicyConfigMap().keySet().iterator();
          String keyValue = "";
          // The loop stops at the first config that prevents override, so a set flag survives;
          // otherwise the flag holds the last config's value, which is then zero or less. The
          // message kept is the last non-null one seen before the loop stops.
          while(iterator.hasNext())
          {
              keyValue= (String)iterator.next();
              String msg = policy.getPolicyConfig(keyValue).getMessage();
              if(msg != null)
              message = msg;
              isOverrideDisabled = policy.getPolicyConfig(keyValue).getPreventOverride();
              if(isOverrideDisabled > 0)
                  break;
          }
          // The delete flag comes from the policy itself, not from its configs.
          isUDMDelete = policy.getToDelete();
        }
        
        HashMap collItemProps = (HashMap)collConfig.getPropertyMap();        
        if(collItemProps!=null)
        {
          valueType =  (String)collItemProps.get("valuetype") ;
          // Any value type other than Number, ignoring case, gets the string label.
          if(valueType.equalsIgnoreCase("Number"))
            valueType = m_mntrBundle.getString("NUMBER");
          else
            valueType = m_mntrBundle.getString("STRING");
          id = (String)collItemProps.get("ID");
          // Only these target types set a statement, and the two checks cannot both match, so at
          // most one property is read.
          if("host".equals(m_templateTargetType))
          {
            propValue = (String)collItemProps.get("command");
          }
          if("oracle_database".equals(m_templateTargetType) ||
            "rac_database".equals(m_templateTargetType))
          {
            propValue = (String)collItemProps.get("sqlstmt") ;
          }
        }
      }
    }

    // Results go to either the template fields or the target fields; the override flag is kept
    // only from the target side and the delete flag only from the template side.
    if(objContext== TEMPLATE_CONTEXT)
    {
      m_templatePropValue  =propValue;
      m_templateOutputType =outputType;
      m_templateValueType  =valueType;
      m_templateID         =id;
      m_isUDMDelete        =isUDMDelete;
      m_templateMsg        = message;

      // To get the template Owner from the Template Page Handler
      Template templateBean = new Template(m_templateName,m_templateTargetType, "view" );
      Exception exception = templateBean.init(m_context, m_request);

      if ( exception != null )
      {
          m_log.debug("UDMCompareSettingsUIBean: Error in init for Template");
          m_log.error( exception.getMessage(), exception);
      }
      m_templateOwner = templateBean.getOwner();
    
    }
    else if (objContext== TARGET_CONTEXT)
    {
      m_targetPropValue    =propValue;
      m_targetOutputType   =outputType;
      m_targetValueType    =valueType;
      m_targetID           =id;
      m_isOverride         =isOverrideDisabled;
      m_targetMsg          = message;
    }
  } // end getCollectionConfig()

	
	/**
	 * Stores one column's header text, binding key, width and format under keys suffixed with its
	 * placeholder; placeholder 1, for example, gives HEADER1, KEY1, WIDTH1 and FORMAT1, which the
	 * get methods below read back by the same suffix.
	 */
	private void setColumnHeaderInformation(DictionaryData rowData, String columnHeader, String columnKey, String columnFormat, String columnwidth, int placeHolder)
	{
		rowData.put("HEADER"+placeHolder, columnHeader);
		rowData.put("KEY"+placeHolder, columnKey);
		rowData.put("WIDTH"+placeHolder, columnwidth);
		rowData.put("FORMAT"+placeHolder, columnFormat);
	}
	
	private void setTableHeader(DictionaryData rowData)
	{
	  // The "template" and "target" entries become the column group headers; setTableData looks
	  // them up with the same strings it uses as the binding prefix.
	  rowData.put("template", m_templBundle.getString("TEMPLATE") + " (" + m_templateName + ")");
	  rowData.put("target", m_localizedTemplateType + " (" + m_targetName + ")");	 
	}
	
	private String getTableHeader(DictionaryData rowData, String object)
	{
	  return (String)rowData.selectValue(null, object);
	}
	
	private String getColumnHeader(DictionaryData rowData, int placeHolder)
	{
		return (String)rowData.selectValue(null, "HEADER"+placeHolder);
	}
	
	private String getColumnKey(DictionaryData rowData, int placeHolder)
	{
		return (String)rowData.selectValue(null, "KEY"+placeHolder);
	}
	
	private String getColumnWidth(DictionaryData rowData, int placeHolder)
	{
		return (String)rowData.selectValue(null, "WIDTH"+placeHolder);
	}
	
	private String getColumnFormat(DictionaryData rowData, int placeHolder)
	{
		return (String)rowData.selectValue(null, "FORMAT"+placeHolder);
	}
	
  private void createTable(ServletContext context, HttpServletRequest request)
  {
   
    // The comparison runs only on the first call; later calls wrap the existing list again and
    // rebuild the table from it.
    if(tableData == null)
    {
    	m_UdmDefDiff = 0;
    	m_additionalKeys = 0;
    	m_UdmMsgMismatch = 0;
    	tableData = new GenDataObjectList(true);
    	DictionaryData rowData = new DictionaryData();
    	// Each row key is the side prefix plus a column key, matching the bindings setTableData
    	// builds; for example, "target" plus "CmdStmt" gives targetCmdStmt. putData turns null
    	// values into empty strings.
    	putData(rowData, "templateMetricType", m_templateValueType);
    	putData(rowData, "targetMetricType", m_targetValueType);
    	putData(rowData, "templateCmdStmt", m_templatePropValue);
    	putData(rowData, "targetCmdStmt", m_targetPropValue);
    	putData(rowData, "templateOutput", m_templateOutputType);
    	putData(rowData, "targetOutput", m_targetOutputType);
    	putData(rowData, "templateAlertMessage", m_templateMsg);
    	putData(rowData, "targetAlertMessage", m_targetMsg);
    	// The type checks come first: an output-type difference is tested before a value-type
    	// difference, and either one sets the type flag.
    	m_UDMTypeDiff = 0;
    	if(!m_templateOutputType.equals(m_targetOutputType) && m_targetOutputType != "")
    		m_UDMTypeDiff = 1;
    	else if(!m_templateValueType.equals(m_targetValueType) && m_targetValueType != "")
    		m_UDMTypeDiff = 1;
    	// The definition and additional-key checks apply only when the types agree and the target
    	// does not prevent override; a template-side delete mark suppresses the definition flag
    	// but not the additional-key flag.
    	if(m_UDMTypeDiff != 1 && m_isOverride <= 0)
    	{
    		if(!m_targetPropValue.equals(m_templatePropValue) && m_targetPropValue != "" && m_targetValueType != "" && m_targetOutputType != "" && m_targetID != "")
    		{
    			if(m_isUDMDelete <= 0)
    			{
    				m_UdmDefDiff = 1;
    			}    	
    		}
    		else if(m_targetPropValue == "" && m_targetValueType == "" && m_targetOutputType == "" && m_targetID == "")
    			m_additionalKeys = 1;
    	}
    	tableData.addItem(rowData);
    	// m_tableData wraps the list under tableDataKey, while the table itself is built directly
    	// from tableData.
    	m_tableData = new DictionaryData("tableDataKey", tableData);
    }
    else
    {
    	m_tableData = new DictionaryData("tableDataKey", tableData);
    }
    setCompareSettingsTable((TableBean) getUDMDefnTableUINode(request,tableData));
  }
  
  private UINode getUDMDefnTableUINode(HttpServletRequest request, GenDataObjectList list)
  {
	request.getSession().getServletContext();
    request.getSession();
    // This dictionary holds column header metadata by placeholder, not row values, and it supplies
    // both column groups.
    DictionaryData rowData = new DictionaryData();
    String outputTypeCol = "";
    String statementCol = "";
    ResourceBundle searchRb = NLSUtil.getBundle(SearchResourceBundle.class.getName(), m_request);
    // Placeholder 0 is always the metric type column and placeholder 1 the statement column, whose
    // header stays empty for target types other than the three handled here.
    setColumnHeaderInformation(rowData, m_mntrBundle.getString("METRIC_TYPE"), "MetricType", "textFormat", "5%", 0);
    if("oracle_database".equals(m_templateTargetType) ||
      "rac_database".equals(m_templateTargetType))
    {
      outputTypeCol = m_mntrBundle.getString("SQL_QUERY_OUTPUT");
      statementCol = searchRb.getString("HDR_SQLQUERY");
    }
    else if("host".equals(m_templateTargetType))
    {
      statementCol = m_mntrBundle.getString("SCRIPT");
    }
    setColumnHeaderInformation(rowData, statementCol, "CmdStmt", "textFormat", "20%", 1);
    if("oracle_database".equals(m_templateTargetType) ||
      "rac_database".equals(m_templateTargetType))
    {
      setColumnHeaderInformation(rowData, outputTypeCol, "Output", "textFormat", "5%", 2);
      // NUM_COLS must match the placeholders filled above: 0 and 1 always, 2 only for database
      // targets. Example: a host target with an alert message on either side gets NUM_COLS 2 and
      // then 3, and the alert column takes the next free placeholder, 2, so setTableData walks
      // placeholders 0, 1 and 2.
      NUM_COLS = 3;
    }
    else
    {
		NUM_COLS = 2;
    }
    // The alert column is added when either side has a message. A mismatch is flagged when the
    // template message is null or differs from the target's, unless the template side is marked
    // for delete; template "A" with target null gives a mismatch, while "A" on both sides gives
    // none.
    if(m_targetMsg != null || m_templateMsg != null)
	{
      if((m_templateMsg == null || !m_templateMsg.equals(m_targetMsg)) && m_isUDMDelete <= 0)
      m_UdmMsgMismatch = 1;		  
      setColumnHeaderInformation(rowData, m_mntrBundle.getString("ALERT_MESSAGE"), "AlertMessage", "textFormat", "20%", NUM_COLS);
      NUM_COLS++;
	}
    setTableHeader(rowData);
    TableBean newTable = null;
    newTable = (TableBean) new TableBean("UDM_DEFN_TABLE", list );
    newTable.setSummary(m_subPageHeader);
    newTable.setID("UDM_DEFN_TABLE");
    newTable.setAlternateText( m_mntrBundle.getString("NO_DATA_STR"));
    newTable.setFormSubmitted(true); 
    // Sets row banding, partial rendering of the table alone and submitted form state; the header
    // stamp binds each column's text and sortable values.
    newTable.setTableFormat(TableStyle.getRowBandingFormat());
    newTable.setPartialRenderMode("self");

    SortableHeaderBean header = new SortableHeaderBean();
    header.setTextBinding("text");
    header.setSortableBinding("sortable");
    newTable.setColumnHeaderStamp(header);
    
    // The template group is added before the target group, so the template columns come first.
    setTableData(newTable, rowData, "template");
    setTableData(newTable, rowData, "target");

    newTable.setWidth("100%");
    return newTable;
  }
  
  /**
   * Builds one column group for the given side: its header comes from the side's table header
   * entry, and each of the NUM_COLS columns binds its text to the side prefix plus that
   * placeholder's key.
   */
  private void setTableData(TableBean newTable, DictionaryData rowData, String object)
  {
	    DictionaryData column= new DictionaryData();
	    SortableHeaderBean header= new SortableHeaderBean();
		DataScopeBean dataScopeMain=null;
		SpacerBean spacer = new SpacerBean();
		StyledTextBean styledText1=null;
		ColumnGroupBean cgbInner=null;
		ColumnGroupBean cgb = new ColumnGroupBean();
		ColumnBean cb = null;
		ImageBean image = null;
		cgb.setID("ColGrp"+object);
	    StyledTextBean styledTextHeader = new StyledTextBean();
	    styledTextHeader.setText(getTableHeader(rowData, object));
	    cgb.setColumnHeader(styledTextHeader);
	    // Placeholders 0 through NUM_COLS-1 must all have been filled by
	    // setColumnHeaderInformation, since each one is read back by index.
	    for(int i=0; i<NUM_COLS;i++)
	    {
			cb = new ColumnBean();
			dataScopeMain = new DataScopeBean();
			
			styledText1 = new StyledTextBean();
			styledText1.setTextBinding(object+getColumnKey(rowData,i));
			styledText1.setStyleClass("OraInstructionText");
			dataScopeMain.addIndexedChild(styledText1);
			cb.addIndexedChild(dataScopeMain);
			column = new DictionaryData();
			column.put("columnDataFormat", getColumnFormat(rowData,i));
			column.put("width",getColumnWidth(rowData,i));
			column.put("cellNoWrapFormat", Boolean.FALSE);
			header = new SortableHeaderBean();
			header.setText(getColumnHeader(rowData,i));
			cb.setColumnHeader(header);
			cb.setColumnFormat(column);
			cgb.addIndexedChild(cb);
	    }
	    newTable.addIndexedChild(cgb);
  }
  
  /**
   * Returns at most one tip, chosen by a fixed precedence: type mismatch, then override disabled,
   * then marked for delete, then template-only collection, then definition or message mismatch. A
   * type mismatch with override disabled, for example, shows only the type message. The request
   * attribute is reset to false first and set to true only when a tip is chosen.
   */
  private String setTip( ServletContext context, HttpServletRequest request )
  {
  	request.setAttribute("showInformationalMessage", Boolean.FALSE);
  	String tipString = "";
  	if ( m_UDMTypeDiff == 1 )
    {
      tipString = (String)m_templBundle.getString("UDM_TYPE_MISMATCH_DESC");
      request.setAttribute("showInformationalMessage", Boolean.TRUE);
    }
  	else if ( m_isOverride > 0 )
    {
      tipString = (String)m_templBundle.getString("OVERRIDE_DISABLED_DESC");
      request.setAttribute("showInformationalMessage", Boolean.TRUE);
    }
    else if(m_isUDMDelete > 0)
    { 
      tipString = (String)m_templBundle.getString("UDM_MARKED_FOR_DELETE_DESC");
      request.setAttribute("showInformationalMessage", Boolean.TRUE);
    }
  	else if( m_additionalKeys > 0)
    {
      tipString = (String)m_templBundle.getString("UDM_EXISTS_ONLY_TEMPLATE");
      request.setAttribute("showInformationalMessage", Boolean.TRUE);
    }
    else if ( m_UdmDefDiff > 0 || m_UdmMsgMismatch > 0)
    {
					  	  	String bf1    	   	      = (String)m_templBundle.getString( "UDM_DEFN_MISMATCH" );
				            // The mismatch pattern takes two arguments, the template label and the
				            // target field label, in that order.
				            Object[] bArgs1 = new Object[] { (String)m_templBundle.getString( "TEMPLATE" ),  (String)m_templBundle.getString( "SELECT_TARGET_LOV_FIELD_LABEL" )};
                            tipString = MessageFormat.format(bf1, bArgs1);
							request.setAttribute("showInformationalMessage", Boolean.TRUE);
    }
    return tipString;
  } 

  /**
   * Ignores calls without a dictionary or key, and stores an empty string for null so that every
   * bound cell has a value.
   */
  void putData(DictionaryData data, String key,Object value) {
      if(data==null || key==null)
          return;
   
      if(value==null) {
          data.put(key,"");
      }
      else
          data.put(key,value);	   			
   }

    /**
     * Sets six indicator flags to false; each key is a column key, then a Diff or Miss marker,
     * then the target row key.
     */
    private void clearAllIcons(DictionaryData rowData)
    {
        putData(rowData,"CmdStmtDifftargetCmdStmt",Boolean.FALSE );
        putData(rowData,"MetricTypeDifftargetMetricType",Boolean.FALSE );
        putData(rowData,"OutputDifftargetOutput",Boolean.FALSE );
    
        putData(rowData,"CmdStmtMisstargetCmdStmt",Boolean.FALSE );
        putData(rowData,"MetricTypeMisstargetMetricType",Boolean.FALSE );
        putData(rowData,"OutputMisstargetOutput",Boolean.FALSE );
    }
	
	
    /**
	 * Gets the cached UDM settings map from the session cache of the Cache Manager service
	 */
  private HashMap getMntrCache(ServletContext context, HttpServletRequest request)
  {

    HashMap cacheMap = null;
    // The service is looked up by its class name in the servlet context. The cached map is
    // session-scoped under UDMCACHE and, when present, init reads sourceMntrObj and destMntrObj
    // from it.
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    cacheMap = (HashMap)cacheMgr.getCachedObject(request.getSession(),"UDMCACHE");
    return cacheMap;
  }
}
