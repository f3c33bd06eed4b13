package oracle.sysman.eml.ecm.compliance.parser;

import java.util.List;

/**
 * List of Parameter children, each read as a ParameterOverrideT rather than a ParameterT.
 */
public interface ParameterOverrideListT {
                               
 	/**
	 * Get the value of the Parameter element
	 *
	 * @return List of ParameterOverrideT
 	 * 
 	 */
	
	public List getParameter();
	
}
