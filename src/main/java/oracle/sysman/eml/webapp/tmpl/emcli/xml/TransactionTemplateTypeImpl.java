/*
 * Maps the transaction-template type onto a JaxbNode. The template_type attribute is stored
 * through string conversion. The variables and transactions children sit in slots 0 and 1 of the
 * base node array, in the same order as the schema array that getSchemaObject returns.
 * populateNodeArray fills those slots from a parsed element and then hands that element to the
 * base class.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * JAXB implementation class for complex type transaction-template-type.
 */
public class TransactionTemplateTypeImpl
    extends JaxbNode
    implements TransactionTemplateType
{
    public TransactionTemplateTypeImpl()
    {
	}

    public TransactionTemplateTypeImpl( XMLDocument doc ) 
    {
        super("transaction-template", "template", doc);
    }

    public TransactionTemplateTypeImpl( String tagName, String ns, XMLDocument doc )
    {
        super(tagName, ns, doc);
    }

    public TransactionTemplateTypeImpl( XMLElement element )
    {
        super ( element );
    }

    /**
     * Set the value of attribute template_type.
     */
    public void setTemplateType(String templateType)
    {
        // The empty namespace argument keeps template_type unqualified, and getTemplateType reads
        // it back with the same empty namespace.
        super.setJaxbAttr("template_type", "", JaxbDatatypeConverter.printString(templateType));
    }

    /**
     * Get the value of attribute template_type.
     */
    public String getTemplateType()
    {
        return JaxbDatatypeConverter.parseString(super.getJaxbAttr("template_type", ""));
    }

    /**
     * Set the value of element variables.
     */
    public void setVariables(VariablesType variables)
    {
        // The cast to JaxbNode means a VariablesType that is not a JaxbNode fails with
        // ClassCastException. Slot 0 matches the variables entry in _TransactionTemplateType.
        super.setElement("variables", "template", (JaxbNode)variables, 0);
    }

    /**
     * Get the value of element variables.
     */
    public VariablesType getVariables()
    {
        // Each call builds a new VariablesTypeImpl on this node's owner document and passes it to
        // getElement together with slot 0.
        return (VariablesType)super.getElement("variables", "template", new VariablesTypeImpl(getOwnerDocument()), 0);
    }

    /**
     * Set the value of element transactions.
     */
    public void setTransactions(MgmtBcnTransactionArray transactions)
    {
        super.setElement("transactions", "template", (JaxbNode)transactions, 1);
    }

    /**
     * Get the value of element transactions.
     */
    public MgmtBcnTransactionArray getTransactions()
    {
        return (MgmtBcnTransactionArray)super.getElement("transactions", "template", new MgmtBcnTransactionArrayImpl(getOwnerDocument()), 1);
    }

    public void populateNodeArray( XMLNode n )
    {
        int i = 0;
        XMLNode ctrlNode = (XMLNode)n.getFirstChild();

        // Only direct children are walked, and a null namespace is compared as the empty string.
        // For example, an unqualified <variables> child matches no slot, while one in namespace
        // template is stored in slot 0.
        while (ctrlNode != null) {
            String localName = ctrlNode.getLocalName();
            String ns = ctrlNode.getNamespaceURI();
            if (localName == null) {
               ctrlNode = (XMLNode)ctrlNode.getNextSibling();
               i++;
               continue;
            }
            if (ns == null)
               ns = "";
            {
                if (localName != null && localName.equals("variables") && ns.equals("template")) 
                    super.setNodeArrayValue(0, ctrlNode);
            }
            {
                if (localName != null && localName.equals("transactions") && ns.equals("template")) 
                    super.setNodeArrayValue(1, ctrlNode);
            }
            ctrlNode = (XMLNode)ctrlNode.getNextSibling();
            i++;
        }
        // This runs only after both slots have been set from the children.
        super.populateNodeArray(n);
    }

    static protected final Object[] _TransactionTemplateType =  {
        "variables",
        "transactions",
    };

    protected Object[] getSchemaObject()
    {
        return _TransactionTemplateType;
    }
}
