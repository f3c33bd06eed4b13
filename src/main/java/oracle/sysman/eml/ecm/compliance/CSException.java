package oracle.sysman.eml.ecm.compliance;

/**
 * Compliance standard exception class. This class stores the error type thrown
 * during compilation of the composite query or during evaluation. It also
 * stores compliance standard name, author and version for which the exception
 * occurred.
 */
public class CSException extends Exception
{
    // Constants for the error type
    // Unknown error type
    public final static byte UNKNOWN_ERROR			= 0x00;
    // Error at the time of compile
    public final static byte COMPILE_ERROR			= 0x01;
    // Error at the time of evaluations
    public final static byte EVALUATE_ERROR			= 0x02;

    // Error type for the exception
    private byte m_errorType			= UNKNOWN_ERROR;
    // Compliance standard name, author and version for which the exception occurred
    private String m_cs_iname;
    private String m_author;
    private String m_version;
    // Error message string
    private String  m_errorMsg;
    
    /**
     * Default Constructor - Saves compliance standard name, author, version and error message
     * @param cs_iname - Compliance standard name
     * @param author - Compliance standard author
     * @param version - Compliance standard version
     * @param errorType - error type
     * @param message - error message
     */
    public CSException(String cs_iname, String author,
    			String version, byte errorType, String message)
    {
        // The message goes to Exception as well, so getMessage returns the same text stored in
        // m_errorMsg.
        super(message);
        saveData(cs_iname, author, version, errorType, message);
    }
    
    /**
     * Returns the error type for the exception
     * @return error type
     */
    public final byte getErrorType()
    {
        return this.m_errorType;
    }

    /**
     * Returns the compliance standard internal name for which the exception
     * occurred
     * @return compliance standard internal name
     */
    public final String getCSName()
    {
        return this.m_cs_iname;
    }

    /**
     * Returns the compliance standard author
     * @return compliance standard author
     */
    public final String getCSAuthor()
    {
        return this.m_author;
    }

    /**
     * Returns the compliance standard version
     * @return compliance standard version
     */
    public final String getCSVersion()
    {
        return this.m_version;
    }

    /**
     * Stores attributes for an exception
     * @param cs_iname - compliance standard internal name
     * @param author   - compliance standard author 
     * @param version  - compliance standard version
     * @param errorType - error type
     * @param message   - error message
     */
    public final void saveData(String cs_iname, String author,
			String version, byte errorType, String message)
    {
        // Public and non-final in effect, so a caller can overwrite every attribute after
        // construction; all five fields are replaced together.
        this.m_cs_iname = cs_iname;
        this.m_author = author;
        this.m_version = version;
        this.m_errorMsg = message;
        // Any byte other than COMPILE_ERROR or EVALUATE_ERROR is stored as UNKNOWN_ERROR, so
        // getErrorType only ever returns one of the three constants.
        if( errorType == COMPILE_ERROR)
        {
            this.m_errorType = COMPILE_ERROR;
        }
        else if( errorType == EVALUATE_ERROR)
        {
            this.m_errorType = EVALUATE_ERROR;
        }
        else              
        {
            this.m_errorType = UNKNOWN_ERROR;
        }
    }
}
