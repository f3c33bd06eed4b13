package oracle.apps.fnd.applxdf.jdev;

import oracle.ide.Addin;
import oracle.javatools.db.DBObjectProviderFactory;

/***************************************************************************
 * This class atatches the AppsUserProperties.userproplib when an offline
 * db object provider is created.
 *
 *
 *************************************************************************/
public class AttachUDPLibrary implements Addin
{
  
  /**
   * Registers the listener once at add-in start, so only offline providers created after this call
   * get the library attached.
   */
  public void initialize() 
  {
   
    AttachUDPToODB offlineDb = new AttachUDPToODB();
    DBObjectProviderFactory.registerListener(offlineDb);
  }
  
}
