// Stand-in for the IDE's ContentSetProvider: a kind of project content with its key and settings page.
package oracle.ide.model;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.panels.Navigable;

public abstract class ContentSetProvider {
    private final String key;
    private final String label;

    protected ContentSetProvider(String key, String label) {
        this.key = key;
        this.label = label;
    }

    public abstract Navigable getNavigable();

    /** Sets up a project's new content set of this kind. */
    public abstract void initContentSet(ContentSet set, URL url, Context ctx);
}
