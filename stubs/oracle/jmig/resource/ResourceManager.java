// Stand-in for the migration framework's ResourceManager: looks a key up in the bundles paths,
// sources and targets added, the last added first.
package oracle.jmig.resource;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ResourceManager {
    private final List<ResourceBundle> bundles = new ArrayList<ResourceBundle>();

    public synchronized void addBundle(ResourceBundle bundle) {
        bundles.add(0, bundle);
    }

    /** The text of the key; the key itself when no bundle has it. */
    public synchronized String getString(String key) {
        for (ResourceBundle b : bundles) {
            try {
                return b.getString(key);
            } catch (MissingResourceException e) {
                // try the next bundle
            }
        }
        return key;
    }

    public String getFormattedString(String key, Object[] args) {
        return MessageFormat.format(getString(key), args);
    }
}
