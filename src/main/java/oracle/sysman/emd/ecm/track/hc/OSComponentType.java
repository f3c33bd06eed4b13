/*
 * Collects the operating system software section of a live snapshot: an external collector prints
 * XML, and the inherited getComponentFromXML turns it into a component. On Windows the collector
 * is bin/nmeo under commandParams[3]. Otherwise ecmSysData1.pl from commandParams[0] is run by the
 * perl in commandParams[1]. Both are given OS_SOFTWARE and commandParams[0]. getInstance returns
 * one shared instance.
 */
package oracle.sysman.emd.ecm.track.hc;

import java.io.File;
import java.io.IOException;

import oracle.sysman.comm.ecm.trk.GettingComponentException;
import oracle.sysman.comm.ecm.trk.SnapshotComponentExporterInterface;
import oracle.sysman.comm.ecm.trk.TargetInfo;
import oracle.sysman.comm.ecm.trk.hc.BaseOSComponentType;
import oracle.sysman.emSDK.util.jdk.TaskExecuteException;
import oracle.sysman.emd.ecm.track.SnapshotComponentCollectorInterface;

import org.xml.sax.SAXException;

public class OSComponentType
  extends BaseOSComponentType
  implements SnapshotComponentCollectorInterface
{

  public Object[] createLiveSnapshotComponent(TargetInfo targetInfo, String[] commandParams)
                                       throws GettingComponentException
  {
    SnapshotComponentExporterInterface osComponent = null;
    // Indices 0, 1 and 3 of commandParams are read here, so an array with fewer than four entries
    // fails before anything runs.
    String   perlExecutable= commandParams[1] + File.separator + "perl";
    String   perlFile = commandParams[0] + File.separator + "ecmSysData1.pl";
    String   nmeoExecutable = commandParams[3]+ File.separator+"bin"+File.separator+"nmeo";

    String[] result = null;
    String[] params = new String[2];

    params[0] = "OS_SOFTWARE";
    params[1] = commandParams[0];

    try
    {
      // Because executeCommand skips an empty script file, nmeo receives only OS_SOFTWARE and
      // commandParams[0].
      if (CommonUtility.isWindows())
       result = CommonUtility.executeCommand(nmeoExecutable,"", params );
      else
       result = CommonUtility.executeCommand(perlExecutable, perlFile, params );

      osComponent = getComponentFromXML(result[0]);
    }
    catch(IOException ioe)
    {
      // Each failure type is wrapped in GettingComponentException with just its message, so the
      // original exception is not kept.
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
    // The second element is the collector's standard error text, or null when it wrote none.
    return(new Object[] {osComponent, result[1]});
  }

  public static synchronized OSComponentType getInstance()
  {
    if (s_type == null)
    {
      s_type = new OSComponentType();
    }

    return(s_type);
  }

  /**
   * The singleton.
   */
  private static OSComponentType s_type = null;

  /**
   * Constructor (to prevent instantiation).
   */
  private OSComponentType()  { }
}
