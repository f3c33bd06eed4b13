/*
 * Backs CollectionT with an XML DOM element through JaxbNode. The scalar settings are stored as
 * attributes with an empty namespace, and each is converted to and from text by
 * JaxbDatatypeConverter. ScheduleEx, Schedule and Metric are child elements in the MonitoringTemp
 * namespace held in slots 0, 1 and 2. These slot numbers follow the order of _CollectionT, which
 * getSchemaObject hands to the superclass. populateNodeArray fills those slots from an existing
 * element's children, and createJaxbNode wraps Metric children as MetricTImpl objects for the
 * metric list.
 */
package oracle.sysman.eml.metrics.template.parser;

import java.math.BigInteger;
import java.util.List;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class CollectionTImpl extends JaxbNode implements CollectionT {
    /**
     * Builds a new element named CollectionT in the template namespace inside the given document.
     */
    public CollectionTImpl(XMLDocument ownerDoc) {
        super("CollectionT", "http://www.oracle.com/DataCenter/MonitoringTemp", ownerDoc);
    }

    public CollectionTImpl(String name, String uri, XMLDocument ownerDoc) {
        super(name, uri, ownerDoc);
    }

    /**
     * Wraps an element that already exists, for example one read from a parsed template.
     */
    public CollectionTImpl(XMLElement elem) {
        super(elem);
    }

    public void setUploadFrequency(BigInteger uploadFrequency) {
        String lexval = JaxbDatatypeConverter.printInteger(uploadFrequency);
        super.setJaxbAttr("upload_frequency", "", lexval);
    }

    public BigInteger getUploadFrequency() {
        String lexval = super.getJaxbAttr("upload_frequency", "");
        return JaxbDatatypeConverter.parseInteger(lexval);
    }

    public void setIsEnabled(String isEnabled) {
        String lexval = JaxbDatatypeConverter.printString(isEnabled);
        super.setJaxbAttr("is_enabled", "", lexval);
    }

    public String getIsEnabled() {
        String lexval = super.getJaxbAttr("is_enabled", "");
        String value = JaxbDatatypeConverter.parseString(lexval);
        // When parseString gives null for is_enabled, the getter reports "true", so a missing flag
        // reads as enabled.
        return value == null ? "true" : value;
    }

    public void setCollName(String collName) {
        String lexval = JaxbDatatypeConverter.printString(collName);
        super.setJaxbAttr("coll_name", "", lexval);
    }

    public String getCollName() {
        String lexval = super.getJaxbAttr("coll_name", "");
        return JaxbDatatypeConverter.parseString(lexval);
    }

    public void setStoreMetric(String storeMetric) {
        String lexval = JaxbDatatypeConverter.printString(storeMetric);
        super.setJaxbAttr("store_metric", "", lexval);
    }

    public String getStoreMetric() {
        String lexval = super.getJaxbAttr("store_metric", "");
        String value = JaxbDatatypeConverter.parseString(lexval);
        // store_metric follows the same rule as is_enabled: null from parseString reads as "true".
        return value == null ? "true" : value;
    }

    public void setScheduleEx(String ScheduleEx) {
        String lexval = JaxbDatatypeConverter.printString(ScheduleEx);
        // Slot 0 must stay aligned with "ScheduleEx" at index 0 of _CollectionT and with the slot
        // used in populateNodeArray.
        super.setJaxbElement("ScheduleEx", "http://www.oracle.com/DataCenter/MonitoringTemp", lexval, 0);

    }

    public String getScheduleEx() {
        String lexval = super.getJaxbElement("ScheduleEx", "http://www.oracle.com/DataCenter/MonitoringTemp", 0);
        return JaxbDatatypeConverter.parseString(lexval);
    }

    public void setSchedule(ScheduleT schedule) {
        super.setElement("Schedule", "http://www.oracle.com/DataCenter/MonitoringTemp", (JaxbNode) schedule, 1);
    }

    public ScheduleT getSchedule() {
        // A new ScheduleTImpl owned by the same document is passed to getElement together with
        // slot 1, the Schedule position in _CollectionT.
        ScheduleTImpl obj = new ScheduleTImpl(getOwnerDocument());
        return (ScheduleT) super.getElement("Schedule", "http://www.oracle.com/DataCenter/MonitoringTemp", obj, 1);
    }

    public List getMetric() {
        // Slot 2 is the Metric list position, and this object is the factory that createJaxbNode
        // uses to wrap each item.
        return super.getList("Metric", "http://www.oracle.com/DataCenter/MonitoringTemp", this, 2);
    }

    /**
     * Maps a child node to its wrapper object. A null namespace is treated as "", only Metric in
     * the template namespace yields a MetricTImpl, and any other node yields null.
     */
    public Object createJaxbNode(XMLNode node) {
        String name = node.getLocalName();
        String uri = node.getNamespaceURI();
        if (uri == null) {
            uri = "";
        }
        if ((name.equals("Metric")) && (uri.equals("http://www.oracle.com/DataCenter/MonitoringTemp"))) {
            MetricTImpl obj = new MetricTImpl((XMLElement) node);
            return obj;
        }
        return null;
    }

    /**
     * Walks the direct children in document order. Nodes without a local name, such as text, are
     * skipped. If ScheduleEx or Schedule appears more than once, the later node replaces the
     * earlier one in its slot, while every Metric child is appended to the list in slot 2. The
     * superclass then does its own population.
     */
    public void populateNodeArray(XMLNode p_node) {
        XMLNode n = (XMLNode) p_node.getFirstChild();
        int i = 0;
        while (n != null) {
            String name = n.getLocalName();
            String uri = n.getNamespaceURI();
            if (name == null) {
                n = (XMLNode) n.getNextSibling();
                i++;
                continue;
            }
            if (uri == null)
                uri = "";
            if ((name != null) && (name.equals("ScheduleEx")) &&
                (uri.equals("http://www.oracle.com/DataCenter/MonitoringTemp"))) {
                super.setNodeArrayValue(0, n);
            }
            if ((name != null) && (name.equals("Schedule")) &&
                (uri.equals("http://www.oracle.com/DataCenter/MonitoringTemp"))) {
                super.setNodeArrayValue(1, n);
            }
            if ((name != null) && (name.equals("Metric")) &&
                (uri.equals("http://www.oracle.com/DataCenter/MonitoringTemp"))) {
                super.setNodeVectorValue("Metric", "http://www.oracle.com/DataCenter/MonitoringTemp", this, 2, n);
            }
            n = (XMLNode) n.getNextSibling();
            i++;
        }
        super.populateNodeArray(p_node);
    }

    static final Object[] _Metric = { };
    /**
     * Positions 0, 1 and 2 here are the slot numbers used above. The nested _Metric array sits at
     * index 2, where the repeating Metric elements go.
     */
    static final Object[] _CollectionT = { "ScheduleEx", "Schedule", CollectionTImpl._Metric };

    protected Object[] getSchemaObject() {
        return _CollectionT;
    }
}
