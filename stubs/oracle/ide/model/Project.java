// Stand-in for the IDE's Project: a project of the user's workspace.
package oracle.ide.model;

import java.net.URL;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class Project extends DefaultFolder {
    private URL url;

    public Project() {
    }

    public Project(URL url) {
        this.url = url;
    }

    public URL getURL() {
        return url;
    }

    public void setURL(URL url) {
        this.url = url;
    }

    public String getShortLabel() {
        return url == null ? "Project" : url.getPath().replaceAll(".*/", "");
    }

    private final IdeSubject projectSubject = new IdeSubject();
    private final List<NodeListener> nodeListeners = new ArrayList<NodeListener>();
    private boolean dirty;

    public void attach(Observer observer) {
        projectSubject.attach(observer);
    }

    public void addNodeListener(NodeListener l) {
        nodeListeners.add(l);
    }

    public void markDirty(boolean dirty) {
        this.dirty = dirty;
    }

    /** Writes the project file (the short label of each element, one a line) and marks it clean. */
    public void save() throws IOException {
        File f = new File(url.getPath());
        f.getParentFile().mkdirs();
        try (PrintWriter w = new PrintWriter(f, "UTF-8")) {
            for (java.util.Iterator it = getChildren(); it.hasNext();)
                w.println(((Element) it.next()).getShortLabel());
        }
        dirty = false;
    }
}
