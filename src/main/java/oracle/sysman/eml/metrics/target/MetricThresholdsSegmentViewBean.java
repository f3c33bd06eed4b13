/*
 * Builds the display model for a metric thresholds table in one of three segment types: template
 * editor, target settings and template search. A MetricThresholdsSegmentBean stores state across
 * requests, and a Template or TargetSettings object supplies the policies. The constructor reads
 * the request's filter parameters and copies type, mode, privilege and search filters from the
 * segment bean. createTable then turns the model's policies into sorted rows and caches the list
 * in the segment bean, so later requests reuse it until the filter mode changes. The remaining
 * getters feed the page with flags, column headers and formats, paging bounds, selections and
 * JavaScript bindings; most read the table built by createTable, so that call must come first.
 */
package oracle.sysman.eml.metrics.target;

import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.metrics.template.Template;
import oracle.sysman.eml.metrics.template.TemplateMsg;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdk.SortVector;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Each instance is tied to the request and response given to its constructor. State that must
 * outlive the request, such as the built table, the filter modes and the key notation flag, is
 * kept in the segment bean instead.
 */
public class MetricThresholdsSegmentViewBean
{
  private static final Category m_log = Category.getInstance(MetricThresholdsSegmentViewBean.class);

  private MetricThresholdsSegmentBean m_mtSegmentBean   = null;  // Backend bean for segment
  private Template m_template                           = null;  // Template
  private TargetSettings m_targetSettings               = null;

  /**
   * Compared against "templateMetricThresholdsSegment", "targetMetricThresholdsSegment" and
   * "templateMetricThresholdsSearchSegment"; any other value leaves both m_template and
   * m_targetSettings null.
   */
  private String m_type                                 = null;  // Type of BB (template or target)
  /**
   * Only set for the template segment; a "copyMode" template is stored here as "view", so other
   * segment types keep it null.
   */
  private String m_mode                                 = null;  // View or edit mode
  /**
   * Stays -1 unless target settings are present. A value of 0 drives the eyeglasses icon, the VIEW
   * label, read-only thresholds and the DETAILS header; 1 gives the advanced edit header.
   */
  private int    m_hasPriv                              = -1;    // Target monitoring privilege (useful for target monitoring only)
  private String m_formName                             = null;
  /**
   * Holds "allMetricsMode" or "metricsWithThresholdsMode", read from the segment bean after the
   * constructor may have updated it from the request.
   */
  private String m_newFilterMode                        = null;
  private String m_previousFilterMode                   = null;
  private String m_metricNameFilter                     = null;
  private String m_metricNameString                     = null;
  /**
   * Only the search segment copies this from the segment bean; showMetric reads it to hide metrics
   * whose collection is disabled.
   */
  private Boolean m_showEnabledCollectionsOnly          = Boolean.FALSE;
  /**
   * Turned to TRUE while rows are built if any target row has an active baseline; for a cached
   * table it is restored from the segment bean instead.
   */
  private Boolean m_showKeyNotation                     = Boolean.FALSE;
  private int m_blockSize                               = 0;

  private ResourceBundle m_sdkBundle                    = null;
  private ResourceBundle m_mntrBundle                   = null;
  private ResourceBundle m_templBundle                  = null;

  /**
   * Wraps the row list under the key "tableDataKey"; stays null until createTable runs, and also
   * when the segment type is null.
   */
  private DataObject m_tableData                        = null;
  /**
   * Replaced with a new list on every getTableColumnFormats call.
   */
  private GenDataObjectList m_columnFormatsData         = null;

  private HttpServletRequest  m_request                 = null;
  private HttpServletResponse m_response                = null;
  private DictionaryData m_errorData                    = null;

  /**
   * Returns a Template for the template segment and TargetSettings for the other two types, as
   * cast in the constructor.
   */
  public Object getModelBean()
  {
    return m_mtSegmentBean.getModelBean();
  }

  public MetricThresholdsSegmentViewBean(MetricThresholdsSegmentBean mtSegmentBean, HttpServletRequest request, HttpServletResponse response)
  {
    m_mtSegmentBean = mtSegmentBean;
    m_request = request;
    m_response = response;

    // All three bundles are looked up through the request, so headers, labels and messages follow
    // that request's locale.
    m_sdkBundle   = NLSUtil.getBundle(SDKUIMsg.class.getName(), m_request);
    m_mntrBundle  = NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request);
    m_templBundle = NLSUtil.getBundle(TemplateMsg.class.getName(), m_request);

    m_formName = m_mtSegmentBean.getFormName();

    m_type = mtSegmentBean.getType();

    // metricFilter takes precedence when both parameters are present, but it is only read when
    // viewOption is present. For example, viewOption=allMetrics with
    // metricFilter=metricsWithThresholds yields metricsWithThresholdsMode. Any unrecognized value
    // leaves the bean's mode unchanged.
    String viewOption   = request.getParameter("viewOption");
    String metricFilter = request.getParameter("metricFilter");

    if (viewOption != null)
    {
      if (metricFilter == null)
      {
        if ("allMetrics".equals(viewOption))
        {
          mtSegmentBean.setNewFilterMode("allMetricsMode");
        }
        else if ("metricsWithThresholds".equals(viewOption))
        {
          mtSegmentBean.setNewFilterMode("metricsWithThresholdsMode");
        }
      }
      else
      {
        if ("allMetrics".equals(metricFilter))
        {
          mtSegmentBean.setNewFilterMode("allMetricsMode");
        }
        else if ("metricsWithThresholds".equals(metricFilter))
        {
          mtSegmentBean.setNewFilterMode("metricsWithThresholdsMode");
        }
      }
    }

    // Read after the possible update above, so the new mode reflects this request while the
    // previous mode is the one the cached table was built with.
    m_newFilterMode = m_mtSegmentBean.getNewFilterMode();
    m_previousFilterMode = m_mtSegmentBean.getPreviousFilterMode();

    m_log.debug("In mt view bean constructor, m_type = " + m_type);
    if ("templateMetricThresholdsSegment".equals(m_type))
    {
      m_template = (Template)mtSegmentBean.getModelBean();
      if (m_template != null)
      {
        m_mode = m_template.getMode();
        m_log.debug("In mt view bean constructor, m_mode = " + m_mode);
        // Mapping copyMode to view makes every later "view" check (icons, read-only thresholds,
        // last column header, table tip and selections) treat a copied template as read-only.
        if ("copyMode".equals(m_mode))
        {
          m_mode = "view";
        }
      }
    }
    else if ("targetMetricThresholdsSegment".equals(m_type) || "templateMetricThresholdsSearchSegment".equals(m_type))
    {
      // The target and search segments share the TargetSettings model, and the privilege comes
      // only from there; without settings m_hasPriv stays -1.
      m_targetSettings = (TargetSettings)mtSegmentBean.getModelBean();
      if (m_targetSettings != null)
      {
        m_hasPriv = m_targetSettings.getHasPriv();
      }

      // Search filters are copied only for the search segment, so showMetric filters nothing for
      // the other types.
      if ("templateMetricThresholdsSearchSegment".equals(m_type))
      {
        m_metricNameFilter = mtSegmentBean.getMetricNameFilter();
        m_metricNameString = mtSegmentBean.getMetricNameString();
        m_showEnabledCollectionsOnly = mtSegmentBean.getShowEnabledCollectionsOnly();
      }
    }
  }

  public String getType()
  {
    return m_type;
  }

  public String getFormName()
  {
    return m_formName;
  }

  public MetricThresholdsSegmentBean getMTSegmentBean()
  {
    return m_mtSegmentBean;
  }

  /**
   * The segment bean's list persists between requests; createTable reuses it unless it is null or
   * the filter mode changed.
   */
  public GenDataObjectList getMTSegmentBeanTableData()
  {
    return m_mtSegmentBean.getTableData();
  }

  public void setMTSegmentBeanTableData(GenDataObjectList list)
  {
    m_mtSegmentBean.setTableData(list);
  }

  public DictionaryData getErrorData()
  {
    return m_errorData;
  }

  public void setErrorData(DictionaryData errorData)
  {
    m_errorData = errorData;
  }

  public int getBlockSize()
  {
    return m_blockSize;
  }

  public void setBlockSize(int blockSize)
  {
    m_blockSize = blockSize;
  }

  /**
   * Gets the metric choice that matches the current filter mode.
   */
  public String getSelectedMetrics()
  {
    // Any other mode, including null, falls back to "allMetrics", so the choice control always
    // shows one of the two values offered by getMetricChoices.
    if ("allMetricsMode".equals(m_newFilterMode))
    {
      return "allMetrics";
    }
    else if ("metricsWithThresholdsMode".equals(m_newFilterMode))
    {
      return "metricsWithThresholds";
    }
    return "allMetrics";
  }

  /**
   * This method return Boolean.TRUE if it is a template editor, in edit/create mode.
   */
  public Boolean getShowAddMetricsButton()
  {
    // Because the constructor already turns copyMode into view, this is TRUE for a template
    // segment in any mode other than view, including a null mode.
    Boolean show = Boolean.FALSE;
    if ("templateMetricThresholdsSegment".equals(m_type) && !"view".equals(m_mode) && !"copyMode".equals(m_mode))
    {
      show = Boolean.TRUE;
    }

    return show;
  }

  /**
   * This method returns Boolean.TRUE if it is a template editor, and user-defined metric(s) marked for deletion exist. Otherwise, it returns Boolean.FALSE.
   */
  public Boolean getDisplayDeleteUDMInst()
  {
    MonitoringSettings monitoringSettings = null;
    Boolean displayDeleteUDMInst = Boolean.FALSE;

    // Every null or empty step returns FALSE, and only the template segment can produce TRUE.
    if (m_type == null)
    {
      return displayDeleteUDMInst;
    }

    if ("templateMetricThresholdsSegment".equals(m_type))
    {
      if (m_template == null)
      {
        return displayDeleteUDMInst;
      }

      monitoringSettings = m_template.getMonitoringSettings();
      if (monitoringSettings == null)
      {
        return displayDeleteUDMInst;
      }

      Map policyMap = monitoringSettings.getPolicyMap();
      if (policyMap == null)
      {
        return displayDeleteUDMInst;
      }

      int numberOfPolicies = policyMap.size();
      if (numberOfPolicies == 0)
      {
        return displayDeleteUDMInst;
      }

      Policy[] policies = new Policy[numberOfPolicies];
      policyMap.values().toArray(policies);

      for (int i=0;i<numberOfPolicies;i++)
      {
        Policy policy = policies[i];
        // Only transposed policies marked for deletion count. For example, a policy named
        // "SQLUDMNUM" with toDelete 1 contains "UDM", which gives TRUE at the first match; a
        // non-transposed policy is never checked.
        if (policy.getIsTransposed() == 1 && policy.getToDelete() == 1)
        {
          String tempMetricName = policy.getMetricName();
          int indexUDM = tempMetricName.indexOf("UDM");
          if (indexUDM >= 0)
          {
            return Boolean.TRUE;
          }
        }
      }
    }

    return displayDeleteUDMInst;
  }

  public DataObjectList getMetricChoices()
  {
    // The two values match the strings the constructor accepts for viewOption and metricFilter, so
    // picking one and submitting through getChoiceOnChangeBinding switches the filter mode.
    GenDataObjectList list = new GenDataObjectList(false);

    // ALL_METRICS_CHOICE
    DictionaryData oneRow = new DictionaryData();
    oneRow.put("text", m_templBundle.getString("ALL_METRICS_CHOICE"));
    oneRow.put("value", "allMetrics");
    list.addItem(oneRow);

    // METRICS_WITH_THRESHOLDS_CHOICE
    oneRow = new DictionaryData();
    oneRow.put("text", m_templBundle.getString("METRICS_WITH_THRESHOLDS_CHOICE"));
    oneRow.put("value", "metricsWithThresholds");
    list.addItem(oneRow);

    return list;
  }

  public Boolean getShowTableTip()
  {
    Boolean showTableTip = Boolean.TRUE;
    if (m_tableData == null)
    {
      showTableTip = Boolean.FALSE;
      return showTableTip;
    }

    GenDataObjectList list = (GenDataObjectList) m_tableData.selectValue(null, "tableDataKey");

    // The tip is hidden for a missing or empty list, for a template in view mode and for every
    // target segment; an editable template or search segment with rows shows it.
    if (list == null || list.getMax() == 0 ||
        ("templateMetricThresholdsSegment".equals(m_type) && "view".equals(m_mode)) ||
        "targetMetricThresholdsSegment".equals(m_type))
    {
      showTableTip = Boolean.FALSE;
    }

    return showTableTip;
  }

  public Boolean getShowKeyNotation()
  {
    return m_showKeyNotation;
  }

  public String getInfoIcon()
  {
    // Prefixing the context path makes the image URL resolve under the web application's root
    // rather than the current page.
    return ServletUtil.getContextPath(m_request, "images/bullseye_inlinestatus.gif");
  }

  public String getInlineInfoIcon()
  {
    return ServletUtil.getContextPath(m_request, "images/infoicon_active.gif");
  }

  /**
   * This method indicates if collection schedule string is shown in templates and
   * target Metric thresholds tab
   *
   * @return always true
   */
  public Boolean getShowCollectionScheduleColumn()
  {
    Boolean show = Boolean.TRUE;
    return show;
  }

  /**
   * This method indicates if template override string is shown in target Metric thresholds tab
   *
   * @return always false
   */
  public Boolean getShowTemplateOverrideColumn()
  {
    Boolean show = Boolean.FALSE;
    return show;
  }

  public String getChoiceOnChangeBinding()
  {
    // Builds a JavaScript call that submits the named form with the event filterMetrics when the
    // metric choice changes.
    return "submitForm('" + m_formName + "', true, {'event':'" + "filterMetrics" + "'})";
  }

  public String getCollScheduleBinding(String rowIndex)
  {
    // rowIndex is placed without quotes, so it must be numeric text; createTable passes the row's
    // position in the table, e.g. "3" gives source:3.
    return "submitForm('" + m_formName + "', true, {'event':'" + "goToCollectionSettings" + "',source:" + rowIndex + "})";
  }

  public String getIconClickBinding(String rowIndex)
  {
    // Same form as the schedule binding but with the goToAdvancedSettings event; createTable gives
    // every row, parent rows included, one of these.
    return "submitForm('" + m_formName + "', true, {'event':'" + "goToAdvancedSettings" + "',source:" + rowIndex + "})";
  }

  public Boolean getAllowSelections()
  {
    Boolean allowSelections = Boolean.TRUE;
    // Selection is off for a template in view mode and always for the target segment; it stays on
    // for the search segment and for an editable template.
    if (("templateMetricThresholdsSegment".equals(m_type) && "view".equals(m_mode)) ||
        "targetMetricThresholdsSegment".equals(m_type))
    {
      allowSelections = Boolean.FALSE;
    }

    return allowSelections;
  }

  public Boolean getShowIconColumn()
  {
    Boolean showIconColumn = Boolean.TRUE;
    // Only the search segment hides the icon column; both template and target segments show it.
    if ("templateMetricThresholdsSearchSegment".equals(m_type))
    {
      showIconColumn = Boolean.FALSE;
    }

    return showIconColumn;
  }

  private String getIconSource(boolean isKeyMetric)
  {
    // Key metrics get the multi-row update icon and others the single one, but any of the three
    // read-only cases below replaces either with the eyeglasses image.
    String iconPath = null;
    if (isKeyMetric)
    {
      iconPath = ServletUtil.getContextPath(m_request, "images/updateiconmulti_enabled.gif");
    }
    else
    {
      iconPath = ServletUtil.getContextPath(m_request, "images/updateicon_enabled.gif");
    }

    if (("templateMetricThresholdsSegment".equals(m_type) && "view".equals(m_mode)) ||
        "templateMetricThresholdsSearchSegment".equals(m_type) ||
        ("targetMetricThresholdsSegment".equals(m_type) && m_hasPriv == 0) // view mode
    )
    {
      iconPath = ServletUtil.getContextPath(m_request, "images/eyeglasses.gif");
    }

    return iconPath;
  }

  public String getIconShortDesc()
  {
    // Uses the same read-only test as getIconSource, so the short description (VIEW or EDIT)
    // always agrees with the image.
    if (("templateMetricThresholdsSegment".equals(m_type) && "view".equals(m_mode)) ||
        "templateMetricThresholdsSearchSegment".equals(m_type) ||
        ("targetMetricThresholdsSegment".equals(m_type) && m_hasPriv == 0) // view mode
    )
    {
      return m_sdkBundle.getString("VIEW");
    }

    return m_sdkBundle.getString("EDIT");
  }

  /**
   * Each rule can only switch read-only on, so their order does not matter and any one match gives
   * TRUE.
   */
  private Boolean areThresholdsReadOnly(String metricName, String metricColumn, int hasActiveBaseline, int toDelete)
  {
    Boolean readOnly = Boolean.FALSE;

    // Read-only when not template-edit mode
    if (("templateMetricThresholdsSegment".equals(m_type) && "view".equals(m_mode)) ||
        "templateMetricThresholdsSearchSegment".equals(m_type) ||
        ("targetMetricThresholdsSegment".equals(m_type) && m_hasPriv == 0))  // view mode
    {
      readOnly = Boolean.TRUE;
    }

    // Check if this is the Availability metric (Response_status)
    if ("Response".equals(metricName) && "Status".equals(metricColumn))
    {
      readOnly = Boolean.TRUE;
    }

    // m_type is non-null here because the only caller, createTable, returns before building rows
    // when it is null.
    if (hasActiveBaseline == 1 && m_type.equals("targetMetricThresholdsSegment"))
    {
      readOnly = Boolean.TRUE;
    }

    // if user defined metric to be deleted ...
    if (toDelete == 1)
    {
      readOnly = Boolean.TRUE;
    }

    return readOnly;
  }

  private boolean showMetric(MonitoringSettings monitoringSettings, Policy policy)
  {
    boolean showMetric = true;

    // The filter applies only when the flag is the Boolean.TRUE instance, which the constructor
    // copies from the segment bean for search segments.
    if (m_showEnabledCollectionsOnly == Boolean.TRUE)
    {
      CollectionConfig collectionConfig = null;
      // Transposed policies are looked up by metric GUID plus collection name, others by GUID
      // alone.
      if (policy.getIsTransposed() == 1)
      {
        collectionConfig = monitoringSettings.getCollectionConfig(policy.getMetricGuid(), policy.getCollName());
      }
      else
      {
        collectionConfig = monitoringSettings.getCollectionConfig(policy.getMetricGuid());
      }
      // A missing collection config keeps the metric visible; only a config whose isEnabled is 0
      // hides it.
      if (collectionConfig == null)
      {
        showMetric &= true;
      }
      else
      {
        if (collectionConfig.getIsEnabled() == 0)
        {
          showMetric &= false;
        }
      }
    }

    return showMetric;
  }

  private void populateTableHeaderData(GenDataObjectList tableData)
  {
    if (tableData == null)
    {
      return;
    }

    // Seven headers in display order; the text of the last one depends on segment type, mode and
    // privilege.
    ColumnInfo[] columnInfoArray = new ColumnInfo[7];

    // Metric
    columnInfoArray[0] = new ColumnInfo(m_mntrBundle.getString("METRIC"),null,false);

    // Comparison Operator
    columnInfoArray[1] = new ColumnInfo(m_mntrBundle.getString("COMPARISON_OPERATOR"),null,false);

    // Warning Threshold
    columnInfoArray[2] = new ColumnInfo(m_mntrBundle.getString("WARNING_THRESHOLD_COLHDR_LABEL"),null,false);

    // Critical Threshold
    columnInfoArray[3] = new ColumnInfo(m_mntrBundle.getString("CRITICAL_THRESHOLD_COLHDR_LABEL"),null,false);

    // Corrective Actions
    columnInfoArray[4] = new ColumnInfo(m_templBundle.getString("CORRECTIVE_ACTIONS_COLUMN_HEADER"),null,false);

    // COLLECTION_SCHEDULE_COLUMN_HEADER
    columnInfoArray[5] = new ColumnInfo(m_templBundle.getString("COLLECTION_SCHEDULE_COLUMN_HEADER"),null,false);

    if ("templateMetricThresholdsSegment".equals(m_type))
    {
      if ("view".equals(m_mode))
      {
        // View
        columnInfoArray[6] = new ColumnInfo(m_mntrBundle.getString("DETAILS"),null,false);
      }
      else
      {
        // Advanced Edit
        columnInfoArray[6] = new ColumnInfo(m_templBundle.getString("ADVANCED_EDIT_COLUMN_HEADER"),null,false);
      }
    }
    else if ("templateMetricThresholdsSearchSegment".equals(m_type))
    {
      columnInfoArray[6] = new ColumnInfo(m_mntrBundle.getString("DETAILS"),null,false);
    }
    else if ("targetMetricThresholdsSegment".equals(m_type))
    {
      // When m_hasPriv is neither 1 nor 0, for example -1 because target settings were absent, the
      // last header stays null; the same happens for an unrecognized segment type.
      if (m_hasPriv == 1)
      {
        // Advanced Edit
        columnInfoArray[6] = new ColumnInfo(m_templBundle.getString("ADVANCED_EDIT_COLUMN_HEADER"),null,false);
      }
      else if (m_hasPriv == 0)
      {
        // View
        columnInfoArray[6] = new ColumnInfo(m_mntrBundle.getString("DETAILS"),null,false);
      }
    }

    tableData.setColumnInfo(columnInfoArray);
  }

  public DataObjectList getTableColumnHeaders()
  {
    // Headers come from the list whether it was just built or reused from the segment bean; before
    // createTable, or when the type is null, this returns null.
    if (m_tableData != null)
    {
      GenDataObjectList tableData = (GenDataObjectList) m_tableData.selectValue(null, "tableDataKey");
      return tableData.getColumnData();
    }
    return null;
  }

  // The table column formats are hard coded.
  public DataObjectList getTableColumnFormats()
  {
    // Seven fixed formats whose widths add up to the full table: 30 + 10 + 8 + 8 + 19 + 19 + 6 =
    // 100%.
    m_columnFormatsData = new GenDataObjectList(false);
    DictionaryData column = new DictionaryData();

    // Metric
    column.put("columnDataFormat", "textFormat");
    column.put("width", "30%");
    m_columnFormatsData.addItem(column);

    // Icon (image)
    column = new DictionaryData();
    column.put("columnDataFormat", "iconButtonFormat");
    column.put("width", "10%");
    m_columnFormatsData.addItem(column);

    // Comparison operand
    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    column.put("width", "8%");
    m_columnFormatsData.addItem(column);

    // Warning threshold
    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    column.put("width", "8%");
    m_columnFormatsData.addItem(column);

    // Critical threshold
    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    column.put("width", "19%");
    m_columnFormatsData.addItem(column);

    // Corrective Actions
    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    column.put("width", "19%");
    m_columnFormatsData.addItem(column);

    // full edit link
    column = new DictionaryData();
    column.put("columnDataFormat", "iconButtonFormat");
    column.put("width", "6%");
    m_columnFormatsData.addItem(column);

    return m_columnFormatsData;
  }

  public long getMinValue()
  {
    // The pager counts from 1, matching the one-based value returned by getTableValue.
    return 1;
  }

  public long getMaxValue()
  {
    // Requires createTable to have set m_tableData; getMax serves as the total number of rows.
    GenDataObjectList list = (GenDataObjectList) m_tableData.selectValue(null, "tableDataKey");
    return list.getMax();
  }

  public long getTableValue()
  {
    GenDataObjectList list = (GenDataObjectList) m_tableData.selectValue(null, "tableDataKey");
    // getStart is zero-based, so the pager shows it plus one; a block starting at index 25
    // displays as 26.
    long start = list.getStart()+1;
    if (m_log.isDebugEnabled())
    {
      m_log.debug("in getTableValue(), list.getStart() + 1 = " + start);
    }
    return start;
  }

  public DataObject getTableData()
  {
    return m_tableData;
  }

  public Boolean getShowDropDown()
  {
    // Like the table tip, the drop-down is hidden when there is no table or no rows, but it
    // ignores type and mode.
    Boolean showDropDown = Boolean.TRUE;
    if (m_tableData == null)
    {
      showDropDown = Boolean.FALSE;
      return showDropDown;
    }

    GenDataObjectList list = (GenDataObjectList) m_tableData.selectValue(null, "tableDataKey");

    if (list == null || list.getMax() == 0)
    {
      showDropDown = Boolean.FALSE;
    }

    return showDropDown;
  }

  /**
   * Builds one map per row in the current block and stops early at the last row. For example,
   * start 20, block size 10 and max 25 give five maps, for indexes 20 to 24. new Boolean(String)
   * is TRUE only for "true" in any case, so a null or other "selected" value gives FALSE.
   */
  public ArrayList getSelection()
  {
    ArrayList selections = new ArrayList();
    GenDataObjectList list = (GenDataObjectList) m_tableData.selectValue(null, "tableDataKey");
    for (int i = 0; i < list.getBlockSize(); i++)
    {
      Map map = new HashMap();

      int index = i + list.getStart();

      if (index == list.getMax())
      {
        break;
      }

      DictionaryData data = (DictionaryData) list.getActualItem(index);

      String selection = (String)data.selectValue(null, "selected");

      map.put("selected", new Boolean(selection));
      selections.add(map);
    }
    return selections;
  }

  /**
   * This method returns true if any threshold for the given PolicyConfig[] is set.
   * It is used when the filter mode is metricsWithThresholdsMode.
   *
   * @param policyConfigs
   * @return true, if any threshold for the given PolicyConfig[] is set.
   */
  private boolean isAnyThresholdSet(PolicyConfig[] policyConfigs)
  {
    // Only the default " " parameter of each config is examined, and whitespace-only text counts
    // as unset. Configs [warn "", crit " "] then [warn "90"] return true at the second config; an
    // empty array returns false.
    boolean isAnyThresholdSet = false;
    String warningThreshold = null;
    String criticalThreshold = null;

    for (int i = 0; i < policyConfigs.length; i++)
    {
      warningThreshold = policyConfigs[i].getPolicyConfigParam(" ").getWarnThreshold();
      if (warningThreshold != null && warningThreshold.trim().length() > 0)
      {
        isAnyThresholdSet = true;
        break;
      }

      criticalThreshold = policyConfigs[i].getPolicyConfigParam(" ").getCritThreshold();
      if (criticalThreshold != null && criticalThreshold.trim().length() > 0)
      {
        isAnyThresholdSet = true;
        break;
      }
    }

    return isAnyThresholdSet;
  }

  /**
   * Builds the rows from the model's policies or reuses the list cached in the segment bean. It
   * sets m_tableData in every case except a null segment type, and must run before the getters
   * that read the table.
   */
  public void createTable()
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsSegmentViewBean.createTable: IN");
    }

    // Target metric threshold bb
    TargetSettings targetModelBean = null;

    // Template metric threshold bb
    Template templateModelBean = null;

    MonitoringSettings monitoringSettings = null;
    String targetType = null;

    GenDataObjectList tableData = getMTSegmentBeanTableData();

    // The two mode strings are compared as references. When they differ, the cached list is
    // dropped and the new mode becomes the previous one, so a later request with the same mode
    // reuses the list built here.
    if (m_newFilterMode != m_previousFilterMode)
    {
      // Filter changed
      tableData = null;
      m_mtSegmentBean.setPreviousFilterMode(m_newFilterMode);
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("m_newFilterMode = "      + m_newFilterMode);
      m_log.debug("m_previousFilterMode = " + m_previousFilterMode);
    }

    if (tableData == null)
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("tableData is null");
      }
      // Headers are attached before any early return, so even an empty table carries its column
      // headers.
      tableData = new GenDataObjectList(false);

      // Setup column header names
      populateTableHeaderData(tableData);

      // With a null type, nothing is stored: m_tableData stays null and the segment bean keeps no
      // list.
      if (m_type == null)
      {
        return;
      }

      if ("templateMetricThresholdsSegment".equals(m_type))
      {
        // Without a template, the table stays empty.
        if (m_template == null)
        {
          // The empty list is wrapped for the page but not saved to the segment bean, so the next
          // request tries again to build it.
          m_tableData = new DictionaryData("tableDataKey", tableData);
          return;
        }

        monitoringSettings = m_template.getMonitoringSettings();
        targetType = m_template.getTargetType();
      }
      else if ("targetMetricThresholdsSegment".equals(m_type) || "templateMetricThresholdsSearchSegment".equals(m_type))
      {
        // Without target settings, the table stays empty.
        if (m_targetSettings == null)
        {
          m_tableData = new DictionaryData("tableDataKey", tableData);
          return;
        }

        monitoringSettings = m_targetSettings.getMonitoringSettings();
        targetType = m_targetSettings.getTargetType();
      }

      // Collation keys for the client locale make the sort follow that language's ordering rules,
      // not raw character codes.
      Locale locale = NLSUtil.getClientLocale(m_request);
      Collator coll = Collator.getInstance(locale);

      // First form a disparate array of string/policy objects.
      Map policyMap = monitoringSettings.getPolicyMap();
      int numberOfPolicies = policyMap.size();
      Policy[] policies = new Policy[numberOfPolicies];

      policyMap.values().toArray(policies);

      // metricLabels[i] is the sort key of policies[i]; both arrays are sorted together, so index
      // i still pairs them in the row loop, where getSourceString gives back the label text.
      CollationKey[] metricLabels = new CollationKey[numberOfPolicies];

      for (int i=0;i<numberOfPolicies;i++)
      {
        Policy policy = policies[i];
        if (policy.getIsTransposed() == 1)
        {
          String tempMetricName = policy.getMetricName();
          // Transposed policies named exactly SQLUDMSTR or SQLUDMNUM sort by collection name;
          // other transposed ones sort by a key of their config map; non-transposed ones sort by
          // the localized label.
          if ("SQLUDMSTR".equals(tempMetricName) || "SQLUDMNUM".equals(tempMetricName))
          {
            // For UDM, the label is the collection name.
            metricLabels[i] = coll.getCollationKey(policy.getCollName());
          }
          else
          {
            // The label is the last key value of the policy config map.
            Map policyConfigMap = policy.getPolicyConfigMap();
            Iterator iterator   = policyConfigMap.keySet().iterator();
            // Each key overwrites the previous one, so the key that iteration reaches last decides
            // the label; a map with no keys leaves this entry null.
            while (iterator.hasNext())
            {
              String keyValue = (String)iterator.next();
              metricLabels[i] = coll.getCollationKey(keyValue);
            }
          }
        }
        else
        {
          metricLabels[i] = coll.getCollationKey(TargetMetricUtil.getLocalizedLabel(m_request, targetType, policy.getPolicyLabel(), policy.getPolicyLabelNLSID()));
        }
      }

      // Now sort these metric labels. This allows these policy objects themselves sorted.
      SortVector.quickSortItemsByCollKey(metricLabels, policies);

      // A schedule string equal to this localized text gets an info icon pointing to the
      // event-driven help topic instead of a schedule link.
      String eventDriven = m_mntrBundle.getString("EVENT_DRIVEN");

      // Now, starting with sorted policy objects, build the displaying rows.
      DictionaryData rowData = null;
      // rowIndex counts the rows actually added, parent and child rows alike, and is the source
      // index in each row's bindings. It must therefore equal the row's position in tableData;
      // skipped policies and filtered rows do not advance it.
      int rowIndex = 0;
      for (int i=0;i<numberOfPolicies;i++)
      {
        Policy policy = policies[i];
        // Skip policies of type 2 and remote policies.
        if (policy.getPolicyType() == 2 || policy.getRemote() != 0)
        {
          continue;
        }

        // Only the search segment applies the enabled-collection filter.
        if ("templateMetricThresholdsSearchSegment".equals(m_type)  && ! showMetric(monitoringSettings, policy))
        {
          continue;
        }

        int numberOfKeyColumns = policy.getNumKeyColumns();
        // Need to sort the key value in the order that the column rendered in the page
        int[] keyColumnRenderPart = policy.getKeyColumnRenderPart();

        // Sort the policy configs
        PolicyConfig[] policyConfigs  = null;

        // Take out the default policy config from the original policy config map
        Map policyConfigMap = policy.getPolicyConfigMap();
        // The single-space key marks the default config, which child rows label with
        // ALL_OTHERS_LABEL.
        PolicyConfig defaultPolicyConfig = policy.getPolicyConfig(" ");


        // Sort out all other policy configs and put the default one at the bottom.
        if (defaultPolicyConfig != null && policyConfigMap.size() > 1)
        {
          // There are other policy configs in addition to the default one; take out the default one
          policy.removePolicyConfig(" ");

          // Sized after the removal, so it is one shorter than the final array.
          PolicyConfig[] tempPolicyConfigs  = new PolicyConfig[policyConfigMap.size()];

          policyConfigMap.values().toArray(tempPolicyConfigs);
          // sort out eval orders
          Arrays.sort(tempPolicyConfigs, new EvalOrderComparator());

          // restore the default policy config
          policy.setPolicyConfig(" ", defaultPolicyConfig);

          //add default one to the end of all other policy configs
          policyConfigs = new PolicyConfig[policyConfigMap.size()];
          for (int k=0; k<tempPolicyConfigs.length; k++)
          {
            policyConfigs[k] = tempPolicyConfigs[k];
          }

          // After the restore the map is back to its full size, so this is the final slot, after
          // all keyed configs.
          policyConfigs[policyConfigMap.size() - 1] = defaultPolicyConfig;
        }

        else if (defaultPolicyConfig == null && policyConfigMap.size() >= 1)
        {
          // If there is no default policy config, but there exists at least one policy config, sort out the other policy configs
          policyConfigs = new PolicyConfig[policyConfigMap.size()];
          policyConfigMap.values().toArray(policyConfigs);
          // sort out eval orders
          Arrays.sort(policyConfigs, new EvalOrderComparator());
        }

        else if (defaultPolicyConfig != null && policyConfigMap.size() == 1)
        {
          // In this case, there is one policy config object which is the default policy config object.
          policyConfigs = new PolicyConfig[policyConfigMap.size()];
          policyConfigMap.values().toArray(policyConfigs);
        }

        int size = policyConfigs.length;

        // for each metric, the row id is primary key
        String rowID     = "";
        PolicyConfig policyConfig = null;

        //To support filter mode changes, we add the following check:
        //if the filter mode is "metricsWithThresholdsMode",
        //only metrics with at least one threshold set should be displayed.

        boolean isAnyThresholdSet = true;
        // In all-metrics mode the check is skipped and stays true.
        if ("metricsWithThresholdsMode".equals(m_newFilterMode))
        {
           isAnyThresholdSet = isAnyThresholdSet(policyConfigs);
        }

        // Any other mode, including null, adds no rows for this policy.
        if ("allMetricsMode".equals(m_newFilterMode) || ("metricsWithThresholdsMode".equals(m_newFilterMode) && isAnyThresholdSet))
        {
          // One row is shown when there is a single config that is either transposed or the
          // default, unless it is a keyed transposed UDM with more than one key column. A
          // non-transposed policy with only its default gets one row; one with a single keyed
          // config gets a parent row plus a child row.
          if (size == 1 && (policy.getIsTransposed() != 0 || policyConfigs[0].getKeyValue().equals(" ")) &&
              (policy.getMetricName().indexOf("UDM") < 0 || policy.getIsTransposed() != 1 || numberOfKeyColumns <= 1 || policyConfigs[0].getKeyValue().equals(" ")))
          {
            // Single row for the metric
            policyConfig = policyConfigs[0];
            rowData = new DictionaryData();

            // A key metric is one with at least one key column; transposed policies redo this
            // below with a threshold of more than one.
            if (numberOfKeyColumns > 0)
            {
              putData(rowData, "isKeyMetric", "true");
              putData(rowData, "iconSource", getIconSource(true));
            }
            else
            {
              putData(rowData, "isKeyMetric", "false");
              putData(rowData, "iconSource", getIconSource(false));
            }
            putData(rowData, "isKeyValue", "false");
            putData(rowData, "offsetMetricLabel", Boolean.FALSE);

            PolicyConfigParam policyConfigParam = null;
            String policyGuid = policy.getPolicyGuid();
            String metricName = policy.getMetricName();
            String metricColumn = policy.getPolicyName();
            String metricLabel = metricLabels[i].getSourceString();

            int isTransposed = policy.getIsTransposed();

            PolicyConfig thePolicyConfig = null;

            // Non-transposed single rows use the policy GUID alone as row ID.
            if (isTransposed == 0)
            {
              // Send policyGuid as row ID to search page
              rowID = policyGuid;

              // Default, all others policy config param
              policyConfigParam = policyConfig.getPolicyConfigParam(" ");

              putData(rowData, "isTransposed", "false");
              thePolicyConfig = policyConfig;
            }
            else if (isTransposed == 1)
            {
              String keyValue = null;
              PolicyConfig transposedPolicyConfig = null;
              String collectionName = policy.getCollName();

              // This should get the key value string if there is only one policy config object in this
              // metric name/metric column transposed metric.
              Iterator iterator = policy.getPolicyConfigMap().keySet().iterator();

              // There is only one config here, so the loop ends on its single key.
              while (iterator.hasNext())
              {
                keyValue = (String)iterator.next();

              }

              // Send policyGuid + keyValue to search page
              if ( (numberOfKeyColumns > 1) && ("".equals(keyValue.trim())) )
              {
                rowID = policyGuid + "|" + "parentNode" + "|" + policy.getCollName();
              }
              else
              {
                rowID = policyGuid + "|" + keyValue + "|" + policy.getCollName();
              }

              transposedPolicyConfig = policy.getPolicyConfig(keyValue);

              // Default, all others policy config param
              policyConfigParam = transposedPolicyConfig.getPolicyConfigParam(" ");

              putData(rowData, "keyValue", keyValue);
              putData(rowData, "isTransposed","true");
              putData(rowData, "displayDeleteUDMIcon", (policy.getToDelete() == 1) ? Boolean.TRUE : Boolean.FALSE);
              // For a transposed metric, being a key metric needs more than one key column,
              // overriding the flags set above.
              if (numberOfKeyColumns > 1)
              {
                putData(rowData, "isKeyMetric", "true");
                putData(rowData, "iconSource", getIconSource(true));
              }
              else
              {
                putData(rowData, "isKeyMetric", "false");
                putData(rowData, "iconSource", getIconSource(false));
              }
              putData(rowData, "collName", collectionName);
              thePolicyConfig = transposedPolicyConfig;
            }

            // Metric label which appears in table Metric column.
            putData(rowData, "metricName", metricName);
            putData(rowData, "metricColumn", metricColumn);
            putData(rowData, "metricLabel", metricLabel);

            // Any target row with an active baseline turns on the page's key notation; at the end
            // this flag is saved in the segment bean for cached requests.
            if (thePolicyConfig.getHasActiveBaseline() != 0 && m_type.equals("targetMetricThresholdsSegment"))
            {
              m_showKeyNotation = Boolean.TRUE;
              putData(rowData, "showInfoIcon", Boolean.TRUE);
            }

            String notApplicable = m_sdkBundle.getString("NOT_APPLICABLE_SHORT");
            boolean isKeyonlyThrDefaultRow = false;

            // Target segments whose policy has key-only thresholds show N/A for the default
            // config's thresholds and corrective actions, and keep them read-only.
            if (policy.getKeyonlyThresholds() != 0 && m_type.equals("targetMetricThresholdsSegment") && thePolicyConfig.getKeyValue().equals(" "))
            {
              isKeyonlyThrDefaultRow = true;
            }

            boolean isAvailMetric = false;

            // Check if this is the Availability metric (Response_status)
            if (metricName.equals("Response") && metricColumn.equals("Status"))
            {
              // Comparison operator
              putData(rowData, "comparisonOperator", "");
              // Warning Threshold
              putData(rowData, "warningThreshold", "");
              // Critical threshold
              putData(rowData, "criticalThreshold",
                  m_sdkBundle.getString("AVAIL_DOWN"));

              // Marks the availability metric so its collection schedule can be replaced for host
              // and oracle_emd targets below.
              isAvailMetric = true;
            }
            else
            {
              // Comparison operator
              putData(rowData, "comparisonOperator",
                  MonitoringSettingsUtil.getConditionOperatorString(m_request,
                                                                    thePolicyConfig.getConditionOperator()));
              if (isKeyonlyThrDefaultRow)
              {
                // Warning threshold
                putData(rowData, "warningThreshold", notApplicable);
                // Critical threshold
                putData(rowData, "criticalThreshold", notApplicable);
              }
              else
              {
                // Warning threshold
                putData(rowData, "warningThreshold", policyConfigParam.getWarnThreshold());
                // Critical threshold
                putData(rowData, "criticalThreshold", policyConfigParam.getCritThreshold());
              }
            }

            if (isKeyonlyThrDefaultRow)
            {
              // Set the 'areThresholdsReadOnly' as Boolean.TRUE
              putData(rowData, "areThresholdsReadOnly", Boolean.TRUE);
              // Corrective actions
              putData(rowData, "correctiveActions", notApplicable);
            }
            else
            {
              // policyConfig here is the policy's only config, the same object as thePolicyConfig.
              putData(rowData, "areThresholdsReadOnly",
                  areThresholdsReadOnly(metricName, metricColumn, policyConfig.getHasActiveBaseline(), policy.getToDelete()));

              // Corrective actions
              putData(rowData, "correctiveActions",
                  MonitoringSettingsUtil.getCorrectiveActionString(m_request,
                                                                   policyConfig.getFixitJob(),
                                                                   policyConfig.getWarnCA(),
                                                                   policyConfig.getCritCA()));
            }

            // Collection Schedule
            String collSchedule = MonitoringSettingsUtil.getCollectionScheduleString(m_request, monitoringSettings, policy);
            // For host and oracle_emd availability rows, fixed schedule text and a help icon
            // replace the computed schedule, and no schedule link is added.
            if ((targetType.equals("host") || targetType.equals("oracle_emd")) && isAvailMetric)
            {
              putData(rowData, "collectionSchedule", m_mntrBundle.getString("HOST_STATUS_COLL_SCHEDULE"));
              // Tag showInlineInfoIcon as true
              putData(rowData, "showInlineInfoIcon", Boolean.TRUE);
              // information icon going to the info help topic
              putData(rowData, "inlineInfoIconDest", Help.selectHelpTopicsValue(m_request,
                  m_response,
                  "oem_admin_cs_mon_temp_info"));
            }
            else
            {
              if (collSchedule != null && collSchedule.equals(eventDriven))
              {
                putData(rowData, "collectionSchedule", collSchedule);
                // Tag showInlineInfoIcon as true
                putData(rowData, "showInlineInfoIcon", Boolean.TRUE);
                // information icon going to MT: Event driven topic
                putData(rowData, "inlineInfoIconDest", Help.selectHelpTopicsValue(m_request,
                    m_response,
                    "oem_admin_cs_mon_temp_event_driven"));
              }
              else
              {
                putData(rowData, "collectionSchedule", collSchedule);
                // Collection schedule link
                if (!("templateMetricThresholdsSearchSegment").equals(m_type))
                {
                  putData(rowData, "collScheduleBinding", getCollScheduleBinding(rowIndex+""));
                }
              }
            }

            // Template override
            if ("targetMetricThresholdsSegment".equals(m_type))
            {
              putData(rowData, "templateOverride", MonitoringSettingsUtil.getTemplateOverrideString(m_request, policyConfig.getPreventOverride()));
            }

            // Send policyGuid + keyValue to search page.
            putData(rowData, "rowID", rowID);

            // Both bindings use rowIndex before it is incremented, so they point at this row's
            // position.
            putData(rowData, "iconClickBinding", getIconClickBinding(new Integer(rowIndex).toString()));

            // Add a new row to the table
            tableData.addItem(rowData);
            rowIndex++;
          }
          else if (size > 0)
          {
            // Add parent row, followed by one row per policy config
            rowData = new DictionaryData();
            putData(rowData, "metricName", policy.getMetricName());
            putData(rowData, "metricColumn", policy.getPolicyName());

            if (numberOfKeyColumns > 0)
            {
              putData(rowData, "isKeyMetric", "true");
              putData(rowData, "iconSource", getIconSource(true));
            }
            else
            {
              putData(rowData, "isKeyMetric", "false");
              putData(rowData, "iconSource", getIconSource(false));
            }
            putData(rowData, "isKeyValue", "false");
            putData(rowData, "offsetMetricLabel", Boolean.FALSE);
            putData(rowData, "areThresholdsReadOnly", Boolean.TRUE);
            putData(rowData, "comparisonOperator", "");
            putData(rowData, "warningThreshold", "");
            putData(rowData, "criticalThreshold", "");
            putData(rowData, "correctiveActions", "");
            // The schedule is computed once; the parent shows blank while each child row below
            // shows this value.
            String collSchedule = MonitoringSettingsUtil.getCollectionScheduleString(m_request, monitoringSettings, policy);
            putData(rowData, "collectionSchedule", "");

            // Collection name
            putData(rowData, "collName", policy.getCollName());

            // MetricLabel column of GUI
            putData(rowData, "metricLabel", metricLabels[i].getSourceString());

            // Parent row IDs end in parentNode, with the collection name appended for transposed
            // policies.
            if (policy.getIsTransposed() == 0)
            {
              rowID = policy.getPolicyGuid() + "|" + "parentNode";
            }
            else
            {
              rowID = policy.getPolicyGuid() + "|" + "parentNode" + "|" + policy.getCollName();
            }

            // Send policyGuid + keyValue to search page.
            putData(rowData, "rowID", rowID);

            if (policy.getIsTransposed() == 0)
            {
              putData(rowData, "isTransposed", "false");
            }
            else
            {
              putData(rowData, "isTransposed", "true");
              putData(rowData, "displayDeleteUDMIcon", (policy.getToDelete() == 1) ? Boolean.TRUE : Boolean.FALSE);
            }

            // Detail icon binding
            putData(rowData, "iconClickBinding", getIconClickBinding(new Integer(rowIndex).toString()));

            tableData.addItem(rowData);
            rowIndex++;

            for (int j=0; j<size; j++)
            {
              policyConfig =  policyConfigs[j];

              // With key-only thresholds on a target segment, the default config gets no child row
              // and does not advance rowIndex.
              if (policy.getKeyonlyThresholds() != 0 && m_type.equals("targetMetricThresholdsSegment") && policyConfig.getKeyValue().equals(" "))
              {
                continue;
              }

              rowData = new DictionaryData();

              // Collection name
              putData(rowData, "collName", policy.getCollName());

              // Default, all others policy config param
              PolicyConfigParam policyConfigParam = policyConfig.getPolicyConfigParam(" ");
              String warningThreshold = policyConfigParam.getWarnThreshold();
              String criticalThreshold = policyConfigParam.getCritThreshold();

              // To support filter mode changes, we add the following check:
              // if the filter mode is metricsWithThresholdsMode,
              // only metrics with at least one threshold set should be displayed.

              if ("allMetricsMode".equals(m_newFilterMode) ||
                  ("metricsWithThresholdsMode".equals(m_newFilterMode) &&
                   ((warningThreshold != null && warningThreshold.trim().length() > 0) || (criticalThreshold != null && criticalThreshold.trim().length() > 0))))
              {
                String keyValue = policyConfig.getKeyValue();

                String[] keyValuePart = policyConfig.getKeyValuePart();
                int[] keyOperatorPart = policyConfig.getKeyOperatorPart();
                String keyValueLabel = null;

                // The default config is labelled ALL_OTHERS_LABEL; other keys get a label encoded
                // from their value and operator parts in render order.
                if (keyValue.equals(" "))
                {
                  keyValueLabel = m_mntrBundle.getString("ALL_OTHERS_LABEL");
                }
                else
                {
                  keyValueLabel = MonitoringSettingsUtil.getEncodedKeyValueString(keyValuePart, keyOperatorPart, keyColumnRenderPart, numberOfKeyColumns);
                }

                // Key value
                putData(rowData, "keyValue", keyValue);

                // Metric label which appears in table Metric column.
                putData(rowData, "metricLabel", keyValueLabel);

                if (policyConfig.getHasActiveBaseline() != 0 && m_type.equals("targetMetricThresholdsSegment"))
                {
                  m_showKeyNotation = Boolean.TRUE;
                  putData(rowData, "showInfoIcon", Boolean.TRUE);
                }

                // isKeyMetric column
                putData(rowData, "isKeyMetric", "false");
                putData(rowData, "iconSource", getIconSource(false));
                // isKeyValue column
                putData(rowData, "isKeyValue","true");
                // Child rows set offsetMetricLabel and isKeyValue to TRUE, while parent and single
                // rows set them FALSE.
                putData(rowData, "offsetMetricLabel", Boolean.TRUE);
                // Metric name which is hidden from table but used for policy's collectionSettings key
                putData(rowData, "metricName", policy.getMetricName());
                // Metric column which is hidden from table but used for policy's collectionSettings key
                putData(rowData, "metricColumn", policy.getPolicyName());

                // Comparison operator
                putData(rowData, "comparisonOperator", MonitoringSettingsUtil.getConditionOperatorString(m_request, policyConfig.getConditionOperator()));
                // Warning threshold
                putData(rowData, "warningThreshold", warningThreshold);
                // Critical threshold
                putData(rowData, "criticalThreshold", criticalThreshold);

                // Figure out if the thresholds of this won't be grayed out
                Boolean areThresholdsReadOnly = areThresholdsReadOnly(policy.getMetricName(), policy.getPolicyName(), policyConfig.getHasActiveBaseline(), policy.getToDelete());
                putData(rowData, "areThresholdsReadOnly", areThresholdsReadOnly);

                // Corrective actions
                String fixitJob = policyConfig.getFixitJob();
                putData(rowData, "correctiveActions", MonitoringSettingsUtil.getCorrectiveActionString(m_request, fixitJob, policyConfig.getWarnCA(), policyConfig.getCritCA()));

                if (collSchedule != null && collSchedule.equals(eventDriven))
                {
                  putData(rowData, "collectionSchedule", collSchedule);
                  // Tag showInlineInfoIcon as true
                  putData(rowData, "showInlineInfoIcon", Boolean.TRUE);
                  // information icon going to MT: Event driven topic
                  putData(rowData, "inlineInfoIconDest", Help.selectHelpTopicsValue(m_request,
                      m_response,
                      "oem_admin_cs_mon_temp_event_driven"));
                }
                else
                {
                  putData(rowData, "collectionSchedule", collSchedule);
                  // Collection schedule link
                  if (!("templateMetricThresholdsSearchSegment").equals(m_type))
                  {
                    putData(rowData, "collScheduleBinding", getCollScheduleBinding(rowIndex+""));
                  }
                }

                // Child row IDs are GUID plus key value, with the collection name appended for
                // transposed policies.
                if (policy.getIsTransposed() == 0)
                {
                  rowID = policy.getPolicyGuid() + "|" + keyValue;
                }
                else
                {
                  rowID = policy.getPolicyGuid() + "|" + keyValue + "|" + policy.getCollName();
                }

                if ("targetMetricThresholdsSegment".equals(m_type))
                {
                  // Template override
                  putData(rowData, "templateOverride", MonitoringSettingsUtil.getTemplateOverrideString(m_request, policyConfig.getPreventOverride()));
                }

                // Send policyGuid + keyValue to search page.
                putData(rowData, "rowID", rowID);

                if (policy.getIsTransposed() == 0)
                {
                  putData(rowData, "isTransposed", "false");
                }
                else
                {
                  putData(rowData, "isTransposed", "true");
                  // Child rows carry the deletion flag under deleteUDMValue, while parent and
                  // single rows use displayDeleteUDMIcon.
                  putData(rowData, "deleteUDMValue", (policy.getToDelete() == 1) ? Boolean.TRUE : Boolean.FALSE);
                }

                // Detail icon binding
                putData(rowData, "iconClickBinding", getIconClickBinding(new Integer(rowIndex).toString()));

                tableData.addItem(rowData);
                rowIndex++;
              }
            }
          }
        }

      } // Policy object loop ends

      m_log.debug("tableData.getMax() = " + tableData.getMax());
      // Saved so later requests with the same filter mode reuse these rows without rebuilding
      // them.
      setMTSegmentBeanTableData(tableData);

      // Only target segments persist the key notation, because only they can turn it on.
      if (m_type.equals("targetMetricThresholdsSegment"))
      {
        m_mtSegmentBean.setShowKeyNotation(m_showKeyNotation);
      }

      m_tableData = new DictionaryData("tableDataKey", tableData);
    }
    else
    {
      m_log.debug("tableData is NOT null");
      // Reused rows keep their original bindings and row IDs; the key notation comes back from the
      // segment bean for target segments, and other types keep FALSE.
      m_tableData = new DictionaryData("tableDataKey", tableData);
      if (m_type.equals("targetMetricThresholdsSegment"))
      {
        m_showKeyNotation = m_mtSegmentBean.getShowKeyNotation();
      }

      m_log.debug("tableData start = " + tableData.getStart());
    }


    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsSegmentViewBean.createTable: OUT");
    }
  }

  /**
   * A null data object or key is ignored. A null value is stored as "", so every key exists in the
   * row; for example, a missing warning threshold renders blank.
   */
  void putData(DictionaryData data, String key, Object value)
  {
    if(data == null || key == null)
    {
      return;
    }

    if(value == null)
    {
      data.put(key, "");
    }
    else
    {
      data.put(key, value);
    }
  }
}
