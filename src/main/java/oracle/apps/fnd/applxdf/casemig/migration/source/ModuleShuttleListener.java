/*
 * Keeps a selection panel's advance state in line with the shuttle: after each move, removal or
 * reorder it counts the target picker's selectable items and tells the panel true for at least
 * one, false for none.
 */
package oracle.apps.fnd.applxdf.casemig.migration.source;

import oracle.bali.ewt.shuttle.ItemPicker;
import oracle.bali.ewt.shuttle.Shuttle;
import oracle.bali.ewt.shuttle.ShuttleEvent;
import oracle.bali.ewt.shuttle.ShuttleListener;

public class ModuleShuttleListener implements ShuttleListener {
    private Shuttle mShuttle;

    private AbstractSelectionPanel mPanel;

    public ModuleShuttleListener(Shuttle shuttle, AbstractSelectionPanel msp) {
        mShuttle = shuttle;
        mPanel = msp;        
    }

    private void checkShuttle() {
        ItemPicker to = mShuttle.getToPicker();
        // Only items the target picker reports as selectable are counted, so the panel is told
        // false while none are present.
        int n = to.getAllSelectableItems().length;

        if (n < 1)
            mPanel.shuttleItemsSelected(false);
        else
            mPanel.shuttleItemsSelected(true);
    }

    public void shuttleItemsMoved(ShuttleEvent event) {
        checkShuttle();
    }

    public void shuttleItemsRemoved(ShuttleEvent event) {
        checkShuttle();
    }

    public void shuttleItemsReordered(ShuttleEvent event) {
        checkShuttle();
    }
}
