// Stand-in for the graph library's IlvManager: a graphic holding other graphics (itself one, so
// managers nest). Its bounding box is the union of those of its visible graphics.
package ilog.views;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IlvManager extends IlvGraphic {
    private final List<IlvGraphic> objects = new ArrayList<IlvGraphic>();
    private final IlvDefaultManagerFrame frame = new IlvDefaultManagerFrame();

    public IlvManager() {
    }

    /** A manager with that many layers, lists growing past maxInList entries. */
    public IlvManager(int layers, int maxInList) {
    }

    public void addObject(IlvGraphic g, boolean redraw) {
        objects.add(g);
        g.setGraphicBag(this);
    }

    /** The graphics of this manager (with traverse, those of nested managers too). */
    public IlvGraphicEnumeration getObjects(boolean traverse) {
        final List<IlvGraphic> all = new ArrayList<IlvGraphic>();
        collect(all, traverse);
        final Iterator<IlvGraphic> it = all.iterator();
        return new IlvGraphicEnumeration() {
            public boolean hasMoreElements() {
                return it.hasNext();
            }

            public IlvGraphic nextElement() {
                return it.next();
            }
        };
    }

    private void collect(List<IlvGraphic> all, boolean traverse) {
        for (IlvGraphic g : objects) {
            all.add(g);
            if (traverse && g instanceof IlvManager)
                ((IlvManager) g).collect(all, true);
        }
    }

    /** The frame drawn around the manager when it is nested. */
    public IlvDefaultManagerFrame getFrame() {
        return frame;
    }

    /** The transformer from this manager's coordinates to the top manager's: the identity here. */
    public IlvTransformer getTopLevelTransformer() {
        return new IlvTransformer();
    }

    public IlvRect boundingBox(IlvTransformer t) {
        IlvRect r = null;
        for (IlvGraphic g : objects)
            if (g.isVisible()) {
                IlvRect b = g.boundingBox(null);
                if (r == null)
                    r = b;
                else
                    r.add(b);
            }
        if (r == null)
            return super.boundingBox(t);
        return t == null ? r : t.apply(r);
    }
}
