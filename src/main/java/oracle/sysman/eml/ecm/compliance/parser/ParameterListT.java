package oracle.sysman.eml.ecm.compliance.parser;

import java.util.List;

/**
 * List view of repeated Parameter child elements, each a ParameterT.
 */
public interface ParameterListT {
                               
 	/**
	 * Get the value of the Parameter element
	 *
	 * @return List of ParameterT
 	 * 
 	 */
	
	public List getParameter();
	
}
