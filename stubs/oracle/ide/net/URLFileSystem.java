// Stand-in for the IDE's URLFileSystem: file operations on URLs (file: URLs on the local disk).
package oracle.ide.net;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class URLFileSystem {
    private URLFileSystem() {
    }

    private static File file(URL url) {
        try {
            return new File(url.toURI());
        } catch (Exception e) {
            return new File(url.getPath());
        }
    }

    public static boolean exists(URL url) {
        if (url == null)
            return false;
        if ("file".equals(url.getProtocol()))
            return file(url).exists();
        try {
            url.openStream().close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isDirectory(URL url) {
        return url != null && "file".equals(url.getProtocol()) && file(url).isDirectory();
    }

    /** The folder URL (ending with '/') that holds this one, or null at the top. */
    public static URL getParent(URL url) {
        String s = url.toString();
        if (s.endsWith("/"))
            s = s.substring(0, s.length() - 1);
        int i = s.lastIndexOf('/');
        return i < 0 ? null : URLFactory.newURL(s.substring(0, i + 1));
    }

    /** Makes the file read-only or writable; false when that could not be done. */
    public static boolean setReadOnly(URL url, boolean readOnly) {
        return url != null && "file".equals(url.getProtocol()) && file(url).setWritable(!readOnly);
    }

    public static String getFileName(URL url) {
        String p = url.getPath();
        if (p.endsWith("/"))
            p = p.substring(0, p.length() - 1);
        return p.substring(p.lastIndexOf('/') + 1);
    }

    /** The suffix of the file name, with its dot, or "" when it has none. */
    public static String getSuffix(URL url) {
        String n = getFileName(url);
        int i = n.lastIndexOf('.');
        return i < 0 ? "" : n.substring(i);
    }

    /** The file's path on this platform, for a file: URL. */
    public static String getPlatformPathName(URL url) {
        return file(url).getPath();
    }

    public static String getSystemDisplayName(URL url) {
        return "file".equals(url.getProtocol()) ? file(url).getPath() : url.toString();
    }

    private static final URLFileSystemHelper HELPER = new URLFileSystemHelper();
    private static final Map<String, List<URLFileSystemListener>> LISTENERS = new HashMap<String, List<URLFileSystemListener>>();

    public static URLFileSystemHelper findHelper(URL url) {
        return HELPER;
    }

    public static boolean equals(URL a, URL b) {
        return a != null && b != null && HELPER.equals(a, b);
    }

    /** Whether base is a folder at or above url. */
    public static boolean isBaseURLFor(URL base, URL url) {
        return HELPER.isBaseURLFor(base, url);
    }

    /** The file system roots, as folder URLs. */
    public static URL[] listRoots() {
        File[] roots = File.listRoots();
        URL[] urls = new URL[roots.length];
        for (int i = 0; i < roots.length; i++)
            urls[i] = URLFactory.newDirURL(roots[i]);
        return urls;
    }

    /** The path of url below base, e.g. "a/b" for base file:/x/ and url file:/x/a/b/; url's own path if base is not above it. */
    public static String toRelativeSpec(URL url, URL base) {
        String b = base.toString();
        if (!b.endsWith("/"))
            b += "/";
        String u = url.toString();
        if (u.endsWith("/"))
            u = u.substring(0, u.length() - 1);
        return u.startsWith(b) ? u.substring(b.length()) : url.getPath();
    }

    /** The listener is told of changes at or below the URL. */
    public static synchronized void addURLFileSystemListener(URL url, URLFileSystemListener l) {
        List<URLFileSystemListener> ls = LISTENERS.get(url.toString());
        if (ls == null)
            LISTENERS.put(url.toString(), ls = new ArrayList<URLFileSystemListener>());
        ls.add(l);
    }

    public static synchronized void removeURLFileSystemListener(URL url, URLFileSystemListener l) {
        List<URLFileSystemListener> ls = LISTENERS.get(url.toString());
        if (ls != null)
            ls.remove(l);
    }
}
