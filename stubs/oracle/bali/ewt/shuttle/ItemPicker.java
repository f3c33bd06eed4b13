// Stand-in for the UI toolkit's ItemPicker: one side of a Shuttle.
package oracle.bali.ewt.shuttle;

import java.awt.Component;

public interface ItemPicker {
    Object[] getAllSelectableItems();

    Object[] getSelectedItems();

    void addItems(Object[] items);

    void removeItems(Object[] items);

    Component getComponent();
}
