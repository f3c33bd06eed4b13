// Stand-in for the IDE's PatternFilters: include patterns for the paths of a content set ("**" takes everything).
package oracle.ide.model;

import java.nio.file.FileSystems;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class PatternFilters {
    private final List<String> includes = new ArrayList<String>();

    public void addInclude(String pattern) {
        includes.add(pattern);
    }

    public boolean isIncluded(String relativePath) {
        for (String p : includes)
            if (p.equals("**") || FileSystems.getDefault().getPathMatcher("glob:" + p).matches(Paths.get(relativePath)))
                return true;
        return false;
    }
}
