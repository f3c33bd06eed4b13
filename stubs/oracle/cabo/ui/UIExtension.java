// Stand-in for the web UI framework's UIExtension: an add-on of bean types registered with the
// look-and-feel manager. The plain renderer does not use the extensions' own renderers.
package oracle.cabo.ui;

public interface UIExtension
{
}
