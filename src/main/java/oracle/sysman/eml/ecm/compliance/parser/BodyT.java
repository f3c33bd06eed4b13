/*
 * Body of a standard: one mixed list of body elements.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import java.util.List;

public interface BodyT
{
    

    List getBodyElement();
    
}
