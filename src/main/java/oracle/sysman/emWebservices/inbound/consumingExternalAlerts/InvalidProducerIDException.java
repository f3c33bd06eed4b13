package oracle.sysman.emWebservices.inbound.consumingExternalAlerts;

/**
 * Thrown by the controlling machine or one of the state engines inside the associated state
 * machine when the producer id specified as part of the alert is not recognized.
 */
public class InvalidProducerIDException
extends InboundEventProcessorException
{
	/**
	 * A subclass of InboundEventProcessorException, so catching the superclass also catches this
	 * exception.
	 */
	static final long serialVersionUID = 3333L;

	public InvalidProducerIDException(Exception e)
	{
		super(e);
	}

	/**
	 * Constructs an instance of <code>InvalidProducerIDException</code> with the specified detail message.
	 * @param msg the detail message.
	 */
	public InvalidProducerIDException(String msg)
	{
		super(msg);
	}
}
