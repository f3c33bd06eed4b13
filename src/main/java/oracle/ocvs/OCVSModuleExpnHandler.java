package oracle.ocvs;

/**
 * <b>Module-expansion</b> response handler: collects what the modules expand to.
 */
public class OCVSModuleExpnHandler extends OCVSResponseHandler {
    protected boolean isNoExecDisk(OCVSSession session) {
        return false;
    }

    public String getResponseId() {
        return "Module-expansion";
    }

    public void handleResponse(OCVSSession session, String argument) {
        session.addModuleExpansion(argument);
    }
}
