package oracle.sysman.eml.ip.render.elem.system;

import java.util.ArrayList;
import java.util.ResourceBundle;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.AlertComparator;
import oracle.sysman.eml.mntr.util.AvailabilityGroupComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.PolicyViolationComparator;
import oracle.sysman.eml.mntr.util.TargetNameComparator;
import oracle.sysman.eml.rsc.target.EMSysMsg;

public class SysDashRenderBean {

    public DataObject m_availableTableData = null;

    public DataObjectList m_fullViewColumntargetHeaderData = null;

    /**
     * Returns the Column header data
     *
     * @return the column header data
     */
    public DataObjectList getColumnTargetHeaderData() {
        // Reads the column data again on each call when table data is present; otherwise the last
        // stored value is returned, which may be null.
        GenDataObjectList tableData = null;
        if (m_availableTableData != null) {
            tableData = (GenDataObjectList) m_availableTableData.selectValue(null, "tableDataKey");
            m_fullViewColumntargetHeaderData = tableData.getColumnData();
        }
        return m_fullViewColumntargetHeaderData;
    }

    /**
     * Builds the ColumnInfo array for the dashboard table from parallel header and metric lists
     * and stores it on tableData. Nothing is built when tableData is null.
     */
    private void populateTargetColumnHeaderData(GenDataObjectList tableData,
                                                HttpServletRequest request, ArrayList headers,
                                                ArrayList metrics) {
        ResourceBundle emSysMsg = NLSUtil.getBundle(EMSysMsg.class.getName(), request);
        if (tableData == null)
            return;
        int columnCnt = 1;
        ArrayList headerList = null;
        ArrayList metricList = null;
        int packListSize = 0;

        headerList = headers;
        metricList = metrics;
        if (headerList != null) {
            columnCnt = headerList.size();
            packListSize = headerList.size();
        }
        ColumnInfo[] columnInfoArray = null;
        // One slot more than the header count, because slot 0 is the target-name column and header
        // i lands in slot i + 1. For example, 3 headers give an array of 4.
        columnInfoArray = new ColumnInfo[columnCnt + 1];
        // Availability status keys passed to AvailabilityGroupComparator. Their order sets the
        // order in which the status column sorts.
        String[] keys =
        { "a1downCntFull", "a2unKnwnCntFull", "a3targetUnreachCntFull", "a4stErrorCntFull",
          "a5blkCntFull", "a6naCntFull", "a7agDownCntFull", "a8upCntFull" };
        // column 0 is always the target name
        columnInfoArray[0] =
                new ColumnInfo(sdkRB.getString("5"), new TargetNameComparator(),
                               sdkRB.getString("6"), true);
        // Runs over the headers only; when headers is null, no columns beyond the target name are
        // filled in.
        for (int i = 0; i < packListSize; i++) {

            String type = (String) headerList.get(i);
            // The metrics list is read one slot ahead of the headers, so it must hold at least
            // headers.size() + 1 entries, with entry 0 matching the name column.
            String toolTip = (String) metricList.get(i + 1);

            // A column's kind is chosen by its tooltip (the metric entry), not its header.
            // Localized bundle labels are checked first, then the fixed English labels below, and
            // anything else falls through to a plain named-string sort.
            if (mntrRB.getString("POLICY_VIOLATIONS").equals(toolTip)) {
                // The header is replaced by its localized label only when it is still the raw key;
                // a header that is already display text is kept as is.
                if (type.equals("POLICY_VIOLATIONS"))
                    type = mntrRB.getString("POLICY_VIOLATIONS");
                columnInfoArray[i + 1] =
                        new ColumnInfo(type, new PolicyViolationComparator(),
                                       mntrRB.getString("POLICY_VIOLATIONS"), true);
            } else if (mntrRB.getString("POLICY_COMPLIANCE_SCORE").equals(toolTip)) {
                columnInfoArray[i + 1] =
                        new ColumnInfo(type, new NamedStringComparator("strCompliCount"),
                                       mntrRB.getString("POLICY_COMPLIANCE_SCORE"), true);
            } else if (sdkRB.getString("TARGET_TYPE").equals(toolTip)) {
                if (type.equals("TYPE"))
                    type = mntrRB.getString("TYPE");
                columnInfoArray[i + 1] =
                        new ColumnInfo(type, new NamedStringComparator("targetType"), toolTip, true);
            } else if (sdkRB.getString("STATUS").equals(toolTip)) {
                if (type.equals("STATUS"))
                    type = mntrRB.getString("STATUS");
                columnInfoArray[i + 1] =
                        new ColumnInfo(type, new AvailabilityGroupComparator(keys), toolTip, true);
            } else if (sdrb.getString("ALERTS_TIP").equals(toolTip)) {
                if (type.equals("ALERTS"))
                    type = mntrRB.getString("ALERTS");
                columnInfoArray[i + 1] = new ColumnInfo(type, new AlertComparator(), toolTip, true);
            } else if (toolTip.equals("Line of Business")) {
                columnInfoArray[i + 1] =
                        new ColumnInfo(type, new NamedStringComparator(type),
                                       emSysMsg.getString("EM__SYS__GTP_LINE_OF_BUS"), true);
            } else if (toolTip.equals("Deployment Type")) {
                columnInfoArray[i + 1] =
                        new ColumnInfo(type, new NamedStringComparator(type),
                                       emSysMsg.getString("EM__SYS__GTP_DEPLOY_TYPE"), true);
            } else if (toolTip.equals("Contact")) {
                columnInfoArray[i + 1] =
                        new ColumnInfo(type, new NamedStringComparator(type),
                                       emSysMsg.getString("EM__SYS__GTP_CONTACT"), true);
            } else if (toolTip.equals("Comment")) {
                columnInfoArray[i + 1] =
                        new ColumnInfo(type, new NamedStringComparator(type),
                                       emSysMsg.getString("EM__SYS__GTP_COMMENT"), true);
            } else if (toolTip.equals("Location")) {
                columnInfoArray[i + 1] =
                        new ColumnInfo(type, new NamedStringComparator(type),
                                       emSysMsg.getString("EM__SYS__GTP_LOCATION"), true);
            } else
                columnInfoArray[i + 1] =
                        new ColumnInfo(type, new NamedStringComparator(type), toolTip, true);


        }


        // Replaces whatever column info tableData held before.
        tableData.setColumnInfo(columnInfoArray);
    }

    /**
     * These bundles are read while the columns are built, so they must be assigned before
     * populateTargetColumnHeaderData runs.
     */
    private ResourceBundle sdkRB = null;
    private ResourceBundle sdrb = null;
    private ResourceBundle mntrRB = null;
}
