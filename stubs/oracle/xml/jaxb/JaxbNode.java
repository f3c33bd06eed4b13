// Stand-in for the vendor XML binding's JaxbNode: the base of the generated classes that bind an
// XML element. It holds the DOM element (an XMLElement) and keeps, per slot of the generated
// schema table, the child node of a single-valued child element or the list of nodes of a
// repeated one; getters and setters read and write the DOM, and children are inserted in slot
// order.
package oracle.xml.jaxb;

import java.lang.reflect.Constructor;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;

public class JaxbNode {
    private XMLElement element;
    private Object[] slots;

    public JaxbNode() {
    }

    /** A new, empty element of that name and namespace ("" for none) in the document. */
    public JaxbNode(String name, String namespace, XMLDocument ownerDoc) {
        element = (XMLElement) ownerDoc.createElementNS(namespace, name);
        slots = new Object[getSchemaObject().length];
    }

    /** Binds an element that already exists (e.g. one that was parsed). */
    public JaxbNode(XMLElement node) {
        element = node;
    }

    /** The element bound (for the context's marshaller). */
    XMLElement element() {
        return element;
    }

    public XMLDocument getOwnerDocument() {
        return (XMLDocument) element.getOwnerDocument();
    }

    /** The generated schema table: one entry per child element slot. */
    protected Object[] getSchemaObject() {
        return new Object[0];
    }

    /** The generated classes record their children's nodes here before they call this. */
    public void populateNodeArray(XMLNode node) {
    }

    /** The Java object for a child node: here the node itself; generated classes make their own. */
    public Object createJaxbNode(XMLNode node) {
        return node;
    }

    /** A value of a simple type from its text: a String, or the class built from the String. */
    protected Object createSimpleType(String className, String text) {
        if (text == null || className.equals("java.lang.String") || className.equals("java.lang.Object"))
            return text;
        try {
            Constructor<?> c = Class.forName(className).getConstructor(String.class);
            return c.newInstance(text.trim());
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot make a " + className + " of \"" + text + "\"", e);
        }
    }

    protected void setNodeArrayValue(int slot, XMLNode node) {
        slots()[slot] = node;
    }

    protected void setNodeVectorValue(String name, String namespace, JaxbNode owner, int slot, XMLNode node) {
        nodes(slot).add(node);
    }

    protected String getJaxbAttr(String name, String namespace) {
        String ns = ns(namespace);
        return element.hasAttributeNS(ns, name) ? element.getAttributeNS(ns, name) : null;
    }

    protected void setJaxbAttr(String name, String namespace, String value) {
        if (value == null)
            element.removeAttributeNS(ns(namespace), name);
        else
            element.setAttributeNS(ns(namespace), name, value);
    }

    /** The text of the single child element in the slot, or null when there is none. */
    protected String getJaxbElement(String name, String namespace, int slot) {
        Node n = (Node) slots()[slot];
        return n == null ? null : n.getTextContent();
    }

    protected void setJaxbElement(String name, String namespace, String value, int slot) {
        Node old = (Node) slots()[slot];
        if (value == null) {
            if (old != null)
                element.removeChild(old);
            slots[slot] = null;
        } else if (old != null) {
            old.setTextContent(value);
        } else {
            Node n = element.getOwnerDocument().createElementNS(ns(namespace), name);
            n.setTextContent(value);
            slots[slot] = insert(n, slot);
        }
    }

    /** The child element in the slot bound to the given object of its class, or null. */
    protected Object getElement(String name, String namespace, JaxbNode template, int slot) {
        Node n = (Node) slots()[slot];
        if (n == null)
            return null;
        template.element = (XMLElement) n;
        template.slots = null;
        return template;
    }

    protected void setElement(String name, String namespace, JaxbNode value, int slot) {
        Node old = (Node) slots()[slot];
        if (old != null)
            element.removeChild(old);
        slots[slot] = null;
        if (value != null) {
            value.element = (XMLElement) insert(value.named(name, namespace), slot);
            slots[slot] = value.element;
        }
    }

    /**
     * The repeated child elements in the slot, as the objects that owner.createJaxbNode makes of
     * them. The list is live: adding, setting and removing change the DOM.
     */
    protected List getList(final String name, final String namespace, final JaxbNode owner, final int slot) {
        final List<Node> nodes = nodes(slot);
        return new AbstractList<Object>() {
            public Object get(int i) {
                return owner.createJaxbNode((XMLNode) nodes.get(i));
            }

            public int size() {
                return nodes.size();
            }

            public void add(int i, Object o) {
                Node n = node(o);
                if (i < nodes.size())
                    element.insertBefore(n, nodes.get(i));
                else
                    n = insert(n, slot);
                nodes.add(i, n);
            }

            public Object set(int i, Object o) {
                Object was = get(i);
                Node n = node(o);
                element.replaceChild(n, nodes.get(i));
                nodes.set(i, n);
                return was;
            }

            public Object remove(int i) {
                Object was = get(i);
                element.removeChild(nodes.remove(i));
                return was;
            }

            private Node node(Object o) {
                if (o instanceof JaxbNode)
                    return ((JaxbNode) o).named(name, namespace);
                if (o instanceof Node)
                    return (Node) o;
                Node n = element.getOwnerDocument().createElementNS(ns(namespace), name);
                n.setTextContent(String.valueOf(o));
                return n;
            }
        };
    }

    /**
     * This object's element under the name of the child element it stands as (an element made for a
     * type, e.g. KeywordListT, set as KeywordList); as it is where no name is given (one of a choice).
     */
    private XMLElement named(String name, String namespace) {
        if (name != null && name.length() > 0 && !name.equals(element.getLocalName()))
            element = (XMLElement) element.getOwnerDocument().renameNode(element, ns(namespace), name);
        return element;
    }

    /** The text content of this element (an element of simple content). */
    protected String getJaxbStringValue() {
        return element.getTextContent();
    }

    protected void setJaxbStringValue(String value) {
        element.setTextContent(value);
    }

    public void setJaxbValue(String value) {
        setJaxbStringValue(value);
    }

    /** The slot table, filled from the element's children the first time it is needed. */
    private Object[] slots() {
        if (slots == null) {
            slots = new Object[getSchemaObject().length];
            populateNodeArray(element);
        }
        return slots;
    }

    private List<Node> nodes(int slot) {
        Object[] s = slots();
        if (s[slot] == null)
            s[slot] = new ArrayList<Node>();
        return (List<Node>) s[slot];
    }

    /** Inserts a child before the first child of any later slot, so children stay in slot order. */
    private Node insert(Node child, int slot) {
        if (child.getOwnerDocument() != element.getOwnerDocument())
            child = element.getOwnerDocument().importNode(child, true);
        for (int later = slot + 1; later < slots.length; later++) {
            Object s = slots[later];
            Node first = s instanceof List ? (((List<?>) s).isEmpty() ? null : (Node) ((List<?>) s).get(0)) : (Node) s;
            if (first != null) {
                return element.insertBefore(child, first);
            }
        }
        return element.appendChild(child);
    }

    private static String ns(String namespace) {
        return namespace == null || namespace.length() == 0 ? null : namespace;
    }
}
