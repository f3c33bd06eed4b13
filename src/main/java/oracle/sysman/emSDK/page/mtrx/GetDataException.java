package oracle.sysman.emSDK.page.mtrx;

/**
 * Exception class thrown by a Metrics databean instance in case of trouble
 * getting data.
 */
public class GetDataException extends Exception
{
	public GetDataException(Throwable ex)
	{
		// Only the message of the given throwable is kept; its stack trace is printed.
		super(ex.getMessage());
		// The stack trace is printed here because it is not chained: the cause is not passed to
		// super, so getCause stays null. The ex argument must not be null.
		ex.printStackTrace();
	}

	public GetDataException(String msg)
	{
		super(msg);
	}

	public GetDataException()
	{
	}
}
