/*
 * Collects the hardware section of a live snapshot by running an external collector and parsing
 * its XML output into a component through the inherited getComponentFromXML. On Windows the
 * command is bin/nmeo under commandParams[3]. Elsewhere, the perl in commandParams[1] runs
 * ecmSysData1.pl from commandParams[0]. Both commands receive the section name HARDWARE and
 * commandParams[0]. getInstance hands out one shared instance.
 */
package oracle.sysman.emd.ecm.track.hc;

import java.io.File;
import java.io.IOException;

import oracle.sysman.comm.ecm.trk.GettingComponentException;
import oracle.sysman.comm.ecm.trk.SnapshotComponentExporterInterface;
import oracle.sysman.comm.ecm.trk.TargetInfo;
import oracle.sysman.comm.ecm.trk.hc.BaseHardwareComponentType;
import oracle.sysman.emSDK.util.jdk.TaskExecuteException;
import oracle.sysman.emd.ecm.track.SnapshotComponentCollectorInterface;

import org.xml.sax.SAXException;

public class HardwareComponentType
  extends BaseHardwareComponentType
  implements SnapshotComponentCollectorInterface
{

  public Object[] createLiveSnapshotComponent(TargetInfo targetInfo, String[] commandParams)
                                       throws GettingComponentException
  {
    SnapshotComponentExporterInterface hardwareComponent = null;
    // commandParams needs at least four entries, since indices 0, 1 and 3 are read before any
    // command runs.
    String   perlExecutable= commandParams[1] + File.separator + "perl";
    String   perlFile = commandParams[0] + File.separator + "ecmSysData1.pl";
    String   nmeoExecutable = commandParams[3]+ File.separator+"bin"+File.separator+"nmeo";
    String[] result = null;
    String[] params = new String[2];

    params[0] = "HARDWARE";
    params[1] = commandParams[0];

    try
    {
      // executeCommand drops the empty script argument, so on Windows the command is just nmeo
      // followed by HARDWARE and commandParams[0].
      if (CommonUtility.isWindows())
       result = CommonUtility.executeCommand(nmeoExecutable, "", params );
      else
       result = CommonUtility.executeCommand(perlExecutable, perlFile, params );

      hardwareComponent = getComponentFromXML(result[0]);
    }
    catch(IOException ioe)
    {
      // IO, command and XML parsing failures are all rethrown as GettingComponentException
      // carrying only the original message.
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
    // Index 1 passes on any standard error text from the collector, or null when it wrote none.
    return(new Object[] {hardwareComponent, result[1]});
  }

  public static synchronized HardwareComponentType getInstance()
  {
    if (s_type == null)
    {
      s_type = new HardwareComponentType();
    }

    return(s_type);
  }

  /**
   * The singleton.
   */
  private static HardwareComponentType s_type = null;

  /**
   * Constructor (to prevent instantiation).
   */
  private HardwareComponentType()  { }
}
