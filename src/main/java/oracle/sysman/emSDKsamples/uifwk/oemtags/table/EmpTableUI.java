package oracle.sysman.emSDKsamples.uifwk.oemtags.table;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class EmpTableUI extends SimpleTableUIDataSource {
    
    EmpTableUI(EmpTableData empTableData) {
        super(empTableData);
        indexOfFirstVisibleRow = 0;
    }


    /**
     *  Returns the type of data in the given column.
     */
    public int getColumnType(int columnIndex) {
        switch (columnIndex) {
        case EmpTableData.DEPT_COLUMN_INDEX: 
            return 100; // URL column
        case EmpTableData.SEX_COLUMN_INDEX: 
            return 101; // image column
        default: 
            return super.getColumnType(columnIndex);
        }
    }


    /**
     *  In case a column has images, return the URL to the image to show instead
     *  of the actual data, otherwise return null.
     */
    public String getImageAt(int rowIndex, int columnIndex) {
        switch (columnIndex) {
        case EmpTableData.SEX_COLUMN_INDEX:
            {
                Boolean isMale = (Boolean) getDataAt(rowIndex, columnIndex);
                return (isMale.booleanValue()) ?
                    "/em/uifwksamples/images/male.gif" :
                    "/em/uifwksamples/images/female.gif";
            }
        default: 
            return null;
        }
    }


    /**
     *  In case a column of type URL, return the URL to use, otherwise
     *  return null.
     */
    public String getUrlAt(int rowIndex, int columnIndex) {
        switch (columnIndex) {
        case EmpTableData.DEPT_COLUMN_INDEX: 
            return "/department?id=" + getDataAt(rowIndex, columnIndex);
        default: 
            return null;
        }
    }


    /**
     *  Returns whether a row is selectable or not. The second row is not selectable.
     */
    public boolean isRowSelectable(int rowIndex) {
        return rowIndex != 1;
    }
    

    /**
     *  Returns the short description at the given row and column, useful
     *  for automatically inserting information like tooltips.
     *  If the columnIndex is -1, then the short description of the row
     *  should be returned.
     */
    public String getShortDescAt(int rowIndex, int columnIndex) {
        if (columnIndex == -1) {
            return (String) getDataAt(rowIndex, EmpTableData.NAME_COLUMN_INDEX);
        } else if (columnIndex == EmpTableData.SEX_COLUMN_INDEX) {
            Boolean isMale = (Boolean) getDataAt(rowIndex, columnIndex);
            return (isMale.booleanValue()) ? "Male" : "Female";
        }
        return "";
    }
}
