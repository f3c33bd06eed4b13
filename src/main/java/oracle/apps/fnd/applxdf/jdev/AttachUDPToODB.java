/*
 * Attaches a user-property library to each offline database provider when it is created. Only
 * OfflineDBObjectProvider instances are handled. The library file AppsUserProperties.userproplib
 * is found in the same location as this listener's own class file, and its URL is set in the
 * provider's settings. Removal and deletion events are received but do nothing.
 */
package oracle.apps.fnd.applxdf.jdev;

import java.net.URL;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.DBObjectProviderFactory;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;
import oracle.jdeveloper.offlinedb.model.ProviderSettings;
import oracle.jdeveloper.offlinedb.userprops.Libraries;

/***************************************************************************
 *
 * Listener that attaches the AppsUserProperties.userproplib file to the
 * created OfflineDBObjectProvider.
 *
 **************************************************************************/

public class AttachUDPToODB  implements DBObjectProviderFactory.Listener  {

  
  public AttachUDPToODB()
  {
  }
  
  
  public void providerCreated(Object identifier, DBObjectProvider pro)
  {
    // Other provider kinds are ignored, so only offline providers get the library.
    if (pro instanceof OfflineDBObjectProvider)
    {
      ProviderSettings provSettings = ( (OfflineDBObjectProvider) pro).
          getSettings();

      // Build a URL to the folder holding the current class and then add
      // the library file name to it.
      URL udpDir = getClass().getResource("AttachUDPToODB.class");

     // The parent of the class resource URL is the folder that holds the class, so the library
     // file must be packaged next to AttachUDPToODB.class.
     URL lib = URLFactory.newURL(URLFileSystem.getParent(udpDir),
                               "AppsUserProperties.userproplib");

      Libraries libraries = Libraries.getSettings(provSettings);
      // A one-element array is passed, so this library is the only URL handed to the settings.
      libraries.setLibraryURLs(new URL[]{lib});

    }
  }


  public void providerRemoved(Object identifier, DBObjectProvider pro)
  {
  }


  public void providerDeleted(Object identifier, DBObjectProvider pro)
  {
  }


}
