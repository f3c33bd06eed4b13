/*
 * Italian variant of the CoreConfigMsg texts, selected by ResourceBundle lookup for Italian
 * locales, with CoreConfigMsg as its parent.
 */
package oracle.sysman.emSDK.targetIntg;

import java.util.ListResourceBundle;

public
class CoreConfigMsg_it extends ListResourceBundle
{
    @Override
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Keeps the four base keys, and NO_END_TAG still expects the tag as {0} and the file as {1}.
     */
    static final Object[][] contents = {
        {CoreConfigMsgID.INVALID_XML_ENTRY, "Voce XML {0} non valida"},
        {CoreConfigMsgID.NO_CONFIG_FILE, 
                    "Nessun file di configurazione di console in {0}"},
        {CoreConfigMsgID.NO_END_TAG, 
                    "Tag xml finale: {0} non trovato in file {1}"},
        {CoreConfigMsgID.ADD_CONSOLE_CONFIG_HELP, "Guida per addToConsoleConfig"}, 
    };
}
