// Stand-in for the IDE's URLPath: an ordered list of URLs.
package oracle.ide.net;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class URLPath {
    private final List<URL> urls = new ArrayList<URL>();

    public void add(URL url) {
        if (!urls.contains(url))
            urls.add(url);
    }

    public Iterator<URL> iterator() {
        return urls.iterator();
    }
}
