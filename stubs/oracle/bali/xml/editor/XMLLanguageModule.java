// Stand-in for the XML editor's language module: the file types the XML editor opens.
package oracle.bali.xml.editor;

import java.util.LinkedHashSet;
import java.util.Set;

public final class XMLLanguageModule {
    private static final Set<String> TYPES = new LinkedHashSet<String>();

    private XMLLanguageModule() {
    }

    public static synchronized void registerFileType(String extension) {
        TYPES.add(extension.startsWith(".") ? extension.substring(1) : extension);
    }

    public static synchronized boolean isRegisteredFileType(String extension) {
        return TYPES.contains(extension.startsWith(".") ? extension.substring(1) : extension);
    }
}
