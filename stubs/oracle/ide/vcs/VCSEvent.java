// Stand-in for the IDE's version control event: a change of state of some files.
package oracle.ide.vcs;

import java.net.URL;

public class VCSEvent {
    private final int eventType;
    private final URL[] urls;

    public VCSEvent(int eventType, URL[] urls) {
        this.eventType = eventType;
        this.urls = urls;
    }

    public int getEventType() {
        return eventType;
    }

    public URL[] getURLs() {
        return urls;
    }
}
