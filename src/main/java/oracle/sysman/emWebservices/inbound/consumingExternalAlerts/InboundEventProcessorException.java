package oracle.sysman.emWebservices.inbound.consumingExternalAlerts;

/**
 * Is the super class for exceptions thrown by the InboundEventProcessorIfc.notify(Alert) method.
 */
public class InboundEventProcessorException
extends Exception
{
	/**
	 * This is the common superclass for the invalid-input exceptions, so a single catch of this
	 * type handles all of them, but not AuthorizationException.
	 */
	static final long serialVersionUID = 9999L;

	/**
	 * Constructs an instance of <code>InboundEventProcessorException</code> with the specified detail message.
	 * @param msg the detail message.
	 */
	public InboundEventProcessorException(String msg)
	{
		super(msg);
	}

	public InboundEventProcessorException(Exception e)
	{
		super(e);
	}
    
    public InboundEventProcessorException()
   	{
   		super();
   	}

	public InboundEventProcessorException(String message, Throwable cause) 
	{
		super(message, cause);
	}

	public InboundEventProcessorException(Throwable cause) 
	{
		super(cause);
	}
   	
}
