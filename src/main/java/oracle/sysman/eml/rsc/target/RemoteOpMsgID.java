package oracle.sysman.eml.rsc.target;

/**
 * Holds the message keys for RemoteOpMsg as constants. Each constant's value equals its own name,
 * so a caller can pass, for example, RemoteOpMsgID.ERR_NOFILE straight to getString on the bundle
 * and receive "File name argument is not set.". When a constant is renamed, its string value and
 * the matching key in RemoteOpMsg have to change along with it, or the lookup stops finding the
 * message. The class holds only static String fields and is never instantiated by anything shown
 * here.
 */
public class RemoteOpMsgID
{
	/**
	 * The repository has not been connected.
	 */
	public static final String ERR_NOREPCON = "ERR_NOREPCON";

	/**
	 * No target is given to the remote operation.
	 */
	public static final String ERR_NOTARGET = "ERR_NOTARGET";

	/**
	 * No credentials are given to the remote operation.
	 */
	public static final String ERR_NOCREDENTIALS = "ERR_NOCREDENTIALS";

	/**
	 * No file is given to the remote operation.
	 */
	public static final String ERR_NOFILE = "ERR_NOFILE";

	/**
	 * No file directory is given to the remote operation.
	 */
	public static final String ERR_NODIR = "ERR_NODIR";

	/**
	 * No URL is retrieved from the repository.
	 */
	public static final String ERR_NOURL = "ERR_NOURL";
	
	/**
	 * No remote client is created.
	 */
	public static final String ERR_NOCLIENT = "ERR_NOCLIENT";
	
	/**
	 * Some exception is thrown in the remote operation.
	 */
	public static final String ERR_REMOTEOPS = "ERR_REMOTEOPS";
	
	/**
	 * Some communication problem happened (i.e. no remote EMD).
	 */
	public static final String ERR_COMMEXCEPTION = "ERR_COMMEXCEPTION";

	/**
	 * We got an error from an external process.
	 */
	public static final String ERR_EXTERNAL = "ERR_EXTERNAL";

	/**
	 * It is not an external process and we got a error.
	 */
	public static final String ERR_NON_EXTERNAL = "ERR_NON_EXTERNAL";
    
    /**
     * The command process was not setuid to root. 
     */
    public static final String ERR_NOSETUID = "ERR_NOSETUID";
    
    /**
     * The specified user does not exist on this system. 
     */
    public static final String ERR_NOSUCHUSER = "ERR_NOSUCHUSER";
    
    /**
     * Verify that the user name and password are correct. 
     */
    public static final String ERR_BADPASSWORD = "ERR_BADPASSWORD";
                
    /**
     * You have specified a valid user name and password for the host, but the login process failed for an unknown reason. 
     */
    public static final String ERR_FAILEDRUN = "ERR_FAILEDRUN";
    
    /**
     * There are not enough available processes to run the command on the remote host. 
     */
    public static final String ERR_FAILEDFORK = "ERR_FAILEDFORK";
    

    /**
     * There are not enough available processes to run the command on the remote host. 
     */
    public static final String ERR_FAILEDEXEC = "ERR_FAILEDEXEC";

    
    /**
     * Something, possibly human intervention, stopped the remote command before completion on the remote system.  
     */
    public static final String ERR_INTERRUPTED = "ERR_INTERRUPTED";
    
    /**
     * Remote operation failed due to unknown reason.
     */
        public static final String ERR_CONNUNKNOWN = "ERR_CONNUNKNOWN";

	/**
     * The archived log destinations are not accessible for cloning a RAC database.
     */
    public static final String ERR_ARCHIVE_DIR_ACCESS = "ERR_ARCHIVE_DIR_ACCESS";

}
