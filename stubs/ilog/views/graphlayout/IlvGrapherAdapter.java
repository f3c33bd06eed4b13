// Stand-in for the graph library's IlvGrapherAdapter: the graph model of a grapher and of the
// graphers nested in it.
package ilog.views.graphlayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ilog.views.IlvGrapher;
import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicEnumeration;
import ilog.views.sdm.graphic.IlvGeneralLink;

public class IlvGrapherAdapter extends IlvGraphModel {
    private final IlvGrapher grapher;
    private final Map<IlvGrapher, IlvGrapherAdapter> nested = new HashMap<IlvGrapher, IlvGrapherAdapter>();

    public IlvGrapherAdapter(IlvGrapher grapher) {
        this.grapher = grapher;
    }

    /** The model of a grapher nested in this one. */
    public IlvGraphModel getGraphModel(IlvGrapher sub) {
        IlvGrapherAdapter a = nested.get(sub);
        if (a == null)
            nested.put(sub, a = new IlvGrapherAdapter(sub));
        return a;
    }

    public List<IlvGraphic> getNodes() {
        List<IlvGraphic> nodes = new ArrayList<IlvGraphic>();
        for (IlvGraphicEnumeration e = grapher.getObjects(false); e.hasMoreElements();) {
            IlvGraphic g = e.nextElement();
            if (!(g instanceof IlvGeneralLink))
                nodes.add(g);
        }
        return nodes;
    }

    /**
     * Runs the layouts the provider gives: those of the nested graphers first (when recursive), then
     * this one's. Returns how many layouts ran.
     */
    public int performLayout(IlvLayoutProvider provider, boolean force, boolean redraw, boolean recursive)
        throws IlvGraphLayoutException {
        int ran = 0;
        if (recursive)
            for (IlvGraphic g : getNodes())
                if (g instanceof IlvGrapher)
                    ran += ((IlvGrapherAdapter) getGraphModel((IlvGrapher) g)).performLayout(provider, force, redraw, true);
        IlvGraphLayout layout = provider.getGraphLayout(this);
        if (layout != null) {
            layout.layout(this);
            ran++;
        }
        return ran;
    }
}
