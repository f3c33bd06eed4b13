// Stand-in for the migration framework's MigrationEvent: one call of a migrator: the source node
// to search under and the target element (or, for the first migrator, document) to add to.
package oracle.jmig.paths;

import oracle.xml.parser.v2.XMLElement;

public class MigrationEvent {
    private final XMLElement source;
    private final Object targetParent;
    private final MappingTable mappings;

    public MigrationEvent(XMLElement source, Object targetParent, MappingTable mappings) {
        this.source = source;
        this.targetParent = targetParent;
        this.mappings = mappings;
    }

    public XMLElement getSourceTreeNode() {
        return source;
    }

    /** The target element, or the target document, new elements go under. */
    @SuppressWarnings("unchecked")
    public <T> T getTargetParent() {
        return (T) targetParent;
    }

    public MappingTable getMappingTable() {
        return mappings;
    }
}
