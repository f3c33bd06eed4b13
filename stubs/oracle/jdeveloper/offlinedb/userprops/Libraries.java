// Stand-in for the IDE's offline database Libraries: the user property libraries (files that
// define the user properties of each object type) attached to an offline database's settings.
package oracle.jdeveloper.offlinedb.userprops;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import oracle.jdeveloper.offlinedb.model.ProviderSettings;
import oracle.jdevimpl.offlinedb.userprops.model.UserPropertyDefnAll;

public class Libraries {
    private static final String KEY = Libraries.class.getName();

    private URL[] urls = new URL[0];
    private final Map<String, UserPropertyDefnAll> loaded = new HashMap<String, UserPropertyDefnAll>();

    public static Libraries getSettings(ProviderSettings settings) {
        synchronized (settings) {
            Libraries l = (Libraries) settings.getProperty(KEY);
            if (l == null) {
                l = new Libraries();
                settings.setProperty(KEY, l);
            }
            return l;
        }
    }

    public synchronized URL[] getLibraryURLs() {
        return urls.clone();
    }

    public synchronized void setLibraryURLs(URL[] urls) {
        this.urls = urls.clone();
        loaded.clear();
    }

    /** The library's definitions (read from its file on first use). */
    public synchronized Object getUserPropDefns(URL library) {
        UserPropertyDefnAll d = loaded.get(library.toString());
        if (d == null) {
            d = UserPropertyDefnAll.load(library);
            loaded.put(library.toString(), d);
        }
        return d;
    }
}
