/*
 * Migrates the IndexEntry sources found under the source element mapped to the current target
 * parent into IndexEntry elements. It copies the entry type and index function and turns the
 * column reference ID into a column name through getColName.
 */
package oracle.apps.fnd.applxdf.casemig.migration.paths.table;

import java.util.Iterator;
import java.util.List;

import oracle.jmig.paths.AbstractMigrator;
import oracle.jmig.paths.MigrationEvent;
import oracle.xml.parser.v2.XMLElement;

public class IndexEntryMigrator extends AbstractMigrator {

  public final String getTargetType() {
    return "http://xmlns.oracle.com/jmig/OfflineTableDefinition:IndexEntry";
  }

  protected XMLElement[] findUsefulSources(MigrationEvent m) {

    // Only the first mapping of the target parent is searched. A parent with no mapping makes
    // next() throw NoSuchElementException.
    Iterator mappings = m.getMappingTable().getMappings(m.getTargetParent());
    return findSourcesByType((XMLElement) mappings.next(), "IndexEntry");
  }

  protected boolean processElement(MigrationEvent m, XMLElement source) {
    boolean retval = true;

    // find the target element if it exists, if not then create it
    XMLElement parent = m.getTargetParent();
    XMLElement indexEntry = findOrCreateElement(parent, source.getAttribute("Name"));

    //copy the IndexEntry type
    String indexEntryType = source.getAttribute("IndexEntryType");
    setTargetAttribute(indexEntry, "IndexEntryType",indexEntryType);

    //look up the column name from its ID
    String szColID = source.getAttribute("ColumnReference");
    setTargetAttribute(indexEntry, "ColumnName",getColName(szColID));

    //populate Index Function
    String szIndexFunction = source.getAttribute("IndexFunction");
    setTargetAttribute(indexEntry, "IndexFunction",szIndexFunction);

    return retval;
  }

  private String getColName(String colID) {
    String result = "";

    List cols = findElement("ID", colID);
    // A column ID with no match posts error JMIG_TAB_PTH_ERR_0002 and leaves the name empty, so
    // the entry is still written.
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
