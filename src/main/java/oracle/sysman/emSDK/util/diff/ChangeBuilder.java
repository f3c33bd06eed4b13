package oracle.sysman.emSDK.util.diff;

/**
 * Builds the list of changed hunks from the changed-line flags of two files.
 */
interface ChangeBuilder {

    public RecordChange change_builder(boolean changedFile0[], int NumberOfLinesFile0, boolean changedFile1[], int NumberOfLinesFile1);
}
