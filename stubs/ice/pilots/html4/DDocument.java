// Stand-in for the ICE browser's HTML document: keeps the page's title and its text with the markup
// taken out.
package ice.pilots.html4;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DDocument {
    private static final Pattern TITLE =
        Pattern.compile("<title[^>]*>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern HEAD =
        Pattern.compile("<head[^>]*>.*?</head>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private final String title;
    private final List<String> textLines = new ArrayList<>();

    public DDocument(String html) {
        Matcher m = TITLE.matcher(html);
        title = m.find() ? m.group(1).trim() : null;
        String text = HEAD.matcher(html).replaceAll("").replaceAll("<[^>]*>", "");
        for (String line : text.split("\r?\n")) {
            if (line.trim().length() > 0)
                textLines.add(line.trim());
        }
    }

    /** The content of the title element, or null if there is none. */
    public String getTitle() {
        return title;
    }

    /** The non-blank lines of text, markup removed. */
    public List<String> getTextLines() {
        return textLines;
    }
}
