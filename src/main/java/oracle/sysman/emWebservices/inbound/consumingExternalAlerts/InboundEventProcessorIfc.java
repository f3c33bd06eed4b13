package oracle.sysman.emWebservices.inbound.consumingExternalAlerts;

import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.genericImpl.AuthenticationException;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.genericImpl.SystemException;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts.TargetBlackedOutException;

/**
 * This is the interface used by third party beloging to the entire
 * spectrum of developers to push new events.
 */
public interface InboundEventProcessorIfc
{

	/**
	 * Logs the given external alert. It 
	 * is important to note that the method must ensure that the 
	 * alert holds 
	 * valid target name, target type, category, 
	 * metric name, severiy and producer id recognized by the application 
	 * at the time <code>notify()</code> was invoked. If not the method 
	 * throws the appropriate exeception.
	 * 
	 * @param alert The newly obtained external event that needs to be recorded
	 * @return Returns the guid that can be used to trace the alert in the repository. 
	 * @throws InvalidTargetTypeException
	 * @throws InvalidTargetInstanceException
	 * @throws InvalidCategoryException
	 * @throws InvalidMetricException
	 * @throws InvalidSeverityException
	 * @throws InvalidProducerIDException
   * @throws TargetBlackedOutException
	 * @throws SystemException
	 */
	public String notify(Alert alert)
	throws 
	InvalidProducerIDException, 
	InvalidTargetTypeException, 
	InvalidTargetInstanceException, 
	InvalidCategoryException, 
	InvalidMetricException, 
	InvalidSeverityException, 
	SystemException,
	AuthenticationException,
	AuthorizationException,
	TargetBlackedOutException;
}
