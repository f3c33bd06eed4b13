package oracle.sysman.emWebservices.inbound.consumingExternalAlerts;

/**
 * Thrown by the controlling machine or one of the state engines inside the associated state
 * machine when the severity specified as part of the alert is not recognized.
 */
public class InvalidSeverityException
extends InboundEventProcessorException
{
	/**
	 * A subclass of InboundEventProcessorException, so catching the superclass also catches this
	 * exception.
	 */
	static final long serialVersionUID = 4444L;

	public InvalidSeverityException(Exception e)
	{
		super(e);
	}

	/**
	 * Constructs an instance of <code>InvalidSeverityException</code> with the specified detail message.
	 * @param msg the detail message.
	 */
	public InvalidSeverityException(String msg)
	{
		super(msg);
	}
}
