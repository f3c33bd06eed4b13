package oracle.sysman.eml.ecm.compliance.parser;

/**
 * Overrides one parameter by name, giving either a literal value or a reference, all held as
 * attributes.
 */
public interface ParameterOverrideT {
                               
	/**
	 * Set the name attribute
	 * 
	 */
	public void setName(String name);
	
	/**
	 * Get the value of the name attribute
	 * 
	 */
	public String getName();
	
	/**
	 * Set the value attribute
	 * 
	 */
	public void setValue(String value);
	
	/**
	 * Get the value of the value attribute
	 * 
	 */
	public String getValue();
	
	
	/**
	 * Set the reference attribute
	 * 
	 */
	public void setReference(String ref);

	/**
	 * Get the value of the reference attribute
	 * 
	 */
	public String getReference();

}
