package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework;

/**
 *	Defines a String description of a field along with its value.
 */

public class EventField {

	private String mName;
	private Object mValue;
	
	public EventField(String name, Object value){
		setName(name);
		setValue(value);
	}

	public String getName() { return mName; }
	public Object getValue() { return mValue; }
	
	protected void setName( String name ) { mName = name; }
	protected void setValue( Object value ) { mValue = value; }
	
	public String toString(){
		// Describes the value as "null" if the value is null.
		String message = "Name = " + getName() + " Value = " + String.valueOf(getValue());
		return message;
	}
}
