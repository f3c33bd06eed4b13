// Stand-in for the IDE's Workspace: a node listing projects, saved as a file at its URL.
package oracle.ide.model;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class Workspace extends Node implements Locatable {
    private URL url;
    private final List<Element> children = new ArrayList<Element>();
    private final List<NodeListener> listeners = new ArrayList<NodeListener>();

    public Workspace(URL url) {
        this.url = url;
    }

    public URL getURL() {
        return url;
    }

    public void setURL(URL url) {
        this.url = url;
    }

    public void removeAll() {
        children.clear();
    }

    public void addNodeListener(NodeListener l) {
        listeners.add(l);
    }

    /** Writes the workspace file: the URL of each project, one a line. */
    public void save() throws IOException {
        File f = new File(url.getPath());
        f.getParentFile().mkdirs();
        try (PrintWriter w = new PrintWriter(f, "UTF-8")) {
            for (Element e : children)
                w.println(e instanceof Locatable ? ((Locatable) e).getURL() : e.getShortLabel());
        }
    }

    public String getShortLabel() {
        return new File(url.getPath()).getName();
    }
}
