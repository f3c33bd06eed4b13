// Stand-in for the IDE's Workspaces: the open workspaces.
package oracle.ide.model;

public class Workspaces extends DefaultFolder {
}
