// Stand-in for the IDE's Recognizer: which node class the IDE makes for a file extension.
package oracle.ide.model;

import java.util.HashMap;
import java.util.Map;

public final class Recognizer {
    private static final Map<String, Class<?>> CLASSES = new HashMap<String, Class<?>>();

    private Recognizer() {
    }

    public static synchronized void mapExtensionToClass(String extension, Class<?> nodeClass) {
        CLASSES.put(extension.startsWith(".") ? extension.substring(1) : extension, nodeClass);
    }

    /** The node class for the extension, or null. */
    public static synchronized Class<?> getClassForExtension(String extension) {
        return CLASSES.get(extension.startsWith(".") ? extension.substring(1) : extension);
    }
}
