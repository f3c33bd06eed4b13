package oracle.sysman.eml.ecm.patch.repaccess;

/**
 * This class contains the home, platform info.
 */
public class HomePlatformInfo
{

    /**
     * Constructor
     */
    public HomePlatformInfo() {
       // Starts empty; getFormattedMessage returns an empty string until a home is added.
       homes = new java.util.Vector() ;
    }

    /**
     * Message level for information messages.
     */
    public static final String INFORMATION  = "INFO" ;
    /**
     * Message level for error messages.
     */
    public static final String ERROR  = "ERR" ;

    /**
     * Set message
     * @param message
     */
    public void setMessage(String message)
    {
        _message = message;
    }
    /**
     * Get message.
     * @return String - return the message
     */
    public String getMessage()
    {
        return _message;
    }

    
    /**
     * Set message Level.
     * @param mesgLevel
     */
    public void setMessageLevel(String mesgLevel)
    {
        this._messageLevel = mesgLevel;
    }

    /**
     * Get message Level.
     * @return String
     */
    public String getMessageLevel()
    {
        return this._messageLevel ;
    }

    /**
     * Set message Header
     * @param messageHeader
     */
    public void setMessageHeader(String messageHeader)
    {
        _messageHeader = messageHeader;
    }
    
    /**
     * Get message Header
     * @return String
     */
    public String getMessageHeader()
    {
        return _messageHeader;
    }

    /**
     * Add host and directory string
     * @param host 
     * @param directory
     */
    public void addHostDirectory( String host, String directory )
    {
        String[] home = new String[2] ;
        home[0] = host ;
        home[1] = directory ;
        // A null host or directory is stored as is and later prints as "null" in the formatted
        // message.
        homes.add(home) ;
    }

    /**
     * Get formatted message
     * @return String
     */
    public String getFormattedMessage()
    {
        StringBuffer mesg = new StringBuffer();
        
        // Each home is a two-element array of host then directory, as built by addHostDirectory;
        // the list is rendered in insertion order.
        int len = homes.size() ;
        String home[] = null ;

        for (int i=0; i< len; i++)
        {
            home = (String[]) homes.get(i);
            // The HTML opening and the message are emitted only when at least one home exists, so
            // with no homes the result is an empty string, not an empty list.
            if (i==0)
            {
                mesg.append( "<html> " + getMessage() + "<ul>");
            }
            mesg.append("<li>" + home[0]+ "-" +home[1] + "</li>");
        }
        // A non-empty buffer means the opening tags were written, so the closing tags are added
        // only in that case.
        if (mesg.length() > 0)
        {
            mesg.append("</ul></html>");
        }
        return mesg.toString();
    }

    private String _message ;
    private String _messageLevel ;
    private String _messageHeader ;
    private java.util.Vector homes ;
}
