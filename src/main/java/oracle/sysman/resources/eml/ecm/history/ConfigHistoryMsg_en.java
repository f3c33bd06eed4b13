package oracle.sysman.resources.eml.ecm.history;

/**
 * Configuration History text.
 **/

public class ConfigHistoryMsg_en extends ConfigHistoryMsg {

} // End Class
