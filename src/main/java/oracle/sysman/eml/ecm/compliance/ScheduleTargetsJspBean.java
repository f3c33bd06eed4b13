package oracle.sysman.eml.ecm.compliance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorString;

import org.apache.log4j.Category;

/**
 * Data source bean for the table of targets of a scheduled evaluation
 */
public class ScheduleTargetsJspBean extends UIXDataSource
{
  /**
   * Column indices of the table data
   */
  public static final int S_COLIDX_NAME = 0;

  /**
   * The display type is shown; the internal type column is hidden but forms the selection key with
   * the name.
   */
  public static final int S_COLIDX_DISPLAY_TYPE = 1;

  public static final int S_COLIDX_INTERNAL_TYPE = 2;

  /**
   * The CCAT logger
   */
  private static Category logger = Category
      .getInstance(ScheduleTargetsJspBean.class.getName());

  /**
   * How many of the columns should be considered keys.
   */
  private int m_numKeys;

  /**
   * Column names
   */
  private String[] m_columnNames = 
  {"", ""};

  /**
   * Column header
   */
  private String[] m_columnHeader = 
  {"", ""};

  /**
   * This variable points to the selected targets 
   */
  private Vector m_addTargetsList = new Vector();

  /**
   * The locale
   */
  private Locale m_locale = Locale.getDefault();

  /**
    * Constructor
    */
  public ScheduleTargetsJspBean(HttpServletRequest request)
  {
    // Three columns, one past the highest column index.
    super(S_COLIDX_INTERNAL_TYPE + 1);
    // MAKE SURE IT IS ALL SAFE
    reset();

    setBlockSize(10);
    setShowAll(false);
    setColumnRendered(S_COLIDX_NAME, true);
    setColumnRendered(S_COLIDX_DISPLAY_TYPE, true);
    setColumnRendered(S_COLIDX_INTERNAL_TYPE, false);
    
    // Initialize the locale
    m_locale = NLSUtil.getClientLocale(request);

    // Only the first two columns, name and display type, get sorting and string comparators; the
    // hidden internal type column does not.
    for (int i = 0; i < 2; i++)
    {
      // Initial sorting status
      setColumnSortingStatus(i, 1);
      this.setComparator(i, new UIXDataSourceComparatorString(i));
    }
  }

  /**
   * Returns the data source for the table of targets.
   * @return
   */
  public UIXDataSource getTargetsList()
  {
    return this;
  }

  public void setTargetsList()
  {
  }

  /**
   * Initializes the column headers.
   * @param pageInfo
   * @param targetType
   * @param policyGuid
   */
  public void initColumnHeaders(PageInfo pageInfo, String targetType,
                                String policyGuid)
  {
    ResourceBundle rb = ResourceBundle.getBundle(ComplianceMsg.class.getName(),
                                                 m_locale);
    m_columnHeader[0] = rb.getString("LBL_TARGETNAME");
    m_columnHeader[1] = rb.getString("LBL_TARGETTYPE");
  }
  
  /**
   * Convenience method to save repeating the following method arguments.
   * @param request
   * @param name
   * @param type
   */
  public void addTableRow(HttpServletRequest request, String name, String type, String displayType)
  {
    addTargetTableEntry(request, name, type, displayType);

  }

  /**
   * Adds a row to the targets table
   * @param name
   * @param type
   */
  public void addTargetTableEntry(HttpServletRequest request, String name,
                                  String type, String dType)
  {
    // The new row goes at the current length, so rows keep insertion order until sorted.
    int idx = getLength();
    addRows(1);

    setDataAt(idx, S_COLIDX_NAME, name);
    setDataAt(idx, S_COLIDX_INTERNAL_TYPE, type);
    // Fall back to the localized label of the target type
    if (dType == null)
      dType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, type);
    setDataAt(idx, S_COLIDX_DISPLAY_TYPE, dType);
  }

  /**
   * Adds rows to the targets table as per the given arrays.
   * @param allTargets the target names
   * @param allTypes the target types
   */
  public void populateTable(PageInfo pageInfo, String[] allTargets,
                            String[] allTypes)
  {
    // MAKE SURE IT IS ALL SAFE
    reset();

    // The names and types arrays are parallel; a shorter types array throws. Each row is also
    // registered as selected by its name-plus-type key.
    for (int i = 0; i < allTargets.length; i++)
    {
      addTargetTableEntry(pageInfo.getServletRequest(), allTargets[i],
                          allTypes[i], null);
      // The key is name and internal type concatenated with no separator, matching the key built
      // in getSelectionsOnPage.
      addAddTargetsItem(allTargets[i] + allTypes[i]);
    }
  }

  public void initSortBy()
  {
    // An empty table is not sorted and its sort status is left unchanged.
    if (getLength() < 1)
    {
      return;
    }
    // By Default Sort by Target names (S_COLIDX_NAME) in Ascending Order. 
    sort(S_COLIDX_NAME, true);
    setColumnSortingStatus(S_COLIDX_NAME, 2);
  }

  /**
   * This method returns the information needed to populate the cells of the
   * corresponding table row.
   * 
   * @param context
   *          Rendering context
   * @param select
   *          Values are "SELECTION", "HDR_TARGET", "HDR_TYPE", "LBL_TARGET",
   *          "LBL_TYPE", "SORT_TARGET", "SORT_TYPE", etc.
   */
  @Override
  public Object selectValue(RenderingContext context, Object select)
  {
    Object retVal = null;
    // Custom implementation of text rendering per column
    if (select.equals("SELECTION"))
    {
      retVal = getSelectionsOnPage();
    }
    else if (select.equals("HDR_TARGET"))
    {
      retVal = m_columnHeader[S_COLIDX_NAME];
    }
    else if (select.equals("HDR_TYPE"))
    {
      retVal = m_columnHeader[S_COLIDX_DISPLAY_TYPE];
    }
    else if (select.equals("LBL_TARGET"))
    {
      retVal = this.getDataAt(m_rowIndex, S_COLIDX_NAME);
    }
    else if (select.equals("LBL_TYPE"))
    {
      retVal = this.getDataAt(m_rowIndex, S_COLIDX_DISPLAY_TYPE);
    }
    else if (select.equals("SORT_TARGET"))
    {
      retVal = super.getColumnSortingStatusString(S_COLIDX_NAME);
    }
    else if (select.equals("SORT_TYPE"))
    {
      retVal = super.getColumnSortingStatusString(S_COLIDX_DISPLAY_TYPE);
    }
    else
    {
      retVal = super.selectValue(context, select);
    }

    return retVal;
  }

  public int getNumKeyCols()
  {
    return m_numKeys;
  }

  /**
   * getColumnName
   * 
   * @return
   */
  public String getColumnName(int i)
  {
    return m_columnNames[i];
  }

  /**
   * Returns an array list of selection information for each item on a given
   * page.
   *  
   */
  public ArrayList getSelectionsOnPage()
  {
    // Each row on the page gets a HashMap holding its "selected" state
    ArrayList selected = new ArrayList();

    Vector selectedItems = getSelectedItems();
    int length = 0;
    // The last valid zero-based row index; -1 for an empty table, so no rows are produced.
    int maxLen = getLength() - 1;
    if (isShowAll())
    {
       length = getLength();
    }
    else
    {
       length = getBlockSize();
    }
    int firstRow = getStartIndex();

    for (int i = 0; i < length; i++)
    { 
      // The start index is 1-based, so the first row on the page is at start minus one.
      int index = firstRow - 1 + i;
      // The last page may be shorter than the block size; the loop stops at the end of the data.
      if (index > maxLen)
      {
        break;
      }
      HashMap hm = new HashMap();

      // A row is selected if its target name plus internal type is a selected key
      String target = (String)getDataAt(index,S_COLIDX_NAME);
      String dtype = (String)getDataAt(index, S_COLIDX_DISPLAY_TYPE);
      String type = (String)getDataAt(index, S_COLIDX_INTERNAL_TYPE);
      String selItem = target + type;
      
      boolean isSelected = selectedItems.contains(selItem);
      // Add details to the hashmap
      hm.put("selected", new Boolean(isSelected));
      // Add the row to the collection
      selected.add(hm);
    }
    
    return selected;
  }
  
  /**
   * Sets the addTargetsList which is used to track which targets are to be
   * included in the submission of selected Target Compliance results.
   * 
   * @param v
   */
  public void setAddTargetsList(Vector v)
  {
    // Copies a non-empty list so later changes by the caller do not affect this bean; null or
    // empty gives a fresh empty list.
    if (v == null || v.size() == 0)
      m_addTargetsList = new Vector();
    else
      m_addTargetsList = (Vector)v.clone();
  }
  
  /**
   * Returns the addTargetsList which is used to track which targets are to be
   * included in the submission of selected Target Compliance results.
   * 
   * @return
   */
  public Vector getAddTargetsList()
  {
    return m_addTargetsList;
  }
  
  /**
   * Adds an item to the addTargetsList which is used to track which targets are to be
   * included in the submission of selected Target Compliance results.
   * 
   * @param key
   */
  public void addAddTargetsItem(String key)
  {
    // Null and duplicate keys are ignored, so each target appears at most once.
    if (key != null && !m_addTargetsList.contains(key))
      m_addTargetsList.add(key);
  }

  /**
   * Removes an item from the addTargetsList which is used to track which targets are to be
   * included in the submission of selected Target Compliance results.
   * 
   * @param key
   */
  public void removeAddTargetsItem(String key)
  {
    if (m_addTargetsList != null && m_addTargetsList.contains(key))
      m_addTargetsList.remove(key);    
  }
}
