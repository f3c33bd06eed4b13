/*
 * Binds a threshold key element held in an Oracle XML DOM to the key interface, keeping every
 * value as an attribute in no namespace rather than in Java fields. Each setter formats its string
 * through JaxbDatatypeConverter and writes the attribute, and each getter reads that attribute
 * back and parses it, so the DOM holds the data. The type has no child elements, so its schema
 * array is empty and child scanning ends by handing the element to the base class.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class MgmtBcnThresholdKeyTypeImpl extends JaxbNode implements MgmtBcnThresholdKeyType
{
    public MgmtBcnThresholdKeyTypeImpl(){}
    public MgmtBcnThresholdKeyTypeImpl(XMLDocument domDoc){
        // Creates an element named mgmt_bcn_threshold_keyType in the template namespace inside the
        // given document.
        super("mgmt_bcn_threshold_keyType","template",domDoc);
    }
    public MgmtBcnThresholdKeyTypeImpl(String tagName,String namespaceURI, XMLDocument domDoc){
        super(tagName,namespaceURI,domDoc);
    }
    /**
     * Wraps an existing parsed element for the accessors to work on.
     */
    public MgmtBcnThresholdKeyTypeImpl(XMLElement domElem){
        super(domElem);
    }
    /**
     * Attribute names use underscores and the empty namespace; a getter must use the same name to
     * see this value.
     */
    public void setKeyPart4(String keyPart4){
        super.setJaxbAttr("key_part_4","",JaxbDatatypeConverter.printString(keyPart4));
    }
    public String getKeyPart4(){
        String value=super.getJaxbAttr("key_part_4","");
        return JaxbDatatypeConverter.parseString(value);
    }
    public void setKeyPart5(String keyPart5){
        super.setJaxbAttr("key_part_5","",JaxbDatatypeConverter.printString(keyPart5));
    }
    public String getKeyPart5(){
        String value=super.getJaxbAttr("key_part_5","");
        return JaxbDatatypeConverter.parseString(value);
    }
    public void setKeyPart3(String keyPart3){
        super.setJaxbAttr("key_part_3","",JaxbDatatypeConverter.printString(keyPart3));
    }
    public String getKeyPart3(){
        String value=super.getJaxbAttr("key_part_3","");
        return JaxbDatatypeConverter.parseString(value);
    }
    public void setMetricColumn(String metricColumn){
        super.setJaxbAttr("metric_column","",JaxbDatatypeConverter.printString(metricColumn));
    }
    public String getMetricColumn(){
        String value=super.getJaxbAttr("metric_column","");
        return JaxbDatatypeConverter.parseString(value);
    }
    public void setMetricName(String metricName){
        super.setJaxbAttr("metric_name","",JaxbDatatypeConverter.printString(metricName));
    }
    public String getMetricName(){
        String value=super.getJaxbAttr("metric_name","");
        return JaxbDatatypeConverter.parseString(value);
    }
    public void setTxnGuid(String txnGuid){
        super.setJaxbAttr("txn_guid","",JaxbDatatypeConverter.printString(txnGuid));
    }
    public String getTxnGuid(){
        String value=super.getJaxbAttr("txn_guid","");
        return JaxbDatatypeConverter.parseString(value);
    }
    public void setBcnGuid(String bcnGuid){
        super.setJaxbAttr("bcn_guid","",JaxbDatatypeConverter.printString(bcnGuid));
    }
    public String getBcnGuid(){
        String value=super.getJaxbAttr("bcn_guid","");
        return JaxbDatatypeConverter.parseString(value);
    }
    /**
     * Walks the children and skips any with no local name, such as text or comments; no child is
     * recorded in a slot because the schema array lists none.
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
            if(n_value==null)n_value="";
            // skip text, comment, characters etc.
            l_node=(XMLNode)l_node.getNextSibling(); i++;
        } // while

        super.populateNodeArray(domElem);
    }
    static protected final Object[] _MgmtBcnThresholdKeyType=new Object[]{
    };
    protected Object[] getSchemaObject(){return _MgmtBcnThresholdKeyType;}
} // end class
