// Stand-in for the web UI framework's HGridDataProxy: a tree proxy for a hierarchical table.
package oracle.cabo.ui.data.tree;

public interface HGridDataProxy extends TreeDataProxy
{
}
