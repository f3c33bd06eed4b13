package oracle.sysman.eml.ecm.hostpatch.ui;

import java.awt.Color;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.chart.ChartDataSource;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.hostpatch.HostPatchGroup;
import oracle.sysman.eml.ecm.hostpatch.HostPatchHost;
import oracle.sysman.eml.ecm.hostpatch.HostPatchManager;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedIntValueComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;

/**
 * This class is a bean that is used to get data needed by compliance group view.
 */
public class ComplianceGroupBean
{
  /** Table data. */
  private GenDataObjectList   m_table;
  /** The name of selected host group. */
  private String              m_group;
  /** Console path. */
private String cPath;
  /** The total number of hosts in this group. */
  private int                 m_numTotalHosts;
  /** The resource bundle. */
  private ResourceBundle      m_hpRB;
  /** Represents a compliant host. **/
  private String              m_compliantImgSrc;
  /** Represents a non-compliant host. **/
  private String              m_nonCompliantImgSrc;
  /** Represents a unknown compliance status host. **/
  private String              m_complianceUnknownImgSrc;
  /** Array representing the host numbers in each state. **/
  private int                 m_hostStates[];
  /** Pie chart colors. */
  private ArrayList           m_pieChartColors = new ArrayList();
  /** Pie chart data source. */
  private SimpleChartDataSource m_pieChartData;
  /** Column key for host */
  private static final String HOST   = "host";
  /** Column key for host status **/
  private static final String STATUS = "status";
  /** Column key for image **/
  private static final String IMG_SRC = "imgSrc";
  /** Column key for host destination **/
  private static final String HOST_DEST = "hostDest";
  /** Column key for number of out-of-date packages **/
  private static final String NUM_OUT_OF_DATE_PKGS = "numOutOfDatePkgs";
  /** Column key for number of packages needing reboot **/
  private static final String NUM_PKGS_NEEDING_REBOOT = "numPkgsNeedingReboot";
  /** Column key for number of rogue packages **/
  private static final String NUM_ROGUE_PKGS = "numRoguePkgs";
  /** Destination link to the EPatch Packages page. */
  private String              m_epatchDest;
  private boolean             m_disableEpatch;
  
  /**
   * Constructs an instance of ComplianceGroupBean.
   * 
   * @param pageInfo The PageInfo object.
   */
  ComplianceGroupBean(PageInfo pageInfo)
  {
    // Slot order is 0 = compliance unknown, 1 = non-compliant, 2 = compliant, matching the order
    // of HOST_STATES_MSG_IDS and HOST_STATES_COLORS, so each pie slice gets its own label and
    // color.
    m_hostStates = new int[3];
    for (int i = 0; i < 3; i++)
      m_hostStates[i] = 0;
    // The table is built with 25 as its block size.
    m_table      = new GenDataObjectList(true, 25);
    m_hpRB       = HostPatchUtil.getResourceBundle(pageInfo);
    setImgSrc(pageInfo);    // Sets image location of each status value.
    setColHeaders();
    setPieChartColors();
    setBasePath(pageInfo);
  }
  
  /**
   * Sets the table's column headers.
   */
  private void setColHeaders()
  {
    String STATUS_KEY                   = STATUS;
    String HOST_KEY                     = HOST;
    String OUT_OF_DATE_PKGS_KEY         = NUM_OUT_OF_DATE_PKGS;
    String PKGS_NEEDING_REBOOT_KEY      = NUM_PKGS_NEEDING_REBOOT;
    String ROGUE_PKGS_KEY               = NUM_ROGUE_PKGS;
    
    // Column order here sets the index that sort() and the sort event's value parameter refer to:
    // 0 host, 1 status, 2 out-of-date, 3 needing reboot, 4 rogue.
    ColumnInfo colInfo[] = new ColumnInfo[5];
    
    colInfo[0] = new ColumnInfo(m_hpRB.getString("HOST"),
        new NamedStringComparator(HOST_KEY), true);
    colInfo[1] = new ColumnInfo(m_hpRB.getString("COMPLIANT"),
        new NamedStringComparator(STATUS_KEY), true);
    colInfo[2] = new ColumnInfo(m_hpRB.getString("OUT_OF_DATE_PKGS"),
        new NamedIntValueComparator(OUT_OF_DATE_PKGS_KEY), true);
    colInfo[3] = new ColumnInfo(m_hpRB.getString("PKGS_NEEDING_REBOOT"),
        new NamedIntValueComparator(PKGS_NEEDING_REBOOT_KEY), true);
    colInfo[4] = new ColumnInfo(m_hpRB.getString("ROGUE_PKGS"),
        new NamedIntValueComparator(ROGUE_PKGS_KEY), true);
    
    m_table.setColumnInfo(colInfo);
  }
  
  /**
   * Sets the image location for each host status.
   * @param pageInfo Page information.
   */
  private void setImgSrc(PageInfo pageInfo)
  {
    m_compliantImgSrc = HostPatchUtil.getImageURL(pageInfo, "images/ok.gif");
    m_nonCompliantImgSrc = HostPatchUtil.getImageURL(pageInfo,
                                                     "images/criticalind_status.gif");
    m_complianceUnknownImgSrc = HostPatchUtil.getImageURL(pageInfo, "images/unknown.gif");
  }
  
  /**
   * Sets the colors for the pie chart.
   */
  private void setPieChartColors()
  {
    for(int i = 0; i < 3; i++)
      m_pieChartColors.add(HostPatchUIConstants.HOST_STATES_COLORS[i]);
  }
  
  /**
   * Sets the group name.
   * @param theGroup the name of the group.
   */
  void setGroup(String theGroup)
  {
    m_group = theGroup;
  }
  
  /**
   * This method populates the table and the pie chart data for the selected group.
   * 
   * @param pageInfo PageInfo object
   * @param conn The database connection
   * @throws IllegalArgumentException if the group is not found
   * @throws SQLException 
   */
  void setData(PageInfo pageInfo, Connection conn)
    throws SQLException, IllegalArgumentException
  {
    String compliant          = m_hpRB.getString("COMPLIANT");
    String nonCompliant       = m_hpRB.getString("NON_COMPLIANT");
    String complianceUnknown  = m_hpRB.getString("COMPLIANCE_UNKNOWN");
    String imgSrc             = null;
    String status             = null;
    
    HostPatchManager   hpm      = HostPatchManager.getInstance();
    HostPatchGroup     hpGroup  = hpm.findHostPatchGroup(conn, m_group);
    
    if(hpGroup != null)
    {
      HostPatchHost[] hpHosts         = hpGroup.getHosts(conn);
      int numTotalHosts               = hpHosts.length;
      int numCompliantHosts           = hpGroup.getNumCompliantHosts(conn);
      int numNonCompliantHosts        = hpGroup.getNumNonCompliantHosts(conn);
      // Unknown is derived, not counted: with 10 hosts, 6 compliant and 3 non-compliant, 1 host is
      // unknown. If the group counts ever exceed the host list length, this goes negative.
      int numComplianceUnknownHosts   = numTotalHosts - (numCompliantHosts + numNonCompliantHosts);
      
      m_numTotalHosts   = numTotalHosts;
      // Fill order here does not matter, but the indexes must stay aligned with the label and
      // color arrays read by index below.
      m_hostStates[1]   = numNonCompliantHosts;
      m_hostStates[0]   = numComplianceUnknownHosts;
      m_hostStates[2]   = numCompliantHosts;
      
      // Populate data for pie chart
      Object[][] pieData = new Object[3][2];
      for(int i = 0; i < 3; i++)
      {
        pieData[i][0] = m_hpRB.getString(HostPatchUIConstants.HOST_STATES_MSG_IDS[i]);
        // The chart source takes the count as a string, so 3 becomes "3".
        pieData[i][1] = m_hostStates[i]+"";
      }
      m_pieChartData = new SimpleChartDataSource(pieData);
      
      boolean disablePatching = false;
      int totalOutOfDatePkgs = 0;
      for(int i = 0; i < numTotalHosts; i++)
      {
        String hostName   = hpHosts[i].getName();
        String hostDest   = getHostDest(pageInfo, hostName);
        int  complianceStatus = hpHosts[i].getComplianceStatus(conn);
        
        // -1: compliance unknown, 0: non-compliant, 1: compliant
        switch(complianceStatus)
        {
          case 1:
            status   = compliant;
            imgSrc   = m_compliantImgSrc;
            break;
          case 0:
            status   = nonCompliant;
            imgSrc   = m_nonCompliantImgSrc;
            break;
          case -1:
            status   = complianceUnknown;
            imgSrc   = m_complianceUnknownImgSrc;
            break;
        }
        
        DictionaryData aRow = new DictionaryData();
        aRow.put(HOST,  hostName);
        aRow.put(HOST_DEST, hostDest);
        aRow.put(IMG_SRC, imgSrc);
        aRow.put(STATUS, status);

        // Unknown hosts get no package counts, leaving those cells empty, and they add nothing to
        // the out-of-date total.
        if (complianceStatus != -1)
        {
          int numOutOfDatePkgs  = hpHosts[i].getNumOutOfDatePackages(conn);
          int numNeedRebootPkgs = hpHosts[i].getNumNeedRebootPackages(conn);
          int numRoguePkgs      = hpHosts[i].getNumRoguePackages(conn);
  
          aRow.put(NUM_OUT_OF_DATE_PKGS, new Integer(numOutOfDatePkgs));
          aRow.put(NUM_PKGS_NEEDING_REBOOT, new Integer(numNeedRebootPkgs));
          aRow.put(NUM_ROGUE_PKGS, new Integer(numRoguePkgs));
          totalOutOfDatePkgs += numOutOfDatePkgs;
        }
        m_table.addItem(aRow);
      }
      // Rows come back sorted by host name, column 0, each time the data is loaded.
      m_table.sort(0);
      
      setEpatchLink(hpGroup);
      // Patching is disabled when no known host has an out-of-date package, and also when the
      // group has no hosts.
      if (totalOutOfDatePkgs == 0)
        disablePatching = true;
      setDisableEpatchLink(disablePatching);
    } else
    {
      // The controller catches this and shows an invalid-group message built from the group name.
      throw new IllegalArgumentException();
    }
  }
  
  /**
   * Returns the host page destination.
   * 
   * @param pageInfo PageInfo object.
   * @param hostName The host name.
   * @return The host page destination.
   */
  private String getHostDest(PageInfo pageInfo, String hostName)
  {
    Map props     = new HashMap();
    props.put("target", hostName);
    props.put("type", "host");
    String cPath    = HostPatchUtil.getConsolePath(pageInfo);
    String page     = "ecm/hostpatch/complianceHost";
    String hostDest = cPath + URLUtil.getURL(page, props);

    return hostDest;
  }
  
  /**
   * Returns the total number of hosts in this group.
   * 
   * @return the total number of hosts in this group.
   */
  public int getNumTotalHosts()
  {
    return m_numTotalHosts;
  }
  
  /**
   * Returns the group header (i.e. the string denoting the group details) 
   * 
   * @return the group header.
   */
  public String getGroupHeader()
  {
    Object[] args = {m_group};
    String   hostsInGroup = MessageFormat.format(m_hpRB.getString("GROUP_DETAILS"), args);
    return hostsInGroup;
  }
  
  /**
   * Return the pie chart data.
   * 
   * @return the pie chart data.
   */
  public ChartDataSource getPieChartData()
  {
    return m_pieChartData;
  }
  
  /**
   * Returns the pie chart colors set.
   * 
   * @return The pie chart colors set.
   */
  public ArrayList getPieChartColors()
  {
    return m_pieChartColors;
  }
  
  /**
   * Returns the pie chart background color.
   * 
   * @return the pie chart background color.
   */
  public Color getPieChartBackgroundColor()
  {
    return HostPatchUIConstants.BACKGROUND_COLOR;
  }
  
  /**
   * Sets the start index for pagination.
   * @param start Starting index for pagination
   */
  void setStart(int start)
  {
    // Start is 1-based from the page; 0 or a negative value is ignored. A start of 26 gives a
    // 0-based index of 25.
    if(start > 0)
    {
      m_table.setStart(start - 1); 
      m_table.setPieceMeal(true);
    }
  }
  
  /**
   * Returns the table headers.
   * 
   * @return the table headers.
   */
  public DataObjectList getcolHeaders()
  {
    return m_table.getColumnData();
  }
  
  /**
   * @return the table rows
   */
  public DataObjectList getRows()
  {
    return m_table;
  }
  
  /**
   * @return index
   */
  public int getCurrentValue()
  {
    // Converts the table's 0-based start back to the 1-based value the page shows.
    return m_table.getStart() + 1;
  }
  
  /**
   * @return min
   */
  public int getMinValue()
  {
    return m_table.getMin() + 1;
  }
  
  /**
   * @return blocksize
   */
  public int getBlockSize()
  {
    return m_table.getBlockSize();
  }
  
  /**
   * @return max
   */
  public int getMaxValue()
  {
    return m_table.getMax();
  }
  
  /**
   * Resets the table data.
   */
  void resetData()
  {
    // Only the rows are cleared; host counts, chart data and the patch link keep their old values
    // until setData runs again.
    m_table.clear();
  }
  
  /**
   * Sorts table data.
   * 
   * @param sortState Sort state.
   * @param colIdx Column index of the column to be sorted.
   */
  void sort(String sortState, int colIdx)
  {
    // A missing or blank state sorts the same way as "descending"; any other non-blank value sorts
    // ascending.
    if(sortState != null && !sortState.trim().equals(""))
    {
      if(sortState.equals("descending"))
        m_table.sort(colIdx, true);
      else  
        m_table.sort(colIdx, false);
    } else
    {
      m_table.sort(colIdx, true);
    }
  }  
  
  private void setBasePath(PageInfo pageInfo) {
    cPath = HostPatchUtil.getConsolePath(pageInfo);
  }

 
  private String getBasePath() {
    return cPath;
  }
  
  
  public void setEpatchLink(HostPatchGroup hpGroup) throws SQLException
  {
    String page = "ecm/hostpatch/enfCompliancePkgs";
    String grpGuid  = null;
    HashMap params = new HashMap();
    // The group name is sent as the grpGuid parameter.
    grpGuid = hpGroup.getName();
    
      params.put("grpGuid", grpGuid);
    
    // getBasePath must already have been set by the constructor, which runs setBasePath last.
    this.m_epatchDest = getBasePath() + URLUtil.getURL(page, null, params);
  }
  
  public String getEpatchLink()  {
    return this.m_epatchDest;
  }
  
  /**
   * A true value disables the link, even though the parameter is named enable.
   */
  public void setDisableEpatchLink(boolean enable)  {
    this.m_disableEpatch = enable;
  }
  
  public boolean getDisableEpatchLink()  {
    return this.m_disableEpatch;
  }
}
