/*
 * Builds the data behind a compliance history page: a pageable, sortable table with one row per
 * host patch group, a drop-down of history ranges, and a chart of compliance percentage over time
 * for one group. The constructor fixes the filter options and column headers. setData then fills
 * the table rows from the database, sorts them by name, and calls setChartData to load the chart
 * for the chosen group, or for the first row when none is chosen. setChartData can also be called
 * on its own to redraw only the chart; it records the chart header and the first and last history
 * dates. The getters hand these values to the page, while setStart and sort page through and
 * reorder the rows.
 */
package oracle.sysman.eml.ecm.hostpatch.ui;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.hostpatch.HostPatchGroup;
import oracle.sysman.eml.ecm.hostpatch.HostPatchGroupComplianceInfo;
import oracle.sysman.eml.ecm.hostpatch.HostPatchManager;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedIntValueComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;

public class ComplianceHistoryBean 
{
  /**
   * Rows of the groups table, shown 25 per block, with the column order set in setColHeaders; the
   * paging and sorting methods below all act on it.
   */
  private GenDataObjectList m_table;
  private SimpleChartDataSource m_chartData;
  /**
   * Dates of the first and last compliance history entries of the charted group; they keep their
   * previous values when a new history comes back empty.
   */
  private java.util.Date m_historyMin;
  private java.util.Date m_historyMax;
  private ResourceBundle m_hpRB;
  private ListDataObjectList m_filterList;

  /**
   * Chart title; left as it was when a named group is not found in the database.
   */
  private String m_chartHeader;
  
  private static final String NUM_HOSTS = "numHosts";
  private static final String GROUP_NAME = "groupName";
  private static final String NUM_HOSTS_DEST = "numHostsDest";
  private static final String GROUP_NAME_DEST = "groupNameDest";
  private static final String FILTER_OPTION_TXT = "filterOptionTxt";
  private static final String FILTER_OPTION_VAL = "filterOptionVal";
  private static final String VIEW_IMG_SRC = "viewImgSrc";
  private static final String VIEW_IMG_DEST = "viewImgDest";
  private static final String VIEW_IMG_SHORT_DESC = "viewImgShortDesc";
  private static final String EVENT     = "event";
  private static final String REFRESH_CHART = "refreshChart";
  
  /**
   * Constructor 
   *  
   */
  ComplianceHistoryBean(PageInfo pageInfo) {
    // The resource bundle must be loaded first, since both the filter labels and the column
    // headers are read from it.
    m_hpRB = HostPatchUtil.getResourceBundle(pageInfo);
    m_table = new GenDataObjectList(true, 25);
    setFilterList();
    setColHeaders();
  }

  private void setFilterList() {
    // Each option pairs a localized label with a day count, 7 or 31, which later reaches
    // setChartData as its days argument.
    String[] filterOptionsTxt = new String[2];
    int[]  filterOptionsVal = new int[2];
    filterOptionsTxt[0] = m_hpRB.getString("LAST_SEVEN_DAYS");
    filterOptionsTxt[1] = m_hpRB.getString("LAST_THIRTY_ONE_DAYS");
    filterOptionsVal[0] = 7;
    filterOptionsVal[1] = 31;
    m_filterList = new ListDataObjectList();
    for (int i = 0; i < filterOptionsTxt.length; i++) {
      DictionaryData aDict = new DictionaryData();
      aDict.put(FILTER_OPTION_TXT, filterOptionsTxt[i]);
      aDict.put(FILTER_OPTION_VAL, new Integer(filterOptionsVal[i]));
      m_filterList.addItem(aDict);
    }
  }

  private void setColHeaders() {
    final String GROUP_KEY = GROUP_NAME;
    final String HOSTS_KEY = NUM_HOSTS;

    // Column indexes used by sort: 0 sorts group names as text, 1 sorts host counts as numbers,
    // and 2, the view icon, has no comparator and is marked not sortable.
    ColumnInfo colInfo[] = new ColumnInfo[3];
    colInfo[0] = new ColumnInfo(m_hpRB.getString("NAME"),
            new NamedStringComparator(GROUP_KEY), true);
    colInfo[1] = new ColumnInfo(m_hpRB.getString("HOSTS"),
            new NamedIntValueComparator(HOSTS_KEY), true);
    colInfo[2] = new ColumnInfo(m_hpRB.getString("VIEW"),
            null, false);
    m_table.setColumnInfo(colInfo);
  }

  void setData(PageInfo pageInfo, 
               Connection conn, 
               String clkdGroupName, 
               int days) throws SQLException 
  {{ 
    HostPatchManager hpm = HostPatchManager.getInstance();

    // Retrieve all host patch groups
    HostPatchGroup[] hpGroups = hpm.getHostPatchGroups(conn, null);  
    
    int numGroups = hpGroups.length;
    String viewImgSrc = HostPatchUtil.getImageURL(pageInfo,
                "images/eyeglasses.gif");
    ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);
    String viewImgShortDesc =
                hpRB.getString("VIEW_COMPLIANCE_SCORE");
    // Each row holds the group name and host count, both linking to the group's compliance page,
    // plus an eyeglasses icon whose link asks this page to redraw the chart for that group.
    for (int i = 0; i < numGroups; i++) {
      // Get a group name
      String groupName = hpGroups[i].getName();
      // Get group destination
      String groupDest = getGroupDest(pageInfo, groupName);
      // Get number of hosts in the group
      int numHosts = hpGroups[i].getNumHosts(conn);
      // Compliance chart display destination
      String viewImgDest = getImgDest(pageInfo, groupName);

      DictionaryData aRow = new DictionaryData();
          
      //--  Group column  --//
      aRow.put(GROUP_NAME      , groupName);
      aRow.put(GROUP_NAME_DEST , groupDest);
      //--  Hosts column  --//
      aRow.put(NUM_HOSTS       , new Integer(numHosts));
      aRow.put(NUM_HOSTS_DEST  , groupDest);
      //--  View images  --//
      aRow.put(VIEW_IMG_SRC    , viewImgSrc);
      aRow.put(VIEW_IMG_DEST   , viewImgDest);
      aRow.put(VIEW_IMG_SHORT_DESC, viewImgShortDesc);
      
      // Rows are appended, so the table must be emptied with resetData before this method fills it
      // again.
      m_table.addItem(aRow);
    } 
    // Sorting by the name column first means getGroupNameAt(0), used when no group was clicked,
    // picks the first group in name order.
    m_table.sort(0);
    setChartData(pageInfo, conn, clkdGroupName, days);
  }}

  void setChartData(PageInfo pageInfo, 
                    Connection conn, 
                    String groupName, 
                    int days) throws SQLException 
  {{ 
    Object[][] availData = (Object[][])null;
    // With no group given, the chart falls back to the first table row; on an empty table this
    // stays null and the no-groups message becomes the header.
    if (groupName == null)       groupName = getGroupNameAt(0);
    HostPatchManager hpm = HostPatchManager.getInstance();
    ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);

    if (groupName != null) {
      HostPatchGroup hpGroup = hpm.findHostPatchGroup(conn, groupName);
      if (hpGroup != null) {
        HostPatchGroupComplianceInfo[] history = 
                        hpGroup.getComplianceHistory(conn, days);
        int historyDays = history.length;
        // With no history entries availData stays null, and the chart source is built from null.
        if (historyDays != 0)   { availData = new Object[historyDays][2]; }

        for (int i = 0; i < historyDays; i++) {

          Calendar cal = history[i].getCheckedDate();

          int numCompliantHosts = history[i].getCompliantHosts();
          int totalHosts = history[i].getTotalHosts();
          // Share of compliant hosts as a percentage; for example, 3 compliant of 4 hosts gives
          // 300 / 4 = 75.0.
          double percentage = (float)(numCompliantHosts*100)/totalHosts;

          availData[i][0] = cal.getTime();
          availData[i][1] = new Double(percentage);
        }
        if (historyDays > 0) {
          // Min and max are simply the first and last entries, so they rely on the history
          // arriving in date order.
          m_historyMin = (Date)availData[0][0];
          m_historyMax = (Date)availData[history.length-1][0];
        }
        Object[] args = { groupName};
        m_chartHeader = MessageFormat.format(
                                hpRB.getString("COMPLIANCE_HISTORY_FOR_GROUP"),
                                args);
      }
    } else {
      m_chartHeader = hpRB.getString("MSG_NO_GROUPS_FOUND");
    }
    m_chartData = new SimpleChartDataSource(availData);
  }}

  /**
   * Link for the view icon: this same page with the group as a target of type host and
   * event=refreshChart, so the controller reloads only the chart.
   */
  private String getImgDest(PageInfo pageInfo, String groupName) {{
    Map props = new HashMap();
    props.put("target", groupName);
    props.put("type", "host");
    
    Map params = new HashMap();
    params.put(EVENT, REFRESH_CHART);

    String cPath = HostPatchUtil.getConsolePath(pageInfo);
    String page = "ecm/hostpatch/complianceHistory";
    String dest = cPath + URLUtil.getURL(page, props, params);
    return dest;
  }}

  /**
   * Returns null when the table holds no rows, otherwise the group name stored in the row at the
   * given index.
   */
  String getGroupNameAt(int index) {{
    String groupName = null;
    if (m_table.getMax() != 0) {
      DictionaryData aRow = (DictionaryData)m_table.getItem(index);
      groupName = (String)aRow.selectValue(null, GROUP_NAME);
    }
    return groupName;
  }}

  /**
   * Link to the group's compliance page, with the group as a target of type composite.
   */
  private String getGroupDest(PageInfo pageInfo, String groupName) {{
    Map props = new HashMap();
    props.put("target", groupName);
    props.put("type", "composite");
    String cPath = HostPatchUtil.getConsolePath(pageInfo);
    String page = "ecm/hostpatch/complianceGroup";
    String groupDest = cPath + URLUtil.getURL(page, props);
    return groupDest;
  }}

  public String getChartHeader() 
  { 
    return m_chartHeader; 
  }

  public SimpleChartDataSource getChartData() 
  { 
    return m_chartData; 
  }

  public java.util.Date getHistoryMin() 
  { 
    return m_historyMin;
  }

  public java.util.Date getHistoryMax() 
  { 
    return m_historyMax;
  }

  public DataObjectList getFilterList() 
  { 
    return m_filterList; 
  }

  /**
   * Takes a 1-based row number from the page and stores it 0-based, so 26 becomes 25; values of 0
   * or less leave the position unchanged. It also switches the table to piecemeal display.
   */
  void setStart(int start) {{
    if (start > 0) {
      m_table.setStart(start - 1);
      m_table.setPieceMeal(true);
    }
  }}

  public DataObjectList getcolHeaders() 
  { 
    return m_table.getColumnData(); 
  }

  public DataObjectList getRows() 
  { 
    return m_table; 
  }

  /**
   * Adds back the 1 removed in setStart, so a stored start of 25 shows as 26.
   */
  public int getCurrentValue() 
  { 
    return m_table.getStart()+1;
  }

  public int getMinValue() 
  { 
    return m_table.getMin()+1;  
  }

  public int getBlockSize() 
  { 
    return m_table.getBlockSize(); 
  }

  public int getMaxValue() 
  { 
    return m_table.getMax(); 
  }

  void resetData() 
  { 
    // Empties only the rows; the chart fields and filter list keep their values until the next
    // setData.
    m_table.clear(); 
  }

  void sort(String sortState, int colIdx) {{
    // A state of "descending" passes true to the table sort, any other non-blank state passes
    // false, and a null or blank state passes true.
    if ((sortState != null) && !sortState.trim().equals("")) {
      if (sortState.equals("descending"))   
        m_table.sort(colIdx, true);
      else 
        m_table.sort(colIdx, false);
    } else {
      m_table.sort(colIdx, true);
    }
  }}
}
