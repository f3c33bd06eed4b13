// Stand-in for the IDE's ContextMenuListener: fills a context menu before it shows.
package oracle.ide.controller;

import oracle.ide.Context;

public interface ContextMenuListener {
    void menuWillShow(ContextMenu menu);

    void menuWillHide(ContextMenu menu);

    boolean handleDefaultAction(Context context);
}
