package oracle.ocvs;

/**
 * Handled the same way as Updated, for a file the client did not have. Only the response id
 * differs.
 */
public class OCVSCreatedHandler extends OCVSUpdatedHandler {
    public String getResponseId() {
        return "Created";
    }
}
