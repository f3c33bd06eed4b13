/*
 * Spanish variant of the CoreConfigMsg texts, returned by ResourceBundle lookup for Spanish
 * locales, with the base CoreConfigMsg bundle as its parent.
 */
package oracle.sysman.emSDK.targetIntg;

import java.util.ListResourceBundle;

public
class CoreConfigMsg_es extends ListResourceBundle
{
    @Override
    public Object[][] getContents() {
        return contents;
    }

    /**
     * In NO_END_TAG the {0} comes after the colon, but placeholders bind by number, so the
     * argument order stays the base order.
     */
    static final Object[][] contents = {
        {CoreConfigMsgID.INVALID_XML_ENTRY, 
                    "Entrada XML {0} no válida"},
        {CoreConfigMsgID.NO_CONFIG_FILE, 
                    "No hay ningún archivo de configuración de consola en {0}"},
        {CoreConfigMsgID.NO_END_TAG, 
                    "Etiqueta final de XML: No se ha encontrado {0} en el archivo {1}"},
        {CoreConfigMsgID.ADD_CONSOLE_CONFIG_HELP, "Ayuda de addToConsoleConfig"}, 
    };
}
