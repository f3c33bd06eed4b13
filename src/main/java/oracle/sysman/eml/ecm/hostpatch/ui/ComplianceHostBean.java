package oracle.sysman.eml.ecm.hostpatch.ui;

import java.awt.Color;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.chart.ChartDataSource;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.hostpatch.HostPatchHost;
import oracle.sysman.eml.ecm.hostpatch.HostPatchManager;
import oracle.sysman.eml.ecm.hostpatch.PackageComplianceInfo;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;

/**
 * Session-held state for one host's compliance page: the package table, its out-of-date subset,
 * the pie chart counts and a summary map read by the page.
 */
public class ComplianceHostBean
{
    private GenDataObjectList  m_table;
    private GenDataObjectList  m_outOfDate;
    private String             cPath; // The base path for the console;  used for links from the bean's html
    private String             m_host;
    private ResourceBundle     m_hpRB;
    private String             m_rogueImgSrc;
    private String             m_outOfDateImgSrc;
    private String             m_needsRebootYesImgSrc;
    private String             m_needsRebootUnknownImgSrc;
    private String             m_needRebootStatus;
    private String             m_alternateTableText;
    private HashMap            m_hostSummary;
    /**
     * Index order is fixed: 0 unknown, 1 out of date, 2 rogue, 3 compliant; it must match
     * PKG_STATES_COLORS and PKG_STATES_MSG_IDS.
     */
    private int[]              m_pkgStates;
    private String             m_epatchDest;
    private ArrayList          m_pieChartColors;
    private SimpleChartDataSource m_pieChartData;

    // Keys used to access columns of the m_table GenDataObjectList 
    // See the table population code in "setData" for how they're used.
    private static final String STATUS                 = "status";
    private static final String RENDER                 = "render";
    private static final String IMG_SRC                = "imgSrc";
    private static final String PACKAGE                = "package";
    private static final String VERSION                = "version";
    private static final String NEEDS_REBOOT           = "needsReboot";
    private static final String NUM_TOTAL_PKGS         = "numTotalPkgs";
    private static final String STATUS_IMG_SRC         = "statusImgSrc";
    private static final String NEEDS_REBOOT_IMG_SRC   = "needsRebootImgSrc";

    /**
     * ctor
     */
    ComplianceHostBean(PageInfo pi)
    {
        m_hpRB = HostPatchUtil.getResourceBundle(pi);
        m_pieChartColors = new ArrayList();

        // Since new ComplianceHostBean is called in getBean() in the controller, 
        // there's no need to reset m_pkgStates[] everytime compliance pie chart 
        // needs to be refreshed.  We do it here once.
        // pkgStates[0] = compliance unknown
        // pkgStates[1] = out of date
        // pkgStates[2] = rogue
        // pkgStates[3] = compliant.
        m_pkgStates = new int[4];
        for (int i = 0; i < 4; i++) {
            m_pkgStates[i] = 0;
        }

        m_hostSummary = new HashMap();
        // The second argument is the page block size, so the paging control shows 25 rows at a
        // time.
        m_table = new GenDataObjectList(true, 25);

        // This table's the subset of "m_table" which needs Epatch
        m_outOfDate = new GenDataObjectList(true, 25);

        // Image sources and column headers are set once per bean, since the bean stays in the
        // session across requests.
        setImgSrc(pi);
        setColHeaders();
        setPieChartColors();
        setBasePath(pi);
    }

    private void setColHeaders()
    {
        final String PACKAGE_KEY     = "package";
        final String VERSION_KEY     = "version";
        final String STATUS_KEY      = "status";
        final String NEEDS_REBOOT_KEY = "needsReboot";

        ColumnInfo[] colInfo = new ColumnInfo[4];
        // The comparator keys must match the row keys used in setData, or sorting by that column
        // has no values to compare.
        colInfo[0] = new ColumnInfo(m_hpRB.getString("NAME"), new NamedStringComparator(PACKAGE_KEY), true); 
        colInfo[1] = new ColumnInfo(m_hpRB.getString("VERSION"), new NamedStringComparator(VERSION_KEY), true); 
        colInfo[2] = new ColumnInfo(m_hpRB.getString("STATUS"), new NamedStringComparator(STATUS_KEY), true); 
        colInfo[3] = new ColumnInfo(m_hpRB.getString("NEEDS_REBOOT"), new NamedStringComparator(NEEDS_REBOOT_KEY), true); 
        m_table.setColumnInfo(colInfo);
    }

    private void setImgSrc(PageInfo pi)
    {
        m_rogueImgSrc = HostPatchUtil.getImageURL(pi, "images/unavailableind_status.gif");
        m_outOfDateImgSrc = HostPatchUtil.getImageURL(pi, "images/outofdate_status.gif");
        m_needsRebootYesImgSrc = HostPatchUtil.getImageURL(pi, "images/processCheck.gif");
        m_needsRebootUnknownImgSrc = HostPatchUtil.getImageURL(pi, "images/unknown13.gif");
    }

    // Designate colors for each pie in the pie chart for this host.
    private void setPieChartColors()
    {
        for (int i = 0; i < 4; i++) {
            // Color i belongs to pie slice i, so this order must follow m_pkgStates.
            m_pieChartColors.add(HostPatchUIConstants.PKG_STATES_COLORS[i]);
        }
    }

    /**
     * Set the host target name.
     */
    void setHost(String theHost)
    {
        m_host = theHost;
    }

    /**
     * Set the host/package compliance data.
     */
    void setData(Connection conn) throws SQLException, IllegalArgumentException
    {
        String unknown = m_hpRB.getString("UNKNOWN"),
               no = m_hpRB.getString("NO"),
               yes = m_hpRB.getString("YES"),
               rogue = m_hpRB.getString("ROGUE"),
               outOfDate = m_hpRB.getString("OUT_OF_DATE"),
               msgHostFullyCompliant = m_hpRB.getString("MSG_HOST_FULLY_COMPLIANT"),
               msgComplianceUnknown = m_hpRB.getString("COMPLIANCE_UNKNOWN");

        String imgSrc = null,
               status = null,
               needsReboot = null;

        // This field is set here but nothing in this class reads it afterwards.
        m_needRebootStatus = no;

        HostPatchManager hpm = HostPatchManager.getInstance();
        HostPatchHost hpHost = hpm.findHostPatchHost(conn, m_host);
        if (hpHost == null)
            throw new IllegalArgumentException();
        else
        {
            int numCompliantPkgs = 0,
                numOutOfDatePkgs = 0,
                numRoguePkgs = 0,
                complianceUnknown = 0;

            int numTotalPkgs = hpHost.getNumPackages(conn);
            // A count of -1 is treated as zero packages.
            if (numTotalPkgs == -1) numTotalPkgs = 0;

            m_hostSummary.put(NUM_TOTAL_PKGS, new Integer(numTotalPkgs));
            
            // The reboot summary is only set when the count is known.
            int numNeedRebootPkgs = hpHost.getNumNeedRebootPackages(conn);
            if (numNeedRebootPkgs == 0)
                m_hostSummary.put(NEEDS_REBOOT, no);
            else if (numNeedRebootPkgs > 0) 
                m_hostSummary.put(NEEDS_REBOOT, yes);

            int complianceStatus = hpHost.getComplianceStatus(conn);
            // Any status other than -1, 0 or 1 leaves all four counts at zero and does not set
            // RENDER.
            switch(complianceStatus)
            {
                case -1: // compliance unknown
                    m_alternateTableText = msgComplianceUnknown;
                    numCompliantPkgs = 0;
                    numOutOfDatePkgs = 0;
                    numRoguePkgs = 0;
                    complianceUnknown = numTotalPkgs;

                    // Disable table rendering if no host-package data is required.
                    m_hostSummary.put(RENDER, new Boolean(false));
                break;

                case 0: // non-compliant
                    numOutOfDatePkgs = hpHost.getNumOutOfDatePackages(conn);
                    numRoguePkgs = hpHost.getNumRoguePackages(conn);
                    // The total is raised so the compliant count is never negative. With 10 total,
                    // 8 out of date and 4 rogue, the total becomes 12 and compliant becomes 0.
                    if (numOutOfDatePkgs + numRoguePkgs > numTotalPkgs)
                    {
                        numTotalPkgs = numOutOfDatePkgs + numRoguePkgs;
                        m_hostSummary.put(NUM_TOTAL_PKGS, new Integer(numTotalPkgs));
                    }

                    numCompliantPkgs = numTotalPkgs - (numOutOfDatePkgs + numRoguePkgs);

                    complianceUnknown = 0;

                    // Enable table rendering if host-package data is necessary
                    m_hostSummary.put(RENDER, new Boolean(true));
                break;

                case 1: // compliant
                    m_alternateTableText = msgHostFullyCompliant;
                    numCompliantPkgs = numTotalPkgs;
                    numOutOfDatePkgs = 0;
                    numRoguePkgs = 0;
                    complianceUnknown = 0;

                    // Enable table rendering if host-package data is necessary
                    m_hostSummary.put(RENDER, new Boolean(true));
                break;
            }

            // The counts are copied by slot index, not in loop order, so the array layout must
            // match the color and label tables.
            m_pkgStates[1] = numOutOfDatePkgs;
            m_pkgStates[2] = numRoguePkgs;
            m_pkgStates[3] = numCompliantPkgs;
            m_pkgStates[0] = complianceUnknown;

            Object[][] pieData  = new Object[4][2];
            for (int i = 0; i < 4; i++) 
            {
                pieData[i][0] = m_hpRB.getString(HostPatchUIConstants.PKG_STATES_MSG_IDS[i]); 
                // The chart data source takes its values as strings, so each count is turned into
                // text.
                pieData[i][1] = m_pkgStates[i] + "";
            }

            m_pieChartData = new SimpleChartDataSource(pieData);

            String statusImgSrc = null,
                   needsRebootImgSrc = null;

            PackageComplianceInfo[] pkgs = hpHost.getPackageComplianceData(conn);
            // Only the out-of-date list is cleared here. The main table is cleared by resetData,
            // which the controller calls before reloading.
            m_outOfDate.clear();
            for(int i=0; i < pkgs.length; i++) 
            {
                String pkgName = pkgs[i].getPackageName(),
                       pkgVersion = pkgs[i].getVersionSpec();
                
                // A package that is neither out of date nor rogue keeps status and image values
                // from the previous row. If the first package is in neither state, status is null
                // and the equals call below throws.
                if (pkgs[i].isOutOfDate()) {
                    status = outOfDate;
                    statusImgSrc = m_outOfDateImgSrc;

                    if (pkgs[i].needsReboot()) {
                        needsReboot = yes;
                        needsRebootImgSrc = m_needsRebootYesImgSrc;
                    } else {
                        needsReboot = no;
                        needsRebootImgSrc = null;
                    }
                }
                else if (pkgs[i].isRogue()) {
                    status = rogue;
                    statusImgSrc = m_rogueImgSrc;
                    needsReboot = unknown;
                    needsRebootImgSrc = m_needsRebootUnknownImgSrc;
                }

                DictionaryData aRow = new DictionaryData();
                aRow.put(PACKAGE, pkgName);
                aRow.put(VERSION, pkgVersion);
                aRow.put(STATUS_IMG_SRC, statusImgSrc);
                aRow.put(STATUS, status);
                aRow.put(NEEDS_REBOOT, needsReboot);
                // The reboot image is left out for out-of-date packages that need no reboot, so
                // those rows show text only.
                if (needsRebootImgSrc != null)
                    aRow.put(NEEDS_REBOOT_IMG_SRC, needsRebootImgSrc);

                m_table.addItem(aRow);
                
                // The same row object goes into both lists, so a change to one row shows in both.
                if (status.equals(outOfDate))
                    m_outOfDate.addItem(aRow);
            }

            // This is the default sort for the table; if a particular sort
            // is requested (by clicking on the column heading), then that
            // sort will execute.
            m_table.sort(0);

            // This is the default sort for the alternate table; if a particular sort
            // is requested (by clicking on the column heading), then that
            // sort will execute.
            m_outOfDate.sort(0);
        }
    }

    // This should get called after setData is invoked.
    // Refer to ComplianceHostCtlr for more details.
    public HashMap getHostSummary()
    {
        return m_hostSummary;
    }

    /**
     * Returns the page header for the selected host.
     * @return String 
     */
    public String getHostHeader()
    {
        Object[] args = {m_host};
        String nonCompliantPkgs = MessageFormat.format(m_hpRB.getString("HOST_NON_COMPLIANCE"), args);

        return nonCompliantPkgs;
    }

    /**
     * Data for status pie chart
     * @return ChartDataSource
     */
    public ChartDataSource getPieChartData()
    {
        return m_pieChartData;
    }

    /**
     * Relevant colors for status pie chart
     * @return ArrayList
     */
    public ArrayList getPieChartColors()
    {
        return m_pieChartColors;
    }

    /**
     * The pie chart background color
     * @return Color
     */
    public Color getPieChartBackgroundColor()
    {
        return HostPatchUIConstants.BACKGROUND_COLOR;
    }

    // This is used as an alternate text for the table header if there are
    // no packages to report on for this host.
    public String getAlternateText()
    {
        return m_alternateTableText;
    }

    /**
     * Used by paging control
     * @param start 1-based start index
     */
    void setStart(int start) {
        // The paging control sends a 1-based index and the list is 0-based. Zero or a negative
        // value leaves the current position unchanged.
        if (start > 0)
        {
            m_table.setStart(start - 1);
            m_table.setPieceMeal(true);
        }
    }

    /**
     * Return DataObjectList of column headers
     * @return DataObjectList
     */
    public DataObjectList getcolHeaders()
    {
        return m_table.getColumnData();
    }

    /**
     * Return DataObjectList containing rows of the host-package table to render
     * @return DataObjectList
     */
    public DataObjectList getRows() {
        return m_table;
    }

    /**
     * Methods needed by the paging control
     * @return int
     */
    public int getCurrentValue() {
        return m_table.getStart() + 1;
    }

    public int getMinValue() {
        // getMin is turned back into a 1-based value for the paging control. getMax is passed on
        // as it is.
        return m_table.getMin() + 1;
    }

    public int getBlockSize() {
        return m_table.getBlockSize();
    }

    public int getMaxValue() {
        return m_table.getMax();
    }

    /**
     * When refresh is clicked, the controller intercepts it and resets the bean.
     */
    void resetData()
    {
        m_table.clear();
    }

    /**
     * Sorts the table on the given column.
     * @param sortState sorted state
     * @param colIdx column index
     */
    void sort(String sortState, int colIdx)
    {
        // A missing state and "descending" both sort with the flag set to true. Only other values
        // pass false.
        if (sortState == null || sortState.trim().equals(""))
            m_table.sort(colIdx, true);
        else if (sortState.equals("descending"))
            m_table.sort(colIdx, true);
        else
            m_table.sort(colIdx, false);
    }

    private void setBasePath(PageInfo pi) {
        cPath = HostPatchUtil.getConsolePath(pi);
    }

    private String getBasePath() {
        return cPath;
    }

    /**
     * Set a link to the epatch wizard; we send the epatch wizard
     * a list of the to-be-downloaded packages.
     */
    public void setEpatchLink()
    {
        String page = "ecm/hostpatch/ePatchSelPkgs",
               propVal = null;

        HashMap params  = new HashMap();
        StringBuffer selPkgs = new StringBuffer();
    
        // getMax is used as the row count. A list with no rows leaves selectedPkgs as an empty
        // string.
        int numListNodes = m_outOfDate.getMax();
        for (int i = 0; i < numListNodes; i++) 
        {
            DictionaryData node = (DictionaryData) m_outOfDate.getItem(i);
            propVal = (String) node.selectValue(null, PACKAGE);
            selPkgs.append(propVal);

            // Ensure that there's no trailing semi-colon 
            if (i != numListNodes - 1)
                selPkgs.append(";");
        } 

        params.put("selectedPkgs", selPkgs.toString());

        // The link uses the package list from the last setData, so it must be built after the data
        // is loaded.
        m_epatchDest = getBasePath() + URLUtil.getURL(page, null, params);
    }

    /**
     * Returns the link sending the user to the epatch download wizard
     * @return String 
     */
    public String getEpatchLink()
    {
        return m_epatchDest;
    }
}
