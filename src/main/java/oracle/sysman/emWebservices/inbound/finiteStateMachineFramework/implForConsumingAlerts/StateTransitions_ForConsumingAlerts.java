package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts;

import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.AbstractStateTransitions;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.ExecutionContext;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.InitialState;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.InputEvent;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.NegatorRuleWrapper;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.Rule;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.RuleEvaluationException;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.RuleSet;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.State;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.TransitionHandler;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.genericImpl.Authentication_State;

/**
 * The transitions of consuming an external alert:
 * <pre>
 * Initial -> Authentication -> ValidateAlert -> (first rule that holds)
 *   target blacked out                                  -> LogError_TargetBlackedOut
 *   target down, metric not Response/Status             -> LogError_TID_MINRM
 *   generic metric, producer ID not recognized          -> LogError_PIINRIEM
 *   generic metric, its definition exists               -> LogAlertFor_GenericMetric
 *   generic metric                                      -> LogError_AHM_MIG_GMDNE
 *   a core metric                                       -> LogError_AlertFor_CoreEMMetric
 *   integrator-defined metric, keys match               -> LogAlertFor_IntegMetric
 *   integrator-defined metric                           -> LogError_AFIDM_IDMDE_KDNM
 *   producer ID not recognized                          -> LogError_MIID_IDMDNE_PIINRIEM
 *   generic metric definition exists                    -> LogAlertFor_GenericMetric
 *   otherwise                                           -> LogError_AFIDM_IDMDNE_GMDNE
 * LogAlertFor_* -> ReturnAlertGUID -> End
 * </pre>
 * The error states throw, so they have no transitions of their own.
 */
public class StateTransitions_ForConsumingAlerts extends AbstractStateTransitions
{
  public InitialState getInitialState()
  {
    return new InitialState_ForConsumingAlerts();
  }

  protected void buildHandlerChain()
  {
    State returnGUID = new ReturnAlertGUID_State();
    State logGeneric = new LogAlertFor_GenericMetric_PermitNotifications_State();
    State logInteg = new LogAlertFor_IntegMetric_PermitNotifications_State();

    addHandler(new Handler(InitialState_ForConsumingAlerts.class,
                           new Object[] { new Always(), new Authentication_State() }));
    addHandler(new Handler(Authentication_State.class,
                           new Object[] { new TT_ValidateAlertStateRule(), new ValidateAlert_State() }));

    Rule generic = new AssertAlertHasGenericMetric_Rule();
    Rule producerUnknown = new NegatorRuleWrapper(new AssertProducerID_isRecognizedInEM_Rule());
    Rule genericDefined = new AssertGenericMetricDefinitionExistInRepo_Rule();
    Rule integ = new AssertMetricIntegratorDefined_Rule();
    addHandler(new Handler(ValidateAlert_State.class, new Object[] {
      new TT_ThrowError_TargetIsBlackedOut_Rule(), new LogError_TargetBlackedOut_State(),
      new TT_ThrowError_TID_MINRM_Rule(), new LogError_TID_MINRM_State(),
      new And(generic, producerUnknown), new LogError_PIINRIEM_State(),
      new And(generic, genericDefined), logGeneric,
      generic, new LogError_AHM_MIG_GMDNE_State(),
      new AssertMetricCoreEMDefinedMetric_Rule(), new LogError_AlertFor_CoreEMMetric_State(),
      new And(integ, new AssertMetricAlertKeysMatch_Rule()), logInteg,
      integ, new LogError_AFIDM_IDMDE_KDNM_State(),
      producerUnknown, new LogError_MIID_IDMDNE_PIINRIEM_State(),
      genericDefined, logGeneric,
      new Always(), new LogError_AFIDM_IDMDNE_GMDNE_State() }));

    Rule logged = new Always();
    addHandler(new Handler(LogAlertFor_GenericMetric_PermitNotifications_State.class, new Object[] { logged, returnGUID }));
    addHandler(new Handler(LogAlertFor_IntegMetric_PermitNotifications_State.class, new Object[] { logged, returnGUID }));
    addHandler(new Handler(ReturnAlertGUID_State.class, new Object[] { logged, new EndState_ForConsumingAlerts() }));
  }

  /** The transitions from one state: rules and their next states, in pairs, tried in order. */
  private static class Handler extends TransitionHandler
  {
    Handler(Class from, Object[] ruleStatePairs)
    {
      setPrototypeState(from);
      RuleSet rules = new RuleSet();
      for (int i = 0; i < ruleStatePairs.length; i += 2)
      {
        rules.addRule((Rule)ruleStatePairs[i]);
        addStateForRule((Rule)ruleStatePairs[i], (State)ruleStatePairs[i + 1]);
      }
      setRuleSet(rules);
    }

    protected void buildRuleSetAndStateMap() {}
  }

  /** Holds always. */
  private static class Always extends Rule
  {
    Always()
    {
      super("Always");
    }

    public boolean evaluate(InputEvent input, ExecutionContext context)
    {
      return true;
    }
  }

  /** Holds when both rules hold (the second is not evaluated when the first does not). */
  private static class And extends Rule
  {
    private Rule first;
    private Rule second;

    And(Rule first, Rule second)
    {
      super(first.getID() + "_AND_" + second.getID());
      this.first = first;
      this.second = second;
    }

    public boolean evaluate(InputEvent input, ExecutionContext context) throws RuleEvaluationException
    {
      return first.evaluate(input, context) && second.evaluate(input, context);
    }
  }
}
