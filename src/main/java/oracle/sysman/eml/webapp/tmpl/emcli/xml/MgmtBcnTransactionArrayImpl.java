/*
 * Binds a container element whose repeated mgmt_bcn_transaction children are exposed as one list.
 * populateNodeArray passes each matching child to node vector 0, getMgmtBcnTransaction returns the
 * list for that vector, and createJaxbNode decides which wrapper object a child element becomes.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class MgmtBcnTransactionArrayImpl extends JaxbNode implements MgmtBcnTransactionArray
{
    public MgmtBcnTransactionArrayImpl(){}
    public MgmtBcnTransactionArrayImpl(XMLDocument domDoc){
        super("mgmt_bcn_transaction_array","template",domDoc);
    }
    public MgmtBcnTransactionArrayImpl(String tagName,String namespaceURI, XMLDocument domDoc){
        super(tagName,namespaceURI,domDoc);
    }
    public MgmtBcnTransactionArrayImpl(XMLElement domElem){
        super(domElem);
    }
    /**
     * Empty name and namespace with this as factory and index 0 select the vector filled in
     * populateNodeArray.
     */
    public List getMgmtBcnTransaction(){
        return super.getList("","",this,0);
    }
    /**
     * A template-namespace mgmt_bcn_transaction child becomes a transaction wrapper, an
     * unqualified MgmtBcnTransaction element becomes a simple Object built from its text, and any
     * other element falls to the base class.
     */
    public Object createJaxbNode(XMLNode domElem){
        String local_name=domElem.getLocalName();
        String namespace_value=domElem.getNamespaceURI();
        // in case namespace is null
        if( namespace_value ==null ) namespace_value="";
        if (local_name.equals("mgmt_bcn_transaction") && namespace_value.equals("template"))
            return new MgmtBcnTransactionImpl((XMLElement)domElem);
        if (local_name.equals("MgmtBcnTransaction")&& namespace_value.equals(""))
            return super.createSimpleType("java.lang.Object",domElem.getText());
        return super.createJaxbNode(domElem);
    }
    public void populateNodeArray(XMLNode domElem){
        XMLNode l_node=(XMLNode)domElem.getFirstChild();
        int i=0;
        while(l_node!=null){
            String l_name=l_node.getLocalName();
            String n_value=l_node.getNamespaceURI();
            if(null==l_name){
                l_node=(XMLNode)l_node.getNextSibling(); i++; continue;
            }
            if(n_value==null)n_value="";
            {
                    // Each match goes to vector 0 rather than a single slot, so repeated children
                    // are all handed over in document order.
                    if ((null!=l_name)&&l_name.equals("mgmt_bcn_transaction")&&n_value.equals("template"))
                            super.setNodeVectorValue("mgmt_bcn_transaction","template",this, 0, l_node);
            }
            // skip text, comment, characters etc.
            l_node=(XMLNode)l_node.getNextSibling(); i++;
        } // while

        super.populateNodeArray(domElem);
    }
    static protected final Object[] _MgmtBcnTransaction=new Object[]{
    };
    /**
     * The nested empty array stands for the one repeated child list at position 0.
     */
    static protected final Object[] _MgmtBcnTransactionArray=new Object[]{
        _MgmtBcnTransaction,
    };
    protected Object[] getSchemaObject(){return _MgmtBcnTransactionArray;}
} // end class
