// Stand-in for the IDE's ProjectContent: a project's content sets by key, made on first request.
package oracle.ide.model;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * One instance per project and one set per key, made on first request.
 */
public class ProjectContent {
    private static final Map<Project, ProjectContent> CONTENTS = new WeakHashMap<Project, ProjectContent>();
    private final Map<String, ContentSet> sets = new HashMap<String, ContentSet>();

    public static synchronized ProjectContent getInstance(Project project) {
        ProjectContent c = CONTENTS.get(project);
        if (c == null)
            CONTENTS.put(project, c = new ProjectContent());
        return c;
    }

    public synchronized ContentSet getContentSet(String key) {
        ContentSet s = sets.get(key);
        if (s == null)
            sets.put(key, s = new ContentSet());
        return s;
    }
}
