package oracle.sysman.emSDK.sec.auth;

/**
 * An exception that is thrown when a user is not a valid
 * Enterprise Manager User.
 *
 */
public class InvalidEMUserException extends Exception
{
	public static int INVALID_USER = 0;
	public static int REQUIRE_MORE_PRIV = 1;
	public static int SYSDBA_SYSOPER_NEEDED = 2;

	int m_errcode = 0;


  /**
   * Instantiates a new <code>InvalidEMUserException</code>.
   */
	public InvalidEMUserException()
	{
		super();
	}

	public InvalidEMUserException(int ec)
	{
		super();
		m_errcode = ec;
	}

  /**
   * Instantiates a new <code>InvalidEMUserException</code>.
   *
   * @param message The description of the exception.
   */
	public InvalidEMUserException(String message)
	{
    super(message);
	}

  /**
   * Instantiates a new <code>InvalidEMUserException</code>.
   *
   * @param message
   * @param e
   */
	public InvalidEMUserException(String message, Exception e)
	{
    super(message, e);
	}


  /**
   * Instantiates a new <code>InvalidEMUserException</code>.
   *
   * @param message
   * @param e
   * @param errorcode
   */
	public InvalidEMUserException(String message, Exception e, int errorcode)
	{
    super(message, e);
    m_errcode = errorcode;
	}

	public int getErrorCode()
	{
		return m_errcode;
	}


}
