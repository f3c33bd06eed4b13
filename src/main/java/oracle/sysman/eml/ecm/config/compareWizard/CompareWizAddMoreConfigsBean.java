/*
 * Backs a page that adds more configurations to a comparison. initFirstConfigInfo copies the first
 * configuration's details from the wizard state in the HTTP session and builds two inner queries,
 * one for latest and one for saved configurations, from its snapshot type and target type. It must
 * run before those getters return anything but null. The two selection methods read the checkbox
 * state of the rows currently shown in the inherited latest and saved result tables.
 */
package oracle.sysman.eml.ecm.config.compareWizard;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svlt.PageInfo;

public class CompareWizAddMoreConfigsBean extends FirstConfigBean {

    private String m_firstConfigTargetType       = null;
    private String m_firstConfigSnapType         = null;
    private String m_firstConfigDisplayTargetType= null;
    private String m_firstConfigDisplayTargetName= null;
    private String m_firstConfigCollectedTime    = null;
    private String m_firstConfigGuid             = null;
    private String m_cancelUrl                   = null;
    private String m_savedConfigInnerQuery       = null;
    private String m_latestConfigInnerQuery      = null;
    /**
     * Rows shown per page when a table is not in show-all mode.
     */
    private static int BLOCK_SIZE = 25;
    
    public CompareWizAddMoreConfigsBean() {
        super();

    }

    public void initFirstConfigInfo(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        // Passing true creates a session if none exists, so the attribute lookup below still runs
        // on a first request.
        HttpSession session = request.getSession(true);
        CompareConfigBaseWizInfo wizInfo = (CompareConfigBaseWizInfo) session.
                                           getAttribute(CompareWizController.COMPARE_CONFIG_BASE_WIZ_INFO);

        // Without wizard state every first-configuration field stays null, and the queries below
        // are still built, from null snapshot and target types.
        if (wizInfo != null) {
            ConfigurationInfo firstConfig = wizInfo.getFirstConfig();
            m_firstConfigDisplayTargetName = firstConfig.getDisplayTargetName();
            m_firstConfigDisplayTargetType = wizInfo.getDisplayTargetType();
            m_firstConfigCollectedTime = firstConfig.getCollected(pageInfo);
            m_firstConfigTargetType = firstConfig.getTargetType();
            m_firstConfigSnapType = firstConfig.getSnapshotType();
            m_firstConfigGuid = firstConfig.getConfigGuid();
        }
        m_latestConfigInnerQuery = CompareWizUtils.getLatestConfigInnerQueryWithLicenseCheck
                                                   (m_firstConfigSnapType,
                                                                         m_firstConfigTargetType);
        m_savedConfigInnerQuery  = CompareWizUtils.getSavedConfigInnerQuery(m_firstConfigSnapType,
                                                                                     m_firstConfigTargetType);
    }

    public String getSavedConfigInnerQuery() {
        return m_savedConfigInnerQuery;
    }

    public String getLatestConfigInnerQuery() {
        return m_latestConfigInnerQuery;
    }

    public String getFirstConfigDisplayTargetType  () {
        return m_firstConfigDisplayTargetType;
    }

    public String getFirstConfigDisplayTargetText() {
        // For example, name db1 and type Database give "db1 (Database)".
        return m_firstConfigDisplayTargetName +
                " (" + getFirstConfigDisplayTargetType() + ")";
    }

    public String getFirstConfigCollectedTime() {
        return m_firstConfigCollectedTime;
    }
    public int getBlockSize() {
        return BLOCK_SIZE;
    }
    public ArrayList getSelectionOldLatest() {
        LatestConfigResultUI m_table          = getLatestConfigResultUI();
        int startAt = m_table.getIndexOfFirstVisibleRow();
        int len     = 0;
        int rowCount = m_table.getRowCount();

        int blockSize = getBlockSize();

        // Window choice, with 25 rows per block: show-all reads every row from 0; with 60 rows and
        // first visible row 0, rows 0 to 24 are read; with first visible row 50, only the
        // remaining 10 (50 to 59). If the first visible row is at or past the row count, len is
        // zero or negative and the list comes back empty.
        if (m_table.getShowAll().equals("yes")) {
            startAt = 0;
            len = rowCount;
        }
        else if ((rowCount - startAt) > blockSize) {
            len = blockSize;
        }
        else {
            len = rowCount - startAt;
        }

        // One map per visible row, in row order, each holding only the "selected" value for that
        // row.
        ArrayList selection = new ArrayList();

        for (int i = startAt; i < startAt + len; i++) {
            HashMap hm = new HashMap();

            hm.put("selected", m_table.getRowSelection(i));
            selection.add(hm);
        }

        return selection;
    }
    
    public ArrayList getSelectionOldSaved() {
        SavedConfigResultUI m_table          = getSavedConfigResultUI();
        int startAt = m_table.getIndexOfFirstVisibleRow();
        int len     = 0;
        int rowCount = m_table.getRowCount();

        int blockSize = getBlockSize();

        // Same window rules as getSelectionOldLatest, applied to the saved configuration table.
        if (m_table.getShowAll().equals("yes")) {
            startAt = 0;
            len = rowCount;
        }
        else if ((rowCount - startAt) > blockSize) {
            len = blockSize;
        }
        else {
            len = rowCount - startAt;
        }

        ArrayList selection = new ArrayList();

        for (int i = startAt; i < startAt + len; i++) {
            HashMap hm = new HashMap();

            hm.put("selected", m_table.getRowSelection(i));
            selection.add(hm);
        }

        return selection;
    }

}
