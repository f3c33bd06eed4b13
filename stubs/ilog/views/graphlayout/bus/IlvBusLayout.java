// Stand-in for the graph library's IlvBusLayout (nodes along a bus line): places nodes as
// IlvGraphLayout does; its settings are kept without use.
package ilog.views.graphlayout.bus;

import ilog.views.graphic.IlvPolyline;
import ilog.views.graphlayout.IlvGraphLayout;

public class IlvBusLayout extends IlvGraphLayout {

    public void setBus(IlvPolyline bus) {
    }

    public void setBusWidthAdjustingEnabled(boolean flag) {
    }

    public void setGlobalVerticalAlignment(int alignment) {
    }

    public void setIndex(Object node, int index) {
    }

    public void setLinkStyle(int style) {
    }

    public void setMargin(float margin) {
    }

    public void setOrdering(int ordering) {
    }

    public void setVerticalOffsetToLevel(float offset) {
    }
}
