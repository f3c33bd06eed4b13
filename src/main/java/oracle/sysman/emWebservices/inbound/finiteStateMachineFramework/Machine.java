package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework;

public class Machine {
	
	public Machine() {}

  /**
   * Each input event moves to the next state first, then runs that state. A result comes back only
   * through EndOfTransitionsException, because the loop throws as soon as it reaches an EndState.
   * The final else branch is reached only if the feeder yields no events and the initial state is
   * an EndState.
   */
  public ExecutionResult executeUsing(MachineDataFeeder dataFeeder, StateTransitions transitions,
                        ExecutionContext context)
      throws StateExecutionException, NoStateAvailableException, CorruptDataSetException, EndOfTransitionsException{
    InputEvent inputEvent;
    State currentState = transitions.getInitialState();
    // A null event from the feeder ends the input. hasMoreInput is not consulted.
    while((inputEvent = dataFeeder.getNextInputEvent()) != null){
      currentState = transitions.getNextStateFor(inputEvent, currentState, context);
      //if we have found an end state, we need to 
      //stop processing transitions and hand back the result
      //held by the context
      if(currentState instanceof EndState){
        throw new EndOfTransitionsException(context.getResult());
      }
      currentState.executeUsing(context, inputEvent);
    }
    //if we have exhausted the input events and we are not at an end state,
    //this is an unexpected end
    if(!(currentState instanceof EndState)){
      // Reached whenever input runs out before an EndState. The initial state itself counts here.
      throw new UnstableMachineStateException("Unexpected end of input. State transitions have not completed.");
    }
    else{
      return context.getResult();
    }    
  }
}
