package oracle.sysman.eml.ip.render;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.PagedDataObjectList;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ip.render.elem.RenderBean;
import oracle.sysman.eml.ip.render.reg.IPPreviewBean;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.eml.ip.render.util.IPCacheManager;
import oracle.sysman.eml.ip.rep.IPRepository;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.eml.ip.IPMsg;

import org.apache.log4j.Category;

public class JITSelectionBean extends RenderBean {
    /**
     * Logger for this class
     */
    private static final Category m_log = Category
            .getInstance(JITSelectionBean.class);

    // //////////////////////////////////////////////////////////////////////////
    // JITSelectionBean Protected Constants
    // //////////////////////////////////////////////////////////////////////////
    /**
     * Defines the constant values for the target selection criteria.
     */
    protected static final String BY_MEMBERSHIP = "BY_MEMBERSHIP";
    protected static final String BY_MEMBERS = "BY_MEMBERS";
    // //////////////////////////////////////////////////////////////////////////
    // JITSelectionBean Constructors and Finalizers
    // //////////////////////////////////////////////////////////////////////////
    /**
     * Constructor.
     * 
     * @param request
     *            the http servlet request of client.
     */
    public JITSelectionBean(HttpServletRequest request) {
        // The bundles must be loaded before populateColumnHeaderData runs, because the header
        // labels are read from m_commonBundle.
        m_mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
                request);
        m_commonBundle = NLSUtil.getBundle(
                CommonResourceBundle.class.getName(), request);
        m_ipBundle = NLSUtil.getBundle(IPMsg.class.getName(), request);
        m_servletPath = EMServletUtil.getServletPath(request.getSession()
                .getServletContext(), request)
                + "/";
        // Initialize the table data.
        m_tableData = new GenDataObjectList();
        // The client locale is stored so addSelectedTargets can show time zone display names in
        // the viewer's language.
        m_locale = NLSUtil.getClientLocale(request);
        // populate the table information.
        populateColumnHeaderData(m_tableData);
    }

    // //////////////////////////////////////////////////////////////////////////
    // Public JITSelectionBean Getter and Setter Methods
    // //////////////////////////////////////////////////////////////////////////
    /**
     * Returns the column format data.
     * 
     * @return the retuned column data format <code>DataObjectList</code>.
     */
    public DataObjectList getColumnFormats() {
        // The formats are built on first call and cached. A later change to the remove-select flag
        // does not add or drop the icon format column.
        if (m_columnFormatsData == null) {
            m_columnFormatsData = new GenDataObjectList(false);
            DictionaryData column = new DictionaryData();
            column.put("columnDataFormat", "textFormat");
            m_columnFormatsData.addItem(column);

            column = new DictionaryData();
            column.put("columnDataFormat", "textFormat");
            m_columnFormatsData.addItem(column);

            column = new DictionaryData();
            column.put("columnDataFormat", "textFormat");
            m_columnFormatsData.addItem(column);

            column = new DictionaryData();
            column.put("columnDataFormat", "textFormat");
            m_columnFormatsData.addItem(column);

            // Add the text format for the Time Zone column
            column = new DictionaryData();
            column.put("columnDataFormat", "textFormat");
            m_columnFormatsData.addItem(column);

            // this is for "remove" column
            if (getRemoveSingleSelect() == true) {
                column = new DictionaryData();
                column.put("columnDataFormat", "iconButtonFormat");
                m_columnFormatsData.addItem(column);
            }
        }
        return m_columnFormatsData;
    }

    /**
     * Sets up the column header information for the column header table.
     */
    private void populateColumnHeaderData(GenDataObjectList tableData) {
        if (tableData == null) {
            return;
        }
        int idx = 0;

        ArrayList colInfo = new ArrayList();
        colInfo.add(idx,
                new ColumnInfo(m_commonBundle.getString("NAME"),
                        new NamedStringComparator("targetName"), true));
        idx++;
        colInfo.add(idx, new ColumnInfo(m_commonBundle.getString("TYPE"),
                new NamedStringComparator("targetType"), true));
        // set the proper label based on the criteria selection.
        idx++;
        // m_criteriaSel is never assigned in this class, so it stays null and the HOST label is
        // used unless something else sets it. The constructor calls this method, so the choice is
        // fixed when the bean is built.
        if (BY_MEMBERSHIP.equals(m_criteriaSel)) {
            colInfo.add(idx, new ColumnInfo(m_commonBundle
                    .getString("PARENT_NAME"), new NamedStringComparator(
                    "hostName"), true));
        } else {
            colInfo.add(idx,
                    new ColumnInfo(m_commonBundle.getString("HOST"),
                            new NamedStringComparator("hostName"), true));
        }

        // Add the new Parent Type column.
        idx++;
        colInfo.add(idx, new ColumnInfo(m_commonBundle.getString("PARENT_TYPE"),
                new NamedStringComparator("parentType"), true));

        // We need to add the new column for timezone.
        idx++;
        colInfo.add(idx,
                new ColumnInfo(m_commonBundle.getString("TIMEZONE"),
                        new NamedStringComparator("timeZone"), true));

        // this is for "remove" column
        idx++;
        // The REMOVE column is added only when removal is single-select, so the header count
        // changes with m_removeMultiSelect. getColumnFormats checks the same flag, so the two
        // lists stay aligned only if the flag is not changed between the two calls.
        if (getRemoveSingleSelect() == true) {
            colInfo.add(idx, new ColumnInfo(m_commonBundle.getString("REMOVE"),
                    null, true));
            idx++;
        }

        // Now we need to convert the array list to each ColumnInfo.
        ColumnInfo[] columnInfoArray = new ColumnInfo[colInfo.size()];

        for (int i = 0; i < colInfo.size(); i++) {
            columnInfoArray[i] = (ColumnInfo) colInfo.get(i);
        }

        // Add the column info to the table data.
        tableData.setColumnInfo(columnInfoArray);
    }

    /**
     * Returns the available targets table column value order.
     * 
     * @return the returned column data order <code>DataObjectList</code>.
     */
    public DataObjectList getColumnHeaderData() {
        return (m_tableData.getColumnData());
    }

    /**
     * Returns the available targets table column header options.
     * 
     * @return the returned column selections in a <code>DataObject</code>
     *         class.
     */
    public DataObject getColumnHeaderByCriteria() {

        Hashtable ht = new Hashtable();

        // By default set the host column to be FALSE.
        ht.put("showHost", Boolean.FALSE);
        ht.put("showTZ", Boolean.FALSE);
        ht.put("showParentType", Boolean.FALSE);

        if (BY_MEMBERSHIP.equals(m_criteriaSel)) {
            // the parent type column should always be shown when "by
            // membership" is selected.
            ht.put("showParentType", Boolean.TRUE);
        } else if (BY_MEMBERS.equals(m_criteriaSel)) {
            // Hide the host column when loading by members.
            ht.put("showHost", Boolean.FALSE);
        }
        return (new DictionaryData(ht));
    }

    /**
     * Returns the available targets table data.
     * 
     * @return the returned table data in a <code>DataObjectList</code> class.
     */
    public DataObjectList getDisplayTableData() {
        DataObjectList retval = null;

        if (m_showAll) {
            retval = getTableData();
        } else {
            // The start value is 1-based, while PagedDataObjectList takes a 0-based offset. For
            // example, start 11 with block size 10 shows rows 10 to 19.
            retval = new PagedDataObjectList(getTableData(), getBlockSize(),
                    getStartValue() - 1);
        }
        return (retval);
    }

    /**
     * Returns the available targets table data.
     * 
     * @return the returned table data in a <code>DataObjectList</code> class.
     */
    public GenDataObjectList getTableData() {
        return (m_tableData);
    }

    public long getMinValue() {
        return (1);
    }

    public long getMaxValue() {
        if (m_tableData == null)
            return 1;

        return m_tableData.getMax();
    }

    public int getStartValue() {
        return (m_value);
    }

    public void setStartValue(int val) {
        m_value = val;
    }

    public int getBlockSize() {
        return m_blockSize;
    }

    /*
     * Set m_showAll flag
     */

    public void setShowAll(boolean val) {
        m_showAll = val;
    }

    /**
     * Handles a page event.
     * 
     * @param eventname
     *            the event name.
     */
    public void handleEvent(String eventname) {
        HashMap cacheData = null;
        int columnIndex = -1;

        // Only "goto" and "sort" re-sort the table. Other events, such as
        // "processSelectedTargets", do nothing here.
        if ((eventname.equals("goto") == true
                || eventname.equals("sort") == true) && m_tableData != null) {
            // We need to get all of the check lists for all of the table
            // entries
            // first.
            for (int i = 0; i < m_tableData.getMax(); i++) {
                DictionaryData data = (DictionaryData) m_tableData
                        .getActualItem(i);
                String selection = (String) data
                        .selectValue(null, "selected");
                String name = (String) data.selectValue(null, "targetName");
            }

            if (m_log.isDebugEnabled())
                m_log.debug("m_sortValue " + m_sortValue);

            // A sort value that does not parse leaves columnIndex at -1, and that -1 is still
            // passed to sort.
            if (m_sortValue != null) {
                try {
                    columnIndex = Integer.parseInt(m_sortValue);
                } catch (NumberFormatException e) {
                }

                // Check the state
                if ((m_sortState != null) && !(m_sortState.trim()).equals("")) {
                    boolean ascending = false;
                    if (m_sortState.equals("ascending") == true) {
                        ascending = true;
                    }
                    m_tableData.sort(columnIndex, !ascending);
                } else
                // Just using the clicking order
                {
                    m_tableData.sort(columnIndex);
                }
            } else {
                // With no sort column requested, the table is sorted by the first column, the
                // target name.
                m_tableData.sort(0);
            }
        }
    }

    /**
     * Checks if a target is already inside the table.
     * 
     * @param targetGuid
     *            the guid to check.
     */
    public boolean findTarget(GenDataObjectList list, String targetGuid) {
        if (findTargetIndex(list, targetGuid) == -1) {
            return (false);
        }
        return (true);
    }

    /**
     * Finds the index of the target guid based on the given table data.
     * 
     * @param list
     *            the table data list.
     * @param targetGuid
     *            the target guid.
     * @return the return index or -1 if the guid does not exist.
     */
    public int findTargetIndex(GenDataObjectList list, String targetGuid) {
        for (int i = 0; i < list.getMax(); i++) {
            DictionaryData data = (DictionaryData) list.getActualItem(i);
            String guid = (String) data.selectValue(null, "targetGuid");

            // Every row must have a non-null targetGuid, or this throws NullPointerException.
            // putData stores "" for null values, so rows added here never hold null.
            if (guid.equals(targetGuid)) {
                return (i);
            }
        }
        return (-1);
    }

    /**
     * Removes all of the targets from the available targets table data.
     */
    public void removeTargets() {
        m_tableData.clear();
    }

    /**
     * Removes a target from the available targets table based on the index.
     * 
     * @param idx
     *            the index used to remove the target.
     */
    public void removeTarget(int idx) {
        // The upper bound accepts idx equal to getMax(), which is one past the last row.
        if ((idx >= 0) && (idx <= m_tableData.getMax())) {
            m_tableData.removeItem(idx);
        }
    }

    /**
     * Removes targets from the available targets table based on the given guids
     * in a <code>ArrayList</code> container.
     * 
     * @param targetGuids
     *            the container constaining guid values.
     */
    public void removeTargets(ArrayList targetGuids) {
        // Each guid is looked up again after each removal, so indexes that shift as rows are
        // removed do not matter. Guids that are not found are skipped.
        for (int i = 0; i < targetGuids.size(); i++) {
            String guid = (String) targetGuids.get(i);

            int idx = findTargetIndex(m_tableData, guid);
            if (idx != -1) {
                removeTarget(idx);
            }
        }
    }

    /**
     * Returns the target guids from the target table list based on the given
     * indexes.
     * 
     * @param index
     *            the index used to retrieve the guid value.
     * @return the returned guid list in a <code>ArrayList</code> container.
     */
    public ArrayList getTargetGuids(int[] index) {
        ArrayList guids = new ArrayList();

        // The indices refer to actual rows, not rows on the current page. Every index must be in
        // range.
        for (int i = 0; i < index.length; i++) {
            DictionaryData data = (DictionaryData) m_tableData
                    .getActualItem(index[i]);
            String guid = (String) data.selectValue(null, "targetGuid");

            guids.add(guid);
        }
        return (guids);
    }

    /**
     * Adds all of the selected targets to the available targets table.
     * 
     * @param selectedtargets
     *            the list of selected targets.
     */
    public void addSelectedTargets(HttpServletRequest request,
            ArrayList selectedtargets) {
        HashMap cacheData = null;
        int columnIndex = -1;
        int itarget = 0;

        // verify if this is for single selection and wipeout previous
        // selections
        if (getSingleTargetSelect()) {
            m_tableData.clear();
        }

        // Now check the newtargets list to see what needs to get added to the
        // table.
        for (int i = 0; i < selectedtargets.size(); i++) {
            SelectedTarget selectedtarget = (SelectedTarget) selectedtargets
                    .get(i);
            String targetGuid = selectedtarget.getTargetGUID();
            // Targets whose guid is already in the table are skipped, so adding the same selection
            // twice does not create duplicate rows.
            if (!findTarget(m_tableData, targetGuid)) {
                String targetName = selectedtarget.getTargetName();
                String targetType = selectedtarget.getTargetType();
                String hostName = selectedtarget.getHostName();
                int currentStatus = selectedtarget.getCurrentStatus();

                // convert from the timeZone string to a display name
                String timezone = null;
                String tzString = selectedtarget.getTimeZone();
                // The raw time zone id is stored in the row, not the display name. The display
                // name computed here is never put into the row.
                if (tzString != null) {
                    TimeZone tz = TimeZone.getTimeZone(tzString);
                    timezone = tz.getDisplayName(m_locale);
                }

                DictionaryData rowData = new DictionaryData();
                String displayType = TargetMetricUtil
                        .getLocalizedTargetTypeLabel(request, targetType);

                putData(rowData, "targetGuid", targetGuid);
                putData(rowData, "targetName", targetName);
                putData(rowData, "selected", "false");
                putData(rowData, "targetType", targetType);
                putData(rowData, "displayName", displayType);
                putData(rowData, "hostName", hostName);
                putData(rowData, "currentStatusCode", currentStatus + "");
                putData(rowData, "timeZone", tzString);

                // handle the remove icon
                String dest = "submitForm('" + "setParametersForm"
                        + "',1,{'event':'" + DELETE_TARGET_EVENT + "','"
                        + DELETE_INDEX + "':'" + targetGuid + "'" + "});return false";
                putData(rowData, "removeDest", dest);

                String console = EMServletUtil
                        .getContextPath(request.getSession()
                                .getServletContext());
                putData(rowData, "removeSrc", console + "/"
                        + "images/deleteicon_enabled.gif");

                // An add has been made.
                m_tableData.addItem(rowData);
                itarget++;
            }
        }

        // clear the msg box in case it was set from previous error
        setTargetMessageType("none");
        setTargetMessage(null);

        // Add a status message about 200 limit, set both table type and message
        // in the msgbox
        if (selectedtargets.size() > 200) {
            m_messageBox = new Hashtable();
            m_messageBox.put("showMessage", Boolean.TRUE);
            m_messageBox.put("message", m_mntrBundle
                    .getString("MAX_ROW_FETCHED_WARNING"));
            m_messageBox.put("messageType", "warning");
        }

        // Need to sort the columns after adding new items to it.
        m_tableData.sort(0, true);

    }

    // data may be null, silently ignore this
    void putData(DictionaryData data, String key, Object value) {
        if (data == null || key == null)
            return;
        if (value == null)
            data.put(key, "");
        else
            data.put(key, value);
    }

    /**
     * Returns the selected targets in a <code>ArrayList</code> container.
     * 
     * @param list
     *            the list of targets.
     * @return the selected targets.
     */
    public static ArrayList getSelectedTargets(GenDataObjectList list) {
        ArrayList selList = new ArrayList();

        if (list == null) {
            return (selList);
        }

        for (int i = 0; i < list.getMax(); i++) {
            SelectedTarget sel = new SelectedTarget();

            selList.add(sel);
            DictionaryData data = (DictionaryData) list.getActualItem(i);
            sel.setTargetGUID((String) data.selectValue(null, "targetGuid"));
            sel.setTargetName((String) data.selectValue(null, "targetName"));
            sel.setTargetType((String) data.selectValue(null, "targetType"));
            sel
                    .setTypeDisplayName((String) data.selectValue(null,
                            "displayName"));
            sel.setHostName((String) data.selectValue(null, "hostName"));

            // current status
            String cs = (String) data.selectValue(null, "currentStatusCode");
            // Rows built by addSelectedTargets always hold a numeric string here. A non-numeric
            // value would throw NumberFormatException.
            if (cs != null) {
                sel.setCurrentStatus(Integer.parseInt(cs));
            }
        }
        return (selList);
    }

    /**
     * Returns the selected targets in a <code>IPTarget</code> array.
     * 
     * @param list
     *            the list of selected targets.
     * @return the <code>IPTarget</code> array.
     */
    public static IPTarget[] getSelectedTargets(HttpServletRequest request,
            GenDataObjectList list) {
        IPTarget[] targets = null;

        // An empty list returns null instead of an empty array, so callers must check for null.
        if (list == null) {
            return (null);
        }

        if (list.getMax() == 0) {
            return (null);
        }

        ArrayList tmplist = new ArrayList();

        for (int i = 0; i < list.getMax(); i++) {
            IPTarget t = new IPTarget();
            DictionaryData data = (DictionaryData) list.getActualItem(i);

            // get the localized display type
            String displayType = TargetMetricUtil
                    .getLocalizedTargetTypeLabel(request, (String) data
                            .selectValue(null, "targetType"));
            t.setDisplayType(displayType);

            t.setID((String) data.selectValue(null, "targetGuid"));
            t.setName((String) data.selectValue(null, "targetName"));
            // The display name is set to the target name; the row's displayName field holds the
            // localized type label, not a name.
            t.setDisplayName((String) data.selectValue(null, "targetName"));
            t.setType((String) data.selectValue(null, "targetType"));
            t.setTZ((String) data.selectValue(null, "timeZone"));
            tmplist.add(t);
        }

        // convert the array list to array.
        targets = new IPTarget[tmplist.size()];
        for (int i = 0; i < tmplist.size(); i++) {
            targets[i] = (IPTarget) tmplist.get(i);
        }

        return (targets);
    }

    /**
     * Sets the flag which determines whether to show multi-select for removal
     * of targets. It is a logical 'not' of Remove Single Select.
     * 
     * @param b
     *            the flag.
     */
    public void setRemoveMultiSelect(boolean b) {
        m_removeMultiSelect = b;
    }

    /**
     * Gets the flag which determines whether to show Multi Select.
     * 
     * @return the flag.
     */
    public boolean getRemoveMultiSelect() {
        return (m_removeMultiSelect);
    }

    /**
     * Gets the flag which determines whether to show single-select for removal
     * of targets. It is a logical 'not' of Remove Multi Select.
     * 
     * @return the flag.
     */
    public boolean getRemoveSingleSelect() {
        return (!m_removeMultiSelect);
    }

    /**
     * Sets the report title.
     * 
     * @param s
     *            the report title.
     */
    public void setReportTitle(String s) {
        m_reportTitle = s;
    }

    /**
     * Gets the report title.
     * 
     * @return the report title.
     */
    public String getReportTitle() {
        return (m_reportTitle);
    }

    /**
     * Sets the url used to navigate back.
     * 
     * @param url
     *            the url string.
     */
    public void setReturnURL(String url) {
        m_returnURL = url;
    }

    /**
     * Sets the SingleTargetSelect flag.
     * 
     * @param b
     *            the value to set.
     */
    public void setSingleTargetSelect(boolean b) {
        m_singleTargetSelect = b;
    }

    /**
     * Gets the SingleTargetSelect flag.
     * 
     * @return the SingleTargetSelect flag.
     */
    public boolean getSingleTargetSelect() {
        return (m_singleTargetSelect);
    }

    /**
     * Gets the target selection mode as defined in OnClick javascript function
     * from TargetSelectionUtil.
     * 
     * @return The value "SINGLE" or "MULTI" based on single select flag.
     */
    public String getTargetSelectMode() {
        if (getSingleTargetSelect()) {
            return "SINGLE";
        } else {
            return "MULTI";
        }
    }

    public String getSelectedTargetName() {
        // Prefill the target name with the name of a previously assigned
        // target, or fall back to the guessed name.
        if ((m_tableData == null) || (m_tableData.getMax() == 0)) {
            return m_targetNameGuess;
        }
        DictionaryData data = (DictionaryData) m_tableData.getActualItem(0);
        String name = (String) data.selectValue(null, "targetName");
        return name;
    }

    public void setTargetNameGuess(String guess) {
        m_targetNameGuess = guess;
    }

    public IPTarget[] getUpdatedTargets() {
        return m_updateTargets;
    }

    public boolean updateSelectedTargets(HttpServletRequest request,
            String[] boundTypes) {
        boolean bTargetSet = false;
        boolean bError = false;

        setTargetMessageType("none");
        setTargetMessage(null);

        // Get the name of the target selected by the user.
        // If the focus is on the manual entry field, the name is passed in as
        // the "the LOV value". Otherwise, it should be found in the
        // the available targets table.
        Object obj = request.getParameterMap().get(AVAIL_TARGETS_LOV_CTL);
        if (obj == null)
            obj = request.getAttribute(AVAIL_TARGETS_LOV_CTL);

        if (obj != null) {
            String name = null;

            if (obj instanceof String[]) {
                name = ((String[]) obj)[0];
            } else if (obj instanceof String) {
                name = (String) obj;
            }
            if (name != null)
                name = name.trim();
            // A missing or blank name counts as an error, and the table is left unchanged.
            if ((name == null) || (name.length() > 0 == false)) {
                bError = true;
            } else {
                IPTarget target = null;

                // If we got a name, then search for it in the AvailableTargets
                // table.
                // Ensure that the type is right
                IPTarget[] targets = getSelectedTargets(request,
                        getTableData());
                if (targets != null) {
                    // The match requires both the exact name and a type in boundTypes, or
                    // "any_type". The last matching row in the table wins, because the outer loop
                    // does not stop.
                    for (int itgt = 0; itgt < targets.length; itgt++) {
                        if (targets[itgt].getName().equals(name)) {
                            for (int itype = 0; itype < boundTypes.length; itype++) {
                                if (targets[itgt].getType().equals(
                                        boundTypes[itype])
                                        || (boundTypes[itype]
                                                .equals("any_type"))) {
                                    target = targets[itgt];
                                    break;
                                }
                            }
                        }
                    }
                }

                // The target is not explicitly bound to the report, but check
                // if we have
                // visibility and can get it from EM using the name.
                if (target == null) {
                    target = IPRepository.getTargetInfo(request.getSession()
                            .getServletContext(), request, name, boundTypes);
                }

                // Now we need to clear all of the targets from the table so
                // that
                // we can add the single newly selected and recent target to the
                // table.
                removeTargets();

                // If the target still did not meet the criteria, then bError.
                if (target != null) {
                    // This target was newly selected.
                    m_updateTargets = new IPTarget[1];

                    m_updateTargets[0] = target;

                    // create a SelectedTarget object to pass to add to the
                    // table.
                    SelectedTarget selTgt = new SelectedTarget();

                    selTgt.setTargetName(target.getName());
                    selTgt.setDisplayName(target.getName());
                    selTgt.setTargetType(target.getType());

                    // get the localized display type
                    String displayType = TargetMetricUtil
                            .getLocalizedTargetTypeLabel(request, target
                                    .getType());
                    selTgt.setTypeDisplayName(displayType);

                    selTgt.setTargetGUID(target.getID());
                    selTgt.setTimeZone(target.getTZ());

                    ArrayList list = new ArrayList();
                    list.add(selTgt);
                    // addSelectedTargets clears the table in single-select mode. It also resets
                    // the target message, so the error set below is applied after this call.
                    addSelectedTargets(request, list);

                    bTargetSet = true;
                } else {
                    bError = true;
                }
            }
        } else {
            // This is not from a change in the drop down box - no target name
            // passed in.
            // Nor is it from adding a target via the Manual Entry button or
            // target selector.
            // So it must be from a change of report parameters or a refresh.
            // Just reload the target selections from the target table.
            m_updateTargets = getSelectedTargets(request, getTableData());
            if ((m_updateTargets != null) && (m_updateTargets.length > 0)) {
                bTargetSet = true;
            }
        }

        // show error message if target doesn't meet the bounding requirement
        // can't cache this bundle because
        // it is current request specific.
        if (bError == true) {
            // The bundle is loaded for this request's locale rather than taken from m_ipBundle.
            ResourceBundle rb = NLSUtil.getBundle(IPMsg.class.getName(),
                    request);
            setTargetMessage(rb.getString("SPECIFY_VALID_TARGET"));
            setTargetMessageType("error");
        }
        return (bTargetSet);
    }

    /**
     * Returns the instruction text device for rendering.
     * 
     * @return the instruction text.
     */
    public String getInstructionText() {
        return (m_instructionText);
    }

    /**
     * Sets the instruction text device.
     * 
     * @param s
     *            the instruction text device.
     */
    public void setInstructionText(String s) {
        m_instructionText = s;
    }

    public void setTargetMessageType(String s) {
        m_targetMessageType = s;
    }

    public String getTargetMessageType() {
        return (m_targetMessageType);
    }

    public void setTargetMessage(String s) {
        m_targetMessage = s;
    }

    public String getTargetMessage() {
        return (m_targetMessage);
    }

    public void handleProcessSelectedTargets(HttpServletRequest request) {
        TargetSelectionUIBean targetselectionuibean = TargetSelectionUtil
                .getTargetSelectionUIBean(request);
        ArrayList selectedtargets = targetselectionuibean.getSelectedTargets();

        // add newly selected targets to the table
        addSelectedTargets(request, selectedtargets);
        // "processSelectedTargets" is not "goto" or "sort", so handleEvent does nothing. The rows
        // added here keep the name sort from addSelectedTargets.
        handleEvent("processSelectedTargets");
    }

    public void handleDeleteTarget(HttpServletRequest request) {
        Map queryParams = request.getParameterMap();
        Object indexObj = queryParams.get(DELETE_INDEX);
        String guid = null;
        if (indexObj instanceof String) {
            guid = (String) indexObj;
        } else if (indexObj instanceof String[]) {
            String[] strings = (String[]) indexObj;
            guid = strings[0];
        }
        if (guid != null)
            guid = guid.trim();
        // An empty or missing guid is ignored and no error is shown.
        if ((guid == null) || (guid.length() > 0 == false)) {
            // do nothing because we don't want to return an error
        } else {
            // be succinct here incase we need to delete more than one item
            ArrayList guids = new ArrayList();
            guids.add(guid);
            removeTargets(guids);
        }
    }

    public void handleDeleteTargets(HttpServletRequest request) {
        ServletRequestDataSet dataSet = new ServletRequestDataSet(request,
                AVAILABLE_TARGETS_TABLE_CTL);
        // These indices are rows of the whole table as reported by the selection data set, and
        // they are read before any row is removed. Removal is then by guid, so later indexes are
        // not thrown off.
        int[] index = SelectionUtils.getSelectedIndices(dataSet);
        if (index != null) {
            ArrayList guids = getTargetGuids(index);
            removeTargets(guids);
        }
    }

    // //////////////////////////////////////////////////////////////////////////
    // Public JITSelectionBean Protected Methods
    // //////////////////////////////////////////////////////////////////////////

    /**
     * Initializes the cancel destination of the page.
     * 
     * @param pageInfo
     *            the PageInfo object.
     */
    public void initNavigation(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        String action = request.getParameter("action");
        String reportKEY = request.getParameter("reportKEY");

        // In preview mode, the cancel target is the return URL saved on the cached preview bean.
        // If nothing is cached under the key, m_cancelDestination is left unchanged.
        if ((reportKEY != null) && "preview".equals(action)) {
            Object cacheData = IPCacheManager.getCachedObject(request, reportKEY);
            if (cacheData instanceof IPPreviewBean) {
                m_cancelDestination = ((IPPreviewBean) cacheData)
                        .getReturnURL();
            }
        } else if (m_reportApplicationMode) {
            m_cancelDestination = m_servletPath + "reports";
        } else {
            m_cancelDestination = m_servletPath + "reports/admin";
        }
    }

    /**
     * Reads the application mode from the session and sets
     * m_reportApplicationMode if the page is running in report application
     * mode.
     * 
     * @param request
     *            the HttpServletRequest object.
     */
    public void initReportApplicationMode(HttpServletRequest request) {
        String appMode = (String) request.getSession().getAttribute(
                "applicationMode");

        // Only the exact string "true" turns on report application mode.
        m_reportApplicationMode = ((appMode != null) && appMode.equals("true"));
    }

    /*
     * Initialize the the breadcrumb in report application mode. The bread crumb
     * will be handled in the handleRequest in none-report application mode.
     */
    public void initBreadCrumbs() {
        // This method and the init methods below read m_reportApplicationMode, so
        // initReportApplicationMode must run first.
        if (m_reportApplicationMode) {
            Link breadCrumbs[] = null;

            Link crumb0 = new Link();
            crumb0.setText(m_ipBundle.getString("SIMPLE_REPORTS_PAGE_TITLE"));
            crumb0.setDestination(URLUtil.getURL(m_servletPath + "reports",
                    null, null));

            Link crumb1 = new Link();
            crumb1.setText(getPageHeader());

            breadCrumbs = new Link[2];
            breadCrumbs[0] = crumb0;
            breadCrumbs[1] = crumb1;

            m_breadCrumbs = breadCrumbs;
        }
    }

    /*
     * Initialize the Global Buttons in report application mode. The Global
     * Button set will be handled in the handleRequest in none-report
     * application mode.
     * 
     * @param context the ServletContext object.
     * 
     * @param request the HttpServletRequest object.
     * 
     * @param response the HttpServletResponse object.
     */
    public void initGlobalButtons(ServletContext context,
            HttpServletRequest request, HttpServletResponse response) {
        m_globalButtons = LinkUtil.getGlobalButtons(context, request, response);

        if (m_reportApplicationMode) {
            // In report application mode, only the help and logout buttons stay visible.
            for (int i = 0; i < m_globalButtons.length; i++) {
                if (m_globalButtons[i].getName().equals("help") == true
                        || m_globalButtons[i].getName().equals("logout") == true) {
                    // Do nothing
                } else {
                    m_globalButtons[i].setRendered(false);
                }
            }
        }
    }

    /*
     * Initialize the Global Tabs in report application mode. The GlobalTabs
     * will be handled in the handleRequest in none-report application mode.
     * 
     * @param context the ServletContext object.
     * 
     * @param request the HttpServletRequest object.
     */
    public void initGlobalTabs(ServletContext context,
            HttpServletRequest request) {
        m_globalTabs = LinkUtil.getGlobalTabs(context, request);

        if (m_reportApplicationMode) {
            for (int i = 0; i < m_globalTabs.length; i++) {
                m_globalTabs[i].setRendered(false);
            }
        }
    }

    /*
     * Initialize the Product Brand Image in report application mode. The Product
     * Brand Image will be handled in the handleRequest in none-report
     * application mode.
     * 
     * @param context the ServletContext object.
     * 
     * @param request the HttpServletRequest object.
     */
    public void initProductBranding(ServletContext context,
            HttpServletRequest request) {
        m_productBranding = LinkUtil.getProductBranding(context, request);

        if (m_reportApplicationMode) {
            m_productBranding.setImage("/em/images/reportsBranding.gif");
        }
    }

    /**
     * Gets the page header text.
     * 
     * @return the page header in a <code>String</code>.
     */
    public String getPageHeader() {
        String pageHeader = m_ipBundle.getString("SET_REPORT_TARGET");

        return (pageHeader);
    }

    /**
     * Gets the bread crumbs link.
     * 
     * @return an array of the <code>Link</code> beans object.
     */
    public Link[] getBreadCrumbs() {
        return (m_breadCrumbs);
    }

    /**
     * Gets the global button links.
     * 
     * @return an array of the <code>Link</code> beans object.
     */
    public Link[] getGlobalButtons() {
        return (m_globalButtons);
    }

    /**
     * Gets the global tab links.
     * 
     * @return an array of the <code>Link</code> beans object.
     */
    public Link[] getGlobalTabs() {
        return (m_globalTabs);
    }

    /**
     * Gets the product branding link.
     * 
     * @return the <code>Link</code> beans object.
     */
    public Link getProductBranding() {
        return (m_productBranding);
    }

    /**
     * Gets the javascript onclick action to set the target page's form name,
     * context field name, etc.
     * 
     * @return String containing the onclick value.
     */
    public String getOnClickAction() {
        return TargetSelectionUtil.getOnClick();
    }

    public void setQueryParams(Map m) {
        // The map is copied, so later changes to the caller's map do not affect this bean.
        m_queryParams = new HashMap(m);
    }

    public Map getQueryParams() {
        return m_queryParams;
    }

    public void initShowTypes(ServletContext context,
            HttpServletRequest request, Set types, String elementName) {
        m_lovTargetPrompt = "";

        // If we are on the Metric Detail page, then use the detail-specific
        // method to get the metric detail's applicable target types
        if (elementName.equals("IPMSG_METRIC_DETAILS")) {
            m_targetTypes = IPRepository.getMetDetTargetTypes(context, request,
                    null);
            m_showTypeChoice = true;

            // Provide a label for the LOV
            ResourceBundle rb = NLSUtil.getBundle(IPMsg.class.getName(),
                    request);
            m_lovTargetPrompt = rb.getString("TARGET");

            return;
        }

        // If the report has no type bindings, then leave the target type
        // drop down choice list empty.
        if (types == null) {
            // No choice list of target types
            return;
        }

        boolean bShowAll = false;

        ArrayList targetTypes = new ArrayList();

        if (types != null) {
            Iterator it = types.iterator();
            while (it.hasNext()) {
                String s = (String) (it.next());
                // "any_type" means every type, so the full list from the repository is used
                // instead of the bound types.
                if (s.equals("any_type") == false) {
                    targetTypes.add(s);
                } else {
                    bShowAll = true;
                }
            }
        }

        if (bShowAll) {
            m_targetTypes = IPRepository.getTargetTypeList(context, request,
                    false);
        } else {
            // Use the localized names of the target types in the list
            // instead of the internal names.
            m_targetTypes = new ArrayList();
            for (int i = 0; i < targetTypes.size(); i++) {
                HashMap hm = new HashMap();
                hm.put("text", TargetMetricUtil.getLocalizedTargetTypeLabel(
                        request, (String) (targetTypes.get(i))));
                hm.put("value", targetTypes.get(i));
                m_targetTypes.add(hm);
            }
        }

        // When the type set is empty, m_showTypeChoice stays false, but m_targetTypes is an empty
        // list rather than null.
        if (targetTypes.size() > 0 || bShowAll) {
            m_showTypeChoice = true;
        }
    }

    public ArrayList getSelectedTargetTypeChoiceList() {
        return m_targetTypes;
    }

    public void setLovTargetPrompt(String prompt) {
        m_lovTargetPrompt = prompt;
    }

    public String getLovTargetPrompt() {
        return m_lovTargetPrompt;
    }

    public void setLovTip(String tip) {
        m_lovTip = tip;
    }

    public String getLovTip() {
        return m_lovTip;
    }

    public boolean getShowTypeChoice() {
        return m_showTypeChoice;
    }

    /**
     * Sets the target-type choice that the viewer has chosen.
     */
    public void setSelectedTargetType(String type) {
        m_selectedTargetType = type;
    }

    /**
     * Gets the target-type choice that the viewer has chosen.
     */
    public String getSelectedTargetType() {
        return m_selectedTargetType;
    }

    public void setShowAllTargetsOption(boolean b) {
        m_bShowAllTargetsOption = b;
    }

    public boolean getShowAllTargetsOption() {
        return m_bShowAllTargetsOption;
    }

    public void setTargetInheritanceSelection(String s) {
        m_targetInheritanceSelection = s;
    }

    public String getTargetInheritanceSelection() {
        return m_targetInheritanceSelection;
    }

    public void setElementSpecificTargetMessage(String s) {
        m_elementSpecificTargetMessage = s;
    }

    public String getElementSpecificTargetMessage() {
        return (m_elementSpecificTargetMessage);
    }

    /**
     * Returns the cancel page destination.
     * 
     * @return The cancel destination URL.
     */
    public String getCancelDestination() {
        return m_cancelDestination;
    }

    public void setDisabled(boolean b) {
        m_disabled = b;
    }

    public boolean getDisabled() {
        return (m_disabled);
    }

    // //////////////////////////////////////////////////////////////////////////
    // JITSelectionBean Data Members
    // //////////////////////////////////////////////////////////////////////////
    private ResourceBundle m_mntrBundle = null;
    private ResourceBundle m_commonBundle = null;
    private ResourceBundle m_ipBundle = null;
    private IPTarget[] m_updateTargets; // returned targets

    private GenDataObjectList m_tableData = null;
    private GenDataObjectList m_columnFormatsData = null;
    private ArrayList m_columnInfoArray = null;
    private String m_sortValue = null;
    private String m_sortState = null;
    private String m_criteriaSel = null;
    private Hashtable m_messageBox = null;
    private String m_reportTitle = null;
    private String m_instructionText = null;
    private String m_elementSpecificTargetMessage = null;
    private String m_selectedTargetType = null;
    private String m_targetMessageType; // type of target msg
    private String m_targetMessage; // status message about the target list
    private String m_returnURL = null;
    private String m_lovTargetPrompt = "";
    private String m_lovTip = null;

    private boolean m_removeMultiSelect = false;

    private Locale m_locale = null;
    private boolean m_singleTargetSelect = true;

    // Set of query parameters passed to server when processing this page.
    private Map m_queryParams = new HashMap();

    private boolean m_showTypeChoice = false;
    private ArrayList m_targetTypes = null;
    private boolean m_bShowAllTargetsOption = false;
    private String m_targetInheritanceSelection = "oracle.sysman.eml.ip.render.elem.SetTargetsOption.InheritOrOverride.InheritTargetsSelectedByViewer";
    private String m_servletPath = null;
    private String m_targetNameGuess = null;
    private boolean m_reportApplicationMode = false;
    private Link[] m_breadCrumbs = null;
    private Link[] m_globalButtons = null;
    private Link[] m_globalTabs = null;
    private Link m_productBranding = null;
    private String m_cancelDestination = null;
    private boolean m_disabled = false;

    private int m_value = 1;
    private int m_blockSize = 10;
    private boolean m_showAll = false;

    // //////////////////////////////////////////////////////////////////////////
    // JITSelectionBean Constants
    // //////////////////////////////////////////////////////////////////////////
    /**
     * Event Names
     */
    public static final String INITIALIZE_TARGET_SELECTION_EVENT = "initializeTargetSelection";
    public static final String PROCESS_SELECTED_TARGETS_EVENT = "processSelectedTargets";
    public static final String DELETE_TARGET_EVENT = "doDeleteTarget";
    public static final String DELETE_TARGETS_EVENT = "doDeleteTargets";

    /**
     * Control Names
     */
    public static final String TGTOPT_TARGETS_RADIO_CTL = "targetsRadioCtl";
    public static final String TARGET_TYPE_CHOICE_CTL = "ctlTargetTypeChoice";
    public static final String AVAIL_TARGETS_LOV_CTL = "availableTargetsLOV";
    public static final String AVAILABLE_TARGETS_TABLE_CTL = "availableTargetsTable";
    public static final String DELETE_INDEX = "deleteIndex";

    // page size of targetselection
    private static final int LIST_BLOCK_SIZE = 10;
}
