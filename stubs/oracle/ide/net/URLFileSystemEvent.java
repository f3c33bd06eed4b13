// Stand-in for the IDE's URLFileSystemEvent: a file was created, deleted, renamed... (event type) at a URL.
package oracle.ide.net;

import java.net.URL;

public class URLFileSystemEvent {
    private final int eventType;
    private final URL url;

    public URLFileSystemEvent(int eventType, URL url) {
        this.eventType = eventType;
        this.url = url;
    }

    public int getEventType() {
        return eventType;
    }

    public URL getURL() {
        return url;
    }

    public String toString() {
        return "URLFileSystemEvent[" + eventType + ", " + url + "]";
    }
}
