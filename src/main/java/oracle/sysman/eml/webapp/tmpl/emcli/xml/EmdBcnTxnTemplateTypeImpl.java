/*
 * Binds the transaction template's six child elements to typed accessors over an XML node. Each
 * child has a fixed slot number from 0 to 5. Setters store a node in that slot, getters read it
 * back through the base class, and populateNodeArray fills the slots while walking the children of
 * a parsed element. The schema array lists the element names in that same slot order, so an
 * accessor, its populateNodeArray branch and its schema position all use one index.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class EmdBcnTxnTemplateTypeImpl extends JaxbNode
                                        implements EmdBcnTxnTemplateType {

    // Default constructor
    public EmdBcnTxnTemplateTypeImpl() {
        super();
    }

    /**
     * Uses the same element name and namespace that EmdBcnTxnTemplateImpl passes from its document
     * constructor.
     */
    public EmdBcnTxnTemplateTypeImpl(XMLDocument document) {
        super("emd_bcn_txn_template", "template", document);
    }

    public EmdBcnTxnTemplateTypeImpl(String qname, String uri, XMLDocument document) {
        super(qname, uri, document);
    }

    // Constructor taking in an XMLElement
    public EmdBcnTxnTemplateTypeImpl(XMLElement element) {
        super(element);
    }

    /**
     * Each setter casts its argument to JaxbNode, so only implementations built on that base class
     * can be stored; this pair uses slot 0 and the later pairs use 1 through 5 in declaration
     * order.
     */
    public void setMgmtBcnTxnWithProps(MgmtBcnTxnWithPropsType mgmtBcnTxnWithProps) {
        super.setElement("mgmt_bcn_txn_with_props", "template", (JaxbNode)mgmtBcnTxnWithProps, 0);
    }
    /**
     * Each getter hands the base class the element name, the namespace, the slot and a fresh empty
     * implementation of the expected type bound to this node's owner document.
     */
    public MgmtBcnTxnWithPropsType getMgmtBcnTxnWithProps() {
        return (MgmtBcnTxnWithPropsType) super.getElement("mgmt_bcn_txn_with_props", "template",
            new MgmtBcnTxnWithPropsTypeImpl(getOwnerDocument()), 0);
    }
    public void setStepsDefnWithProps(MgmtBcnStepWithPropsArray stepsDefnWithProps) {
        super.setElement("steps_defn_with_props", "template", (JaxbNode)stepsDefnWithProps, 1);
    }
    public MgmtBcnStepWithPropsArray getStepsDefnWithProps() {
        return (MgmtBcnStepWithPropsArray) super.getElement("steps_defn_with_props", "template",
            new MgmtBcnStepWithPropsArrayImpl(getOwnerDocument()), 1);
    }
    public void setStepgroupsDefn(MgmtBcnStepgroupArray stepgroupsDefn) {
        super.setElement("stepgroups_defn", "template", (JaxbNode)stepgroupsDefn, 2);
    }
    public MgmtBcnStepgroupArray getStepgroupsDefn() {
        return (MgmtBcnStepgroupArray) super.getElement("stepgroups_defn", "template",
            new MgmtBcnStepgroupArrayImpl(getOwnerDocument()), 2);
    }
    public void setTxnThresholds(MgmtBcnThresholdArray txnThresholds) {
        super.setElement("txn_thresholds", "template", (JaxbNode)txnThresholds, 3);
    }
    public MgmtBcnThresholdArray getTxnThresholds() {
        return (MgmtBcnThresholdArray) super.getElement("txn_thresholds", "template",
            new MgmtBcnThresholdArrayImpl(getOwnerDocument()), 3);
    }
    public void setStepThresholds(MgmtBcnThresholdArray stepThresholds) {
        super.setElement("step_thresholds", "template", (JaxbNode)stepThresholds, 4);
    }
    public MgmtBcnThresholdArray getStepThresholds() {
        return (MgmtBcnThresholdArray) super.getElement("step_thresholds", "template",
            new MgmtBcnThresholdArrayImpl(getOwnerDocument()), 4);
    }
    public void setStepgroupThresholds(MgmtBcnThresholdArray stepgroupThresholds) {
        super.setElement("stepgroup_thresholds", "template", (JaxbNode)stepgroupThresholds, 5);
    }
    public MgmtBcnThresholdArray getStepgroupThresholds() {
        return (MgmtBcnThresholdArray) super.getElement("stepgroup_thresholds", "template",
            new MgmtBcnThresholdArrayImpl(getOwnerDocument()), 5);
    }

    /**
     * Walks the direct children once, in document order. Nodes whose local name is null, such as
     * text nodes, are skipped. A missing namespace is read as the empty string so the equals test
     * never meets null. A child is kept only when both its local name and the namespace template
     * match, so an element with a known name in any other namespace is ignored.
     */
    public void populateNodeArray(XMLNode node) {
        int count = 0;
        XMLNode child = (XMLNode) node.getFirstChild();
        String lname, ns;
        while (child != null) {
            lname = child.getLocalName();
            ns = child.getNamespaceURI();
            if (lname == null) {
                child = (XMLNode) child.getNextSibling(); count++;continue;
            }
            if (ns == null) ns = "";
            // The six tests are separate ifs rather than an else-if chain; since the names all
            // differ, at most one of them matches a given child.
            if (lname != null && lname.equals("mgmt_bcn_txn_with_props")
                && ns.equals("template")) {
                super.setNodeArrayValue(0, child);
            }
            if (lname != null && lname.equals("steps_defn_with_props")
                && ns.equals("template")) {
                super.setNodeArrayValue(1, child);
            }
            if (lname != null && lname.equals("stepgroups_defn")
                && ns.equals("template")) {
                super.setNodeArrayValue(2, child);
            }
            if (lname != null && lname.equals("txn_thresholds")
                && ns.equals("template")) {
                super.setNodeArrayValue(3, child);
            }
            if (lname != null && lname.equals("step_thresholds")
                && ns.equals("template")) {
                super.setNodeArrayValue(4, child);
            }
            if (lname != null && lname.equals("stepgroup_thresholds")
                && ns.equals("template")) {
                super.setNodeArrayValue(5, child);
            }
            child = (XMLNode) child.getNextSibling(); count++;
        }
        // Called only after the loop, once every matching child has been placed in its slot.
        super.populateNodeArray(node);
    }


    /**
     * Element names indexed by slot; for example position 3, txn_thresholds, is the slot used by
     * setTxnThresholds, getTxnThresholds and the fourth branch of populateNodeArray.
     */
    protected static final Object[] _EmdBcnTxnTemplateType = {
        "mgmt_bcn_txn_with_props", "steps_defn_with_props",
        "stepgroups_defn", "txn_thresholds",
        "step_thresholds", "stepgroup_thresholds"
    };

    /**
     * Gives the base class this type's slot layout; every call returns the same shared static
     * array.
     */
    protected Object[] getSchemaObject() {
        return _EmdBcnTxnTemplateType;
    }
}
