package oracle.sysman.eml.ecm.compliance.parser;

/**
 * Element with text content plus two optional attributes that fall back to defaults when absent.
 */
public interface LinkTemplateT {
                               
	/**
	 * Set the value of the LinkTemplateT element
	 * 
 	 */
	public void setValue(String value);
    /**
	 * Get the value of the LinkTemplateT element
	 *
	 * @return String
 	 * 
 	 */
	public String getValue();

	/**
	 * Set the encode attribute
	 * 
	 */
	public void setEncode(String value);
	
	/**
	 * Get the value of the encode attribute
	 * 
	 */
	public String getEncode();
	
	/**
	 * Set the isEMPage attribute
	 * 
	 */
	public void setIsEMPage(String value);
	
	/**
	 * Get the value of the isEMPage attribute
	 * 
	 */
	public String getIsEMPage();
	
}
