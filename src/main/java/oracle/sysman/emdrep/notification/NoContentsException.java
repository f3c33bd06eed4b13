/*
 * Checked exception whose only state is the reason text, handed to Exception.
 */
package oracle.sysman.emdrep.notification;

public class NoContentsException extends Exception
{
	public NoContentsException(String reason)
	{
		super(reason);
	}


}
