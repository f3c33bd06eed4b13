/*
 * Describes one difference region between two line sequences: a mode plus, for each side, a
 * starting line and a line count. Line starts and the mode begin at -1 and counts at 0, so a Map
 * whose mode was never set reports none of change, delete or insert.
 */
package oracle.sysman.emSDK.util.diff;

public class Map {
    public static final int MODE_CHANGE = 1;
    public static final int MODE_DELETE = 2;
    public static final int MODE_INSERT = 3;
    private int iMode;
    private int iObject1LineStartAt;
    private int iObject1TotalLine;
    private int iObject2LineStartAt;
    private int iObject2TotalLine;

    public Map() {
        iMode = -1;
        iObject1LineStartAt = -1;
        iObject1TotalLine = 0;
        iObject2LineStartAt = -1;
        iObject2TotalLine = 0;
    }

    /**
     * Stores both ranges but leaves the mode at -1, so setMode must follow before isChange,
     * isDelete or isInsert can return true.
     */
    public Map(int iObject1LineStartAt, int iObject1TotalLine, int iObject2LineStartAt, int iObject2TotalLine) {
        iMode = -1;
        this.iObject1LineStartAt = -1;
        this.iObject1TotalLine = 0;
        this.iObject2LineStartAt = -1;
        this.iObject2TotalLine = 0;
        setObject1LineStartAt(iObject1LineStartAt);
        setObject1TotalLine(iObject1TotalLine);
        setObject2LineStartAt(iObject2LineStartAt);
        setObject2TotalLine(iObject2TotalLine);
    }

    public int getObject1LineStartAt() {
        return iObject1LineStartAt;
    }

    public void setObject1LineStartAt(int iLineStartAt) {
        iObject1LineStartAt = iLineStartAt;
    }

    public int getObject2LineStartAt() {
        return iObject2LineStartAt;
    }

    public void setObject2LineStartAt(int iLineStartAt) {
        iObject2LineStartAt = iLineStartAt;
    }

    public int getObject1TotalLine() {
        return iObject1TotalLine;
    }

    public void setObject1TotalLine(int iTotalLine) {
        iObject1TotalLine = iTotalLine;
    }

    public int getObject2TotalLine() {
        return iObject2TotalLine;
    }

    public void setObject2TotalLine(int iTotalLine) {
        iObject2TotalLine = iTotalLine;
    }

    /**
     * Compares against the literal 1, which equals MODE_CHANGE; the delete and insert tests
     * likewise use 2 and 3, so changing a constant means changing these tests too.
     */
    public boolean isChange() {
        return iMode == 1;
    }

    public boolean isDelete() {
        return iMode == 2;
    }

    public boolean isInsert() {
        return iMode == 3;
    }

    /**
     * No range check: any int is kept, and a value other than 1, 2 or 3 makes all three tests
     * false.
     */
    public void setMode(int iMode) {
        this.iMode = iMode;
    }

    public int getMode() {
        return iMode;
    }
}
