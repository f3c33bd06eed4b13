/*
 * Binds a threshold element to the threshold interface, with scalar settings held as unnamespaced
 * attributes and the key held as one child element. Integer fields go through printInt and
 * parseInt, strings through printString and parseString. The key child occupies node slot 0: the
 * key setter and getter address that slot by index, populateNodeArray fills it from parsed
 * children, and the schema array names the same element at position 0.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class MgmtBcnThresholdTypeImpl extends JaxbNode implements MgmtBcnThresholdType
{
    public MgmtBcnThresholdTypeImpl(){}
    public MgmtBcnThresholdTypeImpl(XMLDocument domDoc){
        super("mgmt_bcn_thresholdType","template",domDoc);
    }
    public MgmtBcnThresholdTypeImpl(String tagName,String namespaceURI, XMLDocument domDoc){
        super(tagName,namespaceURI,domDoc);
    }
    public MgmtBcnThresholdTypeImpl(XMLElement domElem){
        super(domElem);
    }
    /**
     * Operators and occurrence counts are stored as attribute text and converted back by parseInt
     * on every read.
     */
    public void setNumOccurrences(int numOccurrences){
        super.setJaxbAttr("num_occurrences","",JaxbDatatypeConverter.printInt(numOccurrences));
    }
    public int getNumOccurrences(){
        String value=super.getJaxbAttr("num_occurrences","");
        return JaxbDatatypeConverter.parseInt(value);
    }
    public void setWarningThreshold(String warningThreshold){
        super.setJaxbAttr("warning_threshold","",JaxbDatatypeConverter.printString(warningThreshold));
    }
    public String getWarningThreshold(){
        String value=super.getJaxbAttr("warning_threshold","");
        return JaxbDatatypeConverter.parseString(value);
    }
    public void setWarningOperator(int warningOperator){
        super.setJaxbAttr("warning_operator","",JaxbDatatypeConverter.printInt(warningOperator));
    }
    public int getWarningOperator(){
        String value=super.getJaxbAttr("warning_operator","");
        return JaxbDatatypeConverter.parseInt(value);
    }
    public void setCriticalOperator(int criticalOperator){
        super.setJaxbAttr("critical_operator","",JaxbDatatypeConverter.printInt(criticalOperator));
    }
    public int getCriticalOperator(){
        String value=super.getJaxbAttr("critical_operator","");
        return JaxbDatatypeConverter.parseInt(value);
    }
    public void setCriticalThreshold(String criticalThreshold){
        super.setJaxbAttr("critical_threshold","",JaxbDatatypeConverter.printString(criticalThreshold));
    }
    public String getCriticalThreshold(){
        String value=super.getJaxbAttr("critical_threshold","");
        return JaxbDatatypeConverter.parseString(value);
    }
    /**
     * The key is cast to JaxbNode, so it must be a node implementation such as
     * MgmtBcnThresholdKeyTypeImpl, not just any class implementing the interface.
     */
    public void setMgmtBcnThresholdKey(MgmtBcnThresholdKeyType mgmtBcnThresholdKey){
        super.setElement("mgmt_bcn_threshold_key","template",(JaxbNode)mgmtBcnThresholdKey,0);
    }
    /**
     * Passes a fresh key node created in this node's owner document together with slot 0, the same
     * slot the setter uses.
     */
    public MgmtBcnThresholdKeyType getMgmtBcnThresholdKey(){
        return (MgmtBcnThresholdKeyType)super.getElement("mgmt_bcn_threshold_key","template",new MgmtBcnThresholdKeyTypeImpl(getOwnerDocument()),0);
    }
    /**
     * Only a child named mgmt_bcn_threshold_key in the template namespace is matched; if several
     * occur, each is passed to slot 0 in document order, so the last one is stored last.
     */
    public void populateNodeArray(XMLNode domElem){
        XMLNode l_node=(XMLNode)domElem.getFirstChild();
        int i=0;
        while(l_node!=null){
            String l_name=l_node.getLocalName();
            String n_value=l_node.getNamespaceURI();
            if(null==l_name){
                l_node=(XMLNode)l_node.getNextSibling(); i++; continue;
            }
            // Normalizing a missing namespace to the empty string lets the equals comparison below
            // run without a null check.
            if(n_value==null)n_value="";
            {
                    if ((null!=l_name)&&l_name.equals("mgmt_bcn_threshold_key")&&n_value.equals("template"))
                            super.setNodeArrayValue(0, l_node);
            }
            // skip text, comment, characters etc.
            l_node=(XMLNode)l_node.getNextSibling(); i++;
        } // while

        super.populateNodeArray(domElem);
    }
    /**
     * Position in this array matches the slot index used by the key accessors and
     * populateNodeArray.
     */
    static protected final Object[] _MgmtBcnThresholdType=new Object[]{
        "mgmt_bcn_threshold_key"
    };
    protected Object[] getSchemaObject(){return _MgmtBcnThresholdType;}
} // end class
