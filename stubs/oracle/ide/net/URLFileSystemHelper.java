// Stand-in for the IDE's URLFileSystemHelper: path operations for the URLs of one protocol.
package oracle.ide.net;

import java.net.URL;

public class URLFileSystemHelper {
    public boolean equals(URL a, URL b) {
        return a.toString().equals(b.toString());
    }

    /** Whether base is a folder at or above url. */
    public boolean isBaseURLFor(URL base, URL url) {
        String b = base.toString();
        if (!b.endsWith("/"))
            b += "/";
        String u = url.toString();
        return u.startsWith(b) || (u + "/").equals(b);
    }

    public String getPath(URL url) {
        return url.getPath();
    }
}
