/*
 * Collects the vendor software section of a live snapshot by running an external collector whose
 * XML output the inherited getComponentFromXML parses into a component. On Windows the command is
 * bin/nmeo under commandParams[3]. On other systems, perl from commandParams[1] runs
 * ecmSysData1.pl found in commandParams[0]. Both are passed VENDOR_SOFTWARE and commandParams[0].
 * A single shared instance comes from getInstance.
 */
package oracle.sysman.emd.ecm.track.hc;

import java.io.File;
import java.io.IOException;

import oracle.sysman.comm.ecm.trk.GettingComponentException;
import oracle.sysman.comm.ecm.trk.SnapshotComponentExporterInterface;
import oracle.sysman.comm.ecm.trk.TargetInfo;
import oracle.sysman.comm.ecm.trk.hc.BaseVendorComponentType;
import oracle.sysman.emSDK.util.jdk.TaskExecuteException;
import oracle.sysman.emd.ecm.track.SnapshotComponentCollectorInterface;

import org.xml.sax.SAXException;

public class VendorComponentType
  extends BaseVendorComponentType
  implements SnapshotComponentCollectorInterface
{
  public Object[] createLiveSnapshotComponent(TargetInfo targetInfo, String[] commandParams)
                                       throws GettingComponentException
  {
    SnapshotComponentExporterInterface vendorComponent = null;
    // Entries 0, 1 and 3 of commandParams are used to build paths, so callers must pass at least
    // four entries.
    String   perlExecutable= commandParams[1] + File.separator + "perl";
    String   perlFile = commandParams[0] + File.separator + "ecmSysData1.pl";
    String   nmeoExecutable = commandParams[3]+ File.separator+"bin"+File.separator+"nmeo";

    String[] result = null;
    String[] params = new String[2];

    params[0] = "VENDOR_SOFTWARE";
    params[1] = commandParams[0];

    try
    {
      // With an empty script file the argument list holds only nmeo, VENDOR_SOFTWARE and
      // commandParams[0], because executeCommand skips empty entries.
      if (CommonUtility.isWindows())
       result = CommonUtility.executeCommand(nmeoExecutable,"", params );
      else
       result = CommonUtility.executeCommand(perlExecutable, perlFile, params );

      vendorComponent = getComponentFromXML(result[0]);
    }
    catch(IOException ioe)
    {
      // IO, command and SAX failures all surface as GettingComponentException, carrying the
      // original message only.
      throw new GettingComponentException(ioe.getMessage());
    }
    catch(TaskExecuteException te)
    {
      throw new GettingComponentException(te.getMessage());
    }
    catch(SAXException sae)
    {
      throw new GettingComponentException(sae.getMessage());
    }
    // The returned pair is the parsed component and the collector's standard error text, which is
    // null when nothing was written.
    return(new Object[] {vendorComponent, result[1]});
  }

  public static synchronized VendorComponentType getInstance()
  {
    if (s_type == null)
    {
      s_type = new VendorComponentType();
    }

    return(s_type);
  }

  /**
   * The singleton.
   */
  private static VendorComponentType s_type = null;

  /**
   * Constructor (to prevent instantiation).
   */
  private VendorComponentType()  { }
}
