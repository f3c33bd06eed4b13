// Stand-in for the database tool's code insight add-in: keeps the snippets offered as completions, by phrase kind.
package oracle.dbtools.raptor.insight;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseInsightAddin {
    private static final Map<String, List<String>> s_snippets = new HashMap<String, List<String>>();

    public static synchronized void registerSnippet(String code, String kind) {
        List<String> l = s_snippets.get(kind);
        if (l == null)
            s_snippets.put(kind, l = new ArrayList<String>());
        if (!l.contains(code))
            l.add(code);
    }

}
