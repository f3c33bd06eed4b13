/*
 * Converts each archive part to and from bytes. MPAFile calls each write method right after
 * opening a new jar entry, so its output becomes that entry, and gives each read method the stream
 * of a single entry.
 */
package oracle.sysman.emx;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface MPAInputOutput
{
  public MPAInventory readInventory(InputStream in) throws IOException;
  public ManagementPlugin readManagementPlugin(InputStream in) 
    throws IOException;
  public PluginGroup readPluginGroup(InputStream in) throws IOException;
  public Contributor readContributor(InputStream in) throws IOException;

  public void writeInventory(MPAInventory inventory, OutputStream out) 
    throws IOException;
  public void writeContributor(Contributor contributor, OutputStream out) 
    throws IOException;
  public void writeManagementPlugin(ManagementPlugin mp, OutputStream out) 
    throws IOException;
  public void writePluginGroup(PluginGroup group, OutputStream out) 
    throws IOException;
}
