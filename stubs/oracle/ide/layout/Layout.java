// Stand-in for the IDE's Layout: a named arrangement of the IDE's windows.
package oracle.ide.layout;

public class Layout {
}
