/*
 * Builds the paged, sortable table of host patch groups shown on the compliance page. The
 * constructor reads the resource bundle, defines five columns whose comparators read the same row
 * keys that setData stores, and resolves three status image URLs. setData looks up the groups
 * matching a regex over a caller-supplied connection, appends one row per group, then sorts by
 * group name. Because setData only appends, callers clear the table with resetData before
 * reloading. setStart and sort reshape the same table, and the getters expose it to the page.
 */
package oracle.sysman.eml.ecm.hostpatch.ui;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.hostpatch.HostPatchGroup;
import oracle.sysman.eml.ecm.hostpatch.HostPatchManager;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedIntValueComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;

public class ComplianceAllGroupsBean
{
    private GenDataObjectList m_table;

    private ResourceBundle m_hpRB;

    private String m_compliantImgSrc;

    private String m_nonCompliantImgSrc;

    private String m_complianceUnknownImgSrc;

    /**
     * Row keys written by setData. setColHeaders repeats these strings locally, so a key renamed
     * here must also change there, or that column's comparator will read a missing value.
     */
    private static final String STATUS = "status";

    private static final String IMG_SRC = "imgSrc";

    private static final String GROUP_NAME = "groupName";

    private static final String GROUP_NAME_DEST = "groupNameDest";

    private static final String NUM_TOTAL_HOSTS = "numTotalHosts";

    private static final String NUM_ROGUE_HOSTS = "numRogueHosts";

    private static final String NUM_OUT_OF_DATE_HOSTS = "numOutOfDateHosts";

    ComplianceAllGroupsBean(PageInfo pageInfo)
    {
        m_hpRB = HostPatchUtil.getResourceBundle(pageInfo);

        m_table = new GenDataObjectList(true, 25);

        setColHeaders();

        setImgSrc(pageInfo);
    }

    private void setColHeaders()
    {
        String STATUS_KEY = "status";

        String GROUP_KEY = "groupName";

        String NUM_HOSTS_KEY = "numTotalHosts";

        String NUM_OUT_OF_DATE_HOSTS_KEY = "numOutOfDateHosts";

        String NUM_HOSTS_WITH_ROGUE_PKGS_KEY = "numRogueHosts";

        // Column order fixes the indexes used by sort and by setData's final sort(0): 0 name, 1
        // status, 2 total hosts, 3 out-of-date hosts, 4 hosts with rogue packages.
        ColumnInfo[] colInfo = new ColumnInfo[5];

        colInfo[0] = new ColumnInfo(m_hpRB.getString("NAME"),
                                    new NamedStringComparator(GROUP_KEY),
                                    true);

        colInfo[1] = new ColumnInfo(m_hpRB.getString("COMPLIANT"),
                                    new NamedStringComparator(STATUS_KEY),
                                    true);

        colInfo[2] = new ColumnInfo(m_hpRB.getString("HOSTS"),
                                    new NamedIntValueComparator(NUM_HOSTS_KEY),
                                    true);

        colInfo[3] = new ColumnInfo(m_hpRB.getString("HOSTS_WITH_OUT_OF_DATE_PACKAGES"),
                                    new NamedIntValueComparator(NUM_OUT_OF_DATE_HOSTS_KEY),
                                    true);

        colInfo[4] = new ColumnInfo(m_hpRB.getString("HOSTS_WITH_ROGUE_PKGS"),
                                    new NamedIntValueComparator(NUM_HOSTS_WITH_ROGUE_PKGS_KEY),
                                    true);

        m_table.setColumnInfo(colInfo);
    }

    private void setImgSrc(PageInfo pageInfo)
    {
        m_compliantImgSrc = HostPatchUtil.getImageURL(pageInfo, "images/ok.gif");

        m_nonCompliantImgSrc = HostPatchUtil.getImageURL(pageInfo,
                                                         "images/criticalind_status.gif");

        m_complianceUnknownImgSrc = HostPatchUtil.getImageURL(pageInfo,
                                                              "images/unknown.gif");
    }

    void setData(PageInfo pageInfo, Connection conn, String groupRegex) throws SQLException
    {
        String compliant = m_hpRB.getString("COMPLIANT");

        String nonCompliant = m_hpRB.getString("NON_COMPLIANT");

        String complianceUnknown = m_hpRB.getString("COMPLIANCE_UNKNOWN");

        // Declared outside the loop but assigned in every branch below, so no row inherits the
        // previous group's status or image.
        String imgSrc = null;

        String status = null;

        HostPatchManager hpm = HostPatchManager.getInstance();

        HostPatchGroup[] hpGroups = hpm.getHostPatchGroups(conn, groupRegex);

        for (int i = 0; i < hpGroups.length; ++i)
        {
            String groupName = hpGroups[i].getName();

            String groupDest = getGroupDest(pageInfo, groupName);

            int numTotalHosts = hpGroups[i].getNumHosts(conn);

            int numOutOfDateHosts = hpGroups[i].getNumOutOfDateHosts(conn);

            int numRogueHosts = hpGroups[i].getNumRogueHosts(conn);

            int numCompliantHosts = hpGroups[i].getNumCompliantHosts(conn);

            int numNonCompliantHosts = hpGroups[i].getNumNonCompliantHosts(conn);

            // Hosts counted as neither compliant nor non-compliant are treated as unknown; for
            // example, 10 hosts with 6 compliant and 3 non-compliant leaves 1 unknown.
            int numComplianceUnknownHosts = numTotalHosts -
                                             ( numCompliantHosts + numNonCompliantHosts);

            // Unknown hosts take precedence: with 1 unknown and 3 non-compliant hosts the group
            // still shows as unknown. It shows as compliant only when no host is unknown and none
            // is non-compliant.
            if (numComplianceUnknownHosts > 0)
            {
                status = complianceUnknown;

                imgSrc = m_complianceUnknownImgSrc;
            }
            else if (numNonCompliantHosts == 0)
            {
                status = compliant;

                imgSrc = m_compliantImgSrc;
            }
            else
            {
                status = nonCompliant;

                imgSrc = m_nonCompliantImgSrc;
            }

            DictionaryData aRow = new DictionaryData();

            aRow.put(GROUP_NAME, groupName);

            aRow.put(GROUP_NAME_DEST, groupDest);

            aRow.put(IMG_SRC, imgSrc);

            aRow.put(STATUS, status);

            aRow.put(NUM_TOTAL_HOSTS, new Integer(numTotalHosts));

            // The out-of-date and rogue counts are stored only when the unknown count is zero, so
            // rows for groups with unknown hosts lack those two keys.
            if (numComplianceUnknownHosts == 0)
            {
                aRow.put(NUM_OUT_OF_DATE_HOSTS, new Integer(numOutOfDateHosts));

                aRow.put(NUM_ROGUE_HOSTS, new Integer(numRogueHosts));
            }

            m_table.addItem(aRow);
        }

        // Column 0 is the group name, so freshly loaded data is ordered by name.
        m_table.sort(0);
    }

    /**
     * Builds the link to one group's compliance page, passing the group name as target and
     * composite as type, prefixed with the console path.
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
     * start is the 1-based position sent by the page and is stored 0-based, so 26 becomes 25. Zero
     * or negative values leave both the position and piecemeal mode unchanged.
     */
    void setStart(int start)
    {
        if (start > 0)
        {
            m_table.setStart(start -1);

            m_table.setPieceMeal(true);
        }
    }

    public DataObjectList getcolHeaders()
    {
        return m_table.getColumnData();
    }

    public DataObjectList getRows()
    {
        return m_table;
    }

    /**
     * Converts the stored 0-based start back to the 1-based position the page uses.
     */
    public int getCurrentValue()
    {
        return m_table.getStart() + 1;
    }

    public int getMinValue()
    {
        return m_table.getMin() + 1;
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
        m_table.clear();
    }

    /**
     * A null or blank state and the state descending both pass true for the flag; any other
     * non-blank state passes false.
     */
    void sort(String sortState, int colIdx)
    {
        if ((sortState == null) || sortState.trim().equals(""))
        {
            m_table.sort(colIdx, true);
        }
        else
        {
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
}
