/*
 * Creates the target document's root. For each ModuleContainer source it builds a DocRoot element
 * in the namespace taken from the target type and appends it to the target document. It then
 * records that namespace in m_namespace as the active target namespace.
 */
package oracle.apps.fnd.applxdf.casemig.migration.paths.table;

import oracle.jmig.paths.AbstractMigrator;
import oracle.jmig.paths.MigrationEvent;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class DocRootMigrator extends AbstractMigrator {

  public String getTargetType() {
    return "http://xmlns.oracle.com/jmig/OfflineTableDefinition:DocRoot";
  }

  protected XMLElement[] findUsefulSources(MigrationEvent m) {
    XMLElement topNode = m.getSourceTreeNode();
    return findSourcesByType(topNode, "ModuleContainer");
  }

  protected boolean processElement(MigrationEvent m, XMLElement source) {
    boolean retval = false;

    String targetType = getTargetType();

    // The namespace is the target type with its last colon and the DocRoot suffix cut off.
    String namespace  = targetType.substring(0, targetType.lastIndexOf(":"));

    XMLDocument doc = (XMLDocument)m.getTargetParent();
    XMLElement docroot = (XMLElement) doc.createElementNS(namespace, "DocRoot");
    doc.appendChild(docroot);

    m_namespace = namespace; //establish the current active target namespace

    retval = true;

    return retval;
  }

}
