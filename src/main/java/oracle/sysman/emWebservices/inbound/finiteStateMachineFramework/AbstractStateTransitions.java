/*
 * Base for state transitions that find the next state by walking a chain of TransitionHandler
 * objects, each tied to one current state class. Subclasses fill the chain in buildHandlerChain,
 * which the constructor calls before any subclass field initialisers have run.
 */
package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework;

public abstract class AbstractStateTransitions implements StateTransitions {

    protected TransitionHandler headHandler;
    
    protected AbstractStateTransitions() {
        buildHandlerChain();
    }
    
    public abstract InitialState getInitialState();

    protected abstract void buildHandlerChain();

    public State getNextStateFor(InputEvent ie, State currentState, ExecutionContext context)
          throws NoStateAvailableException {
        try {
            return getHeadHandler().getNextStateFor(ie, currentState, context);
        } catch (HandlerNotDefinedException hnde) {
            throw new NoStateAvailableException(hnde.toString());
        }
    }

    protected void addHandler(TransitionHandler handler) {
        //handlers are appended to the end of the chain in the order they are added
        if(getHeadHandler() == null) {
            setHeadHandler(handler);
        }
        else {
            getHeadHandler().addHandler(handler);
        }
    }

    protected TransitionHandler getHeadHandler() {
        return headHandler;
    }

    protected void setHeadHandler(TransitionHandler headHandler) {
        this.headHandler = headHandler;
    }
}
