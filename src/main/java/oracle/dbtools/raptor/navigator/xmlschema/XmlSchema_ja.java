/*
 * Japanese bundle that the locale lookup picks by its class-name suffix; it gives a localized
 * label and the same icon path as the default bundle.
 */
package oracle.dbtools.raptor.navigator.xmlschema;

import java.util.ListResourceBundle;

public class XmlSchema_ja extends ListResourceBundle {


   public Object[][] getContents() {
      return contents;
   }

   final static Object[][] contents = {
                                       { XmlSchema_ja.XMLSCHEMA_LABEL,
                                          "XML\u30B9\u30AD\u30FC\u30DE" },
                                       { XmlSchema_ja.XMLSCHEMA_FOLDER_ICON,
                                         "/oracle/dbtools/raptor/images/xml_schemas.png" },
   
   };

   /**
    * Key strings must equal the default bundle's, or lookups fall back to it.
    */
   public static final String XMLSCHEMA_LABEL = "XMLSCHEMA_LABEL";
   public static final String XMLSCHEMA_FOLDER_ICON = "XMLSCHEMA_FOLDER_ICON";
}
