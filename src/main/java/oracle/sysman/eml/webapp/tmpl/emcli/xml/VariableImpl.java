/*
 * Binds the variable element by passing the tag, the namespace string "template" and a document,
 * or a parsed element, to VariableTypeImpl.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * Implementation class for element variable.
 */
public class VariableImpl
    extends VariableTypeImpl
    implements Variable
{
    public VariableImpl()
    {
	}

    public VariableImpl( XMLDocument doc ) 
    {
        // The same tag and namespace appear in VariableTypeImpl's document constructor.
        super("variable", "template", doc);
    }

    public VariableImpl( String tagName, String ns, XMLDocument doc )
    {
        super(tagName, ns, doc);
    }

    public VariableImpl( XMLElement element )
    {
        super ( element );
    }
}
