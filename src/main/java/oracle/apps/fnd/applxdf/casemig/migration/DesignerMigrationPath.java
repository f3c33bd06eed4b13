package oracle.apps.fnd.applxdf.casemig.migration;

import oracle.jmig.BaseMigrationPath;
import oracle.jmig.MigrationSource;
import oracle.jmig.MigrationTarget;

/**
 * Migration path for Designer definitions; it adds only the key under which the path is stored in
 * the Offline DB user preferences.
 */
public class DesignerMigrationPath extends BaseMigrationPath
{
 /**   Constructor
   *
   *@param name      The name of the path.
   *@param source    The source which participates in this path.
   *@param target    The target which participates in this path.
   *@param migrators The class definitions for the migrators that participate in this path.
   */
 public DesignerMigrationPath(String name,MigrationSource source,MigrationTarget target, Class[] migrators)
 {
   super( name, source, target, migrators );
  }

 /**
  * Return the key (within the Offline DB user preferences) under which this path is to be
  * persisted.
  */
public String getPreferencesKey()
  {
    // Every path of this class shares this one key, so their stored preferences are kept under the
    // same entry.
    return MigrationConstants.PREFERENCES_KEY;
  }
}
