package oracle.sysman.emWebservices.inbound.consumingExternalAlerts;

import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.CorruptDataSetException;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.DataSet;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.EndOfTransitionsException;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.ExecutionContext;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.ExecutionContextFactory;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.ExecutionResult;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.Machine;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.MachineDataFeeder;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.MachineDataFeederFactory;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.NoStateAvailableException;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.StateExecutionException;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.StateTransitions;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.StateTransitionsFactory;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.genericImpl.AuthenticationException;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.genericImpl.SystemException;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts.ExecutionContext_ForConsumingAlerts;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts.ExecutionResult_ForConsumingAlerts;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts.TargetBlackedOutException;

import org.apache.log4j.Category;

/**
 * Implementation of InboundEventProcessorIfc that feeds incoming alerts into
 * the state machine for consuming external alerts.
 */
public class InboundEventProcessor
implements InboundEventProcessorIfc
{

	// Instance variables.
	private ExecutionContextFactory executionContextFactory;
	private MachineDataFeederFactory machineDataFeederFactory;
	private StateTransitions stateTransitions;
	/**
	 * The logger name says "webservices", not this class's package name "emWebservices", so
	 * logging configuration has to use the string exactly as written here.
	 */
	private Category category = Category.getInstance("oracle.sysman.webservices.inbound.consumingExternalAlerts.InboundEventProcessor");
	/**
	 * Constructs an instance of InboundEventProcessor.
	 */
	public InboundEventProcessor() throws InstantiationException
	{

		// Each factory is resolved from a name that Constants.getProperty maps to an
		// implementation class. Any InstantiationException or RuntimeException here is logged and
		// rethrown as an InstantiationException, so construction either succeeds completely or
		// fails.
		try
		{ // Retrieve services required to fulfill the request to consume an alert.
			// Machine execution context. Used to pass
			// contextual information to each state in the incoming events state machine.
			executionContextFactory = ExecutionContextFactory.newExecutionContextFactoryFor("ExecutionContextFactoryForConsumingExternalAlerts"); 
			category.debug("InboundEventProcessor() >> Instantiated ExecutionContextFactory.");
			machineDataFeederFactory = MachineDataFeederFactory.newMachineDataFeederFactoryFor("MachineDataFeederFactoryForConsumingExternalAlerts");
			category.debug("InboundEventProcessor() >> Instantiated MachineDataFeederFactory.");
			StateTransitionsFactory stateTransitionsFactory =  StateTransitionsFactory.newStateTransitionsFactoryFor("StateTransitionsFactoryForConsumingAlerts");
			category.debug("InboundEventProcessor() >> Instantiated StateTransitionsFactory.");
			stateTransitions = stateTransitionsFactory.getStateTransitionsInstance();
			category.debug("InboundEventProcessor() >> Instantiated StateTransitions.");
		}
		catch(InstantiationException e)
		{
			String msg = "Unable to instantiate implementation of the InboundEventProcessor service.";
			category.fatal(getClass().toString() + "::notify(Alert) >> " + msg, e);
			throw e;  
		}
		catch(RuntimeException e)
		{
			String msg = "Unable to instantiate implementation of the InboundEventProcessor service.";
			category.fatal(getClass().toString() + "::notify(Alert) >> " + msg, e);
			throw new InstantiationException(msg + "\n" + e.toString());
		}
	}

	/**
	 * Logs the given external event. It is important to note that the method must 
	 * ensure that the alert holds valid target name, target type, category, metric name, 
	 * severiy and producer id recognized by the application at the time <code>notify()</code> 
	 * was invoked.
	 * If not the method throws the appropriate exeception.
	 * 
	 * @param alert The newly obtained external event that needs to be recorded
	 * @return Returns the guid that can be used to trace the alert in the repository. 
	 * @throws InvalidTargetTypeException
	 * @throws InvalidTargetInstanceException
	 * @throws InvalidCategoryException
	 * @throws InvalidMetricException
	 * @throws InvalidSeverityException
	 * @throws InvalidProducerIDException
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
	TargetBlackedOutException
	{
		category.debug("Entered InboundEventProcessor::notify(Alert alert) >> Processing new alert \n" + alert.toString());

		try
		{
			// This guards against any of the services being null, which the constructor does not
			// check after resolving them.
			if((executionContextFactory == null) || (machineDataFeederFactory == null) || (stateTransitions == null))
			{
				// Unable to fulfill the request because one or more of the core services have not been initialized.
				String msg = "Unable to process event. Service implementation not initialized.";
				category.fatal(getClass().toString() + "::notify(Alert) >> " + msg);
				throw new  SystemException(msg);
			}

			// Create a new execution context.
			ExecutionContext exeCon = executionContextFactory.getExecutionContextInstance();
			// The cast assumes the configured factory produces the alert-specific context; any
			// other type throws ClassCastException, which becomes a SystemException below.
			ExecutionContext_ForConsumingAlerts customExeCon = (ExecutionContext_ForConsumingAlerts)exeCon;
			// The credentials go into the execution context, not the data set. An unset value
			// arrives as "", never null.
			customExeCon.setUsername(alert.getUsername());
			customExeCon.setPassword(alert.getPassword());
			// Feed the incoming external alert into the associated state machine.
			DataSet ds = new DataSet();
			// The feeder looks the alert up by the key "Alert", so this key must match what the
			// alert feeder reads.
			ds.addDataItem("Alert", alert);
			MachineDataFeeder dataFeeder = machineDataFeederFactory.getMachineDataFeederInstanceFor(ds);
			Machine machine = new Machine();
			// The machine signals normal completion by throwing EndOfTransitionsException, so a
			// plain return from this call means something went wrong.
			machine.executeUsing(dataFeeder, stateTransitions, customExeCon);
			// Statement should not be reached.
			String msg = "InboundEventProcessor::notify(Alert alert) >> Service to log an external alert mal-functioning. Error occured while processing alert \n" + alert.toString();
			category.error(msg);
			throw new SystemException(msg);
		}
		catch(StateExecutionException e)
		{
			String msg = getClass().toString() + "::notify(Alert) >> An exception occured while processing alert. Alert details below, followed by exception stack dump: " + alert.toString();
			category.fatal(msg, e);
			// A state's failure arrives wrapped as the cause. Each known type is unwrapped and
			// rethrown so callers see the specific exception, and any other cause becomes a
			// SystemException. The SystemException test comes before the authentication test, so
			// if one of these types extends another, the earlier branch wins.
			Throwable t = e.getCause();
			if(t != null)
			{
				if(t instanceof InvalidProducerIDException)             throw (InvalidProducerIDException)t;
				else if(t instanceof InvalidTargetTypeException)        throw (InvalidTargetTypeException)t;
				else if(t instanceof InvalidTargetInstanceException)    throw (InvalidTargetInstanceException)t;
				else if(t instanceof InvalidCategoryException)          throw (InvalidCategoryException)t;
				else if(t instanceof InvalidMetricException)            throw (InvalidMetricException)t;
				else if(t instanceof InvalidSeverityException)          throw (InvalidSeverityException)t;
				else if(t instanceof SystemException)                   throw (SystemException)t;
				else if(t instanceof AuthenticationException)           throw (AuthenticationException)t;
				else if(t instanceof AuthorizationException)            throw (AuthorizationException)t;
				else if(t instanceof TargetBlackedOutException)         throw (TargetBlackedOutException)t;
				else throw new SystemException(t);
			}
			else
			{
				throw new SystemException(msg + "\n" + e.toString());
			}
		}
		catch(NoStateAvailableException e)
		{
			String msg = getClass().toString() + "::notify(Alert) >> An exception occured while processing alert. Alert details below, followed by exception stack dump: " + alert.toString();
			category.fatal(msg, e);
			throw new SystemException(msg + "\n" + e.toString());
		}
		catch(CorruptDataSetException e)
		{
			String msg = getClass().toString() + "::notify(Alert) >> An exception occured while processing alert. Alert details below, followed by exception stack dump: " + alert.toString();
			category.fatal(msg, e);
			throw new SystemException(msg + "\n" + e.toString());
		}
		catch(EndOfTransitionsException e)
		{
			// This is the success path. The GUID comes from the result carried by the exception,
			// and the cast assumes the alert-specific result type.
			String msg = "InboundEventProcessor::notify(Alert) >> The following alert has been successfully logged in Enterprise Manager repository.\n" + alert.toString();
			category.debug(msg);
			ExecutionResult result = e.getResult();
			String guid = ((ExecutionResult_ForConsumingAlerts)result).getAlertGUID();
			return guid;
		}
		catch(RuntimeException e)
		{
			String msg = getClass().toString() + "::notify(Alert) >> An exception occured while processing alert. Alert details below, followed by exception stack dump: "+alert.toString();
			category.fatal(msg, e);
			throw new SystemException(msg + "\n" + e.toString());
		}
	}
}
