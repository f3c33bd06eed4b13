/*
 * Singleton content set provider registered under the key RaptorFiles, which is the set
 * DirectoryFilter reads to list a project's files. Its settings page is FilesPanel, labelled
 * Paths.
 */
package oracle.dbtools.raptor.filenav;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.model.ContentSet;
import oracle.ide.model.ContentSetProvider;
import oracle.ide.panels.Navigable;

public class FilesProvider extends ContentSetProvider
{
  public static final String PROVIDER_KEY = "RaptorFiles";
  
  private static FilesProvider s_instance;

  public static FilesProvider getInstance()
  {
    // Created on the first call, and later calls return the same provider.
    if (s_instance == null)
      s_instance = new FilesProvider();
    return s_instance;
  }

  private FilesProvider()
  {
    super(PROVIDER_KEY, "Files");
  }
  
  public Navigable getNavigable()
  {
    return new Navigable("Paths", FilesPanel.class);
  }
  
  public void initContentSet(ContentSet set, URL url, Context ctx)
  {
    
  }

}
