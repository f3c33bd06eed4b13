// Stand-in for the IDE's View: a window part that shows something and gives the context of it.
package oracle.ide.view;

import java.awt.Component;
import java.util.EventObject;

import oracle.ide.Context;

public abstract class View {
    public abstract Component getGUI();

    /** The context of what the view shows, for an event in it (may be null). */
    public Context getContext(EventObject event) {
        return Context.newIdeContext();
    }

    public String getTitleName() {
        return getClass().getSimpleName();
    }
}
