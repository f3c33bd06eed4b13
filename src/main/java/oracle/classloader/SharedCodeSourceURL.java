/*
 * Builds and opens URLs for resources held inside code-sources. create joins the location path and
 * the resource path with "!/" and passes the handler directly, so these URLs work without
 * registering anything. register makes the protocol known to URLHandlerFactory, so that URLs can
 * also be parsed from their string form. Opening a URL splits its path at the first "!/" and looks
 * up the code-source by location path in SharedCodeSourceSet. It then returns a connection whose
 * stream and length come from that code-source.
 */
package oracle.classloader;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

import oracle.classloader.util.URLHandlerFactory;

/**
 * URLs of resources inside code-sources: <code>code-source:<em>location-path</em>!/<em>resource-path</em></code>.
 * Their streams are read through the {@link SharedCodeSource}, which keeps control of the open
 * archive.
 */
public class SharedCodeSourceURL {

    public static final String PROTOCOL = "code-source";

    private static final String SEPARATOR = "!/";

    private static final URLStreamHandler HANDLER = new Handler();

    private static boolean registered;

    /**
     * Creates the URL of a resource in the code-source at <code>location</code>.
     */
    public static URL create(URL location, String relativePath) throws MalformedURLException {
        return new URL(PROTOCOL, null, -1, location.getPath() + SEPARATOR + relativePath, HANDLER);
    }

    /**
     * Registers the protocol handler, so that such URLs can also be made from their string form.
     */
    public static synchronized void register() {
        // The flag is read and set inside a synchronized method, so the handler is registered at
        // most once.
        if (!registered) {
            URLHandlerFactory.register(PROTOCOL, HANDLER);
            registered = true;
        }
    }

    private static class Handler extends URLStreamHandler {

        protected URLConnection openConnection(URL url) throws IOException {
            String path = url.getPath();
            int index = path.indexOf(SEPARATOR);
            if (index < 0) {
                throw new MalformedURLException("No resource path in " + url);
            }
            // The lookup happens when the connection opens, so a code-source flushed from the set
            // after the URL was made gives FileNotFoundException.
            final SharedCodeSource source =
                SharedCodeSourceSet.findByLocationPath(path.substring(0, index));
            if (source == null) {
                throw new FileNotFoundException("No code-source for " + url);
            }
            final String resource = path.substring(index + SEPARATOR.length());
            return new URLConnection(url) {
                // Connecting only sets the flag; the stream is fetched from the code-source in
                // getInputStream.
                public void connect() {
                    connected = true;
                }

                public InputStream getInputStream() throws IOException {
                    connect();
                    InputStream in = source.getStream(resource);
                    if (in == null) {
                        throw new FileNotFoundException(getURL().toString());
                    }
                    return in;
                }

                public long getContentLengthLong() {
                    try {
                        return source.getLength(resource);
                    } catch (IOException e) {
                        // Returns -1, the URLConnection convention for an unknown length, when the
                        // code-source cannot report one.
                        return -1;
                    }
                }
            };
        }
    }
}
