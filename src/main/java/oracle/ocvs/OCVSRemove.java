package oracle.ocvs;

/**
 * Schedules the removed working files for removal from the repository.
 */
public class OCVSRemove extends OCVSCommand {
    public OCVSRemove() {
        super("remove");
    }

    public String getCommandId() {
        return "remove";
    }
}
