package oracle.apps.fnd.applxdf.casemig.migration.paths.view;

import oracle.jmig.paths.AbstractMigrator;
import oracle.jmig.paths.MigrationEvent;
import oracle.xml.parser.v2.XMLElement;

/**
 * Maps each ColumnDefinition found under the source tree node to a column element of the offline
 * view definition.
 */
public class ViewColumnMigrator extends AbstractMigrator {

  /**
   * Creates a new migrator instance.
   **/
  public ViewColumnMigrator(){
  }

  /** 
   * Returns the type of XDF node produced by this migrator. Specifically,
   * this migrator is applicable when the Designer source tree being traversed 
   * is rooted at ColumnDefinition of a table or view
   * 
   * @return String- "http://xmlns.oracle.com/jmig/OfflineViewDefinition:Column"
   **/
  public final String getTargetType(){
    return "http://xmlns.oracle.com/jmig/OfflineViewDefinition:Column";
  }
    
  /**
   * Returns the ColumnDefinition object corresponding to the context node
   * 
   * @param event the context for the file-pair to be migrated.
   * @return XMLElement identified by the MigrationEvent
   **/
  protected XMLElement[] findUsefulSources(MigrationEvent event){
    XMLElement topNode = event.getSourceTreeNode();
    return findSourcesByType(topNode, "ColumnDefinition");
  }    

  /* ===============  capability methods ==================== */
    
  /**
   * Copies the attributes from the source ColumnDefinition XMLElement 
   * 
   * @param event the context for the file-pair to be migrated.
   * @param source the ColumnDefinition source object
   * @return boolean <CODE>true</CODE> if copying is completed successfully 
   **/
  protected boolean processElement(MigrationEvent event, XMLElement source){
    boolean res = true;
    XMLElement parent = event.getTargetParent();
    // The target element is keyed by the column name, so a second source column with the same Name
    // reuses and overwrites the same target element rather than adding a new one.
    XMLElement column = findOrCreateElement(parent, source.getAttribute("Name"));
    setTargetAttribute(column, "ID", source.getAttribute("ID"));
    setTargetAttribute(column, "Datatype", source.getAttribute("Datatype"));
    setTargetAttribute(column, "DefaultValue", source.getAttribute("DefaultValue"));
    // The source must carry a NullIndicator attribute, since its value is compared directly;
    // NotNull is only ever set to true here and is left unset for nullable columns.
    if(source.getAttribute("NullIndicator").equals("NOT NULL")) {
      setTargetAttribute(column, "NotNull", "true");
    }
    // DecimalPlaces becomes Scale and MaximumLength becomes Precision; the target names differ
    // from the source names, so keep this mapping when renaming either side.
    setTargetAttribute(column, "Scale", source.getAttribute("DecimalPlaces"));
    setTargetAttribute(column, "Precision", source.getAttribute("MaximumLength"));

    return res;
  }    
}
