package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework;

import java.util.HashMap;

/**
 *	A strategy class which determines the next state following the current State.
 *	The StateTransitions subsystem is built up as a chain of logically related
 *	TransitionHandler instances.
 * 	
 *	@see oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.StateTransitions
 */
public abstract class TransitionHandler {
	
	/**
	 * A singly linked chain. addHandler walks it recursively, so adding a handler takes time
	 * proportional to the chain length.
	 */
	protected TransitionHandler nextHandler;
	protected Class prototypeState;
	protected RuleSet ruleSet;
  /**
   * The map is keyed by Rule identity, since Rule does not override equals or hashCode.
   */
  protected HashMap ruleStateMap = new HashMap();
	
	/**
	 * buildRuleSetAndStateMap runs before subclass field initializers, but after ruleStateMap
	 * above has been created, so addStateForRule works here. It must also set ruleSet and
	 * prototypeState, otherwise canHandle matches nothing and generateNextStateUsing throws
	 * NullPointerException.
	 */
	public TransitionHandler(){
    buildRuleSetAndStateMap();
  }

	/**
	 * Returns the state which follows from the current state.
	 *
	 * @param ie The current input event.
	 * @param currentState Instance of current state.
	 * @param ecParam The execution context for the indicated state (generally available through the framework).
	 * @return A reference to the State instance to follow the
	 *		current state.
	 * @exception HandlerNotDefinedException Indicates that no handler in the chain can handle the current state.
	 * @exception NoStateAvailableException Indicates that there was no state defined for the
	 *		current state.
	 */
	public State getNextStateFor( InputEvent ie, State currentState, ExecutionContext ecParam ) 
				throws HandlerNotDefinedException, NoStateAvailableException {
		// The first handler whose prototype class matches wins, so if two handlers share a class,
		// the later one is never used.
		if( canHandle( currentState ) ) {
			return generateNextStateUsing( ie, ecParam );
		}
		else {
			// Check if a next handler has been set
			if( getNextHandler() != null ) {
				// Delegate to next handler
				return getNextHandler().getNextStateFor(ie, currentState, ecParam);
			}
			else {
				// The handler was not defined!
				throw new HandlerNotDefinedException("No handler has been defined to handle state: " + currentState.toString());
			}
		}
	}

	/**
	 * Add the handler to the end of the chain.
	 */
	public void addHandler( TransitionHandler h ) {
		if( getNextHandler() == null ) {
			// Adding the same handler twice would make the chain loop forever when an unmatched
			// state is passed down it.
			nextHandler = h;
		}
		else {
			getNextHandler().addHandler( h );
		}
	}
	
	protected TransitionHandler getNextHandler() { return nextHandler; }
	
	protected Class getPrototypeState() { return prototypeState; }
	
	protected boolean canHandle( State s ) {
		// Requires an exact class match, so a subclass of the prototype state is not handled. A
		// null state throws NullPointerException.
		return ( s.getClass().equals( getPrototypeState() ) );
	}

  /** 
   * Looks up the State mapped to the first rule matching the input event
   * and execution context.
   *
   * @param ie The current input event.
   * @param ecParam The execution context for the indicated state (generally available through the framework).
   * @return a reference to a State that follows from the
   *		current state.
   * @exception NoStateAvailableException Indicates that there was no state defined
   *		for the current state.
   */
	protected State generateNextStateUsing( InputEvent ie, ExecutionContext ecParam )
				throws NoStateAvailableException {
		try {
      Rule rule = ruleSet.findMatchingRule(ie, ecParam);
      State state = getStateForRule(rule);
      // A rule that matched but was never given a state through addStateForRule ends up here.
      if(state == null){
        //we found a suitable rule, but it was not in our map
        throw new NoStateAvailableException("No State available for current state = " + prototypeState.toString()
          + " InputEvent = " + ie.toString() + " ExecutionContext = " + ecParam.toString());
      }
      else{
        return state;
      }
		} catch (RuleEvaluationException e) {
      //convert the rule's exception to a NoStateAvailableException
      //for processing by the framework
      throw new NoStateAvailableException(e);
    }
    catch (NoRuleAvailableException e){
      //no rule matched the input event and context
      throw new NoStateAvailableException(e);
    }
	}
  
  protected State getStateForRule(Rule r){
    return (State)ruleStateMap.get(r);
  }
  
  protected abstract void buildRuleSetAndStateMap();
  
  /**
   * Mapping the same rule again replaces its earlier state.
   */
  protected void addStateForRule(Rule r, State s){
    ruleStateMap.put(r,s);
  }
  
  protected void setRuleSet(RuleSet ruleSet){
    this.ruleSet = ruleSet;
  }
  
  protected void setPrototypeState(Class prototypeState){
    this.prototypeState = prototypeState;
  }
}
