package oracle.sysman.eml.ecm.hostpatch.ui;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;

/**
 * The data bean that is used by ulnChannelDetails.
 */
public class ULNChannelDetailsBean
{
    private GenDataObjectList m_pkgsTable;
    private GenDataObjectList m_skipPkgsTable;
    private GenDataObjectList m_cfgFilesTable;
    private String cPath;
    private String m_channelName;
    private String m_stagingServer;
    // These two fields indicate the URL where the add buttons within this bean should take the user to
    // when the add buttons are clicked respectively.
    private String m_addCfgFilesPageURL;
    private String m_addPkgPageURL;
    private ResourceBundle m_hpRB;

    // Table members, i.e. tabular data, within this bean
    private static final String PKGS_TABLE = "pkgsTable";
    private static final String SKIP_PKGS_TABLE = "skipPkgsTable";
    private static final String CFG_FILES_TABLE = "cfgFilesTable";

    //
    // Column properties associated with various table columns
    //
    // Update property names
    private static final String PKG_NAME = "pkgName";
    private static final String VERSION = "version";
    private static final String RELEASE = "release";
    private static final String TYPE = "type";
    private static final String SYNOPSIS = "synopsis";

    // Local configuration-file-property names
    private static final String FILENAME = "filename";
    private static final String OWNER = "owner";
    private static final String PERMISSIONS = "permissions";
    private static final String REVISION = "revision";
    private static final String BYTES = "bytes";
    private static final String LAST_MODIFIED = "lastModified";

    // Property indicating whether a table row is selected or not
    private static final String IS_SELECTED = "isSelected";


    /**
     * Creates a new ulnChannelDetailsBean. The data of the tables is not loaded here; the controller of this bean
     * calls setData() for that.
     * @param pageInfo the pageInfo object associated with the request, used to obtain the resource bundle.
     */
    ULNChannelDetailsBean(PageInfo pageInfo)
    {
        // The resource bundle has to be loaded before setColHeaders() runs, because every column
        // header is read from it.
        m_hpRB = HostPatchUtil.getResourceBundle(pageInfo);

        // The cache sizes in the GenDataObjectLists are 10 records.
        m_pkgsTable = new GenDataObjectList(true,10);
        m_skipPkgsTable = new GenDataObjectList(true,10);
        m_cfgFilesTable = new GenDataObjectList(true,10);
        // The columns are declared once, here. setData() and resetData() only add or clear rows
        // and leave these headers in place.
        setColHeaders();
    }

    /**
     * This is a convenience method that declares the column headers for the various tables we will be using in this
     * bean. Note that we have also used the column properties (which strictly speaking are the first arguments to the
     * NamedStringComparator's here) when we include this as part of the ColumnInfo objects. This allows us to use the
     * column properties as value keys in the corresponding DictionaryData for ech column (table) and hence extract
     * values from it as necessary.
     */
    private void setColHeaders()
    {
        ColumnInfo colInfo[];

        // The pkgsTable
        colInfo = new ColumnInfo[5];
        // Each comparator is built on the same property name that setData() uses as the row key. A
        // column sorts by that key, so renaming one without the other breaks sorting on that
        // column.
        colInfo[0] = new ColumnInfo(m_hpRB.getString("NAME"), new NamedStringComparator(PKG_NAME), true);
        colInfo[1] = new ColumnInfo(m_hpRB.getString("VERSION"), new NamedStringComparator(VERSION), true);
        colInfo[2] = new ColumnInfo(m_hpRB.getString("RELEASE"), new NamedStringComparator(RELEASE), true);
        colInfo[3] = new ColumnInfo(m_hpRB.getString("TYPE"), new NamedStringComparator(TYPE), true);
        colInfo[4] = new ColumnInfo(m_hpRB.getString("SYNOPSIS"), new NamedStringComparator(SYNOPSIS), true);

        // Column order here fixes the indices that sort(0) and the colIdx sent by the page refer
        // to. Index 0 is the package name.
        m_pkgsTable.setColumnInfo(colInfo);

        // The skipPkgsTable
        colInfo = new ColumnInfo[1];
        // This table has one column, so the only valid colIdx for it is 0.
        colInfo[0] = new ColumnInfo(m_hpRB.getString("NAME"), new NamedStringComparator(PKG_NAME), true);
        m_skipPkgsTable.setColumnInfo(colInfo);

        // The cfgFilesTable
        colInfo = new ColumnInfo[6];
        colInfo[0] = new ColumnInfo(m_hpRB.getString("FILENAME"), new NamedStringComparator(FILENAME), true);
        colInfo[1] = new ColumnInfo(m_hpRB.getString("OWNER"), new NamedStringComparator(OWNER), true);
        colInfo[2] = new ColumnInfo(m_hpRB.getString("PERMISSIONS"), new NamedStringComparator(PERMISSIONS), true);
        colInfo[3] = new ColumnInfo(m_hpRB.getString("REVISION"), new NamedStringComparator(REVISION), true);
        colInfo[4] = new ColumnInfo(m_hpRB.getString("BYTES"), new NamedStringComparator(BYTES), true);
        colInfo[5] = new ColumnInfo(m_hpRB.getString("LAST_MODIFIED"), new NamedStringComparator(LAST_MODIFIED), true);
        m_cfgFilesTable.setColumnInfo(colInfo);
    }

    /**
     * Sets the details of the channel that was either newly created, or has been viewed by the user and this bean's
     * data has to be set.
     * @param pageInfo the pageInfo object associated with the request.
     * @param theChannel the ULN channel that is being added to / has been viewed.
     * @param theStagingServer the staging server of this ULN channel.
     */
    void setChannelDetails(PageInfo pageInfo, String theChannel, String theStagingServer)
    {
        // Both fields must be set before setAddBtnsDest(), which copies them into the add-button
        // URLs.
        m_channelName = theChannel;
        m_stagingServer = theStagingServer;
        // Build the URLs the add buttons lead to
        setAddBtnsDest(pageInfo);
    }

    /**
     * Fills all tables in the ulnChannelDetailsBean with sample data and sorts each of them by its first column.
     * @param conn the repository connection; not used yet.
     * @throws SQLException if a database access error occurs.
     * @throws IllegalArgumentException if the argument(s) specified are invalid.
     */
    void setData(Connection conn) throws SQLException, IllegalArgumentException
    {
        //*********************************************************************************************
        // Dummy data for table with name m_pkgsTable
        //*********************************************************************************************
        DictionaryData aRow = new DictionaryData();

        String pkgName = "Imagemagic";
        String version = "1.2.0";
        String release = "1";
        String synopsis = "Enahcnement";

        // No TYPE value is put in these rows, so the TYPE column has nothing to show or compare
        // for them.
        aRow.put(PKG_NAME, pkgName);
        aRow.put(VERSION, version);
        aRow.put(RELEASE, release);
        aRow.put(SYNOPSIS, synopsis);
        // addItem appends to the list. Calling setData() again without resetData() first would add
        // every row a second time.
        m_pkgsTable.addItem(aRow);

        aRow = new DictionaryData();

        pkgName = "samba";
        version = "5.2.0.1";
        release = "3";
        synopsis = "Critical: samba security update";

        aRow.put(PKG_NAME, pkgName);
        aRow.put(VERSION, version);
        aRow.put(RELEASE, release);
        aRow.put(SYNOPSIS, synopsis);
        m_pkgsTable.addItem(aRow);

        aRow = new DictionaryData();

        pkgName = "libpng";
        version = "3.9.3";
        release = "2";
        synopsis = "Moderate: libpng security update";

        aRow.put(PKG_NAME, pkgName);
        aRow.put(VERSION, version);
        aRow.put(RELEASE, release);
        aRow.put(SYNOPSIS, synopsis);
        m_pkgsTable.addItem(aRow);

        aRow = new DictionaryData();

        pkgName = "kernel";
        version = "5.1.3";
        release = "2";
        synopsis = "Important: kernel security update";

        aRow.put(PKG_NAME, pkgName);
        aRow.put(VERSION, version);
        aRow.put(RELEASE, release);
        aRow.put(SYNOPSIS, synopsis);
        m_pkgsTable.addItem(aRow);

        // Sort this table by way of the packge name as this is just dummy data we have loaded into it
        m_pkgsTable.sort(0);

        //*********************************************************************************************
        // Dummy data for table with name m_skipPkgsTable
        //*********************************************************************************************
        aRow = new DictionaryData();
        pkgName = "quake";
        aRow.put(PKG_NAME, pkgName);
        m_skipPkgsTable.addItem(aRow);
        
        aRow = new DictionaryData();
        pkgName = "doom";
        aRow.put(PKG_NAME, pkgName);
        m_skipPkgsTable.addItem(aRow);

        aRow = new DictionaryData();
        pkgName = "needForSpeed";
        aRow.put(PKG_NAME, pkgName);
        m_skipPkgsTable.addItem(aRow);

        // Sort this table by way of the package name as this is just dummy data we have loaded into it
        m_skipPkgsTable.sort(0);

        //*********************************************************************************************
        // Dummy data for table with name m_cfgFilesTable
        //*********************************************************************************************
        aRow = new DictionaryData();
        String filename = "/etc/ddclient.conf";
        String owner = "root";
        String permissions = "rwxr--r--";
        int revision = 1;
        int bytes = 3947;
        String lastModified = "2007-06-10 19:55:52";

        aRow.put(FILENAME, filename);
        aRow.put(OWNER, owner);
        aRow.put(PERMISSIONS, permissions);
        // REVISION and BYTES are stored as Integer objects, while the other columns hold Strings.
        aRow.put(REVISION, new Integer(revision));
        aRow.put(BYTES, new Integer(bytes));
        aRow.put(LAST_MODIFIED, lastModified);

        m_cfgFilesTable.addItem(aRow);

        aRow = new DictionaryData();
        filename = "/etc/dhcpd.conf";
        owner = "root";
        permissions = "rwxr--r--";
        revision = 2;
        bytes = 845;
        lastModified = "2007-04-15 15:15:22";

        aRow.put(FILENAME, filename);
        aRow.put(OWNER, owner);
        aRow.put(PERMISSIONS, permissions);
        aRow.put(REVISION, new Integer(revision));
        aRow.put(BYTES, new Integer(bytes));
        aRow.put(LAST_MODIFIED, lastModified);

        m_cfgFilesTable.addItem(aRow);

        aRow = new DictionaryData();
        filename = "/usr/local/sbin/httpd-keepalive.sh";
        owner = "root";
        permissions = "rwxr-xr-x";
        revision = 1;
        bytes = 194;
        lastModified = "2007-06-01 10:30:14";

        aRow.put(FILENAME, filename);
        aRow.put(OWNER, owner);
        aRow.put(PERMISSIONS, permissions);
        aRow.put(REVISION, new Integer(revision));
        aRow.put(BYTES, new Integer(bytes));
        aRow.put(LAST_MODIFIED, lastModified);

        m_cfgFilesTable.addItem(aRow);

        // Like the other tables, this one is sorted on column 0, the file name.
        m_cfgFilesTable.sort(0);
    }

    /**
     * Returns the ULN channel page header.
     * @return the ULN channel page header.
     */
    public String getChannelHeader()
    {
        String header;

        // MessageFormat fills {0} with the staging server and {1} with the channel name, so the
        // bundle text must use that order.
        Object args[] = {m_stagingServer, m_channelName};
        header = MessageFormat.format(m_hpRB.getString("ULN_CHANNEL_DETAILS"), args);
        return header;
    }

    /**
     * Sets the URL destinations for various 'add' button JSP's within this bean.
     * @param pageInfo the pageInfo
     */
    private void setAddBtnsDest(PageInfo pageInfo)
    {
        Map props = new HashMap();
        props.put("channelName",m_channelName);
        props.put("stagingServer",m_stagingServer);
        // This local variable hides the cPath field, so the field is never assigned here.
        String cPath = HostPatchUtil.getConsolePath(pageInfo);
        String page = "ecm/hostpatch/ulnChannelAddPkg";

        // Both URLs are built from the same props map. The add pages therefore receive channelName
        // and stagingServer, the same keys the controller keeps in filterPageProperties().
        m_addPkgPageURL = cPath + URLUtil.getURL(page, props);

        page = "ecm/hostpatch/ulnChannelAddCfgFile";
        m_addCfgFilesPageURL = cPath + URLUtil.getURL(page, props);
    }

    /**
     * Returns the URL of the destination page that one is taken to when one clicks on an add cfg file button.
     * @return the URL of the add cfg files destination page.
     */
    public String getAddCfgFilePageURL()
    {
        return m_addCfgFilesPageURL;
    }

    /**
     * Returns the URL of the destination page that one is taken to when one clicks on an add pkg button.
     * @return the URL of the add pkg files destination page.
     */
    public String getAddPkgPageURL()
    {
        return m_addPkgPageURL;
    }

    /**
     * This API is used to adjust the start number of the various GenDataObjectList's in the bean.
     * @param start the 1-based start row; values below 1 are ignored.
     * @param tableName the name of the table whose start row is set; any unknown name selects the cfgFiles table.
     */
    void setStart(int start, String tableName)
    {
        // start is 1-based, as sent by the page. A value of 0 or less leaves the table unchanged.
        if (start > 0) {
            GenDataObjectList table = m_cfgFilesTable;
            // tableName must not be null, since equals() is called on it.
            if (tableName.equals(PKGS_TABLE))
                table = m_pkgsTable;
            else if (tableName.equals(SKIP_PKGS_TABLE))
                table = m_skipPkgsTable;

            // Converts to a 0-based start; for example, start 11 gives setStart(10).
            table.setStart(start-1);
            // Piecemeal mode is switched on only once a start row has been given.
            table.setPieceMeal(true);
        }
    }

    /**
     * Returns a list of the column headings within the packages table of this bean.
     * @return the column headings of all the columns within the packages table of this bean.
     */
    public DataObjectList getPkgsTableColHeaders()
    {
        return m_pkgsTable.getColumnData();
    }

    /**
     * Returns a list of the column headings within the Skip-packages table of this bean.
     * @return the column headings of all the columns within the skip packages table of this bean.
     */
    public DataObjectList getSkipPkgsTableColHeaders()
    {
        return m_skipPkgsTable.getColumnData();
    }

    /**
     * Returns a list of the column headings within the cfgFiles table of this bean.
     * @return the column headings of all the columns within the cfgFiles table of this bean.
     */
    public DataObjectList getCfgFilesTableColHeaders()
    {
        return m_cfgFilesTable.getColumnData();
    }

    /**
     * Returns the list of rows in the packages table of this bean.
     * @return the list of rows in the packages table of this bean.
     */
    public DataObjectList getPkgsTableRows()
    {
        return m_pkgsTable;
    }

    /**
     * Returns the list of rows in the skip packages table of this bean.
     * @return the list of rows in the skip packages table of this bean.
     */
    public DataObjectList getSkipPkgsTableRows()
    {
        return m_skipPkgsTable;
    }

    /**
     * Returns the list of rows in the cfgFiles table of this bean.
     * @return the list of rows in the cfgFiles table of this bean.
     */
    public DataObjectList getCfgFilesTableRows()
    {
        return m_cfgFilesTable;
    }

    /**
     * Returns the current value associated with the packages table of this bean.
     * @return the current value associated with the packages table of this bean.
     */
    public int getPkgsTableCurrentValue()
    {
        // getStart() is 0-based, and the page shows a 1-based value. A stored start of 10 is
        // returned as 11, which matches the conversion in setStart().
        return m_pkgsTable.getStart() + 1;
    }

    /**
     * Returns the current value associated with the skip packages table of this bean.
     * @return the current value associated with the skip packages table of this bean.
     */
    public int getSkipPkgsTableCurrentValue()
    {
        return m_skipPkgsTable.getStart() + 1;
    }

    /**
     * Returns the current value associated with the cfgFiles table of this bean.
     * @return the current value associated with the cfgFiles table of this bean.
     */
    public int getCfgFilesTableCurrentValue()
    {
        return m_cfgFilesTable.getStart() + 1;
    }

    /**
     * Returns the minimum value associated with the packages table of this bean.
     * @return the minimum value associated with the packages table of this bean.
     */
    public int getPkgsTableMinValue()
    {
        // The minimum is shifted to 1-based in the same way. The max getters below return getMax()
        // unchanged.
        return m_pkgsTable.getMin() + 1;
    }

    /**
     * Returns the minimum value associated with the skip packages table of this bean.
     * @return the minimum value associated with the skip packages table of this bean.
     */
    public int getSkipPkgsTableMinValue()
    {
        return m_skipPkgsTable.getMin() + 1;
    }

    /**
     * Returns the minimum value associated with the cfgFiles table of this bean.
     * @return the minimum value associated with the cfgFiles table of this bean.
     */
    public int getCfgFilesTableMinValue()
    {
        return m_cfgFilesTable.getMin() + 1;
    }

    /**
     * Returns the block size associated with the bean.
     * @return the block size associated with the bean.
     */
    public int getBlockSize()
    {
        // The block size comes from the packages table, but all three lists were built with the
        // same size.
        return m_pkgsTable.getBlockSize();
    }

    /**
     * Returns the maximum value associated with the packages table of this bean.
     * @return the maximum value associated with the packages table of this bean.
     */
    public int getPkgsTableMaxValue()
    {
        return m_pkgsTable.getMax();
    }

    /**
     * Returns the maximum value associated with the skip packages table of this bean.
     * @return the maximum value associated with the skip packages table of this bean.
     */
    public int getSkipPkgsTableMaxValue()
    {
        return m_skipPkgsTable.getMax();
    }

    /**
     * Returns the maximum value associated with the cfgFiles table of this bean.
     * @return the maximum value associated with the cfgFiles table of this bean.
     */
    public int getCfgFilesTableMaxValue()
    {
        return m_cfgFilesTable.getMax();
    }

    /**
     * Resets all the tables within this ULN channel details bean. This API is called by a controller in case the
     * bean's fields need to be populated afresh, so that no stale rows remain in a bean that is reused from the
     * session, nor their sort order (which setData() would otherwise take as the new rows' and not sort them).
     */
    void resetData()
    {
        m_pkgsTable.clear();
        m_skipPkgsTable.clear();
        m_cfgFilesTable.clear();
        m_pkgsTable.setSortState(-1, true);
        m_skipPkgsTable.setSortState(-1, true);
        m_cfgFilesTable.setSortState(-1, true);
    }

    /**
     * Sorts the various GenDataObjectList's in this bean depending on the state passed-in.
     * @param sortState "ascending" or "descending"
     * @param colIdx the 0-begin index of the column that one wants to sort on.
     * @param tableName the name of the table to sort; any unknown name selects the cfgFiles table.
     */
    void sort(String sortState, int colIdx, String tableName)
    {
        // tableName must not be null. Any name that matches neither constant selects the cfgFiles
        // table.
        GenDataObjectList table = m_cfgFilesTable;

        // Determine which table list we are trying to sort on
        if (tableName.equals(PKGS_TABLE))
            table = m_pkgsTable;
        else if (tableName.equals(SKIP_PKGS_TABLE))
            table = m_skipPkgsTable;

        // A null or blank state sorts with true, the same as "descending". Every other value,
        // including "ascending", sorts with false.
        if (sortState == null || sortState.trim().equals("")) {
            table.sort(colIdx, true);
        }
        else {
            if (sortState.equals("descending"))
                table.sort(colIdx, true);
            else
                table.sort(colIdx, false);
        }
    }

    /**
     * Collects the selection status of rows within the package table or config files table and stores it in the
     * isSelected property of each row.
     * @param pageInfo the pageInfo
     * @param tableName the name of the table whose rows are inspected; any name other than the cfgFiles table
     * selects the packages table.
     */
    void collectSelStatus(PageInfo pageInfo, String tableName)
    {
        // If the length parameter is absent, tableLen stays 0 and no row is touched. A non-numeric
        // value makes parseInt throw NumberFormatException.
        int tableLen = 0;
        Map params = pageInfo.getQueryParams();
        String tableLenParam = tableName + ":length";
        String tableLenStr = (String) params.get(tableLenParam);
        if (tableLenStr != null)
            tableLen = Integer.parseInt(tableLenStr);

        // Determine which table one would be are trying to iterate on
        GenDataObjectList table = m_pkgsTable;
        // Only the cfgFiles name selects that table. Every other name, skipPkgsTable included,
        // marks rows in the packages table.
        if (tableName.equals(CFG_FILES_TABLE))
            table = m_cfgFilesTable;

        // The form selected checkbox elements are called tableName:selected:i, where i is the index of the row in the
        // table.
        for (int i = 0;i < tableLen;i++)
        {
            DictionaryData aRow = (DictionaryData) table.getItem(i);

            // For example, tableName "pkgsTable" and i = 2 give the parameter
            // "pkgsTable:selected:2".
            String selParam = tableName + ":selected" + ":" + i;
            String tmp = (String) params.get(selParam);

            // Only the presence of the parameter counts; its value is ignored.
            if (tmp != null) {
                // This particular row has been selected
                aRow.put(IS_SELECTED, Boolean.TRUE);
            }
            else {
                aRow.put(IS_SELECTED, Boolean.FALSE);
            }
        }
    }

    /**
     * Returns whether at least one of the rows is selected or not.
     * @return true if at least one of the rows is selected; else false.
     */
    boolean atLeastOneRowSelected(String tableName)
    {
        GenDataObjectList table = m_pkgsTable;
        if (tableName.equals(CFG_FILES_TABLE))
            table = m_cfgFilesTable;

        // Returns false for an empty table.
        boolean retVal = false;
        DictionaryData aDict;

        int totalNumOfRows = table.getMax();
        // Moves the table's start back to the first row so the scan covers the whole list. The
        // start the page showed is lost as a result.
        table.setStart(0);
        for (int i = 0;i < totalNumOfRows;i++)
        {
            Boolean isSelected;
            aDict = (DictionaryData) table.getItem(i);
            isSelected = (Boolean) aDict.selectValue(null, IS_SELECTED);
            // Rows that collectSelStatus() never reached have no IS_SELECTED value and are treated
            // as not selected.
            if (isSelected != null && isSelected) {
                retVal = true;
                break;
            }
        }
        return retVal;
    }
}
