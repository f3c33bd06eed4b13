package oracle.sysman.emWebservices.inbound.consumingExternalAlerts;

/**
 * Thrown by the controlling machine or one of the state engines inside the associated state
 * machine when the category specified as part of the alert is not recognized.
 */
public class InvalidCategoryException
extends InboundEventProcessorException
{
	/**
	 * A subclass of InboundEventProcessorException, so catching the superclass also catches this
	 * exception.
	 */
	static final long serialVersionUID = 1111L;

	public InvalidCategoryException(Exception e)
	{
		super(e);
	}

	/**
	 * Constructs an instance of <code>InvalidCategoryException</code> with the specified detail message.
	 * @param msg the detail message.
	 */
	public InvalidCategoryException(String msg)
	{
		super(msg);
	}
}
