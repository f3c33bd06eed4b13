/*
 * Migrates each TableDefinition in the source tree into a Table element under the current target
 * parent, found or created by the source Name. It copies the alias, ID, comment, tablespace type
 * and owner across unchanged.
 */
package oracle.apps.fnd.applxdf.casemig.migration.paths.table;

import oracle.jmig.paths.AbstractMigrator;
import oracle.jmig.paths.MigrationEvent;
import oracle.xml.parser.v2.XMLElement;

public class TableMigrator extends AbstractMigrator {

  public final String getTargetType() {
    return "http://xmlns.oracle.com/jmig/OfflineTableDefinition:Table";
  }

  protected XMLElement[] findUsefulSources(MigrationEvent m) {
    XMLElement topNode = m.getSourceTreeNode();
    return findSourcesByType(topNode, "TableDefinition");
  }

  protected boolean processElement(MigrationEvent m, XMLElement source) {
    boolean retval = true;

    // find the target element if it exists, if not then create it
    XMLElement parent = m.getTargetParent();
    XMLElement table = findOrCreateElement(parent, source.getAttribute("Name"));

    // populate its attributes
    setTargetAttribute(table, "Alias", source.getAttribute("Alias"));
    setTargetAttribute(table, "ID",    source.getAttribute("ID"));

    setTargetAttribute(table, "Comment",        source.getAttribute("Comment"));
    setTargetAttribute(table, "TableSpaceType", source.getAttribute("TableSpaceType"));

    // TableOwner is copied as read; ConstraintMigrator takes the owner of a referenced table from
    // RefTable sources, not from these elements.
    setTargetAttribute(table, "TableOwner",     source.getAttribute("TableOwner"));

    return retval;
  }

}
