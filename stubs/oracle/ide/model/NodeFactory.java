// Stand-in for the IDE's NodeFactory: one element per URL, made on first request (a folder URL gives nothing: folders are the caller's).
package oracle.ide.model;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class NodeFactory {
    private static final Map<String, Element> NODES = new HashMap<String, Element>();

    /** The element of this class for the URL; the class needs a (URL) or a no-argument constructor. */
    public static synchronized Element findOrCreate(Class<?> type, URL url)
        throws IllegalAccessException, InstantiationException {
        Element e = NODES.get(url.toString());
        if (type.isInstance(e))
            return e;
        try {
            e = (Element) type.getConstructor(URL.class).newInstance(url);
        } catch (NoSuchMethodException ex) {
            try {
                e = (Element) type.getConstructor().newInstance();
            } catch (ReflectiveOperationException ex2) {
                throw new InstantiationException(ex2.toString());
            }
            if (e instanceof Locatable)
                ((Locatable) e).setURL(url);
        } catch (java.lang.reflect.InvocationTargetException ex) {
            throw new InstantiationException(ex.getCause().toString());
        }
        NODES.put(url.toString(), e);
        return e;
    }

    /** A plain node for a file URL. */
    public static Element findOrCreate(URL url) throws IllegalAccessException, InstantiationException {
        return findOrCreate(FileNode.class, url);
    }

    /** The node of a file with no type of its own. */
    public static class FileNode extends Node implements Locatable {
        private URL url;

        public FileNode(URL url) {
            this.url = url;
        }

        public URL getURL() {
            return url;
        }

        public void setURL(URL url) {
            this.url = url;
        }

        public String getShortLabel() {
            String p = url.getPath();
            return p.substring(p.lastIndexOf('/') + 1);
        }

        public String getLongLabel() {
            return url.getPath();
        }
    }
}
