/*
 * A root folder whose label is passed in rather than taken from the URL's file name.
 */
package oracle.dbtools.raptor.filenav;

import java.net.URL;

public class DirectoryRoot extends DirectoryFolder
{
  DirectoryRoot(URL projurl, String label)
  {
    super(projurl);
    setLabel(label);
  }
}
