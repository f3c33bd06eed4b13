/*
 * German variant of the CoreConfigMsg texts, chosen by ResourceBundle lookup for German locales;
 * its parent is the base CoreConfigMsg bundle.
 */
package oracle.sysman.emSDK.targetIntg;

import java.util.ListResourceBundle;

public
class CoreConfigMsg_de extends ListResourceBundle
{
    @Override
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Uses the same four keys and placeholder numbers as the base table, so callers pass identical
     * arguments in every language.
     */
    static final Object[][] contents = {
        {CoreConfigMsgID.INVALID_XML_ENTRY, 
                    "Ungültiger XML-Eintrag {0}"},
        {CoreConfigMsgID.NO_CONFIG_FILE, 
                    "Keine Konsol-Konfigurationsdatei in {0}"},
        {CoreConfigMsgID.NO_END_TAG, 
                    "Abschließendes Xml Tag : {0} in Datei {1} nicht gefunden"},
        {CoreConfigMsgID.ADD_CONSOLE_CONFIG_HELP, "Hilfe zu addToConsoleConfig"}, 
    };
}
