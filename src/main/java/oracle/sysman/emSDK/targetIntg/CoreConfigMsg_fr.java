/*
 * French variant of the CoreConfigMsg texts, selected by ResourceBundle lookup for French locales,
 * with the base CoreConfigMsg bundle as its parent.
 */
package oracle.sysman.emSDK.targetIntg;

import java.util.ListResourceBundle;

public
class CoreConfigMsg_fr extends ListResourceBundle
{
    @Override
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Every key of the base table appears here, and {0} and {1} keep their base meaning, the tag
     * and the file.
     */
    static final Object[][] contents = {
        {CoreConfigMsgID.INVALID_XML_ENTRY, 
                    "Entrée XML {0} non valide"},
        {CoreConfigMsgID.NO_CONFIG_FILE, 
                    "Aucun fichier de configuration de la console dans {0}"},
        {CoreConfigMsgID.NO_END_TAG, 
                    "Balise de fin XML {0} introuvable dans le fichier {1}"},
        {CoreConfigMsgID.ADD_CONSOLE_CONFIG_HELP, "Aide addToConsoleConfig"}, 
    };
}
