package oracle.sysman.eml.metrics.template;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.metrics.target.Policy;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TableView;
import oracle.sysman.eml.mntr.util.TargetNameComparator;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 *
 * This class is the view bean for specifying UDM credentials when
 * applying a template.
 *
 *
 */
public class UDMCredentialsViewBean {

    private static final Category m_log =
        Category.getInstance(UDMCredentialsViewBean.class);


    private ApplyTemplateSettings m_modelBean = null;

    public UDMCredentialsViewBean(ApplyTemplateSettings modelBean) {
        m_modelBean = modelBean;
    }

    /**
     * Builds the map for the binding expressions of the page.
     *
     * @return map for the binding expressions
     */
    public HashMap toData(HttpServletRequest request) {
        HashMap dataMap = new HashMap();


        // View data survives across requests in the model bean, which is why the tables are built
        // only once and refreshed afterwards.
        HashMap viewDataMap = (HashMap)m_modelBean.getViewData(this.
            getClass().getName());

        //create a view data map if the view data map is null.
        if (viewDataMap == null) {
            viewDataMap = new HashMap();
            m_modelBean.setViewData(this.getClass().getName(), viewDataMap);
        }

        // The choice string selects which of three layouts gets filled in. Any other value,
        // including null, leaves only the placeholder table and the choice list in place.
        String choice = m_modelBean.getSpecifyUDMCredentialsChoice();
        dataMap.put("choice", choice);
        dataMap.put("choiceOnChangeBinding",
                    "submitForm('applyTemplateUDMCredentialsForm', true, " +
                    "{'event':'changeChoice'})");
        dataMap.put("choices", getChoices(request));


        // Placeholder for "eachUDMEachTargetTable" so the region is never empty;
        // it is replaced by the real table for the "eachUDMEachTarget" choice.
        request.setAttribute("eachUDMEachTargetTable", new StyledTextBean("test"));

        if ("allUDMsAllTargets".equals(choice)) {
            //get the map that holds credentials info.
            HashMap udmCredentialsMap = m_modelBean.getUDMCredentialsMap();

            // retrieved the username and password key values that were previously set.
            String username =
                (String)udmCredentialsMap.get(this.SINGLE_USER_NAME_LABEL);
            String password =
                (String)udmCredentialsMap.get(this.SINGLE_USER_PW_LABEL);

            if (username != null) {
                // username was previously set, so put value in the data map.
                dataMap.put("username", username);
            }


            // The real password is never put in the data map. An empty stored value shows as
            // empty, and any other value shows as the fixed mask.
            if (password != null) {
                if (password.equals("")) {
                    // if password has not been set yet, then add an empty String
                    // as the value.
                    dataMap.put("password", "");
                } else {
                    dataMap.put("password", this.PSWD_FILL_IN);
                }
            }
        } else if ("eachUDMAllTargets".equals(choice)) {
            // retrieve the UDM table view associated with UDMMap.
            TableView tableView =
                (TableView)viewDataMap.get("eachUDMAllTargetsTable");

            if (tableView == null) {
                // initialize the table.
                tableView = new TableView("eachUDMAllTargetsTable");
                // The second constructor argument is presumably a page size and is not explained
                // here.
                GenDataObjectList tableData =
                    new GenDataObjectList(true, 10);

                tableData.setColumnInfo(getColumnHeaderData(request));
                tableView.setTableData(tableData);

                tableView.setTableColumnFormats(getTableColumnFormats());

                // Sort by the first column by default.
                tableView.setSortColumn(0);
                tableView.setSortState(true);


                // add the tableView object to the view data map.
                viewDataMap.put("eachUDMAllTargetsTable", tableView);
            }

            // refresh the table data.
            GenDataObjectList tableData =
                (GenDataObjectList)tableView.getTableData();

            // The table is rebuilt from the model on every request, so credentials edited
            // elsewhere appear without any flag.
            tableData.clear();
            // Passing -1 together with the current sort state keeps the user's sort direction
            // while the data is reloaded, and sort() then reapplies it.
            tableData.setSortState(-1, tableView.getSortState());
            getUDMAllTargetsTable(request, tableData);
            tableView.sort();
            dataMap.put("udmTableView", tableView);
        } else if ("eachUDMEachTarget".equals(choice)) {
            // retrieve the UDM table view associated with UDMMap.
            TableView tableView =
                (TableView)viewDataMap.get("eachUDMEachTargetTable");

            // The per-target table is built from the model only on first use. Later requests reuse
            // the cached rows unless the regenerate flag is set.
            if (tableView == null) {
                // initialize the table.
                tableView = new TableView("eachUDMEachTargetTable");
                GenDataObjectList tableData = new GenDataObjectList(true, 10);

                ArrayList colvals = generateColumnHeaders(request);
                int numcols = colvals.size();
                // The columns depend on the UDM set at build time, one target column plus one per
                // UDM. The column formats are built from the same getUDMs() call, so the two lists
                // stay the same length.
                ColumnInfo[] colHeaders = new ColumnInfo[numcols];
                colHeaders = (ColumnInfo[])colvals.toArray(colHeaders);


                tableData.setColumnInfo(colHeaders);
                tableView.setTableData(tableData);
                tableView.setTableColumnFormats(getPerUDMTableColumnFormats());

                // Sort by the first column by default.
                tableView.setSortColumn(0);
                tableView.setSortState(true);

                getUDMPerTargetTableData(request, tableData);
                tableView.sort();

                // add the tableView object to the view data map.
                viewDataMap.put("eachUDMEachTargetTable", tableView);
            }

            //now "regenerate" which is flag having true value implies that
            // user is returning back from edit credentials page, hence need to refresh
            // other wise user set credentials are not reflected.
            if (tableView.getRegenerateData()) {
                // refresh the table data.
                GenDataObjectList tableData =
                    (GenDataObjectList)tableView.getTableData();

                tableData.clear();
                tableData.setSortState(-1, tableView.getSortState());
                getUDMPerTargetTableData(request, tableData);
                tableView.setRegenerateData(false);
                tableView.sort();
            }
            // The TableBean is recreated on every request from the cached TableView, and its
            // column children follow the current getUDMs() order.
            request.setAttribute("eachUDMEachTargetTable",
                                 createTableByTargets(tableView));
        }

        return dataMap;
    }


    /**
     * The "value" strings here must match the choice literals that toData compares against.
     */
    private GenDataObjectList getChoices(HttpServletRequest request) {
        ResourceBundle bundle =
            NLSUtil.getBundle(TemplateMsg.class.getName(), request);
        GenDataObjectList choices = new GenDataObjectList(false);
        DictionaryData item = null;

        // choice => all UDMs List for All Target
        item = new DictionaryData();
        item.put("text", bundle.getString("APPLY_ALL_UDMS_ALL_TARGETS_CHOICE"));
        item.put("value", "allUDMsAllTargets");
        choices.addItem(item);

        // choice => each UDM, Set for All Targets
        item = new DictionaryData();
        item.put("text", bundle.getString("APPLY_EACH_UDM_ALL_TARGETS_CHOICE"));
        item.put("value", "eachUDMAllTargets");
        choices.addItem(item);

        // choice => each target for each UDM
        item = new DictionaryData();
        item.put("text", bundle.getString("APPLY_EACH_UDM_EACH_TARGET_CHOICE"));
        item.put("value", "eachUDMEachTarget");
        choices.addItem(item);

        return choices;
    }


    /**
     * The column order must match getTableColumnFormats: label, then username, then password. Only
     * the label column is sortable, by the "metricLabel" row key.
     */
    private ColumnInfo[] getColumnHeaderData(HttpServletRequest request) {
        // Get the message bundle.
        ResourceBundle templateMsgBundle = NLSUtil.getBundle(TemplateMsg.class.getName(),
                                                             request);
        ResourceBundle mntrBundle =
            NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        ResourceBundle commonResourceBundle =
            NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
        ColumnInfo[] colInfo = new ColumnInfo[3];

        colInfo[0] =
                new ColumnInfo(templateMsgBundle.getString("USER_DEFINED_METRIC_LABEL"),
                               new NamedStringComparator("metricLabel"), true);
        colInfo[1] =
                new ColumnInfo(mntrBundle.getString("USERNAME"), null, false);
        colInfo[2] =
                new ColumnInfo(commonResourceBundle.getString("PASSWORD"),
                               null, false);

        return colInfo;
    }


    /**
     * Three formats, one for each column in getColumnHeaderData and in the same order. The widths
     * add up to 100%.
     */
    public DataObjectList getTableColumnFormats() {
        GenDataObjectList columnFormatsData = new GenDataObjectList(false);
        DictionaryData columnFormat = new DictionaryData();

        // "User Defined Metric" column
        columnFormat.put("columnDataFormat", "textFormat");
        columnFormat.put("width", "40%");
        columnFormatsData.addItem(columnFormat);

        // "Username" column
        columnFormat = new DictionaryData();
        columnFormat.put("columnDataFormat", "textFormat");
        columnFormat.put("width", "30%");
        columnFormatsData.addItem(columnFormat);

        // "Password" column
        columnFormat = new DictionaryData();
        columnFormat.put("columnDataFormat", "textFormat");
        columnFormat.put("width", "30%");
        columnFormatsData.addItem(columnFormat);

        return columnFormatsData;
    }


    /**
     * Builds one row per entry in the UDM map. Credentials are looked up under the UDM key
     * followed by "username" or "password", for example the key "k1" reads "k1username".
     */
    private void getUDMAllTargetsTable(HttpServletRequest request,
                                       GenDataObjectList tableData) {


        tableData.clear();

        // Initialize rowData to null
        DictionaryData rowData = null;

        // get the map containing the credentials per UDM.
        HashMap udmCredentialsMap = m_modelBean.getUDMCredentialsMap();

        if (udmCredentialsMap == null) {
            udmCredentialsMap = new HashMap();
        }

        // get a map of the UDMs whose names are to be retrieved
        HashMap UDMMap = m_modelBean.getUDMMap();

        Iterator udmkeys = UDMMap.keySet().iterator();

        while (udmkeys.hasNext()) {
            String curkey = (String)udmkeys.next();
            rowData = new DictionaryData(); // Create a new row
            String udmname = (String)UDMMap.get(curkey);
            String usernameval = (String)udmCredentialsMap.get(curkey +
                                                               this.USER_NAME);
            String pswdval = (String)udmCredentialsMap.get(curkey +
                                                           this.USER_PW);

            rowData.put("key",
                        curkey); // need to create a key that can be passed into the URL for the detail page..
            rowData.put("metricLabel", udmname);

            // set the username if the username is set.
            if (usernameval != null && usernameval.trim().length() > 0) {
                rowData.put("username", usernameval);
            }

            // The masked value only shows that a password exists. The real value never reaches the
            // row.
            if (pswdval != null &&
                pswdval.trim().length() > 0)
                rowData.put("password", PSWD_FILL_IN);

            // Now that we have populated the row with data, add the
            // row to the DataObjectList
            tableData.addItem(rowData);
        }
    }


    // get the list of the UDMS associated with the template.
    // this method returns a String [][] which is used for other helper
    // methods to create the specified data according to the column
    private String[][] getUDMs() {
        //get map of all the udm names with their respective keys.
        HashMap UDMMap = m_modelBean.getUDMMap();
        // Each row is a pair: [0] is the display name and [1] is the UDM key. The order follows
        // HashMap iteration, which is not stable across map changes, so every caller must compute
        // from the same snapshot.
        String[][] udmsnames = new String[UDMMap.size()][2];
        Iterator udmkeys = UDMMap.keySet().iterator();
        int i = 0;


        // pair each UDM's label with its key.
        Policy udmwrapper = null;
        String udmname = null;
        while (udmkeys.hasNext()) {
            String curkey = (String)udmkeys.next();

            udmname = (String)UDMMap.get(curkey);

            udmsnames[i][0] = udmname;
            udmsnames[i++][1] = curkey;
        }

        return udmsnames;
    }


    public DataObjectList getPerUDMTableColumnFormats() {
        GenDataObjectList columnFormats = new GenDataObjectList(false);
        String[][] udmnames = getUDMs();

        // one column for the target name plus one per UDM.
        for (int j = 0; j < udmnames.length + 1; j++) {
            DictionaryData columnFormat = new DictionaryData();
            columnFormat.put("columnDataFormat", "textFormat");
            columnFormats.addItem(columnFormat);
        }

        return columnFormats;
    }


    public TableBean createTableByTargets(TableView tableView) {
        TableBean table = new TableBean("eachUDMEachTargetTable",
                                        tableView.getTableData());
        table.setTableFormat(TableStyle.getRowBandingFormat());
        table.setColumnHeaderData(tableView.getTableColumnHeaders());

        SortableHeaderBean header = new SortableHeaderBean();
        header.setTextBinding(UIConstants.TEXT_ATTR.getAttributeName());
        header.setSortableBinding(UIConstants.SORTABLE_ATTR.getAttributeName());
        table.setColumnHeaderStamp(header);

        String[][] udmnames = getUDMs();

        // first column shows the target name.
        StyledTextBean targetText = new StyledTextBean();
        targetText.setTextBinding("targetName");
        table.addIndexedChild(targetText);

        // each UDM column links to the credentials page for that target and UDM.
        for (int j = 0; j < udmnames.length; j++) {
            LinkBean link = new LinkBean();
            link.setTextBinding(udmnames[j][1]);
            link.setDestinationBinding(udmnames[j][1] + "Dest");
            table.addIndexedChild(link);
        }

        table.setColumnFormats(tableView.getTableColumnFormats());
        table.setBlockSize(tableView.getBlockSize());
        table.setMinValue(tableView.getMinValue());
        table.setMaxValue(tableView.getMaxValue());
        table.setShowAll("yes");
        table.setValue(tableView.getTableValue());

        return table;
    }


    private ArrayList generateColumnHeaders(HttpServletRequest request) {
        ArrayList colvals = new ArrayList();
        ResourceBundle bundle =
            NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

        // target name column followed by one column per UDM.
        colvals.add(new ColumnInfo("targetName", bundle.getString("NAME"),
                                   new TargetNameComparator(), true));

        String[][] udmnames = getUDMs();
        for (int j = 0; j < udmnames.length; j++) {
            colvals.add(new ColumnInfo(udmnames[j][1], udmnames[j][0],
                                       new NamedStringComparator(udmnames[j][1]),
                                       false));
        }

        return colvals;
    }


    /**
     * Builds one row per destination target. Each UDM cell shows the stored username, or the
     * localized not-set text, and links to the credentials page for that target and UDM.
     */
    private void getUDMPerTargetTableData(HttpServletRequest request,
                                          GenDataObjectList tableData) {

        ResourceBundle bundle =
            NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);


        // Initialize rowData to null
        DictionaryData rowData = null;

        // get the map containing the credentials per associated with targets.
        HashMap udmCredentialsMap = m_modelBean.getUDMCredentialsMap();

        if (udmCredentialsMap == null) {
            udmCredentialsMap = new HashMap();
        }

        String templateName =
            m_modelBean.getTemplate().getName();
        String templateType =
            m_modelBean.getTemplate().getTargetType();

        // get a map of the targets whose names are to be retrieved
        HashMap targetsMap = m_modelBean.getFinalDestinationTargetsMap();

        // use to generate links to redirect to credential page.
        HashMap parameters = new HashMap(4);
        parameters.put(PROPS_TEMPLATE_NAME, templateName);
        parameters.put(PROPS_TEMPLATE_TARGET_TYPE, templateType);

        // get the array of udm names.
        String[][] udmnames = getUDMs();

        // initialize credentials values
        String usernameval = null;
        String targetName = null;

        // now for each target add a row, iterate over targets
        Iterator tgtkeys = targetsMap.keySet().iterator();

        while (tgtkeys.hasNext()) {
            String curkey = (String)tgtkeys.next();

            rowData = new DictionaryData(); // Create a new row

            targetName = (String)targetsMap.get(curkey);

            rowData.put("targetName", targetName);

            // for each column set the value for the metric set
            for (int j = 0; j < udmnames.length; j++) {
                String udmkey = udmnames[j][1];
                usernameval =
                        (String)udmCredentialsMap.get(targetName + udmkey + this.USER_NAME);

                if (usernameval == null || usernameval.equals("")) {
                    rowData.put(udmkey, bundle.getString("THR_NOT_SET"));
                } else {
                    rowData.put(udmkey, usernameval);
                }

                parameters.put(PROPS_TARGET_NAME, targetName);
                parameters.put(PROPS_UDM_KEY, udmkey);

                String redirectURL =
                    URLUtil.getURL(ServletUtil.getServletContextPath(request,
                                                                     "metrics/template" +
                                                                     "/UDMCredentials"),
                                   parameters, null);

                rowData.put(udmkey + "Dest", redirectURL);
            }

            // Add completed row to DataObjectList
            tableData.addItem(rowData);
        }

    }

    private static final String SINGLE_USER_NAME_LABEL = "SingleCredusername";
    private static final String SINGLE_USER_PW_LABEL = "SingleCredpassword";

    private static final String PSWD_FILL_IN = "******";


    private static final String PROPS_TEMPLATE_NAME  = "templateName";
    private static final String PROPS_TEMPLATE_TARGET_TYPE = "templateTargetType";
    private static final String PROPS_TARGET_NAME    = "targetName";
    private static final String PROPS_UDM_KEY = "udmKey";
    private static final String USER_NAME = "username";
    private static final String USER_PW = "password";

}
