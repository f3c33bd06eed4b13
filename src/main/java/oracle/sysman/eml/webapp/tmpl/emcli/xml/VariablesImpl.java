/*
 * Binds the variables element by passing the tag, the namespace string "template" and a document,
 * or a parsed element, to VariablesTypeImpl.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * Implementation class for element variables.
 */
public class VariablesImpl
    extends VariablesTypeImpl
    implements Variables
{
    public VariablesImpl()
    {
	}

    public VariablesImpl( XMLDocument doc ) 
    {
        // These are the same tag and namespace that VariablesTypeImpl's document constructor uses.
        super("variables", "template", doc);
    }

    public VariablesImpl( String tagName, String ns, XMLDocument doc )
    {
        super(tagName, ns, doc);
    }

    public VariablesImpl( XMLElement element )
    {
        super ( element );
    }
}
