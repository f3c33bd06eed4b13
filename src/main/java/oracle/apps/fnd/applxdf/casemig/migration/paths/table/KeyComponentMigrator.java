/*
 * Migrates the KeyComponent sources, found under the source element mapped to the current target
 * constraint, into KeyComponent elements that carry a column name and a sequence number.
 * getColName resolves column IDs to names. When the target parent's ConstraintType is FOREIGN, the
 * referenced column is resolved as well, and both its name and its ID are stored.
 */
package oracle.apps.fnd.applxdf.casemig.migration.paths.table;

import java.util.Iterator;
import java.util.List;

import oracle.ide.util.Assert;
import oracle.jmig.paths.AbstractMigrator;
import oracle.jmig.paths.MigrationEvent;
import oracle.xml.parser.v2.XMLElement;

public class KeyComponentMigrator extends AbstractMigrator {

  public final String getTargetType() {
    return "http://xmlns.oracle.com/jmig/OfflineTableDefinition:KeyComponent";
  }

  protected XMLElement[] findUsefulSources(MigrationEvent m) {
    //search for sources that are in the same context as the parent
    Iterator mappings = m.getMappingTable().getMappings(m.getTargetParent());
    // Only the first source mapped to the target parent is searched, so key components come from
    // the same definition that produced the parent.
    return findSourcesByType((XMLElement) mappings.next(), "KeyComponent");
  }

  protected boolean processElement(MigrationEvent m, XMLElement source) {
    boolean retval = true;

    // find the target element if it exists, if not then create it
    XMLElement parent = m.getTargetParent();
    XMLElement keyComponent = findOrCreateElement(parent,
                                       source.getAttribute("Name"));

    // The type is read from the already-migrated target parent, not from the source, so the parent
    // must have its ConstraintType set before this runs.
    String constraintType = parent.getAttribute("ConstraintType");
    String szColID        = source.getAttribute("ColumnReference");

    // populate its attributes
    setTargetAttribute(keyComponent, "ColumnName",getColName(szColID));
    setTargetAttribute(keyComponent, "SequenceNumber",
                       source.getAttribute("SequenceNumber"));

    if (constraintType.equals("FOREIGN")) {
      String refColID = source.getAttribute("ForeignColumnReference");

      List refCols = findElement("ID", refColID);
      String refColName = "";
      // An unresolved foreign column is logged and posts JMIG_TAB_PTH_ERR_0001.
      // ReferenceColumnName is left empty, while the raw ID is still stored.
      if(refCols == null || refCols.size() == 0) {

        Assert.println("keyComponent Name="+source.getAttribute("Name")
                           + " ID=" + source.getAttribute("ID") + " ConstraintType=" +
                           source.getAttribute("ConstraintType")
                           + " (parent)ConstraintType=" + parent.getAttribute("ConstraintType"));
        Assert.println("Cant find ForeignColumnReference ID=" + refColID);

        //report an error
        m_proxy.postError("JMIG_TAB_PTH_ERR_0001", new Object[] {refColID});

      } else {

        XMLElement refCol = (XMLElement)refCols.get(0);
        refColName = refCol.getAttribute("Name");
      }

      // keep the ID reference as it is, along with the resolved name
      setTargetAttribute(keyComponent, "ReferenceColumnName", refColName);
      setTargetAttribute(keyComponent, "ReferenceColumnID", refColID);

    }

    return retval;
  }

  private String getColName(String colID) {
    String result = "";

    List cols = findElement("ID", colID);
    // The first element whose ID matches supplies the name. A miss posts JMIG_TAB_PTH_ERR_0002 and
    // returns an empty string, so the component is still written.
    if(cols == null || cols.size() == 0) {

      m_proxy.postError("JMIG_TAB_PTH_ERR_0002", new Object[] {colID});
    }
    else {
      XMLElement col = (XMLElement)cols.get(0);

      result = col.getAttribute("Name");
    }

    return result;
  }

}
