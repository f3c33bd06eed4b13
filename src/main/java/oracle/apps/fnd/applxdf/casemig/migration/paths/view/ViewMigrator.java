package oracle.apps.fnd.applxdf.casemig.migration.paths.view;

import oracle.jmig.paths.AbstractMigrator;
import oracle.jmig.paths.MigrationEvent;
import oracle.xml.parser.v2.XMLElement;

/**
 * Maps each TableDefinition under the source tree node to a view element, copying its descriptive
 * attributes.
 */
public class ViewMigrator extends AbstractMigrator {

  /**
   * Creates a new migrator instance.
   **/
  public ViewMigrator(){
  }

  /** 
   * Returns the type of XDF node produced by this migrator. Specifically,
   * this migrator is applicable when the Designer source tree being traversed 
   * is rooted at TableDefinition.
   * 
   * @return String- "http://xmlns.oracle.com/jmig/OfflineViewDefinition:View"
   **/
  public final String getTargetType(){
    return "http://xmlns.oracle.com/jmig/OfflineViewDefinition:View";
  }
    
  /**
   * Returns the TableDefinition object corresponding to the context 
   * node.
   * 
   * @param event the context for the file-pair to be migrated.
   * @return XMLElement Table definition
   **/
  protected XMLElement[] findUsefulSources(MigrationEvent event){
    XMLElement topNode = event.getSourceTreeNode();
    return findSourcesByType(topNode, "TableDefinition");
  }    

  /* ===============  capability methods ==================== */
    
  /**
   * Copies the attributes from the source TableDefinition XMLElement 
   * 
   * @param event the context for the file-pair to be migrated.
   * @param source the TableDefinitions source object
   * @return boolean <CODE>true</CODE> if copying is completed successfully
   **/
  protected boolean processElement(MigrationEvent event, XMLElement source){
    boolean retval = true;

    XMLElement parent = event.getTargetParent();
    // The view element is keyed by the source Name, so migrating the same TableDefinition again
    // updates one element instead of duplicating it.
    XMLElement view = findOrCreateElement(parent, source.getAttribute("Name"));
    setTargetAttribute(view, "Alias", source.getAttribute("Alias"));
    setTargetAttribute(view, "ID", source.getAttribute("ID"));
    setTargetAttribute(view, "Comment", source.getAttribute("Comment"));
    setTargetAttribute(view, "viewType", source.getAttribute("viewType"));
    setTargetAttribute(view, "publicViewFlag", source.getAttribute("publicViewFlag"));
    // The owner is read from TableOwner because the source describes the view with a table
    // definition; the target calls it ViewOwner.
    setTargetAttribute(view, "ViewOwner", source.getAttribute("TableOwner"));
    return retval;
  }    
}
