// Stand-in for the migration framework's AbstractMigrator: a migrator makes target elements of one
// type (getTargetType: "namespace:Name") from the source elements it finds; the helpers create
// elements and record which source each came from.
package oracle.jmig.paths;

import java.util.ArrayList;
import java.util.List;

import oracle.jmig.proxy.MessageProxy;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class AbstractMigrator {
    /** The namespace target elements are made in (set by the migrator that makes the root). */
    protected String m_namespace;
    protected MessageProxy m_proxy;

    private MappingTable mappings;
    private Document sourceDoc;
    private XMLElement currentSource;
    private final List<Node> made = new ArrayList<Node>();

    public abstract String getTargetType();

    protected abstract XMLElement[] findUsefulSources(MigrationEvent m);

    protected abstract boolean processElement(MigrationEvent m, XMLElement source);

    /** Set by the path before the migrator runs. */
    public void init(MappingTable mappings, Document sourceDoc, String namespace, MessageProxy proxy) {
        this.mappings = mappings;
        this.sourceDoc = sourceDoc;
        this.m_namespace = namespace;
        this.m_proxy = proxy;
    }

    public String getNamespace() {
        return m_namespace;
    }

    /** Target elements this migrator made, in order. */
    public List<Node> getMadeElements() {
        return made;
    }

    /** Runs the migrator once: finds its sources under the event's node and processes each. */
    public List<XMLElement> migrate(MigrationEvent m, List<XMLElement> done) {
        List<XMLElement> processed = new ArrayList<XMLElement>();
        XMLElement[] sources = findUsefulSources(m);
        if (sources == null)
            return processed;
        for (XMLElement s : sources) {
            if (s == null || done.contains(s))
                continue;
            currentSource = s;
            Node parent = m.getTargetParent();
            int before = made.size();
            if (processElement(m, s)) {
                processed.add(s);
                if (made.size() == before && parent instanceof Document) {
                    Element root = ((Document) parent).getDocumentElement();
                    if (root != null) {
                        made.add(root);
                        mappings.addMapping(root, s);
                    }
                }
            }
            currentSource = null;
        }
        return processed;
    }

    /** The source elements with this tag at or under the node, in document order. */
    protected XMLElement[] findSourcesByType(XMLElement top, String type) {
        List<XMLElement> out = new ArrayList<XMLElement>();
        if (top != null) {
            if (type.equals(top.getTagName()))
                out.add(top);
            NodeList l = top.getElementsByTagName(type);
            for (int i = 0; i < l.getLength(); i++)
                out.add((XMLElement) l.item(i));
        }
        return out.toArray(new XMLElement[0]);
    }

    /** The child of the parent of this migrator's type named name; made (and mapped) when absent. */
    protected XMLElement findOrCreateElement(XMLElement parent, String name) {
        String type = getTargetType();
        int colon = type.lastIndexOf(':');
        String local = type.substring(colon + 1);
        String ns = colon > 0 ? type.substring(0, colon) : m_namespace;
        for (Node c = parent.getFirstChild(); c != null; c = c.getNextSibling())
            if (c instanceof Element && local.equals(((Element) c).getLocalName() != null
                                                     ? ((Element) c).getLocalName() : c.getNodeName())
                && name != null && name.equals(((Element) c).getAttribute("Name")))
                return (XMLElement) c;
        XMLElement e = (XMLElement) parent.getOwnerDocument().createElementNS(ns, local);
        if (name != null)
            e.setAttribute("Name", name);
        parent.appendChild(e);
        made.add(e);
        if (currentSource != null)
            mappings.addMapping(e, currentSource);
        return e;
    }

    /** Sets the attribute when there is a value. */
    protected void setTargetAttribute(XMLElement e, String name, String value) {
        if (value != null)
            e.setAttribute(name, value);
    }

    /** The source elements whose attribute has this value. */
    protected List findElement(String attribute, String value) {
        List<Element> out = new ArrayList<Element>();
        if (value == null)
            return out;
        NodeList l = sourceDoc.getElementsByTagName("*");
        for (int i = 0; i < l.getLength(); i++) {
            Element e = (Element) l.item(i);
            if (value.equals(e.getAttribute(attribute)))
                out.add(e);
        }
        return out;
    }
}
