// Stand-in for the IDE's HelpInfo: the help topic of a window.
package oracle.ide.help;

public class HelpInfo {
    private final String helpId;

    public HelpInfo(String helpId) {
        this.helpId = helpId;
    }

    public String getHelpID() {
        return helpId;
    }
}
