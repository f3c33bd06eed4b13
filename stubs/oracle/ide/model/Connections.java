// Stand-in for the IDE's Connections: the folder of the IDE's own database connections.
package oracle.ide.model;

public class Connections extends DefaultFolder {
    public String getShortLabel() {
        return "Connections";
    }
}
