/*
 * Abstract selectable table over a fixed array of objects. Each row holds a selected flag and its
 * object under "data", and subclasses add display columns through populateRow. prepareData builds
 * the rows once and passes the table to prepareTableData with 25. updateForm copies checkbox
 * parameters from the request onto the rows, and getSelectedObjects returns the data objects of
 * rows flagged true.
 */
package oracle.sysman.eml.gensvc.test.data.ui;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.data.ui.PageViewBean;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

public abstract class ObjectsSelectorUIBean extends PageViewBean {
    private GenDataObjectList tableData = new GenDataObjectList();

    private Object [] objects;
    private String tableId;
    
    private boolean doPopulateData = true;

    public static final String SELECTED_KEY = "selected";

    public ObjectsSelectorUIBean(String tableId, Object[] objects) {
        this.tableId = tableId;
        this.objects = objects;
        // Starts in editMode.
        setMode("editMode");
    }

    /**
     * Reads the parameter tableId:length, then tableId:selected:i for each row, where presence
     * alone means selected. For example, with table t, length 3 and only t:selected:1 sent, row 1
     * becomes TRUE and rows 0 and 2 become FALSE. A non-numeric length makes parseInt throw
     * NumberFormatException.
     */
    public void updateForm(HttpServletRequest request) {
        String sLength = request.getParameter(tableId + ":" + "length");
        if (sLength != null) {
            int iLength = Integer.parseInt(sLength);
            for (int i = 0; i < iLength; i++) {
                DictionaryData row = (DictionaryData)tableData.getItem(i);
                if (row != null) {
                    String selected = request.getParameter(tableId + ":" + SELECTED_KEY + ":" + i);
                    if (selected != null) {
                        row.put(SELECTED_KEY, Boolean.TRUE);
                    }
                    else {
                        row.put(SELECTED_KEY, Boolean.FALSE);
                    }
                }
            }
        }
    }

    public Object [] getSelectedObjects() {
        ArrayList result = new ArrayList();
        // Walks rows through getActualItem up to getMax. Only a Boolean TRUE flag counts, and
        // results keep row order.
        int n = tableData.getMax();
        for (int i = 0; i < n; ++i)
        {
            DictionaryData row = (DictionaryData)tableData.getActualItem(i);
            if (row != null) {
                Object selected = row.selectValue(null, SELECTED_KEY);
                if (selected instanceof Boolean) {
                    boolean isSelected = ((Boolean)selected).booleanValue();
                    if (isSelected) {
                        Object selectedObject = row.selectValue(null, "data");
                        result.add(selectedObject);
                    }
                }
            }
        }
        return result.toArray(); 
    }

    protected abstract void populateRow(HttpServletRequest request, DictionaryData row, Object obj);

    private void populateData(HttpServletRequest request) {
        // Rows are built only once, so selections applied by updateForm survive later prepareData
        // calls.
        if (doPopulateData)
        {
            tableData.clear();
            int n = objects.length;
            for (int i = 0; i < n; i++) {
                Object obj = objects[i];
                DictionaryData row = new DictionaryData();
                // Every row starts unselected before the subclass fills in its columns.
                row.put(SELECTED_KEY, Boolean.FALSE);
                row.put("data", obj);

                populateRow(request, row, obj);
                
                tableData.addItem(row);
            }

            put("tableData", tableData);
            doPopulateData = false;
        }		
    }

    public void validate(HttpServletRequest request) throws GenSvcException { }

    public void prepareData(HttpServletRequest request) throws GenSvcException { 
        populateData(request);
        super.prepareTableData(tableData, 25);
    }

    public GenDataObjectList getTableData() {
        return tableData;
    }

    public String getTableId() {
        return tableId;
    }

}
