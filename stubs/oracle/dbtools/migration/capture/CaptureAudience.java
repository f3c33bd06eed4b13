// Stand-in for the migration framework's CaptureAudience: hands capture progress events to its listeners.
package oracle.dbtools.migration.capture;

import java.util.ArrayList;
import java.util.List;

public class CaptureAudience {
    public interface Listener {
        void captureEvent(CaptureEvent event);
    }

    private final List<Listener> m_listeners = new ArrayList<Listener>();

    public void addListener(Listener listener) {
        m_listeners.add(listener);
    }

    public void fireListeners(CaptureEvent event) {
        for (Listener l : new ArrayList<Listener>(m_listeners))
            l.captureEvent(event);
    }
}
