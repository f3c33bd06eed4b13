/*
 * Handles Update-existing exactly as the inherited Updated response handling does.
 */
package oracle.ocvs;

public class OCVSUpdateExHandler extends OCVSUpdatedHandler {

    @Override
    public String getResponseId() {
        return "Update-existing";
    }

}
