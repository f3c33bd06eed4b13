/*
 * Holds the per-alert state that rules and states pass along while one alert moves through the
 * machine. ExecutionContextFactory_ForConsumingAlerts makes a fresh instance for each alert, so
 * nothing carries over from one alert to the next. Rule results sit next to flags that say whether
 * they were computed, because a false value alone cannot tell "not evaluated" from "evaluated to
 * false". The result object is created with the context, and getResult always returns that same
 * object, which ReturnAlertGUID_State fills.
 */
package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts;

import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.ExecutionResult;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.genericImpl.ServiceExecutionContext;

/**
 * Execution context of consuming one external alert: what the rules have
 * found out about the alert (each with a flag telling whether it has been
 * evaluated yet, so a rule asks the repository only once), what the states
 * have logged, and the result handed back to the caller.
 */
public class ExecutionContext_ForConsumingAlerts extends ServiceExecutionContext
{
  /**
   * These two flags are public and read directly. Both start false, so each rule counts as
   * unevaluated until its setter marks it.
   */
  public boolean hasIsMetricIntegratorDefinedBeenEvaluated = false;
  public boolean hasDoesGenericMetricDefExistInRepoBeenEvaluated = false;

  private boolean metricIntegratorDefined;
  private boolean doesGenericMetricDefinitionExistInRepo;
  /**
   * Unlike the two flags above, this one is private and is read through
   * hasAlertProducerIDRecognizedInEMBeenSet.
   */
  private boolean hasAlertProducerIDRecognizedInEMBeenSet = false;
  private boolean alertProducerIDRecognizedInEM;
  private int numKeysInMetricDefinition;
  private int numberOfKeys;
  /**
   * Hex string set by AssertTargetUp_Rule and bound with HEXTORAW in ReturnAlertGUID_State. It
   * stays null until that rule runs.
   */
  private String targetGUID;
  /**
   * ReturnAlertGUID_State matches this against the violation key, binding a single space when it
   * is null or empty.
   */
  private String compositeKeyGUID;
  /**
   * Read by ReturnAlertGUID_State only to annotate its debug message.
   */
  private boolean severityDuplicate;
  private ExecutionResult_ForConsumingAlerts result = new ExecutionResult_ForConsumingAlerts();

  public ExecutionResult getResult()
  {
    return result;
  }

  public void setHasIsMetricIntegratorDefinedBeenEvaluated(boolean evaluated)
  {
    hasIsMetricIntegratorDefinedBeenEvaluated = evaluated;
  }

  /**
   * ReturnAlertGUID_State uses this to choose the alert's own category and metric name over the
   * generic ones.
   */
  public boolean isMetricIntegratorDefined()
  {
    return metricIntegratorDefined;
  }

  public void setMetricIntegratorDefined(boolean defined)
  {
    metricIntegratorDefined = defined;
  }

  public void setHasDoesGenericMetricDefExistInRepoBeenEvaluated(boolean evaluated)
  {
    hasDoesGenericMetricDefExistInRepoBeenEvaluated = evaluated;
  }

  public boolean doesGenericMetricDefinitionExistInRepo()
  {
    return doesGenericMetricDefinitionExistInRepo;
  }

  public void setDoesGenericMetricDefinitionExistInRepo(boolean exists)
  {
    doesGenericMetricDefinitionExistInRepo = exists;
  }

  public boolean hasAlertProducerIDRecognizedInEMBeenSet()
  {
    return hasAlertProducerIDRecognizedInEMBeenSet;
  }

  public void setHasAlertProducerIDRecognizedInEMBeenSet(boolean set)
  {
    hasAlertProducerIDRecognizedInEMBeenSet = set;
  }

  public boolean isAlertProducerIDRecognizedInEM()
  {
    return alertProducerIDRecognizedInEM;
  }

  public void setAlertProducerIDRecognizedInEM(boolean recognized)
  {
    alertProducerIDRecognizedInEM = recognized;
  }

  public int getNumKeysInMetricDefinition()
  {
    return numKeysInMetricDefinition;
  }

  public void setNumKeysInMetricDefinition(int numKeys)
  {
    numKeysInMetricDefinition = numKeys;
  }

  public int getNumberOfKeys()
  {
    return numberOfKeys;
  }

  public void setNumberOfKeys(int numKeys)
  {
    numberOfKeys = numKeys;
  }

  /**
   * The GUID of the alert's target, once a target rule has looked it up.
   */
  public String getTargetGUID()
  {
    return targetGUID;
  }

  public void setTargetGUID(String guid)
  {
    targetGUID = guid;
  }

  public String getCompositeKeyGUID()
  {
    return compositeKeyGUID;
  }

  public void setCompositeKeyGUID(String guid)
  {
    compositeKeyGUID = guid;
  }

  public boolean isSeverityDuplicate()
  {
    return severityDuplicate;
  }

  public void setSeverityDuplicate(boolean duplicate)
  {
    severityDuplicate = duplicate;
  }
}
