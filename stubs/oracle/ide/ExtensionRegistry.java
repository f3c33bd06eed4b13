// Stand-in for the IDE's ExtensionRegistry: where an extension keeps its own files.
package oracle.ide;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class ExtensionRegistry {
    private static final ExtensionRegistry INSTANCE = new ExtensionRegistry();

    public static ExtensionRegistry getExtensionRegistry() {
        return INSTANCE;
    }

    /** The folder (ending with a separator) for this extension under the IDE's system folder. */
    public URL getSystemDirectory(String extensionId) {
        File dir = new File(Ide.getSystemDirectory(), extensionId);
        dir.mkdirs();
        try {
            return dir.toURI().toURL();
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }
}
