// Stand-in for the UI toolkit's ShuttleListener: told when a Shuttle moves items.
package oracle.bali.ewt.shuttle;

public interface ShuttleListener {
    void shuttleItemsMoved(ShuttleEvent event);

    void shuttleItemsRemoved(ShuttleEvent event);

    void shuttleItemsReordered(ShuttleEvent event);
}
