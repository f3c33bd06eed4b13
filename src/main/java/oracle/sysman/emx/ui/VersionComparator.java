package oracle.sysman.emx.ui;

import java.util.Comparator;

import oracle.sysman.emSDK.data.Cell;

// This comparator compares the cells of one column as version strings;
// null values sort first.
public class VersionComparator implements Comparator 
{ 
    protected int columnIndex;
    private oracle.sysman.emx.VersionComparator verComp;

    public VersionComparator(int columnIndex) {
        this.columnIndex = columnIndex;
        verComp = new oracle.sysman.emx.VersionComparator();
    }

    /**
     * Orders table rows by the cell in columnIndex, treating values as version strings; a null
     * value sorts before any non-null one.
     */
    public int compare(Object obj1, Object obj2) {
        // each object is a table row of cells
        Cell row1[] = (Cell[])obj1;
        Cell row2[] = (Cell[])obj2;
        Cell cell1 = row1[columnIndex];
        Cell cell2 = row2[columnIndex];
        String s1 = null;
        String s2 = null;

        // If both cells hold a String both are cast to String; otherwise each non-null value is
        // converted with toString().
        if (cell1.data instanceof String && cell2.data instanceof String) {
            s1 = (String) cell1.data;
            s2 = (String) cell2.data;
        } else {
            if( cell1.data != null ) 
                s1 = cell1.data.toString();
            if( cell2.data != null )
                s2 = cell2.data.toString();
        }

        if( s1 == null && s2 == null )
           return 0; // they're always the same..

        if( s1 == null && s2 != null )
           return -1;

        if( s1 != null && s2 == null )
           return 1;

        // Both values are non-null here, so the version comparator never sees null.
        return verComp.compare(s1, s2);
    }
}
