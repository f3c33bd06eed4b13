/*
 * Signals that no rule in a set matched an input event, carrying either a message or a wrapped
 * cause.
 */
package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework;

public class NoRuleAvailableException extends FSMException {

    // Need this to satisfy the compiler
    static final long serialVersionUID = 4L;

    public NoRuleAvailableException(Exception e){
        super(e);
    }

    public NoRuleAvailableException(String msg){
        super(msg);
    }
}
