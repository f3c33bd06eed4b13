package oracle.sysman.emSDK.targetIntg;

/**
 * Exception used when there are errors in format of the  XML configuration
 * file for the target.
 */
public
class ConsoleConfigException extends Exception 
{
    /**
     * Carries the message built by the caller, such as the TGT_PARSE_ERR text with the file path.
     */
    public ConsoleConfigException(String msg) { super(msg); }

    public ConsoleConfigException() { super(); }
}
