/*
 * Filters nodes for DOM traversal, accepting elements and attributes, rejecting entity references
 * and skipping every other node type, such as text or comments.
 */
package oracle.sysman.eml.bam.util;

import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeFilter;

//class to accept only certain nodes
class NodeTypeFilter implements NodeFilter {
    public short acceptNode(Node node) {
        short type = node.getNodeType();
        // A TreeWalker that rejects an entity reference also drops its children, while a
        // NodeIterator treats rejecting the same as skipping.
        if ((type == Node.ELEMENT_NODE) || (type == Node.ATTRIBUTE_NODE))
            return NodeFilter.FILTER_ACCEPT;
        else if (type == Node.ENTITY_REFERENCE_NODE)
            return NodeFilter.FILTER_REJECT;
        else
            return NodeFilter.FILTER_SKIP;
    }
}
