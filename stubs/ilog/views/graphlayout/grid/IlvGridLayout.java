// Stand-in for the graph library's IlvGridLayout: places nodes in rows, as IlvGraphLayout does.
package ilog.views.graphlayout.grid;

import ilog.views.graphlayout.IlvGraphLayout;

public class IlvGridLayout extends IlvGraphLayout {

    public void setGlobalHorizontalAlignment(int alignment) {
    }

    public void setLayoutMode(int mode) {
    }
}
