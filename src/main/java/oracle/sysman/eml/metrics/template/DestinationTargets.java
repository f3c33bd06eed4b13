package oracle.sysman.eml.metrics.template;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TableView;
import oracle.sysman.resources.CommonResourceBundle;

import org.apache.log4j.Category;

/**
 * This class is the model bean for the destination targets page. 
 */
public class DestinationTargets
{

  /** Logger Reference */
  private static final Category m_log = Category.getInstance(DestinationTargets.class);

  /** Model bean holding the apply template settings */
  private ApplyTemplateSettings m_modelBean = null;

  /**
   * Constructor 
   */
  public DestinationTargets(ApplyTemplateSettings model)
  {
    // The model bean is shared with the rest of the apply-template flow. The destination target
    // map and the cached view data both live on it, so they persist across requests.
    m_modelBean = model;
  }

  /**
   * This method returns a HashMap of data required to render the destination targets page. 
   * @param request is an instance of the Servlet request to determine the locale.
   * @return HashMap of page data
   */
  public HashMap toData(HttpServletRequest request)
  {
    // Builds the page data for the destination targets page. The table view is created once and
    // cached in the model bean under this class name. It is only refilled when the view asks for
    // regeneration.
    HashMap dataMap = new HashMap();
    //get the tiered cache for the view
    HashMap viewDataMap = (HashMap)m_modelBean.getViewData(this.getClass().getName());
    // On the first visit there is no view cache for this class yet. An empty one is created and
    // stored so later requests reuse it.
    if (viewDataMap == null)
    {
      viewDataMap = new HashMap();
      m_modelBean.setViewData(this.getClass().getName(), viewDataMap);
    }

    String templateName = m_modelBean.getTemplate().getName();
    String localizedTargetType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, 
                                                                              m_modelBean.getTemplate().getTargetType());
    String templateOwner = m_modelBean.getTemplate().getOwner();
    String templateDescription = m_modelBean.getTemplate().getDescription();
    // A description that is blank or only whitespace is normalized to an empty string, so the page
    // never shows null.
    if ((templateDescription == null) || (templateDescription.trim().length() == 0))
    {
      templateDescription = ""; //$NON-NLS-1$
    }


    // 1 = common thresholds, 0 = all thresholds, 2 = all with retain option
    int applyOption = m_modelBean.getApplyOption();
    // Exactly one of the three flags is TRUE for options 0, 1 or 2. For any other value, none of
    // the flags are put in the map.
    if (applyOption == 1)
    {
      dataMap.put("applyCommonThresholds", Boolean.TRUE);
      dataMap.put("applyAllThresholds", Boolean.FALSE);
      dataMap.put("applyAllWithRetainOption", Boolean.FALSE);
    }
    else if (applyOption == 0)
    {
      dataMap.put("applyCommonThresholds", Boolean.FALSE);
      dataMap.put("applyAllThresholds", Boolean.TRUE);
      dataMap.put("applyAllWithRetainOption", Boolean.FALSE);
    }
    else if (applyOption == 2)
    {
      dataMap.put("applyCommonThresholds", Boolean.FALSE);
      dataMap.put("applyAllThresholds", Boolean.FALSE);
      dataMap.put("applyAllWithRetainOption", Boolean.TRUE);
    }

    ResourceBundle templMsg = NLSUtil.getBundle(TemplateMsg.class.getName(), request);
    String descriptiveText = 
      MessageFormat.format(templMsg.getString("APPLY_DESTINATION_TARGETS_PROMPT"), 
                           localizedTargetType);
    dataMap.put("descriptiveText", descriptiveText);

    String compareSettingsDescriptiveText = 
      MessageFormat.format(templMsg.getString("COMPARE_TEMPLATE_WTH_DESTINATION_TARGETS_PROMPT"), 
                           localizedTargetType);
    dataMap.put("compareSettingsDescriptiveText", compareSettingsDescriptiveText);


    if (m_log.isDebugEnabled())
    {
      m_log.debug("templateName = " + templateName); //$NON-NLS-1$
      m_log.debug("localizedTargetType = " + localizedTargetType); //$NON-NLS-1$
      m_log.debug("templateOwner = " + templateOwner); //$NON-NLS-1$
      m_log.debug("templateDescription = " + templateDescription); //$NON-NLS-1$
    }

    dataMap.put("templateNameKey", templateName);
    dataMap.put("templateTargetTypeNLS", localizedTargetType);
    dataMap.put("templateOwner", templateOwner);
    dataMap.put("templateDescription", templateDescription);

    //get the tiered cached table view object
    TableView tgtTableView = (TableView)viewDataMap.get("destinationTargetsTable");
    // The table is built only when no cached copy exists. It is sorted ascending by the target
    // Name column, with multiple selection (mode 2).
    if (tgtTableView == null)
    {
      //first time through,set the data into the table.
      tgtTableView = new TableView("destinationTargetsTable");
      GenDataObjectList tableData = new GenDataObjectList(true, 10);
      tableData.setColumnInfo(getColumnHeaderData(request));
      tgtTableView.setTableData(tableData);
      tgtTableView.setTableColumnFormats(getTableColumnFormats());
      tgtTableView.setSelectionMode(2);
      getTableData(request, tableData);
      tgtTableView.setSortColumn(0);//sort by 1st column, Name
      tgtTableView.setSortState(true);//ascending sort
      tgtTableView.sort();
      viewDataMap.put("destinationTargetsTable", tgtTableView);
    }
    // Need to reset the value of the table view data
    if (tgtTableView.getRegenerateData())
    {
      // Regeneration keeps the same table object and its sort column. It clears the rows and
      // refills them from the current destination target map, so any change to the selected
      // targets shows up.
      GenDataObjectList tableData = (GenDataObjectList)tgtTableView.getTableData();
      tableData.clear();
      // Sort state is set again on the emptied list before refilling, so the new rows sort the
      // same way the view did before.
      tableData.setSortState(-1, tgtTableView.getSortState());
      getTableData(request, tableData);
      tgtTableView.sort();
    }
    dataMap.put("tgtTableView", tgtTableView);
    return dataMap;
  }



  /**
   * @return HashMap the map of key->targets (SelectedTarget objects)
   */
  public HashMap getDestinationTargets()
  {
    return m_modelBean.getDestinationTargetsMap();
  }

  /** Method to set the selected targets map to the 
   * templateSettings bean..
   * @param destinationTargets HashMap of SelectedTarget
   */
  public void setDestinationTargets(HashMap destinationTargets)
  {
    m_modelBean.setDestinationTargetsMap(destinationTargets);
  }

  /**
   * This method returns the array of column data objects
   * @param request is an instance of the Servlet request to determine the locale
   * @return array of ColumnInfo (container for the column meta data info)
   */
  private ColumnInfo[] getColumnHeaderData(HttpServletRequest request)
  {
    ResourceBundle commonBundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    // Two columns: the target name, which sorts through a comparator on the "targetName" row
    // field, and the type, which has no comparator.
    ColumnInfo[] columnInfoArray = new ColumnInfo[2];
    //the constructor is columninfo(String name, Comparator comparator, boolean sort ascending)
    //setup the array
    //column 0: Name of Target
    //column 1: Target Type
    columnInfoArray[0] = 
        new ColumnInfo(commonBundle.getString("NAME"), new NamedStringComparator("targetName"), true);
    columnInfoArray[1] = new ColumnInfo(commonBundle.getString("TYPE"), null, false);
    return columnInfoArray;
  }

  /**
   * This methods fills the lookup column formats data needed by the table component.
   * @return DataObjectList
   */
  public DataObjectList getTableColumnFormats()
  {
    // One format entry per column, in the same order as the column header data. The two 50% widths
    // fill the whole table.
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
   * This method fetches the list of selected targets.
   * @param request
   * @param tableData table data model.
   */
  private void getTableData(HttpServletRequest request, GenDataObjectList tableData)
  {
    // Adds one row for each entry in the destination target map. Each row carries the map key,
    // which identifies the target when the row is selected.
    DictionaryData rowData = null;
    SelectedTarget selectedTarget = null;
    HashMap destinationTargets = getDestinationTargets();
    // When no targets are selected yet, the table is left empty.
    if (destinationTargets == null)
    {
      return;
    }
    String key = null;
    for (Iterator iterator = destinationTargets.keySet().iterator(); iterator.hasNext(); )
    {
      key = (String)iterator.next();
      rowData = new DictionaryData();
      // Each value in the map must be a SelectedTarget. Any other type fails the cast at runtime.
      selectedTarget = (SelectedTarget)destinationTargets.get(key);
      rowData.put("key", key);
      rowData.put("targetName", selectedTarget.getTargetName());
      rowData.put("typeDisplayName", 
                  TargetMetricUtil.getLocalizedTargetTypeLabel(request, selectedTarget.getTargetType()));
      tableData.addItem(rowData);
    }
  }
}
