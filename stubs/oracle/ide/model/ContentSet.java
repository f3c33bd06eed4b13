// Stand-in for the IDE's ContentSet: the folders (URL path) and include patterns of one kind of project content.
package oracle.ide.model;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFilter;
import oracle.ide.net.URLPath;

public class ContentSet {
    private final URLPath urlPath = new URLPath();
    private final PatternFilters patternFilters = new PatternFilters();

    public URLPath getURLPath() {
        return urlPath;
    }

    public PatternFilters getPatternFilters() {
        return patternFilters;
    }

    /**
     * The files and folders directly in the folder at relativeDir under each URL of the path that
     * the patterns include and the filter accepts; folders accepted by dirFilter (null: all).
     */
    public List<URL> getFilesAndDirectories(String relativeDir, URLFilter dirFilter, URLFilter filter) {
        List<URL> out = new ArrayList<URL>();
        for (Iterator<URL> it = urlPath.iterator(); it.hasNext();) {
            File dir = new File(new File(it.next().getPath()), relativeDir);
            File[] files = dir.listFiles();
            if (files == null)
                continue;
            java.util.Arrays.sort(files);
            for (File f : files) {
                String rel = relativeDir.isEmpty() ? f.getName() : relativeDir + "/" + f.getName();
                URL u = f.isDirectory() ? URLFactory.newDirURL(f) : URLFactory.newFileURL(f.getPath());
                if (!patternFilters.isIncluded(rel) || (filter != null && !filter.accept(u)))
                    continue;
                if (f.isDirectory() && dirFilter != null && !dirFilter.accept(u))
                    continue;
                out.add(u);
            }
        }
        return out;
    }
}
