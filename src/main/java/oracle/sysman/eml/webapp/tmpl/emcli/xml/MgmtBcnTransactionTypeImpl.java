/*
 * Binds a transaction element to six child elements, each kept in its own node slot numbered 0 to
 * 5 in schema order. Setters place a node in its slot by index, getters read that slot and pass a
 * fresh node of the matching implementation built in the owner document, and populateNodeArray
 * fills the slots from a parsed element by local name and the template namespace. The three
 * threshold accessors use the same array type, so only the element name and slot index keep
 * transaction, step and step-group thresholds apart.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class MgmtBcnTransactionTypeImpl extends JaxbNode implements MgmtBcnTransactionType
{
    public MgmtBcnTransactionTypeImpl(){}
    public MgmtBcnTransactionTypeImpl(XMLDocument domDoc){
        super("mgmt_bcn_transactionType","template",domDoc);
    }
    public MgmtBcnTransactionTypeImpl(String tagName,String namespaceURI, XMLDocument domDoc){
        super(tagName,namespaceURI,domDoc);
    }
    public MgmtBcnTransactionTypeImpl(XMLElement domElem){
        super(domElem);
    }
    /**
     * Each argument is cast to JaxbNode, so callers must pass node implementations; the index here
     * must match the one in the getter, populateNodeArray and the schema array.
     */
    public void setMgmtBcnTxnWithProps(MgmtBcnTxnWithPropsType mgmtBcnTxnWithProps){
        super.setElement("mgmt_bcn_txn_with_props","template",(JaxbNode)mgmtBcnTxnWithProps,0);
    }
    public MgmtBcnTxnWithPropsType getMgmtBcnTxnWithProps(){
        return (MgmtBcnTxnWithPropsType)super.getElement("mgmt_bcn_txn_with_props","template",new MgmtBcnTxnWithPropsTypeImpl(getOwnerDocument()),0);
    }
    public void setStepsDefnWithProps(MgmtBcnStepWithPropsArray stepsDefnWithProps){
        super.setElement("steps_defn_with_props","template",(JaxbNode)stepsDefnWithProps,1);
    }
    public MgmtBcnStepWithPropsArray getStepsDefnWithProps(){
        return (MgmtBcnStepWithPropsArray)super.getElement("steps_defn_with_props","template",new MgmtBcnStepWithPropsArrayImpl(getOwnerDocument()),1);
    }
    public void setStepgroupsDefn(MgmtBcnStepgroupArray stepgroupsDefn){
        super.setElement("stepgroups_defn","template",(JaxbNode)stepgroupsDefn,2);
    }
    public MgmtBcnStepgroupArray getStepgroupsDefn(){
        return (MgmtBcnStepgroupArray)super.getElement("stepgroups_defn","template",new MgmtBcnStepgroupArrayImpl(getOwnerDocument()),2);
    }
    /**
     * Slots 3, 4 and 5 all hold MgmtBcnThresholdArray values; swapping an index would make one
     * kind of threshold read back as another.
     */
    public void setTxnThresholds(MgmtBcnThresholdArray txnThresholds){
        super.setElement("txn_thresholds","template",(JaxbNode)txnThresholds,3);
    }
    public MgmtBcnThresholdArray getTxnThresholds(){
        return (MgmtBcnThresholdArray)super.getElement("txn_thresholds","template",new MgmtBcnThresholdArrayImpl(getOwnerDocument()),3);
    }
    public void setStepThresholds(MgmtBcnThresholdArray stepThresholds){
        super.setElement("step_thresholds","template",(JaxbNode)stepThresholds,4);
    }
    public MgmtBcnThresholdArray getStepThresholds(){
        return (MgmtBcnThresholdArray)super.getElement("step_thresholds","template",new MgmtBcnThresholdArrayImpl(getOwnerDocument()),4);
    }
    public void setStepgroupThresholds(MgmtBcnThresholdArray stepgroupThresholds){
        super.setElement("stepgroup_thresholds","template",(JaxbNode)stepgroupThresholds,5);
    }
    public MgmtBcnThresholdArray getStepgroupThresholds(){
        return (MgmtBcnThresholdArray)super.getElement("stepgroup_thresholds","template",new MgmtBcnThresholdArrayImpl(getOwnerDocument()),5);
    }
    /**
     * Children with no local name are skipped; every named child is checked against all six names,
     * and a later duplicate is passed to the same slot after the earlier one.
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
            // A missing namespace becomes the empty string, so such children never match the
            // template checks below.
            if(n_value==null)n_value="";
            {
                    if ((null!=l_name)&&l_name.equals("mgmt_bcn_txn_with_props")&&n_value.equals("template"))
                            super.setNodeArrayValue(0, l_node);
                    if ((null!=l_name)&&l_name.equals("steps_defn_with_props")&&n_value.equals("template"))
                            super.setNodeArrayValue(1, l_node);
                    if ((null!=l_name)&&l_name.equals("stepgroups_defn")&&n_value.equals("template"))
                            super.setNodeArrayValue(2, l_node);
                    if ((null!=l_name)&&l_name.equals("txn_thresholds")&&n_value.equals("template"))
                            super.setNodeArrayValue(3, l_node);
                    if ((null!=l_name)&&l_name.equals("step_thresholds")&&n_value.equals("template"))
                            super.setNodeArrayValue(4, l_node);
                    if ((null!=l_name)&&l_name.equals("stepgroup_thresholds")&&n_value.equals("template"))
                            super.setNodeArrayValue(5, l_node);
            }
            // skip text, comment, characters etc.
            l_node=(XMLNode)l_node.getNextSibling(); i++;
        } // while

        // The base class processes the element after the slots are filled.
        super.populateNodeArray(domElem);
    }
    /**
     * Order here is the slot order: for example txn_thresholds is the fourth entry and uses index
     * 3.
     */
    static protected final Object[] _MgmtBcnTransactionType=new Object[]{
        "mgmt_bcn_txn_with_props", "steps_defn_with_props", "stepgroups_defn", "txn_thresholds", "step_thresholds", "stepgroup_thresholds",
    };
    protected Object[] getSchemaObject(){return _MgmtBcnTransactionType;}
} // end class
