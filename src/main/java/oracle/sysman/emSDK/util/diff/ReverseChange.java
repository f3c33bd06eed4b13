/*
 * Walks two change-flag arrays in step and turns each run of flagged lines into a RecordChange
 * hunk, returning the last hunk, which links back to earlier ones.
 */
package oracle.sysman.emSDK.util.diff;

class ReverseChange implements ChangeBuilder {

    public RecordChange change_builder(boolean changedFile0[], int NumberOfLinesFile0, boolean changedFile1[], int NumberOfLinesFile1) {
        RecordChange change = null;
        int i = 0, j = 0;
        do {
            if(i >= NumberOfLinesFile0 && j >= NumberOfLinesFile1)
                break;
            // Flags are read at 1 + line, and the inner loops stop only at a false flag, so each
            // array needs a false slot after its last run.
            if(changedFile0[1 + i] || changedFile1[1 + j]) {
                int line0 = i, line1 = j;
                for(; changedFile0[1 + i]; i++);
                for(; changedFile1[1 + j]; j++);
                change = new RecordChange(line0, line1, i - line0, j - line1, change);
            }
            i++;
            j++;
        } while(true);
        return change;
    }
}
