package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts;

import java.util.Collection;
import java.util.HashMap;

import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.ExecutionResult;

/**
 * What consuming an alert gives back: the named result values, among them
 * the GUID under which the alert was logged.
 */
public class ExecutionResult_ForConsumingAlerts extends ExecutionResult
{
  public static final String ALERT_GUID = "AlertGUID";

  private HashMap results = new HashMap();

  public void put(String fieldName, Object value)
  {
    results.put(fieldName, value);
  }

  public Collection getAllResultObjects()
  {
    return results.values();
  }

  public Object get(String fieldName)
  {
    return results.get(fieldName);
  }

  public String getAlertGUID()
  {
    return (String)results.get(ALERT_GUID);
  }
}
