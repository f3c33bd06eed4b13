package oracle.sysman.eml.ecm.compliance.parser;

import java.util.List;

/**
 * List view of repeated Keyword child elements.
 */
public interface KeywordListT {
                               
 	/**
	 * Get the value of the Keyword element
	 *
	 * @return List of Java.lang.String
 	 * 
 	 */
	
	public List getKeyword();
	
}
