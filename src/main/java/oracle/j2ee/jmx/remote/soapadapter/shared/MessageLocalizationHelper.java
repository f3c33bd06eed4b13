/*
 * Looks up message patterns by key in one resource bundle and fills their {0}, {1} placeholders
 * through MessageFormat. The two-to-five-argument overloads pack their strings into an array and
 * delegate to the array form, while the key-only form returns the raw pattern unformatted.
 */
package oracle.j2ee.jmx.remote.soapadapter.shared;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class MessageLocalizationHelper {

    private Locale locale_ = null;
    private ResourceBundle resourceBundle_ = null;

    public MessageLocalizationHelper(String resourceBundleLocation, Locale loc){
        locale_ = loc;
        // getBundle throws MissingResourceException when no bundle with this base name can be
        // found.
        resourceBundle_ = ResourceBundle.getBundle(resourceBundleLocation, loc);
    }

    /**
     * The locale is stored as given and is not checked against the bundle's own locale.
     */
    public MessageLocalizationHelper(ResourceBundle resourceBundle, Locale loc){
        locale_ = loc;
        resourceBundle_ = resourceBundle;
    }

    public Locale getLocale(){
        return locale_;
    }

    public final String getLocalizedMessage(String messageId){
        return resourceBundle_.getString(messageId);
    }

    public final String getLocalizedMessage(String messageId, String arg0){
        String[] arguments = {arg0};
        return getLocalizedMessage(messageId, arguments);
    }

    public final String getLocalizedMessage(String messageId, String arg0, String arg1){
        String[] arguments = {arg0, arg1};
        return getLocalizedMessage(messageId, arguments);
    }

    public final String getLocalizedMessage(String messageId, String arg0, String arg1, String arg2){
        String[] arguments = {arg0, arg1, arg2};
        return getLocalizedMessage(messageId, arguments);
    }

    public final String getLocalizedMessage(String messageId, String arg0, String arg1, String arg2, String arg3){
        String[] arguments = {arg0, arg1, arg2, arg3};
        return getLocalizedMessage(messageId, arguments);
    }

    /**
     * The cast passes the array itself as the varargs array, so {"boom"} for CAUGHT_EXCEPTION
     * yields "Caught exception: boom". A missing key throws MissingResourceException.
     */
    public final String getLocalizedMessage(String messageId, String[] arguments){
        String pattern = resourceBundle_.getString(messageId);
        return MessageFormat.format(pattern, (Object[])arguments);
    }
}
