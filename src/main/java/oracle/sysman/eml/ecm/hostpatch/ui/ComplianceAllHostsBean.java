package oracle.sysman.eml.ecm.hostpatch.ui;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.hostpatch.HostPatchHost;
import oracle.sysman.eml.ecm.hostpatch.HostPatchManager;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedIntValueComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;

/**
 * This class acts as a Model bean for the "Patchable Hosts" page within Linux
 * Patching
 * 
 */
public class ComplianceAllHostsBean
{
    /**
     * Rows of the host table, built with 25 rows per block; setStart, sort and the "Go To" getters
     * all act on it.
     */
    private GenDataObjectList m_table;
    private ListDataObjectList m_filterList;
    private ResourceBundle m_hpRB;
    private String m_compliantImgSrc;
    private String m_nonCompliantImgSrc;
    private String m_complianceUnknownImgSrc;

    // Internal names (keys) for the various columns.
    private static final String STATUS = "status";
    private static final String IMG_SRC = "imgSrc";
    private static final String HOST_NAME = "hostName";
    private static final String GROUP_NAME = "groupName";
    private static final String NEEDS_REBOOT = "needsReboot";
    private static final String NUM_ROGUE_PKGS = "numRoguePkgs";
    private static final String HOST_NAME_DEST = "hostNameDest";
    private static final String GROUP_NAME_DEST = "groupNameDest";
    private static final String FILTER_OPTION_TXT = "filterOptionTxt";
    private static final String FILTER_OPTION_VAL = "filterOptionVal";
    private static final String NUM_OUT_OF_DATE_PKGS = "numOutOfDatePkgs";

    /**
     * Constructor for this class. Sets up the table.
     * 
     * @param pageInfo the PageInfo object
     */
    ComplianceAllHostsBean(PageInfo pageInfo)
    {
        m_hpRB = HostPatchUtil.getResourceBundle(pageInfo);
        // The 25 here is the block size later returned by getBlockSize.
        m_table = new GenDataObjectList(true, 25);            
        // The filter list and column headers need m_hpRB, so the resource bundle must be loaded
        // before these calls.
        setFilterList();
        setColHeaders();
        setImgSrc(pageInfo);
    }

    /**
     * Sets the data (objects) in the Select filter drop-down list.
     */
    private void setFilterList()
    {
        // Array to store the information we need.
        String[] filterOptionsTxt = new String[4];
        String[] filterOptionsVal = new String[4];

        // Set up the text that needs to be displayed in the drop-down 
        // and match it with its value.
        filterOptionsTxt[0] = m_hpRB.getString("ALL_HOSTS");
        filterOptionsTxt[1] = m_hpRB.getString("COMPLIANT_HOSTS");
        filterOptionsTxt[2] = m_hpRB.getString("NON_COMPLIANT_HOSTS");
        filterOptionsTxt[3] = m_hpRB.getString("COMPLIANCE_UNKNOWN_HOSTS");
        filterOptionsVal[0] = "allHosts";
        filterOptionsVal[1] = "compliantHosts";
        filterOptionsVal[2] = "nonCompliantHosts";
        // These values must match the strings that setData compares against, or selecting the
        // option throws IllegalArgumentException.
        filterOptionsVal[3] = "complianceUnknown";

        // Now create this ListDataObjectList and set it to the filter list.
        m_filterList = new ListDataObjectList();
        // Text and value arrays are paired by index, so both must keep the same length and order.
        for (int i = 0; i < filterOptionsTxt.length; i++)
        {  
            DictionaryData aDict = new DictionaryData();            
            aDict.put(FILTER_OPTION_TXT, filterOptionsTxt[i]);
            aDict.put(FILTER_OPTION_VAL, filterOptionsVal[i]);
            m_filterList.addItem(aDict);
        }
    } 
    
    /**
     * Sets the column headers above each column within the table.
     */
    private void setColHeaders()
    {
        // These keys must equal the row keys that setData writes (STATUS, HOST_NAME and so on), or
        // sorting on that column compares missing values.
        final String STATUS_KEY = "status";
        final String HOST_KEY = "hostName";
        final String GROUP_KEY = "groupName";
        final String NUM_OUT_OF_DATE_PKGS_KEY = "numOutOfDatePkgs";
        final String NEEDS_REBOOT_KEY = "needsReboot";
        final String NUM_ROGUE_PKGS_KEY = "numRoguePkgs";

        // The column order here is the colIdx order used by sort(); index 0 is the host name,
        // which setData sorts by after loading.
        ColumnInfo[] colInfo = new ColumnInfo[6];
        colInfo[0] = new ColumnInfo(m_hpRB.getString("HOST"), 
                                    new NamedStringComparator(HOST_KEY), true);
        colInfo[1] = new ColumnInfo(m_hpRB.getString("GROUP"), 
                                    new NamedStringComparator(GROUP_KEY), true);        
        colInfo[2] = new ColumnInfo(m_hpRB.getString("COMPLIANT"), 
                                    new NamedStringComparator(STATUS_KEY), true);
        colInfo[3] = new ColumnInfo(m_hpRB.getString("NEEDS_REBOOT"), 
                                    new NamedStringComparator(NEEDS_REBOOT_KEY), 
                                    true);
        // Package counts are stored as Integer objects, so these columns use the int comparator
        // and sort numerically rather than as text; 10 comes after 9.
        colInfo[4] = new ColumnInfo(m_hpRB.getString("OUT_OF_DATE_PKGS"), 
                                    new NamedIntValueComparator(NUM_OUT_OF_DATE_PKGS_KEY),
                                    true);
        colInfo[5] = new ColumnInfo(m_hpRB.getString("ROGUE_PKGS"), 
                                    new NamedIntValueComparator(NUM_ROGUE_PKGS_KEY),
                                    true);
        m_table.setColumnInfo(colInfo);
    }

    private void setImgSrc(PageInfo pageInfo)
    {
        m_compliantImgSrc = HostPatchUtil.getImageURL(pageInfo,
                                         "images/ok.gif");
        m_nonCompliantImgSrc = HostPatchUtil.getImageURL(pageInfo,
                                         "images/criticalind_status.gif");
        m_complianceUnknownImgSrc = HostPatchUtil.getImageURL(pageInfo,
                                         "images/unknown.gif");
    }

    /**
     * Set the data (objects) into each column for this table.
     * 
     * @param pageInfo the PageInfo object
     * @param conn the db connection
     * @param hostRegex the regEx entered in the browser
     * @param filtering the filtering criteria
     * @throws SQLException on a database error
     * @throws IllegalArgumentException if the filter criteria is not valid
     */
    void setData(PageInfo pageInfo, Connection conn,
                 String hostRegex, String filtering)
        throws SQLException, IllegalArgumentException
    {
        // Find out the filter option selected.
        // Compliance status values: 1 = compliant, 0 = non-compliant,
        // -1 = unknown.
        boolean filterHosts = true;
        // Ignored while filterHosts is false; otherwise it holds the status value a host must have
        // to be listed.
        int complianceFilter = 1;
        if (filtering == null || filtering.trim().length() == 0 
                    || filtering.equals("allHosts"))
        {
            // The default is that we do not want to filter.
            filterHosts = false;
        }
        else if (filtering.equals("compliantHosts"))
        {
            complianceFilter = 1;
        }
        else if (filtering.equals("nonCompliantHosts"))
        {
            complianceFilter = 0;
        }
        else if (filtering.equals("complianceUnknown"))
        {
            complianceFilter = -1;
        }
        else
        {
            // Any other filter value is rejected. setBeanData catches this and shows an
            // INVALID_FILTER message that includes the bad value.
            throw new IllegalArgumentException();
        }

        String compliant = m_hpRB.getString("COMPLIANT");
        String nonCompliant = m_hpRB.getString("NON_COMPLIANT");
        String complianceUnknown = m_hpRB.getString("COMPLIANCE_UNKNOWN");
        String no = m_hpRB.getString("NO");
        String yes = m_hpRB.getString("YES");

        // These hold across loop passes. A status outside 1, 0 and -1 matches no case, so the row
        // takes the status and image of the previous host, or null for the first host.
        String imgSrc = null;
        String status = null;
        String needsReboot = null;

        HostPatchManager hpm = HostPatchManager.getInstance();
        HostPatchHost[] hpHosts = hpm.getHostPatchHosts(conn, hostRegex);

        for (int i = 0; i < hpHosts.length; i++)
        {
            DictionaryData aRow = new DictionaryData();

            // The status is read before filtering, so a filtered-out host costs one query and
            // nothing more.
            int complianceStatus = hpHosts[i].getComplianceStatus(conn);
            if (filterHosts && (complianceStatus != complianceFilter))
            {
                // This host is not part of the selected filtering criteria,
                // so ignore it.
                continue;
            }

            String hostName = hpHosts[i].getName();
            String groupName = null;
            // A host with no group has no GROUP_NAME entry. Its group link is still built from a
            // null name.
            if (hpHosts[i].getGroup(conn) != null)
            {
                groupName = hpHosts[i].getGroup(conn).getName();
                aRow.put(GROUP_NAME, groupName);
            }

            String hostDest = getHostDest(pageInfo, hostName);
            String groupDest = getGroupDest(pageInfo, groupName);

            switch(complianceStatus)
            {
                case 1:
                    status = compliant;
                    imgSrc = m_compliantImgSrc;
                    break;

                case 0:
                    status = nonCompliant;
                    imgSrc = m_nonCompliantImgSrc;
                    break;

                case -1:
                    status = complianceUnknown;
                    imgSrc = m_complianceUnknownImgSrc;
                    break;
            }

            // Add the data to the dictionary
            aRow.put(HOST_NAME, hostName); 
            aRow.put(IMG_SRC, imgSrc);
            aRow.put(STATUS, status);
            aRow.put(HOST_NAME_DEST, hostDest);
            aRow.put(GROUP_NAME_DEST, groupDest);

            // Gather information only if the compliance status is known.
            if (complianceStatus != -1)
            {
                int numOutOfDatePkgs = hpHosts[i].getNumOutOfDatePackages(conn); 
                int numRoguePkgs = hpHosts[i].getNumRoguePackages(conn);
                int numNeedRebootPkgs = 
                              hpHosts[i].getNumNeedRebootPackages(conn);
                // Any nonzero count of packages needing a reboot shows "yes"; for example 3 gives
                // yes and 0 gives no.
                needsReboot = (numNeedRebootPkgs == 0) ? no : yes;
                aRow.put(NEEDS_REBOOT, needsReboot);
                aRow.put(NUM_OUT_OF_DATE_PKGS, new Integer(numOutOfDatePkgs));
                aRow.put(NUM_ROGUE_PKGS, new Integer(numRoguePkgs));
            }

            m_table.addItem(aRow);
        }
        // New data is always shown sorted by the host column, whatever the sort chosen earlier.
        m_table.sort(0);
    }

    /**
     * Builds a console URL with target=hostName and type=host, pointing at the host compliance
     * page.
     */
    private String getHostDest(PageInfo pageInfo, String hostName)
    {
        // Use URLUtil to build a console URL to the Host Compliance page
        // for this host.
        Map props = new HashMap();
        props.put("target", hostName);
        props.put("type", "host");
        String cPath = HostPatchUtil.getConsolePath(pageInfo);
        String page = "ecm/hostpatch/complianceHost";
        String hostDest = cPath + URLUtil.getURL(page, props);
        return hostDest;
    }

    /**
     * Same as getHostDest, but for the group compliance page with type=composite.
     */
    private String getGroupDest(PageInfo pageInfo, String groupName)
    {
        Map props = new HashMap();
        props.put("target", groupName);
        props.put("type", "composite");
        String cPath = HostPatchUtil.getConsolePath(pageInfo);
        String page = "ecm/hostpatch/complianceGroup";
        String groupDest = cPath + URLUtil.getURL(page, props);
        return groupDest;
    }


    /**
     * Get the filter list (the drop-down with filtering options)
     * 
     * @return a DataObjectList object
     */
    public DataObjectList getFilterList()
    {
        return m_filterList;
    }

    
    /**
     * Sets the starting values (the first Go To value displayed)
     * @param start the start value
     */
    void setStart(int start)
    {
        // The "Go To" value is 1-based and the table start is 0-based, so 5 becomes 4. A value of
        // 0 or less leaves the position unchanged.
        if (start > 0)
        {
            m_table.setStart(start-1);
            m_table.setPieceMeal(true);       
        }
    }

    /**
     * Get the column headers at the top of the table.
     * 
     * @return a DataObjectList object
     */
    public DataObjectList getcolHeaders()
    {
        return m_table.getColumnData();
    }

    /**
     * Get the rows within the table.
     * 
     * @return a DataObjectList object
     */
    public DataObjectList getRows()
    {
        return m_table;
    }

    /**
     * Get the current value (first "Go To" value displayed)
     * 
     * @return an int
     */
    public int getCurrentValue()
    {
        // Converts the 0-based start back to the 1-based value shown in the "Go To" control.
        return m_table.getStart()+1;
    }

    /**
     * Get the minimum value of the "Go To" element
     * 
     * @return an int
     */
    public int getMinValue()
    {
        return m_table.getMin()+1;
    }

    /**
     * Get the block size of the table.
     * 
     * @return an int 
     */
    public int getBlockSize()
    {
        return m_table.getBlockSize();
    }

    /**
     * Get the maximum value of the "Go To" element
     * 
     * @return an int 
     */
    public int getMaxValue()
    {
        // Unlike the min and current values, the max is returned without the +1 shift.
        return m_table.getMax();
    }

    /**
     * Reset the data in the table.
     */
    void resetData()
    {
        m_table.clear();
    }

    /**
     * Sort the data within the table.
     * 
     * @param sortState the sort type (ascending, descending)
     * @param colIdx the column index
     */
    void sort(String sortState, int colIdx)
    {
        if (sortState == null || sortState.trim().equals(""))
        {
            // No sort state given; sort the same way as for "descending".
            m_table.sort(colIdx, true);
            return;
        }

        // Any state other than "descending", including unknown strings, sorts ascending.
        if (sortState.equals("descending"))
        {
            m_table.sort(colIdx, true);
        }
        else
        {
            m_table.sort(colIdx, false);
        }
    }
}
