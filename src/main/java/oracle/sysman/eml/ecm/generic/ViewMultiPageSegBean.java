package oracle.sysman.eml.ecm.generic;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.SubmitButtonBean;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.ecm.snap.Column;
import oracle.sysman.eml.ecm.snap.DataRows;
import oracle.sysman.eml.ecm.snap.Table;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/*
 * Used to wrap the pageSegment, keeps the state for the pageSegment, and does all the necessary conversing
 * with the pageSegment Controller, JSP, and pageSegment.
 */
public class ViewMultiPageSegBean extends BaseViewPageSegBean
{
    private BaseTableDataSource m_dataSource = null;    // dataSource for the table
    private static final int S_BLOCK_SIZE = 10;         // how many rows to show at a time
    // category for logging
    private static final Category s_log = Category.getInstance(ViewMultiPageSegBean.class.getName());

    private String m_sSegID = null;                     // String containing pageSegment ID
    private Table m_oTable = null;                      // Table definition

    // currently selected data row
    private Object[] m_selectedDataRow = null;

    // number of UISchema data columns
    private int m_numDataCols;

    // Maximum number of rows that can be displayed
    private int m_iMaxRows = 0;

    /**
     * Constructor
     * @param request
     * @param targetName
     * @param targetType
     * @param snapshotType
     * @param segID
     * @param table
     * @param rows
     */
    public ViewMultiPageSegBean(HttpServletRequest request, String targetName, String targetType, String snapshotType,
            String segID, Table table, DataRows rows)
    {
        super(request, targetName, targetType, snapshotType, segID, table, rows);
        m_sSegID = segID;
        m_oTable = table;
        m_iMaxRows = SearchUtil.getMaxNumRows(request.getSession().getServletContext());
    }

    protected UINode createUINode()
    {
        UINode node = null;

        boolean hasDisplayableColumn = false;
        ArrayList columns = m_rows.getColumns();
        int numColumns = columns.size();

        for (int i = 0; i < numColumns; i++)
        {
            Column col = (Column) columns.get(i);
            if (isColumnDisplayable(col))
            {
                hasDisplayableColumn = true;
                break;
            }
        }

        if (hasDisplayableColumn)
        {
            node = super.createUINode(false);
        }
        else
        {
            String msg = getString("NO_DISPLAYABLE_DATA");
            node = new StyledTextBean(msg, "OraInstructionText");
        }

        return node;
    }

    @Override
    protected String getTableSummary()
    {
        String retVal = null;

        String[] args =
        { getTableDisplayName(), m_targetName };
        retVal = formatString("TABLE_SUMMARY", args);

        return retVal;
    }

    @Override
    public void addColumnNodes(TableBean tableBean)
    {
        // add columns
        ArrayList columns = m_rows.getColumns();
        // One column beyond the data columns holds each row's key values, so the keys column index
        // always equals the number of data columns.
        int numColumns = columns.size() + 1; // extra column for keys
        int numDataColumns = numColumns - 1;
        setNumDataCols(numDataColumns);

        int[] uiColTypes = new int[numColumns];
        HashMap colIndexMap = new HashMap(numColumns);
        HashMap sortIndexMap = new HashMap(numColumns);
        boolean[] rendered = new boolean[numColumns];

        int sortCol = 0;
        
        // add a detail button for row selection when the table has children
        if(m_oTable.getChildren() != null && m_oTable.getChildren().size() > 0 && columns.size() > 0)
        {
            SingleSelectionBean oSingleBean = new SingleSelectionBean(0, "Select");
            SubmitButtonBean btnBean = new SubmitButtonBean(Util.getString(m_locale, "DETAIL"));
            btnBean.setShortDesc(Util.getString(m_locale, "DETAIL"));
            btnBean.setName("event");
            // The event name carries the segment ID so that a detail press can be traced back to
            // the segment whose table raised it.
            String M_DETAIL_EVENT = "detailEvent-" + m_sSegID;
            btnBean.setEvent(M_DETAIL_EVENT);
            oSingleBean.setText("");
            oSingleBean.addIndexedChild(btnBean);
            tableBean.setTableSelection(oSingleBean);
        }

        for (int i = 0; i < numDataColumns; i++)
        {
            Column col = (Column) columns.get(i);
            UINode colNode = createColumnNode(col, i);
            tableBean.addIndexedChild(colNode);
            uiColTypes[i] = Util.mapColType(col);
            colIndexMap.put(col.getName() + "_ecm_col", new Integer(i));
            sortIndexMap.put(col.getName() + "_ecm_sort", new Integer(i));
            rendered[i] = isColumnDisplayable(col);
        }

        // initialize last column with the arrayList of keys
        int keysColNum = numColumns - 1;
        uiColTypes[keysColNum] = 0;
        rendered[keysColNum] = false; // never display the keys

        ArrayList mrows = m_rows.getDataRows();
        // send at most the maximum number of displayable rows
        ArrayList rows = new ArrayList();
        // At most m_iMaxRows rows are sent to the table. For example, 250 rows with a limit of 100
        // keep rows 0 to 99. A null or empty row list leaves the table empty.
        if(mrows != null && mrows.size() > m_iMaxRows)
        {
        	rows.addAll(mrows.subList(0, m_iMaxRows));
        }
        else if(mrows != null && mrows.size() > 0)
        {
        	rows.addAll(mrows);
        }
        
        // transformData may rewrite uiColTypes in place (type 6 to 5, or to 0 on a parse failure),
        // so the data source must be built after this call to see the final types.
        ArrayList fullRows = rows;
        rows = transformData(rows, uiColTypes);

        // initialize PageSegment Datasource
        m_dataSource = new BaseTableDataSource(rows, uiColTypes, colIndexMap, sortIndexMap, rendered, S_BLOCK_SIZE);
        // The data source must exist before initializeKeyData, which writes the keys into its last
        // column.
        m_dataSource.setLocale(getLocale());

        // add the key values of each row to the data source
        initializeKeyData(fullRows, keysColNum);
    }

    /**
     * Data from the MetadataReader only contains display columns.
     * pull key columns from full appset columns and store it in PageSegment data
     * for getFilterParam to build correct multi-row return information.
     * @param ArrayList rows
     * @param int keysColNum
     */
    private void initializeKeyData(ArrayList rows, int keysColNum)
    {
        // retrieve full column set and key list from the table definition
        ArrayList columns = m_oTable.getColumns();
        ArrayList keyColumns = m_oTable.getKeyColumns();
        int numCols = columns.size();

        // keyColPos will determine where to retrieve the key values which should stay
        // the same order as indicated in appset
        int numKeys = keyColumns.size();
        // Key positions follow the key order of the table definition, and the filter parameters
        // rely on that same order.
        int[] keyColPos = new int[numKeys];
        for (int i = 0; i < numKeys; i++)
        {
            String keyName = ((Column) keyColumns.get(i)).getName();

            for (int j = 0; j < numCols; j++)
            {
                Column oneCol = (Column) columns.get(j);

                if (oneCol.getName().equals(keyName))
                {
                    keyColPos[i] = j;
                    break;
                }
            }
        }

        // A null row list stores no keys.
        int numRows = (rows == null ? 0 : rows.size());
        for (int i = 0; i < numRows; i++)
        {
            Object[] rowAllCols = (Object[]) rows.get(i);

            // isolate key values
            Object[] keyVals = new Object[numKeys];
            for (int j = 0; j < numKeys; j++)
                keyVals[j] = rowAllCols[keyColPos[j]];

            // set key data into PageSegment data
            m_dataSource.setDataAt(i, keysColNum, keyVals);
        }
    }

    private ColumnBean createColumnNode(Column column, int colNum)
    {
        ColumnBean colBean = new ColumnBean();

        // set up the headerBean
        SortableHeaderBean headerBean = new SortableHeaderBean();
        headerBean.setText(column.getDisplayName());
        headerBean.setSortableBinding(column.getName() + "_ecm_sort");
        colBean.setColumnHeader(headerBean);

        DictionaryData format = new DictionaryData();
        int type = column.getType();
        String uiType = "textFormat";
        // Type 3 columns get number formatting, and all other types are formatted as text.
        if (type == 3)
            uiType = "numberFormat";
        format.put("columnDataFormat", uiType);
        colBean.setColumnFormat(format);

        // set up the column cell bean, text only for cells
        if (!isColumnDisplayable(column))
            colBean.setRendered(false);
        else
        {
            StyledTextBean text = new StyledTextBean();
            text.setTextBinding(column.getName() + "_ecm_col");
            colBean.addIndexedChild(text);
        }

        return colBean;
    }

    @Override
    public BaseTableDataSource getTableDataSource()
    {
        return m_dataSource;
    }

    /**
     * Method to get the arrayList into the PageSegment data source
     * to be stored in the session
     */
    public void prepareData(PageSegmentContext psc)
    {
        BaseTableDataSource tds = getTableDataSource();
        if (tds != null)
            psc.setAttribute("tableDataSource", getTableDataSource());

        HttpServletRequest request = psc.getHttpServletRequest();
        // The rendered node is published on the request under the segment ID.
        request.setAttribute(getSegID(), getDisplayNode(false));

    }

    /**
     * A column is shown only when its UI flag is on and its type is 1, 3, 4 or 5.
     */
    public boolean isColumnDisplayable(Column col)
    {

        if (!col.isUIOn())
            return false;

        // Determine whether or not a column is displayable
        boolean isDisplayable = false;

        int colType = col.getType();
        if (colType == 1 || colType == 3 || colType == 5
                || colType == 4)
        {
            isDisplayable = true;
        }

        return isDisplayable;
    }

    /**
     * Returns the PageSegment Type to be used for creating the PageSegment
     */
    @Override
    public String getPageSegType()
    {
        return "ecm/generic/viewMultiRow";
    }

    
    
    /**
     * Returns null for null input. Column types in colTypes may be changed as a side effect.
     */
    public ArrayList transformData(ArrayList inRows, int[] colTypes)
    {
        if (inRows == null)
            return null;

        ArrayList newRows = inRows;

        // numbers are stored in the database number format; they are
        // parsed with it before being put into the table
        NumberFormat dbFormat = Util.getDBNumberFormat();

        int numCols = getNumDataCols();
        int numRows = inRows.size();

        // columns whose values all parse as integers get the integer-only type
        boolean hasNumbers = false;

        for (int col = 0; col < numCols; col++)
        {
            // A type 6 column whose non-null values all parse as integers becomes type 5. For
            // example, "42" and "7" keep the change, while "4.2" stops the scan and the column
            // stays type 6.
            boolean hasFloats = false;
            if (colTypes[col] == 6)
            {
                hasNumbers = true;
                for (int row = 0; row < numRows; row++)
                {
                    Object[] rowData = (Object[]) inRows.get(row);

                    String data = (String) rowData[col];
                    if (data != null)
                    {
                        try
                        {
                            // a value that is not an integer marks the column as floating point
                            Integer.parseInt(data);
                        }
                        catch (NumberFormatException e)
                        {
                            hasFloats = true;
                            break;
                        }
                    }
                }

                if (!hasFloats)
                    colTypes[col] = 5;
            }
            else if (colTypes[col] == 5)
                hasNumbers = true;
        }

        // Rows are copied only when some numeric column exists. Otherwise the input list is
        // returned unchanged.
        if (hasNumbers)
        {
            // numeric values arrive as strings, so convert to Double where possible
            newRows = new ArrayList(numRows);

            for (int i = 0; i < numRows; i++)
            {
                // new row that cuts off the columns beyond the data columns
                Object[] newRow = new Object[numCols];
                Object[] oldRow = (Object[]) inRows.get(i);

                for (int j = 0; j < numCols; j++)
                {
                    Object newVal = oldRow[j];
                    if (newVal != null)
                    {
                        try
                        {
                            int colType = colTypes[j];
                            if (colType == 5 || colType == 6)
                            {
                                // parse numbers so a simple numeric type is stored
                                newVal = new Double(dbFormat.parse((String) newVal).doubleValue());
                            }
                        }
                        catch (ParseException e)
                        {
                            if (s_log.isEnabledFor(Priority.ERROR))
                                s_log.error("val = <" + newVal + ">", e);
                            // if we fail to convert it, the column becomes a
                            // string column and the value carries the error text
                            colTypes[j] = 0;
                            // The failing value stays visible to the user, followed by the parse
                            // error text.
                            newVal = oldRow[j] + " " + e.toString();
                        }
                    }

                    newRow[j] = newVal;
                }
                newRows.add(newRow);
            }
        }
        return newRows;
    }

    /**
     * method used by controller to store the number of data columns
     * (found dynamically from the datasource, columns, etc)
     * @param int numDataCols
     */
    private void setNumDataCols(int numDataCols)
    {
        m_numDataCols = numDataCols;
    }

    /**
     * Method used to find the number of data columns, which is also the keys column index
     * @return int
     */
    private int getNumDataCols()
    {
        return m_numDataCols;
    }

    /**
     * Method used to obtain key values for a particular row. Used to create
     * filter ArrayList to get the children data from UISchema and to store the data
     * for links into detail pages.
     * @param int visibleRow
     * @return Object
     */
    public Object getKeyVals(int visibleRow)
    {
        BaseTableDataSource ds = getTableDataSource();

        // convert the visible row into an index into the datasource
        int correctRow = visibleRow + ds.getStartIndex() - 1;
        int keyValsCol = getNumDataCols();

        return ds.getDataAt(correctRow, keyValsCol);
    }

    /**
     * This function takes the keys of a certain row, and along with the ancestorFilters
     * (or null) and returns the new filter ArrayList. This filter is used to tell UISchema
     * the keys and each particular key is a String Array.
     * @param Object keyData
     * @param ArrayList ancestorFilters
     * @return ArrayList
     */
    public ArrayList getFilterParams(Object keyData, ArrayList ancestorFilters)
    {

        Object[] keyRow = (Object[]) keyData;
        ArrayList filters = null;

        ArrayList keys = m_oTable.getKeyColumns();
        int numKeys = (keys == null ? 0 : keys.size());

        // With no key columns the result is null, even when ancestor filters are given.
        if (numKeys != 0)
        {

            // Start up the filter list.
            if (ancestorFilters == null)
                filters = new ArrayList(numKeys);
            else
                filters = new ArrayList(ancestorFilters);

            // Add keys to the filter
            addKeysToList(filters, keyRow, keys);
        }

        return filters;
    }

    private void addKeysToList(ArrayList filters, Object[] keyData, ArrayList keys)
    {
        int numKeys = keys.size();

        for (int i = 0; i < numKeys; i++)
        {
            // Create the key as a name/value pair
            String[] key = new String[2];

            Column oneKeyCol = (Column) keys.get(i);
            key[0] = oneKeyCol.getName();
            key[1] = null;

            // Obtain and convert the correct key type
            Object keyVal = keyData[i];

            if (keyVal != null)
            {
                int type = oneKeyCol.getType();
                switch (type)
                {
                    case 3:
                        key[1] = keyVal.toString();
                        break;
                    case 4:
                        key[1] = keyVal.toString();
                        break;
                    default:
                        key[1] = keyVal.toString();
                        break;
                }

            }

            // Add this key into the filter
            filters.add(key);
        }
    }
}
