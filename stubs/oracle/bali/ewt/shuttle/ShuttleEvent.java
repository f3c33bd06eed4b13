// Stand-in for the UI toolkit's ShuttleEvent: items a Shuttle moved.
package oracle.bali.ewt.shuttle;

import java.util.EventObject;

public class ShuttleEvent extends EventObject {
    private final Object[] items;

    public ShuttleEvent(Object source, Object[] items) {
        super(source);
        this.items = items;
    }

    public Object[] getItems() {
        return items;
    }
}
