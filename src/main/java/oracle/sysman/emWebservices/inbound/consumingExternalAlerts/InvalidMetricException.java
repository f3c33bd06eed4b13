package oracle.sysman.emWebservices.inbound.consumingExternalAlerts;

/**
 * Thrown by the controlling machine or one of the state engines inside the associated state
 * machine when the metric specified as part of the alert is not recognized.
 */
public class InvalidMetricException
extends InboundEventProcessorException
{
	/**
	 * A subclass of InboundEventProcessorException, so catching the superclass also catches this
	 * exception.
	 */
	static final long serialVersionUID = 2222L;

	public InvalidMetricException(Exception e)
	{
		super(e);
	}

	/**
	 * Constructs an instance of <code>InvalidMetricException</code> with the specified detail message.
	 * @param msg the detail message.
	 */
	public InvalidMetricException(String msg)
	{
		super(msg);
	}
}
