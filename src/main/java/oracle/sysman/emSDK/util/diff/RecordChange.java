/*
 * Holds one hunk found by the diff scan, and points to the record built before it, so a chain of
 * hunks reads newest first.
 */
package oracle.sysman.emSDK.util.diff;

class RecordChange {
    private RecordChange rcLinkList;
    private int         iTotalInserted;
    private int         iTotalDeleted;
    private int         iDeleteLineAt;
    private int         iInsertLineAt;

    /**
     * line0 and line1 are zero-based starts in the first and second file, and deleted and inserted
     * are run lengths; the -1 defaults above are overwritten at once.
     */
    public RecordChange(int line0, int line1, int deleted, int inserted, RecordChange old) {
        rcLinkList = null;
        iTotalInserted = -1;
        iTotalDeleted = -1;
        iDeleteLineAt = -1;
        iInsertLineAt = -1;
        iDeleteLineAt = line0;
        iInsertLineAt = line1;
        iTotalInserted = inserted;
        iTotalDeleted = deleted;
        rcLinkList = old;
    }

    public RecordChange getNextRecordChange() {
        return rcLinkList;
    }

    public int getTotalInserted() {
        return iTotalInserted;
    }

    public int getTotalDeleted() {
        return iTotalDeleted;
    }

    public int getDeleteLineAt() {
        return iDeleteLineAt;
    }

    public int getInsertLineAt() {
        return iInsertLineAt;
    }

    public boolean isChange() {
        return iDeleteLineAt >= 0 && iInsertLineAt >= 0 && iTotalDeleted > 0 && iTotalInserted > 0;
    }

    public boolean isDelete() {
        return iTotalDeleted > 0 && iTotalInserted <= 0 && iDeleteLineAt >= 0 && iInsertLineAt >= 0;
    }

    public boolean isInsert() {
        return iTotalDeleted <= 0 && iTotalInserted > 0 && iDeleteLineAt >= 0 && iInsertLineAt >= 0;
    }
}
