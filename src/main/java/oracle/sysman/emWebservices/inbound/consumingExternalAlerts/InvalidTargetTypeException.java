package oracle.sysman.emWebservices.inbound.consumingExternalAlerts;

/**
 * Thrown by the controlling machine or one of the state engines inside the associated state
 * machine when the target type specified as part of the alert does not correspond to a monitored
 * entity.
 */
public class InvalidTargetTypeException
extends InboundEventProcessorException
{
	/**
	 * Signals an unknown target type. As a subclass of InboundEventProcessorException, a catch of
	 * the superclass also catches it.
	 */
	static final long serialVersionUID = 22222L;

	public InvalidTargetTypeException(Exception e)
	{
		super(e);
	} 

	/**
	 * Constructs an instance of <code>InvalidTargetTypeException</code> with the specified detail message.
	 * @param msg the detail message.
	 */
	public InvalidTargetTypeException(String msg)
	{
		super(msg);
	}
}
