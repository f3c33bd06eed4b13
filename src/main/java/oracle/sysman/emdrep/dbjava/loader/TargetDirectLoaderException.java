/*
 * Carries one of the numeric category codes below plus a text message, and getMessage and toString
 * report both in one fixed format.
 */
package oracle.sysman.emdrep.dbjava.loader;

public class TargetDirectLoaderException extends Exception
{
	private static final String TARGET_DIRECT_LOADER_ERROR_HEADER
	    = "TARGET_DIRECT_LOADER_ERROR_HEADER::";

	public static final int XML_PARSE_ERROR = 100;
	public static final int DB_CONNECTION_FAILURE = 200;
	public static final int DUPLICATE_TARGET = 300;
	public static final int FAIL_GET_TYPE_META_VER = 400;
	public static final int FAIL_GET_CRED_SET_INFO = 500;
	public static final int OTHER_REPO_ERROR = 900;

	private int errCode = 0;
	private String errMsg = null;

	TargetDirectLoaderException(int errorcode, String msg)
	{
		errCode = errorcode;
		errMsg = msg;
	}

	/**
	 * For example, code 300 with the message "Duplicate target (a, t)" gives
	 * TARGET_DIRECT_LOADER_ERROR_HEADER::300|Duplicate target (a, t).
	 */
	public String toString()
	{
		return TARGET_DIRECT_LOADER_ERROR_HEADER + errCode + "|" + errMsg;
	}

	public String getMessage()
	{
		return toString();
	}

}
