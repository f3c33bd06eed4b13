/*
 * Contract for one file in a plug-in; MPAFile pairs getFileID with inventory paths, reads
 * getContents when writing and calls setContents when reading.
 */
package oracle.sysman.emx;

import java.io.IOException;
import java.util.Map;

public interface MPEntry
{
  public void init(ManagementPluginKey mpKey, String type, 
                   Comparable fileID, Map attributes);

  public Comparable getFileID();

  public String getType();

  public ManagementPluginKey getMPKey();

  public Map getAttributes();

  public InputSource getContents() throws IOException;

  public void setContents(InputSource contents) throws IOException;
}
