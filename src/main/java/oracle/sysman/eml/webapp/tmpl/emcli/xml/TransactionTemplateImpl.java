/*
 * Binds the transaction-template element by passing the tag, the namespace string "template" and a
 * document, or a parsed element, to TransactionTemplateTypeImpl.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * Implementation class for element transaction-template.
 */
public class TransactionTemplateImpl
    extends TransactionTemplateTypeImpl
    implements TransactionTemplate
{
    public TransactionTemplateImpl()
    {
	}

    public TransactionTemplateImpl( XMLDocument doc ) 
    {
        // These are the same arguments that TransactionTemplateTypeImpl's own document constructor
        // uses.
        super("transaction-template", "template", doc);
    }

    public TransactionTemplateImpl( String tagName, String ns, XMLDocument doc )
    {
        super(tagName, ns, doc);
    }

    public TransactionTemplateImpl( XMLElement element )
    {
        super ( element );
    }
}
