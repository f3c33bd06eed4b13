/*
 * Named fields that make up one input to the state machine, looked up by name.
 */
package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework;

public interface InputEvent{

    public EventField[] getAllFields();
    
    public void addField(EventField field);
    
    public String toString();
    
    public EventField getFieldWithName(String nameOfField);
}
