/*
 * Binds a Rule element in the ConfigStd namespace to the RuleT accessors; BodyTImpl creates one
 * for each Rule child of a body.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class BodyElementRuleImpl
    extends RuleTImpl
    implements BodyElementRule
{
                                    
    /**
     * Creates a new element named Rule in the ConfigStd namespace inside ownerDoc.
     */
    public BodyElementRuleImpl(XMLDocument ownerDoc)
    {
        super("Rule", "http://www.oracle.com/DataCenter/ConfigStd", ownerDoc);
    }
    
    public BodyElementRuleImpl(String name, String nsuri, XMLDocument ownerDoc)
    {
        super(name, nsuri, ownerDoc);
    }
    
    /**
     * Wraps an element that has already been parsed, as BodyTImpl.createJaxbNode does.
     */
    public BodyElementRuleImpl(XMLElement elem)
    {
        super(elem);
    }
    
   
}
