/*
 * Checks an incoming alert carried by an AlertInputEvent before the state machine goes on.
 * executeUsing first runs validateRequiredAlertFields, which rejects a blank target type, target
 * name or severity, or a category given without a metric name (or the reverse). That method also
 * writes defaults back onto the alert for an absent category and metric name, producer ID and
 * timestamp. validateSeverityLevel then matches the severity against a fixed list built once in a
 * static block. Every rejection is thrown as a StateExecutionException that wraps a more specific
 * invalid-field exception.
 */
package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.emWebservices.inbound.consumingExternalAlerts.Alert;
import oracle.sysman.emWebservices.inbound.consumingExternalAlerts.InvalidCategoryException;
import oracle.sysman.emWebservices.inbound.consumingExternalAlerts.InvalidMetricException;
import oracle.sysman.emWebservices.inbound.consumingExternalAlerts.InvalidProducerIDException;
import oracle.sysman.emWebservices.inbound.consumingExternalAlerts.InvalidSeverityException;
import oracle.sysman.emWebservices.inbound.consumingExternalAlerts.InvalidTargetInstanceException;
import oracle.sysman.emWebservices.inbound.consumingExternalAlerts.InvalidTargetTypeException;
import oracle.sysman.emWebservices.inbound.databaseConnectionService.ConnectionServiceWrapper;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.CorruptDataSetException;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.ExecutionContext;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.InputEvent;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.State;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.StateExecutionException;

import org.apache.log4j.Category;

/**
 * The <code>ValidateAlert</code> state. Execution succeeds when the following
 * conditions are satisified:
 * 1) The required fields of the Alert object are present (missing optional ones get defaults).
 * 2) The severity level specified in the Alert object is valid in Enterprise Manager.
 * 
 */
public class ValidateAlert_State extends State
{
	/**
	 * Allowed severity names, filled once when the class loads and then only read by every
	 * instance.
	 */
	private static Vector severityTypeList;

	static
	{
		// Splitting on a bare comma leaves a leading space on each token after the first ("
		// WARNING"), so every comparison must trim the list entry.
		String severityTypes = "CRITICAL, WARNING, INFORMATIONAL, CLEAR";
		String delimiter = ",";
		StringTokenizer tokenizer = new StringTokenizer(severityTypes, delimiter, false);
		severityTypeList = new Vector();
		
		while(tokenizer.hasMoreTokens())
		{
			severityTypeList.add(tokenizer.nextToken());
		}
	}
	
	private static Category logCategory = Category.getInstance("oracle.sysman.webservices.inbound.finiteStateMachineFramework.implForConsumingAlerts.ValidateAlert_State");

	//Ctors
	public ValidateAlert_State() {
		super("ValidateAlert_State");
	}

/**
 * Defines the action to be carried out upon entry to this state
 * @param ec	the execution context
 * @param ie 	the input event
 * @see oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.State#executeUsing(ExecutionContext, InputEvent)
 */
	public void executeUsing(ExecutionContext ec, InputEvent ie) throws StateExecutionException, CorruptDataSetException 
	{
		logCategory.debug("Entered ValidateAlert_State::executeUsing(ExecutionContext ec, InputEvent ie)");
	   // Runs before the severity is read so that a blank severity is rejected with its own
	   // message; it may also rewrite the category, metric name, producer ID and timestamp on the
	   // alert.
	   validateRequiredAlertFields(ec, ie);
		
      AlertInputEvent aie = (AlertInputEvent)ie;
		Alert alert = aie.getAlert();
      // Read here only to build the log and exception text below.
      String alertSeverity = alert.getSeverity().trim();
		
		if(!validateSeverityLevel(ec, ie))
		{
			
			logCategory.debug("Exiting ValidateAlert_State::executeUsing(ExecutionContext ec, InputEvent ie) after failed execution");
			logCategory.error("ValidateAlert_State::executeUsing(ExecutionContext ec, InputEvent ie) >> " + alertSeverity + " is not a valid severity level in Enterprise Manager.");
			
			// The specific cause is wrapped so that callers always see a StateExecutionException,
			// whichever field is invalid.
			StateExecutionException e = new StateExecutionException(new InvalidSeverityException(alertSeverity + " is not a valid severity level in Enterprise Manager."));
			throw e;
		}
		logCategory.debug("Exiting ValidateAlert_State::executeUsing(ExecutionContext ec, InputEvent ie) after successful execution");
	}

	/**
	 *  @see oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.State#getDatabaseConnection(ExecutionContext, InputEvent)
	 */
	protected Connection getDatabaseConnection(ExecutionContext ec, InputEvent ie)
		throws SQLException
	{
		// Ignores both arguments; the connection comes from the shared connection service.
		return ConnectionServiceWrapper.getConnection();
	}
	
	protected boolean validateSeverityLevel(ExecutionContext ec, InputEvent ie)
	{
		AlertInputEvent aie = (AlertInputEvent)ie;
		Alert alert = aie.getAlert();
      // Trimmed and then compared case-insensitively, so " warning " matches the list entry
      // "WARNING".
      String alertSeverity = alert.getSeverity().trim();
      
	  // Linear scan of four entries that returns true on the first match and false when none
	  // matches, as for "MAJOR".
	  Iterator iter = severityTypeList.iterator();
	  while(iter.hasNext())
	  {
	  	String stdSeverity = ((String)iter.next()).trim();
		
		if(stdSeverity.equalsIgnoreCase(alertSeverity))
		{
			return true;
		}
	  }
		
		return false;
	}
	
	protected void validateRequiredAlertFields(ExecutionContext ec, InputEvent ie)
	   throws StateExecutionException
	{
	   AlertInputEvent aie = (AlertInputEvent)ie;
		Alert alert = aie.getAlert();
	
	   String targetType = alert.getTargetType(); 
	   String targetName = alert.getTargetName();
	   String category = alert.getCategory();
	   boolean categorySpecified = false;
	   String metricName = alert.getMetricName();
	   boolean metricNameSpecified = false;	   
	   String producerID = alert.getProducerID();
	   String severity = alert.getSeverity();
	   Date timestamp = alert.getTimeStamp();
	   
	   // Checks run in a fixed order and the first failure throws, so an alert with both a blank
	   // target type and a blank severity reports only the target type.
	   if(targetType.equals(""))
	   {
		  Exception e = new InvalidTargetTypeException("TargetType is a required field. Cannot accept null target type.");
		  throw new StateExecutionException(e);
	   }
	
	   if(targetName.equals(""))
	   {
		  Exception e = new InvalidTargetInstanceException("TargetName is a required field. Cannot accept null target name.");
		  throw new StateExecutionException(e);
	   }
	   
	   if(!category.equals(""))
	   {
		   categorySpecified = true;		 		   
	   }
	   
	   if(!metricName.equals(""))
	   {
			metricNameSpecified = true;   	   	
	   }
	   
	   // Category and metric name must be given together: category "Load" with an empty metric
	   // name fails here, and the reverse case fails in the next check.
	   if(categorySpecified && !metricNameSpecified)
	   {
		  Exception e = new InvalidMetricException("If Category is specified, then MetricName must also be specified.");
		  throw new StateExecutionException(e);
	   }

	   if(!categorySpecified && metricNameSpecified)
	   {
		  Exception e = new InvalidCategoryException("If MetricName is specified, then Category must also be specified.");
		  throw new StateExecutionException(e);
	   }	      	   

	   // Both blank means a generic external alert; the defaults are written before the producer
	   // check so that it sees them.
	   if(!categorySpecified && !metricNameSpecified)
	   {
			alert.setCategory("GenericExternalAlertMetric");
			alert.setMetricName("Alert");	   
	   }	   
	   	   
	   // Reads the category and metric name back from the alert rather than from the locals, so
	   // the defaults set above count: a blank category, metric name and producer end up as
	   // GenericExternalAlertMetric, Alert and ORACLE.
	   if(producerID.equals(""))
	   {
			//An empty ProducerID is an error for every category except the generic
			//external alert, where ProducerID is optional.
			
			if(!alert.getCategory().equalsIgnoreCase("GenericExternalAlertMetric") ||
			   !alert.getMetricName().equalsIgnoreCase("Alert"))
			{					       	
				Exception e = new InvalidProducerIDException("ProducerID is a required field. Cannot accept null producer ID.");
				throw new StateExecutionException(e);
			}
			else
			{
				//Generic external alert without a ProducerID: default it to "ORACLE".
				alert.setProducerID("ORACLE");
			}
	   }
	   
	   // Only emptiness is checked here; whether the value is a known level is left to
	   // validateSeverityLevel.
	   if(severity.equals(""))
	   {
			Exception e = new InvalidSeverityException("Severity is a required field. Cannot accept null severity.");
			throw new StateExecutionException(e);	   
	   }

		// A missing timestamp is replaced with the time of validation instead of being rejected.
		if(timestamp == null)
		{
			alert.setTimeStamp(new Date());
		}	   
	}	
}
