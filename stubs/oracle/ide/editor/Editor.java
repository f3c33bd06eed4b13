// Stand-in for the IDE's Editor: a view that edits the node of its context.
package oracle.ide.editor;

import oracle.ide.Context;
import oracle.ide.view.View;

public abstract class Editor extends View {
    private Context context;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
