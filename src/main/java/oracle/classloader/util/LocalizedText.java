package oracle.classloader.util;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The set of localized strings resource for ClassLoader messages.
 * 
 *
 */
public class LocalizedText {
    private String name;
    private ResourceBundle resources;

    /**
     * Creates the text for the named bundle, loading it if no bundle is given.
     */
    public LocalizedText(String bundleName, ResourceBundle bundle) {
        name = bundleName;
        if (bundle == null) {
            bundle = ResourceBundle.getBundle(name);
        }
        resources = bundle;
    }

    /**
     * Gets a localized string. If no object is found associated with the
     * given key, returns null.
     *
     * @param key   message key
     *
     * @return  a String for the key or null when no such item exists.
     */
    public synchronized String getResourceString(String key) {
        try {
            return resources.getString(key);
        } catch (MissingResourceException e) {
            return null;
        }
    }

    /**
     * Gets a localized string. If not such string is defined, throws
     * IllegalStateException.
     *
     * @param key   corresponding to the string
     *
     * @return  the localized string.
     */
    public String getText(String key) {
        String message = getResourceString(key);
        if (message == null) {
            // A missing key is treated as a programming error rather than returning null.
            throw new IllegalStateException("No text found for: \"" + key + "\" in " + name);
        }
        return message;
    }

    /**
     * Helper method to get a text message with a single int substitution.
     */
    public String getText(String key, int value) {
        // The int is passed as a string so MessageFormat does not apply number grouping to it.
        return getText(key, new Object[] {Integer.toString(value)});
    }

    /**
     * Helper method to get a text message with a single substitution.
     */
    public String getText(String key, Object value) {
        return getText(key, new Object[] {value});
    }

    /**
     * Helper method to get a text message with two substitutions.
     */
    public String getText(String key, Object v1, Object v2) {
        return getText(key, new Object[] {v1, v2});
    }

    /**
     * Helper method to get a text message with three substitutions.
     */
    public String getText(String key, Object v1, Object v2, Object v3) {
        return getText(key, new Object[] {v1, v2, v3});
    }

    /**
     * Helper method to get a text message with four substitutions.
     */
    public String getText(String key, Object v1, Object v2, Object v3, Object v4) {
        return getText(key, new Object[] {v1, v2, v3, v4});
    }

    /**
     * Helper method to get a text message.
     */
    public String getText(String key, Object[] values) {
        String text = getText(key);
        // Placeholders {0}, {1}... take values by index; in MessageFormat a single quote is an
        // escape character in the text.
        return MessageFormat.format(text, values);
    }
}
