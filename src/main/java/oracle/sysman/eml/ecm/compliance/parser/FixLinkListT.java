package oracle.sysman.eml.ecm.compliance.parser;

import java.util.List;

/**
 * Holds a repeating list of FixLink elements.
 */
public interface FixLinkListT 
{    
    /**
     * This method returns a Java List.
     * Returned list is live and can be directly 
     * 'get', 'set', 'add', 'remove' etc.
     * objects of FixLink type.
     *
     * @return the FixLink List object.
     **/
    List getFixLink();
}
