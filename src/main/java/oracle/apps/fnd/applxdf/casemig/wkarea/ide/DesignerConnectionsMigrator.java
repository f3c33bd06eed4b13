/*
 * Offers one migration category, 0, that carries Designer workarea connections over from an older
 * settings directory. The category can be migrated when desconnections.xml exists there and is
 * readable. migrate merges that file into the connections manager and saves the manager to its own
 * connections file. It reports no messages, returning an empty array.
 */
package oracle.apps.fnd.applxdf.casemig.wkarea.ide;

import java.io.File;
import java.net.URL;

import oracle.apps.fnd.applxdf.casemig.wkarea.Res;
import oracle.ide.migration.Migrator;
import oracle.ide.net.URLFactory;

public class DesignerConnectionsMigrator implements Migrator {

  private static final int DES_CONNECTIONS = 0;

  private static final String OLD_FILENAME = "desconnections.xml";

  private boolean mSelected;

  private void initialize() {
    mSelected = true;
  }

  public DesignerConnectionsMigrator() {
    initialize();
  }

  public int[] getMigrationCategories() {
    return new int[] { DES_CONNECTIONS };
  }

  public String getDescription(int category) {
    // Any category other than 0 has no description and gets null.
    return category == DES_CONNECTIONS ? Res.getString(21) : 
           null;
  }

  public boolean canMigrate(int category, File sourceDir) {
    boolean retval = false;
    if (category == DES_CONNECTIONS) {
      File connFile = new File(sourceDir, OLD_FILENAME);
      retval = connFile.exists() && connFile.canRead();
    }
    return retval;
  }

  public void setSelected(int category, boolean selected) {
    if (category == DES_CONNECTIONS) {
      mSelected = selected;
    }
  }

  public boolean isSelected(int category) {
    return category == DES_CONNECTIONS && mSelected;
  }

  public String[] migrate(File sourceDir, File destDir) {
    String[] result = new String[0];
    // The selection flag is checked without a category, since only one category exists.
    if (mSelected) {
      URL src = 
        URLFactory.newURL(URLFactory.newDirURL(sourceDir), OLD_FILENAME);
      DesignerConnectionsManager desMan = 
        DesignerConnectionsManager.getInstance();
      // Loading from the old file merges over anything already cached. The save then writes to the
      // manager's connections.xml location, not to a path built from destDir.
      desMan.loadWorkareas(src);
      desMan.saveWorkareas();
    }
    return result;
  }

}
