/*
 * The settings panel for the Files content set, tied to FilesProvider through its key.
 */
package oracle.dbtools.raptor.filenav;

import oracle.jdeveloper.resources.GenericPanel;

public class FilesPanel extends GenericPanel
{
  public FilesPanel()
  {
    super(null, FilesProvider.PROVIDER_KEY, "Files");
  }
}
