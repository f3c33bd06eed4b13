// Stand-in for the IDE's ExplorerContext: the tree node a context was made for (its "TNode" property).
package oracle.ide.explorer;

import oracle.ide.Context;

public class ExplorerContext {
    public static TNode getSingleTNode(Context context) {
        Object o = context.getProperty("TNode");
        return o instanceof TNode ? (TNode) o : null;
    }
}
