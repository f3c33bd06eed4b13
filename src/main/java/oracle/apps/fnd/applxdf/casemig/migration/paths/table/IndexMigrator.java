/*
 * Migrates each IndexDefinition in the source tree into an Index element under the current target
 * parent, found or created by the source Name. It copies the ID, index type, relation index type,
 * complete flag and comment unchanged. No lookup or conversion is done, so each source attribute
 * reaches setTargetAttribute exactly as read.
 */
package oracle.apps.fnd.applxdf.casemig.migration.paths.table;

import oracle.jmig.paths.AbstractMigrator;
import oracle.jmig.paths.MigrationEvent;
import oracle.xml.parser.v2.XMLElement;

public class IndexMigrator extends AbstractMigrator {

  public final String getTargetType() {
    return "http://xmlns.oracle.com/jmig/OfflineTableDefinition:Index";
  }

  protected XMLElement[] findUsefulSources(MigrationEvent m) {
    XMLElement topNode = m.getSourceTreeNode();
    return findSourcesByType(topNode,"IndexDefinition");
  }

  protected boolean processElement(MigrationEvent m, XMLElement source) {
    boolean res = true;

    // Find the target element if it exists, if not then create it
    XMLElement parent = m.getTargetParent();
    XMLElement index = findOrCreateElement(parent,source.getAttribute("Name"));



    // Populate its attributes
    setTargetAttribute(index, "ID",           source.getAttribute("ID"));
    setTargetAttribute(index, "IndexType",    source.getAttribute("IndexType"));
    setTargetAttribute(index, "RelationIndexType",source.getAttribute("RelationIndexType"));
    setTargetAttribute(index, "CompleteFlag",  source.getAttribute("CompleteFlag"));
    setTargetAttribute(index, "Comment",      source.getAttribute("Comment"));



    return res;
  }



}
