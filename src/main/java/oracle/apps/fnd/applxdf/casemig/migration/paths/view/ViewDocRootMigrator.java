package oracle.apps.fnd.applxdf.casemig.migration.paths.view;

import oracle.apps.fnd.applxdf.casemig.migration.paths.table.DocRootMigrator;

// The document root object for the VIEW document must be of a 
// slightly different type. The way we express this in the migration 
// path is to only override that aspect of migration, and use
// a superclass' behaviour for the other aspects.


public class ViewDocRootMigrator extends DocRootMigrator {
    
    /**
     * Creates a new migrator instance.
     **/
    public ViewDocRootMigrator(){
        super();
    }

    /** 
     * Returns the type of XDF node produced by this migrator, overriding the 
     * superclass's root document type, as it differs.
     * 
     * @return String - "http://xmlns.oracle.com/jmig/OfflineViewDefinition:DocRoot"
     **/
    @Override
    public final String getTargetType(){
      // Only the target type differs from the table document root; everything else is inherited
      // from DocRootMigrator.
      return "http://xmlns.oracle.com/jmig/OfflineViewDefinition:DocRoot";
    }

}
