package oracle.sysman.eml.mntr.util;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;

import org.apache.log4j.Category;

/**
 * Class to process requests and sort for a table of data. This will provide
 * sorting data and sort calculation.
 */
public class TableView {

    /** Default name for the table if one is not given */
    public static final String DEFAULT_TABLE_NAME = "defaultTable";

    /** Default name for the selection column if one is not given */
    public static final String DEFAULT_SELECTED = "selected";

    /** Table has no selectable rows */
    public static final int NO_SELECTION_HANDLING = 0;

    /** Table only allows one row to be selected at any time */
    public static final int SINGLE_SELECTION_HANDLING = 1;

    /** Table supports multiple selectible rows */
    public static final int MULTIPLE_SELECTION_HANDLING = 2;

    /**
     * Selection information = selection column key and mode.
     * If mode is single selection, selectedIndex will be the index for the
     * current row selection or -1 if no selection
     */
    private String selectColumnKey = DEFAULT_SELECTED;
    /**
     * Holds one of NO_SELECTION_HANDLING, SINGLE_SELECTION_HANDLING or
     * MULTIPLE_SELECTION_HANDLING; any other value makes handleSelection do nothing.
     */
    private int selectionMode = NO_SELECTION_HANDLING;
    /**
     * In single mode this is an absolute row index: the visible offset from the request plus
     * getTableValue(), so it is one greater than the zero-based start plus the row.
     */
    private int selectedIndex = -1;
    /**
     * Stays -1 unless changed elsewhere, so every handleGoto in single mode clears the selection
     * to -1.
     */
    private int defaultSelectedIndex = -1;

    /**
     * Sorting data
     */
    private int sortColumn = -1;

    /**
     * True means ascending; it is only passed to tableData.sort by sort(), and is reset to true
     * when a sort request has no valid column.
     */
    private boolean sortState = true;

    /**
     * tableData = underlying table data; column headers are looked up in the
     * table data object. tableColFormats = holds the format types for columns
     */
    private GenDataObjectList tableData = null;
    private GenDataObjectList tableColFormats = null;

    /** Name of the table */
    private String tableName = DEFAULT_TABLE_NAME;

    private String selected = DEFAULT_SELECTED;

    /**
     * Only stored and returned; nothing in this class reads it to rebuild data.
     */
    private boolean regenerateData = false;

    /** Logger */
    private static final Category log = Category.getInstance(TableView.class);

    /**
     * Constructor
     */
    public TableView(String name) {
        setTableName(name);
    }

    /**
     * Method to set the table name. Allows you to have multiple tables on a
     * page as long as they have different names
     * 
     * @param (String) Name of the table
     */
    public void setTableName(String name) {
        tableName = name;
    }

    /**
     * Method to set the tableData dataObject. The data object must be a
     * GenDataObjectList whose items are DictionaryData rows.
     * 
     * @param (DataObjectList)
     *            Instance of a GenDataObjectList.
     */
    public void setTableData(DataObjectList tableData) {
        // The cast throws ClassCastException for any list that is not a GenDataObjectList; null is
        // accepted and turns most methods into no-ops.
        this.tableData = (GenDataObjectList) tableData;
    }

    /**
     * Method to set the Column formatting. The formats can be any of the
     * following: "date" = time only, "datetime" = date with formatted time.
     * GenDataObjectList.TYPE_INTEGER, GenDataObjectList.TYPE_STRING,
     * GenDataObjectList.TYPE_OBJECT
     * 
     * @param (DataObjectList)
     *            List of values for the column formatting; must be a
     *            GenDataObjectList.
     */
    public void setTableColumnFormats(DataObjectList data) {
        this.tableColFormats = (GenDataObjectList) data;
    }

    /**
     * Method to set the selection column key value. If an item is selected,
     * then the data should be an instance of a boolean object with the key =
     * String Value of selectionValueKey and it should also be a one column
     * value
     * 
     * @param (String)
     *            Key name of the column. == default is "selected"
     */
    public void setSelectionColumnKey(String key) {
        this.selectColumnKey = key;
    }

    /**
     * Method to get the selection column key value. If an item is not
     * represented as selected, then the data should be null or false
     * 
     * @return (String) Key name of the column. == default is "selected"
     */
    public String getSelectionColumnKey() {
        return selectColumnKey;
    }

    /**
     * Method to set the selectionMode for the tableView object.
     * 
     * @param (int)
     *            Value for the selectionMode. = default = NO_SELECTION_HANDLING
     */
    public void setSelectionMode(int mode) {
        this.selectionMode = mode;
    }

    /**
     * Method to get the selectionMode for the tableView object.
     * 
     * @return (int) Value for the selectionMode. = default = NO_SELECTION_HANDLING
     */
    public int getSelectionMode() {
        return selectionMode;
    }

    /**
     * Method to return the block size of the table of data
     * 
     * @return (int) Size of the block for each display of data
     */
    public int getBlockSize() {
        if (tableData != null) {
            return tableData.getBlockSize();
        }
        return 0;
    }

    /**
     * Method to return the current value of the table. This should be used as
     * the table start value, NOT the start.
     * 
     * @return (int) Value representing the start item in the table
     */
    public int getTableValue() {
        if (tableData != null) {
            // Converts the zero-based start to the one-based value the paging control shows, e.g.
            // start 20 gives 21; handleGoto subtracts the 1 back.
            return tableData.getStart() + 1;
        }
        return 0;
    }

    /**
     * Method to return the minimum value of the table of data
     * 
     * @return (int) Minimum size of the data in the table
     */
    public int getMinValue() {
        // Row values are one-based, so the first row is always 1.
        return 1;
    }

    /**
     * Method to return the maximum value of the table of data
     * 
     * @return (int) Maximum size of the data in the table
     */
    public int getMaxValue() {
        if (tableData != null) {
            return tableData.getMax();
        }
        return 0;
    }

    /**
     * Method to return the tableData list
     * 
     * @return (DataObjectList)
     */
    public DataObjectList getTableData() {
        return tableData;
    }

    /**
     * Method to return the tableColumnHeaders
     * 
     * @return (DataObjectList) List of column headers, or null if there is no
     *         table data
     */
    public DataObjectList getTableColumnHeaders() {
        if (tableData != null) {
            return tableData.getColumnData();
        }
        return null;
    }

    /**
     * Method to return the tableColumnFormats. NULL is returned if not
     * specifically set.
     * 
     * @return (DataObjectList) List of column formats
     */
    public DataObjectList getTableColumnFormats() {
        return tableColFormats;
    }

    /**
     * Method to return the table name
     * 
     * @return (String) Name of the table
     */
    public String getTableName() {
        return tableName;
    }

    /**
     * Method to return the selected value
     * 
     * @return (String)
     */
    public String getSelected() {
        return selected;
    }

    /**
     * Method to return the selection value object (if doing a selection table)
     * 
     * @return (DataObjectList) Holds a new list containing the selection
     *         column of each visible row = no other value setup.
     */
    public DataObjectList getSelection() {
        if (tableData == null) {
            return null;
        }

        // Setup local object data
        int listStart = tableData.getStart();
        // The visible window is [listStart, listStart + len): all rows when showing all, otherwise
        // at most one block. E.g. max 45, start 40, block 10 gives len 5.
        int len = 0;
        int listMax = tableData.getMax();
        String selectedColumn = getSelectionColumnKey();
        int blockSize = tableData.getBlockSize();

        // Vars
        if (tableData.getShowAll()) {
            listStart = 0;
            len = listMax;
        } else {
            // If start is past max, len goes negative and the loop below runs zero times.
            if ((listMax - listStart) > blockSize) {
                len = blockSize;
            } else {
                len = listMax - listStart;
            }
        }

        // Create a set of pointers to each item in the list
        // Then get the selected items
        ListDataObjectList selection = new ListDataObjectList();
        for (int i = listStart; i < (listStart + len); i++) {
            // Uses actual (absolute) indices because listStart is absolute.
            DictionaryData dObj = (DictionaryData) tableData.getActualItem(i);
            // The cast fails if the selection column holds anything but a Boolean; a missing value
            // counts as not selected.
            Boolean sel = (Boolean) dObj.selectValue(null, selectedColumn);
            if (sel == null)
                sel = Boolean.FALSE;

            // Each entry holds only the selection column, one per visible row in display order.
            DictionaryData selObj = new DictionaryData();
            selObj.put(selectedColumn, sel);
            selection.addItem(selObj);
        }

        return selection;
    }

    /**
     * Method to handle a selection requests
     * 
     * @param (HttpServletRequest)
     *            Http servlet request for the event. Handles single and
     *            multiple selection modes.
     */
    public void handleSelection(HttpServletRequest request) {
        if (tableData == null) {
            return;
        }

        // Check the mode and do the appropriate selection
        if (selectionMode == MULTIPLE_SELECTION_HANDLING) {
            // Get the name of the table
            String sourceName = getTableName();

            // Check for a select all or select none
            String selectMode = request.getParameter(sourceName + ":selectMode");
            // Select all or none is applied first, so the per-row checkbox parameters below
            // overwrite it for every row they cover.
            if (selectMode != null) {
                if (selectMode.equals("all"))
                    selectAll();
                else if (selectMode.equals("none"))
                    deselectAll();
            } // if selectMode != null

            // Foreach object, set the selection according to the parameters
            getTableValue();
            // The result of the getTableValue() call above is discarded; it has no effect on the
            // loop.
            String selectColumn = getSelectionColumnKey();
            String lengthParam = request.getParameter(sourceName + ":length");
            if (lengthParam != null) {
                // A non-numeric length throws NumberFormatException out of this method.
                int length = Integer.parseInt(lengthParam);
                // The request parameter always uses DEFAULT_SELECTED in its name, even when the
                // selection column key is different.
                String selPrefix = sourceName + ":" + DEFAULT_SELECTED + ":";
                for (int i = 0; i < length; i++) {
                    // getItem takes the row's position within the displayed block, unlike
                    // getActualItem, which takes an absolute index.
                    DictionaryData dObj = (DictionaryData) tableData.getItem(i);

                    if (dObj != null) {
                        // A checked row sends a "<table>:selected:<row>"
                        // parameter; store the state in the selection column.
                        if (request.getParameter(selPrefix + i) != null) {
                            // Rows without a checked parameter are set to FALSE, so unchecking
                            // works: a checkbox that is not checked sends no parameter at all.
                            dObj.put(selectColumn, Boolean.TRUE);
                        } else {
                            dObj.put(selectColumn, Boolean.FALSE);
                        }
                    } // if dObj != null
                } // for int i
            } // if length != NULL
        } // mode = multi
        else if (selectionMode == SINGLE_SELECTION_HANDLING) {
            // Holder for the start of the data list
            int firstVisible = getTableValue();

            // Get the source and figure out which option happened
            String sourceName = getTableName();

            String selectedParam = request.getParameter(sourceName + ":selected");
            if (selectedParam == null) {
                // No radio button in the request means no selection.
                selectedIndex = -1;
            } else {
                // A non-numeric value throws NumberFormatException. E.g. start 20 (table value 21)
                // plus row 3 gives 24.
                selectedIndex = firstVisible + Integer.parseInt(selectedParam);
            }
        }
    }

    /**
     * Helper Method called to handle a goto command for a table. This method
     * calls the two-argument version with selection handling enabled.
     * 
     * @param (HttpServletRequest)
     *            Http servlet request for the event.
     */
    public void handleGoto(HttpServletRequest request) {
        // Passing false means selection is handled before paging.
        handleGoto(request, false);
    }

    /**
     * Helper Method called to handle a goto command for a table.
     * 
     * @param (HttpServletRequest)
     *            Http servlet request for the event.
     * @param (boolean)
     *            True if handleSelection should be skipped
     */
    public void handleGoto(HttpServletRequest request, boolean dontHandleSel) {
        if (tableData == null) {
            return;
        }

        // Handle any selection happening first
        if (!dontHandleSel) {
            if (selectionMode != NO_SELECTION_HANDLING) {
                // Selection is read before the start moves, so row offsets in the request still
                // match the rows the user saw.
                handleSelection(request);
            }
        }

        // Handle page table event changes
        String value = (String) request.getParameter("value");

        if ((value != null) && (!value.equals(""))) {
            if (value.equals("all")) {
                tableData.setShowAll(true);
                // When showing all, the start is reset so the window covers every row from 0.
                tableData.setStart(0);
            } else {
                // Get the row number
                int startVal = 0;
                try {
                    // The value is one-based; anything unparsable falls back to the first row.
                    startVal = Integer.parseInt(value) - 1;
                } catch (Exception e) {
                    startVal = 0;
                }

                // Check for valid start position
                int listMax = tableData.getMax();
                // Out-of-range starts wrap to the first row. Negative starts, such as from "0" or
                // "-5", also go to the first row.
                if ((startVal >= listMax) || (startVal < 0)) {
                    startVal = 0;
                }

                tableData.setShowAll(false);
                tableData.setStart(startVal);
            }
        }

        // Handle selection
        if (selectionMode == SINGLE_SELECTION_HANDLING) {
            // A page change drops any single selection made on the previous page.
            selectedIndex = defaultSelectedIndex;
        }
    }

    /**
     * Method to get any current selection
     * 
     * @return (int) The index extracted from the request, of the currently
     *         selected item
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Method to select all of the rows in the current block (or entire data
     * object)
     */
    public void selectAll() {
        setAllSelection(Boolean.TRUE);
    }

    /**
     * Method to deselect all of the rows in the current block (or entire data
     * object)
     */
    public void deselectAll() {
        setAllSelection(Boolean.FALSE);
    }

    /**
     * Method to select all of the rows in the current block (or entire data
     * object) for a value
     * 
     * @param (Boolean)
     *            Holds the value to put in the selection column
     */
    private void setAllSelection(Boolean flag) {
        if (tableData == null) {
            return;
        }

        // Setup local object data
        String selectedColumn = getSelectionColumnKey();
        int listStart = tableData.getStart();
        int len = 0;
        int listMax = tableData.getMax();
        int blockSize = tableData.getBlockSize();

        // Vars
        if (tableData.getShowAll()) {
            listStart = 0;
            len = listMax;
        } else {
            if ((listMax - listStart) > blockSize) {
                len = blockSize;
            } else {
                len = listMax - listStart;
            }
        }

        // Only the visible window changes, the same range that getSelection computes; rows on
        // other pages keep their state.
        for (int i = listStart; i < (listStart + len); i++) {
            DictionaryData dObj = (DictionaryData) tableData.getActualItem(i);
            dObj.put(selectedColumn, flag);
        }
    }

    /**
     * Method to handle a sorting column request for a table. This will set the
     * sorting column, state and sort the table
     * 
     * @param (HttpServletRequest)
     *            Http servlet request for the event.
     */
    public void handleSort(HttpServletRequest request) {
        handleSort(request, true);
    }

    /**
     * Method to handle a sorting column request for a table. This will set the
     * sorting column, state.
     * 
     * @param (HttpServletRequest)
     *            Http servlet request for the event.
     * @param (boolean)
     *            True = sort the table
     */
    public void handleSort(HttpServletRequest request, boolean doTheSort) {
        if (tableData == null) {
            return;
        }

        String sortColumn = (String) request.getParameter("value");
        String sortState = (String) request.getParameter("state");

        // Parse the index
        int index = -1;
        try {
            index = Integer.parseInt(sortColumn);
        } catch (NumberFormatException e) {
            index = -1;
        }

        // Set the state
        // Invert the current state or check for ascending/descending
        boolean ascending = true;
        // The state parameter names the current order, so "ascending" requests descending and
        // "descending" requests ascending. Any other value flips the list's current order.
        if ("ascending".equals(sortState)) {
            ascending = false;
        } else if ("descending".equals(sortState)) {
            ascending = true;
        } else {
            ascending = !tableData.isSortedColumnAscending();
        }

        // If the index is >= 0, then
        // Apply the sort
        // Else just reset the table.
        if (index >= 0) {
            // A non-numeric or negative column clears the sort settings but leaves the data in its
            // current order.
            this.sortColumn = index;
            this.sortState = ascending;

            if (doTheSort)
                sort();
        } else {
            this.sortColumn = -1;
            this.sortState = true;
        }
    }

    /**
     * Method to sort the columns
     */
    public void sort() {
        // -1 means no sort column, so the call is skipped.
        if ((tableData != null) && (sortColumn != -1)) {
            this.tableData.sort(sortColumn, sortState);
        }
    }

    /**
     * Method to set the current sort column = each table has one. This does not
     * sort the table.
     * 
     * @param (int)
     *            Index of the column to sort on
     */
    public void setSortColumn(int index) {
        this.sortColumn = index;
    }

    /**
     * Method to get the current sort column = each table has one. This does not
     * sort the table.
     * 
     * @return index Holds the index representing the column being sorted
     */
    public int getSortColumn() {
        return sortColumn;
    }

    /**
     * Method to set the current sort state = each table has one. This does not
     * sort the table. This is true for ascending order and false for descending
     * order.
     * 
     * @param (boolean)
     *            How to sort the table = true for ascending order and false for
     *            descending order
     */
    public void setSortState(boolean flag) {
        this.sortState = flag;
    }

    /**
     * Method to get the current sort state = each table has one. This will
     * return true for ascending order and false for descending order
     * 
     * @return boolean Holds the sort state = asc = true, des = false
     */
    public boolean getSortState() {
        return sortState;
    }

    /**
     * Method to set whether the data must be regenerated.
     * 
     * @param (boolean)
     *            Tells if the data needs regeneration
     */
    public void setRegenerateData(boolean flag) {
        this.regenerateData = flag;
    }

    /**
     * Method to determine if the data must be regenerated.
     * 
     * @return boolean Holds the data regeneration needed state in the table
     */
    public boolean getRegenerateData() {
        return regenerateData;
    }

    /**
     * Method to determine if any row was selected in the table
     * 
     * @return boolean True if at least one row was selected
     */
    public boolean areThereSelections() {
        if (tableData == null) {
            return false;
        }

        // Setup local object data
        String selectedColumn = getSelectionColumnKey();
        Boolean selected = null;

        // Vars
        int tableMax = tableData.getMax();

        // Scans every row, not just the visible block, and stops at the first selected one.
        for (int i = 0; i < tableMax; i++) {
            // Get the selection status for the given row
            DictionaryData dObj = (DictionaryData) tableData.getActualItem(i);
            selected = (Boolean) dObj.selectValue(null, selectedColumn);

            if (Boolean.TRUE.equals(selected)) {
                return true;
            }
        } // for int i

        return false;
    }

    /**
     * Method to get the selected values in a table
     * 
     * @param (String)
     *            Name of the column that holds the data that we want to get
     *            from the selected rows
     * 
     * @return ArrayList The list of values, or null if there is no table data
     *         or no column
     */
    public ArrayList getSelections(String column) {
        // An empty list, not null, means there is data but no rows are selected.
        if ((tableData == null) || (column == null))
            return null;

        // Setup local object data
        ArrayList list = new ArrayList();

        String selectedColumn = getSelectionColumnKey();
        Boolean selected = null;
        Object rObj = null;

        // Vars
        int tableMax = tableData.getMax();

        for (int i = 0; i < tableMax; i++) {
            // Get the selection status for the given row
            DictionaryData dObj = (DictionaryData) tableData.getActualItem(i);
            selected = (Boolean) dObj.selectValue(null, selectedColumn);

            if (Boolean.TRUE.equals(selected)) {
                // Get the value and add it to the list
                rObj = dObj.selectValue(null, column);
                // Selected rows with no value in that column are skipped, so the list can be
                // shorter than the number of selected rows.
                if (rObj != null)
                    list.add(rObj);
            }
        } // for int i

        return list;
    }

} // TableView
