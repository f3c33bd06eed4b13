package oracle.sysman.emWebservices.inbound.consumingExternalAlerts;

/**
 * Thrown by the controlling machine or one of the state engines inside the associated state
 * machine when the target name specified as part of the alert does not correspond to a monitored
 * entity.
 */
public class InvalidTargetInstanceException
extends InboundEventProcessorException
{
	/**
	 * Signals an unknown target name. As a subclass of InboundEventProcessorException, a catch of
	 * the superclass also catches it.
	 */
	static final long serialVersionUID = 11111L;

	public InvalidTargetInstanceException(Exception e)
	{
		super(e);
	}

	/**
	 * Constructs an instance of <code>InvalidTargetInstanceException</code> with the specified detail message.
	 * @param msg the detail message.
	 */
	public InvalidTargetInstanceException(String msg)
	{
		super(msg);
	}
}
