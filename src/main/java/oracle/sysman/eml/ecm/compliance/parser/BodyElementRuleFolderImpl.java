/*
 * Binds a RuleFolder element in the ConfigStd namespace to the RuleFolderT accessors; BodyTImpl
 * creates one for each RuleFolder child of a body.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class BodyElementRuleFolderImpl
    extends RuleFolderTImpl
    implements BodyElementRuleFolder
{
                                    
    /**
     * Creates a new element named RuleFolder in the ConfigStd namespace inside ownerDoc.
     */
    public BodyElementRuleFolderImpl(XMLDocument ownerDoc)
    {
        super("RuleFolder", "http://www.oracle.com/DataCenter/ConfigStd", ownerDoc);
    }
    
    public BodyElementRuleFolderImpl(String name, String nsuri, XMLDocument ownerDoc)
    {
        super(name, nsuri, ownerDoc);
    }
    
    /**
     * Wraps an element that has already been parsed, as BodyTImpl.createJaxbNode does.
     */
    public BodyElementRuleFolderImpl(XMLElement elem)
    {
        super(elem);
    }
    
   
}
