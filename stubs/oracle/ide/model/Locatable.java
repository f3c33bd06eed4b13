// Stand-in for the IDE's Locatable: an element that stands for a URL.
package oracle.ide.model;

import java.net.URL;

public interface Locatable {
    URL getURL();

    void setURL(URL url);
}
