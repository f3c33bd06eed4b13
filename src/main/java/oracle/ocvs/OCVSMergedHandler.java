package oracle.ocvs;

/**
 * <b>Merged</b> response handler: like Updated, but the merged file is not up to date, so its
 * entry keeps it apart from an unchanged file.
 */
public class OCVSMergedHandler extends OCVSUpdatedHandler {
    public String getResponseId() {
        return "Merged";
    }

    protected OCVSEntry createEntry(OCVSFile file, OCVSEntry entry) {
        OCVSEntry clientEntry = new OCVSEntry(entry);
        clientEntry.setTimestamp("Result of merge");
        return clientEntry;
    }
}
