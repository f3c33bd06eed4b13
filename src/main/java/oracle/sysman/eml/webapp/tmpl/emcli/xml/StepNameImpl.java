/*
 * Binds the step_name element. Its constructors pass a tag name, the namespace string "template"
 * and a document, or an existing element, to MgmtBcnStepNameTypeImpl.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * Implementation class for element step_name.
 */
public class StepNameImpl
    extends MgmtBcnStepNameTypeImpl
    implements StepName
{
    /**
     * Leaves all setup to the superclass's no-argument constructor.
     */
    public StepNameImpl()
    {
	}

    public StepNameImpl( XMLDocument doc ) 
    {
        super("step_name", "template", doc);
    }

    public StepNameImpl( String tagName, String ns, XMLDocument doc )
    {
        super(tagName, ns, doc);
    }

    public StepNameImpl( XMLElement element )
    {
        super ( element );
    }
}
