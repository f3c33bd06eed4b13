/*
 * Supplies the default texts for the four CoreConfigMsgID keys as a ListResourceBundle, which
 * ResourceBundle lookup uses when no closer locale bundle matches.
 */
package oracle.sysman.emSDK.targetIntg;

import java.util.ListResourceBundle;

public
class CoreConfigMsg extends ListResourceBundle
{
    @Override
    public Object[][] getContents() {
        return contents;
    }

    /**
     * {0} and {1} are numbered placeholders, filled from the caller's arguments by index.
     */
    static final Object[][] contents = {
        {CoreConfigMsgID.INVALID_XML_ENTRY, "Invalid XML entry {0}"},
        {CoreConfigMsgID.NO_CONFIG_FILE, 
                    "No console config file at {0}"},
        {CoreConfigMsgID.NO_END_TAG, 
                    "Xml ending tag : {0} not found in file {1}"},
        {CoreConfigMsgID.ADD_CONSOLE_CONFIG_HELP, "addToConsoleConfig help"}, 
    };
}
