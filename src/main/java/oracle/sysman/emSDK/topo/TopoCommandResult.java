package oracle.sysman.emSDK.topo;

/**
 * This class describes the result returned by TopoCommandHandler upon command completion.
 */
public class TopoCommandResult {
    /**
     * Refresh modes are plain ints and setRefresh stores any value unchecked, so handlers must
     * pass one of these four constants.
     */
    public static final int REFRESH_TOPO_GRAPH = 0;
    public static final int REFRESH_PAGE = 1;
    public static final int NO_REFRESH = 2;
    public static final int SELECTION_DETAIL_REFRESH = 3;

    /**
     * A new result reports success unless a handler sets it otherwise.
     */
    private boolean isSuccessful = true;
    /**
     * By default a completed command refreshes the topology graph, so a handler that wants no
     * refresh must call setRefresh(NO_REFRESH).
     */
    private int refresh = REFRESH_TOPO_GRAPH;

    /**
     * Checks if the command finished successfully.
     * @return true if the command finished successfully, false otherwise.
     */
    public boolean isSuccessful() {
        return isSuccessful;
    }

    /**
     * Sets if the command finished successfully.
     * @param isSuccessful true if the command finished successfully, false otherwise.
     */
    public void setSuccessful(boolean isSuccessful) {
        this.isSuccessful = isSuccessful;
    }

    /**
     * Gets the refresh mode of this command result.
     * @return the refresh mode of this command result.
     */
    public int getRefresh() {
        return refresh;
    }

    /**
     * Sets the refresh modo of this command result which indicates the refresh scope.
     * @param refresh the refresh mode of this command result. Supported values are:
     *      - REFRESH_TOPO_GRAPH - refresh the current topology graph
     *      - REFRESH_PAGE       - refresh the current page
     *      - NO_REFRESH         - no refresh at all for the current command
     */
    public void setRefresh(int refresh) {
        // The value is not range-checked; toString prints the raw number, for example "refresh =
        // 3" for SELECTION_DETAIL_REFRESH.
        this.refresh = refresh;
    }

    /**
     * Gets a string representation to describe this object for logging purposes.
     * @return a string representation to describe this object for logging purposes.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("TopoCommandResult: isSucessful = " + isSuccessful + " refresh = " + refresh);
        return sb.toString();
    }
}
