/*
 * Carries a numeric error category and message for the association loader. getMessage returns the
 * same text as toString: a fixed header, the code, a vertical bar, then the message. For example,
 * code 300 with "x" gives "ASSOC_DIRECT_LOADER_ERROR_HEADER::300|x".
 */
package oracle.sysman.emdrep.dbjava.loader;

public class AssocDirectLoaderException extends Exception
{
	private final static String  ASSOC_DIRECT_LOADER_ERROR_HEADER = "ASSOC_DIRECT_LOADER_ERROR_HEADER::";
	
	public static final int    XML_PARSE_ERROR             = 100;
	public static final int    DB_CONNECTION_FAILURE       = 200;
	public static final int    DUPLICATE_ASSOC							= 300;
	public static final int    FAIL_GET_TYPE_META_VER		= 400;
	public static final int    OTHER_REPO_ERROR     			= 900;
	

	private int    errCode=0;
	private String errMsg=null;

	/**
	 * Nothing is passed to the superclass, which is why getMessage is overridden to supply the
	 * text.
	 */
	AssocDirectLoaderException( int errorcode, String msg )
	{
		errCode = errorcode;
		errMsg = msg;
	}

	public String toString()
	{
		return ASSOC_DIRECT_LOADER_ERROR_HEADER + 
			errCode + "|" + errMsg;
	}

	public String getMessage()
	{
		String msg = toString();
		return msg;
	}

}
