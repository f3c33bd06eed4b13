// Stand-in for the IDE's XMLRecognizer: the file extensions the IDE treats as XML.
package oracle.ide.xml;

import java.util.LinkedHashSet;
import java.util.Set;

public final class XMLRecognizer {
    private static final Set<String> EXTENSIONS = new LinkedHashSet<String>();

    private XMLRecognizer() {
    }

    public static synchronized void treatExtensionAsXML(String extension) {
        EXTENSIONS.add(extension.startsWith(".") ? extension : "." + extension);
    }

    public static synchronized boolean isXMLExtension(String extension) {
        return EXTENSIONS.contains(extension.startsWith(".") ? extension : "." + extension);
    }
}
