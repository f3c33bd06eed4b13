// Stand-in for the cluster tools' message bundle: formats a keyed message from its
// java.util.ResourceBundle with java.text.MessageFormat.
package oracle.ops.mgmt.nls;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class MessageBundle {

    /** The message text for key with args filled in; with withId the id comes first ("ID: text"). */
    public static String getMessage(MessageKey key, boolean withId, Object[] args) {
        String text;
        try {
            text = MessageFormat.format(ResourceBundle.getBundle(key.getBundle()).getString(key.getId()),
                                        args == null ? new Object[0] : args);
        } catch (MissingResourceException e) {
            text = key.getBundle() + "." + key.getId();
        }
        return withId ? key.getId() + ": " + text : text;
    }
}
