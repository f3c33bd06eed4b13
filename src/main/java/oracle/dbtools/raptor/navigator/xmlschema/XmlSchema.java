/*
 * Default-locale bundle with the XML schema node's label and folder icon path, plus static
 * lookups; getBundle loads by this class's full name, so the locale search may return a suffixed
 * sibling bundle instead.
 */
package oracle.dbtools.raptor.navigator.xmlschema;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class XmlSchema extends ListResourceBundle {

   private static ResourceBundle instance = null;

   public static final ResourceBundle getBundle() {
      // Loaded on first call and cached for every later lookup.
      if (instance == null) {
         instance =
               ResourceBundle.getBundle("oracle.dbtools.raptor.navigator.xmlschema.XmlSchema");
      }
      return instance;
   }

   public static String get(String selector) {
      // getString throws MissingResourceException for a key no bundle in the chain defines.
      return getBundle().getString(selector);
   }

   public static String res(String key) {
      return get(key);
   }

   public Object[][] getContents() {
      return contents;
   }

   final static Object[][] contents = {
                                       { XmlSchema.XMLSCHEMA_LABEL, "XML Schemas" },
                                       { XmlSchema.XMLSCHEMA_FOLDER_ICON,
                                         "/oracle/dbtools/raptor/images/xml_schemas.png" },

   };

   public static final String XMLSCHEMA_LABEL = "XMLSCHEMA_LABEL";
   public static final String XMLSCHEMA_FOLDER_ICON = "XMLSCHEMA_FOLDER_ICON";
}
