/*
 * Migrates each ConstraintDefinition into a Constraint element under the current target parent,
 * copying the common attributes and then adding type-specific ones. For FOREIGN constraints it
 * resolves the referenced table's name by ID through findElement and the table's owner through the
 * RefTable sources via getRefSchemaName. It takes the referenced key from the primary key
 * reference, or else from the unique key reference. For CHECK constraints the expression is
 * rebuilt from ordered multi-line text children by getMultiLineText. KeyComponentMigrator reads
 * the ConstraintType written here from its target parent.
 */
package oracle.apps.fnd.applxdf.casemig.migration.paths.table;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import oracle.ide.util.Assert;
import oracle.jmig.paths.AbstractMigrator;
import oracle.jmig.paths.MigrationEvent;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.NodeList;

public class ConstraintMigrator extends AbstractMigrator {

  public final String getTargetType() {
    return "http://xmlns.oracle.com/jmig/OfflineTableDefinition:Constraint";
  }

  public String getMultiLineText(XMLElement source, String type) {

    // Lines are ordered by LineSequence read as an integer, so 10 sorts after 9. A non-numeric
    // value throws NumberFormatException, and the TreeSet drops a line whose sequence equals one
    // already added.
    TreeSet mltTreeSet = new TreeSet(new Comparator() {
        public int compare(Object a, Object b) {
          Integer aval = Integer.valueOf(((XMLElement)a).getAttribute("LineSequence"));
          Integer bval = Integer.valueOf(((XMLElement)b).getAttribute("LineSequence"));
          return aval.compareTo(bval);
        }
      });

    //get the multilinetext lines
    NodeList multilineTextLines = source.getChildrenByTagName("MultiLineTextLine");

    for(int i = 0; i < multilineTextLines.getLength(); i++) {
      XMLElement multilineTextLine = (XMLElement)multilineTextLines.item(i);

      if (type.equals(multilineTextLine.getAttribute("TextType"))) {
        mltTreeSet.add(multilineTextLine);
      }
    }

    //read the strings in order of LineSequence
    StringBuilder mlt = new StringBuilder();
    if(mltTreeSet.size() > 0) {

      int i = 0;
      for(Iterator iter = mltTreeSet.iterator(); iter.hasNext(); ) {

        XMLElement multilineTextLine = (XMLElement)iter.next();

        // Example: lines with sequence 2 and 1 holding B and A produce AB; lines are joined with
        // no separator.
        mlt.append(multilineTextLine.getAttribute("LineText"));
      }
    }

    String result = null;
    // Returns null rather than an empty string when no line matched or every matched line was
    // empty.
    if(mlt.length() > 0)
      result = mlt.toString();

    return result;
  }

  protected XMLElement[] findUsefulSources(MigrationEvent m) {

    XMLElement topNode = m.getSourceTreeNode();

    return findSourcesByType(topNode, "ConstraintDefinition");
  }

  protected boolean processElement(MigrationEvent m, XMLElement source) {
    boolean retval = true;

    // find the target element if it exists, if not then create it
    XMLElement parent = m.getTargetParent();

    XMLElement constraint = findOrCreateElement(parent, source.getAttribute("Name"));

    String constraintType = source.getAttribute("ConstraintType");

    // populate its attributes
    setTargetAttribute(constraint, "ID",               source.getAttribute("ID"));
    setTargetAttribute(constraint, "ConstraintType",   constraintType);
    setTargetAttribute(constraint, "DeferStatus",      source.getAttribute("DeferStatus"));
    setTargetAttribute(constraint, "MandatoryFlag",    source.getAttribute("MandatoryFlag"));

    if ("FOREIGN".equals(constraintType)) {
      // look up the referenced table's name
      String refTableID = source.getAttribute("ForeignTableReference");

      // findElement searches by the ID attribute, and only the first match is used.
      List refTables = findElement("ID", refTableID);

      String refTableName = "";
      if(refTables != null && refTables.size() > 0) {
        XMLElement refTable = (XMLElement)refTables.get(0);
        refTableName = refTable.getAttribute("Name");
      }
      else {
        // A missing table is only logged; the constraint is still written with an empty
        // ForeignTableName.
        Assert.println("ConstraintMigrator::processElement:Cant find reference table!"
                           + " FKConstraint Name=" + source.getAttribute("Name")
                           + " ForeignTableReference ID=" + refTableID);
      }

      // keep the ID reference as it is, along with the resolved name
      String szRefTableID = source.getAttribute("ForeignTableReference");
      setTargetAttribute(constraint, "ForeignTableID", szRefTableID);
      setTargetAttribute(constraint, "ForeignTableName", refTableName);

      String foreignConstraintID = source.getAttribute("PrimaryKeyReference");

      // Falls back to UniqueKeyReference when PrimaryKeyReference is absent or empty, so a foreign
      // key that points at a unique key still gets a ForeignConstraintID.
      if (foreignConstraintID == null || foreignConstraintID.length() == 0) {
        foreignConstraintID = source.getAttribute("UniqueKeyReference");
      }

      setTargetAttribute(constraint, "ForeignConstraintID", foreignConstraintID);

      // add in reference table's schema name
      String szRfSchema = getRefSchemaName(m, szRefTableID);
      setTargetAttribute(constraint, "ForeignTableSchema", szRfSchema);

    } else if ("CHECK".equals(constraintType)) {

      String expression = getMultiLineText(source, "CDWHCL");

      setTargetAttribute(constraint, "Expression", expression);
    }

    return retval;
  }

  // get refTable's schema name
  private String getRefSchemaName(MigrationEvent m, String szRefTableID) {
    String szRes = "";

    XMLElement topNode = m.getSourceTreeNode();

    XMLElement[] refTableAry = findSourcesByType(topNode, "RefTable");
    // Scans all RefTable sources under the top node in order. The first one with a matching ID
    // supplies TableOwner, and an empty string is returned when none matches.
    for (int i=0; i<refTableAry.length; i++) {
      if (refTableAry[i].getAttribute("ID").equals(szRefTableID)) {
        szRes = refTableAry[i].getAttribute("TableOwner");
        break;
      } //end-if
    } //end-for

    return(szRes);
  }

}
