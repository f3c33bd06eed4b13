/*
 * Binds an Include element in the ConfigStd namespace to the IncludeT accessors; BodyTImpl creates
 * one for each Include child of a body.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class BodyElementIncludeImpl
    extends IncludeTImpl
    implements BodyElementInclude
{
                                    
    /**
     * Creates a new element named Include in the ConfigStd namespace inside ownerDoc.
     */
    public BodyElementIncludeImpl(XMLDocument ownerDoc)
    {
        super("Include", "http://www.oracle.com/DataCenter/ConfigStd", ownerDoc);
    }
    
    public BodyElementIncludeImpl(String name, String nsuri, XMLDocument ownerDoc)
    {
        super(name, nsuri, ownerDoc);
    }
    
    /**
     * Wraps an element that has already been parsed, as BodyTImpl.createJaxbNode does.
     */
    public BodyElementIncludeImpl(XMLElement elem)
    {
        super(elem);
    }
    
   
}
