/*
 * Holds the state of a compare-settings page segment: a template chosen from mgmt_templates, a
 * paged and sortable table of destination targets built from a delimited string, and which of
 * three threshold-apply options is chosen. setParameters is the entry point. It fills the template
 * fields and parses the target string into m_tableData, which also applies any pending goto and
 * sort. It then maps the numeric apply option onto three Booleans, sets the show/hide flag and
 * exposes owner and localized type as request attributes. Sort column, sort state and goto value
 * persist across requests in one session-scoped HashMap kept by the CacheManager under a fixed
 * name. populateTemplateList runs on its own to fill the template list.
 */
package oracle.sysman.eml.ip.render.elem.metrics.template;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.regex.Pattern;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.metrics.template.TemplateMsg;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Compare Settings UI Bean - handling callbacks and maintaining state for UI components.
 */

public class CompareSettingsUIParamBean {
	// Params
	protected static final String COMPARE_TEMPLATE_SELECTED_TARGETTYPE = "oracle.sysman.eml.ip.render.elem.metrics.template.SelectedTargetType";
	/**
	 * Keys into the HashMap passed to setParameters; each maps to a String value.
	 */
	protected static final String COMPARE_TEMPLATE_SELECTED_TEMPALTE = "oracle.sysman.eml.ip.render.elem.metrics.template.SelectedTemplate";
	protected static final String COMPARE_TEMPLATE_DESTINATION_TARGETS = "oracle.sysman.eml.ip.render.elem.metrics.template.DestinationTargets";
	protected static final String COMPARE_TEMPLATE_OWNER = "oracle.sysman.eml.ip.render.elem.metrics.template.SelectedTemplateOwner";
	protected static final String COMPARE_TEMPLATE_LOCALIZED_TARGETTYPE = "oracle.sysman.eml.ip.render.elem.metrics.template.LocalizedTargetType";
	protected static final String COMPARE_TEMPLATE_SELECTED_OPTION = "oracle.sysman.eml.ip.render.elem.metrics.template.SelectedOption";
	protected static final String COMPARE_TEMPLATE_SHOWHIDE_OPTION = "oracle.sysman.eml.ip.render.elem.metrics.template.ShowHideOption";

	
	private static Category s_log = Category.getInstance(CompareSettingsUIParamBean.class);
  private String m_selectedTemplate = "";
  private String m_templateOwner    = "";
  private String m_localizedTargetType = "";
	private String m_selectedTargetType = "";
  /**
   * Rebuilt by every convertTextToTable call; getMaxValue, getTableValue1 and
   * getTableColumnHeaders dereference it, so they need setParameters to have run first.
   */
  private GenDataObjectList m_tableData = null;
  private GenDataObjectList m_templateList = null;
	private String m_convertedTable = "";
	private ArrayList m_selectedTargets = null;
	private String m_sortState = "";
	private String m_sortValue = "";
	private String m_NoTemplatesMsg = "";
  private String m_showTemplates = "true";
	
	private ResourceBundle m_templBundle = null;
	
	/**
	 * Default 2 matches the fallback in setParameters; the three Booleans below reflect
	 * m_applyOption only after setApplyOptions has run.
	 */
	private int m_applyOption = 2;
	private Boolean m_applyAllThresholds = Boolean.FALSE;
	private Boolean m_applyCommonThresholds = Boolean.TRUE;
	private Boolean m_applyAllWithRetainOption = Boolean.FALSE; 
	private Boolean m_showHide = Boolean.FALSE;

	/**
	 * SPECIAL_DELIMITER2 separates target entries and SPECIAL_DELIMITER1 separates name from type
	 * inside an entry; both are compiled as regex patterns, and their characters carry no special
	 * regex meaning, so they split literally.
	 */
	private static String SPECIAL_DELIMITER1 = "~@~~@~~@~~@~~@~~@~~@~~@~~@~~@~~@~~@~~@~~@~~@~";
	private static String SPECIAL_DELIMITER2 = "#############################################";

	public CompareSettingsUIParamBean (PageSegmentContext pageSegmentContext) {
		ElemRenderContext.getElemRenderContext(pageSegmentContext);
		HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
		m_templBundle = NLSUtil.getBundle(TemplateMsg.class.getName(), request);
	}
	
	public CompareSettingsUIParamBean (HttpServletRequest request) {
		m_templBundle = NLSUtil.getBundle(TemplateMsg.class.getName(), request);
	}
	
	public String getTemplate() {
		return m_selectedTemplate;
	}
  
  public String getTemplateOwner() {
    return m_templateOwner;
  }
  
	public String getLocalizedTargetType() {
    return m_localizedTargetType;
  }
	
	public GenDataObjectList getTargetsTable() {
		return m_tableData;
	}
	
	/**
	 * Rows per page; convertTextToTable applies it to the targets table.
	 */
	public int getBlockSize() {
		return 25;
	}
	
	public int getMaxValue() {
		return m_tableData.getMax();
	}
	
	public int getMinValue() {
		return 1;
	}
	
	public void setSelectedTargetType(String selectedTargetType) {
		m_selectedTargetType = selectedTargetType;
	}
	
	public void setArrayList(ArrayList selectedTargets) {
		m_selectedTargets = selectedTargets;
	}
	
	/**
	 * Converts the table's zero-based start into the one-based row number shown, e.g. start 25
	 * gives 26, the inverse of the minus one in handleGoto.
	 */
	public int getTableValue1() {
		int getStart = m_tableData.getStart();
		return getStart + 1;
	}

	public void setTemplate(String selectedTemplate) {
		m_selectedTemplate = selectedTemplate;
	}

  public void setTemplateOwner(String templateOwner) {
    m_templateOwner = templateOwner;
  }
  
	public void setLocalizedTargetType(String localizedTargetType) {
		m_localizedTargetType = localizedTargetType;
	}
	
	public void setTargetsTable(GenDataObjectList targetsTable) {
		m_tableData = targetsTable;
	}
  
	public GenDataObjectList getTemplateList() {
		return m_templateList;
	}
  
  public void setTemplateList(GenDataObjectList templateList) {
    m_templateList = templateList;
	}
  
	public String getShowTemplates() {
    return m_showTemplates;
  }
	
	public String getNoTemplatesMsg() {
		return m_NoTemplatesMsg;
	}
	
	public void setApplyOption(int applyOption) {
		m_applyOption = applyOption;
	}
	
	public String getCompareSettingsDescriptiveText() {
		// The localized target type fills the {0} placeholder of the bundle prompt.
		return MessageFormat.format(m_templBundle.getString("COMPARE_TEMPLATE_WTH_DESTINATION_TARGETS_PROMPT"), m_localizedTargetType);
	}

	public int getApplyOption() {
		return m_applyOption;
	}
	
	public Boolean getApplyCommonThresholds() {
		return m_applyCommonThresholds;
	}
	
	public Boolean getApplyAllThresholds() {
		return m_applyAllThresholds;
	}
	
	public Boolean getApplyAllWithRetainOption() {
	return m_applyAllWithRetainOption;
}
	
	//ApplyOption(For Comapare Settings Page) : Apply common thresholds(Val=1)
	// Apply all thresholds(Val=0), Apply all with option to retain existing override values(Val=2)
	public void setApplyOptions() {
		// Any value other than 0, 1 or 2 leaves the three Booleans as they were.
		if(m_applyOption == 1 ) {
			m_applyCommonThresholds = Boolean.TRUE;
			m_applyAllThresholds = Boolean.FALSE;
			m_applyAllWithRetainOption = Boolean.FALSE;
		} else if (m_applyOption == 0 ) {
			m_applyCommonThresholds = Boolean.FALSE;
			m_applyAllThresholds = Boolean.TRUE;
			m_applyAllWithRetainOption = Boolean.FALSE;
		} else if (m_applyOption == 2 ) {
			m_applyCommonThresholds = Boolean.FALSE;
			m_applyAllThresholds = Boolean.FALSE;
			m_applyAllWithRetainOption = Boolean.TRUE;
		}	
	}
	
	public Boolean getShowdetails() {
		return m_showHide;
	}
	
	private void setShowHideOption(String showHide) {
		// Only the exact strings "TRUE" and "FALSE" change the flag; null, lowercase or other text
		// keep the previous value.
		if ("FALSE".equals(showHide))
			m_showHide = Boolean.FALSE;
		else if ("TRUE".equals(showHide)) 
			m_showHide = Boolean.TRUE;
	}
	
	
	public void setNoTemplatesMsg(ServletContext s_context, HttpServletRequest request) {
		// getShowTemplates then reports "false", and the message comes from the request-locale
		// bundle loaded in the constructor.
		m_showTemplates = "false";
		m_NoTemplatesMsg = m_templBundle.getString("NO_TEMPLATE_MSG_3");
	}
	
  /**
   * Queries all templates ordered by name and replaces m_templateList with one row per template.
   * On SQLException it logs and returns null; the result set, statement and connection are closed
   * in finally on both paths.
   */
  public GenDataObjectList populateTemplateList (ServletContext s_context, HttpServletRequest request) {
    DictionaryData row = null;
    
    ServletContext svltCtx = request.getSession().getServletContext();
    ConnectionService connSrv =  (ConnectionService)ServiceUtil.getService(svltCtx, ConnectionService.class.getName());
		
    OracleCallableStatement stmt = null;
    OracleConnection conn = null;
    ResultSet resultSet = null;
		try
		{
			final String PROPERTY_QUERY = "SELECT owner, template_name, target_type FROM mgmt_templates ORDER BY template_name";
			conn = (OracleConnection)connSrv.getConnection(request);
			stmt = (OracleCallableStatement)conn.prepareCall(PROPERTY_QUERY);
			stmt.clearParameters();
			resultSet = stmt.executeQuery();
      // A null result set leaves the list null and skips the loop below.
      if (resultSet == null) {
        m_templateList = null;
      } else {
        m_templateList =  new GenDataObjectList(false);
      }       
			
			while(resultSet!=null && resultSet.next())
			{
        row = new DictionaryData();
        String targetType = resultSet.getString(3);
        
				String localizedTargetLabel = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);            
	      if (localizedTargetLabel == null) {
	      	// Falls back to the raw target type when no localized label exists.
	      	localizedTargetLabel = targetType; 
	      }        
        // E.g. template "T1" whose type has the label "Database Instance" shows as "T1 - Database
        // Instance", while "value" keeps just "T1".
        row.put("text", resultSet.getString(2) + " - " + localizedTargetLabel);
        row.put("value", resultSet.getString(2));
        row.put("owner", resultSet.getString(1));      
        row.put("localizedTargetLabel", localizedTargetLabel);    
        row.put("targetType", targetType);
        m_templateList.addItem(row);
			}
		} catch (SQLException e) {
      s_log.error("CompareSettingsUIParamBean:populateTemplateList failed to query templates", e);
      m_templateList = null;
    } finally {
			JDBCUtil.close(resultSet);
			JDBCUtil.close(conn, stmt);
    }
    return m_templateList;				
	}

	public DataObjectList getTableColumnHeaders()
	{
		return m_tableData.getColumnData();
	}
	
	
	public DataObjectList getTableColumnFormats()
	{
		// Two text columns of 50% each, lining up with the NAME and TYPE columns set in
		// getColumnHeaderData.
		GenDataObjectList columnFormatsData = new GenDataObjectList(false);
		DictionaryData column = new DictionaryData();
		column.put("columnDataFormat", "textFormat");
		column.put("width", "50%");
		columnFormatsData.addItem(column);
		column = new DictionaryData();
		column.put("columnDataFormat", "textFormat");
		column.put("width", "50%");
		columnFormatsData.addItem(column);
		return columnFormatsData;
	}

	
	/**
	 * Sets the parameters passed in with the hashMap.
	 *
	 * @param params Parameters for rendering the page segment, converted into property values.
	 */
	public void setParameters(ServletContext ctx, HttpServletRequest request, HashMap params)
	{
		
		//set template
		setTemplate((String)params.get(COMPARE_TEMPLATE_SELECTED_TEMPALTE));
    setTemplateOwner((String)params.get(COMPARE_TEMPLATE_OWNER));
	  // Runs before the localized target type and apply option are set; besides building the
	  // table, it triggers handleGoto and handleSortGotoEvent for this request.
	  convertTextToTable(ctx, request, (String)params.get(COMPARE_TEMPLATE_DESTINATION_TARGETS));
    setLocalizedTargetType((String)params.get(COMPARE_TEMPLATE_LOCALIZED_TARGETTYPE));
		String applyOptionStr = (String)params.get(COMPARE_TEMPLATE_SELECTED_OPTION);
		int applyOption = 2; //Retain existing override values
		try {
			// A null or non-numeric string makes parseInt throw, caught below, so "abc" or a
			// missing value yields 2; "1" later selects common thresholds only.
			applyOption = Integer.parseInt(applyOptionStr);
		} catch (Exception e) {
			applyOption = 2;
		}
		setApplyOption(applyOption);
		setApplyOptions();
		setShowHideOption((String)params.get(COMPARE_TEMPLATE_SHOWHIDE_OPTION));
    
    request.setAttribute("templateOwner", m_templateOwner);
    request.setAttribute("localizedTargetType", m_localizedTargetType);
	}

	/**
	 * Reads the "event" request parameter, updates the cached sort/goto map for "goto" or "sort",
	 * then reapplies the cached sort to m_tableData. It always returns null.
	 */
	public PageForward handleSortGotoEvent(ServletContext ctx, HttpServletRequest request)
	{
		int columnIndex = -1;
		HashMap cacheData = getCachedObject(ctx, request);
		
		
		String eventName = request.getParameter("event");
		if("goto".equals(eventName))
		{
			if (m_tableData == null) return null; 
			if(cacheData != null)
			{	
				// Clearing strValue forces handleGoto to read the page value from this request and
				// cache it again.
				cacheData.put("strValue", null);
				this.setCachedObject(ctx, request, cacheData);
				handleGoto(ctx, request);
			}
			else
			{
				cacheData = new HashMap();
				this.setCachedObject(ctx, request, cacheData);
				handleGoto(ctx, request);
			}
				
		}
		else if("sort".equals(eventName))
		{
			if (m_tableData == null) return null; 
			// handleSort fills the map stored here; the map is fetched again afterwards so the new
			// value and state are read below.
			if (cacheData == null) this.setCachedObject(ctx, request, new HashMap());
			handleSort(ctx, request);
			cacheData = getCachedObject(ctx, request);
		}
		
		// With no cached map, m_sortValue and m_sortState keep whatever they held before.
		if(cacheData != null)
		{	
			m_sortValue = (String)cacheData.get("value");
	    m_sortState = (String)cacheData.get("state");	
		}
		else
		{
		  cacheData = new HashMap();
		}
	
		//sort
		if(m_tableData != null)
		{			
			if(m_sortValue == null)
			{
				// No cached sort column sorts by column 0, the target name.
				m_tableData.sort(0, true);
			}
			else
			{
				try
				{
					// A non-numeric value leaves columnIndex at -1.
					columnIndex = Integer.parseInt(m_sortValue);
				}
				catch(NumberFormatException nfe)
				{
					nfe.printStackTrace();
				}
				if(m_sortState == null || m_sortState.trim().equals(""))
				{
					m_tableData.sort(columnIndex);
				}
				else
				{
					// E.g. cached value "1" with state "ascending" calls sort(1, false); any other
					// non-blank state calls sort(1, true).
					boolean ascending = false;

					if("ascending".equals(m_sortState))
						ascending = true;
					m_tableData.sort(columnIndex, !ascending);
				}

			}
		}
					
		
		return null;
	}
	
	private void handleSort(ServletContext ctx, HttpServletRequest request) {
		request.getParameter("event");
		// Blank or missing parameters are stored as null, which makes handleSortGotoEvent fall
		// back to its default sort.
		String sortValue = request.getParameter("value");
		String sortState = request.getParameter("state");
		
		HashMap cacheData = getCachedObject(ctx, request);
		if(cacheData != null)
		{	
			if(sortValue!=null && sortValue.trim().length() > 0)
				cacheData.put("value", sortValue);
			else
				cacheData.put("value", null);

			if(sortState!=null && sortState.trim().length() > 0)
				cacheData.put("state", sortState);
			else
				cacheData.put("state", null);

			this.setCachedObject(ctx, request, cacheData);
		}
	}
	
	/**
	 * A strValue already in the cache wins; only when it is null is the "value" parameter read and
	 * cached, so later renders stay on the same page. "all" shows every row, and a number n
	 * greater than 0 sets start to n minus 1 with piecemeal paging, e.g. "26" starts at index 25,
	 * the second page of 25. Zero, empty or non-numeric input changes nothing, nor does a missing
	 * cache map.
	 */
	private void handleGoto(ServletContext ctx, HttpServletRequest request)
	{
		HashMap cacheData = getCachedObject(ctx, request);
		String strValue = "";
		if(cacheData != null)
		{	
			strValue = (String)cacheData.get("strValue");
			if(strValue == null)
			{
				strValue = request.getParameter("value");
				cacheData.put("strValue", strValue);
				this.setCachedObject(ctx, request, cacheData);
			
			}
			
			int start = 0;
			boolean showAll = false;

			
			if(strValue!=null && "all".equals(strValue))
			{
				showAll = true;
			}
			else
			{
				try
				{
					if(strValue != null && strValue.length() != 0)
				{
					start = Integer.parseInt(strValue);
				}
				else 
					start = 0;
				}
				
				catch(NumberFormatException nfe)
				{
					nfe.printStackTrace();
					start = 0;
				}
			}

			if(m_tableData != null)
			{
				if(start > 0)
				{
					m_tableData.setStart(start -1);
					m_tableData.setPieceMeal(true);
				}
				else if(showAll)
				{
					m_tableData.setShowAll(true);
				}
			}
			
		}
	}	
	
  /**
   * Column 0 sorts on the row key "text" (target name) and column 1 on "typeLabel" (localized
   * type), both set in convertTextToTable; these indexes are what the sort value refers to.
   */
  private void getColumnHeaderData(HttpServletRequest request) {
    ResourceBundle commonBundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(),
    request);
		ColumnInfo[] columnInfoArray = new ColumnInfo[2];
		columnInfoArray[0] = new ColumnInfo(commonBundle.getString("NAME"),
		new NamedStringComparator("text"), true);
		columnInfoArray[1] = new ColumnInfo(commonBundle.getString("TYPE"),
		new NamedStringComparator("typeLabel"), true);
		m_tableData.setColumnInfo(columnInfoArray);
  }
	
	/**
	 * Expects entries joined by SPECIAL_DELIMITER2, each being name, SPECIAL_DELIMITER1, type;
	 * each entry must contain SPECIAL_DELIMITER1, since index 1 is read unconditionally.
	 */
	private void convertTextToTable(ServletContext ctx, HttpServletRequest request, String convertedTable) {

		m_tableData = new GenDataObjectList(false);

		// Null or empty input leaves an empty table with no column info or block size, and no goto
		// or sort is applied.
		if ((convertedTable != null) && ("".equals(convertedTable) == false)) {
			if (s_log.isDebugEnabled()) {
				s_log.debug("CompareSettingsUIParamBean:convertTextToTable convertedTable = " + convertedTable);
			}
			DictionaryData rowData = null;
			String targetNameType = "";
			Pattern p = Pattern.compile(SPECIAL_DELIMITER2);
			String[] result = p.split(convertedTable);
			int lengthStr = result.length;
			for (int x = 0; x < lengthStr; x++) {
				rowData = new DictionaryData();
				targetNameType = result[x];
				Pattern pattern = Pattern.compile(SPECIAL_DELIMITER1);
				String[] resultTargetNameType = pattern.split(targetNameType);
				String targetName = resultTargetNameType[0];
				String targetType = resultTargetNameType[1];
				if (s_log.isDebugEnabled()) {
					s_log.debug("CompareSettingsUIParamBean:convertTextToTable targetName = " + resultTargetNameType[0] +
					" : targetType = " + resultTargetNameType[1] + " : targetNameType = " + targetNameType);
				}

				String displayLabel = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
				if (displayLabel == null) {
					displayLabel = targetType;
				}
				rowData.put("text", targetName);
				// "value" keeps the whole name-delimiter-type entry, so two targets with the same
				// name but different types stay distinct.
				rowData.put("value", targetNameType);
				rowData.put("targetName", targetName);
				rowData.put("targetType", targetType);
				rowData.put("typeLabel", displayLabel);
				m_tableData.addItem(rowData);
			}
			// Column info and block size are set before handleGoto and the sort below, which rely
			// on the paging and the column comparators.
			getColumnHeaderData(request);
			m_tableData.setBlockSize(getBlockSize());
			
			// Exposes the table to the page under "targetsTable".
			request.setAttribute("targetsTable", m_tableData);
			this.handleGoto(ctx, request);
			this.handleSortGotoEvent(ctx, request);
		}
	}
	
	
 private void setCachedObject(ServletContext context, HttpServletRequest request, HashMap cacheMap) {
      //add map in the cache manager
      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
      String cacheName =  "TEMPLATE_COMPARE_SETTINGS_UI_BEAN_RPTS_PAGE_CACHE";
     
      // Session scope with a Long.MAX_VALUE lifetime and a fixed cache name, so every instance of
      // this bean in one session reads and writes the same map.
      cacheMgr.setCachedObject(request.getSession(), cacheName, cacheMap, Long.MAX_VALUE); // save it in the session scope
      
  }

  private HashMap getCachedObject(ServletContext context, HttpServletRequest request) {

      //retrieve map from the cache manager
      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
      String cacheName = "TEMPLATE_COMPARE_SETTINGS_UI_BEAN_RPTS_PAGE_CACHE";
      // Returns null until something has been cached in this session, which every caller checks.
      return (HashMap)cacheMgr.getCachedObject(request.getSession(), cacheName);      
  }
  
}
