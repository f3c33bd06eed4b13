// Stand-in for the IDE's URLFactory: makes file URLs.
package oracle.ide.net;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * A spec that is not a URL becomes a file URL; other malformed input gives null.
 */
public final class URLFactory {
    private URLFactory() {
    }

    public static URL newURL(String spec) {
        try {
            return new URL(spec);
        } catch (MalformedURLException e) {
            return newFileURL(spec);
        }
    }

    public static URL newURL(URL dir, String relative) {
        try {
            return new URL(dir, relative);
        } catch (MalformedURLException e) {
            return null;
        }
    }

    public static URL newFileURL(String path) {
        try {
            return new File(path).getAbsoluteFile().toURI().toURL();
        } catch (MalformedURLException e) {
            return null;
        }
    }

    public static URL newDirURL(File dir) {
        try {
            String u = dir.getAbsoluteFile().toURI().toURL().toString();
            return new URL(u.endsWith("/") ? u : u + "/");
        } catch (MalformedURLException e) {
            return null;
        }
    }

    public static URL newDirURL(String path) {
        return newDirURL(new File(path));
    }
}
