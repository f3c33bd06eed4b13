// Stand-in for the IDE's Explorer: a view that shows the inside of one node; the IDE gives it the
// node's context before showing it.
package oracle.ide.explorer;

import oracle.ide.Context;
import oracle.ide.view.View;

public abstract class Explorer extends View {
    public void setContext(Context context) {
    }
}
