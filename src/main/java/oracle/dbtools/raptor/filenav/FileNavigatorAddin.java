/*
 * The IDE add-in entry point, which starts the file navigator by initializing the
 * FileNavigatorManager singleton once the IDE is up.
 */
package oracle.dbtools.raptor.filenav;

import java.util.logging.Logger;

import oracle.ide.Addin;

public final class FileNavigatorAddin
  implements Addin
{
  static final Logger LOGGER = Logger.getLogger(FileNavigatorAddin.class.getName());
  
  public FileNavigatorAddin() {}

  /**
   * Called when the IDE has fully initialized
   *
   */
  public void initialize()
  {
    FileNavigatorManager.getInstance().initialize();
  }
}
