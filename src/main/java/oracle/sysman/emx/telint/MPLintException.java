package oracle.sysman.emx.telint;

/**
 * This is a class which represents a MPLint run-time exception.
 */
public class MPLintException extends RuntimeException
{
	public MPLintException(String msg)
	{
		super(msg);
	}

	public MPLintException()
	{
		super();
	}

}
